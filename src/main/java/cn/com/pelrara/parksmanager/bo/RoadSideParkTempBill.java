/*
 * Carries the billing details of one roadside parking charge, with bill and record IDs, the plate,
 * time strings and separate money fields for the total, paid, discount, free and refund amounts.
 * It is a Serializable bean, so whole instances can be passed in an Intent or Bundle extra.
 * Setters only store what they are given, and nothing here checks that the amounts add up to the
 * total.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 功能：路边停车计费查询信息，同时用于路边停车、免费订单
 */
public class RoadSideParkTempBill implements Serializable {
    /**
     * Fixed serialization ID; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3155559490734272589L;
    /**
     * billID and recordID are separate keys and nothing here ties one to the other.
     */
    private int billID;
    private int recordID;
    private String plate;
    private String chargeTime;
    private String  startTime;     //车辆进入时间
    private String  endTime;      //收费时间
    private double total;
    private double pay;
    /**优惠信息*/
    private double discountMoney;
    /**免费信息*/
    private double freeMoney;
    /** 退款金额*/
    private double payInBackMoney;

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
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

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public double getPayInBackMoney() {
        return payInBackMoney;
    }

    /**
     * This setter takes an int, which is widened into the double field, unlike the other money
     * setters, which take a double.
     */
    public void setPayInBackMoney(int payInBackMoney) {
        this.payInBackMoney = payInBackMoney;
    }
}
