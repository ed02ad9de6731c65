/*
 * Shows a park's VIP users in a pull-to-refresh list and opens the VIP parking records of a tapped
 * user. requestVipUsers sends a GET request through NetAccessService. The service answers with a
 * broadcast, and the receiver registered in onCreate uses it to replace or extend the vipUsers
 * list that the adapter displays. The time filter read from the launching intent is never used
 * here: it is only passed on to VipRecordListActivity when a row is clicked. The receiver stays
 * registered until onDestroy.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVipCarInfo;
import cn.com.pelrara.parksmanager.bo.AppVipUser;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VipListActivity extends BaseFragmentActivity implements
		View.OnClickListener, UserClickListener {
	final static String TAG = VipListActivity.class.getSimpleName();
	XListView listView;

	VipUserAdapter adapter;
	/**
	 * Rows asked for per page, and also the threshold for paging: a reply with fewer rows than
	 * this turns load-more off. For example, 15 requested and 9 returned means no more pages.
	 */
	public static int PAGE_SIZE = 15;
	private int parkId;
	private BroadcastReceiver receiver = null;
	/**
	 * Shared by reference with VipUserAdapter. The receiver changes it in place, so it must not be
	 * reassigned or the adapter would keep showing the old list.
	 */
	List<AppVipUser> vipUsers = new ArrayList<AppVipUser>();
	/**
	 * The time filter fields keep whatever the caller sent, with 0 when an extra is missing, and
	 * are only forwarded in onUserClick.
	 */
	private int timeType = 0;
	private long longTime = 0l;
	private long startLongTime = 0l;
	private long endLongTime = 0l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist);
		initViews();
		initData();
		registerVipReceiver();
	}

	private void initData() {
		getActionBar().setTitle("VIP用户");
		// -1 when the caller gave no park.
		parkId = getIntent().getIntExtra("parkID", -1);
		timeType = getIntent().getIntExtra("timeType", 0);
		longTime = getIntent().getLongExtra("longTime", 0l);
		startLongTime = getIntent().getLongExtra("startLongTime", 0l);
		endLongTime = getIntent().getLongExtra("endLongTime", 0l);

		// Load-more stays off until a first-page reply shows that a full page exists.
		listView.setPullLoadEnable(false);
		adapter = new VipUserAdapter(this, vipUsers);
		adapter.setParkID(parkId);
		adapter.setOnUserClickListener(this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ListRefreshListener(this));
		listView.setRefreshTime("从未");
		listView.startRefresh();
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(lp);

		helper.initActionBar(null, null, null, true);
	}

	/**
	 * Offset 0 means a fresh first page; any other offset means the next page. For rows <= 0,
	 * PAGE_SIZE is sent as a String, otherwise rows goes as an Integer. For example,
	 * requestVipUsers(0, 0) sends offset "0" and rows "15", and its reply arrives as
	 * BROADCAST_GET_VIP_USERS.
	 */
	final void requestVipUsers(int offset, int rows) {

		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");

		intent.putExtra("url", SysConfig.getServerURL()
				+ "/home/public/mobile/getVipUsers");

		// The broadcast code chosen here is what later tells the receiver whether to replace the
		// list or append to it.
		intent.putExtra("broadcastCode", offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS"
				: "cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS_MORE");

		intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));

		intent.putExtra("parkID", parkId);
		intent.putExtra("offset", Integer.toString(offset));
		intent.putExtra("rows", rows <= 0 ? (Serializable) Integer.toString(PAGE_SIZE) : (Serializable) Integer.valueOf(rows));

		this.startService(intent);

	}

	private void registerVipReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS");
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS_MORE");
		this.receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				Log.i(TAG, "onReceive" + intent.getAction());

				// Both actions carry a ResultInfo under "result"; they differ only in whether the
				// list is cleared first.
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS")
						|| intent.getAction().equals(
								"cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS_MORE")) {
					ResultInfo result = (ResultInfo) intent
							.getSerializableExtra("result");
					if (result.isSuccess() == true) {
						
						if (result.getData().containsKey("vipUsers")) {
							List<AppVipUser> newVipList=(List<AppVipUser>)result.getData().get("vipUsers");
							// Only a first-page reply empties the list and stamps the refresh
							// time. A "more" reply appends to what is already shown.
							if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_VIP_USERS"))
							{
								vipUsers.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if(newVipList.size()>0)
							{
								vipUsers.addAll(newVipList);
							}
							adapter.notifyDataSetChanged();
							// A short page is taken as the last one.
							if(newVipList.size()<PAGE_SIZE)
							{
								listView.setPullLoadEnable(false);
							}else{
								listView.setPullLoadEnable(true);
							}
						}else{
							// A successful reply without a vipUsers entry also ends paging.
							listView.setPullLoadEnable(false);
						}
									
					} else {
						Toast.makeText(VipListActivity.this,
								"刷新列表失败：" + result.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
					// Runs after success and after failure alike, so that whichever indicator,
					// refresh or load-more, is spinning gets stopped.
					listView.stopRefresh();
					listView.stopLoadMore();

				} 

			}
		};

		registerReceiver(this.receiver, intentFilter);
	}

	private void unregisterVipReceiver() {
		unregisterReceiver(this.receiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so no broadcast reaches a destroyed activity.
		unregisterVipReceiver();
		super.onDestroy();
	}

	@Override
	public void onUserClick(View v, int position) {
		// The clicked view's tag must hold the AppVipCarInfo of that row; its user id selects
		// whose records are shown.
		AppVipCarInfo vipCarInfo = (AppVipCarInfo)v.getTag();
    	
    	Intent intent = new Intent(this,VipRecordListActivity.class);
    	Bundle bundle = new Bundle();
    	
    	bundle.putInt("parkID", parkId);
    	// 7 is the search type that makes VipRecordListActivity mark its adapter as VIP.
    	bundle.putInt("searchType",7);
    	bundle.putInt("parkUserID", vipCarInfo.getUserID());
    	// Day or month (timeType 0 or 1) passes on one positive time. A range (timeType 2) needs
    	// both bounds positive. Otherwise no time extras are sent, and VipRecordListActivity falls
    	// back to timeType 0 with today's date.
    	if(this.longTime>0&&timeType<2)
		{
			bundle.putLong("longTime", longTime);
			bundle.putInt("timeType", timeType);
		}else if(timeType==2&&startLongTime>0&&endLongTime>0)
		{
			bundle.putLong("startLongTime", startLongTime);
			bundle.putLong("endLongTime", endLongTime);
			bundle.putInt("timeType", timeType);			
		}
    	
    	intent.putExtras(bundle);
    	startActivity(intent);
		
	}

}
