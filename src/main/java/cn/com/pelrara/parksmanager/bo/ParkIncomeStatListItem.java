/*
 * One row of a summary list of parking transactions, keyed by a statTime string. It carries the
 * due, paid, free, discount, member, unpaid and arrearage amounts for that row. The values are
 * independent doubles with no derived totals, so no relation between them is enforced here.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

//保存交班停车场交易汇总列表的每一项
public class ParkIncomeStatListItem implements Serializable {
	
	private static final long serialVersionUID = 3161618265489041779L;
	private String statTime;
	private double should;//应收金额
	private double paid;//实收金额
	private double free;//系统免费金额
	private double discount;//减免金额
	private double memberFreeMoney;//固定车金额
	private double manualUnpaid;//通道未缴金额
	private double remoteUnpaid;//远程未缴金额
	private double arrearage;//欠费金额
	
	public String getStatTime() {
		return statTime;
	}

	public void setStatTime(String statTime) {
		this.statTime = statTime;
	}

	public double getShould() {
		return should;
	}

	public void setShould(double should) {
		this.should = should;
	}

	public double getPaid() {
		return paid;
	}

	public void setPaid(double paid) {
		this.paid = paid;
	}

	public double getFree() {
		return free;
	}

	public void setFree(double free) {
		this.free = free;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	/**
	 * The accessor casing differs from the field memberFreeMoney, so JavaBeans-based mapping sees
	 * the property as memberfreemoney. Renaming either side changes that property name.
	 */
	public double getMemberfreemoney() {
		return memberFreeMoney;
	}

	public void setMemberfreemoney(double memberFreeMoney) {
		this.memberFreeMoney = memberFreeMoney;
	}

	public double getManualUnpaid() {
		return manualUnpaid;
	}

	public void setManualUnpaid(double manualUnpaid) {
		this.manualUnpaid = manualUnpaid;
	}

	public double getRemoteUnpaid() {
		return remoteUnpaid;
	}

	public void setRemoteUnpaid(double remoteUnpaid) {
		this.remoteUnpaid = remoteUnpaid;
	}

	public double getArrearage() {
		return arrearage;
	}

	public void setArrearage(double arrearage) {
		this.arrearage = arrearage;
	}
	
}
