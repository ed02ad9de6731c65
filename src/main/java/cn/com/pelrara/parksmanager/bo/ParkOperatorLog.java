/*
 * One operator log entry: the operator name, a remark and the Date of the action; getOperateTime
 * returns the stored Date object itself.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Function: 操作员日志
 *
 */
public class ParkOperatorLog implements Serializable {

    private static final long serialVersionUID = -766515332762847090L;
    private String operatorName;
    private String remark;
    private Date operateTime;

    public String getOperatorName() {
        return operatorName;
    }

    public String getRemark() {
        return remark;
    }

    public Date getOperateTime() {
        return operateTime;
    }
}
