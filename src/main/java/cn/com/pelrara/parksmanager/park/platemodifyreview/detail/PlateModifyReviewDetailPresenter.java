/*
 * Presenter contract asking for one plate review log by the given params.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import java.util.Map;

public interface PlateModifyReviewDetailPresenter {

	void getConfirmPlateLogByLogID(Map<String, String> params);
}
