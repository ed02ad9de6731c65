/*
 * Fetches one page of records with a GET request and turns each parsed reply into a single
 * listener call. A non-empty list goes to onSuccess, a missing or empty list to onEmptyData, a
 * result with no data map to onNoData, and a result that is not logged in or not successful to
 * onFail. Transport errors and forced re-login pass straight through to the listener.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

class DutyRecordListModelImpl implements DutyRecordListModel{

    private static final String TAG = "DutyRecordListModelImpl";

    @Override
    public void getRecordsList(String url, final Map<String,String> params, final Class clazz,
                               final String parseTag, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonStr) throws ParseException {
                Log.e(TAG,"+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // Logs every request parameter, so params must not be null.
                for (String s : params.keySet()){
                    Log.e(TAG,s+":"+params.get(s));
                }
                Log.e(TAG,"+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // Parses the JSON using parseTag as the key of the list and a List of clazz as its
                // type.
                ResultInfo result = JsonParse.parseJson(jsonStr,parseTag, JsonParse.type(List.class, clazz));
                if (result.isLogin() && result.isSuccess()) {
                    if(result.getData()!=null){
                        if (result.getData().get(parseTag) != null) {
                            List list = (List)result.getData().get(parseTag);
                            Log.e(TAG, "onResponse: "+list.size());
                            if (list.size() != 0){
                                baseListListener.onSuccess(result);
                            }else{
                                baseListListener.onEmptyData();
                            }
                        } else {
                            baseListListener.onEmptyData();
                        }
                    } else {
                        baseListListener.onNoData();
                    }
                }else {
                    baseListListener.onFail(result);
                }
                // stop runs after every parsed response, whichever branch was taken, but the error
                // callbacks below do not call it.
                baseListListener.stop();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                baseListListener.onRequestError(message);
            }

            @Override
            public void onReLogin() {
                baseListListener.onReLogin();
            }
        });
    }
}
