/*
 * String, date and number helpers for display. They cover null and blank checks, relative time
 * labels, day counting, server image URLs, grouped number formatting with 万/亿 scaling, full-width
 * to half-width conversion, hex decoding and fee type names. The three DecimalFormat fields are
 * shared by the formatting methods. formatNum and formatNumWithUnit both rely on changeNum to
 * scale the value before formatting. SimpleDateFormat and Calendar here use the default locale and
 * time zone.
 */
package cn.com.pelrara.common.util;

import android.view.View;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {
    /**
     * The patterns group thousands with commas and fix the number of decimals: 12345.678 formats
     * as "12,345.7", "12,345.68" and "12,346" respectively.
     */
    private static DecimalFormat dfWithOnePrecision = new DecimalFormat("#,##0.0");
    private static DecimalFormat dfWith2Precision = new DecimalFormat("#,##0.00");
    private static DecimalFormat dfWithNoPrecision = new DecimalFormat("#,##0");

    public static boolean isNull(String str) {
        return str == null || str.equals("");
    }

    public static boolean isNullorSpace(String str) {
        return str == null || str.trim().equals("");
    }

    public static boolean isNull2(String str) {
        // Unlike isNull, whitespace-only text and the literal "null" in any case count as empty,
        // so " NULL " is treated as null.
        return str == null || str.trim().equals("") || str.trim().equalsIgnoreCase("null");
    }


    public static String getString(String str) {
        // Same test as isNull2; when the test fails, the original untrimmed string is returned.
        if (str == null || str.trim().equals("") || str.trim().equalsIgnoreCase("null")) {
            return "";
        } else {
            return str;
        }
    }

    public static String getString(int i, String strTmp) {
        // Zero is treated as "no value" and replaced by the fallback: getString(0, "-") gives "-",
        // while getString(7, "-") gives "7".
        if (i == 0) {
            return strTmp;
        } else {
            return Integer.toString(i);
        }
    }


    public static String formatDate(Date d, String pattern) {
        // A new formatter is made per call, so any pattern works. A null date gives "", which
        // makes isSameDay and isSameYear true when both dates are null.
        return d != null ? new SimpleDateFormat(pattern).format(d) : "";
    }

    public static boolean isSameDay(Date d1, Date d2) {
        return formatDate(d1, "yyyy-MM-dd").equals(formatDate(d2, "yyyy-MM-dd"));
    }

    public static boolean isSameYear(Date d1, Date d2) {
        return formatDate(d1, "yyyy").equals(formatDate(d2, "yyyy"));
    }

    public static long getDayDiff(Date earlyTime, Date laterTime) {
        Calendar calendar1;
        Calendar calendar = calendar1 = Calendar.getInstance();
        calendar1.setTime(earlyTime);
        Calendar calendar2;
        Calendar calendar3 = calendar2 = Calendar.getInstance();
        calendar2.setTime(laterTime);

        // Both calendars are truncated to local midnight, so the result counts calendar days
        // crossed, not elapsed 24-hour periods: from 23:50 one evening to 00:10 the next morning
        // gives 1.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar3.set(Calendar.HOUR_OF_DAY, 0);
        calendar3.set(Calendar.MINUTE, 0);
        calendar3.set(Calendar.SECOND, 0);
        calendar3.set(Calendar.MILLISECOND, 0);


        // Rounding rather than truncating absorbs a 23- or 25-hour day at a daylight-saving
        // change. The result is negative when the first date is the later one.
        return Math.round((calendar3.getTime().getTime() - calendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * Picks the label in this order: a future date gives 刚刚; three or more calendar days back
     * gives month and day, plus the year when it differs; two days gives 前天; one day gives 昨天;
     * otherwise hour and minute buckets for the same day apply.
     */
    public static String friendlyFormat(Date date) {
        if (date == null) {
            return "未知";
        }

        Date now = DateUtils.getCurDate();
        if (now.before(date)) {
            return "刚刚";
        }
        int daysDiff = (int) getDayDiff(date, now);
        if (daysDiff > 0) {
            if (daysDiff > 2) {
                if (isSameYear(now, date)) {
                    return formatDate(date, "M月d日");
                } else {
                    return formatDate(date, "yyyy年M月d日");
                }
            } else if (daysDiff == 2) {
                return "前天";
            } else if (daysDiff == 1) {
                return "昨天";
            }
        }

        if (!isSameDay(now, date)) {
            return "昨天";
        }

        // Whole hours elapsed, truncated: 2h59m ago gives 2 and the label "2小时前". More than six
        // hours shows the clock time instead.
        int hoursDiff = (int) ((now.getTime() - date.getTime()) / (60 * 60 * 1000));
        if (hoursDiff > 6) {
            return formatDate(date, "H时m分");
        }
        if (hoursDiff > 0) {
            return hoursDiff + "小时前";
        }

        // Under one hour: 0–2 minutes give 刚刚, 3–29 minutes give "N分钟前", and 30–59 minutes give
        // 半小时前.
        int minDiff = (int) ((now.getTime() - date.getTime()) / 60000);
        if (minDiff < 3) {
            return "刚刚";
        }
        if (minDiff < 30) {
            return minDiff + "分钟前";
        }
        if (minDiff >= 30) {
            return "半小时前";
        }
        return "未知";
    }

    public static boolean isCloudPark() {
        if (UserConfig.getParkType() == Constant.CLOUD_PARK_TYPE) {
            return true;
        } else {
            return false;
        }
    }

    public static String getThumbnailLoadURL(int recordID, int parkID) {
        // recordID fills both the recordID and parkRecordID parameters: (5, 9) appends
        // "recordID=5&parkID=9&parkRecordID=5&type=thumbnail" to the image server URL.
        String url = SysConfig.getImageServerURL() + String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=thumbnail", recordID,
                parkID, recordID);
        return url;
    }


    /**
     * Uses the first non-empty source in the order carnImage, imageURL, images, keeping only the
     * part before the first comma of a list. With all three empty, the bare server URL is
     * returned. Example: ("", "", "a.jpg,b.jpg") gives the server URL + "a.jpg".
     */
    public static String getRecordPicURL(String carnImage, String imageURL, String images) {
        String str = "";
        if (!isNull(carnImage)) {
            if (carnImage.contains(",")) {
                carnImage = carnImage.split(",")[0];
            }
            str = carnImage;
        } else if (!isNull(imageURL)) {
            str = imageURL;
        } else if (!isNull(images)) {
            if (images.contains(",")) {
                images = images.split(",")[0];
            }
            str = images;
        }
        return SysConfig.getServerURL() + str;
    }

    public static String getPicURL(String picName) {
        return SysConfig.getServerURL() + picName;
    }

    public static String getHourString(String dateStr, String format) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            LogUtil.e("[getHourString]", e.getMessage());
        }
        // Date.getHours gives 0–23 in the default time zone. An unparseable string is logged and
        // yields "".
        return date != null ? date.getHours() + "" : "";
    }

    public static String getDateString(String dateStr, String format) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            LogUtil.e("[getDateString]", e.getMessage());
        }
        // getMonth is zero-based, hence the +1. Month and day are not zero-padded, so the result
        // looks like "3-5".
        return date != null ? date.getMonth() + 1 + "-" + date.getDate() : "";
    }


    public static String getSimpleName(String name) {
        if (name == null) {
            return null;
        }
        // Keeps only the last two characters, e.g. "abcd" gives "cd". Strings of two characters or
        // fewer are returned as is.
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    public static String getFormatWithDot(double number, int precision) {
        switch (precision) {
            case 0:
                return dfWithNoPrecision.format(number);
            case 1:
                return dfWithOnePrecision.format(number);
            case 2:
                return dfWith2Precision.format(number);
        }
        // Any precision other than 0, 1 or 2 falls back to Double's own text, without grouping:
        // 1234.5 with precision 3 gives "1234.5".
        return number + "";
    }

    //方法：转换金额的单位，准确到分，最小单位为元
    public static String formatMoneyNum(double money) {
        String strMoney = "";
        // Below 10,000 the amount keeps its unit; from 10,000 upward it is divided by 10,000. So
        // 12345.6 gives "1.23万元", and 9999.5 gives "9,999.50元".
        if (money < 1e4) {
            strMoney = dfWith2Precision.format(money) + "元";
        } else {
            strMoney = dfWith2Precision.format(money / 1e4) + "万元";
        }
        return strMoney;
    }

    public static String formatNum(double money, int precision) {
        String strMoney = "";
        // Both branches at or above 10,000 force two decimals after changeNum scales the value;
        // the caller's precision applies only to smaller values. 123456789 gives "1.23", with the
        // unit label left to the caller (see changeHundredMillionUnit).
        if (money >= 1e8) {
            strMoney = getFormatWithDot(changeNum(money), 2);
        } else if (money >= 1e4) {
            strMoney = getFormatWithDot(changeNum(money), 2);
        } else {
            strMoney = getFormatWithDot(changeNum(money), precision);
        }
        return strMoney;
    }

    public static String formatNumWithUnit(double money, int precision) {
        String strMoney = "";
        // Same scaling as formatNum, with the unit appended: 123456789 gives "1.23亿", and 56789
        // gives "5.68万".
        if (money >= 1e8) {
            strMoney = getFormatWithDot(changeNum(money), 2) + "亿";
        } else if (money >= 1e4) {
            strMoney = getFormatWithDot(changeNum(money), 2) + "万";
        } else {
            strMoney = getFormatWithDot(changeNum(money), precision);
        }
        return strMoney;
    }

    public static void changeUnit(double money, TextView unit) {
        // This threshold matches changeNum's 万 boundary, so the unit label shows exactly when
        // formatNum has divided the value.
        if (money < 10000) {
            unit.setVisibility(View.GONE);
        } else {
            unit.setVisibility(View.VISIBLE);
        }
    }

    public static void changeHundredMillionUnit(double money, TextView unit, TextView hundredMillionUnit) {
        // 10e7 equals 1e8, the 亿 boundary of changeNum. At or above it only the 亿 label shows;
        // between 1e4 and 1e8 only the 万 label shows.
        if (money < 10e7) {

            hundredMillionUnit.setVisibility(View.GONE);
            if (money < 1e4) {
                unit.setVisibility(View.GONE);
            } else {
                unit.setVisibility(View.VISIBLE);
            }
        } else {
            unit.setVisibility(View.GONE);
            hundredMillionUnit.setVisibility(View.VISIBLE);
        }
    }


    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000 and is mapped to an ASCII space. 65281–65374
            // are the full-width ASCII forms, shifted down by 65248 to their ASCII counterparts,
            // e.g. '１' (65297) becomes '1' (49).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static String getStringValue(String input) {
        String output = "未知";
        if (!isNull(input)) {
            output = input;
        }else {
            output = "未知";
        }
        return output;
    }

    public static byte[] hex2byte(String hex) {
        // Each pair of hex digits becomes one byte: "0aff" gives {10, -1}. An odd-length string
        // throws on the final substring, and non-hex digits throw NumberFormatException.
        byte[] ret = new byte[hex.length()/2];
        int k = 0;
        for(int i=0;i< hex.length();i+=2){
            ret[k] = (byte) Integer.parseInt(hex.substring(i,i+2),16);
            k++;
        }
        return  ret;
    }

    /**
     * Returns the part before the first comma, the whole string when there is no comma, or "" for
     * null or empty input.
     */
    public static String getFirstImage(String images) {
        String str = "";
        if (!isNull(images)) {
            if (images.contains(",")) {
                images = images.split(",")[0];
            }
            str = images;
        }
        return str;
    }

    /**
     * 单位转化
     *
     * @return 不小于1亿时除以1亿，不小于1万时除以1万，否则原值
     */
    public static double changeNum(double input) {

        // Example: 250000000 gives 2.5, 56789 gives 5.6789, and 9999 is returned unchanged.
        if (input >= 1e8) {
            return input / 1e8;
        } else if (input >= 1e4) {
            return input / 1e4;
        }
        return input;
    }

    //收费类型：1、4-租赁费，2、5-服务费，3-充值
    public static String getFeeName(int type, boolean shortName) {
        String feeName = "";
        // Codes outside 1–5 fall through to the default "未知" names.
        switch (type) {
            case 1:
            case 4:
                feeName = shortName ? "租赁费" : "车位租赁费";
                break;
            case 2:
            case 5:
                feeName = shortName ? "服务费" : "车位服务费";
                break;
            case 3:
                feeName = shortName ? "充值" : "用户充值";
                break;
            default:
                feeName = shortName ? "未知" : "未知服务费";
                break;
        }
        return feeName;
    }
}
