/*
 * Aggregate income figures for one park, identified by parkID, across the period from startTime to
 * endTime. Money fields split the totals by source: temp amounts due, paid and discounted, manual
 * amounts due, service fee, rent, user payments, discount value and staggered parking. Int fields
 * count remote operations, exceptions, free cars, expired users and plate changes. Every field has
 * a plain getter and setter with no validation and no derived value, so whoever fills the object
 * decides whether the amounts agree. All amounts are double, so totals accumulated into them carry
 * binary rounding error.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class ParkIncomeStat implements Serializable {
	
	
	private static final long serialVersionUID = 5683852289802552812L;
	private int parkID;
	private String startTime;
	private String endTime;
	/**
	 * tempShould, tempPaid and tempDisCountValue are three independent values; nothing here checks
	 * that paid plus discount matches the amount due.
	 */
	private double tempShould; 
	private double tempPaid; 
	private double tempDisCountValue; 
	private double manualShould;
	/**
	 * remoteNum is a count, as are exceptionNum, freeCarNum, expireUserNum and changePlate; all
	 * are int and start at 0.
	 */
	private int remoteNum;
	private double exceptionMoney;
	private int exceptionNum;
	private double serviceFeePaid;
	private int freeCarNum;
	private double rentFeePaid;
	private double userPaymentPaid;
	private double discountValuePaid;
	private double staggeredParkPaid;
	private int expireUserNum;
	/**
	 * changePlate is held as an int count despite its name, and is read through getChangePlate.
	 */
	private int changePlate;
	
	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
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


	public double getTempShould() {
		return tempShould;
	}

	public void setTempShould(double tempShould) {
		this.tempShould = tempShould;
	}

	public double getTempPaid() {
		return tempPaid;
	}

	public void setTempPaid(double tempPaid) {
		this.tempPaid = tempPaid;
	}

	/**
	 * The accessor keeps the mixed-case spelling DisCount, so the JavaBeans property is
	 * tempDisCountValue, not tempDiscountValue.
	 */
	public double getTempDisCountValue() {
		return tempDisCountValue;
	}

	public void setTempDisCountValue(double tempDisCountValue) {
		this.tempDisCountValue = tempDisCountValue;
	}

	public double getManualShould() {
		return manualShould;
	}

	public void setManualShould(double manualShould) {
		this.manualShould = manualShould;
	}

	public int getRemoteNum() {
		return remoteNum;
	}

	public void setRemoteNum(int remoteNum) {
		this.remoteNum = remoteNum;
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

	public double getServiceFeePaid() {
		return serviceFeePaid;
	}

	public void setServiceFeePaid(double serviceFeePaid) {
		this.serviceFeePaid = serviceFeePaid;
	}

	public int getFreeCarNum() {
		return freeCarNum;
	}

	public void setFreeCarNum(int freeCarNum) {
		this.freeCarNum = freeCarNum;
	}

	public double getRentFeePaid() {
		return rentFeePaid;
	}

	public void setRentFeePaid(double rentFeePaid) {
		this.rentFeePaid = rentFeePaid;
	}

	public double getUserPaymentPaid() {
		return userPaymentPaid;
	}

	public void setUserPaymentPaid(double userPaymentPaid) {
		this.userPaymentPaid = userPaymentPaid;
	}

	public double getDiscountValuePaid() {
		return discountValuePaid;
	}

	public void setDiscountValuePaid(double discountValuePaid) {
		this.discountValuePaid = discountValuePaid;
	}

	public double getStaggeredParkPaid() {
		return staggeredParkPaid;
	}

	public void setStaggeredParkPaid(double staggeredParkPaid) {
		this.staggeredParkPaid = staggeredParkPaid;
	}

	public int getExpireUserNum() {
		return expireUserNum;
	}

	public void setExpireUserNum(int expireUserNum) {
		this.expireUserNum = expireUserNum;
	}

	public int getChangePlate() {
		return changePlate;
	}

	public void setChangePlate(int changePlate) {
		this.changePlate = changePlate;
	}
}
