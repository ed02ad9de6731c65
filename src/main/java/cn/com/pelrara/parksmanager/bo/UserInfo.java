/*
 * Serializable user info returned by login: ids, type, the assigned park and its roadside flag,
 * plus the rights list. It is read-only through getters, while User carries the same fields with
 * setters for local storage.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 登录返回的用户信息
 *
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = -3717823972994443754L;
    private int userID;
    private String userName;
    private int userType;
    private int userGroupID;
    private int parkID;
    private String parkName;
    private int isRoadSide;
    /**
     * May be null when no list was supplied; getRightList returns the stored list itself, so
     * changes made through it alter this object.
     */
    private List<String> rightList; // 权限列表

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public int getIsRoadSide() {
        return isRoadSide;
    }

    public List<String> getRightList() {
        return rightList;
    }
}
