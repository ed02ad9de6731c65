/*
 * Shows a pull-to-refresh list of focus items grouped by operator, with two tabs that select focus
 * type 1 (exception amount) or 2 (exception count). It copies the tab, period, view type and user
 * from the hosting KeyAttentionActivity, then requests pages of up to 15 rows from
 * /app/group/focusbyoperator. ViewUtils.getList writes each response into mFocusItemList, which
 * the adapter also reads. Tab changes are written back with setCurType so the host keeps the
 * choice. Tapping a row opens KeyAttentionDetailsActivity for that row's park and operator.
 * Requests carry TAG and are cancelled on hide, stop and view destruction.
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

public class ByPersonFragment extends Fragment implements View.OnClickListener{
	@Bind(R.id.xListView)
	XListView mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.tv_exception_money_by_operator)
    TextView mTvExceptionMoneyByOperator;
    @Bind(R.id.view_exception_money_by_operator)
    View mViewExceptionMoneyByOperator;
    @Bind(R.id.rl_exception_money_by_operator)
    RelativeLayout mRlExceptionMoneyByOperator;
    @Bind(R.id.tv_exception_num_by_operator)
    TextView mTvExceptionNumByOperator;
    @Bind(R.id.view_exception_num_by_operator)
    View mViewExceptionNumByOperator;
    @Bind(R.id.rl_exception_num_by_operator)
    RelativeLayout mRlExceptionNumByOperator;

	/**
	 * Created in initView over the same mFocusItemList instance, so any change to that list needs
	 * notifyDataSetChanged before the screen matches it.
	 */
	private KeyAttentionAdapter mKeyAttentionAdapter;

    /**
     * The single list instance is shared by the adapter, ViewUtils.getList and the load-more
     * offset; it is cleared in place rather than replaced, so those holders never go stale.
     */
    private List<FocusItem> mFocusItemList = Collections.synchronizedList(new ArrayList<FocusItem>());
    /**
     * Counts pull-to-refresh gestures and is passed to ViewUtils.getList with every response.
     */
    private int refreTimes;
	private ProgressDialog pd;
	private KeyAttentionActivity mActivity;
	private int currentViewType, curType;
	private String startTime, endTime;
	private int userID;
	/**
	 * Sent as the "TAG" request parameter and also used as the cancel key in NetUtil.cancel, so
	 * every request from this fragment can be dropped at once.
	 */
	private static String TAG = ByPersonFragment.class
			.getName();

    /**
     * A request with offset 0 is a fresh load (TYPE_LOAD); any other offset appends a page
     * (TYPE_MORE).
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is a KeyAttentionActivity; any other host throws
		// ClassCastException here.
		mActivity = (KeyAttentionActivity) activity;
		curType = mActivity.getCurType();
		// The host may hold a type from the by-park tab; this fragment has only tabs 1 and 2, so
		// anything above 2 becomes 1 (for example, 3 becomes 1). Values of 2 or less pass through
		// unchanged.
		if(curType>2){
			curType = 1;
		}
		currentViewType = mActivity.getCurrentViewType();
		startTime = mActivity.getStartTime();
		endTime = mActivity.getEndTime();
		userID = mActivity.getUserID();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// bind must run before initView, which uses the bound views. initView must run before
		// initData, which shows pd and uses the adapter.
		View view = inflater.inflate(R.layout.fragment_by_person, container, false);
        ButterKnife.bind(this, view);
		initView();
		initData();
		return view;
	}

	private void initData() {
		// The host's values are read again on each view creation and the clamped type is written
		// back, so host and fragment agree.
		curType = mActivity.getCurType();
		if(curType>2){
			curType = 1;
		}
		currentViewType = mActivity.getCurrentViewType();
		startTime = mActivity.getStartTime();
		endTime = mActivity.getEndTime();
		userID = mActivity.getUserID();
		initCurView(curType);
		mActivity.setCurType(curType);
		pd.show();
		getParksImportAttentionInfo(0,0);
	}

	/**
	 * Falls back to 0 when the fragment has no host.
	 */
	private int getCurrentIndex() {
		if(null != mActivity && mActivity instanceof KeyAttentionActivity){
			KeyAttentionActivity keyAttentionActivity = (KeyAttentionActivity)mActivity;
			return keyAttentionActivity.getCurrentIndex();
		}
		return 0;
	}

	private void initView() {
		pd = new ProgressDialog(getActivity());
		pd.setMessage("正在获取数据...");
		mKeyAttentionAdapter = new KeyAttentionAdapter(mActivity, mFocusItemList);
		mKeyAttentionAdapter.setViewType(2);
		mXListView.setAdapter(mKeyAttentionAdapter);
		mXListView.setXListViewListener(new KeyAttentionXListViewListener());
		// The label reads "never" until the first refresh.
		mXListView.setRefreshTime("从未");
		mXListView.setPullLoadEnable(false);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row must carry its FocusItem as a tag under R.string.secondparm;
				// without it focusItem is null and getParkType throws.
				gotoKeyAttentionDetailsActivity(view);
			}
		});
		setOnClickListener();
	}

	private void setOnClickListener() {
        mRlExceptionMoneyByOperator.setOnClickListener(this);
        mRlExceptionNumByOperator.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
	}

    /**
     * 跳转至 KeyAttentionDetailsActivity 进行相应操作
     * @param view
     */
    private void gotoKeyAttentionDetailsActivity(View view) {
        Intent intent = new Intent(mActivity, KeyAttentionDetailsActivity.class);
        Bundle bundle = new Bundle();
        FocusItem focusItem = (FocusItem) view.getTag(R.string.secondparm);
        // The park type is stored globally in UserConfig, not passed in the bundle.
        UserConfig.setParkType(focusItem.getParkType());
        bundle.putInt("parkID",focusItem.getParkID());
        bundle.putInt("operatorID", focusItem.getOperatorID());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        // While this fragment is on screen the host index is 1.
        bundle.putInt("currentIndex", getCurrentIndex());
        bundle.putInt(Constant.KEY_FOCUS_TYPE, curType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName",focusItem.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    class KeyAttentionXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // Incremented before the request, so the response handler sees the updated count.
            refreTimes++;
            getParksImportAttentionInfo(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next page starts after the rows already held; with 15 rows loaded the offset is
            // 15.
            getParksImportAttentionInfo(mFocusItemList.size(), 0);
        }
    }


    private void getParksImportAttentionInfo(int offset, int limit) {
        // queryType is captured per call, so each response and error is handled as the load or
        // append it was issued for.
        int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put(Constant.KEY_FOCUS_TYPE, curType + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("userID",userID+"");
        params.put("offset", offset + "");
        // A limit of 0 or less asks for 15 rows; for example, 0 gives "15" and 20 gives "20".
        params.put("rows", limit <= 0 ? Integer.toString(15) : limit + "");
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusbyoperator",
                params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
						// Responses that arrive after the host has stopped running or is finishing
						// are dropped, so no views are touched.
						if (mActivity == null || !PelraraApplication.isRunning(mActivity) || mActivity.isFinishing()) {
							return;
						}
                        ResultInfo result = JsonParse.parseKeyAttentionList(response);
                        ViewUtils.getList(mActivity, mFocusItemList, pd, "keyAttentionList"
                                , queryType, mXListView, mLlNoNetwork, mLlXlistNoData, refreTimes, mKeyAttentionAdapter, result);
                        // The maximum is recomputed after getList has changed the list and before
                        // the redraw.
                        mKeyAttentionAdapter.updateMaxNum();
                        mKeyAttentionAdapter.notifyDataSetChanged();
                    }

                }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String err) {
                ViewUtils.onErrorResponse(mActivity, pd, queryType,mXListView, mLlNoNetwork, mLlXlistNoData);
            }

			@Override
			public void onReLogin() {
				
			}

		});
	}

	@Override
	public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, so a late callback does not
        // reach nulled fields.
        NetUtil.cancel(TAG);
        if(null != pd){
            pd.dismiss();
        }
        super.onDestroyView();
		ButterKnife.unbind(this);
    }

    @Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_exception_money_by_operator:
                changeTab(1);
                break;
            case R.id.rl_exception_num_by_operator:
                changeTab(2);
                break;
            case R.id.ll_xlist_no_data:
            case R.id.ll_no_network:
                // Tapping the empty or no-network placeholder retries from the first page, with
                // both pull gestures off while it loads.
                pd.show();
                mXListView.setPullRefreshEnable(false);
                mXListView.setPullLoadEnable(false);
                getParksImportAttentionInfo(0, 0);
                break;
            default:
                break;
        }
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Saves the current tab to the host and drops any pending request when visibility changes.
		mActivity.setCurType(curType);
		NetUtil.cancel(TAG);
	}

    private void changeTab(int curIndex) {
        // Tapping the tab already shown does nothing, which avoids a needless reload.
        if(curType == curIndex) {
            return;
        }
        curType = curIndex;
        mActivity.setCurType(curType);
        initCurView(curType);
    }

    /**
     * Both tabs are first reset to the normal colour with their underlines hidden, and then the
     * chosen one is highlighted. An index other than 1 or 2 leaves both unhighlighted. The list is
     * then emptied and page one is requested.
     */
    private void initCurView(int curIndex) {
        pd.show();
        mTvExceptionMoneyByOperator.setTextColor(getResources().getColor(
                R.color.item_content_color));
        mTvExceptionNumByOperator.setTextColor(getResources().getColor(
                R.color.item_content_color));
        mViewExceptionMoneyByOperator.setVisibility(View.INVISIBLE);
        mViewExceptionNumByOperator.setVisibility(View.INVISIBLE);

        switch (curIndex) {
            case 1:
                mTvExceptionMoneyByOperator.setTextColor(getResources().getColor(
                        R.color.tab_click));
                mViewExceptionMoneyByOperator.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvExceptionNumByOperator.setTextColor(getResources().getColor(
                        R.color.tab_click));
                mViewExceptionNumByOperator.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        mKeyAttentionAdapter.setFocusType(curType);
        mFocusItemList.clear();
        // Clearing the list and redrawing before the request hides the old tab's rows while the
        // new data loads.
        mKeyAttentionAdapter.notifyDataSetChanged();
        mXListView.setPullLoadEnable(false);
        getParksImportAttentionInfo(0,0);
    }

    @Override
    public void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();
    }

}
