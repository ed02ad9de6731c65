/*
 * Income totals for one region: the amount due and the amount paid as doubles, read through
 * getters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 区域收益
 *
 */
public class RegionIncomeStat implements Serializable {

    private static final long serialVersionUID = 2255816885255853010L;
    private double should;
    private double paid;

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }
}
