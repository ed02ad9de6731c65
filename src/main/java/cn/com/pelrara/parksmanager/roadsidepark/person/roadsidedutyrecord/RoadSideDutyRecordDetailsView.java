/*
 * Declares the screen calls for the roadside duty-record details list, adding to DutyRecordView
 * calls that fill the list, signal data changes, toggle pull-refresh and load-more, and report
 * data or network failures and success.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

/**
 * 路边停车场值班记录明细，界面接口
 */
public interface RoadSideDutyRecordDetailsView extends DutyRecordView {

    /**
     * null clears the list.
     */
    void setItems(List<RoadSideDutyRecordItem> items);

    void dataNotify();

    void stop();

    void setPullRefreshEnable(boolean enable);

    void setRefreshTime(Date date);

    void setPullLoadEnable(boolean enable);

    void showDataException();

    void showNetEeception();

    void showOnSuccess();
}
