/*
 * Read-only traffic figure for one gate device: its id, its name, whether it is an entrance or an
 * exit, and its car count.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 出入口最近10分钟车流
 *
 */
public class DeviceFlow implements Serializable {

    private static final long serialVersionUID = -4295500321478930739L;
    private int deviceID;
    private String deviceName;
    private int deviceType; // 0 入口, 1 出口
    private int carFlow; // 车流量

    public int getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getCarFlow() {
        return carFlow;
    }
}
