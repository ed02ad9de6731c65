/*
 * Describes one pass of a period-pass vehicle through a gate. It holds the plate and business
 * type, the device and operator, start, end and charge times, and the amounts. It also holds
 * counts of rented spaces and cars on site, a flag value and three image locations. Every field is
 * read-only except the three images, which have setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 包期用户通行记录
 *
 */
public class FixedUserPassRecord implements Serializable {

    private static final long serialVersionUID = -4550336923211468106L;
    private int recordID;
    private int billID;
    private String plate;
    private String carBusinessType;
    private int deviceType; // 0 入口, 1 出口
    /**
     * The name keeps its lower-case n, so the getter is getDevicename.
     */
    private String devicename;
    private String operatorName;
    /**
     * The three times are held as strings and are not parsed here.
     */
    private String startTime;
    private String endTime;
    private String chargeTime;
    private double should;
    private double pay;
    private int rentCount; // 租用车位数
    private int stockCount; // 在场车辆数
    /**
     * A bare int; this class defines no meanings for its values or bits.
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

    public int getDeviceType() {
        return deviceType;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public double getShould() {
        return should;
    }

    public double getPay() {
        return pay;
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
     * The three image setters take any string, null included, without checking it.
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
