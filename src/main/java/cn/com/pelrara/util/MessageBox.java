/*
 * Static helpers that build and immediately show AlertDialogs on the given Context. They cover
 * single-button message boxes, one variant that returns the dialog for later dismissal, and an
 * OK/cancel confirmation.
 */
package cn.com.pelrara.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.com.pelrara.parksmanager.R;

/**
 * 消息提示框
 *
 */
public class MessageBox {

    private static final String TAG = "[MessageBox]";
    /**
     * Written only by the default listeners of the two-button showMessage, and shared across every
     * dialog.
     */
    private static boolean result = false;

    /**
     * The neutral button has a null listener, so pressing it just closes the dialog.
     */
    public static void showMessage(Context ctx, String info) {
        new AlertDialog.Builder(ctx).setMessage(info)// 通过AlertDialog.Builder的方法设置dialog信息
                .setNeutralButton(R.string.button_positive, null) // 通过AlertDialog.Builder的方法设置按钮事件
                .create().show();
    }

    public static void showMessage(Context ctx, String title, String info) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(info)// 通过AlertDialog.Builder的方法设置dialog信息
                .setNeutralButton(R.string.button_positive, null) // 通过AlertDialog.Builder的方法设置按钮事件
                .create().show();
    }

    public static void showMessage(Context ctx, String info, DialogInterface.OnClickListener okBtn) {
        new AlertDialog.Builder(ctx).setMessage(info)
                .setNeutralButton(R.string.button_positive, okBtn).create().show();
    }

    public static AlertDialog showMessageDialog(Context ctx, String title, String info,
                                                DialogInterface.OnClickListener btnhandle) {
        // A missing handler or title gets a default: a listener that only dismisses, and the fixed
        // title 提示.
        if (btnhandle == null) {
            btnhandle = new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        if (title == null) title = "提示";
        AlertDialog dialog = new AlertDialog.Builder(ctx).setTitle(title).setMessage(info)
                .setNeutralButton(R.string.button_positive, btnhandle).create();
        dialog.show();
        // Returned so the caller can dismiss the dialog later.
        return dialog;

    }

    /**
     * show() returns before the user presses anything, so the returned value is whatever result
     * held at that moment. That is false at first, and later whatever a default listener of an
     * earlier dialog stored. Caller-supplied listeners never change it.
     */
    public static boolean showMessage(final Context ctx, String info,
                                      DialogInterface.OnClickListener okBtn, DialogInterface.OnClickListener cancelBtn) {
        if (okBtn == null) okBtn = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                result = true;
            }
        };
        if (cancelBtn == null) cancelBtn = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                result = false;
            }
        };
        try {
            new AlertDialog.Builder(ctx).setIcon(android.R.drawable.ic_dialog_info) // 通过AlertDialog.Builder的方法设置Dialog的图标
                    .setMessage(info)
                    // 通过AlertDialog.Builder的方法设置dialog信息
                    .setPositiveButton("确定", okBtn).setNegativeButton("取消", cancelBtn) // 通过AlertDialog.Builder的方法设置按钮事件
                    .create().show();
        } catch (Exception e) {
            // Failures while building or showing the dialog are logged and swallowed, and the
            // method still returns result.
            Log.e(TAG, "弹出带确定和取消按钮的信息确认框时异常：", e);
        }
        return result;
    }

}
