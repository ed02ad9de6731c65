/*
 * Sits between the duty record list view and the network model, and is itself the model's
 * listener. getRecordsList shows progress and stores url, clazz and parseTag. onRefresh and
 * onLoadMore reuse those stored values, so getRecordsList must run first. queryType and
 * refreshTimes are set from outside and choose how results and failures are shown. Every callback
 * checks mView, which onDestory clears, so late responses touch no view.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordListPresenterImpl implements RoadSideDutyRecordListPresenter, BaseListListener {
	private String TAG = getClass().getSimpleName();
	private Class clazz;
    private String parseTag;
    /**
     * 1 makes a successful result clear the items and stamp the refresh time first; 2 marks a
     * load-more, which turns load-more off on any failure or empty result.
     */
    public int queryType;
    /**
     * Zero means no refresh has run yet; a failure then switches the view to its exception state
     * instead of showing a toast.
     */
    private int refreshTimes;
    private String url;
    
    public void setQueryType(int queryType){
		this.queryType = queryType;
	}
	
	public void setRefreshTimes(int refreshTimes){
		this.refreshTimes = refreshTimes;
	}
	
	public int getQueryType(){
		return queryType;
	}
	
	public int getRefreshTimes(){
		return refreshTimes;
	}
	
	public void setClazz(Class clazz){
		this.clazz = clazz;
	}
    
	public void setUrl(String url){
		this.url = url;
	}
	
	public void setParseTag(String parseTag){
		this.parseTag = parseTag;
	}

	private RoadSideDutyRecordListView mView;
	private final RoadSideDutyRecordListModelImpl mModel;

	public RoadSideDutyRecordListPresenterImpl(RoadSideDutyRecordListView rsView) {
		mView = rsView;
		mModel = new RoadSideDutyRecordListModelImpl();
	}

	@Override
	public void getRecordsList(String url, Map<String, String> params, String parseTag, Class clazz) {
		if(mView != null){
			mView.showPd();
		}
		setUrl(url);
		setClazz(clazz);
		setParseTag(parseTag);
		// This presenter is passed as the listener, so the model's result comes back to the
		// callbacks below.
		mModel.getRecordsList(url,params,clazz,parseTag,this);
	}

	@Override
	public void onDestory() {
		if (mView != null) {
			mView = null;
		}
	}

	@Override
	public void stop() {
		if (mView != null) {
			mView.stop();
		}
	}

	@Override
	public void onSuccess(ResultInfo resultInfo) {
		if(mView != null){
			mView.setPullRefreshEnable(true);
			List res = (List) resultInfo.getData().get(parseTag);
			// A refresh clears the items before the new page is set, and stamps the current time
			// as the last refresh.
			if(queryType == 1){
				mView.setItems(null);
				Date curDate = DateUtils.getCurDate();
				mView.setRefreshTime(curDate);
			}
			
			 mView.setItems(res);
	            mView.showOnSuccess();
	            // Fewer than 15 rows is taken as the last page: 14 rows turns load-more off, while
	            // 15 leaves it on.
	            if (res.size() < 15) {
	                mView.setPullLoadEnable(false);
	            } else {
	                mView.setPullLoadEnable(true);
	            }
			
			mView.dataNotify();
			mView.hidePd();
			LogUtil.i(TAG, "onSuccess");
		}
	}

	@Override
	public void onNoData() {
		if(mView != null){
			// Same three-way choice as in the failure callbacks below: a failed load-more stops
			// further loading, a failure before any refresh shows the exception view, and a
			// failure after one only shows a toast.
			if(queryType == 2){
				mView.setPullLoadEnable(false);
				mView.showToast("数据加载失败");
			}else if(getRefreshTimes() == 0){
				mView.showDataException();
			}else{
				mView.showToast("数据加载失败");
			}
			mView.hidePd();
			LogUtil.i(TAG, "onNoData");
		}
	}

	@Override
	public void onEmptyData() {
		if(mView != null){
			// An empty load-more means the list is complete, so load-more is turned off and a
			// toast is shown.
			if(queryType == 2){
				mView.setPullLoadEnable(false);
				mView.showToast("没有更多数据");
			}else if(getRefreshTimes() == 0){
				mView.showDataException();
			}else{
				mView.showToast("刷新失败");
			}
			mView.hidePd();
			LogUtil.i(TAG, "onEmptyData");
		}
	}

	@Override
	public void onFail(ResultInfo resultInfo) {
		if(mView != null){
			// Network and server failures follow the same order of checks, but show the network
			// exception view in place of the data one.
			if(getQueryType() == 2){
				mView.setPullLoadEnable(false);
				mView.showToast("网络异常，请检查网络");
			}else if(getRefreshTimes() == 0){
				mView.showNetEeception();
			}else{
				mView.showToast("网络异常，请检查网络");
			}
			mView.hidePd();
			LogUtil.i(TAG, "onFail");
		}
	}

	@Override
	public void onRequestError(String msg) {
		if(mView != null){
			if(getQueryType() == 2){
				mView.setPullLoadEnable(false);
				mView.showToast("网络异常，请检查网络");
			}else if(getRefreshTimes() == 0){
				mView.showNetEeception();
			}else{
				mView.showToast("网络异常，请检查网络");
			}
			mView.hidePd();
			LogUtil.i(TAG, "onRequestError");
		}
	}

	@Override
	public void onReLogin() {
		if(mView != null){
			mView.reLogin();
		}
	}

	@Override
	public void onRefresh(Map<String, String> params) {
		// Uses the url, clazz and parseTag stored by the last getRecordsList; unlike that method,
		// it shows no progress.
		mModel.getRecordsList(url, params, clazz, parseTag, this);
	}

	@Override
	public void onLoadMore(Map<String, String> params) {
		mModel.getRecordsList(url, params, clazz, parseTag, this);
	}
}
