/*
 * Describes one temporary-vehicle charge bill: ids, plate, business type, operator, amounts due
 * and paid, charge, start and end times, two space counts, exception flags and three image
 * references. The amounts are doubles, and nothing here derives one from another. The image
 * references are the only fields with setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 临时车收费
 *
 */
public class ParkTempBill implements Serializable {

    private static final long serialVersionUID = -4290883552867764663L;
    private int billID;
    private int recordID;
    private String plate;
    private String carBusinessType;
    private String operatorName;
    private double should;
    private double pay;
    /**
     * All three times are unparsed strings.
     */
    private String chargeTime;
    private String startTime;
    private String endTime;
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

    public int getBillID() {
        return billID;
    }

    public int getRecordID() {
        return recordID;
    }

    public String getPlate() {
        return plate;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public double getShould() {
        return should;
    }

    public double getPay() {
        return pay;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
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
