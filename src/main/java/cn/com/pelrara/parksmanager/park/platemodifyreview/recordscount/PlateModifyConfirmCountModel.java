/*
 * Sends the given params for the plate review permission check and reports the outcome through
 * BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

/**
 * 复核车牌,权限验证model
 */
public interface PlateModifyConfirmCountModel {

    void confirmCount(Map<String, String> params, BaseNetListener baseNetListener);
}
