/*
 * Mutable, serializable record of the logged-in user kept on the device: ids, names, password,
 * type flags and the current park. Every field has a getter and a setter, so the object can be
 * filled from login data and written back field by field.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 当前登录用户（本地保存）
 *
 */
public class User implements Serializable {

    /**
     * A fixed version id keeps stored User objects readable by Java serialization while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 4008811094584581394L;
    /**
     * The int fields other than isThirdUser start at 0 until their setters are called.
     */
    private int userID;
    private String userName;
    private String loginName;
    private String password;
    /**
     * Starts at 1 rather than 0, so a User built without setIsThirdUser reads as 1.
     */
    private int isThirdUser = 1; // 2: account of a link login (LoginActivity)
    private int userType; // 1 企业用户
    private int userGroupID;
    /**
     * parkID and parkName have separate setters; setting one does not change the other, so callers
     * that switch parks set both.
     */
    private int parkID;
    private String parkName;
    private int isRoadSide; // 0 停车场, 1 路边停车
    /**
     * groupParkType is stored and returned unchanged; this class gives its values no meaning.
     */
    private int groupParkType;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIsThirdUser() {
        return isThirdUser;
    }

    public void setIsThirdUser(int isThirdUser) {
        this.isThirdUser = isThirdUser;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getIsRoadSide() {
        return isRoadSide;
    }

    public void setIsRoadSide(int isRoadSide) {
        this.isRoadSide = isRoadSide;
    }

    public int getGroupParkType() {
        return groupParkType;
    }

    public void setGroupParkType(int groupParkType) {
        this.groupParkType = groupParkType;
    }
}
