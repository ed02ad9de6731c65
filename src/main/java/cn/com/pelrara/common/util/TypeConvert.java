/*
 * Parses numbers and splits strings, returning the caller's default (or null for split) instead of
 * throwing on bad input. The parse methods catch every exception from parsing.
 */
package cn.com.pelrara.common.util;

public class TypeConvert {

    private final static String TAG = "[TypeConvert]";

    public static int parseInt(String val, int defaultVal) {
        int tmp = defaultVal;
        try {
            // Null, empty or malformed input all end in the catch, so parseInt("12x", -1) gives
            // -1.
            tmp = Integer.parseInt(val);
        } catch (Exception e) {
        }
        return tmp;
    }

    public static long parseLong(String val, long defaultVal) {
        long tmp = defaultVal;
        try {
            tmp = Long.parseLong(val);
        } catch (Exception e) {
        }
        return tmp;
    }

    public static double parseDouble(String val, double defaultVal) {
        double tmp = defaultVal;
        try {
            tmp = Double.parseDouble(val);
        } catch (Exception e) {
        }
        return tmp;
    }

    public static float parseFloat(String val, float defaultVal) {
        float tmp = defaultVal;
        try {
            tmp = Float.parseFloat(val);
        } catch (Exception e) {
        }
        return tmp;
    }

    /**
     * The delimiter is a regular expression, so a literal dot needs the pattern "\\.". Null or
     * empty input, or a pattern that fails to compile, returns null.
     */
    public static String[] split(String val, String delimiter) {
        String[] tmp = null;
        if (val == null || "".equals(val))
            return tmp;
        try {
            tmp = val.split(delimiter);
        } catch (Exception e) {

        }
        return tmp;
    }


}
