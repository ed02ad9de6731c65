/*
 * Lists a park's VIP parking charges within a day, month or date-range window, with
 * pull-to-refresh paging, and opens a detail screen for a tapped charge. initData reads the
 * filters from the intent, and requestRecords turns them into start and end days and sends a GET
 * request through NetAccessService. The receiver fills the charges list shared with
 * ParkChargeAdapter and adds the total count to the title. Tapping a row sends a second request
 * for that charge's parking records, and its reply builds thumbnail URLs and starts
 * OrderDetailActivity. The search menu opens SerchActivity, whose result sets the operator and
 * plate filters and reloads the first page.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.parksmanager.bo.ParkRecord;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import android.view.Menu;
import android.view.MenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@TargetApi(11)
public class VipRecordListActivity extends BaseFragmentActivity{
	 final static String TAG = VipRecordListActivity.class.getSimpleName();
	private int parkId = -1; 
	private int clientId;
	/**
	 * Set when a row is tapped and read when the detail reply arrives. If two taps come before a
	 * reply, the reply is paired with the later one.
	 */
	ParkCharge selectedCharge;
	ParkChargeAdapter adapter;
	ProgressDialog progressDialog;
	XListView listView;
	public static int PAGE_SIZE = 15;
	/**
	 * Replaced in initData, which defaults it to 7.
	 */
	int searchType = 3;
	
	List<ParkCharge> charges = new ArrayList<ParkCharge>();
	private int operatorId = -1;
	private String plate = "";
	private BroadcastReceiver receiver = null;
	private Date filterDate=null;//查询日或月时选择的时间
	private int timeType=0;//查询日：0，查询月：1，查询时间段：2
	/**
	 * Sent with every list request; 0 when the caller gave none.
	 */
	private int parkUserId=0;
	/**
	 * rangeStart and rangeEnd are only filled when timeType is 2.
	 */
	private Date rangeStart=null;
	private Date rangeEnd=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist);
		initViews();
		// The receiver is registered before initData starts the first refresh, so that it is
		// already in place when replies arrive.
		registerRecordReceiver();
		initData();		
	}
	
	
	private void initViews() {
		listView = (XListView)findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(lp);
		
		progressDialog = new ProgressDialog(this);
		
		helper.initActionBar(null, null, null, true);
	}
	
	/**
	 * Request code 0 is the one onActivityResult checks for.
	 */
	public void onSerch(View view) {
		Intent intent = new Intent(this, SerchActivity.class);
		intent.putExtra("parkID", this.parkId);
		intent.putExtra("searchType", 7);
		startActivityForResult(intent, 0);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		//搜索菜单
		// Item id 0 is matched in onOptionsItemSelected.
		MenuItem menuItem =menu.add(0, 0, 0, "搜索");
		menuItem.setIcon(R.drawable.icon_search);
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		//搜索动作
		switch (item.getItemId()) {
			case 0:
				this.onSerch(null);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	
	/**
	 * Holds the base title without a count, so each totalCount reply rebuilds the title from it
	 * instead of stacking suffixes.
	 */
	private String title= "";
	private void initData(){

		clientId = getIntent().getIntExtra("clientID", -1);
		parkId = getIntent().getIntExtra("parkID", -1);
		searchType = getIntent().getIntExtra("searchType", 7);
		timeType=getIntent().getIntExtra("timeType", 0);
		parkUserId=getIntent().getIntExtra("parkUserID", 0);
		
		// For day or month, a missing or zero longTime leaves filterDate null, and requestRecords
		// then uses the current date.
		if(timeType<2)
		{
			long longTime=getIntent().getLongExtra("longTime", 0);
			
			
			if(longTime!=0l)
			{
				Calendar calendar=Calendar.getInstance();
				calendar.setTimeInMillis(longTime);
				filterDate=calendar.getTime();
			}

		}else if(timeType==2)
		{
			long startLongTime=getIntent().getLongExtra("startLongTime", 0l);
			
			if(startLongTime!=0l)
			{
				Calendar calendar=Calendar.getInstance();
				calendar.setTimeInMillis(startLongTime);
				rangeStart=calendar.getTime();
			}
			long endLongTime=getIntent().getLongExtra("endLongTime", 0l);
			if(endLongTime!=0l)
			{
				Calendar calendar=Calendar.getInstance();
				calendar.setTimeInMillis(endLongTime);
				rangeEnd=calendar.getTime();
			}
			
		}
		
		try {
			plate = getIntent().getStringExtra("plate");
		} catch (Exception e) {
			plate = "";
		}
		// A missing plate becomes an empty string, so the request never carries a null plate.
		if(plate == null) plate = "";
		
		
		 getActionBar().setTitle("VIP停车记录"); 
		 title=  getActionBar().getTitle().toString();
		listView = (XListView)findViewById(R.id.xListView);

		listView.setPullLoadEnable(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows whose view carries no ParkCharge under secondparm are ignored.
				if(view.getTag(R.string.secondparm) == null) return;
				
				selectedCharge = (ParkCharge)view.getTag(R.string.secondparm);
				
				Intent intent = new Intent(VipRecordListActivity.this, NetAccessService.class);
				intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
				intent.putExtra("method", "get");

				intent.putExtra("url",SysConfig.getServerURL() + "/home/record/getRecordsByBill");
				
				intent.putExtra("broadcastCode", "cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP");

				intent.putExtra("parkID", selectedCharge.getParkID());
				intent.putExtra("plate",selectedCharge.getPlate());
				// The charge's own start and end times, with full date and time, bound the record
				// lookup.
				intent.putExtra("startTime", StringUtil.formatDate(selectedCharge.getStartTime(),Format.DATA_FORMAT_YMDHMS_EN.toString()));
				intent.putExtra("endTime", StringUtil.formatDate(selectedCharge.getEndTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));

				VipRecordListActivity.this.startService(intent);
				
				progressDialog.setTitle("获取停车信息");
				progressDialog.setMessage("正在获取停车信息，请稍后...");
				progressDialog.show();
				
			}
		});
		
		
		adapter = new ParkChargeAdapter(this, charges);
		// No park given (-1) shows the park name column. Search type 5 turns on the TaiGan display
		// and 7 the VIP display.
		if(parkId == -1) adapter.setShowParkName(true);
		if(this.searchType == 5) adapter.setShowTaiGan(true);
		if(this.searchType == 7) adapter.setVip(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new RecordListRefreshListener(this));
		listView.setRefreshTime("从未");
		listView.startRefresh();
	}
	
	
	
	/**
	 * Builds a window from start day to end day, both sent at 00:00:00. Day mode ends one day
	 * later and month mode one month later, counted from the chosen day rather than the first of
	 * the month. Range mode adds one day to rangeEnd so the last day is included: day 3 to day 5
	 * gives an endTime of day 6. A missing rangeEnd makes the window just the start day.
	 */
	final void requestRecords(int offset,int rows){

		
		Date start = null;
		Date end = null;
		
		if(timeType<2)
		{
			if (filterDate!=null) {
				start=filterDate;
			} else {
				start = new Date();
			}
	
			Calendar c = Calendar.getInstance();
			c.setTime(start);
			if(timeType==0)
			{
				c.add(Calendar.DATE, 1);
			}else{
				c.add(Calendar.MONTH, 1);
			}
			end = c.getTime();
		}else if(timeType==2)
		{
			if (this.rangeStart!=null) {
				start=rangeStart;
			} else {
				start = new Date();
			}
	
			Calendar c = Calendar.getInstance();
			if(rangeEnd==null)
			{
				c.setTime(start);
			}else{
				c.setTime(rangeEnd);
			}
			c.add(Calendar.DATE, 1);
			end = c.getTime();
		}
		
		
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");

		intent.putExtra("url", SysConfig.getServerURL() + "/home/public/mobile/chargelist");
		// As in the VIP user list, offset 0 picks the broadcast whose reply replaces the list, and
		// any other offset picks the one that appends.
		intent.putExtra("broadcastCode", offset==0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD_FOR_VIP" : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD_FOR_VIP");

		intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
		intent.putExtra("parkID", parkId + "");
		intent.putExtra("searchType", this.searchType + "");
		intent.putExtra("clientID", clientId+"");
		intent.putExtra("operatorID", operatorId+"");
		intent.putExtra("plate", this.plate);
		intent.putExtra("parkUserID", parkUserId);
		intent.putExtra("startTime", StringUtil.formatDate(start, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
		intent.putExtra("endTime", StringUtil.formatDate(end, Format.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
		intent.putExtra("offset", Integer.toString(offset));
		// For rows <= 0, PAGE_SIZE is sent as a String, otherwise rows goes as an Integer.
		intent.putExtra("rows", rows <= 0 ? (Serializable) Integer.toString(PAGE_SIZE) : (Serializable) Integer.valueOf(rows));
		this.startService(intent);
	}
	
	private void registerRecordReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD_FOR_VIP");
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD_FOR_VIP");
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP");
		this.receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				
				Log.i(TAG, "onReceive" + intent.getAction());
				// The title-bar progress indicator is turned off for all three actions before they
				// are handled.
				setProgressBarIndeterminateVisibility(false);
				if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD_FOR_VIP") || intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD_FOR_VIP")){
					ResultInfo result = (ResultInfo)intent.getSerializableExtra("result");
					if(result.isSuccess() == true){
						if(result.getData().containsKey("parkCharges")){
							List<ParkCharge> newCharges = (List<ParkCharge>)result.getData().get("parkCharges");
							// Only a first-page reply empties the list and stamps the refresh
							// time.
							if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD_FOR_VIP")){
								charges.clear();
								Date date=new Date();
								listView.setRefreshTime(date);							
							}
							if(newCharges.size()>0)
							{
								charges.addAll(newCharges);
							}
							adapter.notifyDataSetChanged();
							
							// A page shorter than PAGE_SIZE is taken as the last, so load-more
							// turns off.
							if(newCharges.size()<PAGE_SIZE)
							{
								listView.setPullLoadEnable(false);
							}else{
								listView.setPullLoadEnable(true);
							}
							
						}else{
							listView.setPullLoadEnable(false);
						}
						
						// With totalCount 42, the title becomes the base title followed by
						// "(共42条)".
						if(result.getData().containsKey("totalCount")){
							int totalCount=(Integer)result.getData().get("totalCount");
							String newTitle=(new StringBuilder(title)).append("(共").append(totalCount).append("条)").toString();
							getActionBar().setTitle(newTitle);
						}
					}
					else{
						Toast.makeText(VipRecordListActivity.this, "刷新列表失败：" + result.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Stops both indicators after success or failure of a list reply.
					listView.stopRefresh();
					listView.stopLoadMore();
				}
				if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP")){
					// Closes the dialog shown by the row click before the result is checked.
					progressDialog.dismiss();
					ResultInfo result = (ResultInfo)intent.getSerializableExtra("result");
					if(result.isSuccess()){
						if(result.getData().containsKey("records")){
							
							List<ParkRecord> records = (List<ParkRecord>)result.getData().get("records");
							
							if(records != null){
								String imageUrl1 = "";
								String imageUrl2 = "";
								String expReason = "";
								
								// The first record gives imageUrl1 and the second imageUrl2.
								// expReason ends up from the second record when there are two.
								// With one record, imageUrl2 stays empty.
								if(records.size() > 0){
									imageUrl1 = StringUtil.getThumbnailLoadURL(records.get(0).getRecordID(), records.get(0).getParkID());
									expReason = records.get(0).getManualUpRemark();
								}
								
								if(records.size() > 1){
									imageUrl2 = StringUtil.getThumbnailLoadURL(records.get(1).getRecordID(), records.get(1).getParkID());
									expReason = records.get(1).getManualUpRemark();
								}
								Intent intent1 = new Intent(VipRecordListActivity.this, OrderDetailActivity.class);
								if(searchType == 5) intent1.putExtra("taigan", 1);
								
								// The detail screen is always opened with search type 1. Only this
								// screen's search type 5 adds the taigan flag.
								intent1.putExtra("searchType", 1);
								intent1.putExtra("imageUrl1", imageUrl1);
								intent1.putExtra("imageUrl2", imageUrl2);
								intent1.putExtra("expReason", expReason);
								intent1.putExtra("parkCharge", selectedCharge);
								startActivity(intent1);
							}
						}else{
							Toast.makeText(VipRecordListActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT).show();
						}
					}else{
							Toast.makeText(VipRecordListActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		};

		registerReceiver(this.receiver, intentFilter);
	}
	
	
	private void unregisterRecordReceiver() {
		unregisterReceiver(this.receiver);
	}
	
	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so no broadcast reaches a destroyed activity.
		unregisterRecordReceiver();
		super.onDestroy();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			
			if(requestCode == 0){
				operatorId = data.getIntExtra("operatorID", -1);
				plate = data.getStringExtra("plate");
				
				// Offset 0 with rows 0 asks for a fresh first page of PAGE_SIZE rows that replaces
				// the current list.
				requestRecords(0,0);
			}
			
		}
	}

}
