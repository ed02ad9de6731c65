/*
 * Shows parking records in a pull-to-refresh XListView, loading them page by page through
 * NetAccessService and receiving each page as a broadcast. requestStockList starts the service
 * with an offset and row count, choosing the first-page action for offset 0 and the load-more
 * action otherwise. The receiver registered in onCreate replaces the records list on the
 * first-page action and appends on the other, then refreshes the adapter. A plate chosen in
 * PlateSerchActivity is kept in a field and sent with every later request. Tapping a row opens
 * CarViewActivity with that record's image.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.Activity;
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
import cn.com.pelrara.parksmanager.bo.ParkRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.confusion.DateUtil;
import cn.com.pelrara.parksmanager.confusion.ServerConfig;
import cn.com.pelrara.parksmanager.confusion.UserSession;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.parksmanager.netaccess.NetResult;
import cn.com.pelrara.util.view.XListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * The list which shows parking records.
 */
@TargetApi(11)
public class ParkRecordListActivity extends BaseFragmentActivity {
	
	static final String logTag = ParkRecordListActivity.class.getSimpleName();

    /**
     * Page size used both as the default row count of a request and as the threshold for enabling
     * load-more.
     */
    public static int pageSize = 15;
	
	private int parkId;
    /**
     * Plate filter sent with every request. It stays empty until a search returns one, and
     * load-more requests keep the same filter.
     */
    private String plate = "";
	
	XListView listView;
	ParkRecordAdapter recordAdapter;
	List<ParkRecord> records = new ArrayList<ParkRecord>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist);
		
		// The receiver is registered here so that it is in place before initData starts the list's
		// first refresh.
		initListView();
		registerStockReceiver();
		initData();
	}
	
	private void initListView() {
		listView = (XListView) findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		
		// The cast assumes the list sits in a LinearLayout. All four margins are set to zero.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
		actionBarHelper.setup(null, null, null, true);
	}
    
    // search button event
    public void onSerch(View view) {
        // Opens the plate search with request code 0, and onActivityResult picks up the chosen
        // plate under that same code.
        Intent intent = new Intent(this, PlateSerchActivity.class);
        intent.putExtra("showType", 1);
        intent.putExtra("parkID", parkId);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // The item is added with Menu.NONE as its id, which is 0, so case 0 in
        // onOptionsItemSelected handles this search item.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "搜索");
        item.setIcon(R.drawable.icon_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        switch (item.getItemId()) {
            case 0:
                onSerch(null);
                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
	
	private void initData() {
		// A missing parkID leaves -1. That value makes the adapter show park names on rows and is
		// also sent as parkID in requests.
		parkId = this.getIntent().getIntExtra("parkID", -1);
		
		listView = (XListView) findViewById(R.id.xListView);
        // Load-more starts off and is turned on only by the receiver once a full page arrives.
        listView.setPullLoadEnable(false);
		recordAdapter = new ParkRecordAdapter(this, records);
		if(parkId == -1){
			recordAdapter.setShowParkName(true);
		}
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The row tag is read as a ParkRecord. Its record and park ids give the image URL
				// passed to CarViewActivity with searchType 0.
				if (arg1.getTag() != null) {
					Intent intent = new Intent(ParkRecordListActivity.this,
							CarViewActivity.class);
					intent.putExtra("searchType", 0);
					ParkRecord record = (ParkRecord) arg1.getTag();
					String imageUrl =  DateUtil.getRecordImageUrl(record.getRecordID(), record.getParkID());
					intent.putExtra("imageUrl1", imageUrl);
					ParkRecordListActivity.this.startActivity(intent);
				}
			}
		});

		listView.setAdapter(recordAdapter);
		listView.setXListViewListener(new ParkRecordListRefreshListener(this));
		listView.setRefreshTime("从未");
		listView.startRefresh();
	}
	
	/**
	 * Requests rows from the stocklist endpoint by GET through NetAccessService. For example,
	 * requestStockList(0, 0) sends offset "0" and rows "15" and gets its reply on the first-page
	 * action. An offset of 15 gets its reply on the load-more action instead.
	 */
	final void requestStockList(int offset, int rows) {
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getBaseUrl() + "/home/stock/stocklist");
		intent.putExtra("broadcastCode", offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_STOCK_INFO" : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_STOCK_INFO");
        intent.putExtra("userID", Integer.toString(UserSession.getUserId()));
        intent.putExtra("parkID", this.parkId);
        intent.putExtra("plate", this.plate);
		intent.putExtra("offset", Integer.toString(offset));
		intent.putExtra("rows", rows <= 0 ? Integer.toString(pageSize) : rows);
		startService(intent);
	}
	
	private BroadcastReceiver stockReceiver = null;

	private void registerStockReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_STOCK_INFO");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_STOCK_INFO");

		stockReceiver = new BroadcastReceiver() {

			@SuppressWarnings("unchecked")
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(logTag, "onReceive" + intent.getAction());
				ParkRecordListActivity.this.setProgressBarIndeterminateVisibility(false);
				if (intent.getAction().equals(
						"cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_STOCK_INFO") || 
					intent.getAction().equals(
						"cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_STOCK_INFO")) {
					NetResult result = (NetResult) intent
							.getSerializableExtra("result");
					// On failure a toast shows the server message, and the current records stay as
					// they were.
					if (result.isSuccess()) {
						if(result.getData().containsKey("parkRecords")){
							List<ParkRecord> listStocks = (List<ParkRecord>) result
								.getData().get("parkRecords");
							// Only a first-page reply clears the list and stamps the refresh time.
							// Load-more replies append to what is already shown.
							if (intent.getAction().equals(
									"cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_STOCK_INFO")) {
								records.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if (listStocks.size() > 0) {
								records.addAll(listStocks);
							}
							recordAdapter.notifyDataSetChanged();

                            // 检测是否需要显示“上拉加载更多”, 如果返回的列表数量小于分页数， 不再显示加载更多
                            if(listStocks.size() < pageSize){
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
						} else {
                            // A successful reply without parkRecords turns load-more off but
                            // leaves the list unchanged.
                            listView.setPullLoadEnable(false);
                        }
					} else {
						Toast.makeText(ParkRecordListActivity.this,
								"刷新列表失败：" + result.getMessage(),
								Toast.LENGTH_SHORT).show();
					}

					// Both the refresh and the load-more indicators are stopped for every reply of
					// either action, whether it succeeded or failed.
					listView.stopRefresh();
					listView.stopLoadMore();
				}
			}
		};
		registerReceiver(stockReceiver, filter);
	}
	
	private void unregisterStockReceiver() {
		unregisterReceiver(stockReceiver);
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration made in onCreate.
		unregisterStockReceiver();
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the plate search (request 0) is applied. Its plate replaces the
		// filter, and the list reloads from offset 0 with the default page size.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				plate = data.getStringExtra("plate");
				requestStockList(0, 0);
				break;
			}
		}
	}
}
