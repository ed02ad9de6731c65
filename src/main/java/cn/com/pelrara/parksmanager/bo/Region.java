/*
 * One parking area with an id, a name and a type where 0 means above ground and 1 means
 * underground, read through getters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车场区域
 *
 */
public class Region implements Serializable {

    private static final long serialVersionUID = -231764673253759356L;
    private int regionID;
    private String regionName;
    private int regionType; // 0 地上, 1 地下

    public int getRegionID() {
        return regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionType() {
        return regionType;
    }
}
