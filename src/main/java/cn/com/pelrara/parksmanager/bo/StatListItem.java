/*
 * Serializable vehicle flow count for one time slot, with the slot's label kept as a string in
 * statTime.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 时段车流
 *
 */
public class StatListItem implements Serializable {

    private static final long serialVersionUID = -212493429288106554L;
    private String statTime;
    private int carFlowNum;

    public String getStatTime() {
        return statTime;
    }

    public int getCarFlowNum() {
        return carFlowNum;
    }
}
