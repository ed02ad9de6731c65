/*
 * Posts one system notification for a new park dynamic message, and tapping it opens
 * ParkDynamicActivity. show() does nothing while the static unRead counter is 0 or the message is
 * null. It adds sound and vibration only when the arrival times kept in MsgProcessor.date1 and
 * date2 are more than 10 seconds apart. Every post uses the same notification id, so a new message
 * replaces the previous notification instead of adding another.
 */
package cn.com.pelrara.parksmanager.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

/**
 * Description : 通知类
 */
public class AppMsgNotification {
    /**
     * show() returns without posting anything while this counter is 0.
     */
    public static int unRead = 0;
    /**
     * Used both as the notify id and as the PendingIntent request code, so each new post
     * overwrites the single existing notification and its tap intent.
     */
    public static final int NOTIFICATION_ID = 19860806;
    private static final String TAG = "AppMsgNotification";

    public synchronized void show(Context context, final AppMsg msg) {
        LogUtil.i(TAG, "there is a new notification");
        // This check comes before the null check on msg, so a zero counter suppresses even valid
        // messages.
        if(AppMsgNotification.unRead ==0 ){
            return;
        }
        LogUtil.i(TAG, "return");
        if (msg == null) return;


        final Spanned tvtitle = Html.fromHtml(context.getString(R.string.app_name));
        final Spanned title = Html.fromHtml("您有一条新的车场动态消息:" + msg.getMsg() + ".请点击查看.");

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        builder = new Notification.Builder(context);
        // From API 26 (Android 8.0) a notification needs a channel, so the channel id is set
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NotificationMsgUtils.CHANNEL_ID);
        }
        builder.setContentInfo("补充内容");

        builder.setContentText(title);
        builder.setContentTitle(tvtitle);
        builder.setSmallIcon(R.drawable.ic_launcher);

        builder.setTicker(tvtitle + "新消息");
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        Intent intent = new Intent(context, ParkDynamicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops the earlier PendingIntent with the same request code, and
        // FLAG_IMMUTABLE keeps the intent from being altered by the receiver.
        PendingIntent pIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pIntent);
        Notification notification =  builder.getNotification();
        // 两条消息间隔超过10秒才响铃振动
        if (MsgProcessor.date2==null || MsgProcessor.date2.getTime() - MsgProcessor.date1.getTime() > 10000) {
            // A null date2 means only one message has arrived so far; otherwise, for example,
            // arrivals at 0 s and 5 s give 5000 ms, which is not over 10000, so the post is
            // silent.
            notification.defaults = Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        // The LED blinks dark red, on for 500 ms and off for 3000 ms.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = 0xFFAA0000;
        notification.ledOffMS = 3000;
        notification.ledOnMS = 500;
        notification.tickerText = title;
        mNM.notify(NOTIFICATION_ID, notification);
    }

}
