/*
 * Serializable snapshot of one entrance or exit: in and out vehicle counts, payment subtotals for
 * operator logouts, a manual release count, the operator on duty and its list of ParkDevice items.
 * ParkDetail groups several of these under one park.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 
 * 出入口实时流量结构类
 *
 */

public class EntranceDetail implements Serializable{
    
    private static final long serialVersionUID = -7163927972527721325L;
    private String clientName;
    private int inFlow;
    private int outFlow;
    private int clientID;
    /**
     * BigDecimal fields start null, so sums built from them must check for null before adding.
     */
    private BigDecimal pay;//用户登出付款小计
    
    private BigDecimal should;//用户登出应收小计
    private BigDecimal freeMoney;
    /**
     * Zero until set; int fields here have no unset marker other than zero.
     */
    private int userReleaseLogNum;//手动放行次数
    
    private int clientStatus;
    
    public int getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(int clientStatus) {
		this.clientStatus = clientStatus;
	}

	public BigDecimal getFreeMoney() {
        return freeMoney;
    }


    public void setFreeMoney(BigDecimal freeMoney) {
        this.freeMoney = freeMoney;
    }


    public BigDecimal getShould() {
        return should;
    }

    public void setShould(BigDecimal should) {
        this.should = should;
    }


    public BigDecimal getPay() {
        return pay;
    }


    public void setPay(BigDecimal pay) {
        this.pay = pay;
    }


    public int getUserReleaseLogNum() {
        return userReleaseLogNum;
    }

    public void setUserReleaseLogNum(int userReleaseLogNum) {
        this.userReleaseLogNum = userReleaseLogNum;
    }
    
    public int getClientID() {
        return clientID;
    }
    
    public void setClientID(int clientID) {
        this.clientID = clientID;
    }
    
    public int getOutFlow() {
        return outFlow;
    }
    
    public void setOutFlow(int outFlow) {
        this.outFlow = outFlow;
    }
    
    public int getInFlow() {
        return inFlow;
    }
    
    public void setInFlow(int inFlow) {
        this.inFlow = inFlow;
    }
    
    /**
     * The operator id is a String here, unlike the int operatorID in MatchedOperatorLog and
     * AppVipCarInfo, so joining the two needs a conversion.
     */
    public String getOperatorID() {
        return operatorID;
    }
    
    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }
    
    public String getOperatorName() {
        return operatorName;
    }
    
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
    
    /**
     * Declared after their accessors; Java allows field use anywhere in the class body.
     */
    private String operatorID;
    private String operatorName;

    //出入口设备集合
    private List<ParkDevice> parkDevices;
    
	/**
	 * Null until setParkDevices is called; the stored list is returned without a copy.
	 */
	public List<ParkDevice> getParkDevices() {
		return parkDevices;
	}

	public void setParkDevices(List<ParkDevice> parkDevices) {
		this.parkDevices = parkDevices;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
}
