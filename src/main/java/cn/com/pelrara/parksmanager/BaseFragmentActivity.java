/*
 * Base for the app's fragment activities. Each instance is registered with PelraraApplication for
 * its lifetime and gets a BaseActivityHelper, so the Activity-level registerReceiver,
 * sendBroadcast and unregisterReceiver calls use local broadcasts. Subclasses fill menuOperate and
 * set popuWindowType, then call showOperateWindow; a chosen item is dispatched by its tag to
 * overridable actions such as sharing, park messages, history or going home. goHome picks the home
 * screen from the logged-in user's type, and a granted storage-permission result retries sharing.
 */
package cn.com.pelrara.parksmanager;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.blankj.utilcode.util.StringUtils;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentActivity extends FragmentActivity
{
	/**
	 * Uses the runtime subclass name, so lifecycle logs show which screen they came from.
	 */
	protected final String TAG = getClass().getSimpleName();

	protected BaseActivityHelper helper;

	protected PopuGroupAdapter groupAdapter;

	// 友盟分享对话框
	protected UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	// 显示当前记录Popupwindow
	protected PopupWindow popupWindowOperate = null;
	protected ListView lvOperate = null;
	/** 数据记录操作菜单 */
	protected List<OperateItem> menuOperate = new ArrayList<OperateItem>();
	protected LinearLayout llPopuWindowBg;//popuWindow的背景
	protected ProgressDialog pd;
	
	/**
	 * Read on every showOperateWindow call, so changing it switches the background even after the
	 * window has been built.
	 */
	protected int popuWindowType = 0;//0: popubackgroud背景, 1: popu_white背景

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The helper must exist before any receiver is registered through this class; groupAdapter
		// and pd are used later by showOperateWindow and onDestroy.
		super.onCreate(savedInstanceState);
		PelraraApplication.getInstance().addActivity(this);
		helper = new BaseActivityHelper(this);
		helper.onCreate(savedInstanceState);
		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		pd = new ProgressDialog(this);
		pd.setMessage("查询数据中...");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		LogUtil.d(TAG, "onRestart()");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		LogUtil.d(TAG, "onStart()");
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		LogUtil.d(TAG, "onResume()");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtil.d(TAG, "onPause()");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		LogUtil.d(TAG, "onStop()");
	}

	@Override
	protected void onDestroy()
	{
		// Receivers are unregistered and the dialog dismissed before the activity leaves the
		// application's list and the framework tears down the window.
		helper.onDestroy();
		if(pd!=null){
			pd.dismiss();
		}
		PelraraApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Every call applies a fresh default Configuration, so resources resolve with default settings
	 * such as a font scale of 1 whatever the system setting is.
	 */
	public Resources getResources()
	{
		Resources resource = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resource.updateConfiguration(config, resource.getDisplayMetrics());
		return resource;
	}

	/**
	 * These overrides make every receiver registered or broadcast sent from a subclass local to
	 * the app; always returns null.
	 */
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		helper.registerReceiver(receiver, filter);
		return null;
	}

	public void sendBroadcast(Intent intent)
	{
		helper.sendBroadcast(intent);
	}

	public void unregisterReceiver(BroadcastReceiver receiver)
	{
		helper.unregisterReceiver(receiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// The action-bar home/up item closes the screen.
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onBack(View view)
	{
		finish();
	}

	/**
	 * 获取友盟分享服务
	 */
	public UMSocialService getmController()
	{
		return mController;
	}
	
	/**
	 *	显示菜单按键弹出的operate窗口
	 */
	public void showOperateWindow(View anchor)
	{
		// The window and its list are built once and then reused; later calls only refresh the
		// background for the current popuWindowType.
		groupAdapter.setPopuWindowType(popuWindowType);
		if (popupWindowOperate == null){
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vPopView = layoutInflater.inflate(R.layout.popu_view, null);
			llPopuWindowBg = (LinearLayout) vPopView.findViewById(R.id.ll_popuwindow_bg);
			if(popuWindowType == 0)
			{
				llPopuWindowBg.setBackgroundResource(R.drawable.popubackgroud);
			}else if(popuWindowType == 1){
				llPopuWindowBg.setBackgroundResource(R.drawable.popu_white);
			}
			lvOperate = (ListView) vPopView.findViewById(R.id.popu_listview);
			lvOperate.setAdapter(groupAdapter);
			// The width is 152dp and the height is 54dp per item, fixed when the window is first
			// built; for example, three items give 162dp converted to pixels.
			popupWindowOperate = new PopupWindow(vPopView, ScreenUtil.dip2px(152),ScreenUtil.dip2px(54)* menuOperate.size());
		}else{
			if(popuWindowType == 0){
				llPopuWindowBg.setBackgroundResource(R.drawable.popubackgroud);
			}else if(popuWindowType == 1){
				llPopuWindowBg.setBackgroundResource(R.drawable.popu_white);
			}
		}
		// Acts as a toggle: a call made while the window is shown dismisses it.
		if (popupWindowOperate.isShowing()){
			popupWindowOperate.dismiss();
		}else{
			popupWindowOperate.setFocusable(true);
			popupWindowOperate.setOutsideTouchable(true);
			popupWindowOperate.setOnDismissListener(new PopupWindow.OnDismissListener()
			{
				public void onDismiss()
				{
				}
			});
			// A non-null background lets the focusable, outside-touchable window close on a touch
			// outside it.
			popupWindowOperate.setBackgroundDrawable(new BitmapDrawable());
			// With an empty menu a toast is shown instead of the window.
			if (menuOperate != null && menuOperate.size() > 0){
				popupWindowOperate.showAsDropDown(anchor);
			}else{
				Toast.makeText(this, "没有更多操作", Toast.LENGTH_SHORT).show();
			}
		}
		// Reattached on each call. It reads the OperateItem from the row view's tag under
		// R.string.secondparm and dispatches on its tag string, passing null as the view. An
		// unknown tag only dismisses the window.
		lvOperate.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OperateItem operateItem = (OperateItem) view.getTag(R.string.secondparm);
				if (operateItem.getTag().equals("SHARE")) {// 分享
					recommendToFriend(null); 
				}else if(operateItem.getTag().equals("MSG")) {// 停车场动态消息
					onParkMsg(null);
				}else if(operateItem.getTag().equals("HISTORY")) {// 泊位处理历史
					onHistory(null);
				}else if(operateItem.getTag().equals("SET_READED")) {// 全部设为已读
					setAllMsgRead(null);
				}else if(operateItem.getTag().equals("SET_MSG")) {// 消息设置
					msgSetting(null);
				}else if(operateItem.getTag().equals("GO_HOME")) {
					goHome(null);
				}
				popupWindowOperate.dismiss();
			}			
		});
	}
	
	/**
	 * 停车场消息设置
	 * @param view
	 */
	public void msgSetting(View view){
		
	}
	
	/**
	 * 停车场动态列表
	 * @param view
	 */
	public void onParkMsg(View view){
		startActivity(new Intent(this, ParkDynamicActivity.class));
	}
	
	/**
	 * 泊位调度记录
	 * @param view
	 */
	public void onHistory(View view){
	}
	
	/**
	 * 设置所有消息为已读
	 * @param view
	 */
	public void setAllMsgRead(View view) {

	}

	/**
	 * 向好友推荐分享
	 * 
	 * @param view
	 */
	public void recommendToFriend(View view)
	{
		ShareUtil.shareToFriend(this);	
	}

	/**
	 * 前往区域统计界面
	 * @param lstRegion 
	 * @param regionPos 区域在列表中的位置
	 */
	public void gotoRegionsIncomeStat(ArrayList<Region> lstRegion, int regionPos) {
		
	}
	
	/**
	 * 返回到首页
	 */
	public void goHome(View view){
		// User type 1 opens the enterprise home. Type 0 opens the roadside or the ordinary park
		// manager screen, depending on getIsRoadSide. Any other type leaves the current screen
		// unchanged. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of
		// the target.
		User user = UserConfig.getUser();
		int iUserType = user.getUserType();
		if (iUserType == 1){
			Intent intent = new Intent(this, EnterpriseMainActivity.class); 
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}else if(iUserType == 0){
			if(user.getIsRoadSide() == 0){
				Intent intent = new Intent(this, ParkManagerActivity.class); 
				Bundle _bundle = new Bundle();
				// Both park manager screens receive fromPage 0.
				_bundle.putInt("fromPage", 0);
				intent.putExtras(_bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, RoadSideParkManagerActivity.class); 
				Bundle _bundle = new Bundle();
				_bundle.putInt("fromPage", 0);
				intent.putExtras(_bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the storage-permission request is handled: if its first result is granted, sharing
		// is retried.
		if (grantResults.length > 0 && requestCode == Constant.REQUEST_EXTERNAL_STRONGE) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				recommendToFriend(null);
			}
		}
	}

	protected void showToast(String msg){
		// Null or empty messages show no toast.
		if(!StringUtils.isEmpty(msg)){
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
