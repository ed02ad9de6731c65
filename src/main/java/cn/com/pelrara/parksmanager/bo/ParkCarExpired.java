/*
 * Describes one payment record for an expired vehicle: bill id, charge type, user, plate, validity
 * start and end, amounts due and paid, operator and bill time, each read through a getter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车辆缴费记录（过期）
 *
 */
public class ParkCarExpired implements Serializable {

    private static final long serialVersionUID = -1824729776967747111L;
    private int billID;
    /**
     * The charge type is a raw int with no codes defined here.
     */
    private int chargeType;
    private String userName;
    private String plate;
    /**
     * The validity start and end are unparsed strings, so this class never checks that start comes
     * before end.
     */
    private String validStart;
    private String validEndDate;
    /**
     * Due and paid are doubles that are stored separately and never reconciled here.
     */
    private double should;
    private double paid;
    private int operatorID;
    private String operatorName;
    private String billTime;

    public int getBillID() {
        return billID;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlate() {
        return plate;
    }

    public String getValidStart() {
        return validStart;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getBillTime() {
        return billTime;
    }
}
