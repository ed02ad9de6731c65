/*
 * Serializable record of one roadside parking stay: plate, parking space code, start and end
 * times, and panorama image URLs. All fields are read through getters only.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 路边停车记录
 *
 */
public class RoadSideParkFlowRecord implements Serializable {

    private static final long serialVersionUID = 52476433304976571L;
    private String plate;
    private String parkingSpaceCode;
    /**
     * Start and end times are kept as unparsed strings; no format is checked here.
     */
    private String startTime;
    private String endTime;
    private String panoramaURL; // 全景图，逗号分隔

    public String getPlate() {
        return plate;
    }

    public String getParkingSpaceCode() {
        return parkingSpaceCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPanoramaURL() {
        return panoramaURL;
    }
}
