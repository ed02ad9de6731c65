/*
 * Fetches duty-record data with NetUtil GET requests and turns each parsed reply into exactly one
 * callback on the listener the caller passes in. getDetailList reads the payload under parseTag as
 * a List of clazz and separates four outcomes: a non-empty list, an empty or missing list, no data
 * map at all, and a failed login or success check. getDetailInfo reads a single clazz object under
 * parseTag instead.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class DutyRecordDetailsModelImpl implements DutyRecordDetailsModel {
    private final static String TAG = "DutyRecordDetailsModel";
    @Override
    public void getDetailList(String url, Map<String, String> params, final String parseTag, final Class clazz, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                // The type argument asks JsonParse to read the value under parseTag as a List of
                // clazz, while getDetailInfo passes clazz alone.
                ResultInfo result = JsonParse.parseJson(response, parseTag, JsonParse.type(List.class, clazz));
                // The branch order fixes which callback the presenter gets. A failed login or
                // success check goes to onFail, a missing data map goes to onNoData, and a missing
                // key or a zero-size list goes to onEmptyData. For example, a reply whose list
                // holds 0 items ends in onEmptyData, not onSuccess.
                if(result.isLogin() && result.isSuccess()) {
                    if (result.getData() != null){
                        if (result.getData().get(parseTag)!=null) {
                            List dutyRecordList = (List)result.getData().get(parseTag);
                            Log.e(TAG, "onResponse: "+dutyRecordList.size() );
                            if (dutyRecordList.size() != 0){
                                baseListListener.onSuccess(result);
                            }else {
                                baseListListener.onEmptyData();
                            }
                        } else {
                            baseListListener.onEmptyData();
                        }
                    } else {
                        baseListListener.onNoData();
                    }
                } else {
                    baseListListener.onFail(result);
                }
                // stop() runs after whichever branch fired, so the listener is told the request
                // ended on every parsed reply. On a request error it runs after onRequestError,
                // but the onReLogin path never reaches it.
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
    public void getDetailInfo(String url, Map<String, String> params, final String parseTag, final Class clazz, final BaseNetListener baseNetListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                ResultInfo result = JsonParse.parseJson(response, parseTag, clazz);
                // A reply that fails any of these checks gets no callback, so the listener hears
                // nothing. The cast below expects the parsed value to be a DutyRecord, whatever
                // clazz was passed.
                if(result.isLogin() && result.isSuccess() && result.getData() != null && result.getData().get(parseTag)!=null) {
                    if ((DutyRecord)result.getData().get(parseTag)!=null) {
                        baseNetListener.onSuccess(result);
                    } else {
                        baseNetListener.onFail(result);
                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                baseNetListener.onRequestError(error);
            }

            @Override
            public void onReLogin() {
                baseNetListener.onReLogin();
            }
        });
    }
}
