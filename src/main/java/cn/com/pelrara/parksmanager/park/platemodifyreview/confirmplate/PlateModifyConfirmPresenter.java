/*
 * Presenter contract that submits a plate review result from the given params.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import java.util.Map;

public interface PlateModifyConfirmPresenter {

	void confirm(Map<String, String> map);
}
