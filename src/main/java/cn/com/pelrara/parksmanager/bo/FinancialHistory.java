/*
 * Holds one parking lot's accounting figures for a single financialDate: the amount due, the
 * amount collected, prepayments, rent, several kinds of reduction, and a VIP reduction count. Each
 * money field is a BigDecimal with no initializer, so it starts as null, and code that sums or
 * compares them must handle unset values. vipTimes is the only numeric field that starts at zero.
 * No arithmetic happens here; how due, paid and the reductions relate is left to the code that
 * fills and reads the object.
 */
package cn.com.pelrara.parksmanager.bo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 停车场账务信息实体
 * 
 * 
 */
public class FinancialHistory implements java.io.Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5661242579536487837L;
	private BigDecimal autoFreeMoney;// 匹配到免费的车辆减免金额
	private BigDecimal disconstMoney;// 手动减免金额
	/**
	 * Unlike its siblings, this field name starts with an upper-case letter, but the getter and
	 * setter still expose it as the property serviceMoney.
	 */
	private BigDecimal ServiceMoney;// 服务费减免
	private BigDecimal should;// 应收金额
	private BigDecimal errorMoney;// 尾差金额
	private String parkName;// 停车场名称
	private BigDecimal pay;// 实收金额
	private int vipTimes = 0;// vip减免时次
	private BigDecimal rentMoney;// 租费
	private Date financialDate;
	private BigDecimal prePaid;// 预缴金额

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public Date getFinancialDate() {
		return financialDate;
	}

	public void setFinancialDate(Date financialDate) {
		this.financialDate = financialDate;
	}

	/**
	 * 应收
	 * 
	 * @return
	 */
	public BigDecimal getShould() {
		return should;
	}

	public void setShould(BigDecimal should) {
		this.should = should;
	}

	/**
	 * 实收
	 * 
	 * @return
	 */
	public BigDecimal getPay() {
		return pay;
	}

	public void setPay(BigDecimal pay) {
		this.pay = pay;
	}

	public BigDecimal getPrePaid() {
		return prePaid;
	}

	public void setPrePaid(BigDecimal prePaid) {
		this.prePaid = prePaid;
	}

	/**
	 * 尾差减免
	 * 
	 * @return
	 */
	public BigDecimal getErrorMoney() {
		return errorMoney;
	}

	public void setErrorMoney(BigDecimal errorMoney) {
		this.errorMoney = errorMoney;
	}

	/**
	 * 匹配到免费的车辆减免
	 * 
	 * @return
	 */
	public BigDecimal getAutoFreeMoney() {
		return autoFreeMoney;
	}

	public void setAutoFreeMoney(BigDecimal autoFreeMoney) {
		this.autoFreeMoney = autoFreeMoney;
	}

	/**
	 * 手动减免
	 * 
	 * @return
	 */
	public BigDecimal getDisconstMoney() {
		return disconstMoney;
	}

	public void setDisconstMoney(BigDecimal disconstMoney) {
		this.disconstMoney = disconstMoney;
	}

	/**
	 * 租费
	 * 
	 * @return
	 */
	public BigDecimal getRentMoney() {
		return rentMoney;
	}

	public void setRentMoney(BigDecimal rentMoney) {
		this.rentMoney = rentMoney;
	}

	public BigDecimal getServiceMoney() {
		return ServiceMoney;
	}

	public void setServiceMoney(BigDecimal serviceMoney) {
		// This works without a this. prefix because the parameter serviceMoney differs in case
		// from the field ServiceMoney.
		ServiceMoney = serviceMoney;
	}

	/**
	 * vip减免
	 * 
	 * @return
	 */
	public int getVipTimes() {
		return vipTimes;
	}

	public void setVipTimes(int vipTimes) {
		this.vipTimes = vipTimes;
	}

}
