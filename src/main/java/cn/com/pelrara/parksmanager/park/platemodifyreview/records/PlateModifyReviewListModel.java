/*
 * Loads plate review logs for the given params and reports them through a BaseListListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface PlateModifyReviewListModel {

	void getConfirmPlateLogs(Map<String, String> params, BaseListListener baseListListener);
}
