/*
 * Lets any Activity share local-broadcast and title-bar behaviour by holding a helper instead of
 * inheriting it. The owning activity must call onCreate, which registers a receiver that finishes
 * the activity on BROADCAST_FINISH and a second receiver for the icon-update and warning actions.
 * It must also call onDestroy, which unregisters both. Registering, sending and unregistering all
 * go through the app-wide LocalBroadcastManager, so these broadcasts stay inside the app process.
 */
package cn.com.pelrara.parksmanager;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.com.pelrara.common.util.FileUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import java.io.File;

/**
 * 对于Activity无法使用多重继承的办法，采用辅助类的方法
 * 
 */
public class BaseActivityHelper
{
	/**
	 * The owning activity, used as the context for LocalBroadcastManager and as the target of
	 * finish().
	 */
	private Activity activity;

	public BaseActivityHelper(Activity activity)
	{
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		// 退出广播
		IntentFilter exitIntentFilter = new IntentFilter();
		exitIntentFilter.addAction(BaseActivityHelper.BROADCAST_FINISH);
		exitReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Every activity whose helper is still registered finishes here, so one local
				// BROADCAST_FINISH closes all such screens at once.
				if (intent.getAction().equals(BROADCAST_FINISH))
				{
					activity.finish();
				}
			}
		};
		// 注册广播--退出广播
		registerReceiver(exitReceiver, exitIntentFilter);
		registerCommonReceiver();
	}

	/**
	 * 注册通用广播（更新图标、警告）
	 */
	public void registerCommonReceiver()
	{
		// 需要管理的广播接收器
		IntentFilter commonIntentFilter = new IntentFilter();
		commonIntentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_UPDATE_ICON");
		commonIntentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_WARNING");
		commonReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_UPDATE_ICON"))
				{
				}
				else if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_WARNING"))
				{
				}
			}
		};
		// 注册广播
		registerReceiver(commonReceiver, commonIntentFilter);
	}

	/**
	 * 取消注册通用广播
	 */
	public void unregisterCommonReceiver()
	{
		// The null check plus the reset make repeated calls harmless, for example an explicit
		// unregister followed later by onDestroy.
		if (commonReceiver != null)
		{
			unregisterReceiver(commonReceiver);
			commonReceiver = null;
		}
	}

	/**
	 * 取消注册退出Activity的广播
	 */
	public void unregisterExitReceiver()
	{
		if (exitReceiver != null)
		{
			unregisterReceiver(exitReceiver);
			exitReceiver = null;
		}
	}

	public void onDestroy()
	{
		unregisterCommonReceiver();
		unregisterExitReceiver();
	}

	/**
	 * Always returns null, since LocalBroadcastManager has no sticky intent to hand back.
	 */
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
		return null;
	}

	/**
	 * 发送本地广播
	 * @param intent
	 */
	public void sendBroadcast(Intent intent)
	{
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

	public void unregisterReceiver(BroadcastReceiver receiver)
	{
		if (receiver != null)
		{
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
		}
	}

	public void goBack(View view)
	{
		activity.finish();
	}

	public void setting(View view)
	{
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 初始化标题栏
	 * 
	 * @param title 标题
	 * @param iconPath:标题的Logo路径
	 * @param iconUrl:下载Logo的链接
	 * @param isDisplayHomeAsUp 返回箭头
	 */
	public void initActionBar(String title, String iconPath, String iconUrl, boolean isDisplayHomeAsUp)
	{
		// Only a BaseFragmentActivity gets its action bar set up; for any other activity this call
		// does nothing.
		if (activity instanceof BaseFragmentActivity)
		{
			ActionBar actionbar = ((BaseFragmentActivity) activity).getActionBar();
			if (!StringUtil.isNull(title))
			{
				actionbar.setTitle(title);
			}
			actionbar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUp);
			// With the up arrow enabled, the logo is replaced by the back drawable.
			if (isDisplayHomeAsUp)
			{
				actionbar.setLogo(R.drawable.title_new_back);
			}
			if (!StringUtil.isNull2(iconPath))
			{
				File file = new File(iconPath);
				// An existing file becomes the icon. Otherwise, when a URL is given, a download
				// starts and its id is stored in the static DownloadComplete.ICON_DOWNLOAD_ID, so
				// no icon is set during this call.
				if (file.isFile())
				{
					Drawable d = Drawable.createFromPath(iconPath);
					actionbar.setIcon(d);
				}
				else
				{
					if (!StringUtil.isNull2(iconUrl))
					{
						DownloadComplete.ICON_DOWNLOAD_ID = FileUtil.downloadFile(activity, iconUrl, null);
					}
				}
			}
		}
	}

	/**
	 * Null means not registered; the unregister methods rely on this to skip a second unregister.
	 */
	private BroadcastReceiver exitReceiver = null;
	private BroadcastReceiver commonReceiver = null;

	public boolean isUpdateTitle = false;

	/** 关闭界面的广播的唯一标识 */
	public static final String BROADCAST_FINISH = "cn.com.pelrara.parksmanager.finish";
}
