/*
 * Service that refuses binding and routes registerReceiver, sendBroadcast and unregisterReceiver
 * through LocalBroadcastManager, so its broadcasts reach only receivers registered locally in this
 * app.
 */
package cn.com.pelrara.parksmanager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

public class BaseService extends Service
{

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		// Always returns null; LocalBroadcastManager gives no sticky intent.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		return null;
	}

	public void sendBroadcast(Intent intent)
	{
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	public void unregisterReceiver(BroadcastReceiver receiver)
	{
		// A null receiver is ignored.
		if (receiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		}
	}

}
