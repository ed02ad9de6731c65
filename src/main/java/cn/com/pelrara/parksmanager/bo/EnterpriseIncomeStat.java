/*
 * Read-only income for one day, split into temporary, fixed, coupon and staggered parking, plus a
 * total. The total is stored as delivered and is not summed from the parts here.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 企业每日收益
 *
 */
public class EnterpriseIncomeStat implements Serializable {

    private static final long serialVersionUID = -3058788307337272479L;
    /**
     * The date stays a string in the stated pattern; nothing here parses or checks it.
     */
    private String statTime; // 统计时间 yyyy-MM-dd
    private double tempPaid; // 临时车收入
    private double fixedPaid; // 固定车收入
    private double discountValuePaid; // 优惠券收入
    private double staggeredParkPaid; // 错时停车收入
    private double totalPaid; // 总收入

    public String getStatTime() {
        return statTime;
    }

    public double getTempPaid() {
        return tempPaid;
    }

    public double getFixedPaid() {
        return fixedPaid;
    }

    public double getDiscountValuePaid() {
        return discountValuePaid;
    }

    public double getStaggeredParkPaid() {
        return staggeredParkPaid;
    }

    public double getTotalPaid() {
        return totalPaid;
    }
}
