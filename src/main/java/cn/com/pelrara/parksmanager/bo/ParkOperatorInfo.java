/*
 * Summarizes one park operator: contact phone, booth name, online state, login and logout times,
 * income, car flow, and exception amount and count, each read through a getter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车场操作员
 *
 */
public class ParkOperatorInfo implements Serializable {

    private static final long serialVersionUID = 1395869605590202526L;
    private int operatorID;
    private String operatorName;
    private String phone;
    private String entranceName; // 岗亭名称
    /**
     * Although the name reads like a flag, this is an int. Only -1 (off duty) is given a meaning,
     * so code should compare it with -1 and not treat it as a boolean.
     */
    private int isOnline; // -1 离岗
    private String loginTime;
    private String logoutTime;
    /**
     * Income and the exception amount are independent doubles; neither is computed from the other
     * or from carflow.
     */
    private double income;
    private int carflow;
    private double exceptionMoney;
    private int exceptionNum;

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public double getIncome() {
        return income;
    }

    public int getCarflow() {
        return carflow;
    }

    public double getExceptionMoney() {
        return exceptionMoney;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }
}
