/*
 * Builds and immediately shows Android alert dialogs from the caller's Context. There are plain
 * notices with one neutral button labelled by the button_positive string, and an overload that
 * returns the shown dialog so the caller can dismiss it later. A confirm/cancel prompt uses
 * fallback listeners that record the choice in one static boolean shared by all calls.
 */
package cn.com.pelrara.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.com.pelrara.parksmanager.R;

public class AlertDialogUtil
{
	/**
	 * 打印日志的标记字符串
	 */
	private static final String TAG = "[AlertDialogUtil]";
	
	/**
	 * 信息提示框
	 * @param context
	 * @param message
	 */
	public static void showMessage(Context context, final String message)
	{
		new AlertDialog.Builder(context)
						.setMessage(message)
						.setNeutralButton(R.string.button_positive,null)
						.create()
						.show();
	}
	
	/**
	 * 信息提示框(带标题)
	 * @param context
	 * @param message
	 * @param title
	 */
	public static void showMessage(Context context, final String title,final String message)
	{
		new AlertDialog.Builder(context)
						.setTitle(title).setMessage(message)
						.setNeutralButton(R.string.button_positive,null)
						.create()
						.show();
	}
	
	/**
	 * 信息提示框(带确定按钮事件)
	 * @param context
	 * @param message
	 */
	public static void showMessage(Context context, final String message,DialogInterface.OnClickListener listener)
	{
		new AlertDialog.Builder(context)
						.setMessage(message)
						.setNeutralButton(R.string.button_positive,listener)
						.create()
						.show();
	}

	/**
	 * 信息提示框(带确定按钮事件)，并返回AlertDialog
	 * @param context
	 * @param message
	 */
	public static AlertDialog showMessageDialog(Context context,String title, final String message,DialogInterface.OnClickListener listener)
	{
		// A null listener is replaced by one that only dismisses, so the neutral button always
		// closes the dialog.
		if (listener==null)
			listener =new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};
		AlertDialog dialog =new AlertDialog.Builder(context)
				.setTitle(title==null?"提示":title)
				.setMessage(message)
				.setNeutralButton(R.string.button_positive,listener)
				.create();
		dialog.show();
		return  dialog;
	}
	
	/**
	 * Written only by the fallback listeners below; a caller-supplied listener leaves it
	 * unchanged, and every call shares the same field.
	 */
	private static boolean result;
	public static boolean showMessage(Context context, final String message,DialogInterface.OnClickListener listenerPositive,DialogInterface.OnClickListener listenerNegative)
	{
		if(listenerPositive == null)
		{
			listenerPositive = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					result = true;
				}
			};
		}
		
		if(listenerNegative == null)
		{
			listenerNegative = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					result = false;
				}
			};
		}
		// Failures while showing, such as a Context that cannot host a window, are logged instead
		// of thrown, and the method still returns result.
		try
		{
			new AlertDialog.Builder(context)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage(message)
			.setPositiveButton("确定",listenerPositive)
			.setNegativeButton("取消",listenerNegative)
			.create()
			.show();
		}
		catch (Exception e)
		{
			Log.e(TAG, "弹出带确定和取消按钮的信息确认框时异常：", e);
		}
		return result;
	}

}
