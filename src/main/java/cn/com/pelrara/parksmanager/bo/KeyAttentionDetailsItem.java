/*
 * One row of a detail list of parking transactions. It ties together a user and user group, the
 * device and its type, the operator who entered the record, the charge amounts, a billing order,
 * the plate and three image references. Only the three image fields have setters, so every other
 * field keeps its Java default of 0, 0.0 or null unless assigned without these methods. Unlike
 * most classes beside it, this class does not implement Serializable.
 */
package cn.com.pelrara.parksmanager.bo;

//保存交班停车场交易详情列表的每一项
public class KeyAttentionDetailsItem{
	private int userID;// 用户ID
	private String userName;// 用户名称
	private int userGroupID;// 用户用户组ID
	private String userGroupName;// 用户用户组名称
	private int parkID;
	private String carBusinessType;// 车辆业务类型
	private int deviceID;// 设备ID
	private String deviceName;// 设备名称
	private int devicetype;// 设备类型
	/**
	 * should, pay and unPaid are stored as independent doubles; unPaid is not computed here as
	 * should minus pay.
	 */
	private double should;// 应收金额
	private double pay;// 实收金额
	private double unPaid;// 未缴金额
	private double regularFreeMoney;// 匹配到的规则免费金额
	private String recordTime;// 记录时间
	private int operatorID;// 录入人员ID
	private String operatorName;// 录入人员名称
	private String startTime;// 开始时间
	private String endTime;// 结束时间
	private int billID;// 计费运营订单ID
	private int flags;// 用于区分常规订单、异常订单，常规订单为1，异常订单为0
	private int recordID;
	private String reMark;
	private String plate;
	private String fullImage;
	private String specialImage;
	private String plateImage;
	
	public String getPlate() {
		return plate;
	}
	public String getUserGroupName() {
		return userGroupName;
	}
	public int getParkID() {
		return parkID;
	}
	public String getDeviceName() {
		return deviceName;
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
	public int getDeviceID() {
		return deviceID;
	}
	
	/**
	 * The getter keeps the lower-case t, so JavaBeans tooling sees the property as devicetype
	 * rather than deviceType.
	 */
	public int getDevicetype() {
		return devicetype;
	}
	public int getOperatorID() {
		return operatorID;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public String getCarBusinessType() {
		return carBusinessType;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public int getBillID() {
		return billID;
	}
	public double getShould() {
		return should;
	}
	public double getPay() {
		return pay;
	}
	public double getUnPaid() {
		return unPaid;
	}
	public int getFlags() {
		return flags;
	}
	public double getRegularFreeMoney() {
		return regularFreeMoney;
	}
	
	public int getRecordID() {
		return recordID;
	}
	public String getReMark() {
		return reMark;
	}
	public String getFullImage() {
		return fullImage;
	}
	/**
	 * The image setters store the string as given; nothing here checks its format or whether it is
	 * empty.
	 */
	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}
	public String getSpecialImage() {
		return specialImage;
	}
	public void setSpecialImage(String specialImage) {
		this.specialImage = specialImage;
	}
	public String getPlateImage() {
		return plateImage;
	}
	public void setPlateImage(String plateImage) {
		this.plateImage = plateImage;
	}
	
}
