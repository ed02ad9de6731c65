/*
 * Serializable holder for one parking bill. It carries the plate and the entry and exit times as
 * strings, the device and operator that recorded the bill, the linked parking and exit record IDs,
 * the amounts as doubles and three image references. Every field is private with a plain getter
 * and setter, and no method computes or checks anything. So amounts such as should, pay, unPaid
 * and the three discount fields keep whatever values callers set, and unset fields stay zero or
 * null.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 账单详情
 *
 */

public class BillDetail implements Serializable {

    /**
     * Fixed stream version ID; changing it makes Java serialization reject instances written under
     * the old value.
     */
    private static final long serialVersionUID = -21664755934794833L;
    /**
     * Kept apart from freeMoney below; nothing in this class adds the automatic and member
     * discounts together or derives one from another.
     */
    private double autoFreeMoney; // 自动优惠
    private double memberFreeMoney; // 会员优惠
    /**
     * Like the other int IDs here, an ID that was never set reads as 0.
     */
    private int recordOutID; // 出场记录ID
    private String billRemark; // 计费备注
    private String parkName; // 停车场名称

    private int billID; // 账单ID
    private String plate; // 车牌
    /**
     * Times are plain Strings, so their format is whatever the caller supplies; nothing parses
     * them or checks that the start comes before the end.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private String reMark; // 备注
    private int deviceID; // 录入设备
    private String deviceName; // 录入设备名称
    private int operatorID; // 操作员ID
    private String operatorName; // 操作员名称
    private int recordID; // 停车记录
    private String clientName; // 客户名称
    private String carBusinessType;
    /**
     * Money is held as binary doubles, so sums can carry rounding error (0.1 + 0.2 is not exactly
     * 0.3); compare amounts with a tolerance rather than ==.
     */
    private double prepaid; // 预收费金额
    private double should; // 应收费金额
    private double pay; // 付款金额
    private double unPaid; // 欠费
    /**
     * Set independently of should, pay and unPaid; no code here keeps these amounts consistent
     * with one another.
     */
    private double freeMoney; // 减免
    /**
     * Image fields hold only strings; this class never loads or validates them.
     */
    private String plateImage; // 车牌图片
    private String fullImage; // 场景图片
    private String specialImage; // 特写图片

    /**
     * The matching setter sits near the end of the class, after setReMark, instead of beside this
     * getter.
     */
    public String getBillRemark() {
        return billRemark;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getRecordOutID() {
        return recordOutID;
    }

    public void setRecordOutID(int recordOutID) {
        this.recordOutID = recordOutID;
    }

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public void setCarBusinessType(String carBusinessType) {
        this.carBusinessType = carBusinessType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public double getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(double prepaid) {
        this.prepaid = prepaid;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public double getAutoFreeMoney() {
        return autoFreeMoney;
    }

    public void setAutoFreeMoney(double autoFreeMoney) {
        this.autoFreeMoney = autoFreeMoney;
    }

    public double getMemberFreeMoney() {
        return memberFreeMoney;
    }

    public void setMemberFreeMoney(double memberFreeMoney) {
        this.memberFreeMoney = memberFreeMoney;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(double unPaid) {
        this.unPaid = unPaid;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getPlateImage() {
        return plateImage;
    }

    public void setPlateImage(String plateImage) {
        this.plateImage = plateImage;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    public void setSpecialImage(String specialImage) {
        this.specialImage = specialImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }
}
