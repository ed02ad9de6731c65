/*
 * Describes one parking charge bill: bill and record ids, plate, business type, operator, amounts
 * due, paid and exceptional, three kinds of reduction, a remark, charge, start and end times, and
 * an exception flag. The amounts are doubles, and the class computes none of them, so it does not
 * ensure that due, paid and reductions agree. The image references are the only fields with
 * setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车场收费账单
 *
 */
public class ParkBill implements Serializable {

    private static final long serialVersionUID = -591782469024494851L;
    private int billID;
    private int recordID;
    private String plate;
    private String carBusinessType;
    private String operatorName;
    /**
     * The amount due and the amount paid are stored separately; this class derives neither one
     * from the other.
     */
    private double should;
    private double pay;
    private double exceptionMoney;
    /**
     * The three reduction amounts are kept apart and never summed here.
     */
    private double freeMoney; // 减免
    private double memberFreeMoney; // 会员优惠
    private double autoFreeMoney; // 自动优惠
    private String remark;
    /**
     * All three times are unparsed strings.
     */
    private String chargeTime;
    private String startTime;
    private String endTime;
    /**
     * A raw int with no flag values defined in this class.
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

    public double getExceptionMoney() {
        return exceptionMoney;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public double getMemberFreeMoney() {
        return memberFreeMoney;
    }

    public double getAutoFreeMoney() {
        return autoFreeMoney;
    }

    public String getRemark() {
        return remark;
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
