/*
 * Posts the given parameters to the confirm-plate-log count endpoint on the configured server and
 * routes the outcome to the caller's BaseNetListener. A reply that parses as successful goes to
 * onSuccess, and any other parsed reply goes to onFail. Transport errors go to onRequestError, and
 * a re-login signal is forwarded as onReLogin. onEmptyData and onNoData are never called from
 * here.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

/**
 * 复核车牌,权限验证model
 */

public class PlateModifyConfirmCountModelImpl implements PlateModifyConfirmCountModel {


    private static final String TAG = "PlateModifyConfirmCountModelImpl";


    @Override
    public void confirmCount(Map<String, String> params, final BaseNetListener baseNetListener) {
        String url = SysConfig.getServerURL() + "/app/park/log/confirmplatelogcount";
        NetUtil.requestPost(url, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) throws ParseException {
                // The request path also serves as the key JsonParse reads, with the payload typed
                // as Integer. Only isSuccess decides the branch here; the count itself is left to
                // the listener.
                ResultInfo ri = JsonParse.parseJson(response, "/app/park/log/confirmplatelogcount", JsonParse.type(Integer.class));

                if (ri.isSuccess()) {
                    baseNetListener.onSuccess(ri);
                } else {
                    baseNetListener.onFail(ri);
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
