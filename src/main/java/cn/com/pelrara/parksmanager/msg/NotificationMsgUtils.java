package cn.com.pelrara.parksmanager.msg;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;

/**
 * Shows and cancels the park dynamic notification that AppMsgNotification posts.
 */
public class NotificationMsgUtils
{
    public static final String CHANNEL_ID = "park_dynamic";

    private static final AppMsgNotification notification = new AppMsgNotification();

    /**
     * Counts the message as unread and posts it, replacing the one already shown.
     */
    public static void showProjNotification(AppMsg msg)
    {
        Context context = PelraraApplication.getInstance().getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating an existing channel again does nothing.
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "车场动态",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        AppMsgNotification.unRead++;
        notification.show(context, msg);
    }

    /**
     * Removes the notification and resets the unread count.
     */
    public static void cancelProjNotification()
    {
        AppMsgNotification.unRead = 0;
        Context context = PelraraApplication.getInstance().getApplicationContext();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(AppMsgNotification.NOTIFICATION_ID);
    }
}
