/*
 * Drives the duty-record list screen: it shows the progress dialog, asks DutyRecordListModelImpl
 * for a page, and acts as that model's listener to turn each outcome into view updates. queryType
 * 1 passes null to setItems and stamps a refresh time before the new page is set, and queryType 2
 * marks a load-more, whose failures turn load-more off. onDestory drops the view, and every
 * callback checks for it, so a response that arrives afterwards is ignored.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DutyRecordListPresenterImpl implements DutyRecordListPresenter ,BaseListListener{

    private String TAG = this.getClass().getSimpleName();
    private DutyRecordListView mView;
    private final DutyRecordListModelImpl mModel;
    /**
     * Set before each request; only the values 1 and 2 change what the callbacks do.
     */
    public  int queryType;
    /**
     * Zero means the first load, so a failure shows the full-screen exception view instead of a
     * toast.
     */
    private int refreshTimes;

    /**
     * url, clazz and parseTag are cached by getRecordsList and reused by onRefresh and onLoadMore,
     * so getRecordsList must run first.
     */
    private String url;
    private Class clazz;
    private String parseTag;

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setRefreshTimes(int refreshTimes) {
        this.refreshTimes = refreshTimes;
    }

    public int getQueryType() {
        return queryType;
    }

    public int getRefreshTimes() {
        return refreshTimes;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }

    public DutyRecordListPresenterImpl(DutyRecordListView view) {
        mView=view;
        mModel = new DutyRecordListModelImpl();
    }

    @Override
    public void getRecordsList(String url, Map<String,String> params, String parseTag, Class clazz) {
        if(mView!=null){
            mView.showPd();
        }
        setUrl(url);
        setClazz(clazz);
        setParseTag(parseTag);
        // Only this entry point shows the progress dialog, but every outcome callback except
        // onReLogin hides it.
        mModel.getRecordsList(url,params,clazz,parseTag,this);
    }

    @Override
    public void onDestory() {
        if(mView!=null){
            mView = null;
        }
    }

    @Override
    public void stop() {
        if(mView!=null){
            mView.stop();
        }
    }

    @Override
    public void onSuccess(ResultInfo result) {
        if(mView!=null) {
            mView.setPullRefreshEnable(true);
            // The model calls onSuccess only when this key holds a non-empty list, so list is
            // non-null and has at least one item here.
            List list = (List) result.getData().get(parseTag);
            if(queryType==1) {
                mView.setItems(null);
                Date nowUtilDate = DateUtils.getCurDate();
                mView.setRefreshTime(nowUtilDate);
            }
            mView.setItems(list);
            mView.showOnSuccess();
            // fewer than a full page means there is nothing more to load
            if (list.size() < 15) {
                mView.setPullLoadEnable(false);
            } else {
                // A full 15-item page leaves load-more on; if that was the last page, the next
                // load returns an empty list, and onEmptyData with queryType 2 turns it off.
                mView.setPullLoadEnable(true);
            }
            mView.dataNotify();
            mView.hidePd();
            LogUtil.i(TAG, "onSuccess");
        }
    }

    @Override
    public void onNoData() {
        if(mView!=null){
            // A failed load-more turns the pull-up off; a failed refresh shows the exception view
            // on the first load and a toast on later ones.
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("数据加载失败");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("数据加载失败");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onNoData");
        }
    }

    @Override
    public void onEmptyData() {
        if(mView!=null) {
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("没有更多数据");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("刷新失败");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onEmptyData");
        }
    }

    @Override
    public void onFail(ResultInfo result) {
        if(mView!=null) {
            // onFail and onRequestError share the same branches, so a reply that is not successful
            // shows the same messages as a transport error.
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("网络异常，请检查网络");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onFail");
        }
    }

    @Override
    public void onRequestError(String message) {
        if(mView!=null) {
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("网络异常，请检查网络");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onRequestError");
        }
    }

    @Override
    public void onReLogin() {
        if(mView!=null) {
            mView.reLogin();
        }
    }

    @Override
    public void onRefresh(Map<String,String> params) {
        // queryType and refreshTimes must already match this request, because the callbacks read
        // them to decide how to apply the result.
        mModel.getRecordsList(url,params,clazz,parseTag,this);
    }

    @Override
    public void onLoadMore(Map<String,String> params) {
        mModel.getRecordsList(url,params,clazz,parseTag,this);
    }

}
