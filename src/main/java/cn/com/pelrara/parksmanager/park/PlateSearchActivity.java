/*
 * Searches one park's records as the user types, either cars by plate or fixed users by name, and
 * shows the results in one of two paged lists. The search text is kept in serchString. The
 * keyboard search key, the retry panels and the list pull listeners each call queryList or
 * queryFixedUserList, which send a paged GET request and hand the reply to ViewUtils to fill the
 * list and the empty or no-network panels. A popup menu switches searchType between the two modes
 * and clears the current results. Requests are cancelled in onStop, and an unfinished page is
 * requested again in onRestart using pendingOffset and pendingFixedUser.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.FixedUserDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类说明:车牌查询界面
 */
public class PlateSearchActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * The query methods pick the type from the offset: offset 0 gives TYPE_LOAD and any other
	 * offset gives TYPE_MORE. ViewUtils receives it so it can tell a first page from an appended
	 * one.
	 */
	public static final int TYPE_LOAD = 1; // 首次加载
	public static final int TYPE_MORE = 2; // 加载更多

	/**
	 * Replaced on every text change and read again when the search key is pressed. It is sent as
	 * "plate" in car mode and as "value" in user mode.
	 */
	private String serchString = "";
	/**
	 * Stays 0 when the intent has no extras at all, and becomes -1 when extras exist but contain
	 * no "parkID" key.
	 */
	private int parkID;
	private String parkName = "";
	private List<FixedUserInfo> fixedUserInfoList = new ArrayList<FixedUserInfo>();
	private ParkFixedUserAdapter fixedUserAdapter;
	private List<String> plateList = new ArrayList<String>();
	private ParkPlateAdapter plateAdapter;
	private BroadcastReceiver receiver = null;
	/**
	 * Incremented by both pull-refresh listeners and passed to ViewUtils.getList with each reply.
	 */
	private int refreshTimes = 0; // 刷新的次数(记住是第几次刷新)
	private int searchType = 0; // 0:车辆查询 1:用户查询
	/**
	 * Set to the offset of each request as it is sent and reset to -1 in both callbacks. For
	 * example, loading more after 15 plates sets it to 15, and it stays 15 until that reply or
	 * error arrives.
	 */
	private int pendingOffset = -1; // 未完成请求的偏移量，-1表示没有
	/**
	 * Tells onRestart which of the two query methods to call again for pendingOffset.
	 */
	private boolean pendingFixedUser; // 未完成的请求是否为用户查询

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws. bind
		// needs the content view, and initView reads the bound fields and creates pd, so these
		// steps must stay in this order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_park_plate_search_activity);
		ButterKnife.bind(this);
		initData();
		initView();
		registerReceivers();
	}

	@Override
	protected void onDestroy() {
		// Views are unbound first. The progress dialog is dismissed so its window does not outlive
		// the activity, and then the receiver from onCreate is removed.
		ButterKnife.unbind(this);
		if (pd != null) {
			pd.dismiss();
		}
		unregisterReceivers();
		super.onDestroy();
	}

	/**
	 * 
	 * 方法名：registerReceivers
	 * 功能： 注册消息广播
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		// When a broadcast arrives, the receiver turns off the title bar's indeterminate progress
		// indicator. It is stored in a field because unregisterReceivers must pass this same
		// instance.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtil.i(TAG, "onReceive" + intent.getAction());
				setProgressBarIndeterminateVisibility(false);
			}
		};
		registerReceiver(receiver, filter);
	}

	/**
	 * 
	 * 方法名：unregisterReceivers
	 * 功能： 取消注册消息广播
	 */
	private void unregisterReceivers() {
		// Depends on registerReceivers having run in onCreate; unregistering a receiver that was
		// never registered throws.
		unregisterReceiver(receiver);
	}

	/**
	 * 
	 * 方法名：initData
	 * 功能： 得到parkID和parkName
	 */
	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		// With no extras, parkID and parkName keep their defaults of 0 and "".
		if (null == bundle) {
			return;
		}
		parkID = bundle.getInt("parkID", -1);
		// Bundle.getString returns null when the key is absent, so parkName can become null here.
		parkName = bundle.getString("parkName");
	}

	/**
	 * These fields are filled by ButterKnife.bind in onCreate and set back to null by unbind in
	 * onDestroy.
	 */
	@Bind(R.id.llyTitle)
	LinearLayout llyTitle;
	@Bind(R.id.tv_title_name)
	TextView tvTitleName;
	@Bind(R.id.tv_search_type)
	TextView tvSearchType;
	@Bind(R.id.ll_search_type)
	LinearLayout llSearchType;
	@Bind(R.id.et_search_text)
	EditText etSearchText;
	@Bind(R.id.img_clear_search_text)
	ImageView imgClearSearchText;
	@Bind(R.id.rl_plate_search)
	RelativeLayout rlPlateSearch;
	@Bind(R.id.tv_cancle)
	TextView tvCancle;
	@Bind(R.id.xlv_plate)
	XListView xlvPlate;
	@Bind(R.id.xlv_fixed_user)
	XListView xlvFixedUser;
	@Bind(R.id.tv_no_net_notice_info)
	TextView tvNoNetNoticeInfo;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.tv_notice_info)
	TextView tvNoticeInfo;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;

	/**
	 * 
	 * 方法名：initView
	 * 功能： 初始化视图
	 */
	private void initView() {
		// All six views share onClick, which dispatches on the view id.
		imgClearSearchText.setOnClickListener(this); // 清空
		tvCancle.setOnClickListener(this); // 取消
		llyTitle.setOnClickListener(this); // 返回
		llNoNetwork.setOnClickListener(this); // 无网时
		llXlistNoData.setOnClickListener(this); // 刷新
		llSearchType.setOnClickListener(this); // 搜索类型

		etSearchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Non-empty text shows the clear button's container and the plate list. Empty text
				// hides both and clears only the plate results; the fixed-user rows are left as
				// they are.
				if (s != null && s.length() > 0) {
					serchString = s.toString();
					((View) imgClearSearchText.getParent()).setVisibility(View.VISIBLE);
					xlvPlate.setVisibility(View.VISIBLE);
				} else {
					serchString = "";
					((View) imgClearSearchText.getParent()).setVisibility(View.GONE);
					plateList.clear();
					// plateAdapter is created further down in initView. This works only because no
					// text change reaches the watcher before initView returns.
					plateAdapter.notifyDataSetChanged();
					xlvPlate.setVisibility(View.GONE);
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

		etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// For IME actions the event is null, so the null check keeps the Enter-key test
				// from throwing. Both branches return true, which consumes the action even when
				// searchType matches neither mode.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					serchString = etSearchText.getText().toString();

					if (searchType == 0) { // 车辆查询
						pd.show();
						// Offset 0 asks for the first page, and rows 0 becomes 15 inside the query
						// method.
						queryList(0, 0);
					} else if (searchType == 1) { // 用户查询
						pd.show();
						queryFixedUserList(0, 0);
					}
					return true;
				}
				return false;
			}
		});

		plateAdapter = new ParkPlateAdapter(this, plateList);
		xlvPlate.setAdapter(plateAdapter);
		xlvPlate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's tag under the key R.string.secondparm is read as the plate string. It
				// is passed with parkID to the car detail screen.
				String plateStr = (String) view
						.getTag(R.string.secondparm);
				Intent intent = new Intent(PlateSearchActivity.this, CarDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putString("plate", plateStr);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		// Both pull gestures start disabled, so the listener's callbacks run only after something
		// turns them on. Switching the search type turns them off again.
		xlvPlate.setXListViewListener(new ParkXListViewListener());
		xlvPlate.setRefreshTime("从未");
		xlvPlate.setPullRefreshEnable(false);
		xlvPlate.setPullLoadEnable(false);

		fixedUserAdapter = new ParkFixedUserAdapter(this, fixedUserInfoList);
		xlvFixedUser.setAdapter(fixedUserAdapter);
		xlvFixedUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's tag is read as a FixedUserInfo. Its id and name, plus this park's id
				// and name, go to the user detail screen.
				FixedUserInfo fixedUserInfo = (FixedUserInfo) view
						.getTag(R.string.secondparm);
				Intent intent = new Intent(PlateSearchActivity.this,FixedUserDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("userID",fixedUserInfo.getUserID());
				bundle.putString("userName",fixedUserInfo.getUserName());
				bundle.putInt("parkID",parkID);
				bundle.putString("parkName",parkName);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		xlvFixedUser.setXListViewListener(new FixedUserXListViewListener());
		xlvFixedUser.setRefreshTime("从未");
		xlvFixedUser.setPullRefreshEnable(false);
		xlvFixedUser.setPullLoadEnable(false);

		// The menu items must exist before showOperateWindow sizes the popup from them. pd is
		// created last; every pd.show call comes from a listener registered in this method, and
		// those listeners run only after this method returns.
		initPopuMenu();
		pd = new ProgressDialog(this);
		pd.setMessage("正在查询...");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_clear_search_text: // 清空
			etSearchText.setText("");
			break;
		case R.id.llyTitle: // 返回
		case R.id.tv_cancle: // 取消
			KeyBoardUtils.closeKeybord(etSearchText, this);
			finish();
			break;
		case R.id.ll_no_network: // 无网
		case R.id.ll_xlist_no_data: // 重新加载
			// Both retry panels reload the first page of the current mode with a progress dialog.
			if (searchType == 0) {// 车辆搜索
				pd.show();
				queryList(0, 0);
			} else if (searchType == 1) { // 用户搜索
				pd.show();
				queryFixedUserList(0, 0);
			}
			break;
		case R.id.tv_ok: // 取消
			finish();
			break;
		case R.id.ll_search_type: {
			showOperateWindow(view);
		}
		}
	}

	private void queryFixedUserList(int offset, int rows) {
		// Records the request as pending before sending it, so an onStop during the call leaves
		// the offset for onRestart. For example, offset 30 gives TYPE_MORE with "offset" "30" and
		// "rows" "15". TAG labels the request so NetUtil.cancel(TAG) in onStop can find it.
		final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		pendingOffset = offset;
		pendingFixedUser = true;
		Map<String, String> paramsmap = new HashMap<String, String>();
		paramsmap.put("parkID", "" + parkID);
		paramsmap.put("queryType", "1");
		paramsmap.put("value", serchString);
		paramsmap.put("offset", "" + offset);
		paramsmap.put("rows", (rows == 0 ? 15 : rows) + "");
		paramsmap.put("TAG", TAG);

		NetUtil.requestGet(SysConfig.getServerURL()
				+ "/app/park/fixeduser/queryfixeduser", paramsmap,
				new NetUtil.NetListener() {
					@Override
					public void onResponse(String json) {
						// Clears the pending marker and hides the plate list so only user results
						// show, then parses the reply. ViewUtils.getList fills fixedUserInfoList
						// under the key "fixedUserList" and updates the list and panels for this
						// queryType.
						pendingOffset = -1;
						xlvPlate.setVisibility(View.GONE);
						ResultInfo r = JsonParse
								.parseFixedUserSearchInfo(json);
						ViewUtils.getList(PlateSearchActivity.this,
								fixedUserInfoList, pd,
								"fixedUserList", queryType,
								xlvFixedUser, llNoNetwork, llXlistNoData,
								refreshTimes, fixedUserAdapter, r);
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						// On failure the same views are handed to ViewUtils.onErrorResponse, and
						// queryType is passed so it can handle a first-page error apart from a
						// load-more error.
						pendingOffset = -1;
						xlvPlate.setVisibility(View.GONE);
						ViewUtils.onErrorResponse(PlateSearchActivity.this,
								pd, queryType, xlvFixedUser, llNoNetwork,
								llXlistNoData);
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/**
	 * 
	 * 方法名：queryList
	 * 功能： 查询集合
	 * 
	 * @param offset
	 * @param rows
	 */
	private void queryList(int offset, int rows) {
		// Mirrors queryFixedUserList for car mode: it sends the search text as "plate", sends no
		// queryType parameter, and marks the pending request as a car request.
		final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		pendingOffset = offset;
		pendingFixedUser = false;
		Map<String, String> paramsmap = new HashMap<String, String>();
		paramsmap.put("parkID", "" + parkID);
		paramsmap.put("plate", serchString);
		paramsmap.put("offset", "" + offset);
		paramsmap.put("rows", (rows == 0 ? 15 : rows) + "");
		paramsmap.put("TAG", TAG);

		NetUtil.requestGet(
				SysConfig.getServerURL() + "/app/park/car/queryforcar",
				paramsmap, new NetUtil.NetListener() {
					@Override
					public void onResponse(String json) {
						pendingOffset = -1;
						// Hides the user list so that only the plate list shown by this reply is
						// visible.
						xlvFixedUser.setVisibility(View.GONE);
						ResultInfo r = JsonParse.parseParkPlateSearchInfo(json);
						ViewUtils.getList(PlateSearchActivity.this, plateList,
								pd, "plateList", queryType,
								xlvPlate, llNoNetwork, llXlistNoData,
								refreshTimes, plateAdapter, r);
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						pendingOffset = -1;
						xlvFixedUser.setVisibility(View.GONE);
						ViewUtils.onErrorResponse(PlateSearchActivity.this,
								pd, queryType, xlvPlate, llNoNetwork,
								llXlistNoData);
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	@Override
	protected void onStop() {
		// Cancels every request sent with this screen's TAG. pendingOffset is not touched here, so
		// it still holds the offset of any request whose callback has not yet run.
		NetUtil.cancel(TAG);
		LogUtil.i(TAG, "cancel request");
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			// Offset 0 reloads the first page; a positive offset asks for that page again, for
			// example 15 after one full page of rows.
			if (pendingFixedUser) {
				queryFixedUserList(pendingOffset, 0);
			} else {
				queryList(pendingOffset, 0);
			}
		}
	}

	/**
	 * A refresh counts the refresh and reloads from offset 0. Load-more uses the number of rows
	 * already held as the next offset, so 15 users shown asks for rows starting at 15.
	 */
	class FixedUserXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			refreshTimes++;
			queryFixedUserList(0, 0);
		}

		@Override
		public void onLoadMore() {
			queryFixedUserList(fixedUserInfoList.size(), 0);
		}
	}

	/**
	 * Same paging scheme as the user listener, applied to plateList and queryList.
	 */
	class ParkXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			refreshTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			queryList(plateList.size(), 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end and session pause here pair with the page start and resume calls in
		// onResume, all keyed by TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	private void initPopuMenu() {
		// Adds the two modes to the inherited menuOperate. Their tags "PLATE" and "FIXED_USER" are
		// the strings the popup's click handler compares. Calling this a second time would add
		// duplicate items.
		popuWindowType = 0;

		OperateItem operateItem1 = new OperateItem();
		operateItem1.setName("车辆查询");
		operateItem1.setPic(R.drawable.cars_normal);
		operateItem1.setTag("PLATE");
		menuOperate.add(operateItem1);

		OperateItem operateItem2 = new OperateItem();
		operateItem2.setName("用户查询");
		operateItem2.setPic(R.drawable.person_normal);
		operateItem2.setTag("FIXED_USER");
		menuOperate.add(operateItem2);
	}

	@Override
	public void showOperateWindow(final View v) {
		// The popup is built once and reused. It is 152dp wide and 54dp tall per menu item, so two
		// items give 108dp. Each call toggles it: a showing popup is dismissed, and a hidden one
		// is shown below v.
		groupAdapter.setPopuWindowType(popuWindowType);

		if (popupWindowOperate == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = mLayoutInflater.inflate(R.layout.search_popu_view,
					null);
			llPopuWindowBg = (LinearLayout) popupView
					.findViewById(R.id.ll_popuwindow_bg);
			lvOperate = (ListView) popupView.findViewById(R.id.popu_listview);
			lvOperate.setAdapter(groupAdapter);
			popupWindowOperate = new PopupWindow(popupView,
					ScreenUtil.dip2px(152),
					ScreenUtil.dip2px(54) * (menuOperate.size()));
		}

		if (popupWindowOperate.isShowing()) {
			popupWindowOperate.dismiss();
		} else {
			popupWindowOperate.setFocusable(true);
			popupWindowOperate.setOutsideTouchable(true);
			popupWindowOperate
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
						}
					});
			popupWindowOperate.setBackgroundDrawable(new BitmapDrawable());
			if (menuOperate != null && menuOperate.size() > 0) {
				popupWindowOperate.showAsDropDown(v);
			} else {
				Toast.makeText(this, "没有更多操作", Toast.LENGTH_SHORT).show();
			}
		}

		// The item listener is set again on every call. Choosing a mode updates the titles and
		// hint, hides the other list, clears the chosen mode's results and turns its pull gestures
		// off.
		lvOperate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				OperateItem operateItem = (OperateItem) view
						.getTag(R.string.secondparm);

				if (operateItem.getTag().equals("PLATE")) { // 车辆查询
					searchType = 0;
					tvTitleName.setText("车辆查询");
					tvSearchType.setText("车辆查询");
					etSearchText.setHint("请输入车牌");
					// Clearing the text triggers the watcher's empty branch, which also clears and
					// hides the plate list.
					etSearchText.setText("");
					xlvFixedUser.setVisibility(View.GONE);

					plateList.clear();
					plateAdapter.notifyDataSetChanged();
					xlvPlate.setPullRefreshEnable(false);
					xlvPlate.setPullLoadEnable(false);
				} else if (operateItem.getTag().equals("FIXED_USER")) {// 用户查询
					searchType = 1;
					tvTitleName.setText("固定用户查询");
					tvSearchType.setText("用户查询");
					etSearchText.setHint("请输入用户名");
					etSearchText.setText("");
					xlvPlate.setVisibility(View.GONE);

					fixedUserInfoList.clear();
					fixedUserAdapter.notifyDataSetChanged();
					xlvFixedUser.setPullRefreshEnable(false);
					xlvFixedUser.setPullLoadEnable(false);
				}
				popupWindowOperate.dismiss();
			}
		});
	}
}
