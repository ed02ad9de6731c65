/*
 * Shows a pull-to-refresh list of focus items grouped by park, split into four tabs (curType 1 to
 * 4), for the time range and user taken from the host KeyAttentionActivity in onAttach. Tab clicks
 * go through changeTab and initCurView, which restyle the tab strip, clear the shared list and
 * request page 0 again. getParksImportAttentionInfo sends a GET tagged with TAG, and ViewUtils
 * merges the parsed result into mFocusItemList, which is shared with the adapter. Row clicks open
 * a details screen picked by curType, and requests tagged with TAG are cancelled on stop, on hide
 * and before the views are unbound.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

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

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByParkFragment extends Fragment implements View.OnClickListener {
    /**
     * Sent as the "TAG" query parameter and passed to NetUtil.cancel in onDestroyView, onStop and
     * onHiddenChanged, so all three stop the requests this fragment started.
     */
    private static String TAG = "cn.com.pelrara.parksmanager.enterprise.keyattention.ByParkFragment";
    //区分是加载还是更多
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    //进度条
    private ProgressDialog pd;
    //获取列表数据
    private List<FocusItem> mFocusItemList = Collections.synchronizedList(new ArrayList<FocusItem>());
    //从Activity获取
    private String startTime, endTime;
    /**
     * Copied once from the activity in onAttach and not refreshed afterwards; later queries and
     * detail intents reuse these values.
     */
    private int currentViewType, currentIndex, userID;
    //视图切换用
    private int curType;
    /**
     * Host activity, which also holds the selected tab: every tab change is pushed back through
     * setCurType, and initView reads it with getCurType.
     */
    private KeyAttentionActivity mActivity;
    /**
     * Built over mFocusItemList, so clearing or filling that list changes the rows once
     * notifyDataSetChanged runs.
     */
    private KeyAttentionAdapter mKeyAttentionAdapter;
    //统计刷新次数
    private int refreTimes = 0;

    @Bind(R.id.view_free_car_by_car)
    View viewFreeCarByCar;//免费车辆横线
    @Bind(R.id.rl_free_car_by_car)
    RelativeLayout rlFreeCarByCar;//免费车辆

    @Bind(R.id.view_expired_user_by_car)
    View viewExpiredUserByCar;//过期车主横线
    @Bind(R.id.rl_expired_user_by_car)
    RelativeLayout rlExpiredUserByCar;//过期车主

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
    TextView mTvFreeCarByCar;//免费车辆
    @Bind(R.id.tv_expired_user_by_car)
    TextView mTvExpiredUserByCar;//过期车主


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mActivity = (KeyAttentionActivity) activity;
        currentViewType = ((KeyAttentionActivity) activity).getCurrentViewType();
        currentIndex = ((KeyAttentionActivity) activity).getCurrentIndex();
        startTime = ((KeyAttentionActivity) activity).getStartTime();
        endTime = ((KeyAttentionActivity) activity).getEndTime();
        userID = ((KeyAttentionActivity) activity).getUserID();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_by_park, container, false);
        // Binding must come before initView, because initView and initCurView use the bound views
        // straight away.
        ButterKnife.bind(this, view);
        // initView creates pd and the adapter, which initData and initCurView need.
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled while the views are still bound, because their callbacks update
        // the list, the dialog and the empty-state layouts.
        NetUtil.cancel(TAG);
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initData() {
        // initCurView highlights the tab, clears the list and already sends an offset-0 request.
        // The lines below show the dialog and send a second offset-0 request.
        initCurView(curType);
        mActivity.setCurType(curType);
        pd.show();
        getParksImportAttentionInfo(0, 0);
    }

    private void initView() {
        pd = new ProgressDialog(mActivity);
        pd.setMessage("正在获取数据...");
        // Restores the tab last stored in the activity, so a recreated fragment starts on the same
        // tab.
        curType= ((KeyAttentionActivity) mActivity).getCurType();
        mKeyAttentionAdapter = new KeyAttentionAdapter(mActivity, mFocusItemList);
        mXListView.setAdapter(mKeyAttentionAdapter);
        mXListView.setXListViewListener(new KeyAttentionXListViewListener());
        mXListView.setRefreshTime("从未");
        // Load-more starts off. The retry path and initCurView also turn it off before each fresh
        // load.
        mXListView.setPullLoadEnable(false);
        setOnItemClick();
        setOnClickListener();
    }

    private void setOnItemClick() {
        mXListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Tabs 1 to 3 open the general details screen and tab 4 opens the
                        // expired-owner screen. Any other curType ignores the click.
                        switch (curType) {
                            case 1:
                            case 2:
                            case 3:
                                gotoKeyAttentionDetailsActivity(view);
                                break;
                            case 4:
                                gotoKeyAttentionExpiredDetailsActivity(view);
                                break;
                        }
                    }
                });
    }

    /**
     * desc 跳转到关注点过期车主详情页
     *
     * @param view
     */
    private void gotoKeyAttentionExpiredDetailsActivity(View view) {
        Intent intent = new Intent(mActivity, KeyAttentionExpiredDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Reads the FocusItem stored on the row view under the R.string.secondparm tag key. A row
        // with no such tag gives null and the next line throws.
        FocusItem focusItem = (FocusItem) view.getTag(R.string.secondparm);
        // Stores the park type in UserConfig before the launch, as shared state outside the
        // bundle.
        UserConfig.setParkType(focusItem.getParkType());
        bundle.putInt("parkID", focusItem.getParkID());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * desc 跳转到关注点详情页
     *
     * @param view
     */
    private void gotoKeyAttentionDetailsActivity(View view) {
        Intent intent = new Intent(mActivity, KeyAttentionDetailsActivity.class);
        Bundle bundle = new Bundle();
        FocusItem focusItem = (FocusItem) view.getTag(R.string.secondparm);
        UserConfig.setParkType(focusItem.getParkType());
        bundle.putInt("parkID", focusItem.getParkID());
        bundle.putInt("operatorID", focusItem.getOperatorID());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putInt(Constant.KEY_FOCUS_TYPE, curType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", focusItem.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * desc 点击事件集合
     */

    private void setOnClickListener() {
        mRlExceptionMoneyByCar.setOnClickListener(this);

        mRlExceptionNumByCar.setOnClickListener(this);
        rlFreeCarByCar.setOnClickListener(this);  //免费车辆
        rlExpiredUserByCar.setOnClickListener(this); //过期车主
        mLlXlistNoData.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
    }

    /**
     * 获取关注点信息
     *
     * @param offset
     * @param rows
     */
    private void getParksImportAttentionInfo(int offset, int rows) {
        // The request type follows only from offset. For example, offset 0 gives TYPE_LOAD and
        // replaces the list, while offset 15 gives TYPE_MORE and appends a page.
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> map = new HashMap<String, String>();

        map.put(Constant.KEY_FOCUS_TYPE, curType + "");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("userID", userID + "");
        map.put("offset", offset + "");
        // Zero or a negative rows value means a page of 15. Every call in this class passes 0, so
        // each page holds 15 rows.
        map.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        map.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusbypark", map,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // Drops the response if the host is gone, no longer running or finishing,
                        // so nothing touches a dead activity.
                        if (mActivity == null || !PelraraApplication.isRunning(mActivity) || mActivity.isFinishing()) {
                            return;
                        }
                        ResultInfo resultInfo = JsonParse
                                .parseKeyAttentionList(response);
                        // ViewUtils updates mFocusItemList, the adapter, the dialog and the
                        // no-data or no-network layouts according to queryType, and also receives
                        // the pull-refresh count.
                        ViewUtils.getList(mActivity, mFocusItemList, pd, "keyAttentionList", queryType, mXListView, mLlNoNetwork,
                                mLlXlistNoData, refreTimes, mKeyAttentionAdapter, resultInfo);
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String msg) {
                        // Failure handling goes to ViewUtils with the same queryType, so a failed
                        // load-more and a failed first load can be told apart.
                        ViewUtils.onErrorResponse(mActivity, pd, queryType, mXListView, mLlNoNetwork,
                                mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }


    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xlist_no_data:
            case R.id.ll_no_network:
                // Tapping the no-data or no-network view retries from offset 0, with both pull
                // gestures off while the request runs.
                pd.show();
                mXListView.setPullRefreshEnable(false);
                mXListView.setPullLoadEnable(false);
                getParksImportAttentionInfo(0, 0);
                break;
            case R.id.rl_exception_money_by_car:
                // Tab ids map to curType 1 to 4, the same numbers used by initCurView and the
                // row-click switch.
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
        }
    }

    /**
     * Pull-down reloads from the start, and pull-up asks for the next page after the rows already
     * held.
     */
    class KeyAttentionXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // Counts pull-to-refresh gestures. The count is passed to ViewUtils.getList with each
            // later response.
            refreTimes++;
            getParksImportAttentionInfo(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The offset is the number of rows loaded so far. With 30 rows, for example, the next
            // page starts at offset 30.
            getParksImportAttentionInfo(mFocusItemList.size(), 0);
        }
    }

    @Override
    public void onStop() {
        // Stops requests when the fragment leaves the screen. onDestroyView cancels them again.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * 切换显示状态时同步当前类型并取消请求
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding writes this fragment's tab back to the activity and cancels any
        // request in flight, in both directions.
        mActivity.setCurType(curType);
        NetUtil.cancel(TAG);
    }

    private void changeTab(int curType) {
        // Tapping the tab that is already selected does nothing, so there is no reload.
        if (this.curType == curType)         {
            return;
        }
        this.curType = curType;
        mActivity.setCurType(this.curType);
        initCurView(curType);
    }

    private void initCurView(int curType) {
        // Every tab is first reset to the normal colour with a hidden underline, and then only the
        // chosen one is highlighted. An unknown type leaves all four plain.
        pd.show();
        mTvExceptionMoneypByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvExceptionNumByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvFreeCarByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvExpiredUserByCar.setTextColor(getResources().getColor(R.color.item_content_color));
        mViewExceptionMoneyByCar.setVisibility(View.INVISIBLE);
        mViewExceptionNumByCar.setVisibility(View.INVISIBLE);
        viewFreeCarByCar.setVisibility(View.INVISIBLE);
        viewExpiredUserByCar.setVisibility(View.INVISIBLE);
        switch (curType) {
            case 1:
                mTvExceptionMoneypByCar.setTextColor(getResources().getColor(R.color.tab_click));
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
        // Uses the field, not the parameter. Both callers set or pass the field, so the two are
        // equal here.
        mKeyAttentionAdapter.setFocusType(this.curType);
        // The old tab's rows are removed before the new request, so they never mix with the new
        // tab's rows.
        mFocusItemList.clear();
        mKeyAttentionAdapter.notifyDataSetChanged();
        mXListView.setPullLoadEnable(false);
        // Sends the first page for the new tab. Its response goes through ViewUtils.getList as
        // TYPE_LOAD.
        getParksImportAttentionInfo(0, 0);
    }
}
