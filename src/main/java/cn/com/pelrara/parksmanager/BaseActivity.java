/*
 * Base class that every screen of the app can extend: it creates a BaseActivityHelper when the
 * activity is created and hands lifecycle events, broadcast calls and the two view click handlers
 * to it, so shared screen behaviour is kept in one helper object.
 */
package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

/**
 * 
 * 所有Activity的基类
 *
 */
public class BaseActivity extends Activity{

    private static final String TAG= BaseActivity.class.getSimpleName();
	
	protected BaseActivityHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before its onCreate runs, and every override below uses it, so
		// none of them may be called before onCreate.
		helper = new BaseActivityHelper(this);

		helper.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		// The helper is torn down before the framework's own onDestroy, so it still runs while the
		// activity is alive.
		helper.onDestroy();
		
		super.onDestroy();
	}
	
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Registration goes through the helper and not the framework's receiver registry.
		helper.registerReceiver(receiver, filter);
		return null;
	}
	
	@Override
	public void sendBroadcast(Intent intent) {
		// Broadcasts are routed through the helper, which pairs them with receivers registered
		// through it.
		helper.sendBroadcast(intent);
	}
	
	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		helper.unregisterReceiver(receiver);
	}
	
	/**
	 * 返回到上一级Activity
	 * @param view
	 */
	public void goBack(View view)
	{
		// Public with a View parameter, so a layout can bind it directly as a click handler.
		helper.goBack(view);
	}
	
	public void setting(View view)
	{
		helper.setting(view);
	}
}
