/*
 * Drives the plate confirmation screen by showing a progress dialog, sending the request map
 * through PlateModifyConfirmModelImpl and turning each callback into a view call. The success,
 * fail, request-error and re-login callbacks each hide the dialog first. The view then gets either
 * the parsed ConfirmPlateLog or an error text, and mView is null-checked before each use.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public class PlateModifyConfirmPresenterImpl implements PlateModifyConfirmPresenter {
	private PlateModifyConfirmView mView;
	private PlateModifyConfirmModel mModel;
	
	public PlateModifyConfirmPresenterImpl(PlateModifyConfirmView view){
		mView = view;
		mModel = new PlateModifyConfirmModelImpl();
	}
	
	@Override
	public void confirm(Map<String, String> map)  {
		if (mView != null) {
			mView.showPd();
		}
		
		mModel.confirm(map, new BaseNetListener() {
			
			@Override
			public void onSuccess(ResultInfo resultInfo) {
				if (mView != null) {
					mView.hidePd();
					
					ConfirmPlateLog confirmPlateLog = null;
					// confirmPlateLog stays null when the result carries no such key, and
					// onCheckSuccess receives null in that case.
					if(resultInfo != null && resultInfo.getData().containsKey("confirmPlateLog")) {
						confirmPlateLog = (ConfirmPlateLog) resultInfo.getData().get("confirmPlateLog");
					}
					
					mView.onCheckSuccess(confirmPlateLog);
				}
			}
			
			@Override
			public void onRequestError(String errorDesc) {
				if (mView != null) {
					mView.hidePd();
					mView.onCheckFailed(errorDesc);
				}
			}
			
			@Override
			public void onNoData() {
				
			}
			
			@Override
			public void onFail(ResultInfo resultInfo) {
				if (mView != null) {
					mView.hidePd();
					mView.onCheckFailed(resultInfo.getMessage());
				}
			}
			
			@Override
			public void onEmptyData() {
			
			}
			
			@Override
			public void onReLogin() {
				if (mView != null) {
					mView.hidePd();
					// An expired session goes through the same failure callback, with a fixed
					// message instead of a separate view method.
					mView.onCheckFailed("登录已过期，请重新登录");
				}
			}
		});
	}
}
