package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

/**
 * Loads one page of duty records; the list under parseTag holds elements of clazz.
 */
public interface DutyRecordListModel {

    void getRecordsList(String url, Map<String, String> params, Class clazz, String parseTag, BaseListListener baseListListener);
}
