/*
 * Serializable record of one enterprise's ID, short name, park count, fixed parking-space count
 * and park-management type, with plain accessors and a toString that prints every field.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 企业基本信息及停车场数 (PropertyRight企业管理对应的)
 *
 */

public class EnterpriseBasicInfo implements Serializable {
    /**
     * Fixed stream version ID; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5948362941421405888L;
    private int userGroupID;// 企业ID
    private String abbreviation;// 企业简称
    /**
     * Stored as supplied; nothing ties this count to any list of parks.
     */
    private int parkNum;// 停车场个数
    private int parkingSpaceNum;// 企业对应的车位数，固定车位数
    /**
     * Kept as a raw int; no setter check limits it to the listed codes 0 to 2.
     */
    private int groupParkType;// 产权管理类型：1-道路停车场；2-社会停车场；0-社会和道路混合；

    public int getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getParkNum() {
        return parkNum;
    }

    public void setParkNum(int parkNum) {
        this.parkNum = parkNum;
    }

    public int getParkingSpaceNum() {
        return parkingSpaceNum;
    }

    public void setParkingSpaceNum(int parkingSpaceNum) {
        this.parkingSpaceNum = parkingSpaceNum;
    }

    public int getGroupParkType() {
        return groupParkType;
    }

    public void setGroupParkType(int groupParkType) {
        this.groupParkType = groupParkType;
    }

    @Override
    public String toString() {
        return "EnterpriseBasicInfo{" +
                "userGroupID=" + userGroupID +
                ", abbreviation='" + abbreviation + '\'' +
                ", parkNum=" + parkNum +
                ", parkingSpaceNum=" + parkingSpaceNum +
                ", groupParkType=" + groupParkType +
                '}';
    }

    /**
     * Static accessor that returns the fixed serialVersionUID constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
