/*
 * Carries one server reply: the success and login flags, a message, a randomID and a map of parsed
 * data, with getters, setters and Java serialization support.
 */
package cn.com.pelrara.common.netutil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Function: 服务端应答（success、login、message、randomID）和解析出的 data
 *
 */
public class ResultInfo implements Serializable {

    private static final long serialVersionUID = 8215646373318012094L;
    private boolean success;
    private boolean login; // 会话有效
    private String message;
    private String randomID; // 数据版本，相同则不必刷新
    /**
     * Null until set; getData can therefore return null when nothing was stored.
     */
    private Map<String, Object> data;

    public ResultInfo() {
    }

    /**
     * With this constructor, login stays false and message, randomID and data stay null.
     */
    public ResultInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRandomID() {
        return randomID;
    }

    public void setRandomID(String randomID) {
        this.randomID = randomID;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * 放入 data，没有 data 时先建一个
     */
    public void setData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        // A repeated key replaces the earlier value.
        data.put(key, value);
    }
}
