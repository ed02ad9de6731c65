/*
 * Serializable in/out statistics for one roadside device: its id, name, direction type and a list
 * of per-period counts held as RoadSideStatListItem elements. Every field can be filled through a
 * setter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 路边停车进出统计
 *
 */
public class RoadSideParkInOut implements Serializable {

    private static final long serialVersionUID = -4429592683987391381L;
    private int deviceID;
    private String deviceName;
    private int deviceType; // 0 进入, 1 离开
    /**
     * statList stays null until setStatList is called; the list is stored as given, so later
     * changes to it show through getStatList.
     */
    private List<RoadSideStatListItem> statList;

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<RoadSideStatListItem> getStatList() {
        return statList;
    }

    public void setStatList(List<RoadSideStatListItem> statList) {
        this.statList = statList;
    }
}
