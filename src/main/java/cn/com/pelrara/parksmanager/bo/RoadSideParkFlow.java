/*
 * Roadside car flow for one date: the counts of vehicles in and out as ints, with the date kept as
 * a string.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车车流
 *
 */
public class RoadSideParkFlow implements Serializable {

    private static final long serialVersionUID = -3226470989041677040L;
    private String recordDate;
    private int in;
    private int out;

    public String getRecordDate() {
        return recordDate;
    }

    public int getIn() {
        return in;
    }

    public int getOut() {
        return out;
    }
}
