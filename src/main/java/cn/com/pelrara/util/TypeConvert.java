/*
 * Parses text to numbers, falling back to a caller-given default instead of throwing, and splits
 * strings without raising errors. Each parser catches every exception, so null, malformed and
 * out-of-range input all yield the default.
 */
package cn.com.pelrara.util;

public class TypeConvert {

	private static final String TAG = "[ViewInitHelper]";

	/**
	 * Overflow counts as malformed: "3000000000" returns defaultValue.
	 */
	public static int parseInt(String str, int defaultValue) {
		int iResult;
		try {
			iResult = Integer.parseInt(str);
		} catch (Exception e) {
			iResult = defaultValue;
		}
		return iResult;
	}

	public static long parseLong(String str, long defaultValue) {
		long iResult;
		try {
			iResult = Long.parseLong(str);
		} catch (Exception e) {
			iResult = defaultValue;
		}
		return iResult;
	}

	public static double parseDouble(String str, double defaultValue) {
		double iResult;
		try {
			iResult = Double.parseDouble(str);
		} catch (Exception e) {
			iResult = defaultValue;
		}
		return iResult;
	}

	public static float parseFloat(String str, float defaultValue) {
		float iResult;
		try {
			iResult = Float.parseFloat(str);
		} catch (Exception e) {
			iResult = defaultValue;
		}
		return iResult;
	}

	/**
	 * Returns null for null or empty input, and also when expr is not a valid regular expression,
	 * since String.split treats it as one.
	 */
	public static String[] split(String str, String expr)
	{
		String[] result = null;

		if (str == null || "".equals(str))
			return result;

		try
		{
			result = str.split(expr);
		}
		catch (Exception e)
		{
		}

		return result;
	}
}
