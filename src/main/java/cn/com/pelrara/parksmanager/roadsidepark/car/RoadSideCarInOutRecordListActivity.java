/*
 * Lists roadside-park vehicle entry and exit records for the park, plate, type and time window
 * passed in the launching intent, fetching them page by page from the roadside car list endpoint.
 * onCreate binds the views, reads the extras, builds the adapter and sends the first query from
 * offset 0. Refresh, the retry panels and a returned plate restart from offset 0, while load-more
 * continues from the current list size. Every response or error goes to ViewUtils with the shared
 * list, adapter and status panels, and the offset of an unanswered request is kept so onRestart
 * can resend it.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSidePlateSearchActivity;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSideCarInOutRecordListActivity extends BaseFragmentActivity
		implements View.OnClickListener
{

	/**
	 * Stays -1 when the extra is absent, and the adapter then shows each record's park name.
	 */
	private int parkID;
	/**
	 * Record type sent to the server. TYPE_LOAD picks the entry title, TYPE_MORE the exit title,
	 * and any other value the combined title. The same two constants also mark a query as first
	 * load or load more.
	 */
	private int type;
	public final static int TYPE_LOAD = 1;
	public final static int TYPE_MORE = 2;
	private String startDate = "";
	private String endTime = "";
	private String plate = "";
	private List<RoadSideParkFlowRecord> data = new ArrayList<RoadSideParkFlowRecord>();
	private RoadSideParkFlowRecordAdapter adapter;
	private BroadcastReceiver receiver = null;
	private int refreshTimes = 0;// 刷新次数
	private int pendingOffset = -1;// 未完成请求的偏移量，-1表示没有

	@Bind(R.id.tv_back)
	TextView tvBack;// 返回
	@Bind(R.id.tv_title_name)
	TextView tvTitleName;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;// 搜索
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;// 更多
	
	@Bind(R.id.xListView)
	XListView xvRecord;// 进出场记录列表
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;// 无网络
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;// 暂无数据

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.roadside_in_out_cars_activity);
		// Binding must follow setContentView and come before initData, which already uses xvRecord
		// and tvTitleName.
		ButterKnife.bind(this);
		initData();
		initView();
		// Paired with unregisterReceivers in onDestroy.
		registerReceivers();

	}

	private void initView()
	{
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		xvRecord.setDividerHeight(0); // 消除Item上的蓝线
		xvRecord.setPullLoadEnable(false);
		xvRecord.setPullRefreshEnable(true);// 是否可以拉动
		// The list's parent must be a LinearLayout, or this cast throws ClassCastException.
		LinearLayout.LayoutParams xlpram = (LinearLayout.LayoutParams) xvRecord.getLayoutParams();
		xlpram.setMargins(0, 0, 0, 0);
		xvRecord.setLayoutParams(xlpram);
	}

	public void onOperate(View v)
	{
		// Opens plate search with the current filters. endTime is added only when non-empty, so
		// the search screen gets no extra rather than an empty value.
		Intent intent = new Intent(this,
				RoadSidePlateSearchActivity.class);
		intent.putExtra("searchType", this.type);
		intent.putExtra("showType", 0);
		intent.putExtra("parkID", parkID);
		intent.putExtra("startTime", startDate);
		if (!StringUtil.isNull(endTime))
			intent.putExtra("endTime", endTime);
		startActivity(intent);
	}

	/**
	 * 初始化显示数据
	 */
	private void initData()
	{
		Bundle bundle = this.getIntent().getExtras();
		// Without extras none of the setup below runs, so the list gets no adapter, no title and
		// no first query.
		if (bundle == null)
			return;
		parkID = bundle.getInt("parkID", -1);
		type = bundle.getInt("type", -1);
		plate = bundle.getString("plate");
		if (StringUtil.isNull(plate))
			plate = "";
		startDate = bundle.getString("startTime");
		endTime = bundle.getString("endTime");
		xvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Each row's tag is its record, and rows without a tag are ignored.
				if (view.getTag() == null)
					return;
				RoadSideParkFlowRecord pr = (RoadSideParkFlowRecord) view
						.getTag();
				String picStr = pr.getPanoramaURL();
				if (StringUtil.isNull(picStr))
				{
					ToastUtil.showToast(RoadSideCarInOutRecordListActivity.this, "此车辆没有相关图片");
					return;
				}
				String[] IDPath = null;
				// Comma-separated image paths. String.split drops trailing empty parts, so "a,"
				// gives one part and opens the single-image viewer. ",a" gives two parts and takes
				// the list branch, which keeps only "a".
				IDPath = picStr.split(",");

				if (IDPath.length == 1 && !StringUtil.isNull(IDPath[0]))
				{
					Intent intent = new Intent(RoadSideCarInOutRecordListActivity.this,
							CarViewActivity.class);
					intent.putExtra("searchType", 0);
					StringBuilder imgIDStr = new StringBuilder();
					// The single path is prefixed with the configured image server.
					imgIDStr.append(SysConfig.getLuLuImageServer()).append(IDPath[0]);
					
					Bundle bundle = new Bundle();
					bundle.putString("imageUrl1", imgIDStr.toString());
					// Tells the viewer the direction: 0 when this list shows entries, 1 otherwise.
					bundle.putInt("INOUT", type==TYPE_LOAD?0:1);
					intent.putExtras(bundle);
					startActivity(intent);
				}else{
					// This branch passes the paths without the server prefix and skips empty ones.
					ArrayList<String> picList = new ArrayList<String>();
					for (int i = 0; i < IDPath.length; i++)
					{
						if(StringUtil.isNull(IDPath[i]))
							continue;
						picList.add(IDPath[i]);
					}
					Intent intent = new Intent(RoadSideCarInOutRecordListActivity.this,
							RoadSidePicturesActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("picList", picList);
					intent.putExtras(bundle);
					
					startActivity(intent);
				}

			}
		});
		xvRecord.setPullLoadEnable(false);
		adapter = new RoadSideParkFlowRecordAdapter(this, data,type);
		// -1 means no single park was given, so rows are labelled with their park.
		if (parkID == -1)
		{
			adapter.setShowParkName(true);
		}
		xvRecord.setAdapter(adapter);
		xvRecord.setXListViewListener(new ParkXListViewListener());
		xvRecord.setRefreshTime("从未");// 设置最近刷新时间
		if (type == TYPE_LOAD)
		{
			tvTitleName.setText("进入车辆查询");
		}
		else if (type == TYPE_MORE)
		{
			tvTitleName.setText("离开车辆查询");
		}
		else
		{
			tvTitleName.setText("进入/离开车辆记录");
		}
		initPopMenu();
		pd.show();
		// First page: offset 0, and 0 rows falls back to the default page size.
		queryList(0, 0);
	}

	private void initPopMenu()
	{
		// 菜单
		OperateItem itemShare = new OperateItem();
		itemShare.setName("分享");
		itemShare.setPic(R.drawable.screen_share_icon);
		itemShare.setTag("SHARE");
		menuOperate.add(itemShare);

		OperateItem itemGoHome = new OperateItem();
		itemGoHome.setName("回到主页");
		itemGoHome.setPic(R.drawable.white_go_home_icon);
		itemGoHome.setTag("GO_HOME");
		menuOperate.add(itemGoHome);
	}

	/**
	 * Sends one page request. Offset 0 counts as a fresh load and any other offset as load more,
	 * and rows of 0 or less become 15. For example, with 15 records shown, onLoadMore calls
	 * queryList(15, 0), which asks for 15 more from offset 15 as TYPE_MORE.
	 */
	private void queryList(int offset, int rows)
	{
		// 1：首次加载，2：加载更多
		final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		// Recorded before sending so onRestart can resend the request if onStop cancels it. Both
		// callbacks reset it to -1.
		pendingOffset = offset;
		final String url = SysConfig.getServerURL() + "/app/park/roadside/carlist";

		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
		params.put("plate", plate);
		params.put("type", "" + type);
		params.put("startTime", startDate);
		params.put("endTime", endTime);
		params.put("offset", "" + offset);
		int queryRows = rows <= 0 ? 15 : rows;
		params.put("rows", "" + queryRows);
		// The same TAG lets onStop cancel this request through NetUtil.cancel.
		params.put("TAG", TAG);
		NetUtil.requestGet(url, params, new NetUtil.NetListener()
		{
			@Override
			public void onResponse(String result)
			{
				pendingOffset = -1;
				ResultInfo info = JsonParse
						.parseRoadSideCarsRecordList(result);
				// Hands the parsed result, the shared list and adapter, the status panels and the
				// refresh count to ViewUtils. queryType tells it whether this was a first load or
				// load more.
				ViewUtils.getList(RoadSideCarInOutRecordListActivity.this, data, pd, "roadsideCarList",
						queryType, xvRecord, llNoNetwork, llXlistNoData,
						refreshTimes, adapter, info);
			}

		}, new NetUtil.NetListenerError()
		{
			@Override
			public void onErrorResponse(String error)
			{
				pendingOffset = -1;
				// Errors get the same queryType and panels, but no data or adapter.
				ViewUtils.onErrorResponse(RoadSideCarInOutRecordListActivity.this, pd, queryType, xvRecord,
						llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin()
			{

			}
		});

	}

	@Override
	protected void onStop()
	{
		// Cancels requests tagged with TAG. pendingOffset keeps its value, so onRestart knows a
		// resend is due.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0)
		{
			queryList(pendingOffset, 0);
		}
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceivers();
		super.onDestroy();
	}

	/**
	 * 服务注册，广播监听
	 */
	private void registerReceivers()
	{
		IntentFilter filter = new IntentFilter();

		receiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{

			}

		};
		registerReceiver(receiver, filter);
	}

	@Override
	public void goHome(View v)
	{
		// the home of the user's kind: the group's, or the car park's or roadside park's
		super.goHome(v);
	}

	@Override
	public void recommendToFriend(View v)
	{
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void msgSetting(View v)
	{
		Intent intent = new Intent(this,
				MessageSettingActivity.class);
		startActivity(intent);
	}

	private void unregisterReceivers()
	{
		// Relies on registerReceivers having run in onCreate. Android throws
		// IllegalArgumentException for a receiver that was never registered.
		unregisterReceiver(receiver);
	}

	/**
	 * 列表刷新与加载更多事件处理
	 */
	class ParkXListViewListener implements XListView.IXListViewListener
	{

		@Override
		public void onRefresh()
		{
			// The count goes to ViewUtils with each response, and a refresh always restarts from
			// offset 0.
			refreshTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore()
		{
			// The number of records already held is the next offset, so 30 loaded gives offset 30.
			int rows = data.size();
			queryList(rows, 0);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
	
			case R.id.ll_img_operate:
				onOperate(v);
				break;
	
			// Both status panels act as retry buttons that reload from offset 0.
			case R.id.ll_no_network:
			case R.id.ll_xlist_no_data:
				pd.show();
				queryList(0, 0);
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only requestCode 0 with RESULT_OK is handled: the returned plate replaces the filter and
		// the list reloads from offset 0. Here data is the result intent, which hides the list
		// field.
		if (resultCode == RESULT_OK && requestCode == 0)
		{
			plate = data.getStringExtra("plate");
			pd.show();
			queryList(0, 0);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page timing: onPageEnd here pairs with onPageStart in onResume under the same
		// TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
