/*
 * Searches a park's charge bills by licence plate and opens the parking photos for a chosen bill.
 * Each change to the search text starts a first-page bill request through NetAccessService. The
 * reply comes back as a broadcast to the receiver that onCreate registers and onDestroy
 * unregisters. A first page replaces the shared parkCharges list and later pages are appended to
 * it. Tapping a bill sends a second request for its park records, and the reply opens
 * CarViewActivity with up to two thumbnail URLs.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.parksmanager.bo.ParkRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 按车牌查询收费账单
 */
public class BillSerchActivity extends BaseActivity implements View.OnClickListener
{
	final static String TAG2 = BillSerchActivity.class.getSimpleName();
	/**
	 * Sets the default row count sent with each request and the test for the last page: a reply
	 * with fewer than 15 bills turns off pull-up loading.
	 */
	public static int pageSize = 15;

	// 停车场、客户端编号及搜索类型
	private int parkId;
	private int clientId;
	private int searchType;

	// 车牌号
	private EditText searchInput;
	ImageButton clearButton;

	// 标题栏
	private LinearLayout titleLayout;

	// 列表条件栏
	XListView listView;
	LinearLayout contentLayout;
	ParkChargeAdapter adapter;
	ProgressDialog progressDialog;

	// 记录实体
	String plate="";
	/**
	 * Backs the adapter; the receiver and the text watcher change it in place and then call
	 * notifyDataSetChanged.
	 */
	List<ParkCharge> parkCharges = new ArrayList<ParkCharge>();

	// 接收服务通知
	private BroadcastReceiver receiver = null;
	/**
	 * A value of 0 queries a one-day window and any other value queries a one-month window; see
	 * requestBills.
	 */
	private int timeType = 0;
	/**
	 * Stays null when no start time was passed, so each request uses the current time.
	 */
	private Date startTime = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout must exist before initViews looks up its views, and the receiver is
		// registered after initViews because its handler uses listView, adapter and
		// progressDialog.
		setContentView(R.layout.park_plate_serch_activity);

		// 初始化数据
		readIntentExtras();

		// 初始化界面
		initViews();

		// 注册广播接收器
		registerBillReceiver();
	}

	private void registerBillReceiver()
	{
		IntentFilter filter = new IntentFilter();
		// Registers the first-page bill reply, the next-page bill reply and the park-records
		// reply; requestBills and the item click choose these same codes as broadcastCode.
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_BILL_INFO");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_BILL_INFO");
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_BILL_RECORDS_INFO");

		receiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					Log.i(TAG2, "onReceive" + intent.getAction());
					setProgressBarIndeterminateVisibility(false);

					// Both bill replies share one path; only the first-page action clears the old
					// results.
					if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_BILL_INFO")
							|| intent.getAction().equals(
									"cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_BILL_INFO"))
					{
						ResultInfo result = (ResultInfo) intent.getSerializableExtra("result");
						if (result.isSuccess())
						{
							if (result.getData().containsKey("parkCharges"))
							{
								@SuppressWarnings("unchecked")
								List<ParkCharge> parkCharges = (List<ParkCharge>) result.getData().get("parkCharges");
								// A first-page reply drops the previous plate's bills before the
								// new ones are added and records the refresh time.
								if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_BILL_INFO"))
								{
									// ****************首次查询***************************
									BillSerchActivity.this.parkCharges.clear();
									Date now = new Date();
									listView.setRefreshTime(now);
									// ***************************************************
								}

								if (parkCharges.size() > 0)
								{
									BillSerchActivity.this.parkCharges.addAll(parkCharges);
								}
								adapter.notifyDataSetChanged();

								// 判断是否到达最底部
								if (parkCharges.size() < pageSize)
								{
									listView.setPullLoadEnable(false);
								}
								else
								{
									listView.setPullLoadEnable(true);
								}
							}
							else
							{
								// If the reply has no parkCharges key, there is nothing more to
								// page.
								listView.setPullLoadEnable(false);
							}
						}
						else
						{
							String msg = "刷新列表失败：" + result.getMessage();
							Toast.makeText(BillSerchActivity.this, msg, Toast.LENGTH_SHORT).show();
						}

						// Runs after success and after failure, so the list's refresh and
						// load-more states always end.
						listView.stopRefresh();
						listView.stopLoadMore();
					}
					else if (intent.getAction()
							.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_BILL_RECORDS_INFO"))
					{
						// Closes the dialog that the item click opened, whatever the outcome.
						progressDialog.dismiss();

						ResultInfo result = (ResultInfo) intent.getSerializableExtra("result");
						if (result.isSuccess())
						{
							if (result.getData().containsKey("records"))
							{
								@SuppressWarnings("unchecked")
								List<ParkRecord> records = (List<ParkRecord>) result.getData().get("records");
								// A null list opens nothing and shows no message.
								if (records != null)
								{
									// 进出口图片路径
									String imagePath1 = records.size() > 0
											? StringUtil.getThumbnailLoadURL(records.get(0).getRecordID(),
													records.get(0).getParkID())
											: "";
									// The first record gives imageUrl1 and the second gives
									// imageUrl2; a missing record leaves its URL as an empty
									// string.
									String imagePath2 = records.size() > 1
											? StringUtil.getThumbnailLoadURL(records.get(1).getRecordID(),
													records.get(1).getParkID())
											: "";

									Intent intent2 = new Intent(BillSerchActivity.this, CarViewActivity.class);
									intent2.putExtra("searchType", 1);
									intent2.putExtra("imageUrl1", imagePath1);
									intent2.putExtra("imageUrl2", imagePath2);
									BillSerchActivity.this.startActivity(intent2);
								}
							}
							else
							{
								Toast.makeText(BillSerchActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT)
										.show();
							}
						}
						else
						{
							Toast.makeText(BillSerchActivity.this, "查询停车信息失败!", Toast.LENGTH_SHORT).show();
						}
					}
				}
			};
		// On Android 13 and above the flag keeps other apps from sending to this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			registerReceiver(receiver, filter);
		}
	}

	private void unregisterBillReceiver()
	{
		// Pairs with the registration in onCreate; both run once per activity instance.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy()
	{
		// 注销广播接收器
		unregisterBillReceiver();

		super.onDestroy();
	}

	private void readIntentExtras()
	{
		Intent intent = getIntent();
		// Missing ids default to -1 and are still sent to the server as "-1".
		parkId = intent.getIntExtra("parkID", -1);
		clientId = intent.getIntExtra("clientID", -1);
		searchType = intent.getIntExtra("searchType", 0);
		timeType = intent.getIntExtra("timeType", 0);
		// A missing value or 0 leaves startTime null.
		long sTime = intent.getLongExtra("startTime", 0);
		if (sTime > 0)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sTime);
			startTime = cal.getTime();
		}
	}

	// 初始化界面
	private void initViews()
	{
		searchInput = (EditText) findViewById(R.id.plate_search_keyword);
		clearButton = (ImageButton) findViewById(R.id.plate_serch_clear_text);
		contentLayout = (LinearLayout) findViewById(R.id.plate_serch_content);
		clearButton.setOnClickListener(this);
		// Every edit sends a fresh first-page query with offset 0; emptying the box clears the
		// list and hides it without a request.
		searchInput.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
				{
					if (cs != null && cs.length() > 0)
					{
						// Stores the plate that requestBills sends.
						BillSerchActivity.this.plate = cs.toString();
						((View) clearButton.getParent()).setVisibility(View.VISIBLE);
						contentLayout.setBackgroundColor(0xffeeeeee);
						listView.setVisibility(View.VISIBLE);

						// 查询
						requestBills(0, 0);
					}
					else
					{
						BillSerchActivity.this.plate = "";
						((View) clearButton.getParent()).setVisibility(View.GONE);
						// Dims the content area while there is no search text.
						contentLayout.setBackgroundColor(0x90909090);

						BillSerchActivity.this.parkCharges.clear();
						adapter.notifyDataSetChanged();
						listView.setVisibility(View.GONE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});
		titleLayout = (LinearLayout) findViewById(R.id.llyTitle);
		titleLayout.setOnClickListener(this);

		// 列表部分
		listView = (XListView) findViewById(R.id.xListView);
		listView.setDividerHeight(0);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3)
				{
					// Rows whose tag is null are ignored; otherwise the tag is read as the tapped
					// bill.
					if (view.getTag() != null)
					{
						ParkCharge parkCharge = (ParkCharge) view.getTag();

						// 请求获取停车记录
						Intent intent = new Intent(BillSerchActivity.this, NetAccessService.class);
						intent.putExtra("SERVICE_TYPE",
								"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
						intent.putExtra("method", "get");
						intent.putExtra("url",
								SysConfig.getServerURL() + "/home/record/getRecordsByBill");
						intent.putExtra("broadcastCode",
								"cn.com.pelrara.parksmanager.BROADCAST_GET_BILL_RECORDS_INFO");

						intent.putExtra("parkID", parkCharge.getParkID());
						intent.putExtra("plate", parkCharge.getPlate());
						// The bill's own start and end times, with seconds, limit the record
						// lookup to that charge period.
						intent.putExtra("startTime", StringUtil.formatDate(parkCharge.getStartTime(),
								Format.DATA_FORMAT_YMDHMS_EN.toString()));
						intent.putExtra("endTime", StringUtil.formatDate(parkCharge.getEndTime(),
								Format.DATA_FORMAT_YMDHMS_EN.toString()));

						BillSerchActivity.this.startService(intent);

						// The dialog stays up until the BROADCAST_GET_BILL_RECORDS_INFO reply
						// dismisses it.
						progressDialog.setTitle("获取停车信息");
						progressDialog.setMessage("正在获取停车信息，请稍后...");
						progressDialog.show();
					}
				}
			});
		adapter = new ParkChargeAdapter(this, parkCharges);
		listView.setXListViewListener(new ListRefreshListener(this));
		listView.setRefreshTime("从未"); // 设置为从未刷新
		listView.setPullRefreshEnable(false); // 关闭下拉刷新
		listView.setPullLoadEnable(false); // 关闭上拉加载更多
		listView.setAdapter(adapter);

		progressDialog = new ProgressDialog(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Tapping the title bar closes the screen.
		case R.id.llyTitle:
			finish();
			break;
		case R.id.plate_serch_clear_text:
			// Setting empty text fires the watcher's empty branch, which clears the results.
			searchInput.setText("");
		}
	}

	/**
	 * Sends one bill-page request; the reply arrives later through the receiver. An offset of 0
	 * selects the first-page broadcast code and any other offset the next-page code, and a rows
	 * value of 0 or less means pageSize.
	 */
	final void requestBills(int offset, int rows)
	{
		// The window is built from whole days: with timeType 0 and a start on day D, the request
		// covers D 00:00:00 to D+1 00:00:00, and with timeType 1 it ends on the same day one month
		// later.
		Date sTime = startTime == null ? new Date() : startTime;
		Calendar sCal = Calendar.getInstance();
		sCal.setTime(sTime);
		if (timeType == 0)
		{
			sCal.add(Calendar.DAY_OF_MONTH, 1);
		}
		else
		{
			sCal.add(Calendar.MONTH, 1);
		}
		Date eTime = sCal.getTime();

		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", SysConfig.getServerURL() + "/home/public/mobile/chargelist");
		intent.putExtra("broadcastCode",
				offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_PARK_BILL_INFO"
						: "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_PARK_BILL_INFO");
		// Ids and the search type are sent as strings.
		intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
		intent.putExtra("clientID", Integer.toString(clientId));
		intent.putExtra("parkID", Integer.toString(parkId));
		intent.putExtra("searchType", Integer.toString(searchType));

		// *****************************查询条件*****************************
		intent.putExtra("plate", plate);
		intent.putExtra("startTime", StringUtil.formatDate(sTime, Format.DATA_FORMAT_YMD_EN.toString())
				+ " 00:00:00");
		intent.putExtra("endTime",
				StringUtil.formatDate(eTime, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
		// ************************************************************

		intent.putExtra("offset", Integer.toString(offset));
		// A defaulted row count goes out as the String "15", while an explicit count such as 30
		// goes out as an Integer; the Serializable casts let one putExtra overload take either
		// type.
		intent.putExtra("rows", rows <= 0 ? (Serializable) Integer.toString(pageSize) : (Serializable) Integer.valueOf(rows));
		this.startService(intent);
	}
}
