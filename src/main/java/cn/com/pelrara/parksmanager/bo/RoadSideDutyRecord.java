/*
 * Daily totals for one roadside collector: operator id, name and phone, the day, the assigned area
 * id and name, and the amounts due and paid.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车收费员日统计
 *
 */
public class RoadSideDutyRecord implements Serializable {

    private static final long serialVersionUID = -1918362038707116498L;
    private int operatorID;
    private String operatorName;
    private String tel;
    private String statDay; // yyyy-MM-dd
    private int responsibilityAreaID;
    private String responsibilityAreaName;
    /**
     * Due and paid are separate doubles, and this class does not compute the difference. For
     * example, 30.0 due and 25.0 paid are simply stored as two values.
     */
    private double should;
    private double pay;

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getTel() {
        return tel;
    }

    public String getStatDay() {
        return statDay;
    }

    public int getResponsibilityAreaID() {
        return responsibilityAreaID;
    }

    public String getResponsibilityAreaName() {
        return responsibilityAreaName;
    }

    public double getShould() {
        return should;
    }

    public double getPay() {
        return pay;
    }
}
