/*
 * Drives the plate-change record list. getConfirmPlateLogs passes the request parameters to the
 * model made in the constructor and turns each listener callback into view updates. Query type 1
 * means pull-to-refresh and 2 means load-more. When a result is not empty, getRecordPic sends one
 * picture request for each returned log. Each reply writes image fields onto that same log object
 * and calls dataNotify again, so pictures can appear after the list is already shown. Failure
 * callbacks choose between a full-screen exception state and a toast, based on the query type and
 * the view's refresh count.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 车牌变化记录，业务控制层
 */

public class PlateModifyReviewListPresenterImpl implements PlateModifyReviewListPresenter {
    private PlateModifyReviewListView mView;
    private PlateModifyReviewListModel mModel;

    private static final String TAG = "PlateModifyReviewListPresenterImpl";

    public PlateModifyReviewListPresenterImpl(PlateModifyReviewListView view) {
        this.mView = view;
        this.mModel = new PlateModifyReviewListModelImpl();
    }

    @Override
    public void getConfirmPlateLogs(Map<String, String> params) {
        // The listener's stop() only forwards to the view. Every callback except onReLogin calls
        // it before reporting.
        mModel.getConfirmPlateLogs(params, new BaseListListener() {
            @Override
            public void stop() {
                if (mView != null) {
                    mView.stop();
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.setPullRefreshEnable(true);
                    // This calls the listener's own stop(), which reaches mView.stop().
                    stop();
                    List<ConfirmPlateLog> results;
                    // The list is read from the result data under a key equal to the request path.
                    // The unchecked cast relies on the model having stored a List<ConfirmPlateLog>
                    // there. A null list is handled by the checks below.
                    results = (List<ConfirmPlateLog>) resultInfo.getData().get("/app/park/log/confirmplatelog");
                    // 1 为下拉刷新
                    if (mView.getQueryType() == 1) {
                        // On a refresh, the items are set to null and the refresh time is stamped
                        // before the new results are passed in.
                        mView.setItems(null);
                        Date refreshTime = DateUtils.getCurDate();
                        mView.setRefreshTime(refreshTime);
                    }
                    mView.setItems(results);
                    // getRecordPic iterates its list with no null check, so it is only called for
                    // a non-empty list.
                    if (results != null && results.size() > 0) {
                        getRecordPic(mView.getParkID(), results); //获取相应的图片
                    }
                    mView.showOnSuccess();

                    // 不足一页（15 条）时不能再加载更多
                    if (results == null || results.size() < 15) {
                        mView.setPullLoadEnable(false);
                    } else {
                        mView.setPullLoadEnable(true);
                    }
                    // Notify runs only after the items and both pull flags are set. The progress
                    // dialog is hidden last.
                    mView.dataNotify();
                    mView.hidePd();
                }
            }

            // Like onEmptyData, onFail and onRequestError, this path calls stop() before
            // reporting.
            @Override
            public void onNoData() {
                // For load-more, further loading is disabled and a toast is shown. For a refresh,
                // a refresh count of 0 shows the full data-exception view, and any later refresh
                // only shows a toast.
                if (mView != null) {
                    stop();
                    // 2 为加载更多
                    if (mView.getQueryType() == 2) {
                        mView.setPullLoadEnable(false);
                        mView.showToast("数据加载失败");
                    } else {
                        if (mView.getRefreshTimes() == 0) {
                            mView.showDataException();
                        } else {
                            mView.showToast("数据加载失败");
                        }
                    }
                    mView.hidePd();
                }
            }

            // This follows the onNoData branches, with a "no more data" toast for load-more and a
            // "refresh failed" toast for later refreshes.
            @Override
            public void onEmptyData() {
                if (mView != null) {
                    stop();
                    if (mView.getQueryType() == 2) {
                        mView.setPullLoadEnable(false);
                        mView.showToast("没有更多数据");
                    } else {
                        if (mView.getRefreshTimes() == 0) {
                            mView.showDataException();
                        } else {
                            mView.showToast("刷新失败");
                        }
                    }
                    mView.hidePd();
                    LogUtil.i(TAG, "onEmptyData");
                }
            }

            // A server-reported failure is shown as a network problem: the net-exception view on
            // the first load, otherwise a toast. The branches match onRequestError; only the log
            // tag differs.
            @Override
            public void onFail(ResultInfo resultInfo) {
                if (mView != null) {
                    stop();
                    if (mView.getQueryType() == 2) {
                        mView.setPullLoadEnable(false);
                        mView.showToast("网络异常，请检查网络");
                    } else {
                        if (mView.getRefreshTimes() == 0) {
                            mView.showNetException();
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
                    stop();
                    if (mView.getQueryType() == 2) {
                        mView.setPullLoadEnable(false);
                        mView.showToast("网络异常，请检查网络");
                    } else {
                        if (mView.getRefreshTimes() == 0) {
                            mView.showNetException();
                        } else {
                            mView.showToast("网络异常，请检查网络");
                        }
                    }
                    mView.hidePd();
                    LogUtil.i(TAG, "onRequestError");
                }
            }

            // Unlike the other callbacks, this one neither stops the pull state nor hides the
            // progress dialog. It only hands control to the view's re-login.
            @Override
            public void onReLogin() {
                if (mView != null) {
                    mView.reLogin();
                }
            }
        });
    }


    /**
     * 获取相应的图片url
     *
     * @param parkID
     * @param confirmPlateLogs
     */
    @Override
    public void getRecordPic(int parkID, List<ConfirmPlateLog> confirmPlateLogs) {
        // All requests are sent in the loop without waiting for replies. Each callback captures
        // its own final item, so a reply updates the right log whatever order replies come in.
        for (int i = 0; i < confirmPlateLogs.size(); i++) {
            final ConfirmPlateLog item = confirmPlateLogs.get(i);
            NetUtil.requestGetPics(parkID, confirmPlateLogs.get(i).getRecordID(), new NetUtil.NetListener() {

                @Override
                public void onResponse(String response) throws ParseException {
                    // An unparseable reply is dropped. The empty error listener below also ignores
                    // failures and re-login, so that log simply keeps no images and no message is
                    // shown.
                    ResultInfo ri = JsonParse.parseRecordPicList(response);
                    if (ri == null) {
                        return;
                    }
                    if (ri.isSuccess()) {
                        List<RecordPic> recordPics;
                        recordPics = (List<RecordPic>) ri.getData().get("recordPics");
                        if (recordPics != null && recordPics.size() > 0) {
                            // Only the first RecordPic is used. Each of its three image values
                            // goes through StringUtil.getFirstImage before it is stored on the
                            // log.
                            item.setFullImage(StringUtil.getFirstImage(recordPics.get(0).getFullImage()));
                            item.setSpecialImage(StringUtil.getFirstImage(recordPics.get(0).getSpecialImage()));
                            item.setPlateImage(StringUtil.getFirstImage(recordPics.get(0).getPlateImage()));
                            // Each successful reply triggers its own notify, so a page of 15 logs
                            // can cause up to 15 extra notifies.
                            mView.dataNotify();
                        }
                    }
                }
            }, new NetUtil.NetListenerError() {

                @Override
                public void onErrorResponse(String error) {

                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

}
