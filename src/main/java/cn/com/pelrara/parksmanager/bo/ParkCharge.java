/*
 * Charge record holding park, plate, user and group, operator, device, parking space, panorama
 * URLs, the manual-raise remark, four BigDecimal amounts and four Date times, one of them the
 * server time. The amounts keep exact decimal values, and the times are Date objects rather than
 * strings.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Function: 收费记录
 *
 */
public class ParkCharge implements Serializable {

    private static final long serialVersionUID = 2053916026264701982L;
    private int parkID;
    private String plate;
    private String userName;
    private String userGroupName;
    private String operatorName;
    private String deviceName;
    private String parkingSpaceCode;
    /**
     * Several image URLs are joined by commas in this one string, so a caller must split on commas
     * to get each one.
     */
    private String panoramaURL; // 全景图，逗号分隔
    private String manualupRemark;
    /**
     * The BigDecimal amounts have no default, so each is null unless it has been filled.
     */
    private BigDecimal should;
    private BigDecimal pay;
    private BigDecimal freeMoney;
    private BigDecimal autoFreeMoney;
    /**
     * The Date getters return the stored objects themselves. Date is mutable, so a caller that
     * changes one changes this record.
     */
    private Date startTime;
    private Date endTime;
    private Date chargeTime;
    private Date systemTime; // 服务器时间

    public int getParkID() {
        return parkID;
    }

    public String getPlate() {
        return plate;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getParkingSpaceCode() {
        return parkingSpaceCode;
    }

    public String getPanoramaURL() {
        return panoramaURL;
    }

    public String getManualupRemark() {
        return manualupRemark;
    }

    public BigDecimal getShould() {
        return should;
    }

    public BigDecimal getPay() {
        return pay;
    }

    public BigDecimal getFreeMoney() {
        return freeMoney;
    }

    public BigDecimal getAutoFreeMoney() {
        return autoFreeMoney;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    public Date getSystemTime() {
        return systemTime;
    }
}
