/*
 * Shows a paged list of parking charges and opens the detail of a tapped charge. Intent extras set
 * the search type, park, park user and time window. Each request goes to NetAccessService as a
 * start-service intent, and the reply comes back as a broadcast to the receiver registered in
 * onCreate. A first-page broadcast clears and refills the shared charges list, and a load-more
 * broadcast appends to it. Choices made in the search screen come back through onActivityResult
 * and reload the list from the first row.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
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
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.parksmanager.bo.ParkRecord;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideOrderDetailActivity;
import cn.com.pelrara.common.view.XListView;

import android.view.Menu;
import android.view.MenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The charges list, selectedCharge and progressDialog are shared between the click listener, the
 * request code and the broadcast receiver, which all run on the main thread.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UnpaidAmountReasonListActivity extends BaseFragmentActivity {
    static final String  TAG        = UnpaidAmountReasonListActivity.class.getSimpleName();

    /**
     * Static, so every instance uses the same value. It sets the default rows per request and the
     * threshold that decides whether load-more stays enabled.
     */
    public static int    pageSize   = 15;

    XListView            listView;
    ParkChargeAdapter    adapter;
    private int          clientId;
    /**
     * -1 means no park was given in the intent, and the adapter then shows a park name on each
     * row.
     */
    private int          parkId     = -1;
    /**
     * Selects the list kind: 1 to 7 go to the mobile charge list, 10 to the roadside one. It also
     * drives the title, the VIP menu and the adapter flags.
     */
    int                  searchType = 3;
    /**
     * The same instance is handed to the adapter, and the receiver mutates it in place.
     * Reassigning it would detach the adapter from later results.
     */
    List<ParkCharge>     charges    = new ArrayList<ParkCharge>();
    /**
     * Stays -1 until the search screen returns an operator.
     */
    private int          operatorId = -1;
    private String       plate      = "";
    private BroadcastReceiver    resultReceiver;

    private Date         queryDate  = null;                     // 查看天数据使用，月数据使用该月的任意一天
    private int          timeType   = 0;                        // 时间类型，0天，1月，2时间段
    /**
     * Passed through to the mobile request. A value of 0 together with searchType 7 enables the
     * VIP menu item.
     */
    private int          parkUserId = 0;
    /**
     * rangeStartDate and rangeEndDate are only read when timeType is 2. Either may stay null if
     * its extra was 0.
     */
    private Date         rangeStartDate;
    private Date         rangeEndDate;

    /**
     * The title before any count suffix, so repeated refreshes replace the "(共N条)" suffix instead
     * of stacking it.
     */
    String baseTitle = "";

    /**
     * Only used for searchType 10: 1 and 2 select two titles, and any other value selects the
     * arrears title. It is also sent as the "type" request parameter.
     */
    private int          roadsideQueryType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resultReceiver = null;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlist);

        // The receiver is registered before initFromIntent starts the first refresh, so the
        // broadcast answering that refresh has a listener.
        initViews();
        registerResultReceiver();

        initFromIntent();
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.xListView);
        this.listView.setDividerHeight(0);
        android.widget.LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        listView.setLayoutParams(params);

        // Created here, before initFromIntent installs the click listener that shows it and before
        // the receiver dismisses it.
        progressDialog = new ProgressDialog(this);

        helper.initActionBar(null, null, null, true);
    }

    /**
     * 从当前页面转到搜索页面
     */
    public void onSerch(View view) {
        // Request code 0 is the one onActivityResult checks to pick up the chosen operator and
        // plate.
        Intent intent = new Intent(this, SerchActivity.class);
        intent.putExtra("parkID", parkId);
        intent.putExtra("searchType", searchType);
        startActivityForResult(intent, 0);
    }

    /**
     * 从当前页面转但VIP用户单位界面
     */
    public void onVip(View view) {
        // Rebuilds the time window from the launching intent, not from the parsed Date fields.
        // VipListActivity gets no time extras when the matching values are 0.
        long longTime = 0;
        long startLongTime = 0;
        long endLongTime = 0;
        
        if (timeType < 2) {
            longTime = getIntent().getLongExtra("longTime", 0);
        } else if (timeType == 2) {
            startLongTime = getIntent().getLongExtra("startLongTime", 0);
            endLongTime = getIntent().getLongExtra("endLongTime", 0);
        }

        Intent intent = new Intent(this, VipListActivity.class);
        intent.putExtra("parkID", parkId);
        // queryDate is non-null here because initFromIntent sets it whenever longTime is non-zero.
        if (longTime > 0 && timeType < 2) {
        	intent.putExtra("longTime", queryDate.getTime());
        	intent.putExtra("timeType", timeType);
        } else if (timeType == 2 && startLongTime > 0 && endLongTime > 0) {
        	intent.putExtra("startLongTime", startLongTime);
        	intent.putExtra("endLongTime", endLongTime);
        	intent.putExtra("timeType", timeType);
        }
        
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(Menu.NONE, 0, Menu.NONE, "搜索");
        menuItem.setIcon(R.drawable.icon_search);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The VIP shortcut (item id 1) appears only for the VIP record list when no park user was
        // specified.
        if (searchType == 7 && parkUserId == 0) {
	        menu.add(Menu.NONE, 1, 1, "vip用户").setIcon(R.drawable.vip_bar)
	        		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids match those given in onCreateOptionsMenu: 0 opens search and 1 opens the VIP
        // list.
        switch (item.getItemId()) {
        case 0:
            onSerch(null);
            break;
        case 1:
        	onVip(null);
        	break;
        default:
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void initFromIntent() {
        // Defaults apply when an extra is absent: clientId -1, parkId -1, searchType 3, timeType
        // 0, parkUserId 0, roadsideQueryType 1.
        clientId = getIntent().getIntExtra("clientID", -1);
        parkId = getIntent().getIntExtra("parkID", -1);
        searchType = getIntent().getIntExtra("searchType", 3);

        timeType = getIntent().getIntExtra("timeType", 0);
        
        parkUserId = getIntent().getIntExtra("parkUserID", 0);

        roadsideQueryType = getIntent().getIntExtra("roadsideQueryType", 1);
        
        // A day or month view keeps a single reference date. A range view keeps both ends. A zero
        // extra leaves the Date null, and requestCharges then falls back to the current time.
        if (timeType < 2) {
	        long longTime = getIntent().getLongExtra("longTime", 0);
	        if (longTime != 0) {
	            Calendar calendar = Calendar.getInstance();
	            calendar.setTimeInMillis(longTime);
	            queryDate = calendar.getTime();
	        }
        } else if (timeType == 2) {
        	long startTm = getIntent().getLongExtra("startLongTime", 0);
        	if (startTm != 0) {
        		Calendar calendar = Calendar.getInstance();
        		calendar.setTimeInMillis(startTm);
        		rangeStartDate = calendar.getTime();
        	}
        	long endTm = getIntent().getLongExtra("endLongTime", 0);
        	if (endTm != 0) {
        		Calendar calendar = Calendar.getInstance();
        		calendar.setTimeInMillis(endTm);
        		rangeEndDate = calendar.getTime();
        	}
        }
        
        // plate must end up non-null because it is sent as a request parameter and replaced only
        // by the search result.
        try {
            plate = getIntent().getStringExtra("plate");
        } catch (Exception e) {
            plate = "";
        }
        if (plate == null)
            plate = "";

        // A searchType outside these values keeps whatever title the action bar already had.
        if (searchType == 1) {
            getActionBar().setTitle("应收金额列表");
        } else if (searchType == 2) {
            getActionBar().setTitle("实收金额列表");
        } else if (searchType == 3) {
            getActionBar().setTitle("应收未收列表");
        } else if (searchType == 4) {
            getActionBar().setTitle("用券列表");
        } else if (searchType == 5) {
            getActionBar().setTitle("异常列表");
        } else if (searchType == 6) {
            getActionBar().setTitle("免费列表");
        } else if (searchType == 7) {
            getActionBar().setTitle("VIP停车记录");
        } else if (searchType == 10) {
        	if (roadsideQueryType == 1) {
        		getActionBar().setTitle("应收金额列表");
            } else if (roadsideQueryType == 2) {
            	getActionBar().setTitle("实收金额列表");
            } else {
            	getActionBar().setTitle("欠费金额列表");
            }
        }
        
        // Captured once here, after the title is chosen, and reused by the receiver when adding
        // the total count.
        baseTitle = getActionBar().getTitle().toString();

        listView = (XListView) findViewById(R.id.xListView);
        // Load-more stays off until a first page arrives with at least pageSize rows.
        listView.setPullLoadEnable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows without a ParkCharge in this tag are ignored. The tapped charge is kept in
                // selectedCharge so the receiver can attach it to the detail screen later.
                if (view.getTag(R.string.secondparm) != null) {
                    selectedCharge = (ParkCharge) view.getTag(R.string.secondparm);

                    // Roadside charges open their detail screen directly. Other kinds first fetch
                    // the parking records for the bill, and the receiver opens the detail when
                    // they arrive.
                    if (searchType == 10) {
                    	Intent intent = new Intent(UnpaidAmountReasonListActivity.this, RoadSideOrderDetailActivity.class);
                    	intent.putExtra("parkCharge", selectedCharge);
                    	startActivity(intent);
                    } else {
	                    Intent intent = new Intent(UnpaidAmountReasonListActivity.this, NetAccessService.class);
	                    intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
	                    intent.putExtra("method", "get");
	                    intent.putExtra("url", SysConfig.getServerURL() + "/home/record/getRecordsByBill");
	                    intent.putExtra("broadcastCode", "cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDSINFO");
	                    intent.putExtra("parkID", selectedCharge.getParkID());
	                    intent.putExtra("plate", selectedCharge.getPlate());
	                    intent.putExtra("startTime", StringUtil.formatDate(selectedCharge.getStartTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
	                    intent.putExtra("endTime", StringUtil.formatDate(selectedCharge.getEndTime(), Format.DATA_FORMAT_YMDHMS_EN.toString()));
	                    startService(intent);
	                    progressDialog.setTitle("获取停车信息");
	                    progressDialog.setMessage("正在获取停车信息，请稍后...");
	                    progressDialog.show();
                	}
                }
            }
        });
        // parkId -1 turns on park names, searchType 5 turns on the taigan display, and searchType
        // 7 turns on VIP mode.
        adapter = new ParkChargeAdapter(this, charges);
        if (this.parkId == -1) {
            adapter.setShowParkName(true);
        }

        if (this.searchType == 5) {
            adapter.setShowTaiGan(true);
        }

        if (this.searchType == 7) {
            adapter.setVip(true);
        }

        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                setProgressBarIndeterminateVisibility(true);
                // Offset 0 makes requestCharges use the first-page broadcast, which clears the
                // list before refilling it.
                requestCharges(0, 0);
            }

            @Override
            public void onLoadMore() {
                // The offset equals the rows already shown. For example, with 30 rows loaded, the
                // next request starts at row 30.
                requestCharges(charges.size(), 0);
            }
        });

        listView.setRefreshTime("从未");
        // Starts the initial load with the refresh header shown and "从未" as the last refresh time.
        listView.startRefresh();
    }

    /**
     * 从网络获取信息
     */
    final void requestCharges(int offset, int onceCount) {
    	// Builds a window from a start day to an exclusive end day. Both are formatted date-only
    	// with " 00:00:00" appended, so times of day are dropped.
    	Date startDate = null;
    	Date endDate = null;
    	if (timeType < 2) {
	        Date date;
	        if (queryDate != null)
	            date = queryDate;
	        else
	            date = new Date();
	        
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            startDate = date;
            // Day view: a query date on the 15th at 14:30 gives the 15th 00:00:00 to the 16th
            // 00:00:00.
            if (timeType == 0) {
            	calendar.add(Calendar.DATE, 1);
            } else {
            	// Month view: any day in March becomes March 1, and the end is April 1.
            	calendar.set(Calendar.DAY_OF_MONTH, 1);
            	startDate = calendar.getTime();
            	calendar.add(Calendar.MONTH, 1);
            }
            endDate = calendar.getTime();
    	} else if (timeType == 2) {
    		Date date;
    		if (rangeStartDate != null)
    			date = rangeStartDate;
    		else
    			date = new Date();
    		
    		Calendar calendar = Calendar.getInstance();
    		startDate = date;
    		// The end day is included by adding one day. A range from the 3rd to the 5th sends the
    		// 3rd to the 6th at 00:00:00. With no end date, the window covers only the start day.
    		if (rangeEndDate == null) {
    			calendar.setTime(date);
    		} else {
    			calendar.setTime(rangeEndDate);
    		}
    		
    		calendar.add(Calendar.DATE, 1);
    		endDate = calendar.getTime();
    	}

        Intent intent = new Intent(this, NetAccessService.class);
        intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
        intent.putExtra("method", "get");
        // The broadcast action tells the receiver whether to replace the list (offset 0) or append
        // to it.
        intent.putExtra("broadcastCode",
                offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD"
                : "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD");
        // The user id comes from UserConfig, not from the intent.
        intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
        intent.putExtra("parkID", parkId + "");
        
        // The roadside endpoint takes no searchType, clientID or parkUserID. It takes the roadside
        // query type as "type" instead.
        if (searchType == 10) {
        	intent.putExtra("url", SysConfig.getServerURL() + "/home/public/roadside/chargelist");
            intent.putExtra("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
            intent.putExtra("endTime", StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
            intent.putExtra("offset", Integer.toString(offset));
            
            // An onceCount of 0 or less falls back to pageSize. For example, 0 sends "15".
            intent.putExtra("rows", (Serializable) (onceCount <= 0 ? Integer.toString(pageSize) : onceCount));
            
            intent.putExtra("operatorID", operatorId + "");
            intent.putExtra("plate", plate);
            intent.putExtra("type", roadsideQueryType);
        } else {
	        intent.putExtra("url", SysConfig.getServerURL() + "/home/public/mobile/chargelist");
	        intent.putExtra("searchType", this.searchType + "");
	        intent.putExtra("clientID", clientId + "");
	        intent.putExtra("operatorID", operatorId + "");
	        intent.putExtra("plate", plate);
	        intent.putExtra("parkUserID", parkUserId);
	        intent.putExtra("startTime", StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
	        intent.putExtra("endTime", StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
	        intent.putExtra("offset", Integer.toString(offset));
	        
	        intent.putExtra("rows", (Serializable) (onceCount <= 0 ? Integer.toString(pageSize) : onceCount));
        }

        startService(intent);
    }

    /**
     * Listens for three actions: the two list broadcasts from requestCharges and the record
     * broadcast sent after a row tap.
     */
    private void registerResultReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD");
        filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD");
        filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDSINFO");

        resultReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i(TAG, "onReceive" + intent.getAction());
                // Hides the indicator turned on in onRefresh, whatever the action.
                setProgressBarIndeterminateVisibility(false);
                if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD")
                        || intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_UNPAID_CHARGE_RECORD")) {
                    ResultInfo rs = (ResultInfo) intent.getSerializableExtra("result");
                    // On success the list changes only when "parkCharges" is present. A reply
                    // without it disables load-more but keeps the current rows.
                    if (rs.isSuccess()) {
                        if (rs.getData().containsKey("parkCharges")) {
                            List<ParkCharge> lst = (List<ParkCharge>) rs.getData().get("parkCharges");
                            // Only a first-page reply clears the list and stamps the refresh time.
                            // Load-more replies append.
                            if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_UNPAID_CHARGE_RECORD")) {
                                charges.clear();

                                Date date = new Date();

                                listView.setRefreshTime(date);

                            }

                            if (lst.size() > 0)
                                charges.addAll(lst);

                            adapter.notifyDataSetChanged();
                            // A short page means the end was reached. With pageSize 15, 15 rows
                            // keep load-more enabled and 9 rows disable it.
                            if (lst.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                        } else {
                            listView.setPullLoadEnable(false);
                        }

                        // The total count replaces any earlier suffix, because it is built from
                        // baseTitle.
                        if (rs.getData().containsKey("totalCount")) {
                            int totalCount = (Integer) rs.getData().get("totalCount");
                            String newTitle = baseTitle + "(共" + totalCount + "条)";
                            getActionBar().setTitle(newTitle);
                        }
                    } else {
                        Toast.makeText(UnpaidAmountReasonListActivity.this, "刷新列表失败：" + rs.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Runs after both success and failure, so neither the refresh header nor the
                    // load-more footer stays spinning.
                    listView.stopRefresh();
                    listView.stopLoadMore();

                }
                // Answers a row tap. It uses selectedCharge, which the click listener set before
                // starting the request.
                if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDSINFO")) {
                    progressDialog.dismiss();
                    ResultInfo rs = (ResultInfo) intent.getSerializableExtra("result");
                    if (rs.isSuccess()) {
                        if (rs.getData().containsKey("records")) {
                            List<ParkRecord> records = (List<ParkRecord>) rs.getData().get("records");
                            String imageUrl1 = "";
                            String imageUrl2 = "";
                            String expReason = "";
                            if (records != null) {
                                // Only the first two records are used: one thumbnail URL from
                                // each.
                                if (records.size() > 0) {
                                    imageUrl1 = StringUtil.getThumbnailLoadURL(records.get(0).getRecordID(), records.get(0).getParkID());
                                    expReason = records.get(0).getManualUpRemark();
                                }

                                if (records.size() > 1) {
                                    imageUrl2 = StringUtil.getThumbnailLoadURL(records.get(1).getRecordID(), records.get(1).getParkID());
                                    // When a second record exists, its remark replaces the first
                                    // one's remark.
                                    expReason = records.get(1).getManualUpRemark();
                                }

                                // A null records list opens nothing and shows no toast.
                                Intent detailIntent = new Intent(UnpaidAmountReasonListActivity.this, OrderDetailActivity.class);
                                if (searchType == 5)
                                    detailIntent.putExtra("taigan", 1);
                                // searchType is always 1 for the detail screen, whatever list kind
                                // this activity shows.
                                detailIntent.putExtra("searchType", 1);
                                detailIntent.putExtra("imageUrl1", imageUrl1);
                                detailIntent.putExtra("imageUrl2", imageUrl2);
                                detailIntent.putExtra("expReason", expReason);
                                detailIntent.putExtra("parkCharge", selectedCharge);
                                startActivity(detailIntent);
                            }
                        } else {
                            Toast.makeText(UnpaidAmountReasonListActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(UnpaidAmountReasonListActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        };
        // Must be balanced by the unregister call in onDestroy.
        registerReceiver(resultReceiver, filter);
    }

    private void unregisterResultReceiver() {
        unregisterReceiver(resultReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no broadcast reaches a destroyed activity.
        unregisterResultReceiver();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search screen's result is handled. The new operator and plate replace the old
        // ones, and the list reloads from offset 0, which clears the current rows.
        if (resultCode == RESULT_OK && requestCode == 0) {
            operatorId = data.getIntExtra("operatorID", -1);
            plate = data.getStringExtra("plate");
            requestCharges(0, 0);
        }
    }

    /**
     * Set by the item click listener and read by the record broadcast handler. Holds the last
     * tapped charge.
     */
    ParkCharge selectedCharge;
    ProgressDialog progressDialog;
}
