package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

public interface PlateModifyReviewDetailView extends DutyRecordView {

	/**
	 * null when the log could not be loaded.
	 */
	void setData(ConfirmPlateLog confirmLog);
}
