/*
 * Static helpers for a parking-management Android app: blank-string checks, calendar differences
 * between dates, relative-time and duration text, number and money formatting with ten-thousand
 * and hundred-million units, image URL building, and toggles for unit-label visibility. The three
 * shared DecimalFormat fields back getFormatWithDot and formatMoneyNum. Number text is built in
 * two steps: changeNum scales the value down, then getFormatWithDot formats it. changeUnit and
 * changeHundredMillionUnit use the same 10000 and 100000000 thresholds, so a separate unit label
 * matches the scaled number. friendlyFormat builds on getDayDiff, isSameYear, isSameDay and
 * formatDate.
 */
package cn.com.pelrara.util;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.config.SysConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {
	/**
	 * Grouped patterns with a fixed number of decimals: 1234.5 becomes "1,234.5" here, "1,234.50"
	 * with two digits and "1,235" with none.
	 */
	private static DecimalFormat dfWithOnePrecision = new DecimalFormat("#,##0.0");

	private static DecimalFormat dfWith2Precision = new DecimalFormat("#,##0.00");

	private static DecimalFormat dfWithNoPrecision = new DecimalFormat("#,##0");

	public static boolean isNull(String s) {
		return (s == null) || (s.equals(""));
	}

	public static boolean isNullorSpace(String s) {
		return (s == null) || (s.trim().equals(""));
	}

	/**
	 * Besides null and whitespace-only input, this also treats the literal text "null" in any case
	 * as empty.
	 */
	public static boolean isNull2(String s) {
		return (s == null) || (s.trim().equals("")) || (s.trim().equalsIgnoreCase("null"));
	}

	/**
	 * A non-blank value is returned as given, with its surrounding whitespace untouched.
	 */
	public static String getString(String s) {
		if (s == null || s.trim().equals("") || s.trim().equalsIgnoreCase("null"))
			return "";
		else
			return s;
	}

	/**
	 * Zero counts as "no value" and yields def, so a real 0 can never be shown as "0".
	 */
	public static String getString(int v, String def) {
		if (v == 0)
			return def;
		else
			return Integer.toString(v);
	}

	/**
	 * Counts whole years. The dates are swapped first so the result is never negative, and a year
	 * is dropped when the later date's month and day come before the earlier one's: 2020-03-15 to
	 * 2023-03-14 gives 3 - 1 = 2.
	 */
	public static int getYearDiff(Date minDate, Date maxDate) {
		if (minDate.after(maxDate)) {
			Date temp = minDate;
			minDate = new Date(maxDate.getTime());
			maxDate = new Date(temp.getTime());
		}

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(minDate);
		int argLYear = calendar.get(Calendar.YEAR);
		int argLMonth = calendar.get(Calendar.MONTH);
		int argLDay = calendar.get(Calendar.DATE);

		calendar.setTime(maxDate);
		int argSYear = calendar.get(Calendar.YEAR);
		int argSMonth = calendar.get(Calendar.MONTH);
		int argSDay = calendar.get(Calendar.DATE);

		int interval = argSYear - argLYear;

		if (argSMonth < argLMonth) {
			interval--;
		} else if ((argSMonth == argLMonth) && (argSDay < argLDay)) {
			interval--;
		}

		return interval;
	}

	/**
	 * Whole months, with the dates swapped first so the result is never negative. A month is
	 * dropped when the later day of month is smaller: 2023-01-31 to 2023-02-28 gives 1 - 1 = 0.
	 */
	public static int getMonthDiff(Date minDate, Date maxDate) {
		if (minDate.after(maxDate)) {
			Date temp = minDate;
			minDate = new Date(maxDate.getTime());
			maxDate = new Date(temp.getTime());
		}

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(minDate);
		int argLYear = calendar.get(Calendar.YEAR);
		int argLMonth = calendar.get(Calendar.MONTH);
		int argLDay = calendar.get(Calendar.DATE);

		calendar.setTime(maxDate);
		int argSYear = calendar.get(Calendar.YEAR);
		int argSMonth = calendar.get(Calendar.MONTH);
		int argSDay = calendar.get(Calendar.DATE);

		if (argSDay >= argLDay)
			return (argSYear - argLYear) * 12 + argSMonth - argLMonth;
		else
			return (argSYear - argLYear) * 12 + argSMonth - argLMonth - 1;
	}

	public static String formatDate(Date date, String pattern) {
		String returnValue = "";
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			returnValue = df.format(date);
		}
		return returnValue;
	}

	public static boolean isSameDay(Date date, Date date2) {
		String str = formatDate(date, "yyyy-MM-dd");
		String str2 = formatDate(date2, "yyyy-MM-dd");
		return str.equals(str2);
	}

	public static boolean isSameMonth(Date date, Date date2) {

		if (date == null || date2 == null) {
			return false;
		}

		return (date.getYear() == date2.getYear()) && (date.getMonth() == date2.getMonth());
	}

	public static boolean isSameYear(Date date, Date date2) {
		String str = formatDate(date, "yyyy");
		String str2 = formatDate(date2, "yyyy");
		return str.equals(str2);
	}

	/**
	 * Both times are cut to midnight, so only calendar days count. Rounding absorbs 23- or 25-hour
	 * days around daylight-saving changes. The result is negative when endDate is before
	 * startDate.
	 */
	public static long getDayDiff(Date startDate, Date endDate) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(startDate);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(endDate);
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		cal2.set(Calendar.HOUR_OF_DAY, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);
		return Math.round((cal2.getTime().getTime() - cal1.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
	}

	/**
	 * Absolute and fractional: 90 minutes apart gives 1.5 whatever the order.
	 */
	public static double getHourDiff(Date startDate, Date endDate) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(startDate);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(endDate);

		return Math.abs((cal2.getTime().getTime() - cal1.getTime().getTime()) / (double) (1000 * 60 * 60));
	}

	/**
	 * Future times get the "just now" label. Three or more calendar days back gives a date, with
	 * the year only when it differs from now's; one or two days back gives fixed day labels.
	 * Within today, more than 6 hours back gives the clock time, 1 to 6 hours gives "N hours ago",
	 * and under an hour it goes by minutes: 45 minutes back gives hourOffset 0 and minutesOffset
	 * 45, hence the half-hour label.
	 */
	public static String friendlyFormat(Date date) {
		if (date == null) {
			return "未知";
		}

		String returnValue;

		Date now = new Date();
		if (now.before(date)) {
			return "刚刚";
		}

		int offset = (int) getDayDiff(date, now);
		if (offset > 0) {
			if (offset > 2) {
				if (isSameYear(now, date)) {
					return formatDate(date, "M月d日");
				} else {
					return formatDate(date, "yyyy年M月d日");
				}
			} else if (offset == 2) {
				return "前天";
			} else if (offset == 1) {
				return "昨天";
			}
		}

		if (isSameDay(now, date)) {
			int hourOffset = (int) ((now.getTime() - date.getTime()) / (60 * 60 * 1000));
			if (hourOffset > 6) {
				returnValue = formatDate(date, "H时m分");
			} else if (hourOffset > 0) {
				returnValue = hourOffset + "小时前";
			} else {
				int minutesOffset = (int) ((now.getTime() - date.getTime()) / (60 * 1000));
				if (minutesOffset < 3) {
					returnValue = "刚刚";
				} else if (minutesOffset < 30) {
					returnValue = minutesOffset + "分钟前";
				} else {
					returnValue = "半小时前";
				}
			}
		} else {
			returnValue = "昨天";
		}
		return returnValue;
	}

	/**
	 * 将毫秒格式化成时、分、秒
	 * 
	 * <pre>
	 * 小于一分钟的话，显示秒
	 * 大于一分钟的话，显示分、秒
	 * 大于一小时的话，显示小时、分、秒
	 * 为零时显示 0
	 * </pre>
	 * 
	 * @param millis
	 * @return
	 */
	public static String getDuration(long millis) {
		long secondMillis = 1000;
		long minuteMillis = secondMillis * 60;
		long hourMillis = minuteMillis * 60;

		// Each unit is taken modulo the next larger one, and hours are not capped: 3,725,000 ms
		// gives h=1, m=2, s=5. Parts that are zero are skipped, and times under one second print
		// "0".
		long s = millis / secondMillis % 60;
		long m = millis / minuteMillis % 60;
		long h = millis / hourMillis;

		StringBuilder b = new StringBuilder();
		if (h > 0) {
			b.append(h).append("小时");
		}
		if (m > 0) {
			b.append(m).append("分");
		}
		if (s > 0) {
			b.append(s).append("秒");
		}
		if (b.length() == 0) {
			b.append(0);
		}

		return b.toString();
	}

	/**
	 * The record ID fills both recordID and parkRecordID in the query appended to the configured
	 * image server URL. Only the type value differs from the thumbnail variant.
	 */
	public static String getImageLoadURL(int recordID, int parkID) {
		String imageLoadURL = SysConfig.getImageServerURL()
				+ String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=special", recordID, parkID, recordID);

		return imageLoadURL;
	}

	public static String getThumbnailLoadURL(int recordID, int parkID) {
		String thumbnailLoadURL = SysConfig.getImageServerURL()
				+ String.format("recordID=%d&parkID=%d&parkRecordID=%d&type=thumbnail", recordID, parkID, recordID);

		return thumbnailLoadURL;
	}

	/**
	 * A parse failure is logged and yields "". Otherwise the hour of the parsed time is returned
	 * as text.
	 */
	public static String getHourString(String Date1, String dateFormat) {
		Date dataDate = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			dataDate = format.parse(Date1);
		} catch (Exception e) {
			Log.e("[getHourString]", e.getMessage());
		}

		return dataDate != null ? dataDate.getHours() + "" : "";
	}
	
	public static String getDayString(String Date1, String dateFormat) {
		Date dataDate = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			dataDate = format.parse(Date1);
		} catch (Exception e) {
			Log.e("[getDateString]", e.getMessage());
		}

		return dataDate != null ? dataDate.getDate() + "" : "";
	}

	public static String getDateString(String Date1, String dateFormat) {
		Date dataDate = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			dataDate = format.parse(Date1);
		} catch (Exception e) {
			Log.e("[getDateString]", e.getMessage());
		}

		// Date.getMonth is zero-based, hence the +1: "2023-07-05" parsed as yyyy-MM-dd gives
		// "7-5".
		return dataDate != null ? dataDate.getMonth() + 1 + "-" + dataDate.getDate() : "";
	}

	/**
	 * Keeps the last two characters: "abcd" gives "cd". Strings of up to two characters, and null,
	 * come back unchanged.
	 */
	public static String getSimpleName(String string) {
		if (string == null)
			string = null;
		else if (string.length() > 2)
			string = string.substring(string.length() - 2);

		return string;
	}

	/** 精确位数  **/
	public static String getFormatWithDot(double value, int precision) {
		String returnValue = "";

		// Only precisions 0 to 2 use the grouped formats. Any other value falls back to Double's
		// own text, with no grouping or rounding: 1234.5 with precision 3 gives "1234.5".
		switch (precision) {
			case 0:
				returnValue = dfWithNoPrecision.format(value);
				break;
			case 1:
				returnValue = dfWithOnePrecision.format(value);
				break;
			case 2:
				returnValue = dfWith2Precision.format(value);
				break;
			default:
				returnValue = value + "";
				break;
		}

		return returnValue;
	}

	/** 数量转化 **/
	public static double changeNum(double value) {
		double returnValue = 0;
		if (value >= 100000000) {
			returnValue = value / 100000000;
		} else if (value >= 10000) {
			returnValue = value / 10000;
		} else {
			returnValue = value;
		}

		return returnValue;
	}

	/**
	 * 格式化金额： 10000以下（不含10000）： 显示已元为单位：如： 10以下，保留两位小数。后续保留两位小数。 10000以上（含10000）： 以万元 为单位。如： 已万元为单位：如： 保留两位小数。
	 * 
	 * @param value
	 * @return
	 */
	public static String formatMoneyNum(double value) {
		String Return = "";

		// 万元以下
		if (value < 10000) {
			Return = dfWith2Precision.format(value) + "元";
		} else {
			// 万元以上 保留两位小数.
			Return = dfWith2Precision.format(value / 10000) + "万元";
		}
		return Return;
	}

	/**
	 * 自动带单位换算：
	 * 
	 * @param value
	 * @param precision
	 *            万以下的精度，万以上 精确到两位的小数。
	 * @return
	 */
	public static String formatNum(double value, int precision) {
		String Return = "";

		// 亿元以上
		if (value >= 100000000) {
			Return = getFormatWithDot(changeNum(value), 2);
		} else if (value < 10000) {
			// 万元以下
			Return = getFormatWithDot(changeNum(value), precision);
		} else {
			// 万元以上
			Return = getFormatWithDot(changeNum(value), 2);
		}

		return Return;
	}

	/**
	 * 带单位换算： 1. 1亿以上： 1000000001 --> 10.00亿 2.万以上： 11000000 --. 1100.00万 3.万以内： 100 --> 100
	 * 
	 * @param value
	 * @param precision
	 *            原始精确
	 * @return 保留两位精确的带单位金额
	 */
	public static String formatNumWithUnit(double value, int precision) {
		String Return = "";

		// 亿元以上
		if (value >= 100000000) {
			Return = getFormatWithDot(changeNum(value), 2) + "亿";
		} else if (value < 10000) {
			// 万元以下
			Return = getFormatWithDot(changeNum(value), precision);
		} else {
			// 万元以上
			Return = getFormatWithDot(changeNum(value), 2) + "万";
		}

		return Return;
	}

	public static void changeUnit(double value, TextView unit) {

		// 万元以下
		if (value < 10000) {
			unit.setVisibility(View.GONE);
		} else {
			unit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Exactly one of the two labels is visible at or above 10000: the ten-thousand label below
	 * 100000000, the hundred-million one from there up. Below 10000 both are hidden.
	 */
	public static void changeHundredMillionUnit(double value, TextView unit, TextView hundredMillion) {
		if (value < 100000000) {
			hundredMillion.setVisibility(View.GONE);
			// 万元以下
			if (value < 10000) {
				unit.setVisibility(View.GONE);
			} else {
				unit.setVisibility(View.VISIBLE);
			}
		} else {
			unit.setVisibility(View.GONE);
			hundredMillion.setVisibility(View.VISIBLE);
		}
	}

	// 全角转半角
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The full-width space U+3000 becomes an ASCII space. Full-width characters from 65281
			// to 65374 are shifted down by 65248 into ASCII 33 to 126, for example 65281 minus
			// 65248 gives 33.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	public static String getStringValue(String source) {
		return isNull(source) ? "未知" : source;
	}

	// 根据类型获取费用名称
	public static String getFeeName(int feeType, boolean isSimple) {
		String feeName;
		switch (feeType) {
			case 1:
			case 4:
				if (isSimple) {
					feeName = "租赁费";
				} else {
					feeName = "车位租赁费";
				}
				break;
			case 2:
			case 5:
				if (isSimple) {
					feeName = "服务费";
				} else {
					feeName = "车位服务费";
				}
				break;
			case 3:
				if (isSimple) {
					feeName = "充值";
				} else {
					feeName = "用户充值";
				}
				break;
			default:
				if (isSimple) {
					feeName = "未知";
				} else {
					feeName = "未知服务费";
				}
				break;
		}
		return feeName;
	}

}
