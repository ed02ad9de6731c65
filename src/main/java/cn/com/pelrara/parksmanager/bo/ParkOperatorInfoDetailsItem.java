/*
 * One row of a detail list of operating records. It combines user and group, business type, charge
 * time and period, due, paid and unpaid amounts, the device, the plate, who recorded it and when,
 * stock and rent counts, a billing order and three image references. Fifteen of the 26 instance
 * fields have setters. The other eleven have only getters, so they keep their Java defaults unless
 * assigned without these methods: userName, userGroupName, userID, userGroupID, unPaid,
 * recordOperatorName, recordTime, deviceID, devicetype, reMark and deviceName.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

//保存交班运营情况详情列表的每一项
public class ParkOperatorInfoDetailsItem implements Serializable {

	private static final long serialVersionUID = 4920361190325217950L;
	private String userGroupName;
	private String userName;
	private int userID;
	private int userGroupID;
	private String carBusinessType;
	private String chargeTime;
	private double should;
	private double pay;
	/**
	 * unPaid is stored separately rather than computed as should minus pay. With no setter, it
	 * reads 0.0 unless assigned another way.
	 */
	private double unPaid;
	private String startTime;
	private String endTime;
	/**
	 * flags is an int whose values this class does not define; it is passed through unchanged by
	 * setFlags and getFlags.
	 */
	private int flags;
	private String deviceName;
	private String plate;
	private int deviceID;
	private int devicetype;
	private String recordOperatorName;
	private String recordTime;
	private int recordID;
	private String reMark;
	/**
	 * stockCount and rentCount are plain int counts that start at 0 and are never checked against
	 * each other.
	 */
	private int stockCount;
	private int rentCount;
	private int billID;
	private String fullImage;
	private String specialImage;
	private String plateImage;

	public String getUserGroupName() {
		return userGroupName;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserID() {
		return userID;
	}

	public int getUserGroupID() {
		return userGroupID;
	}
	public int getRecordID() {
		return recordID;
	}

	public void setRecordID(int recordID) {
		this.recordID = recordID;
	}

	public double getUnPaid() {
		return unPaid;
	}

	public String getRecordOperatorName() {
		return recordOperatorName;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public int getDevicetype() {
		return devicetype;
	}

	public String getReMark() {
		return reMark;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getCarBusinessType() {
		return carBusinessType;
	}

	public void setCarBusinessType(String carBusinessType) {
		this.carBusinessType = carBusinessType;
	}

	public String getChargeTime() {
		return chargeTime;
	}

	public void setChargeTime(String chargeTime) {
		this.chargeTime = chargeTime;
	}

	public double getShould() {
		return should;
	}

	public void setShould(double should) {
		this.should = should;
	}

	public double getPay() {
		return pay;
	}

	public void setPay(double pay) {
		this.pay = pay;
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

	public int getStockCount() {
		return stockCount;
	}

	public void setStockCount(int stockCount) {
		this.stockCount = stockCount;
	}

	public int getRentCount() {
		return rentCount;
	}

	public void setRentCount(int rentCount) {
		this.rentCount = rentCount;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getBillID() {
		return billID;
	}

	public void setBillID(int billID) {
		this.billID = billID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getFullImage() {
		return fullImage;
	}

	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}

	public String getPlateImage() {
		return plateImage;
	}

	public void setPlateImage(String plateImage) {
		this.plateImage = plateImage;
	}
	public String getSpecialImage() {
		return specialImage;
	}

	public void setSpecialImage(String specialImage) {
		this.specialImage = specialImage;
	}

	/**
	 * Being static, this belongs to the class and returns the serialization constant for every
	 * instance; changing serialVersionUID changes this value as well.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
