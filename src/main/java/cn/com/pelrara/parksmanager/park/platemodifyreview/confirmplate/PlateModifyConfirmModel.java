/*
 * Sends the plate review result as form params and reports the outcome through BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

/**
 * 复核车牌，提交审核结果model
 */
public interface PlateModifyConfirmModel {

	void confirm(Map<String, String> map, BaseNetListener baseNetListener);
}
