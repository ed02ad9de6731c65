/*
 * Serializable record of one system permission that doubles as a menu entry: seniorID points to
 * the permission of the parent menu, so a set of these forms a menu tree, and displayOrder gives
 * the order among siblings.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 
 *系统权限
 */
public class SysRight implements Serializable{
	private static final long serialVersionUID = -8056522206591406164L;
	
	private int rightID;
	/**
	 * A right whose parent is another right links to it through this id; the root value is not
	 * defined here.
	 */
	private int seniorID;//菜单的上一级菜单所对应的权限Id
	private String rightName;
	private String displayName;
	private String param;//对应的需要加的权限跳转页面名单
	/**
	 * An int, so siblings sort numerically; equal values leave their order to the sort used.
	 */
	private int displayOrder;//显示顺序

	public int getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
	public int getRightID() {
		return rightID;
	}
	public void setRightID(int rightID) {
		this.rightID = rightID;
	}
	
	public int getSeniorID() {
		return seniorID;
	}
	public void setSeniorID(int seniorID) {
		this.seniorID = seniorID;
	}
	public String getRightName() {
		return rightName;
	}
	public void setRightName(String rightName) {
		this.rightName = rightName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getParam() {
		return param;
	}
	/**
	 * Stores the page list as one raw string; nothing here splits or checks it.
	 */
	public void setParam(String param) {
		this.param = param;
	}
	
}
