/*
 * Presenter contract that starts the plate review permission check with the given params.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import java.util.Map;

public interface PlateModifyConfirmCountPresenter {

    void confirmCount(Map<String, String> params);
}
