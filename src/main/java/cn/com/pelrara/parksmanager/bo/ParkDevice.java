/*
 * Describes one park device and its two serial ports: the device status, the IO port name and
 * status, and the display port name and status, tied to a client and a park.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车场设备
 *
 */
public class ParkDevice implements Serializable {

    private static final long serialVersionUID = -3509439390356926495L;
    private int clientID;
    private int parkID;
    private String deviceName;
    /**
     * There are three separate status ints, and none is derived from the others, so the device and
     * each port report independently.
     */
    private int deviceStatus;
    private String ioComName; // IO 串口
    private int iostatus;
    private String displaycomname; // 显示屏串口
    private int displayStatus;

    public int getClientID() {
        return clientID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getIoComName() {
        return ioComName;
    }

    public int getIostatus() {
        return iostatus;
    }

    public String getDisplaycomname() {
        return displaycomname;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }
}
