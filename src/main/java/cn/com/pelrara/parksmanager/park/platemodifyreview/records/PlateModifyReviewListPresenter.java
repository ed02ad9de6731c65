/*
 * Presenter operations for the review list screen: load the logs for the given request parameters,
 * and fetch a record picture by index.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;

import java.util.List;
import java.util.Map;

public interface PlateModifyReviewListPresenter {

	// 获取审核列表
	void getConfirmPlateLogs(Map<String, String> params);

	// 获取记录图片
	void getRecordPic(int index, List<ConfirmPlateLog> data);

}
