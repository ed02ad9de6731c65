/*
 * Like DutyRecordDetailsModel, except that getDetailInfo reports through OnsuccessOrFailListener
 * instead of BaseNetListener: onSuccess gets a list and onFail carries no error detail.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface RoadSideDutyRecordDetailsModel {

    void getDetailList(String url, Map<String, String> map, String parseTag, Class clazz, BaseListListener baseListListener);

    void getDetailInfo(String url, Map<String, String> map, String parseTag, Class clazz, OnsuccessOrFailListener onsuccessOrFailListener);
}
