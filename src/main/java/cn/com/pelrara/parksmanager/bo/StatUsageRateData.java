/*
 * Serializable parking space usage rates for one statistics time unit: the overall rate, the total
 * rate and the fixed rate.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Function: 车位利用率
 *
 */
public class StatUsageRateData implements Serializable {

    private static final long serialVersionUID = 1811136449638715188L;
    private String statUnit; // 统计时间
    /**
     * Boxed Double, so a rate may be null; unboxing a null getter result into a double throws
     * NullPointerException.
     */
    private Double rate;
    private Double totalRate;
    private Double fixedRate;

    public String getStatUnit() {
        return statUnit;
    }

    public Double getRate() {
        return rate;
    }

    public Double getTotalRate() {
        return totalRate;
    }

    public Double getFixedRate() {
        return fixedRate;
    }
}
