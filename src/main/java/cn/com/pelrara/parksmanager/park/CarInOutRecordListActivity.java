/*
 * Shows a paged list of a park's vehicle entry and exit records. Entrance, exit or both are chosen
 * by the searchType extra, which also sets the action-bar title. requestRecords sends
 * NetAccessService a GET request for one page of records within a time window. It names one of two
 * broadcast actions, depending on whether offset is 0. The receiver registered in onCreate listens
 * for both actions: it rebuilds or extends the shared records list behind the adapter, turns
 * pull-to-load-more on or off, and puts the total count in the title. Tapping a row opens
 * CarViewActivity with that record's thumbnail URL, and the menu opens the plate search with the
 * current filters.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkFlowRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import android.view.Menu;
import android.view.MenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车辆出入库记录列表，公用于入口和出口记录列表，都是显示出入场记信息列表
 * */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CarInOutRecordListActivity extends BaseFragmentActivity {
	static final String logTag = CarInOutRecordListActivity.class
			.getSimpleName();
	/**
	 * Page length used when requestRecords gets pageRow <= 0, and the load-more threshold: a
	 * returned page with fewer than 15 rows means no further page.
	 */
	public static int pageSize = 15;
	/**
	 * 车辆出入场记录列表入口
	 */
	XListView listView;

	/**
	 * Taken from the "parkID" extra; -1 when the extra is absent, in which case the adapter also
	 * shows each record's park name.
	 */
	private int parkId;

	private int clientId;
	/**
	 * Selects the title in initViews (0 entrance, 1 exit, -1 both) and is passed on to the
	 * adapter, the plate search and the server request.
	 */
	private int searchType;
	/**
	 * Empty means the window is today; otherwise it is parsed with Format.DATA_FORMAT_YMDHMS_EN in
	 * requestRecords.
	 */
	private String startTime = "";
	private String plate = "";


	/**
	 * 车辆出入场记录列表数据适配器
	 */
	ParkFlowRecordAdapter adapter;
	
	/**
	 * 实时出入场记录列表
	 */
	List<ParkFlowRecord> records = new ArrayList<ParkFlowRecord>();

	/**
	 * 查询车辆出入场记录列表网络数据请求Broadcast接收器
	 * 
	 */
	private BroadcastReceiver receiver = null;
	/**
	 * 0 makes the window from startTime one day long; any other value makes it one month.
	 */
	private int timeType=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist); // 主界面
		initViews();
		// Runs after initViews because setupListView uses the listView field that initViews fills
		// in.
		setupListView();
		registerResultReceiver(); // 注册网络请求结果广播接收器
	}

	private void setupListView() {
		listView.setDividerHeight(0); // 设置listview子项间隔为0
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(lp); // 设置listview的外边距

		helper.initActionBar(null, null, null, true);
	}

	/**
	 * Opens the program's plate search (PlateSearchActivity), which reads only the park from
	 * these extras.
	 */
	public void onSerch(View view) {
		Intent serch = new Intent(CarInOutRecordListActivity.this,
				 PlateSearchActivity.class);
		// Forwards the current filters so the search opens with the same record type, park, client
		// and time window.
		serch.putExtra("searchType", searchType);
		serch.putExtra("showType", 0);// 历史数据
		serch.putExtra("parkID", parkId);
		serch.putExtra("clientID", clientId);
		serch.putExtra("timeType",timeType);//时间类型
		serch.putExtra("startTime", startTime);//查询开始时间
		startActivity(serch);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the case that onOptionsItemSelected routes to onSerch; other ids fall
		// through to the superclass.
		MenuItem btn_serch = menu.add(0, 0, 0, "搜索");
		btn_serch.setIcon(R.drawable.icon_search);
		btn_serch.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;

		switch (item.getItemId()) {
		case 0:
			// onSerch never reads its view argument, so null is acceptable here.
			onSerch(null);
			break;
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

	/**
	 * 初始化UI控件
	 */
	private void initViews() {
		parkId = this.getIntent().getIntExtra("parkID", -1);
		clientId = this.getIntent().getIntExtra("clientID", -1);
		searchType = this.getIntent().getIntExtra("searchType", 0);
		try{
			plate = this.getIntent().getStringExtra("plate");
		}catch(Exception e){
			plate="";
		}
		// getStringExtra gives null for a missing extra, so plate is reset to empty to keep the
		// request extra a non-null string.
		if(plate==null) plate="";
		try{
			startTime = this.getIntent().getStringExtra("startTime");
		}catch(Exception e){
			startTime="";
		}
		if(startTime==null) startTime="";
		timeType=this.getIntent().getIntExtra("timeType",0);
		listView = (XListView) findViewById(R.id.xListView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 点击项目，查看车辆图片
				 if(view.getTag()!=null){
					 Intent intent = new Intent(CarInOutRecordListActivity.this,
							 CarViewActivity.class);
					 intent.putExtra("searchType", 0);//默认显示入口图片
					 ParkFlowRecord rn = (ParkFlowRecord) view.getTag();
					 
					 // The thumbnail URL is built from the record's own id and park id, so it
					 // works in the multi-park view as well.
					 intent.putExtra("imageUrl1", StringUtil.getThumbnailLoadURL(rn.getRecordID(), rn.getParkID()));
					 startActivity(intent);
				 }
 
			}
		});
		// 上拉加载更多默认为假
		listView.setPullLoadEnable(false); 

		// The adapter is given the same records list that the receiver clears and appends to, so
		// notifyDataSetChanged alone redraws the list.
		adapter = new ParkFlowRecordAdapter(
				CarInOutRecordListActivity.this, records,searchType);
		
		//如果没有车场ID，认为是多车场查看，则显示车场
		if (parkId == -1) {
			adapter.setShowParkName(true);
		}
		listView.setAdapter(adapter);
		listView.setXListViewListener(new CarInOutRecordRefreshListener(this));
		listView.setRefreshTime("从未");
		listView.startRefresh();
		if(searchType==0){
			getActionBar().setTitle("入口记录查询");
		}else if(searchType==1){
			getActionBar().setTitle("出口记录查询");
		}else if(searchType==-1){
			getActionBar().setTitle("出入口记录");
		}
		// Saves the title before any count suffix is added, so the receiver always builds "(共N条)"
		// onto this base and suffixes never pile up. For a searchType other than 0, 1 or -1 this
		// is whatever title the action bar already had.
		baseTitle=getActionBar().getTitle().toString();
	}
	
	String baseTitle="";

	/**
	 * 请求进出场信息
	 * 
	 * @param offset
	 * @param pageRow
	 */
	final void requestRecords(final int offset, final int pageRow) {
		// 只是显示当天的进出口记录
        Date dateNow=new Date();
		// The default window runs from 00:00:00 today to 00:00:00 tomorrow; dateEnd supplies
		// tomorrow's date.
		Calendar calendar = Calendar.getInstance();
		// 当前时间设置为calendar的时间
		calendar.setTime(dateNow);  
		// 增加一天后日期就变为明天了，如果不想增加可以使其增加一个负数即可
		calendar.add(Calendar.DATE, 1);
		Date dateEnd = calendar.getTime();
		
		Date startDate=null;
		Date endDate=null;
		try{
			SimpleDateFormat formatter = 
					new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());
			// An empty startTime leaves startDate null, and the branch below then falls back to
			// the today window.
			if( startTime==null||"".endsWith(startTime))
				startDate=null;
			else
				startDate= formatter.parse(startTime);
			if(startDate!=null){
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(startDate);  
				// With timeType 0, a start on day D gives an end on D+1; otherwise the end is the
				// same day one month later.
				if(timeType==0)
					calendar2.add(Calendar.DATE, 1);
				else
					calendar2.add(Calendar.MONTH, 1);	
				endDate=calendar2.getTime();
			}
		}
		catch(Exception e){
			// A parse failure is only logged; the request is still built and sent afterwards.
			Log.e(logTag,e.getMessage());
		}
		Intent intent = new Intent(this,
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", SysConfig.getServerURL()
				+ "/home/public/mobile/getparkFlowlist");
		// Offset 0 selects the first-page action, which makes the receiver clear the list; any
		// other offset selects the "more" action, whose rows are appended.
		intent.putExtra(
				"broadcastCode",
				offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_CARS_RECORD"
						: "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_CARS_RECORD");
		intent.putExtra("userID",
				java.lang.Integer.toString(UserConfig.getUserID()));
		intent.putExtra("clientID", clientId);
		intent.putExtra("parkID", parkId);
		intent.putExtra("searchType", searchType);
		intent.putExtra("plate", plate);
		
		if(startTime!=null && !"".equals(startTime)){
			
			// Only the date part of startDate and endDate is kept, and each is padded to midnight,
			// so the window always spans whole days.
			intent.putExtra("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
			intent.putExtra("endTime", StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
		}else{
			// 开始时间为当前时间当天0点
			intent.putExtra("startTime", StringUtil.formatDate(dateNow,Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
			
			intent.putExtra("endTime",StringUtil.formatDate(dateEnd,Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
		}
		intent.putExtra("offset", Integer.toString(offset));
		// pageRow <= 0 sends "15" as a string, the pageSize default; a positive pageRow is sent as
		// the int itself.
		intent.putExtra("rows", pageRow <= 0 ? Integer.toString(pageSize)
				: pageRow);
		startService(intent);
	}


	/**
	 * 注册网络数据请求Broadcast接收器
	 */
	private void registerResultReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_CARS_RECORD");
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_CARS_RECORD");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(logTag, "onReceive" + intent.getAction());
				setProgressBarIndeterminateVisibility(false);
				if (intent
						.getAction()
						.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_CARS_RECORD")
						|| intent
								.getAction()
								.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_CARS_RECORD")) {
					ResultInfo rst = (ResultInfo) intent
							.getSerializableExtra("result");

					if (rst.isSuccess()) {
						if (rst.getData().containsKey("parkFlowRecords")) {
							@SuppressWarnings("unchecked")
							List<ParkFlowRecord> newData = (List<ParkFlowRecord>) rst
									.getData().get("parkFlowRecords");

							if (intent
									.getAction()
									.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_CARS_RECORD")) {
								// A first-page result replaces the old rows and stamps the refresh
								// time; a "more" result skips this and only appends.
								records.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if (newData.size() > 0) {// 追加新项目到原有项目之后
								records.addAll(newData);
							}
							adapter.notifyDataSetChanged();
							// Example: a page of 15 rows leaves load-more enabled, while a page of
							// 9 rows disables it because the last page has been reached.
							if (newData.size() < pageSize) {
								listView.setPullLoadEnable(false);
							} else
								listView.setPullLoadEnable(true);// 上拉加载更多设为真
						} else {
							listView.setPullLoadEnable(false);// 上拉加载更多设为假
						}
						
						// Example: a totalCount of 42 under the base title "入口记录查询" gives the
						// title "入口记录查询(共42条)".
						if (rst.getData().containsKey("totalCount")) {
							int count = (Integer) rst.getData().get("totalCount");
							String str= baseTitle+"(共"+count+"条)";
							
							getActionBar().setTitle(str);
						}

					} else {
						Toast.makeText(CarInOutRecordListActivity.this,
								"刷新列表失败：" + rst.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Both indicators are stopped whether the request succeeded or failed, because
					// either kind of request may have been the one in progress.
					listView.stopRefresh();// 停止刷新
					listView.stopLoadMore();//停止加载
				}
			}
		};

		registerReceiver(receiver, intentFilter);
	}

	/**
	 * 注销网络数据请求Broadcast接收器
	 */
	private void unregisterResultReceiver() {
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, which is why receiver is non-null here.
		unregisterResultReceiver(); // 被destroy时注销广播接收器
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent) {
		// 查询
		if (resultCode == RESULT_OK
				&& requestCode == 0) {
			plate=intent.getStringExtra("plate");
			requestRecords(0,0);
		}

	}
}
