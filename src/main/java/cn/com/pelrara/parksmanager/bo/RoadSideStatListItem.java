/*
 * Serializable count of roadside vehicles entering and leaving in one time slot, labelled by
 * statTime; RoadSideParkInOut keeps these in its statList.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车时段进出数
 *
 */
public class RoadSideStatListItem implements Serializable {

    private static final long serialVersionUID = -2120122032197720883L;
    private String statTime;
    private int inNum;
    private int outNum;

    public String getStatTime() {
        return statTime;
    }

    public int getInNum() {
        return inNum;
    }

    public int getOutNum() {
        return outNum;
    }
}
