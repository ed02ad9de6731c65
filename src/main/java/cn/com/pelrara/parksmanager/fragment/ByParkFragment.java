/*
 * Shows a list of focus items grouped by park under four tabs (types 1 to 4) inside
 * KeyAttentionActivity, paging data from the server's focusbypark endpoint. Time range, user id
 * and view settings are copied from the host at attach, and the selected tab is written back to it
 * through setCurType. initView must run before initData, because initCurView uses the dialog and
 * adapter that initView creates. Requests carry TAG so that stopping, hiding or destroying the
 * view can cancel them. Responses go to ViewUtils.getList, which receives the shared list,
 * adapter, dialog and empty or no-network views.
 */
package cn.com.pelrara.parksmanager.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionAdapter;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByParkFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both as the NetUtil cancel tag and as the "TAG" request parameter, so each request from
     * this class can be cancelled together.
     */
    private static String TAG = ByParkFragment.class.getName();

    @Bind(R.id.view_free_car_by_car)
    View viewFreeCarByCar;
    @Bind(R.id.rl_free_car_by_car)
    RelativeLayout rlFreeCarByCar;
    @Bind(R.id.view_expired_user_by_car)
    View viewExpiredUserByCar;
    @Bind(R.id.rl_expired_user_by_car)
    RelativeLayout rlExpiredUserByCar;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.tv_exception_moneyp_by_car)
    TextView mTvExceptionMoneypByCar;
    @Bind(R.id.view_exception_money_by_car)
    View mViewExceptionMoneyByCar;
    @Bind(R.id.rl_exception_money_by_car)
    RelativeLayout mRlExceptionMoneyByCar;
    @Bind(R.id.tv_exception_num_by_car)
    TextView mTvExceptionNumByCar;
    @Bind(R.id.view_exception_num_by_car)
    View mViewExceptionNumByCar;
    @Bind(R.id.rl_exception_num_by_car)
    RelativeLayout mRlExceptionNumByCar;
    @Bind(R.id.tv_free_car_by_car)
    TextView mTvFreeCarByCar;
    @Bind(R.id.tv_expired_user_by_car)
    TextView mTvExpiredUserByCar;

    /**
     * The adapter is built over this same instance, so clearing it and calling
     * notifyDataSetChanged empties the visible list. Its size also serves as the next page offset.
     */
    private List<FocusItem> mFocusItemList = Collections.synchronizedList(new ArrayList<FocusItem>());
    private KeyAttentionAdapter mKeyAttentionAdapter;
    private ProgressDialog pd;
    private KeyAttentionActivity mActivity;
    private String startTime, endTime;
    private int userID;
    /**
     * getParksImportAttentionInfo picks TYPE_LOAD for offset 0 and TYPE_MORE otherwise, and hands
     * the result to ViewUtils.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Raised by one on each pull-to-refresh and passed to ViewUtils.getList with every response.
     */
    private int refreTimes = 0;
    /**
     * currentViewType and currentIndex are only forwarded into the detail Intents.
     */
    private int currentViewType;
    private int currentIndex;
    /**
     * Selected tab: 1 to 3 open the detail screen and 4 opens the expired-user screen, matching
     * the ids handled in onClick.
     */
    private int curType;

    /**
     * The cast throws ClassCastException for any other host. The values are snapshots, so later
     * changes in the activity are not seen here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (KeyAttentionActivity) activity;
        currentViewType = mActivity.getCurrentViewType();
        currentIndex = mActivity.getCurrentIndex();
        startTime = mActivity.getStartTime();
        endTime = mActivity.getEndTime();
        userID = mActivity.getUserID();
    }

    /**
     * ButterKnife.bind must come first because initView and initData dereference the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_by_park, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;

    }

    /**
     * Pending requests are cancelled and the dialog dismissed before the views are unbound, so no
     * response handler or dialog outlives the view tree.
     */
    @Override
    public void onDestroyView() {
        NetUtil.cancel(TAG);
        if (pd != null)
            pd.dismiss();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * initCurView already shows the dialog and requests the first page for curType. This method
     * then shows the dialog and calls getParksImportAttentionInfo(0, 0) again.
     */
    private void initData() {
        initCurView(curType);
        mActivity.setCurType(curType);
        pd.show();
        getParksImportAttentionInfo(0, 0);
    }

    /**
     * curType comes from the activity, so a recreated view reopens the tab last recorded there.
     * Pull-to-load stays off until a response arrives.
     */
    private void initView() {
        pd = new ProgressDialog(mActivity);
        pd.setMessage("正在获取数据...");
        curType = mActivity.getCurType();
        mKeyAttentionAdapter = new KeyAttentionAdapter(mActivity, mFocusItemList);
        mXListView.setAdapter(mKeyAttentionAdapter);
        mXListView.setXListViewListener(new KeyAttentionXListViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);
        setOnItemClick();
        setOnClickListener();
    }

    private void setOnItemClick() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // A curType outside 1 to 4 makes row taps do nothing.
                switch (curType) {
                    case 1:
                    case 2:
                    case 3:
                        gotoKeyAttentionDetailsActivity(v);
                        break;

                    case 4:
                        gotoKeyAttentionExpiredDetailsActivity(v);
                        break;
                }

            }
        });
    }

    /**
     * 过期用户页面跳转
     * 
     * @param v
     */
    private void gotoKeyAttentionExpiredDetailsActivity(View v) {
        // Unlike the other detail screen, this one receives no operatorID, focus type or index.
        Intent intent = new Intent(mActivity, KeyAttentionExpiredDetailsActivity.class);
        Bundle extras = new Bundle();
        // The row's FocusItem is read from the clicked view's tag under key R.string.secondparm.
        int parkID = ((FocusItem) v.getTag(R.string.secondparm)).getParkID();
        extras.putInt("parkID", parkID);
        extras.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        extras.putString("startTime", startTime);
        extras.putString("endTime", endTime);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * 传递参数，页面跳转
     * 
     * @param view
     */
    private void gotoKeyAttentionDetailsActivity(View view) {
        // Passes both the park and operator of the tapped row, plus the current tab as
        // KEY_FOCUS_TYPE.
        Intent intent = new Intent(mActivity, KeyAttentionDetailsActivity.class);
        Bundle extras = new Bundle();
        FocusItem item = (FocusItem) view.getTag(R.string.secondparm);
        extras.putInt("parkID", item.getParkID());
        extras.putInt("operatorID", item.getOperatorID());
        extras.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        extras.putInt("currentIndex", currentIndex);
        extras.putInt(Constant.KEY_FOCUS_TYPE, curType);
        extras.putString("startTime", startTime);
        extras.putString("endTime", endTime);
        extras.putString("parkName", item.getParkName());
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void setOnClickListener() {
        mRlExceptionMoneyByCar.setOnClickListener(this);
        mRlExceptionNumByCar.setOnClickListener(this);
        rlFreeCarByCar.setOnClickListener(this);
        rlExpiredUserByCar.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
    }

    /**
     * Sends the current tab, time range and user with a page window. For example, onLoadMore with
     * 15 items loaded gives offset 15, type TYPE_MORE and rows "15".
     */
    private void getParksImportAttentionInfo(final int offset, int rows) {
        final int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put(Constant.KEY_FOCUS_TYPE, curType + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("userID", userID + "");
        params.put("offset", offset + "");
        // A rows value of zero or less falls back to 15; every caller here passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows
                + "");
        params.put("TAG", TAG);
        NetUtil.requestGet(mActivity, SysConfig.getServerURL() + "/app/group/focusbypark", params,
                new NetUtil.NetListener() {
                    @Override
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public void onResponse(String response) {
                        // Drops the response when the host activity is gone, not running or
                        // finishing, so a late reply does not touch a dead screen.
                        if (mActivity == null || !PelraraApplication.isRunning(mActivity)
                                || mActivity.isFinishing()) {
                            return;
                        }
                        ResultInfo result = JsonParse.parseKeyAttentionList(response);
                        // The list, adapter, dialog and placeholder views go to ViewUtils.getList
                        // with the parsed result and the load type, so first-page and more-page
                        // responses are handled there.
                        ViewUtils.getList(mActivity, mFocusItemList, pd, "keyAttentionList", type,
                                mXListView, mLlNoNetwork, mLlXlistNoData, refreTimes,
                                mKeyAttentionAdapter, result);
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
                        // The error path has no activity check and passes the same views so
                        // ViewUtils can set the failure state.
                        ViewUtils.onErrorResponse(mActivity, pd, type, mXListView, mLlNoNetwork,
                                mLlXlistNoData);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The four tab rows map to curType values 1 to 4 through changeTab.
            case R.id.rl_exception_money_by_car:
                changeTab(1);
                break;
            case R.id.rl_exception_num_by_car:
                changeTab(2);
                break;
            case R.id.rl_free_car_by_car:
                changeTab(3);
                break;
            case R.id.rl_expired_user_by_car:
                changeTab(4);
                break;
            // Tapping either placeholder retries from the first page, with pull gestures disabled
            // while the request runs.
            case R.id.ll_xlist_no_data:
            case R.id.ll_no_network:
                pd.show();
                mXListView.setPullRefreshEnable(false);
                mXListView.setPullLoadEnable(false);
                getParksImportAttentionInfo(0, 0);
                break;

        }
    }

    /**
     * Stopping cancels the requests but leaves the dialog to onDestroyView.
     */
    @Override
    public void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * Runs on both hide and show: the activity gets this fragment's tab and any running request is
     * cancelled.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.setCurType(curType);
        NetUtil.cancel(TAG);
    }

    /**
     * 切换tab
     * 
     * @param index
     */
    private void changeTab(int index) {
        // Tapping the tab already selected does nothing, so no reload happens.
        if (curType != index) {
            curType = index;
            mActivity.setCurType(curType);
            initCurView(index);
        }
    }

    /**
     * 初始化当前视图
     */
    private void initCurView(int index) {
        // Every label is reset to item_content_color and every indicator to INVISIBLE before one
        // is highlighted. An index outside 1 to 4 leaves none highlighted.
        pd.show();
        mTvExceptionMoneypByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvExceptionNumByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvFreeCarByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvExpiredUserByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mViewExceptionMoneyByCar.setVisibility(View.INVISIBLE);
        mViewExceptionNumByCar.setVisibility(View.INVISIBLE);
        viewFreeCarByCar.setVisibility(View.INVISIBLE);
        viewExpiredUserByCar.setVisibility(View.INVISIBLE);
        switch (index) {
            case 1:
                mTvExceptionMoneypByCar
                        .setTextColor(getResources().getColor(R.color.tab_click));
                mViewExceptionMoneyByCar.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvExceptionNumByCar.setTextColor(getResources().getColor(R.color.tab_click));
                mViewExceptionNumByCar.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvFreeCarByCar.setTextColor(getResources().getColor(R.color.tab_click));
                viewFreeCarByCar.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvExpiredUserByCar.setTextColor(getResources().getColor(R.color.tab_click));
                viewExpiredUserByCar.setVisibility(View.VISIBLE);
                break;
        }
        // Callers set curType equal to index beforehand, so the adapter type matches the
        // highlighted tab.
        mKeyAttentionAdapter.setFocusType(curType);
        // Clearing before the request keeps rows from the previous tab off screen while the new
        // page loads.
        mFocusItemList.clear();
        mKeyAttentionAdapter.notifyDataSetChanged();
        mXListView.setPullLoadEnable(false);
        getParksImportAttentionInfo(0, 0);
    }

    /**
     * Connects the list's pull gestures to paging: refresh reloads from offset 0 and load-more
     * continues from the current item count.
     */
    class KeyAttentionXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // The counter is raised before the request so that its response sees the new refresh
            // count.
            refreTimes++;
            getParksImportAttentionInfo(0, 0);
        }

        @Override
        public void onLoadMore() {
            // With 30 items already shown, the next request uses offset 30 and TYPE_MORE.
            getParksImportAttentionInfo(mFocusItemList.size(), 0);
        }
    }
}
