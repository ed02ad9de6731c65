/*
 * Same callbacks as DutyRecordListView but for RoadSideDutyRecord items. It cannot extend
 * DutyRecordListView, since both setItems methods erase to setItems(List) and would clash.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

/**
 * 路边停车场值班记录列表，界面接口
 */
public interface RoadSideDutyRecordListView extends DutyRecordView {

	void gotoDutyDetail(RoadSideDutyRecord dutyRecord);

	void showDataException();

	void showNetEeception();

	void showOnSuccess();

	/**
	 * null clears the list.
	 */
	void setItems(List<RoadSideDutyRecord> items);

	void dataNotify();

	void stop();

	void setPullRefreshEnable(boolean enable);

	void setRefreshTime(Date date);

	void setPullLoadEnable(boolean enable);
}
