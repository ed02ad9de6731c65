/*
 * Serializable record of one plate authorized as a fixed (VIP) vehicle: it carries the plate, an
 * owning user id and the operator who made the entry and when; AppVipUser holds a list of these.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 固定车授权表的实体对象
 *
 */
public class AppVipCarInfo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -3344291821161401008L;
	
	private String plate;
	private int userID;
	/**
	 * Left null until set; nothing here fills it with the current time.
	 */
	private Date operatorTime;
	private int operatorID;
	private String operatorName;
	
	public String getPlate() {
		return plate;
	}
	public void setPlate(String plate) {
		this.plate = plate;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	
	public Date getOperatorTime() {
		return operatorTime;
	}

	public void setOperatorTime(Date operatorTime) {
		this.operatorTime = operatorTime;
	}
	public int getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(int operatorID) {
		this.operatorID = operatorID;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	

	
	
}
