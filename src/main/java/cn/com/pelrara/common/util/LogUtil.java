package cn.com.pelrara.common.util;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log, all switched off together by the public DEBUG flag. e, d, w
 * and v take the tag from the simple name of the passed object's runtime class, while i uses the
 * given string itself as the tag.
 */
public final class LogUtil {
    /**
     * Public and mutable, so setting it to false at runtime silences every method here at once.
     */
    public static boolean DEBUG = true;

    private LogUtil() {
    }

    public static void e(Object cls, String msg) {
        if (LogUtil.DEBUG) {
            Log.e(cls.getClass().getSimpleName(), msg);
        }
    }
    public static void i(String cls, String msg) {
        if (LogUtil.DEBUG) {
            Log.i(cls, msg);
        }
    }
    public static void d(Object cls, String msg) {
        if (LogUtil.DEBUG) {
            Log.d(cls.getClass().getSimpleName(), msg);
        }
    }

    public static void w(Object cls, String msg) {
        if (LogUtil.DEBUG) {
            Log.w(cls.getClass().getSimpleName(), msg);
        }
    }

    public static void v(Object cls, String msg) {
        if (LogUtil.DEBUG) {
            Log.v(cls.getClass().getSimpleName(), msg);
        }
    }
}
