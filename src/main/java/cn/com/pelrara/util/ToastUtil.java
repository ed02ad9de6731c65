/*
 * Shows a short toast only when the message is non-null and non-empty; whitespace-only messages
 * still show.
 */
package cn.com.pelrara.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil extends Toast {
	public ToastUtil(Context context) {
		super(context);
	}

	public static void showToast(Context context, String msg) {
		if (!StringUtil.isNull(msg)) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
