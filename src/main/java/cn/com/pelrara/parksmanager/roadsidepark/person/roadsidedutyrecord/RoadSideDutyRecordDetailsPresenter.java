/*
 * Presenter contract for the roadside duty detail list with refresh and load-more; unlike
 * DutyRecordDetailsPresenter it has no getDetailInfo.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import java.util.Map;

public interface RoadSideDutyRecordDetailsPresenter {

    void getDetailList(String url, Map<String, String> map, String parseTag, Class clazz);

    void onRefresh(Map<String, String> map);

    void onLoadMore(Map<String, String> map);

    void onDestory();
}
