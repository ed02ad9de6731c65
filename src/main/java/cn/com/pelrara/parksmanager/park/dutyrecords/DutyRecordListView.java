/*
 * Adds the list screen's callbacks to DutyRecordView: data, network and success messages, the list
 * contents, opening one record's detail, and the pull refresh and load-more controls.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.parksmanager.bo.DutyRecord;

import java.util.Date;
import java.util.List;

/**
 * 值班记录列表，界面接口
 */
public interface DutyRecordListView extends DutyRecordView {

    void gotoDutyDetail(DutyRecord dutyRecord);

    void showDataException();

    void showNetEeception();

    void showOnSuccess();

    /**
     * null clears the list.
     */
    void setItems(List<DutyRecord> items);

    void dataNotify();

    void stop();

    void setPullRefreshEnable(boolean enable);

    void setRefreshTime(Date date);

    void setPullLoadEnable(boolean enable);
}
