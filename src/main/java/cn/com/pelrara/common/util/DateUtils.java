/*
 * Date helpers built on SimpleDateFormat and Calendar in the default time zone. They provide
 * shared format instances and format and parse wrappers that return an empty string or null
 * instead of throwing. String comparisons treat an empty date as no limit, dataBetween renders
 * duration text, and other helpers give the start and end instants of day, week, month, quarter
 * and year periods. Every period helper starts from dayStart, which zeroes the time of day, and
 * then moves the date. The end variants either apply dayEnd for 23:59:59 or, in the ...2 and
 * ...OfLastDay forms, stop at 00:00:00 of the last day. isCurDateForViewType and
 * getStartAndEndTime both choose a period from an int view type, but they number the types
 * differently.
 */
package cn.com.pelrara.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：统一的格式、时间段的起止、日期比较
 */
public class DateUtils {

    /** yyyy-MM-dd HH:mm:ss */
    public static SimpleDateFormat longSdf = new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());
    /** 当天开始 yyyy-MM-dd 00:00:00 */
    public static SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    /** 当天结束 yyyy-MM-dd 23:59:59 */
    public static SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    /** yyyy-MM-dd */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat(Format.DATA_FORMAT_YMD_EN.toString());
    /** yyyy */
    public static SimpleDateFormat yearFormat = new SimpleDateFormat(Format.DATE_FORMAT_Y_EN.toString());
    /** yyyy年 */
    public static SimpleDateFormat yearFormat2 = new SimpleDateFormat("yyyy年");

    /** 小时统计时间 yyyyMMddHH */
    public static SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH");
    /** HH时 */
    public static SimpleDateFormat hourSdf3 = new SimpleDateFormat("HH时");
    /** 日统计时间 yyyyMMdd */
    public static SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
    /** yyyy年MM月dd日 */
    public static SimpleDateFormat daySdf2 = new SimpleDateFormat("yyyy年MM月dd日");
    /** MM-dd */
    public static SimpleDateFormat daySdf3 = new SimpleDateFormat("MM-dd");
    /** dd（节假日信息中日的键） */
    public static SimpleDateFormat daySdf4 = new SimpleDateFormat("dd");
    /** MM月dd日 */
    public static SimpleDateFormat daySdf5 = new SimpleDateFormat("MM月dd日");
    /** 月统计时间 yyyyMM */
    public static SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
    /** MM月 */
    public static SimpleDateFormat monthSdf2 = new SimpleDateFormat("MM月");
    /** yyyy年MM月 */
    public static SimpleDateFormat monthSdf4 = new SimpleDateFormat("yyyy年MM月");

    /**
     * 当前时间
     */
    public static Date getCurDate() {
        return new Date();
    }

    public static String dateToFormatStr(Date date, String pattern) {
        // A new SimpleDateFormat is built per call; a null date gives an empty string, and an
        // invalid pattern throws IllegalArgumentException.
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateTimeToStr(Date date) {
        return dateToFormatStr(date, Format.DATA_FORMAT_YMDHMS_EN.toString());
    }

    /** yyyyMMdd（与 daySdf1 相同） */
    public static String dateTimeToStr2(Date date) {
        return dateToFormatStr(date, "yyyyMMdd");
    }

    /**
     * 按格式解析，失败返回 null
     */
    public static Date strToFormatDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            // Parsing is lenient by default, so 2020-02-30 becomes 2020-03-01, and only the start
            // of str has to match the pattern.
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 解析 yyyy-MM-dd，失败返回 null */
    public static Date strToDate(String str) {
        return strToFormatDate(str, Format.DATA_FORMAT_YMD_EN.toString());
    }

    /** 解析 yyyy-MM-dd HH:mm:ss（也接受 yyyy-MM-dd），失败返回 null */
    public static Date strToDateTime(String str) {
        // The full date-time pattern is tried first; if it fails, e.g. for 2020-05-01, the
        // date-only pattern yields midnight of that day.
        Date date = strToFormatDate(str, Format.DATA_FORMAT_YMDHMS_EN.toString());
        return date != null ? date : strToDate(str);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 取日期部分 yyyy-MM-dd
     */
    public static String getSimpleDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        // Keeps the first 10 characters, e.g. 2020-05-01 08:30:00 gives 2020-05-01; shorter
        // strings are returned whole.
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /**
     * date1 不晚于 date2 时为 true（yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd）；未选日期（空）不限制，为 true；
     * 解析失败为 false
     */
    public static boolean compare2Date(String date1, String date2) {
        if (StringUtil.isNull(date1) || StringUtil.isNull(date2)) {
            return true;
        }
        Date d1 = strToDateTime(date1);
        Date d2 = strToDateTime(date2);
        // Equal instants count as in order: 2020-05-01 and 2020-05-01 00:00:00 both parse to the
        // same midnight and give true.
        return d1 != null && d2 != null && !d1.after(d2);
    }

    /**
     * 开始日不晚于结束日时为 true（yyyyMMdd）；未选日期（空）不限制，为 true
     */
    public static boolean compare2Date2(String startDay, String endDay) {
        if (StringUtil.isNull(startDay) || StringUtil.isNull(endDay)) {
            return true;
        }
        Date d1 = strToFormatDate(startDay, "yyyyMMdd");
        Date d2 = strToFormatDate(endDay, "yyyyMMdd");
        return d1 != null && d2 != null && !d1.after(d2);
    }

    /**
     * 日期不晚于参照日（如今天）时为 true（yyyyMMdd）；未选日期（空）不限制，为 true
     */
    public static boolean compare2Date3(String day, String refDay) {
        // Same rule as compare2Date2, with refDay in the end position.
        return compare2Date2(day, refDay);
    }

    /**
     * 两个时间之间的时长，如 “1天2小时3分钟”；结束为空时算到当前
     */
    public static String dataBetween(String startTime, String endTime) {
        Date start = strToDateTime(startTime);
        if (start == null) {
            return "";
        }
        Date end = StringUtil.isNull(endTime) ? getCurDate() : strToDateTime(endTime);
        if (end == null) {
            return "";
        }
        // Whole minutes, truncated, and clamped to 0 when end is before start. E.g. 1563 minutes
        // gives days 1, hours 123 / 60 = 2, minutes 3, so 1天2小时3分钟.
        long minutes = Math.max(0, (end.getTime() - start.getTime()) / 60000);
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are shown whenever days are, so 1 day and 5 minutes gives 1天0小时5分钟; under an hour
        // gives only minutes, down to 0分钟.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes % 60).append("分钟");
        return sb.toString();
    }

    /**
     * date1 到 date2 相差的天数（只看日期，date2 在后为正）
     */
    public static int daysOfTwoDate(Date date1, Date date2) {
        Calendar c1 = dayStart(date1);
        Calendar c2 = dayStart(date2);
        // Both dates are moved to midnight and the millisecond gap is rounded to days, so a 23- or
        // 25-hour day across a daylight-saving change still counts as 1. E.g. 1 May 23:00 to 2 May
        // 01:00 gives 1.
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 3600 * 1000.0));
    }

    public static boolean isToday(Date date) {
        return isTheDay(date, getCurDate());
    }

    /**
     * 两个时间是否同一天
     */
    public static boolean isTheDay(Date date, Date day) {
        if (date == null || day == null) {
            return false;
        }
        // Compares yyyy-MM-dd text, so the time of day is ignored.
        return dayFormat.format(date).equals(dayFormat.format(day));
    }

    /**
     * date 是否在当前的统计周期内：0 同一天，1 同一月，2 同一年，3 总是
     */
    public static boolean isCurDateForViewType(Date date, int viewType) {
        Date now = getCurDate();
        // A null date returns false for type 0 through isTheDay, but types 1 and 2 call
        // format(null), which throws; any other type, e.g. 3, returns true without reading date.
        switch (viewType) {
            case 0:
                return isTheDay(date, now);
            case 1:
                return monthSdf1.format(date).equals(monthSdf1.format(now));
            case 2:
                return yearFormat.format(date).equals(yearFormat.format(now));
            default:
                return true;
        }
    }

    /**
     * date 所在周期的开始或结束时间（yyyy-MM-dd HH:mm:ss）：viewType 1 日，2 月，3 年，其他按日
     */
    public static String getStartAndEndTime(int viewType, Date date, boolean isStartTime) {
        Date result;
        // Case 1 has no branch of its own and falls to default, along with any unlisted value.
        switch (viewType) {
            case 2:
                result = isStartTime ? getCurrentMonthStartTime(date) : getCurrentMonthEndTime(date);
                break;
            case 3:
                result = isStartTime ? getCurrentYearStartTime(date) : getCurrentYearEndTime(date);
                break;
            default:
                result = isStartTime ? getCurrentDayStartTime(date) : getCurrentDayEndTime(date);
                break;
        }
        return dateTimeToStr(result);
    }

    private static Calendar dayStart(Date date) {
        // Milliseconds are cleared too, so two times on the same day give equal Calendars.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** 把 c 设为当天 23:59:59 */
    private static Date dayEnd(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Milliseconds are set to 0, so the end is 23:59:59.000, not the last millisecond of the
        // day.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date getCurrentDayStartTime(Date date) {
        return dayStart(date).getTime();
    }

    public static Date getCurrentDayEndTime(Date date) {
        return dayEnd(dayStart(date));
    }

    /** 当天 00:00:00（按日统计的结束日） */
    public static Date getCurrentDayEndTime2(Date date) {
        return getCurrentDayStartTime(date);
    }

    public static Date getYesterdayStartTime(Date date) {
        Calendar c = dayStart(date);
        // Calendar.add rolls over month and year boundaries, e.g. 1 March gives the last day of
        // February.
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    public static Date getYesterdayEndTime(Date date) {
        Calendar c = dayStart(date);
        c.add(Calendar.DATE, -1);
        return dayEnd(c);
    }

    /** 本周（周一开始）第一天 00:00:00 */
    public static Date getCurrentWeekDayStartTime() {
        Calendar c = dayStart(getCurDate());
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; (d + 5) % 7 is the number of days since
        // Monday: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, -offset);
        return c.getTime();
    }

    /** 本周最后一天（周日）23:59:59 */
    public static Date getCurrentWeekDayEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(getCurrentWeekDayStartTime());
        // Monday plus 6 days is Sunday of the same week.
        c.add(Calendar.DATE, 6);
        return dayEnd(c);
    }

    /** 本周最后一天 00:00:00 */
    public static Date getCurrentWeekDayEndTime2() {
        return getCurrentDayStartTime(getCurrentWeekDayEndTime());
    }

    public static Date getLastWeekDayStartTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(getCurrentWeekDayStartTime());
        c.add(Calendar.DATE, -7);
        return c.getTime();
    }

    public static Date getLastWeekDayEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(getCurrentWeekDayStartTime());
        // Last week ends on the day before this week's Monday, set to 23:59:59.
        c.add(Calendar.DATE, -1);
        return dayEnd(c);
    }

    public static Date getCurrentMonthStartTime(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.DATE, 1);
        return c.getTime();
    }

    public static Date getCurrentMonthEndTime(Date date) {
        Calendar c = dayStart(date);
        // getActualMaximum follows the month's real length, e.g. 29 for February 2024 and 30 for
        // April.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return dayEnd(c);
    }

    /** 本月最后一天 00:00:00 */
    public static Date getCurrentMonthEndTime2(Date date) {
        return getCurrentMonthStartTimeOfLastDay(date);
    }

    /** date 所在月最后一天的 00:00:00 */
    public static Date getCurrentMonthStartTimeOfLastDay(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return c.getTime();
    }

    /** 本季度第一天 00:00:00 */
    public static Date getCurrentQuarterStartTime() {
        Calendar c = dayStart(getCurDate());
        c.set(Calendar.DATE, 1);
        // Integer division maps months 0–11 to quarter starts 0, 3, 6 and 9, e.g. August (7) gives
        // July (6). DATE is also set to 1, so a day such as 31 cannot spill over into the next
        // month.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return c.getTime();
    }

    /** 本季度最后一天 23:59:59 */
    public static Date getCurrentQuarterEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(getCurrentQuarterStartTime());
        // Three months after the quarter's first day, minus one day, is its last day: 1 July, then
        // 1 October, then 30 September.
        c.add(Calendar.MONTH, 3);
        c.add(Calendar.DATE, -1);
        return dayEnd(c);
    }

    /** 本季度最后一天 00:00:00 */
    public static Date getCurrentQuarterEndTime2() {
        return getCurrentDayStartTime(getCurrentQuarterEndTime());
    }

    public static Date getCurrentYearStartTime(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DATE, 1);
        return c.getTime();
    }

    public static Date getCurrentYearEndTime(Date date) {
        // 31 December at midnight is taken and moved to 23:59:59.
        return dayEnd(dayStart(getCurrentYearStartTimeOfLastDay(date)));
    }

    /** 本年最后一天 00:00:00 */
    public static Date getCurrentYearEndTime2(Date date) {
        return getCurrentYearStartTimeOfLastDay(date);
    }

    /** date 所在年最后一天（12 月 31 日）的 00:00:00 */
    public static Date getCurrentYearStartTimeOfLastDay(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        // December always has 31 days, so setting the date to 31 lands exactly on the year's last
        // day.
        c.set(Calendar.DATE, 31);
        return c.getTime();
    }
}
