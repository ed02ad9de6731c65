/*
 * One car-flow count for a statistics period whose label is a day or a month string.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车流统计
 *
 */
public class ParkCarFlow implements Serializable {

    private static final long serialVersionUID = 3295382278269955448L;
    private String statTime; // yyyy-MM-dd 或 yyyy-MM
    private int carFlowNum;

    public String getStatTime() {
        return statTime;
    }

    public int getCarFlowNum() {
        return carFlowNum;
    }
}
