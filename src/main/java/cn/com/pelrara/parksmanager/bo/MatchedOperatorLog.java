/*
 * Record of one operator login session at a park and client, with login and logout times and
 * remarks plus a parameter pair; compareTo lets a list of these be sorted by login time with
 * Collections.sort. It is not Serializable, unlike the other records.
 */
package cn.com.pelrara.parksmanager.bo;

import java.util.Date;

/**
 * 
 * 匹配操作日志表
 *
 */

public class MatchedOperatorLog implements Comparable{
	private int operatorID;
	private String operatorName;
	private int parkID;
	private String parkName;
	private Date loginTime;
	private Date logoutTime;
	private String clientName;
	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	private String loginRemark;
	private String logoutRemark;
	/**
	 * Defaults to the moment the object is built, so it is filled even if the setter is never
	 * called.
	 */
	private Date operateTime = new Date();
	private int param;

	private String paramValue;
	
	
	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public Date getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	public int getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(int operatorID) {
		this.operatorID = operatorID;
	}

	public Date getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}


	public String getLoginRemark() {
		return loginRemark;
	}

	public void setLoginRemark(String loginRemark) {
		this.loginRemark = loginRemark;
	}

	public String getLogoutRemark() {
		return logoutRemark;
	}

	public void setLogoutRemark(String logoutRemark) {
		this.logoutRemark = logoutRemark;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public int getParam() {
		return param;
	}

	public void setParam(int param) {
		this.param = param;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	
	/**
	 * Implements the raw Comparable, so the argument comes in as Object and is cast below.
	 */
	@Override
	/**
	 * 根据登录时间进行升序排序
	 */
	public int compareTo(Object another) {
		// Comparing with anything other than a MatchedOperatorLog throws ClassCastException.
		MatchedOperatorLog x=(MatchedOperatorLog)another;
		// Date order gives the ascending sort, e.g. a session logged in at 08:00 sorts before one
		// at 09:30; a null loginTime on this object, or on the other when Date.compareTo reads it,
		// throws NullPointerException.
		return this.getLoginTime().compareTo(x.getLoginTime());
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
}
