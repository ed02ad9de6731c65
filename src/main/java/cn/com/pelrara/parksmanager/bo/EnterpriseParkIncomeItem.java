/*
 * Serializable row of a per-park income table. For one park it holds paired receivable (should)
 * and received (paid) amounts for temporary parking, service fees, rent, user payments and fixed
 * charges, plus totals and discount amounts. The class only stores values through plain accessors.
 * totalShould and totalPaid are set directly and never computed from the component pairs, so they
 * match the parts only if whoever fills the row made them match.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 企业停车场收入明细数据表项
 *
 */

public class EnterpriseParkIncomeItem implements Serializable{
    /**
     * Fixed stream version ID; altering it breaks reading back objects serialized under the old
     * value.
     */
    private static final long serialVersionUID = -5585119275720566242L;
    private int parkID;// 停车场ID
    private String parkName;// 停车场名称
    /**
     * Raw int code; the class does not check it against the listed values, and nothing here keeps
     * it consistent with parkType.
     */
    private int isRoadSide;// 是否是路侧(1-非路侧；2-路侧)
    /**
     * All amounts are doubles that default to 0.0, so an unset category reads as zero income
     * rather than missing.
     */
    private double tempShould;// 临时应收
    private double tempPaid;// 临时实收
    private double serviceFeeShould;// 服务费应收
    private double serviceFeePaid;// 服务费实收
    private double rentFeeShould;// 租赁费应收
    private double rentFeePaid;// 租赁费实收
    private double userPaymentShould;// 用户缴费应收
    private double userPaymentPaid;// 用户缴费实收
    /**
     * Lower-case field name; its accessors follow it as getFixedshould and setFixedshould, so the
     * JavaBeans property name is fixedshould.
     */
    private double fixedshould;// 固定应收
    private double fixedpaid;// 固定实收
    private double totalShould;// 总应收
    private double totalPaid;// 总实收
    /**
     * Paired with discountValueShould below; each is set on its own, and neither feeds into the
     * totals.
     */
    private double discountValuePaid;// 优惠总额
    private double discountValueShould;
    private int parkType;// 停车场类型：（道路 和社会停车场【私宅、商业...】）

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getIsRoadSide() {
        return isRoadSide;
    }

    public void setIsRoadSide(int isRoadSide) {
        this.isRoadSide = isRoadSide;
    }

    public double getTempShould() {
        return tempShould;
    }

    public void setTempShould(double tempShould) {
        this.tempShould = tempShould;
    }

    public double getTempPaid() {
        return tempPaid;
    }

    public void setTempPaid(double tempPaid) {
        this.tempPaid = tempPaid;
    }

    public double getServiceFeeShould() {
        return serviceFeeShould;
    }

    public void setServiceFeeShould(double serviceFeeShould) {
        this.serviceFeeShould = serviceFeeShould;
    }

    public double getServiceFeePaid() {
        return serviceFeePaid;
    }

    public void setServiceFeePaid(double serviceFeePaid) {
        this.serviceFeePaid = serviceFeePaid;
    }

    public double getRentFeeShould() {
        return rentFeeShould;
    }

    public void setRentFeeShould(double rentFeeShould) {
        this.rentFeeShould = rentFeeShould;
    }

    public double getRentFeePaid() {
        return rentFeePaid;
    }

    public void setRentFeePaid(double rentFeePaid) {
        this.rentFeePaid = rentFeePaid;
    }

    public double getUserPaymentShould() {
        return userPaymentShould;
    }

    public void setUserPaymentShould(double userPaymentShould) {
        this.userPaymentShould = userPaymentShould;
    }

    public double getUserPaymentPaid() {
        return userPaymentPaid;
    }

    public void setUserPaymentPaid(double userPaymentPaid) {
        this.userPaymentPaid = userPaymentPaid;
    }

    public double getFixedshould() {
        return fixedshould;
    }

    public void setFixedshould(double fixedshould) {
        this.fixedshould = fixedshould;
    }

    public double getFixedpaid() {
        return fixedpaid;
    }

    public void setFixedpaid(double fixedpaid) {
        this.fixedpaid = fixedpaid;
    }

    public double getTotalShould() {
        return totalShould;
    }

    public void setTotalShould(double totalShould) {
        this.totalShould = totalShould;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getDiscountValuePaid() {
        return discountValuePaid;
    }

    public void setDiscountValuePaid(double discountValuePaid) {
        this.discountValuePaid = discountValuePaid;
    }

    public double getDiscountValueShould() {
        return discountValueShould;
    }

    public void setDiscountValueShould(double discountValueShould) {
        this.discountValueShould = discountValueShould;
    }

    /**
     * Returns the stored code as is; no mapping to a road or social park name happens here.
     */
    public int getParkType() {
        return parkType;
    }

    public void setParkType(int parkType) {
        this.parkType = parkType;
    }
}
