/*
 * Android logging helpers gated by the mutable DEBUG flag, plus f, which writes one line of text
 * to a file.
 */
package cn.com.pelrara.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public final class LogUtil {

	/**
	 * Public and non-final, so callers can switch the five log methods off at runtime; f ignores
	 * it.
	 */
	public static boolean DEBUG = true;

	private LogUtil() {

	}

	/**
	 * The tag is the sender's simple class name, so a null sender throws.
	 */
	public static void e(Object sender, String msg) {
		if (DEBUG)
			Log.e(sender.getClass().getSimpleName(), msg);
	}
	
	public static void i(String sender, String msg) {
		if (DEBUG)
			Log.i(sender, msg);
	}

	public static void d(Object sender, String msg) {
		if (DEBUG)
			Log.d(sender.getClass().getSimpleName(), msg);
	}

	public static void w(Object sender, String msg) {
		if (DEBUG)
			Log.w(sender.getClass().getSimpleName(), msg);
	}


	public static void v(Object sender, String msg) {
		if (DEBUG)
			Log.v(sender.getClass().getSimpleName(), msg);
	}

	/**
	 * With flag true the file is truncated and logData written; with flag false it is appended.
	 * Either way a line separator follows, and errors are logged under the tag LogUtil.
	 */
	public static void f(String logPath,String logData, boolean flag){
		BufferedWriter bf = null;
		try {
			bf = new BufferedWriter(new FileWriter(logPath,!flag));
			if ( ! flag ) {
				bf.append(logData);
			} else {
				bf.write(logData);
			}
			bf.newLine();
		} catch (FileNotFoundException e) {
			LogUtil.e(new LogUtil(), e.toString());
		} catch (IOException e) {
			LogUtil.e(new LogUtil(), e.toString());
		} finally {
			try {
				if(bf != null) {
				    bf.flush();
				    bf.close();
				}
			} catch(Exception e) {
				LogUtil.e(new LogUtil(), e.toString());
			}
		}
	}
}
