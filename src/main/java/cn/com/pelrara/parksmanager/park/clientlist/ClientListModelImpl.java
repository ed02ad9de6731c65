/*
 * Fetches the client option list with a GET request to the clientoptions path under SysConfig's
 * server URL and routes the parsed reply to exactly one BaseListListener callback. The reply is
 * parsed as a list of clazz elements stored under parseTag. onResponse then checks, in order, the
 * login state, success, the data map, the entry under parseTag and the list size. It reports
 * onFail, onNoData, onEmptyData or onSuccess accordingly. Transport errors go to onRequestError.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

class ClientListModelImpl implements ClientListModel {


    private static final String TAG="ClientListModelImpl";
    @Override
    public void getClientList(String url, Map<String, String> params, final Class clazz, final String parseTag, final BaseListListener baseListListener) {


        NetUtil.requestGet(SysConfig.getServerURL()+"/app/park/operator/clientoptions", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) throws ParseException {

                // parseTag must be the key the server puts the list under; the same key is read
                // back below and again by the listener in onSuccess.
                ResultInfo info = JsonParse.parseJson(result, parseTag, JsonParse.type(List.class, clazz));
                // A reply marked not logged in goes to onFail with its ResultInfo, the same
                // callback as an unsuccessful reply.
                if (info.isLogin()) {
                    if (info.isSuccess()) {
                        // A missing data map is reported as onNoData, while a missing entry or a
                        // zero-length list under parseTag is reported as onEmptyData. Callers that
                        // treat these cases differently rely on this split.
                        if (info.getData() != null) {
                            if (info.getData().get(parseTag) != null) {
                                List list = (List) info.getData().get(parseTag);
                                Log.e(TAG,"onResponse: "+list.size());
                                if (list.size() != 0) {
                                    baseListListener.onSuccess(info);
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
                        baseListListener.onFail(info);
                    }

                } else {

                    baseListListener.onFail(info);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String result) {
                baseListListener.onRequestError(result);
            }


            @Override
            public void onReLogin() {

            }
        });
    }
}
