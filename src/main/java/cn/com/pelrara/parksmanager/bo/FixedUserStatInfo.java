/*
 * Holds three read-only statistics for period users: a pass count, a payment amount and a
 * temporary-parking amount. The class defines getters but no setters or constructor that fill
 * them.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 包期用户统计
 *
 */
public class FixedUserStatInfo implements Serializable {

    private static final long serialVersionUID = 919655947664834616L;
    private int recordNum; // 通行次数
    private double paymentMoney; // 缴费金额
    private double tempMoney; // 临停金额

    public int getRecordNum() {
        return recordNum;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public double getTempMoney() {
        return tempMoney;
    }
}
