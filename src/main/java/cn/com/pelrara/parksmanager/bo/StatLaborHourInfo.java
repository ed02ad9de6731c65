/*
 * Working-hours statistics for one operator at one park over a period: it records total seconds
 * worked and per-day minimum and maximum seconds, and each seconds setter also stores the same
 * value in hours, with one decimal place and half-up rounding, for display. Login and logout times
 * and the period label are plain fields.
 */
package cn.com.pelrara.parksmanager.bo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields are package-private, so classes in this package can write them directly and skip the
 * seconds-to-hours conversion done by the setters.
 */
public class StatLaborHourInfo {
	int parkID;
	String parkName;
	String operatorName;
	int minSecondsPerDay;
	int maxSecondsPerDay;
	
	BigDecimal minHourPerDay;
	BigDecimal maxHourPerDay;
	
	Date earlistLoginTime;
	Date earlistLogoutTime;
	Date latestLogoutTime;

	BigDecimal totalHour;
	int totalTime;
	String statCycle;//统计周期
	

	//这两个常量配合可以使得，保留位数为1位小数，同时四舍五入
	private static final int SCALE_INFO=1;
	/**
	 * With a scale of 1 this rounds to tenths, e.g. 3780 seconds is 1.05 hours and becomes 1.1.
	 */
	private static final int ROUND_MODE=4;//4即BigDecimal.ROUND_HALF_UP，四舍五入
	
	
    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
	/**
	 * Seconds per hour, the divisor that transform uses.
	 */
	private static final BigDecimal TRANSFORM_BASE=new BigDecimal(3600);
	
	/**
	 * Sets both totalTime and totalHour, e.g. 5400 seconds gives a totalHour of 1.5; calling
	 * setTotalHour afterwards lets the two disagree.
	 */
	public void setTotalTime(int totalTime) {
		
		this.totalTime = totalTime;
		
		//秒转小时数
		setTotalHour(transform(totalTime));
	}
	public String getStatCycle() {
		return statCycle;
	}
	public void setStatCycle(String statCycle) {
		this.statCycle = statCycle;
	}
	public Date getLatestLogoutTime() {
		return latestLogoutTime;
	}
	public void setLatestLogoutTime(Date latestLogoutTime) {
		this.latestLogoutTime = latestLogoutTime;
	}
	public Date getEarlistLogoutTime() {
		return earlistLogoutTime;
	}
	public void setEarlistLogoutTime(Date earlistLogoutTime) {
		this.earlistLogoutTime = earlistLogoutTime;
	}
	public Date getEarlistLoginTime() {
		return earlistLoginTime;
	}
	public void setEarlistLoginTime(Date earlistLoginTime) {
		this.earlistLoginTime = earlistLoginTime;
	}
	public BigDecimal getTotalHour() {
		return totalHour;
	}
	
	public void setTotalHour(BigDecimal totalHour) {
		this.totalHour = totalHour;
	}
	
	/**
	 * Also fills minHourPerDay, e.g. 180 seconds is 0.05 hours and rounds up to 0.1.
	 */
	public void setMinSecondsPerDay(int minSecondsPerDay) {
		
		this.minSecondsPerDay = minSecondsPerDay;
		
		//秒转小时
		setMinHourPerDay(transform(minSecondsPerDay));
	}
	/**
	 * Also fills maxHourPerDay the same way, e.g. 179 seconds is about 0.0497 hours and rounds to
	 * 0.0.
	 */
	public void setMaxSecondsPerDay(int maxSecondsPerDay) {
		this.maxSecondsPerDay = maxSecondsPerDay;
		
		//秒转小时
		setMaxHourPerDay(transform(maxSecondsPerDay));
	}
	public BigDecimal getMinHourPerDay() {
		return minHourPerDay;
	}
	
	public void setMinHourPerDay(BigDecimal minHourPerDay) {
		this.minHourPerDay = minHourPerDay;
	}
	
	public BigDecimal getMaxHourPerDay() {
		return maxHourPerDay;
	}
	
	public void setMaxHourPerDay(BigDecimal maxHourPerDay) {
		this.maxHourPerDay = maxHourPerDay;
	}
	/**
	 * Dividing with an explicit scale and rounding mode avoids the ArithmeticException that
	 * BigDecimal.divide throws on non-terminating results such as 1/3600; 0 seconds gives 0.0 and
	 * negative seconds give negative hours.
	 */
	private static final BigDecimal transform(int second)
	{
		return new BigDecimal(second).divide(TRANSFORM_BASE,SCALE_INFO,ROUND_MODE);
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
}
