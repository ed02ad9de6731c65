/*
 * Requests the plate-change review list from the server with a GET and turns the response into
 * callbacks on the list listener. The JSON is parsed into a ResultInfo whose data map holds a
 * List<ConfirmPlateLog> under the request path. A successful result with a non-empty list goes to
 * onSuccess, and a null or empty list goes to onEmptyData. A missing data map goes to onNoData,
 * and an unsuccessful result goes to onFail. Transport errors and re-login signals from NetUtil
 * pass straight to onRequestError and onReLogin.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class PlateModifyReviewListModelImpl implements PlateModifyReviewListModel {
	private static final String TAG = "PlateModifyReviewListModelImpl";

	/**
	 * 车牌更改审核列表
	 */
	@Override
	public void getConfirmPlateLogs(Map<String, String> params, final BaseListListener baseListListener) {
		String url = SysConfig.getServerURL() + "/app/park/log/confirmplatelog";

		NetUtil.NetListener netListener = new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				// Every raw response is logged at error level before parsing.
				LogUtil.e(TAG, response);
				// The path string is both the key the parser stores data under and the key read
				// back below, so the two must match.
				ResultInfo result = JsonParse.parseJson(response, "/app/park/log/confirmplatelog", JsonParse.type(List.class, ConfirmPlateLog.class));

				if (result.isSuccess()) {
					if (result.getData() != null) {
						List<ConfirmPlateLog> data = (List<ConfirmPlateLog>) result.getData().get("/app/park/log/confirmplatelog");

						if (data != null && data.size() != 0) {
							baseListListener.onSuccess(result);
						}

						else {
							baseListListener.onEmptyData();
						}
					}

					else {
						baseListListener.onNoData();
					}
				}

				else {
					baseListListener.onFail(result);
				}
			}
		};

		NetUtil.NetListenerError netListenerError = new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String errStr) {
				baseListListener.onRequestError(errStr);
			}

			@Override
			public void onReLogin() {
				baseListListener.onReLogin();

			}
		};

		NetUtil.requestGet(url, params, netListener, netListenerError);
	}

}
