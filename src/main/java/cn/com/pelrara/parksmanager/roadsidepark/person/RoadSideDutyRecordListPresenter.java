/*
 * Presenter contract for the roadside duty record list, like DutyRecordListPresenter: load,
 * refresh, load-more and onDestory.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import java.util.Map;

public interface RoadSideDutyRecordListPresenter {

	void getRecordsList(String url, Map<String, String> params, String parseTag, Class clazz);

	void onRefresh(Map<String, String> params);

	void onLoadMore(Map<String, String> params);

	void onDestory();
}
