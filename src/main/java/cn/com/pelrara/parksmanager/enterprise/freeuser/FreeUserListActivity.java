/*
 * Shows a paged list of one park's free users, fetched from the server with the parkID from the
 * launching intent and an empty query value. onCreate binds the views, sets up the list and the
 * popup menu, then requests the first page. Pull-to-refresh and the no-network panel reload from
 * offset 0, and load-more asks for the page that starts at the current list size. Each parsed
 * response is handed to ViewUtils.getList together with the list, adapter and status panels.
 * pendingOffset lets onRestart reissue a request that onStop cancelled. A row tap opens that
 * user's record list, and the search text opens the search screen.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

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
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeUserListActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Registered in onCreate and unregistered in onDestroy. unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered, so the two calls must stay
	 * paired.
	 */
	private BroadcastReceiver receiver = null;
	private List<FreeUser> freeUserList = new ArrayList<FreeUser>();
	/**
	 * Stays -1 when the launching intent has no parkID; the value is sent to the server and passed
	 * to the screens opened from here unchanged.
	 */
	private int parkID = -1;
	/**
	 * Counts pull-to-refresh gestures and is passed to ViewUtils.getList with each response.
	 */
	private int refreTimes = 0;
	private String startTime;
	private String endTime;
	private String parkName;
	// Offset of the request awaiting a response, or -1 when none is pending.
	private int pendingOffset = -1;

	@Bind(R.id.tv_title_name)
	TextView tvTitleName;
	@Bind(R.id.xListView)
	XListView xlvFreeUser;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.tv_user_search)
	TextView tvUserSearch;

	private FreeUserAdapter userAdapter;
	/**
	 * Requests at offset 0 (first load, refresh, retry) are TYPE_LOAD; any later page is
	 * TYPE_MORE. The type is handed to ViewUtils with the result.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.free_user_activity);
		// Binding needs the content view already set, and initView then uses the bound fields, so
		// these three calls must keep this order.
		ButterKnife.bind(this);
		initView();
		// The first page is requested from initData, after initView has installed the adapter and
		// listeners that the response uses.
		initData();
		registerReceivers();
	}
	
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.parkID = bundle.getInt("parkID", -1);
			this.startTime = bundle.getString("startTime");
			this.endTime = bundle.getString("endTime");
			this.parkName = bundle.getString("parkName");
		}
		/**
		 * 设置菜单数据
		 */
		OperateItem operate = new OperateItem();
		operate.setName("分享");
		operate.setPic(R.drawable.screen_share_icon);
		operate.setTag("SHARE");
		menuOperate.add(operate);

		operate = new OperateItem();
		operate.setName("消息动态");
		operate.setPic(R.drawable.icon_msg);
		operate.setTag("MSG");
		menuOperate.add(operate);

		operate = new OperateItem();
		operate.setName("返回首页");
		operate.setPic(R.drawable.white_go_home_icon);
		operate.setTag("GO_HOME");
		menuOperate.add(operate);
		// First page: offset 0 gives TYPE_LOAD, and rows 0 falls back to 15.
		queryList(0, 0);
	}
	
	private void initView(){
		tvTitleName.setText("免费用户");
		llImgOperate.setVisibility(View.GONE);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		tvUserSearch.setOnClickListener(this);
		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		xlvFreeUser.setDividerHeight(0);
		// The cast requires the list's parent to be a LinearLayout; any other parent throws
		// ClassCastException.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xlvFreeUser.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		xlvFreeUser.setLayoutParams(layoutParams);
		xlvFreeUser.setPullLoadEnable(false);
		userAdapter = new FreeUserAdapter(this, freeUserList);
		xlvFreeUser.setAdapter(userAdapter);
		xlvFreeUser.setXListViewListener(new VipXListViewListener());
		xlvFreeUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only rows whose view carries a FreeUser under the secondparm tag key open a
				// record list; other taps do nothing.
				FreeUser freeUser = (FreeUser) view.getTag(R.string.secondparm);
				if (freeUser != null) {
					Intent intent = new Intent(FreeUserListActivity.this, FreeUserRecordListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("parkID", parkID);
					bundle.putInt("userID", freeUser.getUserID());
					bundle.putString("plate", freeUser.getPlates());
					bundle.putString("startTime", startTime);
					bundle.putString("endTime", endTime);
					bundle.putString("parkName", parkName);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		xlvFreeUser.setRefreshTime("从未");
		
	}
	
	private void queryList(int offset, int rows) {
		// Example: queryList(0, 0) sends offset "0" and rows "15" as TYPE_LOAD; queryList(30, 20)
		// sends "30" and "20" as TYPE_MORE.
		final int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
		// Recorded before sending, so that onRestart can repeat this request if onStop cancels it.
		pendingOffset = offset;
		HashMap<String,String> param =new HashMap<>();
		param.put("parkID", "" + parkID);
		param.put("queryValue", "");
		param.put("offset", "" + offset);
		param.put("rows",(rows <= 0) ? Integer.toString(15) : "" + rows);
		// The same TAG is the key given to NetUtil.cancel in onStop.
		param.put("TAG", TAG);
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_GET_FREE_USER, param, new NetUtil.NetListener() {

			@Override
			public void onResponse(String responseString) {
				// Cleared first on both response and error, so onRestart never resends a request
				// that has already finished.
				pendingOffset = -1;
				ResultInfo resultInfo =JsonParse.parseFreeUserList(responseString);
				ViewUtils.getList(FreeUserListActivity.this, freeUserList, pd, "freeUser", type, xlvFreeUser, llNoNetwork,llXlistNoData, refreTimes, userAdapter,resultInfo);
			}
		}, new NetUtil.NetListenerError() {

			@Override
			public void onErrorResponse(String errorString) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(FreeUserListActivity.this, pd, type, xlvFreeUser, llNoNetwork,llXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	private void registerReceivers() {
		 IntentFilter intentFilter = new IntentFilter();
		 receiver =new BroadcastReceiver() {
		
			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};
		this.registerReceiver(receiver, intentFilter);
	}

	private void unregisterReceivers() {
		this.unregisterReceiver(this.receiver);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.ll_img_more:
				showOperateWindow(view);
				break;
			case R.id.ll_no_network:
				// Tapping the no-network panel retries from the first page.
				queryList(0, 0);
				break;
			case R.id.tv_user_search:
				onSearch();
				break;
		}
	}
	
	@Override
	protected void onStop() {
		// Cancels this screen's requests while it is hidden; pendingOffset is left as is for
		// onRestart.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			// rows 0 restores the default of 15, and the type follows from the offset. A load-more
			// stopped at offset 15 resumes as queryList(15, 0), which is TYPE_MORE.
			queryList(pendingOffset, 0);
		}
	}
	
	private void onSearch() {
		Intent intent = new Intent(FreeUserListActivity.this, FreeUserSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	class VipXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			refreTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The next page starts at the current list size: with 15 users loaded, this asks for
			// offset 15 with 15 rows.
			queryList(freeUserList.size(), 0);
		}

	}
	
	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(FreeUserListActivity.this);
	}
	
	@Override
	public void onParkMsg(View view) {
		// Only parkID is passed to the message screen.
		Intent intent=new Intent(this,ParkDynamicActivity.class);
		Bundle bundle=new Bundle();
		bundle.putInt("parkID",this.parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceivers();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // The Umeng page end here pairs with the page start in onResume, both under TAG.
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
