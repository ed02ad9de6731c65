package cn.com.pelrara.parksmanager.netaccess;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: DataAccessFacade 解析出的应答，NetAccessService 放在广播的 "result" 里
 *
 */
public class ResultInfo extends NetResult {

    private static final long serialVersionUID = 1623907461520870375L;
    private boolean login;
    private String randomID;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getRandomID() {
        return randomID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
    }
}
