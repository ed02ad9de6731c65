package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;

public interface PlateModifyConfirmView {

	void showPd();

	void hidePd();

	/**
	 * The log as the server has it after the check, or null.
	 */
	void onCheckSuccess(ConfirmPlateLog log);

	void onCheckFailed(String msg);
}
