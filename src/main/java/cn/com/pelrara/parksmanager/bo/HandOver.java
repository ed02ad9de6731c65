/*
 * Describes one roadside-parking shift handover for an operator: id, name, phone, on-duty state,
 * login and logout times, and a summary of charges, each read through a getter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车交接班
 *
 */
public class HandOver implements Serializable {

    private static final long serialVersionUID = -3582963055023465716L;
    private int operatorID;
    private String operatorName;
    private String phone;
    /**
     * Only the value 1 is given a meaning (on duty); other values are not defined in this class.
     */
    private int state; // 1 在岗
    private String loginTime;
    private String logoutTime;
    /**
     * The charging situation is one text value, not separate amounts.
     */
    private String moneyInfo; // 收费情况

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhone() {
        return phone;
    }

    public int getState() {
        return state;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public String getMoneyInfo() {
        return moneyInfo;
    }
}
