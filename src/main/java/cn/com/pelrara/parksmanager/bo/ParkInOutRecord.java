/*
 * Describes one vehicle pass together with its bill: ids, plate, business type, device type and
 * name, operator, user and group, start, end and record times, amounts due, paid and unpaid,
 * release reason, two space counts, exception flags and three image references. The amounts are
 * doubles that are stored as received, and nothing here computes one from another, so should, paid
 * and unPaid need not add up. The image references are the only fields with setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车辆进出记录
 *
 */
public class ParkInOutRecord implements Serializable {

    private static final long serialVersionUID = 749482529152857292L;
    private int recordID;
    private int billID;
    private String plate;
    private String carBusinessType;
    /**
     * Spelled devicetype, unlike deviceType in the other classes, and its getter is getDevicetype;
     * the values match the comment's 0 for entry and 1 for exit.
     */
    private int devicetype; // 0 入口, 1 出口
    private String deviceName;
    private int operatorID;
    private String operatorName;
    private String userName;
    private int userGroupID;
    private String userGroupName;
    private String startTime;
    private String endTime;
    /**
     * The record time is a separate string from the start and end times; none of the three is
     * parsed here.
     */
    private String recordTime;
    private double should;
    private double paid;
    /**
     * The unpaid amount is its own stored field, not computed as should minus paid.
     */
    private double unPaid;
    private String reMark; // 放行原因
    /**
     * Both counts are plain ints with no meaning or range given in this class.
     */
    private int rentCount;
    private int stockCount;
    /**
     * A raw int with no flag values defined here.
     */
    private int flags; // 异常标记
    private String fullImage; // 场景图片
    private String specialImage; // 特写图片
    private String plateImage; // 车牌图片

    public int getRecordID() {
        return recordID;
    }

    public int getBillID() {
        return billID;
    }

    public String getPlate() {
        return plate;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public String getReMark() {
        return reMark;
    }

    public int getRentCount() {
        return rentCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public int getFlags() {
        return flags;
    }

    public String getFullImage() {
        return fullImage;
    }

    /**
     * Replaces the scene image reference as given; the close-up and plate image setters work the
     * same way.
     */
    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    public void setSpecialImage(String specialImage) {
        this.specialImage = specialImage;
    }

    public String getPlateImage() {
        return plateImage;
    }

    public void setPlateImage(String plateImage) {
        this.plateImage = plateImage;
    }
}
