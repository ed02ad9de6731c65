/*
 * Holds one park message. Every field is read-only from outside except isRead, which setIsRead
 * overwrites.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Function: 车场动态消息（推送和消息列表）
 *
 */
public class AppMsg implements Serializable {

    /**
     * A fixed value, so serialized copies stay readable while the set of fields stays compatible.
     */
    private static final long serialVersionUID = 1615659596466767352L;
    private int msgID; // 消息ID
    private int parkID; // 车场ID
    private String parkName; // 车场名称
    private int msgType; // 消息类型 1-7
    private String msg; // 消息内容
    private Date msgTime; // 消息时间
    private int isRead; // 0 未读, 1 已读
    private int savepos; // 本地保存位置

    public int getMsgID() {
        return msgID;
    }

    public int getParkID() {
        return parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public Date getMsgTime() {
        return msgTime;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * There is no range check, so callers must pass 0 or 1 themselves.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSavepos() {
        return savepos;
    }
}
