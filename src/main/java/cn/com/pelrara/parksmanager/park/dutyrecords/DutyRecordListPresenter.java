/*
 * Presenter contract for the duty record list: first load, pull to refresh and load-more, each
 * with request params, then onDestory.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import java.util.Map;

public interface DutyRecordListPresenter {

    void getRecordsList(String url, Map<String, String> params, String parseTag, Class clazz);

    void onRefresh(Map<String, String> params);

    void onLoadMore(Map<String, String> params);

    void onDestory();
}
