/*
 * Serializable summary of one parking lot: identity and type, space count, traffic counts, money
 * totals split by kind, map coordinates, contact and rate text, and a list of EntranceDetail for
 * its gates. It is a plain bean; no accessor checks or computes anything, so any totals must be
 * filled in consistently by whoever builds it.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 停车场结构详情
 * 
 *
 */
public class ParkDetail implements Serializable{
	/**
	 * 停车场号
	 */
	private int parkID;
	/**
	 * 停车场名称
	 */
    private String parkName;
    
    /**
     * 是否路内停车场（1表示是）
     */
    private int isRoadSide=0;
    
    /**
	 * 停车场编号
	 */
    private String parkCode;
    /**
     * 车位数
     */
    private int spaceCount;
    /**
     * 停车场总停次数
     */
    private int totalCount;
    /**
     * 停车场总停流量
     */
    private int totalFlow;
    /**
     * 应收
     */
    private BigDecimal should;
    /**
     * 实收
     */
    
    private BigDecimal pay;
    /**
     * 出口流量
     */
    private int outletFlow;
    /**
     * 入口流量
     */
    private int entranceFlow;
    
    /**
     * Doubles default to 0.0, so a park whose coordinates were never set reads as position 0,0 and
     * not as missing.
     */
    private double coordinateX;
    private double coordinateY;
    /**
     * Held as free text rather than numbers; nothing here parses it.
     */
    private String coordinateEntrance;
    
    private String remark;
    private String imageName;
    private int parkType;
    private String fullImage;
    /**
     * All money totals below are BigDecimal and stay null until set, so a report that adds them
     * must treat null as absent, not as zero.
     */
    private BigDecimal autoFreeMoney;//自动免费
    private BigDecimal disconstMoney;//减免
    private BigDecimal rentMoney;//包天、包月
    private BigDecimal ServiceMoney;//服务费
    private BigDecimal prePaid;//预付款
    private BigDecimal unsureAmount;//待处理
    private BigDecimal errorMoney;//差错冲减金额
    private BigDecimal freeMoney;//免费金额
    /**
     * Set explicitly to 0, which is also the int default, so a count that was never filled reads
     * as zero.
     */
    private int vipTimes=0;//统计静默固定车的次数
    
	public int getVipTimes() {
		return vipTimes;
	}

	public void setVipTimes(int vipTimes) {
		this.vipTimes = vipTimes;
	}

	/**
	 * Returns null when no free amount was recorded.
	 */
	public BigDecimal getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(BigDecimal freeMoney) {
		this.freeMoney = freeMoney;
	}

	public BigDecimal getErrorMoney() {
		return errorMoney;
	}

	public void setErrorMoney(BigDecimal errorMoney) {
		this.errorMoney = errorMoney;
	}

	public BigDecimal getUnsureAmount() {
		return unsureAmount;
	}

	public void setUnsureAmount(BigDecimal unsureAmount) {
		this.unsureAmount = unsureAmount;
	}

	public BigDecimal getPrePaid() {
		return prePaid;
	}

	public void setPrePaid(BigDecimal prePaid) {
		this.prePaid = prePaid;
	}

	/**
	 * A separate field from totalCount; the two are set on their own and nothing here keeps them
	 * in step.
	 */
	public int getTotalFlow() {
		return totalFlow;
	}

	public void setTotalFlow(int totalFlow) {
		this.totalFlow = totalFlow;
	}

	public BigDecimal getServiceMoney() {
		return ServiceMoney;
	}

	/**
	 * The field is written ServiceMoney with a capital S, so the lowercase parameter does not hide
	 * it and no this. is needed; the accessor pair still reads and writes the same field.
	 */
	public void setServiceMoney(BigDecimal serviceMoney) {
		ServiceMoney = serviceMoney;
	}

	public BigDecimal getRentMoney() {
		return rentMoney;
	}

	public void setRentMoney(BigDecimal rentMoney) {
		this.rentMoney = rentMoney;
	}

	public BigDecimal getDisconstMoney() {
		return disconstMoney;
	}

	public void setDisconstMoney(BigDecimal disconstMoney) {
		this.disconstMoney = disconstMoney;
	}

	public BigDecimal getAutoFreeMoney() {
		return autoFreeMoney;
	}

	public void setAutoFreeMoney(BigDecimal autoFreeMoney) {
		this.autoFreeMoney = autoFreeMoney;
	}

	public String getFullImage() {
		return fullImage;
	}

	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}

	/**
	 * Null until setEntrances is called; each element is one gate's traffic and money snapshot.
	 */
	private List<EntranceDetail> entrances;
    
    /**
     * Returns the stored list itself, so callers that change it change this park.
     */
    public List<EntranceDetail> getEntrances() {
		return entrances;
	}

	public void setEntrances(List<EntranceDetail> entrances) {
		this.entrances = entrances;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * Contact, rate and introduction texts are plain strings that default to null.
	 */
	private String responsible;
    private String responseTel;
    private String consultTel;
    private String address;
    private String rateInfo;
    private String introduce;

	/**
	 * Public no-argument constructor leaves every field at its default, so an object built from
	 * data is filled entirely through the setters.
	 */
	public ParkDetail() {}
                                  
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

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    /**
     * The type is an int code; this class gives no meaning to its values.
     */
    public int getParkType() {
		return parkType;
	}

	public void setParkType(int parkType) {
		this.parkType = parkType;
	}

	public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public String getResponseTel() {
        return responseTel;
    }

    public void setResponseTel(String responseTel) {
        this.responseTel = responseTel;
    }

    public String getConsultTel() {
        return consultTel;
    }

    public void setConsultTel(String consultTel) {
        this.consultTel = consultTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0.0 when never set; see the field note above.
     */
    public double getCoordinateX() {
        return coordinateX;
    }
    
    public void setCoordinateX(double coordinateX) {
        this.coordinateX = coordinateX;
    }
    
    public double getCoordinateY() {
        return coordinateY;
    }
    
    public void setCoordinateY(double coordinateY) {
        this.coordinateY = coordinateY;
    }

	public String getCoordinateEntrance() {
		return coordinateEntrance;
	}

	public void setCoordinateEntrance(String coordinateEntrance) {
		this.coordinateEntrance = coordinateEntrance;
	}
    
	public String getRateInfo() {
        return rateInfo;
    }

    public void setRateInfo(String rateInfo) {
        this.rateInfo = rateInfo;
    }
    
    public String getIntroduce() {
        return introduce;
    }
    
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Number of spaces as set; nothing here compares it with traffic counts.
     */
    public int getSpaceCount() {
        return spaceCount;
    }

    public void setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public BigDecimal getShould() {
        return should;
    }

    public void setShould(BigDecimal should) {
        this.should = should;
    }

    public BigDecimal getPay() {
        return pay;
    }

    public void setPay(BigDecimal pay) {
        this.pay = pay;
    }

    /**
     * Outlet and entrance counts are independent ints; neither is derived from the entrances list.
     */
    public int getOutletFlow() {
        return outletFlow;
    }

    public void setOutletFlow(int outletFlow) {
        this.outletFlow = outletFlow;
    }

    public int getEntranceFlow() {
        return entranceFlow;
    }

    public void setEntranceFlow(int entranceFlow) {
        this.entranceFlow = entranceFlow;
    }

	/**
	 * An int flag rather than a boolean; per the field note, 1 means a roadside park and anything
	 * else, including the default 0, means it is not.
	 */
	public int getIsRoadSide() {
		return isRoadSide;
	}

	public void setIsRoadSide(int isRoadSide) {
		this.isRoadSide = isRoadSide;
	}
    
}
