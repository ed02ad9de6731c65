/*
 * Read-only record of one booth shift. It holds who worked it and how to reach them, whether they
 * are still on duty, login and logout times as strings, and the shift's money and exception
 * totals.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 岗亭交接班记录
 *
 */
public class DutyRecord implements Serializable {

    private static final long serialVersionUID = 2897019354774810385L;
    private int handoverID; // 交接班ID
    private int operatorID;
    private String operatorName;
    private String phone;
    private String clientName; // 岗亭名称
    private boolean onLine; // 是否在岗
    /**
     * Both times stay strings exactly as received; nothing here parses them.
     */
    private String loginTime; // 上岗时间
    private String logoutTime; // 下岗时间
    private double paid; // 停车费收入
    private double unPaid; // 手工抬杆金额
    private int exceptionNum; // 远程开闸次数

    public int getHandoverID() {
        return handoverID;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhone() {
        return phone;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * The field is a boolean, so its getter is named isOnLine rather than getOnLine.
     */
    public boolean isOnLine() {
        return onLine;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public double getPaid() {
        return paid;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }
}
