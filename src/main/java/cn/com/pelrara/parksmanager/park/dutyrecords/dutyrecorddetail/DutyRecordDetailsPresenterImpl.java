/*
 * Presenter for the duty-record detail screen: it passes list and single-record requests to its
 * model and turns the model's callbacks into view updates. getDetailList saves url, parseTag and
 * clazz so that later onRefresh and onLoadMore calls reuse them, which means getDetailList has to
 * run first. The presenter is itself the list listener. queryType and refreshTimes decide whether
 * a result or failure replaces the list, shows a full-screen state or only shows a toast. Every
 * view call is guarded by a null check, so replies that arrive after onDestory are dropped.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

 class DutyRecordDetailsPresenterImpl implements DutyRecordDetailsPresenter,BaseListListener {

    private DutyRecordDetailsView mView;
    private DutyRecordDetailsModel mModel;
    private String url;
    private Class clazz;
    private String parseTag;
    /**
     * The callbacks below read this field. 1 clears the list and stamps a refresh date before
     * showing new items. 2 makes every failure callback disable pull-to-load and show a toast. Any
     * other value falls through to the refreshTimes check.
     */
    public int queryType;
    /**
     * When this is 0 and queryType is not 2, failures show a full-screen exception state instead
     * of a toast.
     */
    private int refreshTimes;
    private final static String TAG = "DutyRecordDetails";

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

    /**
     * The presenter creates its own DutyRecordDetailsModelImpl and keeps the view until onDestory
     * clears it.
     */
    public DutyRecordDetailsPresenterImpl(DutyRecordDetailsView mView) {
        this.mView = mView;
        this.mModel = new DutyRecordDetailsModelImpl();
    }

    @Override
    public void getDetailList(String url, Map<String,String>map, String parseTag, Class clazz) {
        setUrl(url);
        setClazz(clazz);
        setParseTag(parseTag);
        this.mModel.getDetailList(url, map, parseTag, clazz,this);
    }

    @Override
    public void getDetailInfo(String url, Map<String, String> map, String parseTag, Class clazz) {
        // A separate anonymous listener keeps single-record replies away from the list callbacks.
        // Only onSuccess acts. It reads the record under DutyRecordDetailInfoParams' parse tag
        // rather than the parseTag argument, so the two must match.
        this.mModel.getDetailInfo(url, map, parseTag, clazz, new BaseNetListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                DutyRecord dutyRecord = (DutyRecord)result.getData().get(DutyRecordDetailInfoParams.getDetailInfoParseTag());
                if (mView!=null){
                    mView.showDetailInfo(dutyRecord);
                }
            }

            @Override
            public void onFail(ResultInfo result) {

            }

            @Override
            public void onRequestError(String runException) {

            }

            @Override
            public void onReLogin() {

            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * This reuses the url, parseTag and clazz saved by getDetailList, so only the map, such as its
     * paging parameters, changes between calls.
     */
    @Override
    public void onRefresh(Map<String, String> map) {
        this.mModel.getDetailList(url, map, parseTag, clazz,this);
    }

    /**
     * This sends the same request as onRefresh. The difference appears only in how queryType
     * steers the callbacks.
     */
    @Override
    public void onLoadMore(Map<String, String> map) {
        this.mModel.getDetailList(url, map, parseTag, clazz,this);
    }

    /**
     * Pending model callbacks still arrive after this call, but every handler skips its view work
     * once mView is null.
     */
    @Override
    public void onDestory() {
        if (mView!=null){
            mView = null;
        }
    }

    @Override
    public void stop() {
        if (mView != null) {
            mView.stop();
        }
    }

    /**
     * Pull-refresh is turned back on first. With queryType 1 the view receives null items and the
     * current date before the new page, so a refresh starts from an empty list.
     */
    @Override
    public void onSuccess(ResultInfo result) {
        if (mView!=null){
            mView.setPullRefreshEnable(true);
            List nodeItems = (List) result.getData().get(parseTag);
            if (this.queryType == 1) {
                mView.setItems(null);
                Date refreshDate = DateUtils.getCurDate();
                mView.setRefreshTime(refreshDate);
            }
            mView.setItems(nodeItems);
            mView.showOnSuccess();
            // A page with fewer than 15 items is treated as the last one. For example, 12 rows
            // turns pull-to-load off, while 15 or more keeps it on. This threshold assumes pages
            // of 15.
            if (nodeItems.size()<15){
                mView.setPullLoadEnable(false);
            } else {
                mView.setPullLoadEnable(true);
            }
            mView.dataNotify();
            mView.hidePd();
            LogUtil.i(TAG,"onSuccess");
        }
    }

    /**
     * The reply had no data map. A load-more (queryType 2) stops further loading and shows a
     * load-failure toast. A first load (refreshTimes 0) shows the data-exception state. A later
     * refresh only shows a toast.
     */
    @Override
    public void onNoData() {
        if (mView!=null) {
            if (this.queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("数据加载失败");
            }else if(getRefreshTimes() == 0) {
                mView.showDataException();
            }else {
                mView.showToast("数据加载失败");
            }
            mView.hidePd();
            LogUtil.i(TAG,"onNoData");
        }

    }

    /**
     * This uses the same three-way split as onNoData, but for an empty or missing list. A
     * load-more reports that there is no more data, a first load shows the data-exception state,
     * and a later refresh shows a refresh-failure toast.
     */
    @Override
    public void onEmptyData() {
        if (mView!=null) {
    if (this.queryType == 2) {
        mView.setPullLoadEnable(false);
        mView.showToast("没有更多数据");
    }else if(getRefreshTimes() == 0) {
        mView.showDataException();
    }else {
        mView.showToast("刷新失败");
    }
            mView.hidePd();
            LogUtil.i(TAG,"onEmptyData");
        }
    }

    /**
     * A failed login or success check is handled like a network error. showNetEeception is used
     * only on a first load.
     */
    @Override
    public void onFail(ResultInfo result) {
        if (mView!=null) {
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else if (getRefreshTimes() == 0) {
                mView.showNetEeception();
            } else  {
                mView.showToast("网络异常，请检查网络");
            }
            mView.hidePd();
            LogUtil.i(TAG,"onFail");
        }
    }

    /**
     * The branches are the same as in onFail, and the error string is not passed to the view.
     */
    @Override
    public void onRequestError(String runException) {
        if (mView!=null) {
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else if (getRefreshTimes() == 0) {
                mView.showNetEeception();
            } else  {
                mView.showToast("网络异常，请检查网络");
            }
            mView.hidePd();
            LogUtil.i(TAG,"onRequestError");
        }
    }

    @Override
    public void onReLogin() {
        if (mView!=null){
            mView.reLogin();
        }
    }
}
