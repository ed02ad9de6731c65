/*
 * Read-only profile of a period-pass user: group, phone, building and room, the plates held as a
 * single joined string, and a list of area-to-space pairs.
 */
package cn.com.pelrara.parksmanager.bo;

import cn.com.pelrara.common.netutil.KeyValuePair;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 包期用户
 *
 */
public class FixedUserInfo implements Serializable {

    private static final long serialVersionUID = -867520687136257068L;
    private int userID;
    private String userName;
    private String userGroupName;
    private String phone;
    private String building; // 楼号
    private String roomNum; // 房间号
    /**
     * Callers split this string themselves to get single plates.
     */
    private String plates; // 车牌，逗号分隔
    private String parkingSpacecCodes; // 车位编号
    /**
     * Stays null unless filled. getParkAreaMapping returns this same list object, so edits made
     * through it change the user.
     */
    private List<KeyValuePair> parkAreaMapping; // 停车区域和车位

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuilding() {
        return building;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getPlates() {
        return plates;
    }

    public String getParkingSpacecCodes() {
        return parkingSpacecCodes;
    }

    public List<KeyValuePair> getParkAreaMapping() {
        return parkAreaMapping;
    }
}
