/*
 * Read-only entry for one charge to a period-pass user. It holds the charge type and target, the
 * usage type and area name, and the validity period. It also holds the time and money credited,
 * the amounts due and paid, and the operator who took the payment.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 包期用户收费流水
 *
 */
public class FixedUserBill implements Serializable {

    private static final long serialVersionUID = -2310006635629486879L;
    private int userID;
    private String userName;
    /**
     * A bare int code; this class defines no meanings for its values.
     */
    private int chargeType; // 收费类型
    private String chargeTargetName; // 收费对象
    private int useType; // 2 按停车区域
    private String parkAreaName;
    private String startTime; // 有效期开始
    private String endTime; // 有效期结束
    /**
     * Kept as a double, so fractional minutes can be held.
     */
    private double duration; // 充值时长（分钟）
    private double credit; // 充值金额
    private double should;
    private double paid;
    private int operatorID; // 0 为移动支付
    private String operatorName;
    /**
     * Like startTime and endTime, this is a string as received, with no parsing here.
     */
    private String billTime; // 收费时间

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getChargeTargetName() {
        return chargeTargetName;
    }

    public int getUseType() {
        return useType;
    }

    public String getParkAreaName() {
        return parkAreaName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getDuration() {
        return duration;
    }

    public double getCredit() {
        return credit;
    }

    public double getShould() {
        return should;
    }

    public double getPaid() {
        return paid;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getBillTime() {
        return billTime;
    }
}
