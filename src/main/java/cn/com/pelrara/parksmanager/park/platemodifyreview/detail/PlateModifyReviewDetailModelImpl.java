/*
 * Fetches one plate confirmation log by its id with a GET to the server's confirmplatelogbyid path
 * and sorts the reply into BaseNetListener callbacks. A successful result with data goes to
 * onSuccess, a successful result without data goes to onEmptyData, and any other result goes to
 * onFail. Transport errors go to onRequestError, and a re-login signal goes to onReLogin.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

public class PlateModifyReviewDetailModelImpl implements
		PlateModifyReviewDetailModel {
	private static final String TAG = "PlateModifyReviewDetailModelImpl";
	@Override
	public void getConfirmPlateLogByLogID(Map<String, String> params,
			final BaseNetListener baseNetListener) {
		NetUtil.NetListener listener = new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				String url = "/app/park/log/confirmplatelogbyid";
				// Parses the body as a result wrapping a ConfirmPlateLog, with the request path
				// passed in alongside the response.
				ResultInfo info = JsonParse.parseJson(response,
						url, JsonParse.type(ConfirmPlateLog.class));
				if (info.isSuccess()) {
					if (info.getData() != null) {
						baseNetListener.onSuccess(info);
					} else {
						baseNetListener.onEmptyData();
					}
				} else {
					baseNetListener.onFail(info);
				}
			}
		};
		NetUtil.NetListenerError errorListener = new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				baseNetListener.onRequestError(error);
			}
			@Override
			public void onReLogin() {
				baseNetListener.onReLogin();
			}
		};
		// The full address is the configured server URL plus the same path that is handed to the
		// parser.
		String url = SysConfig.getServerURL() +"/app/park/log/confirmplatelogbyid";
		NetUtil.requestGet(url, params, listener, errorListener);
	}
}
