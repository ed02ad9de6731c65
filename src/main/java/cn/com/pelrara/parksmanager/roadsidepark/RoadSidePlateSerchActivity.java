/*
 * Searches roadside parking records by plate. Each change to the keyword field starts a request
 * through NetAccessService, and the results come back as broadcasts; the receiver merges them into
 * records, which RoadSideParkFlowRecordAdapter shows in an XListView. Intent extras read in
 * onCreate fix the park, client, record type and time range sent with every request. A request
 * with offset 0 uses the first-page action, which replaces the list, while any other offset uses
 * the "more" action, which appends. A page shorter than pageSize turns off load-more. Tapping a
 * row opens its panorama images, one through CarViewActivity and several through
 * RoadSidePicturesActivity.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideParkFlowRecordAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSidePicturesActivity;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RoadSidePlateSerchActivity extends BaseActivity implements View.OnClickListener {
	
	static final String TAG5 =RoadSidePlateSerchActivity.class.getSimpleName();
	/**
	 * Serves as the default number of rows requested and as the threshold the receiver uses to
	 * decide whether more pages may exist.
	 */
	public static int pageSize =15;
	private int clientId;
	private int parkId;
	private int searchType;
	
	private LinearLayout titleLayout;
	EditText keywordEdit;
	ImageButton clearButton;
	XListView listView;
	LinearLayout contentLayout;
	RoadSideParkFlowRecordAdapter adapter;
	private int showType = 0;
	String plateKeyword ="";
	List<RoadSideParkFlowRecord> records = new ArrayList<RoadSideParkFlowRecord>();
	/**
	 * Created and registered in onCreate, and unregistered in onDestroy.
	 */
	private BroadcastReceiver recordReceiver = null;
	private int timeType = 0;//时间类型
	private String startTime ="";//开始时间
	/**
	 * Sent as the "type" parameter of each request; -1 when the intent does not supply it.
	 */
	private int recordType = -1;
	private String endTime ="";//结束时间
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature 须在 setContentView 前调用
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.park_plate_serch_activity);

		// Must run before initViews, which builds the adapter with searchType and checks parkId.
		readIntentExtras();
		
		initViews();
		registerRecordReceiver();
	}
	
	private void registerRecordReceiver() {
		IntentFilter intf = new IntentFilter();
		intf.addAction("cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_PARK_SERCH_CARS_RECORD");
		intf.addAction("cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_MORE_PARK_SERCH_CARS_RECORD");
		recordReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(TAG5, "onReceive" + intent.getAction());
				setProgressBarIndeterminateVisibility(false);
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_PARK_SERCH_CARS_RECORD")||
						intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_MORE_PARK_SERCH_CARS_RECORD")) {
					// Both actions carry a ResultInfo under the "result" extra.
					ResultInfo result = (ResultInfo) intent.getSerializableExtra("result");
					if (result.isSuccess()) {
						if (result.getData().containsKey("roadsideCarList")) {
							List<RoadSideParkFlowRecord> rs = (List<RoadSideParkFlowRecord>) result.getData().get("roadsideCarList");
							// Only a first-page response clears the old rows and stamps the
							// refresh time; a "more" response appends to what is already shown.
							if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_PARK_SERCH_CARS_RECORD")) {
								records.clear();
								Date now = new Date();
								listView.setRefreshTime(now);
							}
							if (rs.size() > 0) {
								records.addAll(rs);
							}
							adapter.notifyDataSetChanged();
							// With pageSize 15, a response of 15 rows keeps load-more on, while a
							// response of 9 rows means the last page was reached and turns it off.
							if(rs.size()<pageSize){
								listView.setPullLoadEnable(false);
							}
							else{
								listView.setPullLoadEnable(true);
							}
						} else {
							// If the response has no roadsideCarList entry, the list stays
							// unchanged and further loading is disabled.
							listView.setPullLoadEnable(false);
						}

					} else {
						Toast.makeText(RoadSidePlateSerchActivity.this, "刷新列表失败：" + result.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Both indicators are stopped on success and on failure, so the list never
					// stays in a loading state after a response.
					listView.stopRefresh();
					listView.stopLoadMore();
				}
			}
		};
		registerReceiver(recordReceiver, intf);
	}
	private void unregisterRecordReceiver() {
		unregisterReceiver(recordReceiver);
	}

	@Override
	protected void onDestroy() {
		unregisterRecordReceiver();
		super.onDestroy();
	}
	

	private void readIntentExtras() {
		// A parkID of -1, the default, is the value that makes initViews turn on park names in the
		// adapter.
		parkId = getIntent().getIntExtra("parkID", -1);
		this.clientId= getIntent().getIntExtra("clientID", -1);
		searchType = getIntent().getIntExtra("searchType", 1);
		this.showType = getIntent().getIntExtra("showType", 1);;
		this.timeType = getIntent().getIntExtra("timeType", 0);
		this.recordType = getIntent().getIntExtra("recordType",-1);
		try{
			this.startTime = getIntent().getStringExtra("startTime");
		}
		catch(Exception ex){
			this.startTime = "";
		}
		// A missing extra is normalized to "" so that requestRecords' emptiness checks choose the
		// default time range.
		if(this.startTime ==null)
		{
			this.startTime ="";
		}
		
		try{
			this.endTime = getIntent().getStringExtra("endTime");
		}
		catch(Exception ex){
			this.endTime = "";
		}
		
		if(this.endTime ==null)
		{
			this.endTime ="";
		}
	}

	private void initViews() {
		keywordEdit = (EditText)findViewById(R.id.plate_search_keyword);
		clearButton = (ImageButton) findViewById(R.id.plate_serch_clear_text);
		contentLayout = (LinearLayout)findViewById(R.id.plate_serch_content);
		clearButton.setOnClickListener(this);
		
		
		keywordEdit.addTextChangedListener(new TextWatcher() {	
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Every keystroke that leaves text requests the first page (offset 0, with rows 0
				// meaning pageSize) for the full keyword. Clearing the field hides and empties the
				// list without sending a request.
				if (arg0 != null && arg0.length() > 0) {
					plateKeyword = arg0.toString();
					((View) clearButton.getParent()).setVisibility(View.VISIBLE);
					contentLayout.setBackgroundColor(0xffeeeeee);
					listView.setVisibility(View.VISIBLE);
					requestRecords(0, 0);
				} else {
					plateKeyword = "";
					((View) clearButton.getParent()).setVisibility(View.GONE);
					contentLayout.setBackgroundColor(0x90909090);
					records.clear();
					adapter.notifyDataSetChanged();
					listView.setVisibility(View.GONE);
				}	
			}		
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}		
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			{
				// On the Done action, the soft keyboard is toggled and then implicitly shown.
				// Returning false lets the default editor handling still run.
				if (actionId==EditorInfo.IME_ACTION_DONE) { 
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					imm.showSoftInput(keywordEdit, InputMethodManager.SHOW_IMPLICIT);
				}
				return false;
			}
		});
		
		
		titleLayout = (LinearLayout) findViewById(R.id.llyTitle);

		titleLayout.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
				// The record is taken from the row view's tag rather than from the position
				// argument, so it follows whatever the adapter stored on that view.
				RoadSideParkFlowRecord record = (RoadSideParkFlowRecord)view.getTag();
				String imgUrl = record.getPanoramaURL();
				if (StringUtil.isNull(imgUrl)) {
					Toast.makeText(RoadSidePlateSerchActivity.this, "此车辆没有相关图片", Toast.LENGTH_SHORT).show();
					
				} else {
					// panoramaURL is a comma-separated list. "a.jpg" and "a.jpg," both split to
					// one element (String.split drops trailing empties) and open CarViewActivity
					// with the image server prefix. "a.jpg,b.jpg" or ",a.jpg" take the list path:
					// empty parts are filtered out and the names are passed on without the prefix.
					String[] imgs = imgUrl.split(",");
					if (imgs.length == 1 && !StringUtil.isNull(imgs[0])) {
						Intent intent = new Intent(RoadSidePlateSerchActivity.this,CarViewActivity.class);
						intent.putExtra("searchType", 0);
						intent.putExtra("imageUrl1", SysConfig.getLuLuImageServer()+imgs[0]);
						startActivity(intent);
					} else {
						List<String> l = new ArrayList<String>();
						for (int i = 0; i < imgs.length; i++) {
							if (!StringUtil.isNull(imgs[i])) {
								l.add(imgs[i]);
							}
						}
						Intent intent = new Intent(RoadSidePlateSerchActivity.this,RoadSidePicturesActivity.class);
						intent.putStringArrayListExtra("picList", (ArrayList<String>) l);
						startActivity(intent);
					}
				}
			}
			
		});
		adapter = new RoadSideParkFlowRecordAdapter(this, records,this.searchType);
		// With no specific park, rows display the park name.
		if(this.parkId == -1)
		{
			adapter.setShowParkName(true);
			
		}
		listView.setAdapter(adapter);
		listView.setXListViewListener(new RoadSidePlateSearchListener(this));
		listView.setRefreshTime("从未");
		// Both gestures start disabled; the receiver turns on load-more once a full page arrives.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llyTitle:
			finish();
			break;
		case R.id.plate_serch_clear_text:
			keywordEdit.setText("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds one request to the roadside car-list endpoint and hands it to NetAccessService; the
	 * answer comes back as a broadcast. By default the time range runs from midnight today to the
	 * current moment. An explicit startTime or endTime is parsed with the YMDHMS format.
	 */
	final void requestRecords(int offset, int rows) {
		Date now = new Date();
		
		Calendar ca = Calendar.getInstance();
		ca.setTime(now);
		ca.add(Calendar.DATE, 1);
		now = ca.getTime();

		Date start = null;
		Date end;
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());
			if (startTime == null || "".equals(startTime)) {
				// 未指定开始时间时从当天零点开始
				start = new Date();
				start.setHours(0);
				start.setMinutes(0);
				start.setSeconds(0);
			} else {
				start = fmt.parse(startTime);
			}
			if (endTime == null || "".equals(endTime)) {
				end = new Date();
			} else {
				end = fmt.parse(endTime);
			}
		} catch (Exception e) {
			Log.e(TAG5, e.getMessage());
			end = null;
		}


		Intent serviceIntent = new Intent(this,NetAccessService.class);
		serviceIntent.putExtra("SERVICE_TYPE","cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		serviceIntent.putExtra("method", "get");
		serviceIntent.putExtra("url", SysConfig.getServerURL()+ "/home/public/roadside/getparkcarlist");

		// Offset 0 selects the first-page action and any other offset selects the "more" action;
		// the receiver decides between clearing and appending by this action.
		serviceIntent.putExtra("broadcastCode",offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_PARK_SERCH_CARS_RECORD" : "cn.com.pelrara.parksmanager.BROADCAST_ROADSIDE_GET_MORE_PARK_SERCH_CARS_RECORD");
		serviceIntent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
		serviceIntent.putExtra("clientID", this.clientId);
		serviceIntent.putExtra("parkID", this.parkId);
		serviceIntent.putExtra("type", this.recordType);
		serviceIntent.putExtra("plate", plateKeyword);
		serviceIntent.putExtra("startTime", StringUtil.formatDate(start, Format.DATA_FORMAT_YMDHMS_EN.toString()));
		serviceIntent.putExtra("endTime", StringUtil.formatDate(end, Format.DATA_FORMAT_YMDHMS_EN.toString()));
		serviceIntent.putExtra("offset", Integer.toString(offset));
		// A rows value of 0 or below sends pageSize as a string, for example "15".
		serviceIntent.putExtra("rows", rows <= 0 ? Integer.toString(pageSize) : rows);
		startService(serviceIntent);
	}
	
}
