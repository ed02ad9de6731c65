/*
 * Describes one park as a list entry. It holds identity, name, a road-side flag and type, online
 * state, traffic and income totals, exception figures, arrears, and space counts split between
 * temporary and fixed cars. There are no computed members, so counts such as tempSpaceCount and
 * fixedSpaceCount are not checked against spaceCount here. exceptionMoney and exceptionNum have
 * getters but no setters, so they stay at 0.0 and 0 unless assigned without these methods.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class ParkItem implements Serializable
{
	private static final long serialVersionUID = -5232505456518160803L;
	private int parkID;
	private String parkName;
	/**
	 * This is stored as an int flag rather than a boolean; the class itself defines no meaning for
	 * its values.
	 */
	private int isRoadSide;
	private int carFlowNum;
	/**
	 * totalPaid and totalShould are separate doubles, so a difference taken between them can show
	 * a small binary rounding residue.
	 */
	private double totalPaid;
	private double exceptionMoney;
	private int exceptionNum;
	private int expireUserNum;
	private double todayArrears;// 录入时欠费金额
	private int totalCount;// 录入固定车总次数
	private int spaceCount;// 车位数
	private int tempTotalCount;// 调整临时车数
	private int fixedTotalCount;// 调整固定车数
	private int tempSpaceCount;// 临时车空车位数
	private int fixedSpaceCount;// 可用固定车位数量
	private int online;//设备在线离线状态 0：不在线 1：在线
	private double totalShould;//应收金额
	private int parkType; //停车场类型

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public int getIsRoadSide() {
		return isRoadSide;
	}

	public void setIsRoadSide(int isRoadSide) {
		this.isRoadSide = isRoadSide;
	}

	public int getCarFlowNum() {
		return carFlowNum;
	}

	public void setCarFlowNum(int carFlowNum) {
		this.carFlowNum = carFlowNum;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getExceptionMoney() {
		return exceptionMoney;
	}

	public int getExceptionNum() {
		return exceptionNum;
	}

	public int getExpireUserNum() {
		return expireUserNum;
	}

	public void setExpireUserNum(int expireUserNum) {
		this.expireUserNum = expireUserNum;
	}

	public double getTodayArrears() {
		return todayArrears;
	}

	public void setTodayArrears(double todayArrears) {
		this.todayArrears = todayArrears;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getSpaceCount() {
		return spaceCount;
	}

	public void setSpaceCount(int spaceCount) {
		this.spaceCount = spaceCount;
	}

	public int getTempTotalCount() {
		return tempTotalCount;
	}

	public void setTempTotalCount(int tempTotalCount) {
		this.tempTotalCount = tempTotalCount;
	}

	public int getFixedTotalCount() {
		return fixedTotalCount;
	}

	public void setFixedTotalCount(int fixedTotalCount) {
		this.fixedTotalCount = fixedTotalCount;
	}

	public int getTempSpaceCount() {
		return tempSpaceCount;
	}

	public void setTempSpaceCount(int tempSpaceCount) {
		this.tempSpaceCount = tempSpaceCount;
	}

	public int getFixedSpaceCount() {
		return fixedSpaceCount;
	}

	public void setFixedSpaceCount(int fixedSpaceCount) {
		this.fixedSpaceCount = fixedSpaceCount;
	}

	public double getTotalShould() {
		return totalShould;
	}

	public void setTotalShould(double totalShould) {
		this.totalShould = totalShould;
	}

	public int getParkType() {
		return parkType;
	}

	public void setParkType(int parkType) {
		this.parkType = parkType;
	}
}
