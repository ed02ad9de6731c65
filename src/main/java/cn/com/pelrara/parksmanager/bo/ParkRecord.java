/*
 * Minimal parking record with a record id, a park id and the reason text for a manual barrier
 * raise, read through getters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 停车记录
 *
 */
public class ParkRecord implements Serializable {

    private static final long serialVersionUID = -4411110354591131516L;
    private int recordID;
    private int parkID;
    private String manualUpRemark; // 手工抬杆原因

    public int getRecordID() {
        return recordID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getManualUpRemark() {
        return manualUpRemark;
    }
}
