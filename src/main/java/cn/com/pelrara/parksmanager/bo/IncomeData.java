/*
 * Carries income and traffic totals for one user group over the period from startTime to endTime:
 * the paid total, the exception amount and count, a temp exception amount, car flow, free cars and
 * expired users. Amounts are double, so sums built from them can carry binary rounding error. The
 * two times are plain strings, and nothing here parses, checks or orders them.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class IncomeData implements Serializable {
	private static final long serialVersionUID = 7169594413778715097L;
	private int userGroupID;
	private String startTime;
	private String endTime;
	private double totalPaid;
	private double exceptionMoney;
	private double tempExceptionMoney;
	private int exceptionNum;
	private int carFlowNum;
	private int freeCarNum;
	private int expireUserNum;


	public int getUserGroupID() {
		return userGroupID;
	}

	public void setUserGroupID(int userGroupID) {
		this.userGroupID = userGroupID;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public double getTotalPaid() {
		return totalPaid;
	}
	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}
	public int getCarFlowNum() {
		return carFlowNum;
	}
	public void setCarFlowNum(int carFlowNum) {
		this.carFlowNum = carFlowNum;
	}
	public int getFreeCarNum() {
		return freeCarNum;
	}
	public void setFreeCarNum(int freeCarNum) {
		this.freeCarNum = freeCarNum;
	}
	public int getExpireUserNum() {
		return expireUserNum;
	}
	public void setExpireUserNum(int expireUserNum) {
		this.expireUserNum = expireUserNum;
	}
	public double getExceptionMoney() {
		return exceptionMoney;
	}
	public void setExceptionMoney(double exceptionMoney) {
		this.exceptionMoney = exceptionMoney;
	}
	public int getExceptionNum() {
		return exceptionNum;
	}
	public void setExceptionNum(int exceptionNum) {
		this.exceptionNum = exceptionNum;
	}
	public double getTempExceptionMoney() {
		return tempExceptionMoney;
	}
	public void setTempExceptionMoney(double tempExceptionMoney) {
		this.tempExceptionMoney = tempExceptionMoney;
	}
	/**
	 * Returns only startTime, so objects for different groups or end times print the same. The
	 * result is null when no start time was set.
	 */
	@Override
	public String toString() {
		return startTime;
	}
}
