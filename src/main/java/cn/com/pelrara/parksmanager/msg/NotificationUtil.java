package cn.com.pelrara.parksmanager.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;

import cn.com.pelrara.parksmanager.R;

/**
 * @ClassName NotificationUtil
 * @Description 通知工具类
 */
public class NotificationUtil {

	/**
	 * type is used as the defaults, so it should hold Notification.DEFAULT_* flags. id is both
	 * the notification ID and the PendingIntent request code. Reusing an id replaces the
	 * notification and updates the pending intent's extras.
	 */
	public static void show(Context context, int id, int type, String msg, Intent intent) {
		Spanned title = Html.fromHtml(context.getString(R.string.app_name));

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setDefaults(type).setTicker(msg).setAutoCancel(true)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(msg)
				.setLights(0xFFAA0000, 500, 3000);
		// The intent is attached only as an action button, never as the content intent.
		if (intent != null) {
			PendingIntent launchIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.addAction(R.drawable.ic_launcher, title, launchIntent);
		}
		Notification notification = builder.build();
		nm.notify(id, notification);
	}

}
