/*
 * Presenter contract for a duty record's details: the header info, its detail list with refresh
 * and load-more, and onDestory.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import java.util.Map;

public interface DutyRecordDetailsPresenter {

    void getDetailList(String url, Map<String, String> map, String parseTag, Class clazz);

    void getDetailInfo(String url, Map<String, String> map, String parseTag, Class clazz);

    void onRefresh(Map<String, String> map);

    void onLoadMore(Map<String, String> map);

    void onDestory();
}
