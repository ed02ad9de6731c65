/*
 * Searches parking records by plate as the user types, in one of two modes fixed by the launching
 * intent. With showType 0 it pages through entry/exit flow records, and with any other value it
 * pages through current stock records. Each non-empty keyword calls loadRecords, which picks the
 * URL, parameters and broadcast code for the current mode and hands the request to
 * NetAccessService. The receiver registered in onCreate handles the four matching broadcasts. A
 * first-page reply replaces the mode's list and a "more" reply appends to it, and the reply's size
 * against pageSize decides whether load-more stays on. For the flow query, the time window comes
 * from the optional startTime extra together with timeType, and otherwise defaults to today.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkFlowRecord;
import cn.com.pelrara.parksmanager.bo.ParkRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.confusion.DateFormatPattern;
import cn.com.pelrara.parksmanager.confusion.DateUtil;
import cn.com.pelrara.parksmanager.confusion.ServerConfig;
import cn.com.pelrara.parksmanager.confusion.UserSession;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.parksmanager.netaccess.NetResult;
import cn.com.pelrara.util.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlateSerchActivity extends BaseActivity implements OnClickListener{
	static final String TAG4 = PlateSerchActivity.class.getSimpleName();
	private EditText keywordEdit;
	ImageButton clearButton;
	private LinearLayout titleLayout;
	XListView listView;
	private LinearLayout contentLayout;
	ParkFlowRecordAdapter flowAdapter;
	ParkRecordAdapter recordAdapter;
	/**
	 * Set from the "parkID" extra, which defaults to -1 when absent. A value of -1 also makes both
	 * adapters show the park name on each row.
	 */
	private int parkId;//停车场ID 如果是-1则查所有停车场
	private int clientId;
	private int searchType;//查询类型
	//showType是显示哪种（停车流水和停车实时）
	int showType = 0;//0-出入记录  1-停车实时
	String plate = "";
	/**
	 * There is one list per mode. Only the adapter matching showType is attached to the list view,
	 * but both lists exist.
	 */
	List<ParkFlowRecord> flowRecords = new ArrayList<ParkFlowRecord>();
	List<ParkRecord> records = new ArrayList<ParkRecord>();
	public static int pageSize = 15;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.park_plate_serch_activity);
		readIntentExtras();
		initViews();
		registerSearchReceiver();
	}
	
	private BroadcastReceiver receiver = null;
	
	private void registerSearchReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_CARS_RECORD");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_CARS_RECORD");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_STOCK_INFO");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_STOCK_INFO");
		receiver = new BroadcastReceiver() {
			@SuppressWarnings("unchecked")
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(TAG4, "onReceive"+intent.getAction());
				// Any matching broadcast hides the window's indeterminate progress indicator
				// first, whichever branch follows.
				PlateSerchActivity.this.setProgressBarIndeterminateVisibility(false);
				if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_CARS_RECORD") ||
						intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_CARS_RECORD")){
					NetResult result = (NetResult)intent.getSerializableExtra("result");
					if(result.isSuccess()){
						List<ParkFlowRecord> tmps = null;
						if(result.getData().containsKey("parkFlowRecords")){
							tmps =(List<ParkFlowRecord>)result.getData().get("parkFlowRecords");
							// Only the first-page action clears the flow list and stamps the
							// refresh time. The "more" action appends.
							if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_CARS_RECORD")){
								flowRecords.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if(tmps.size()>0){
								flowRecords.addAll(tmps);
							}
							flowAdapter.notifyDataSetChanged();
							// For example, a reply of 15 records keeps load-more on, while 9
							// records marks the last page and turns it off.
							if(tmps.size() < pageSize){
								listView.setPullLoadEnable(false);
							}else{
								listView.setPullLoadEnable(true);
							}
						}else{
							// A successful reply without "parkFlowRecords" keeps the current rows
							// and stops paging.
							listView.setPullLoadEnable(false);
						}
					}else{
						Toast.makeText(PlateSerchActivity.this, "刷新列表失败："+result.getMessage(), Toast.LENGTH_SHORT).show();
					}
					listView.stopRefresh();
					listView.stopLoadMore();						
				}else if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_STOCK_INFO") ||
						intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_STOCK_INFO")){
					NetResult result = (NetResult)intent.getSerializableExtra("result");
					if(result.isSuccess()){
						List<ParkRecord> tmps = null;
						if(result.getData().containsKey("parkRecords")){
							tmps =(List<ParkRecord>)result.getData().get("parkRecords");
							// The stock branch follows the same rules as the flow branch, working
							// on records, recordAdapter and the "parkRecords" key.
							if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_STOCK_INFO")){
								records.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if(tmps.size()>0){
								records.addAll(tmps);
							}
							recordAdapter.notifyDataSetChanged();
							if(tmps.size() < pageSize){
								listView.setPullLoadEnable(false);
							}else{
								listView.setPullLoadEnable(true);
							}
						}else{
							listView.setPullLoadEnable(false);
						}
					}else{
						Toast.makeText(PlateSerchActivity.this, "刷新列表失败："+result.getMessage(), Toast.LENGTH_SHORT).show();
					}
					listView.stopRefresh();
					listView.stopLoadMore();						
				}
			}
		};
		registerReceiver(receiver, filter);
	}
	private void unregisterSearchReceiver() {
		unregisterReceiver(receiver);
	}
	
	@Override
	protected void onDestroy() {
		unregisterSearchReceiver();
		super.onDestroy();
	}

	private void readIntentExtras() {
		// All mode settings are read once here, before initViews, because initViews picks the
		// adapter from showType and parkId.
		parkId = getIntent().getIntExtra("parkID", -1);
		clientId = getIntent().getIntExtra("clientID", -1);
		searchType = getIntent().getIntExtra("searchType", 0);
		showType = getIntent().getIntExtra("showType", 1);
		timeType = getIntent().getIntExtra("timeType", 0);
		try{
			startTime = getIntent().getStringExtra("startTime");
		}catch(Exception e){
			startTime = "";
		}
		// A missing extra comes back as null, so it is turned into "". That lets loadRecords test
		// only for an empty string.
		if(startTime == null)startTime = "";
	}


	private void initViews() {
		keywordEdit = (EditText) findViewById(R.id.plate_search_keyword);
		clearButton = (ImageButton) findViewById(R.id.plate_serch_clear_text);
		contentLayout = (LinearLayout) findViewById(R.id.plate_serch_content);
		clearButton.setOnClickListener(this);
		keywordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty keyword clears only the list of the current mode. Here the clear button
				// itself is hidden, not its parent.
				if (s == null || s.length() <= 0) {
					plate = "";
					clearButton.setVisibility(View.GONE);
					if(showType == 0){
						flowRecords.clear();
						flowAdapter.notifyDataSetChanged();
					}else{
						records.clear();
						recordAdapter.notifyDataSetChanged();
					}
					listView.setVisibility(View.GONE);
				} else {
					plate = s.toString();
					clearButton.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
					loadRecords(0, 0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		titleLayout = (LinearLayout) findViewById(R.id.llyTitle);
		titleLayout.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)listView.getLayoutParams();
		lp.setMargins(0,0,0,0);
		listView.setLayoutParams(lp);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The car view always gets searchType 0. Its image URL is built from the tapped
				// record's record ID and park ID, and the tag's type depends on showType.
				Intent intent = new Intent(PlateSerchActivity.this, CarViewActivity.class);
				intent.putExtra("searchType", 0);
				if(showType == 0){
					ParkFlowRecord record = (ParkFlowRecord) view.getTag();
					intent.putExtra("imageUrl1", DateUtil.getImageUrl(record.getRecordID(), record.getParkID()));
				}else{
					ParkRecord record = (ParkRecord) view.getTag();
					intent.putExtra("imageUrl1", DateUtil.getImageUrl(record.getRecordID(), record.getParkID()));
				}

				startActivity(intent);
			}
		});
		flowAdapter=new ParkFlowRecordAdapter(this, flowRecords,searchType);
		recordAdapter = new ParkRecordAdapter(this, records);
		if(parkId == -1){
			flowAdapter.setShowParkName(true);
			recordAdapter.setShowParkName(true);
		}
		// The adapter is chosen once, since showType is set only in readIntentExtras and does not
		// change while the activity lives.
		if(showType == 0){
			listView.setAdapter(flowAdapter);
		}else{
			listView.setAdapter(recordAdapter);	
		}
		listView.setXListViewListener(new PlateSearchLoadListener(this));
		listView.setRefreshTime("从未");
		// Both pull gestures start off. Load-more is enabled only by a full page from the
		// receiver.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.plate_serch_clear_text:
			keywordEdit.setText("");
			break;
		case R.id.llyTitle:
			finish();
		}
	}

	/**
	 * The default window is today to tomorrow. If startTime is non-empty, it is parsed with the
	 * year-month-day-hour-minute-second pattern, and the end is one day later for timeType 0 or
	 * one month later otherwise. For example, a start on day D with timeType 1 ends on the same
	 * day of the next month. Both ends are re-formatted by date only plus " 00:00:00", so any time
	 * of day is dropped. A parse error is only logged.
	 */
	final void loadRecords(int offset, int rows) {
		Date startDate = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(startDate);
        c.add(Calendar.DATE, 1);
        Date endTime = c.getTime();
        
        Date startTime1 = null;
        Date endTime1 = null;
        try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					DateFormatPattern.DATA_FORMAT_YMDHMS_EN.toString());
			// "".endsWith(startTime) is true only for an empty startTime, so this branch runs
			// exactly when startTime has text.
			if (startTime != null && !"".endsWith(startTime)) {
				startTime1 = dateFormat
						.parse(startTime);
			}else{
				startTime1 = null;
			}
			if (startTime1 != null) {
				c.setTime(startTime1);
				if (timeType == 0) {//按日
					c.add(Calendar.DATE, 1);
				} else {
					c.add(Calendar.MONTH, 1);
				}
				endTime1 = c.getTime();
			}
		} catch (Exception e) {
			Log.e(TAG4, e.getMessage());
		}

		Intent intent = new Intent(PlateSerchActivity.this,
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		// The flow query sends the client, search type and a time window. The stock query below
		// sends only user, park, plate and paging.
		if(showType == 0){//查找记录
			intent.putExtra("url", ServerConfig.getServerUrl()
					+ "/home/public/mobile/getparkFlowlist");
			intent.putExtra("broadcastCode", offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_CARS_RECORD" : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_CARS_RECORD");
			intent.putExtra("userID", Integer.toString(UserSession.getUserId()));
			intent.putExtra("clientID", clientId);
			intent.putExtra("parkID", parkId);
			intent.putExtra("searchType", searchType);
			intent.putExtra("plate", plate);
			if (startTime == null || "".equals(startTime)) {
				intent.putExtra("startTime", DateUtil.formatDate(startDate, DateFormatPattern.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
				intent.putExtra("endTime", DateUtil.formatDate(endTime, DateFormatPattern.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
			} else {
				intent.putExtra("startTime", DateUtil.formatDate(startTime1, DateFormatPattern.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
				intent.putExtra("endTime", DateUtil.formatDate(endTime1, DateFormatPattern.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
			}
			intent.putExtra("offset", Integer.toString(offset));
			// A rows value of 0 or less is sent as pageSize in string form, and other values are
			// sent as the given int.
			intent.putExtra("rows", rows<=0?Integer.toString(pageSize):rows);
		}else{//查库存
			intent.putExtra("url", ServerConfig.getServerUrl()
					+ "/home/stock/stocklist");
			intent.putExtra("broadcastCode", offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_SERCH_STOCK_INFO" : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_SERCH_STOCK_INFO");
			intent.putExtra("userID", Integer.toString(UserSession.getUserId()));
			intent.putExtra("parkID", parkId);
			intent.putExtra("plate", plate);
			intent.putExtra("offset", Integer.toString(offset));
			intent.putExtra("rows", rows<=0?Integer.toString(pageSize):rows);
		}
		startService(intent);
	}
	/**
	 * Read from the "timeType" and "startTime" extras in readIntentExtras, before any request is
	 * sent.
	 */
	private int timeType = 0;//0-日历  1-月历
	private String startTime ="";
}
