/*
 * Serializable bill line for discount coupons: coupon type and name, the business and its kind,
 * pay type, count, amounts due and paid, and bill time. All fields are read through getters only.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import java.io.Serializable;

/**
 * Function: 优惠券账单
 *
 */
public class DiscountBill implements Serializable {

    private static final long serialVersionUID = -1696270669445276130L;
    private int discountType;
    private String discountName;
    private int businessType; // 0 车场, 1 商家
    private String businessName;
    private int payType;
    private int count;
    private double should;
    private double paid;
    /**
     * billTime is kept as a string, so sorting or comparing bills by time needs it parsed first.
     */
    private String billTime;

    public int getDiscountType() {
        return discountType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getPayType() {
        return payType;
    }

    public int getCount() {
        return count;
    }

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }

    public String getBillTime() {
        return billTime;
    }
}
