/*
 * Each constant holds one date pattern, used as Format.X.toString() wherever DateUtils or
 * FileOperation builds a SimpleDateFormat; e.g. DATA_FORMAT_YMD_EN renders 1 May 2020 as
 * 2020-05-01.
 */
package cn.com.pelrara.common.util;

/**
 * 日期格式，toString() 返回 SimpleDateFormat 的格式串
 */
public enum Format {
    DATA_FORMAT_YMDHMS_EN("yyyy-MM-dd HH:mm:ss"),
    DATA_FORMAT_YMDHMS_EN2("yyyy/MM/dd HH:mm:ss"),
    DATA_FORMAT_YMD_EN("yyyy-MM-dd"),
    DATA_FORMAT_YM_EN("yyyy-MM"),
    DATE_FORMAT_MD_EN("MM-dd"),
    DATE_FORMAT_Y_EN("yyyy");

    private final String pattern;

    Format(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return pattern;
    }
}
