/*
 * Summarizes one vehicle: user id, business type, phone and contact phone, pass count, exception
 * amount and count, and days expired, each read through a getter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车辆信息
 *
 */
public class ParkCarInfo implements Serializable {

    private static final long serialVersionUID = -3599562927633413722L;
    private int userID;
    private String carBusinessType;
    private String phone;
    private String carConnector; // 联系人电话
    private int recordNum;
    /**
     * The exception amount and the exception count are separate values; neither is derived from
     * the other or from recordNum.
     */
    private double exceptionMoney;
    private int exceptionNum;
    /**
     * A plain int day count with no range enforced here.
     */
    private int expireDays;

    public int getUserID() {
        return userID;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarConnector() {
        return carConnector;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public double getExceptionMoney() {
        return exceptionMoney;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public int getExpireDays() {
        return expireDays;
    }
}
