/*
 * Serializable holder of the user's message type settings, packed into a single int bit mask.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 用户消息设置
 *
 */
public class UserMsgType implements Serializable {

    private static final long serialVersionUID = 688499943831812979L;
    private int msgTypeSet; // 消息类型位掩码

    public int getMsgTypeSet() {
        return msgTypeSet;
    }
}
