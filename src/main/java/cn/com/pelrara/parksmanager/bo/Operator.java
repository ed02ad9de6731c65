/*
 * Mutable entry that ties an operator id and name to a park id and name, filled through its
 * setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 操作员
 *
 */
public class Operator implements Serializable {

    private static final long serialVersionUID = 532362323211357547L;
    private int parkID;
    private String parkName;
    /**
     * The operator id and name are independent fields; nothing here keeps them consistent with
     * each other or with the park fields.
     */
    private int operatorID;
    private String operatorName;

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
