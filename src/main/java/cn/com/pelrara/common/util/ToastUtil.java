/*
 * Shows short toasts, silently skipping null or empty text so callers need not check before
 * calling.
 */
package cn.com.pelrara.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil extends Toast {

    public ToastUtil(Context context) {
        super(context);
    }

    public static void showToast(Context context, String strShow) {
        if (!StringUtil.isNull(strShow)) {
            Toast.makeText(context, strShow, Toast.LENGTH_SHORT).show();
        }

    }
}
