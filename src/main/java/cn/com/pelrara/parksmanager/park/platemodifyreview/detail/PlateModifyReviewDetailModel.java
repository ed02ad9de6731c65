/*
 * Loads one plate review log selected by the params and reports it through BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public interface PlateModifyReviewDetailModel {

	void getConfirmPlateLogByLogID(Map<String, String> params, BaseNetListener baseNetListener);
}
