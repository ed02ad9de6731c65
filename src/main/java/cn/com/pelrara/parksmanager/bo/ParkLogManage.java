/*
 * Holds one entry of a park operation log. It records the park, client, device and operator
 * involved, a name and remark, when it happened, a log type code and three image references. The
 * class does not implement Serializable. Its accessor names keep the lower-case spelling of the
 * fields, so bean-based tools see properties such as clientname and operatetime.
 */
package cn.com.pelrara.parksmanager.bo;

import java.util.Date;

public class ParkLogManage {


	private String parkName;//停车场名称
	private String clientname;
	private String devicename;
	private String operatorname;
	private String name;
	private String remark;
	/**
	 * The setter keeps the caller's Date reference, so later changes to that Date object also
	 * change this entry's time.
	 */
	private Date operatetime;
	private String fullImage;//全景(大图)
	private String plateImage;//车牌(大图)
	private String specialImage;//特写(大图)
	/**
	 * logtype is an int code; the class defines no meaning for its values.
	 */
	private int logtype;
	/**
	 * This is explicitly set to 0, which equals the int default, and it is read and written only
	 * through getParam2 and setParam2.
	 */
	private int param2=0;
	
	public int getLogtype() {
		return logtype;
	}
	public void setLogtype(int logtype) {
		this.logtype = logtype;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public String getClientname() {
		return clientname;
	}
	public void setClientname(String clientname) {
		this.clientname = clientname;
	}
	public String getDevicename() {
		return devicename;
	}
	public void setDevicename(String devicename) {
		this.devicename = devicename;
	}
	public String getOperatorname() {
		return operatorname;
	}
	public void setOperatorname(String operatorname) {
		this.operatorname = operatorname;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getOperatetime() {
		return operatetime;
	}
	public void setOperatetime(Date operatetime) {
		this.operatetime = operatetime;
	}
	public int getParam2() {
		return param2;
	}
	public void setParam2(int param2) {
		this.param2 = param2;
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

	
	
}
