/*
 * Detail screen contract on top of DutyRecordView: showDetailInfo shows the record header, while
 * setItems and dataNotify fill the list of ParkOperatorInfoDetailsItem entries, and the pull
 * controls and refresh time drive that list.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

/**
 * 值班记录明细，界面接口
 */
public interface DutyRecordDetailsView extends DutyRecordView {

    void showDetailInfo(DutyRecord dutyRecord);

    /**
     * null clears the list.
     */
    void setItems(List<ParkOperatorInfoDetailsItem> items);

    void dataNotify();

    void stop();

    void setPullRefreshEnable(boolean enable);

    void setRefreshTime(Date date);

    void setPullLoadEnable(boolean enable);

    /**
     * The same three outcome messages as DutyRecordListView.
     */
    void showDataException();

    void showNetEeception();

    void showOnSuccess();
}
