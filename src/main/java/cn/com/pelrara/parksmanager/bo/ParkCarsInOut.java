/*
 * Car flow for one entry or exit device: the device id, name and type, plus a list of StatListItem
 * statistics.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 出入口车流统计
 *
 */
public class ParkCarsInOut implements Serializable {

    private static final long serialVersionUID = -4053905846805269462L;
    private int deviceID;
    private String deviceName;
    private int deviceType; // 0 入口, 1 出口
    private List<StatListItem> statList;

    public int getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the stored list itself, so changes by the caller show in this object. The list is
     * null unless it has been filled.
     */
    public List<StatListItem> getStatList() {
        return statList;
    }
}
