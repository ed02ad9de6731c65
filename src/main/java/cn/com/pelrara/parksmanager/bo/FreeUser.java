/*
 * Describes one free user: id, name, plates, validity deadline and latest pass time, each read
 * through a getter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 免费用户
 *
 */
public class FreeUser implements Serializable {

    private static final long serialVersionUID = 3916039171927987664L;
    private int userID;
    private String userName;
    private String plates;
    /**
     * The deadline and the pass time are plain strings, so a caller must parse them before
     * comparing dates.
     */
    private String specialUserDeadline; // 有效期
    private String recordTime; // 最近通行时间

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlates() {
        return plates;
    }

    public String getSpecialUserDeadline() {
        return specialUserDeadline;
    }

    public String getRecordTime() {
        return recordTime;
    }
}
