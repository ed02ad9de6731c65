/*
 * View contract driven by the plate-change list presenter. On top of DutyRecordView, it adds list
 * filling, refresh and load-more switches, exception screens, and the query state the presenter
 * reads to choose its reaction.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

/**
 * 车牌变化记录，界面接口
 */

public interface PlateModifyReviewListView extends DutyRecordView {
    void stop();

    void dataNotify();

    void showDataException();

    void showNetException();

    int getParkID();

    /**
     * The presenter treats 1 as pull-to-refresh and 2 as load-more.
     */
    int getQueryType();

    /**
     * The presenter treats 0 as the first load, which gets a full-screen exception instead of a
     * toast.
     */
    int getRefreshTimes();

    /**
     * 给List赋值
     *
     * @param confirmPlateLogs
     */
    void setItems(List<ConfirmPlateLog> confirmPlateLogs);

    void showOnSuccess();

    /**
     * 设置刷新时间
     *
     * @param date
     */
    void setRefreshTime(Date date);

    /**
     * 设置是否能刷新
     *
     * @param enable
     */
    void setPullRefreshEnable(boolean enable);

    /**
     * 设置是否能加载更多
     *
     * @param enable
     */
    void setPullLoadEnable(boolean enable);
}
