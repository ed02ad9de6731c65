/*
 * Presenter between the list view and RoadSideDutyRecordDetailsModelImpl; it registers itself as
 * the model's BaseListListener, so model callbacks land here and become view calls. getDetailList
 * must come first: it stores the url, parseTag and clazz that onRefresh and onLoadMore reuse with
 * new query parameters. Two caller-set fields choose how outcomes are shown. A queryType of 2 is
 * handled as load-more and any other value as a refresh. A refreshTimes of 0 shows a full-screen
 * exception state instead of a toast. After onDestory every callback does nothing, because mView
 * is null.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

class RoadSideDutyRecordDetailsPresenterImpl implements RoadSideDutyRecordDetailsPresenter, BaseListListener {
    private static final String TAG = "DutyRecordDetails";
    private RoadSideDutyRecordDetailsView mView;
    private RoadSideDutyRecordDetailsModel mModel;
    /**
     * On success, 1 clears the old items and stamps the refresh time. On any failure, 2 disables
     * pull-to-load and shows a toast.
     */
    public int queryType;
    /**
     * Zero selects the full-screen exception views in the failure callbacks; any other value
     * selects a toast.
     */
    private int refreshTimes;
    private String parseTag;
    private String url;
    private Class clazz;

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

    public RoadSideDutyRecordDetailsPresenterImpl(RoadSideDutyRecordDetailsView roadSideDutyRecordDetailsView) {
        this.mView = roadSideDutyRecordDetailsView;
        // The model is created here rather than passed in, so this presenter always uses the
        // HTTP-backed implementation.
        this.mModel = new RoadSideDutyRecordDetailsModelImpl();
    }

    @Override
    public void getDetailList(String url, Map<String, String> map, String schedule, Class clazz) {
        setUrl(url);
        setClazz(clazz);
        // The schedule argument becomes the parse key that later refresh and load-more calls
        // reuse.
        setParseTag(schedule);
        if (mView != null) {
            mView.showPd();
        }
        mModel.getDetailList(url, map, schedule, clazz, this);
    }

    @Override
    public void onRefresh(Map<String, String> map) {
        // Uses the url, parseTag and clazz stored by the last getDetailList; before that call they
        // are still null.
        mModel.getDetailList(url, map, parseTag, clazz, this);
    }

    @Override
    public void onLoadMore(Map<String, String> map) {
        mModel.getDetailList(url, map, parseTag, clazz, this);
    }

    @Override
    public void onDestory() {
        if (mView != null) {
            // Dropping the view turns every later model callback into a no-op, since each one
            // checks mView first.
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
        if (mView != null) {
            mView.setPullRefreshEnable(true);
            // The model calls onSuccess only when this list exists and is non-empty.
            List list = (List) resultInfo.getData().get(parseTag);
            if (queryType == 1) {
                // For a refresh, the view's items are reset with null before the new list is set.
                mView.setItems(null);
                Date date = DateUtils.getCurDate();
                mView.setRefreshTime(date);
            }
            mView.setItems(list);
            mView.showOnSuccess();
            // A short reply ends paging. For example, 12 items disable pull-to-load, while 15 or
            // more keep it enabled.
            if (list.size() < 15) {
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
        if (mView != null) {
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
        if (mView != null) {

            // Empty data on a load-more means there are no further pages, so pull-to-load is
            // switched off.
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
    public void onFail(ResultInfo resultInfo) {
        if (mView != null) {
            // onRequestError below applies the same branching, so a parsed failure and a transport
            // error look alike to the user.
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
    public void onRequestError(String error) {
        if (mView != null) {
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
        if (mView != null) {
            // No hidePd or stop here; the model calls only onReLogin on this path.
            mView.reLogin();
        }
    }

}
