/*
 * Serializable record of one fixed-vehicle user: a name, an id, free text, a delay charge rule id
 * and the list of AppVipCarInfo plates authorized for that user.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 固定车用户表的实体对象
 * 
 *
 */
public class AppVipUser implements Serializable{
	private static final long serialVersionUID = 723526108229775204L;
	
	private String vipUserName;
	/**
	 * Starts as an empty list, so a freshly built user can have cars added without a null check;
	 * only setCarsData(null) makes it null.
	 */
	private List<AppVipCarInfo> carsData = new ArrayList<AppVipCarInfo>();
	private int userID;
	private String content;
	private int delayChargeRuleID;
	
	public String getVipUserName() {
		return vipUserName;
	}
	public void setVipUserName(String vipUserName) {
		this.vipUserName = vipUserName;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getDelayChargeRuleID() {
		return delayChargeRuleID;
	}
	public void setDelayChargeRuleID(int delayChargeRuleID) {
		this.delayChargeRuleID = delayChargeRuleID;
	}
	/**
	 * Returns the stored list itself, so adding to the result changes this user.
	 */
	public List<AppVipCarInfo> getCarsData() {
		return carsData;
	}
	/**
	 * Keeps the given list reference as is instead of copying it.
	 */
	public void setCarsData(List<AppVipCarInfo> carsData) {
		this.carsData = carsData;
	}
}
