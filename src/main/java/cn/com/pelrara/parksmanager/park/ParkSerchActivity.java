/*
 * Searches parks by name as the user types and lists the matches, one page at a time. Each
 * non-empty change to the keyword calls loadParks, which hands a GET request to NetAccessService.
 * The service's reply comes back as a broadcast, which the receiver registered in onCreate turns
 * into list updates. A reply for offset 0 replaces the shared parks list, and a reply for a later
 * offset appends to it. Tapping a row opens either the road-side or the regular park manager,
 * chosen by the row's ParkItem.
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
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.home.ParkAdapter;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.common.view.XListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ParkSerchActivity extends BaseActivity implements OnClickListener {
	static final String TAG3 = ParkSerchActivity.class.getSimpleName();
	private EditText keywordEdit;
	ImageButton clearButton;
	private LinearLayout titleLayout;
	XListView listView;
	LinearLayout contentLayout;
	ParkAdapter adapter;
	String parkName = "";
	/**
	 * Used twice: as the default row count in each request, and as the test for whether more pages
	 * remain. A reply shorter than this turns load-more off.
	 */
	public static int pageSize = 15;
	/**
	 * The same list instance is handed to ParkAdapter, so it is always cleared and refilled in
	 * place and never reassigned.
	 */
	List<ParkItem> parks = Collections.synchronizedList(new ArrayList<ParkItem>());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.park_plate_serch_activity);
		initExtras();
		// initViews must run before registerSearchReceiver, because the receiver uses listView and
		// adapter.
		initViews();
		registerSearchReceiver();
	}


	private void initViews() {
		keywordEdit = (EditText) findViewById(R.id.plate_search_keyword);
		clearButton = (ImageButton) findViewById(R.id.plate_serch_clear_text);
		contentLayout = (LinearLayout) findViewById(R.id.plate_serch_content);
		clearButton.setOnClickListener(this);
		keywordEdit.setHint("请输入停车场名称");
		keywordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty keyword resets the screen: it hides the clear button's container, dims
				// the background, empties the results and hides the list.
				if (s == null || s.length() <= 0) {
					parkName = "";
					((View) clearButton.getParent()).setVisibility(View.GONE);
					contentLayout.setBackgroundColor(0x90909090);
					parks.clear();
					adapter.notifyDataSetChanged();
					listView.setVisibility(View.GONE);
				} else {
					parkName = s.toString();
					((View) clearButton.getParent()).setVisibility(View.VISIBLE);
					contentLayout.setBackgroundColor(0xffeeeeee);
					listView.setVisibility(View.VISIBLE);
					// Every edit that leaves text sends a fresh first-page request (offset 0), so
					// each reply replaces whatever is listed.
					loadParks(0, 0);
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
				// Rows that carry no ParkItem tag do nothing when tapped.
				if(view.getTag() == null)return;
				ParkItem parkDetail = (ParkItem) view.getTag();
				// Only an isRoadSide value of 1 goes to the road-side screen. Any other value
				// opens ParkManagerActivity.
				if(parkDetail != null && parkDetail.getIsRoadSide() == 1){
					Intent intent = new Intent(ParkSerchActivity.this, RoadSideParkManagerActivity.class);
					intent.putExtra("parkDetail", (ParkItem) view.getTag());
					startActivity(intent);
				}else{
					Intent intent = new Intent(ParkSerchActivity.this, ParkManagerActivity.class);
					intent.putExtra("parkDetail", (ParkItem) view.getTag());
					startActivity(intent);				
				}
			}
		});
		// The TextWatcher above calls adapter.notifyDataSetChanged, so the adapter has to be
		// created here, before any text can change.
		adapter=new ParkAdapter(this, parks);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ParkSearchLoadListener(this));
		listView.setRefreshTime("从未");
		listView.setPullRefreshEnable(false);
		// Both pull gestures start off. The receiver turns load-more on only after it gets a full
		// page.
		listView.setPullLoadEnable(false);
	}

	private void initExtras() {
	}

	/**
	 * The query window runs from today to tomorrow at midnight: on day D it sends "D 00:00:00" and
	 * "D+1 00:00:00". An offset of 0 picks the broadcast that replaces the list, and any other
	 * offset picks the one that appends. A rows value of 0 or less falls back to pageSize.
	 */
	final void loadParks(int offset, int rows) {
		Date startDate = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(startDate);
        c.add(Calendar.DATE, 1);
        Date endDate = c.getTime();

        Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", SysConfig.getServerURL()
				+ "/home/public/mobile/getparklist");
		intent.putExtra("broadcastCode", offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_SERCH_PARKS" : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_SERCH_PARKS");
		intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
		intent.putExtra("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
		intent.putExtra("endTime", StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString()) +" 00:00:00");
		intent.putExtra("offset", Integer.toString(offset));
		intent.putExtra("parkName", parkName);
		intent.putExtra("rows", rows<=0?Integer.toString(pageSize):rows);
		startService(intent);
	}
	
	/**
	 * The receiver is kept in a field so that onDestroy unregisters the same instance.
	 */
	private BroadcastReceiver receiver = null;
	
	private void registerSearchReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_SERCH_PARKS");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_SERCH_PARKS");
		receiver = new BroadcastReceiver() {
			@SuppressWarnings("unchecked")
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG3, "onReceive"+intent.getAction());
				if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_SERCH_PARKS") ||
						intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_SERCH_PARKS")){
					ResultInfo result = (ResultInfo)intent.getSerializableExtra("result");
					// On failure a toast shows the server message and the list is left unchanged.
					// In every case the code below still stops the refresh and load-more
					// indicators.
					if(result.isSuccess()){
						if(result.getData().containsKey("parkDetails")){
							List<ParkItem> tmps = (List<ParkItem>)result.getData().get("parkDetails");
							// Only a first-page reply clears the old results and stamps the
							// refresh time. A "more" reply is appended.
							if(intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_SERCH_PARKS")){
								parks.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if(tmps.size()>0){
								parks.addAll(tmps);
							}
							// For example, a reply of 15 items enables load-more, while a reply of
							// 7 disables it because it was the last page.
							if(tmps.size() < pageSize){
								listView.setPullLoadEnable(false);
							}else{
								listView.setPullLoadEnable(true);
							}
							adapter.notifyDataSetChanged();
						}else{
							// A successful reply without "parkDetails" leaves the list as it is
							// and turns off further paging.
							listView.setPullLoadEnable(false);
						}
					}else{
						Toast.makeText(ParkSerchActivity.this, "刷新列表失败："+result.getMessage(), Toast.LENGTH_SHORT).show();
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
		// Unregistering here balances the registerReceiver call made in onCreate.
		unregisterSearchReceiver();
		super.onDestroy();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.plate_serch_clear_text:
			// Clearing the text fires the TextWatcher's empty branch, which clears the results.
			keywordEdit.setText("");
			break;
		case R.id.llyTitle:
			finish();
		}
	}
}
