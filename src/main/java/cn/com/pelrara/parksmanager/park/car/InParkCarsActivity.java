/*
 * Shows a park's vehicle in/out records as a paged list and lets the user filter them by entrance
 * device, plate text and a date range from a right-side drawer. onCreate binds the views, initView
 * wires the adapters and listeners, and initData reads the launching extras and sends the first
 * request. query and queryInner send the same filter fields (startTime, endTime, deviceID,
 * searchPlate) to different endpoints. deviceType 0 or 1 uses carinlist and then fetches pictures
 * per record, and any other value uses carlist. The original times are kept so Reset can restore
 * them, and pendingOffset lets onRestart repeat a list request that onStop cancelled.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 园区入场车辆
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class InParkCarsActivity extends BaseFragmentActivity implements View.OnClickListener,
		OnUserClickListener, OnReSetListener, JudgeISCurrentDateListener {
	/**
	 * Anonymous listeners and callbacks use this field where they need the activity, because
	 * inside them this refers to the listener.
	 */
	public final InParkCarsActivity mActivity = this;
	@Bind(R.id.ll_entrance_layout) LinearLayout llEntranceLayout;
	private List<ParkInOutRecord> recordList = new ArrayList<ParkInOutRecord>();
	@Bind(R.id.tv_entrance_reset) TextView tvEntranceReset;
	@Bind(R.id.tv_entrance_ok) TextView tvEntranceOk;
	@Bind(R.id.in_park_dl) DrawerLayout inParkDl;
	@Bind(R.id.xListView) XListView xlvInParkCars;
	private List<ConditionItem> entrancesList = new ArrayList<ConditionItem>();
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
	private InParkCarsAdapter carsAdapter;
	@Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate) ImageView imgOperate;
	@Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more) LinearLayout llImgMore;
	/**
	 * Stays -1 when the activity is started without extras, because initData then returns before
	 * reading it.
	 */
	private int parkID = -1;
	// 设备ID
	private int deviceID = -1;
	/**
	 * Sent as the startTime/endTime request params; set from the extras, from getTime for a preset
	 * range, or from the date picker, and put back to the Original values by Reset.
	 */
	private String startTime, endTime;
	private String mParkName;
	private String OriginalStartTime, OriginalEndTime; // 重置时原始的开始结束时间
	private String searchPlate = ""; // 输入的car关键字
	/**
	 * The time parts are digits and colons, which SimpleDateFormat copies literally, so any picked
	 * day formats as the start or the end of that whole day.
	 */
	private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
	private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
	/**
	 * Seeded with the current date in initData and updated on every pick, so the picker reopens on
	 * the last chosen day.
	 */
	private Calendar cal = Calendar.getInstance();
	/**
	 * Set by the start or end time view just before the dialog opens, and read in dateSetListener
	 * to decide which bound the picked day replaces.
	 */
	private int type = 1; // 区分是开始时间还是结束时间
	private String errTip = "";
	private Date tmpDate;
	// 进场、出场方向标识
	private int deviceType = 0;
	@Bind(R.id.et_plate) EditText etPlate;
	@Bind(R.id.rb_today) TextView mRbToday;
	@Bind(R.id.rb_this_week) TextView mRbThisWeek;
	@Bind(R.id.rb_this_month) TextView mRbThisMonth;
	@Bind(R.id.rb_season) TextView mRbSeason;
	@Bind(R.id.rb_this_year) TextView mRbThisYear;

	@Bind(R.id.rb_user_defined) TextView mRbUserDefined;
	@Bind(R.id.tv_start_time) TextView mTvStartTime;
	@Bind(R.id.tv_end_time) TextView mTvEndTime;
	/**日期查询类型 -1：未选择 0：今天 1：本周 2：本月 3：季度 4：本年度 5:自定义 */
	private int sortDateType = -1;
	/** 日期选择状态值 */
	private boolean[] dateTypeChecked = new boolean[] { true, false, false, false, false, false };
	/** 日期选择View */
	private TextView[] tvDateType = new TextView[6];
	@Bind(R.id.ll_start_end_time) LinearLayout mLlStartEndTime;
	@Bind(R.id.ll_entrance_layout_title) LinearLayout mLlEntranceLayoutTitle;
	private Drawable draw_left;
	private int viewType;
	// 列表刷新次数标识
	private int refreshTimes = 0;
	// 未完成请求的偏移量，-1表示没有
	private int pendingOffset = -1;
	private Map<String, Object> map;
	// 入口选择适配器
	private ChooseConditionItemAdapter entranceAdapter;
	// 弹出层相关
	private CustomerDatePickerDialog mDialog;
	private List<ParkInOutRecord> tmpList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.in_park_fragment);
		// Binding has to follow setContentView so every id exists; the generated binder also
		// registers the six date-row click handlers here.
		ButterKnife.bind(this);
		// initView runs first because initData uses carsAdapter and entranceAdapter, which
		// initView creates.
		initView();
		initData();
	}

	/**
	 * 加载控件
	 */
	private void initView() {
		// Array positions match sortDateType codes 0 to 5, so changeDateTypeView can style a row
		// by its code.
		tvDateType[0] = mRbToday;
		tvDateType[1] = mRbThisWeek;
		tvDateType[2] = mRbThisMonth;
		tvDateType[3] = mRbSeason;
		tvDateType[4] = mRbThisYear;
		tvDateType[5] = mRbUserDefined;
		imgOperate.setImageResource(R.drawable.filter_icon);
		llImgOperate.setVisibility(View.VISIBLE);
		draw_left = getResources().getDrawable(R.drawable.type_checked);
		// setCompoundDrawables draws only a drawable whose bounds are already set, so the bounds
		// are fixed once here for every later use.
		draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
		setOnClickListener();
		carsAdapter = new InParkCarsAdapter(mActivity, recordList);
		// Pull refresh and load-more start disabled, and filterPark disables them again before
		// each new search.
		xlvInParkCars.setPullRefreshEnable(false);
		xlvInParkCars.setPullLoadEnable(false);
		xlvInParkCars.setAdapter(carsAdapter);
		xlvInParkCars.setRefreshTime("从未");
		xlvInParkCars.setOnItemClickListener(itemListener);
		xlvInParkCars.setXListViewListener(new InCarsXListViewListener());
		entranceAdapter = new ChooseConditionItemAdapter(mActivity, entrancesList);
		entranceAdapter.setConType(2);
		entranceAdapter.setUserClickListener(this);
		entranceAdapter.setReSetListener(this);
		inParkDl.setDrawerListener(new android.support.v4.widget.DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		});
	}

	/**
	 * Restores the views and the filter fields to the launch values but sends no request; the list
	 * changes only when OK is pressed.
	 */
	private void clearFilterCondition() {
		resetView();
		resetData();
	}

	private void resetData() {
		deviceID = -1;
		resetTime();
		searchPlate = "";
	}

	private void resetView() {
		ViewUtils.setDateView(this, OriginalStartTime, viewType);
		// The start and end text views are used only in custom mode (code 5), so only then are
		// they refilled from the original time strings.
		if (sortDateType == 5) {
			mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalStartTime), Format.DATA_FORMAT_YMD_EN.toString()));
			mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalEndTime), Format.DATA_FORMAT_YMD_EN.toString()));
		}
		etPlate.setText("");
		// The entrance cells are adapter views copied into llEntranceLayout rather than a list
		// attached to the adapter, so the grid is rebuilt after notifying.
		entranceAdapter.updateMap();
		entranceAdapter.notifyDataSetChanged();
		showtParkEntrance();
	}

	private void setOnClickListener() {
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		tvEntranceOk.setOnClickListener(this);
		tvEntranceReset.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		mTvStartTime.setOnClickListener(this);
		mTvEndTime.setOnClickListener(this);
	}

	private void initData() {
		// Uses the same current-date source as getTime, so the first picker dialog opens on today.
		cal.setTime(DateUtils.getCurDate());
		NetUtil.queryBusinessType(this);
		map = ViewUtils.getCarBusniessValue();
		carsAdapter.setMap(map);
		Bundle bundle = getIntent().getExtras();
		// With no extras, no title is set and no request is sent, so the list stays empty.
		if (bundle == null) {
			return;
		}
		parkID = bundle.getInt("parkID", -1);
		// Unlike parkID, no default is given here, so a missing extra yields 0, while Reset later
		// sets -1.
		deviceID = bundle.getInt("deviceID");
		startTime = bundle.getString("startTime");
		endTime = bundle.getString("endTime");
		mParkName = bundle.getString("parkName");
		viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
		deviceType = bundle.getInt("deviceType", 0);
		if (deviceType == 0) {
			tvTitleName.setText("入场列表");
		} else if (deviceType == 1) {
			tvTitleName.setText("出场列表");
		} else {
			tvTitleName.setText("通行列表");
		}
		// Saved before any filter changes, so resetTime and resetView can restore exactly the
		// launch range.
		OriginalStartTime = startTime;
		OriginalEndTime = endTime;
		ViewUtils.setDateView(this, OriginalStartTime, viewType);
		if (sortDateType == 5) {
			mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime), Format.DATA_FORMAT_YMD_EN.toString()));
			mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime), Format.DATA_FORMAT_YMD_EN.toString()));
		}
		carsAdapter.setParkID(parkID);
		initPopuMenu();
		// Entrance choices are loaded only for the in and out directions; other deviceType values
		// get the carlist list without an entrance filter.
		if (deviceType == 0 || deviceType == 1) {
			query(0, 0);
			queryParkEntrance();
		} else {
			queryInner(0, 0);
		}
	}
	private void initPopuMenu() {
		popuWindowType = 0;
		OperateItem item = new OperateItem();
		item.setName("分享");
		item.setPic(R.drawable.screen_share_icon);
		item.setTag("SHARE");
		menuOperate.add(item);
		item = new OperateItem();
		item.setName("消息动态");
		item.setPic(R.drawable.icon_msg);
		item.setTag("MSG");
		menuOperate.add(item);
	}

	/**
	 * Always asks for deviceType 0 devices of this park; on an error response, a failed parse or
	 * an empty list, the entrance title row is hidden.
	 */
	private void queryParkEntrance() {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("parkID", parkID + "");
		paramMap.put("deviceType", "0");
		paramMap.put("TAG", TAG);
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", paramMap, new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) {
				// Clearing first means a failed or empty response leaves no stale entrances
				// behind.
				entrancesList.clear();
				ResultInfo resultInfo = JsonParse.parseConditionList(response);
				if (resultInfo.isSuccess()) {
					@SuppressWarnings("unchecked")
					List<ConditionItem> tempLists = ((List<ConditionItem>) resultInfo.getData().get("conditionList"));
					if (resultInfo.getData().containsKey("conditionList")) {
						if (tempLists != null && tempLists.size() != 0) {
							entrancesList.addAll(tempLists);
							entranceAdapter.notifyDataSetChanged();
							entranceAdapter.updateMap();
							showtParkEntrance();
						} else
							mLlEntranceLayoutTitle.setVisibility(View.GONE);
					} else
						mLlEntranceLayoutTitle.setVisibility(View.GONE);
				} else
					mLlEntranceLayoutTitle.setVisibility(View.GONE);
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String errorMsg) {
				mLlEntranceLayoutTitle.setVisibility(View.GONE);
			}

			@Override
			public void onReLogin() {
			}
		});
	}

	/**
	 * Builds rows of up to three entrance cells. The inner loop advances i along with j, and i = i
	 * - 1 undoes the outer i++; for 7 entrances this gives the rows 0-2, 3-5 and 6.
	 */
	private void showtParkEntrance() {
		if (entrancesList != null && entrancesList.size() > 0) {
			llEntranceLayout.removeAllViews();
			LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemLayout.topMargin = ScreenUtil.dip2px(10f);
			// The middle cell of a row (j == 1) gets 6dp margins on both sides, while cells 0 and
			// 2 use lastView with no margins.
			LinearLayout.LayoutParams itemView = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93f), LinearLayout.LayoutParams.FILL_PARENT);
			itemView.leftMargin = ScreenUtil.dip2px(6f);
			itemView.rightMargin = ScreenUtil.dip2px(6f);
			LinearLayout.LayoutParams lastView = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93f), LinearLayout.LayoutParams.FILL_PARENT);
			int cellMax = 3;
			// 每行最多放三个入口
			for (int i = 0; i < entrancesList.size(); i++) {
				LinearLayout layout = new LinearLayout(mActivity);
				layout.setLayoutParams(itemLayout);
				for (int j = 0; i < entrancesList.size() && j < cellMax; i++, j++) {
					View view;
					if (j == 1) {
						view = entranceAdapter.getView(i, null, null);
						view.setLayoutParams(itemView);
						layout.addView(view);
					} else {
						view = entranceAdapter.getView(i, null, null);
						view.setLayoutParams(lastView);
						layout.addView(view);
					}
				}
				i = i - 1;
				llEntranceLayout.addView(layout);
			}
		}
	}

	/**
	 * offset 0 means a fresh first page (queryType 1) and any other offset appends (queryType 2);
	 * rows 0 becomes 15, so load-more after 30 records asks for offset 30 and 15 rows.
	 */
	private void query(final int offset, int rows) {
		if (deviceType != 0 && deviceType != 1) {
			queryInner(offset, rows);
			return;
		}
		final int queryType = (offset == 0) ? 1 : 2;
		// Recorded before sending and cleared in both callbacks, so a value of 0 or more after
		// onStop marks a request that never answered.
		pendingOffset = offset;
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("parkID", parkID + "");
		paramMap.put("deviceID", deviceID + "");
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		paramMap.put("offset", offset + "");
		paramMap.put("plate", searchPlate);
		rows = (rows == 0) ? 15 : rows;
		paramMap.put("rows", rows + "");
		paramMap.put("TAG", TAG);
		String url = SysConfig.getServerURL() + "/app/park/car/carinlist";
		NetUtil.requestGet(url, paramMap, new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				// Cleared before parsing, so even when parsing throws, onRestart will not resend
				// the request.
				pendingOffset = -1;
				ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(response);
				ViewUtils.getList(mActivity, recordList, pd, "parkInOutRecordList", queryType, xlvInParkCars, llNoNetwork, llXlistNoData,
						refreshTimes, carsAdapter, resultInfo);
				if (resultInfo != null && resultInfo.isSuccess()) {
					@SuppressWarnings("unchecked")
					List<ParkInOutRecord> tempLists = ((List<ParkInOutRecord>) resultInfo.getData().get("parkInOutRecordList"));
					if (tempLists != null && tempLists.size() > 0) {
						// Only the carinlist path fetches pictures, with one extra request for
						// each record in the returned page.
						getRecordPic(tempLists);
					}
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String errorMsg) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(mActivity, pd, queryType, xlvInParkCars, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {
			}
		});
	}

	/**
	 * Same parameters and paging as query but sent to carlist, with no picture fetch afterward.
	 */
	private void queryInner(final int offset, int rows) {
		final int queryType = (offset == 0) ? 1 : 2;
		pendingOffset = offset;
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("parkID", parkID + "");
		paramMap.put("deviceID", deviceID + "");
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		paramMap.put("offset", offset + "");
		paramMap.put("plate", searchPlate);
		rows = (rows == 0) ? 15 : rows;
		paramMap.put("rows", rows + "");
		paramMap.put("TAG", TAG);
		String url = SysConfig.getServerURL() + "/app/park/car/carlist";
		NetUtil.requestGet(url, paramMap, new NetUtil.NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				pendingOffset = -1;
				ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(response);
				ViewUtils.getList(mActivity, recordList, pd, "parkInOutRecordList", queryType, xlvInParkCars, llNoNetwork, llXlistNoData,
						refreshTimes, carsAdapter, resultInfo);
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String errorMsg) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(mActivity, pd, queryType, xlvInParkCars, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (pd != null) {
			pd.dismiss();
		}
		// unbind nulls the bound view fields, so pd is dismissed first while the activity is still
		// intact.
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	public void onUserClick(View v, int checked) {
		// The adapter reports 1 for checked; any other value is treated as unchecked.
		Boolean isChecked = (checked == 1) ? true : false;
		ConditionItem item = (ConditionItem) v.getTag(R.string.firstparm);
		// The device id is read from the item's value string whether the cell was checked or
		// unchecked; a non-numeric value makes parseInt throw NumberFormatException.
		deviceID = Integer.parseInt(item.getValue());
		entranceAdapter.changeConditionItemChecked(item.getValue(), isChecked);
		// 重新画好UI
		llEntranceLayout.removeAllViews();
		showtParkEntrance();
	}

	/**
	 * The six date rows reach this method through the generated binder, and the other ids reach it
	 * through the listeners set in setOnClickListener.
	 */
	@OnClick({ R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		case R.id.ll_img_operate:
			if (inParkDl.isDrawerOpen(Gravity.RIGHT)) {
				inParkDl.closeDrawers();
			} else {
				inParkDl.openDrawer(Gravity.RIGHT);
			}
			break;
		case R.id.ll_no_network:
			// This retry calls query, which picks the carinlist or carlist request by deviceType.
			pd.show();
			query(0, 0);
			break;
		case R.id.tv_entrance_ok:
			// The trimmed plate is stored before the date check, so it is kept even when the check
			// below stops the search.
			searchPlate = etPlate.getText().toString().trim();
			KeyBoardUtils.closeKeybord(etPlate, mActivity);
			// This start-before-end check runs first; filterPark then repeats it in
			// conditionVertify together with the check against the end of today.
			if (!DateUtils.compare2Date(startTime, endTime)) {
				ToastUtil.showToast(mActivity, "开始时间应小于结束时间");
				return;
			}
			filterPark();
			break;
		case R.id.tv_entrance_reset:
			clearFilterCondition();
			break;
		case R.id.ll_today: {
			changeDateTypeView(0);
			getTime(0);
			break;
		}
		case R.id.ll_this_week: {
			changeDateTypeView(1);
			getTime(1);
			break;
		}
		case R.id.ll_this_month: {
			changeDateTypeView(2);
			getTime(2);
			break;
		}
		case R.id.ll_season: {
			changeDateTypeView(3);
			getTime(3);
			break;
		}

		case R.id.ll_thisyear: {

			changeDateTypeView(4);
			getTime(4);
			break;
		}
		case R.id.ll_user_defined: {

			// Custom mode does not call getTime; startTime and endTime keep their old values until
			// the user picks new days.
			changeDateTypeView(5);

			break;
		}
		case R.id.tv_start_time: {
			type = 1;
			getDataPickerDialog();
			break;
		}
		case R.id.tv_end_time: {
			type = 2;
			getDataPickerDialog();
			break;
		}
		default:
			break;
		}
	}

	private void filterPark() {
		if (!conditionVertify()) {
			ToastUtil.showToast(this, this.errTip);
			return;
		}
		// Clearing the list and resetting refreshTimes makes the next response fill a fresh page
		// instead of appending to the old results.
		recordList.clear();
		carsAdapter.notifyDataSetChanged();
		refreshTimes = 0;
		xlvInParkCars.setPullRefreshEnable(false);
		xlvInParkCars.setPullLoadEnable(false);
		inParkDl.closeDrawers();
		pd.show();
		query(0, 0);
	}

	/**
	 * 是否符合查询条件
	 * 
	 * @return boolean
	 */
	private boolean conditionVertify() {
		// DateUtils.sdfEnd formats the current date as the end of today, so any start time later
		// than today fails this check.
		if (!DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()))) {
			this.errTip = "开始时间大于当前时间";
			errColor(mTvStartTime, mTvEndTime);
			return false;
		} else if (!DateUtils.compare2Date(startTime, endTime)) {
			this.errTip = "开始时间大于结束时间";
			errColor(mTvStartTime, mTvEndTime);
			return false;
		}
		return true;
	}

	/**
	 * 提交错误变红色方法
	 * 
	 * @param v1
	 * @param v2
	 */
	private void errColor(TextView v1, TextView v2) {
		// Only fields that show text are turned red; the empty date views in preset modes keep
		// their color.
		if (!StringUtil.isNull(v1.getText().toString())) {
			v1.setTextColor(getResources().getColor(R.color.item_red));
		}
		if (!StringUtil.isNull(v2.getText().toString())) {
			v2.setTextColor(getResources().getColor(R.color.item_red));
		}
		return;
	}

	/**
	 * 清除日期选择结果
	 */
	private void clearViewDate() {
		mTvStartTime.setText("");
		mTvEndTime.setText("");
	}

	/**
	 * 改变日期选择状态View
	 * 
	 * @param clickType
	 */
	@Override
	public void changeDateTypeView(int clickType) {
		// Tapping the mode that is already selected does nothing, so re-tapping custom keeps the
		// entered dates.
		if (sortDateType == clickType) {
			return;
		}
		for (int i = 0; i < dateTypeChecked.length; i++) {
			dateTypeChecked[i] = false;
			tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
			tvDateType[i].setCompoundDrawables(null, null, null, null);
		}

		sortDateType = clickType;
		if (sortDateType != -1) {
			dateTypeChecked[sortDateType] = false;
			tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
			tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
		}

		if (clickType == 5) {
			mLlStartEndTime.setVisibility(View.VISIBLE);
			mTvStartTime.setOnClickListener(this);
			mTvEndTime.setOnClickListener(this);
		} else {
			// Leaving custom mode clears the date text and removes the click listeners, so the
			// hidden views cannot open the picker.
			clearViewDate();
			mLlStartEndTime.setVisibility(View.GONE);
			mTvStartTime.setOnClickListener(null);
			mTvEndTime.setOnClickListener(null);
		}
	}

	/**
	 * Codes 0 to 4 load preset ranges from DateUtils; code 5 and any other value leave startTime
	 * and endTime unchanged.
	 */
	private void getTime(int type) {
		Date date = DateUtils.getCurDate();
		switch (type) {
		case 0:
			startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
			endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
			break;
		case 1:
			startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
			endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
			break;
		case 2:
			startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
			endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
			break;
		case 3:
			startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
			endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
			break;
		case 4:
			startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
			endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
		default:
			break;
		}
	}

	private void resetTime() {
		startTime = OriginalStartTime;
		endTime = OriginalEndTime;
	}

	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The record comes from the row's view tag, not from position, which keeps it
			// independent of any header offset in the XListView.
			ParkInOutRecord item = (ParkInOutRecord) view.getTag(R.string.secondparm);
			if (item == null)
				return;
			// Records without a positive id are not opened in CarViewActivity; the special image
			// url may still be empty if getRecordPic has not answered yet.
			if (item.getRecordID() <= 0) {
				ToastUtil.showToast(mActivity, "没有进场图片");
				return;
			}
			String url = item.getSpecialImage();
			Intent intent = new Intent(mActivity, CarViewActivity.class);
			intent.putExtra("searchType", 1);
			intent.putExtra("imageUrl1", url);
			intent.putExtra("INOUT", 0);
			startActivity(intent);
		}
	};

	private class InCarsXListViewListener implements XListView.IXListViewListener {
		@Override
		public void onRefresh() {
			// A pull-refresh reloads from offset 0 and counts the refresh for ViewUtils.getList.
			refreshTimes++;
			query(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The next page starts at the number of records already loaded.
			query(recordList.size(), 0);
		}
	}

	@Override
	public void reSet(int checked) {
		// checked=2，表示用户单击了全选、全部复选框
		if (checked == 2) {
			// Any checked value other than 2 leaves the current deviceID in place.
			deviceID = -1;
		}
	}

	/**
	 * 展示日期选择弹出框
	 */
	private void getDataPickerDialog() {
		// The dialog opens on the date held in cal, that is, today or the last picked day.
		mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请选择时间:");
		mDialog.setShowType(3);
		mDialog.show();
	}

	/**
	 * 日期选择监听
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// cal keeps the picked day for the next dialog, and the type field set by the clicked
			// view decides whether it becomes the start or the end bound.
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			tmpDate = cal.getTime();
			if (type == 1) {
				startTime = sdfStart.format(tmpDate);
				mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
			} else if (type == 2) {
				endTime = sdfEnd.format(tmpDate);
				mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
			}
		}
	};

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(mActivity);
	}

	@Override
	public void onParkMsg(View view) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	@Override
	protected void onStop() {
		// Cancels the requests registered under TAG; the list requests also send TAG as a param,
		// while the per-record picture requests are sent without it.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A list request cancelled in onStop is issued again; query picks carinlist or carlist by
		// deviceType.
		if (pendingOffset >= 0) {
			query(pendingOffset, 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page timing is closed here and reopened in onResume, so the start and end calls
		// stay paired.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Sends one picture request per record. On success it copies the first entry's full, special
	 * and plate images into the record through StringUtil.getFirstImage and refreshes the list,
	 * and it ignores errors.
	 */
	public void getRecordPic(List<ParkInOutRecord> data) {
		for (int i = 0; i < data.size(); i++) {
			// Each iteration captures its own final record, so every callback updates the record
			// that its request was made for.
			final ParkInOutRecord item = data.get(i);
			NetUtil.requestGetPics(parkID, data.get(i).getRecordID(), new NetUtil.NetListener() {
				@Override
				public void onResponse(String response) throws ParseException {
					ResultInfo resultInfo = JsonParse.parseRecordPicList(response);
					if (resultInfo != null && resultInfo.isSuccess()) {
						@SuppressWarnings("unchecked")
						List<RecordPic> tempLists = ((List<RecordPic>) resultInfo.getData().get("recordPics"));
						if (tempLists != null && tempLists.size() > 0) {
							item.setFullImage(StringUtil.getFirstImage((tempLists.get(0).getFullImage())));
							item.setSpecialImage(StringUtil.getFirstImage((tempLists.get(0).getSpecialImage())));
							item.setPlateImage(StringUtil.getFirstImage((tempLists.get(0).getPlateImage())));
							carsAdapter.notifyDataSetChanged();
						}
					}
				}
			}, new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String errorMsg) {
				}

				@Override
				public void onReLogin() {
				}
			});
		}
	}
}
