/*
 * Model contract for one duty record's details: getDetailList pages a list through
 * BaseListListener, while getDetailInfo loads a single record through BaseNetListener, which has
 * no stop callback.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public interface DutyRecordDetailsModel {

    void getDetailList(String url, Map<String, String> params, String parseTag, Class clazz, BaseListListener baseListListener);

    void getDetailInfo(String url, Map<String, String> params, String parseTag, Class clazz, BaseNetListener baseNetListener);
}
