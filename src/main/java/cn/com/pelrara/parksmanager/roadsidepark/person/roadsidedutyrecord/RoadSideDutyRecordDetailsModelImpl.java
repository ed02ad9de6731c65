/*
 * Fetches a list with an HTTP GET through NetUtil, parses the JSON reply into a List of the given
 * element class stored under parseTag, and routes the outcome to a listener. getDetailList reports
 * each case through its own BaseListListener callback: success, empty, no data, failure, request
 * error or re-login. It calls stop after every parsed reply or request error, but not on re-login.
 * getDetailInfo folds every case that is not a non-empty list into a single onFail on
 * OnsuccessOrFailListener.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordDetailsModelImpl implements RoadSideDutyRecordDetailsModel {
    private static final String TAG = "DutyRecordDetailsModel";


    @Override
    public void getDetailList(String url, Map<String, String> map, final String parseTag, final Class clazz, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonStr) throws ParseException {
                // JsonParse.type(List.class, clazz) builds the generic type, so the entry under
                // parseTag is read back as a List whose elements are of clazz.
                ResultInfo resultInfo = JsonParse.parseJson(jsonStr, parseTag, JsonParse.type(List.class, clazz));
                // Both flags must hold. If either is false, the listener's onFail receives the
                // whole ResultInfo so it can inspect it.
                if (resultInfo.isLogin() && resultInfo.isSuccess()) {
                    // The three outcomes differ. A null data map goes to onNoData. A missing entry
                    // or an empty list goes to onEmptyData. Only a non-empty list reaches
                    // onSuccess.
                    if (resultInfo.getData() != null) {
                        if (resultInfo.getData().get(parseTag) != null) {
                            List list = (List) resultInfo.getData().get(parseTag);
                            Log.e(TAG, "onResponse: " + list.size());
                            if (list.size() != 0) {
                                baseListListener.onSuccess(resultInfo);
                            } else {
                                baseListListener.onEmptyData();
                            }
                        } else {
                            baseListListener.onEmptyData();
                        }
                    } else {
                        baseListListener.onNoData();
                    }
                } else {
                    baseListListener.onFail(resultInfo);
                }
                // This runs after every branch above, so the listener can end its refresh or
                // load-more indicator whatever the outcome.
                baseListListener.stop();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                baseListListener.onRequestError(error);
                baseListListener.stop();
            }

            @Override
            public void onReLogin() {
                baseListListener.onReLogin();
            }
        });
    }

    @Override
    public void getDetailInfo(String url, Map<String, String> map, final String parseTag, final Class clazz, final OnsuccessOrFailListener onsuccessOrFailListener) {
        NetUtil.requestGet(url, map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonStr) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseJson(jsonStr, parseTag, JsonParse.type(List.class, clazz));
                // One combined guard, so a failed flag, a null data map and a missing entry all
                // end in the same onFail.
                if (resultInfo.isLogin() && resultInfo.isSuccess() && resultInfo.getData() != null && resultInfo.getData().get(parseTag) != null) {
                    List list = (List) resultInfo.getData().get(parseTag);
                    Log.e(TAG, "onResponse: " + list.size());
                    if (list.size() != 0) {
                        // Unlike getDetailList, this hands over the parsed list itself rather than
                        // the ResultInfo.
                        onsuccessOrFailListener.onSuccess(list);
                    } else {
                        onsuccessOrFailListener.onFail();
                    }
                } else {
                    onsuccessOrFailListener.onFail();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                onsuccessOrFailListener.onFail();
            }

            @Override
            public void onReLogin() {

            }
        });
    }
}
