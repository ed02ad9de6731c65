/*
 * Holds one row of expired-user detail: user id, name, building, room, phone, the largest number
 * of days expired and the expired parking space.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 过期用户明细
 *
 */
public class KeyAttentionExpiredDetailsItem implements Serializable {

    private static final long serialVersionUID = 156160018289834356L;
    private int userID;
    private String userName;
    private String building;
    private String roomNum;
    private String phone;
    /**
     * A plain int with no range enforced here.
     */
    private int maxExpireDays; // 最大过期天数
    /**
     * Kept as one string, so several spaces, if present, share this single value.
     */
    private String expireParkingSpace; // 过期车位

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getBuilding() {
        return building;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getPhone() {
        return phone;
    }

    public int getMaxExpireDays() {
        return maxExpireDays;
    }

    public String getExpireParkingSpace() {
        return expireParkingSpace;
    }
}
