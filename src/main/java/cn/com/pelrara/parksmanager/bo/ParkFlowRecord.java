/*
 * One vehicle entry or exit event: record id, park, plate, user and group, device type and name,
 * and the Date it was recorded.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Function: 车辆进出流水
 *
 */
public class ParkFlowRecord implements Serializable {

    private static final long serialVersionUID = -1296713223219570675L;
    private int recordID;
    private int parkID;
    private String parkName;
    private String plate;
    private String userName;
    private String userGroupName;
    private int deviceType; // 0 入口, 1 出口
    private String deviceName;
    private Date recordTime;

    public int getRecordID() {
        return recordID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPlate() {
        return plate;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this record.
     */
    public Date getRecordTime() {
        return recordTime;
    }
}
