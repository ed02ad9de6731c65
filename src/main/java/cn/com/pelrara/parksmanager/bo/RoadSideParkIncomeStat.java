/*
 * Serializable income totals for roadside parking over the period from startTime to endTime: the
 * amount due (should), the amount paid and the arrears.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车收益统计
 *
 */
public class RoadSideParkIncomeStat implements Serializable {

    private static final long serialVersionUID = 281830344253891739L;
    private String startTime;
    private String endTime;
    private double should;
    private double paid;
    /**
     * No relation such as arrearage equals should minus paid is checked in this class.
     */
    private double arrearage; // 欠费

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }

    public double getArrearage() {
        return arrearage;
    }
}
