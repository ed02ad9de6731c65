/*
 * Carries one key-attention entry keyed by park or by operator, with an amount and a count. Both
 * sets of identity fields are present, so which pair is filled depends on how the data is grouped.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 重点关注项（按车场或按人员）
 *
 */
public class FocusItem implements Serializable {

    private static final long serialVersionUID = 2778097497237765369L;
    private int parkID;
    private String parkName;
    private int parkType;
    private int operatorID;
    private String operatorName;
    /**
     * The amount is a double, so any totals built from it carry binary floating-point rounding.
     */
    private double money;
    private int num;

    public int getParkID() {
        return parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public int getParkType() {
        return parkType;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public double getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }
}
