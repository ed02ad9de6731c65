package cn.com.pelrara.parksmanager.netaccess;

import java.io.Serializable;
import java.util.Map;

/**
 * Function: NetAccessService 广播的结果（ResultInfo 的只读视图）
 *
 */
public class NetResult implements Serializable {

    private static final long serialVersionUID = -4719032584115473362L;
    protected boolean success;
    protected String message;
    protected Map<String, Object> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
