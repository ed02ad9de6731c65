/*
 * Posts a plate-modification log confirmation to the server and routes the outcome to a
 * BaseNetListener. The request map is sent to the configured server address. The response is
 * parsed by JsonParse.parseConfirmLog, and its success flag picks onSuccess or onFail. Re-login
 * and request errors pass straight through to the matching listener methods.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

public class PlateModifyConfirmModelImpl implements PlateModifyConfirmModel {
	
	private static final String TAG = "PlateModifyConfirmCountModelImpl";
	
	@Override
	public void confirm(Map<String, String> map,
			final BaseNetListener baseNetListener) {
		String url = SysConfig.getServerURL() + "/app/park/log/checkoperatorlog";
		NetUtil.requestPost(url, map, new NetUtil.NetListener() {
			
			@Override
			public void onResponse(String response) throws ParseException {
				ResultInfo resultInfo = JsonParse.parseConfirmLog(response);
				// Both branches hand over the same parsed ResultInfo, so the listener reads the
				// message or data from it.
				if(resultInfo.isSuccess()){
					baseNetListener.onSuccess(resultInfo);
				} else {
					baseNetListener.onFail(resultInfo);
				}
			}
		}, new NetUtil.NetListenerError() {
			
			@Override
			public void onReLogin() {
				baseNetListener.onReLogin();
			}
			
			@Override
			public void onErrorResponse(String errorDesc) {
				baseNetListener.onRequestError(errorDesc);
			}
		});
	}
	
}
