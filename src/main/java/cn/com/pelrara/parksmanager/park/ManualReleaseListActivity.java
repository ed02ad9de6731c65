/*
 * Shows a paged list of manual release records, made from operator log entries, for one park or
 * client and limited to the current day. requestRecords sends NetAccessService a GET request
 * covering today 00:00:00 to tomorrow 00:00:00. It names a first-page or a "more" broadcast action
 * according to the offset. The receiver registered in onCreate handles both actions. It clears or
 * extends the records list shared with the adapter, switches pull-to-load-more by page size, and
 * stops the list's refresh and load indicators.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorLog;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 手动放行记录
 */
public class ManualReleaseListActivity extends BaseFragmentActivity {
	/**
	 * 输出显示日志的标签
	 */
	static final String logTag = ManualReleaseListActivity.class.getSimpleName();
	/**
	 * Default page length when pageRow <= 0. A returned page shorter than this turns load-more
	 * off.
	 */
	public static int pageSize = 15;
	/**
	 * 手动放行记录列表入口
	 */
	XListView listView;

	/**
	 * -1 when the "parkID" extra is missing; the value is sent to the server unchanged.
	 */
	private int parkId = -1;
 
	private int clientId;

	/**
	 * 手动放行记录列表数据适配器
	 */
	ParkOperatorLogAdapter adapter;

	/**
	 * 手动放行记列表
	 */
	List<ParkOperatorLog> records = new ArrayList<ParkOperatorLog>();

	/**
	 * 查询手动放行记录网络数据请求Broadcast接收器
	 * 
	 */
	private BroadcastReceiver receiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlist); // 主界面
		setupListView();
		// The receiver is registered before initViews calls startRefresh on the list.
		registerResultReceiver(); // 注册网络请求结果广播接收器
		initViews();
	}

	private void setupListView() {
		listView = (XListView) findViewById(R.id.xListView);

		listView.setDividerHeight(0); // 设置listview子项间隔为0
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(lp); // 设置listview的外边距

		helper.initActionBar(null, null, null, true);
	}

	/**
	 * 初始化UI控件
	 */
	private void initViews() {
		clientId = this.getIntent().getIntExtra("clientID", -1);
		parkId = this.getIntent().getIntExtra("parkID", -1);

		listView = (XListView) findViewById(R.id.xListView);
		// 上拉加载更多默认为假
		listView.setPullLoadEnable(false); 
		// The adapter shares the records list that the receiver modifies; notifyDataSetChanged
		// then redraws it.
		adapter = new ParkOperatorLogAdapter(
				ManualReleaseListActivity.this, records);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ManualReleaseRefreshListener(this));
		listView.setRefreshTime("从未");
		listView.startRefresh();
	}

	/**
	 * 请求手动放行记录
	 * 
	 * @param offset
	 * @param pageRow
	 */
	final void requestRecords(final int offset, final int pageRow) {
		// 只是显示当天的记录
		Date dateNow = new Date();
		// The window is fixed to the current day: from today at 00:00:00 to tomorrow at 00:00:00,
		// with dateEnd giving tomorrow's date.
		Calendar calendar = Calendar.getInstance();
		// 当前时间设置为calendar的时间
		calendar.setTime(dateNow);
		// 增加一天后日期就变为明天了，如果不想增加可以使其增加一个负数即可
		calendar.add(Calendar.DATE, 1);
		Date dateEnd = calendar.getTime();

		Intent intent = new Intent(this,
				NetAccessService.class);
		intent.putExtra("SERVICE_TYPE",
				"cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", SysConfig.getServerURL()
				+ "/home/public/getoperatorlog");
		// Offset 0 selects the first-page action, whose result replaces the list; any other offset
		// selects the "more" action, whose rows are appended.
		intent.putExtra(
				"broadcastCode",
				offset == 0 ? "cn.com.pelrara.parksmanager.BROADCAST_GET_OPERATOR_LOG"
						: "cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_OPERATOR_LOG");
		intent.putExtra("parkID", parkId);
		intent.putExtra("clientID", clientId);
		// 开始时间为当天0点
		intent.putExtra("startTime", StringUtil.formatDate(dateNow, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");

		intent.putExtra("endTime", StringUtil.formatDate(dateEnd, Format.DATA_FORMAT_YMD_EN.toString()) + " 00:00:00");
		intent.putExtra("offset", Integer.toString(offset));
		// pageRow <= 0 sends "15" as a string; a positive pageRow is sent as the int itself.
		intent.putExtra("rows", pageRow <= 0 ? Integer.toString(pageSize)
				: pageRow);
		startService(intent);
	}

	/**
	 * 注册网络数据请求Broadcast接收器
	 */
	private void registerResultReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_OPERATOR_LOG");
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_OPERATOR_LOG");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(logTag, "onReceive" + intent.getAction());
				setProgressBarIndeterminateVisibility(false);
				if (intent
						.getAction()
						.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_OPERATOR_LOG")
						|| intent
								.getAction()
								.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_MORE_OPERATOR_LOG")) {
					ResultInfo rst = (ResultInfo) intent
							.getSerializableExtra("result");

					if (rst.isSuccess()) {
						// If the result lacks "parkOperatorLogs", the list is left unchanged and
						// load-more is turned off.
						if (rst.getData().containsKey("parkOperatorLogs")) {
							@SuppressWarnings("unchecked")
							List<ParkOperatorLog> newData = (List<ParkOperatorLog>) rst
									.getData().get("parkOperatorLogs");

							if (intent
									.getAction()
									.equals("cn.com.pelrara.parksmanager.BROADCAST_GET_OPERATOR_LOG")) {
								// Only a first-page result clears the list and updates the refresh
								// time.
								records.clear();
								Date date = new Date();
								listView.setRefreshTime(date);
							}
							if (newData.size() > 0) {// 追加新项目到原有项目之后
								records.addAll(newData);
							}
							adapter.notifyDataSetChanged();
							// Example: 15 returned rows keep load-more enabled; 4 rows disable it.
							if (newData.size() < pageSize) {
								listView.setPullLoadEnable(false);
							} else
								listView.setPullLoadEnable(true);// 上拉加载更多设为真
						} else {
							listView.setPullLoadEnable(false);// 上拉加载更多设为假
						}
					} else {
						// A failed result leaves the current rows in place and shows the server
						// message in a toast.
						Toast.makeText(ManualReleaseListActivity.this,
								"刷新列表失败：" + rst.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// The indicators are stopped in both the success and failure paths, whichever
					// of the two request kinds was in progress.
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
		// Undoes the registration done in onCreate, so receiver is set by the time this runs.
		unregisterResultReceiver(); // 被destroy时注销广播接收器
		super.onDestroy();
	}
}
