/*
 * Records one pass by a free user's vehicle: park, record and bill ids, plate, business type,
 * operator and start and end times. Those values have getters only. The three image references
 * also have setters, so they can be replaced after the record is built.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 免费用户通行记录
 *
 */
public class FreeUserCarRecord implements Serializable {

    private static final long serialVersionUID = 2999123686710634085L;
    private int parkID;
    private int recordID;
    private int billID;
    private String plate;
    private String carBusinessType;
    private String operatorName;
    /**
     * Start and end times are kept as unparsed strings, so no ordering or duration is checked
     * here.
     */
    private String startTime;
    private String endTime;
    private String fullImage; // 场景图片
    private String specialImage; // 特写图片
    private String plateImage; // 车牌图片

    public int getParkID() {
        return parkID;
    }

    public int getRecordID() {
        return recordID;
    }

    public int getBillID() {
        return billID;
    }

    public String getPlate() {
        return plate;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFullImage() {
        return fullImage;
    }

    /**
     * Replaces the stored scene image reference as given, with no null check; the close-up and
     * plate image setters below work the same way.
     */
    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    public void setSpecialImage(String specialImage) {
        this.specialImage = specialImage;
    }

    public String getPlateImage() {
        return plateImage;
    }

    public void setPlateImage(String plateImage) {
        this.plateImage = plateImage;
    }
}
