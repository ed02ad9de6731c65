/*
 * Fetches one page of list records with an HTTP GET and turns the outcome into one callback on the
 * listener. The response is parsed with parseTag as the key and a List of clazz as the type. A
 * response that is not logged in or not successful goes to onFail, missing data goes to onNoData,
 * and a missing or empty list under parseTag goes to onEmptyData. Anything else goes to onSuccess.
 * Network errors and re-login requests are only forwarded, without a stop call.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListModel;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

class RoadSideDutyRecordListModelImpl implements DutyRecordListModel {
	private static final String TAG = "DutyRecordListModelImpl";

	@Override
	public void getRecordsList(String url, final Map<String, String> params,
			final Class clazz, final String parseTag, final BaseListListener baseListListener) {
		NetUtil.requestGet(url,params, new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				ResultInfo resultInfo = null;
				LogUtil.e(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				// Every request parameter is logged at error level on each response.
				for (String key : params.keySet()) {
					Log.e(TAG, key+":"+params.get(key));
				}
				LogUtil.e(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				resultInfo = JsonParse.parseJson(response, parseTag, JsonParse.type(List.class, clazz));
				if (resultInfo.isLogin() && resultInfo.isSuccess()) {
					if (null != resultInfo.getData()) {
						if (null != resultInfo.getData().get(parseTag)) {
							List list = (List) resultInfo.getData().get(parseTag);
							Log.e(TAG, "onResponse: "+list.size());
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
				// Called after each of the four outcomes of a parsed response, so the listener can
				// end its loading state.
				baseListListener.stop();
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String msg) {
				baseListListener.onRequestError(msg);
			}

			@Override
			public void onReLogin() {
				baseListListener.onReLogin();
			}
		});
	}
}
