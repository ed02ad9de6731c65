/*
 * Shows a paged list of fixed-user bills for one park, loaded from the server's parkfixedbilllist
 * endpoint, with a right-hand drawer that filters by date range and charge type. onCreate binds
 * the views, wires listeners and the adapter, reads the park, time range and charge type from the
 * intent, and requests the first page. Filter clicks change the shared startTime, endTime,
 * chargeType and sortDateType fields; only the confirm action validates them and reloads from
 * offset 0. Pull-to-refresh reloads from offset 0, and load-more requests from the current list
 * size. Requests carry TAG so they can be cancelled; pendingOffset lets onRestart reissue one that
 * onStop cancelled.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkFixedUserActivity extends BaseFragmentActivity implements
		View.OnClickListener, JudgeISCurrentDateListener {

	/**
	 * These values are passed to ViewUtils as the query type: TYPE_LOAD for a request at offset 0,
	 * TYPE_MORE for any other offset.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	@Bind(R.id.xListView)
	XListView xListView;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.img_setting)
	ImageView imgSetting;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.rb_today)
	TextView rbToday;
	@Bind(R.id.ll_today)
	LinearLayout llToday;
	@Bind(R.id.rb_this_week)
	TextView rbThisWeek;
	@Bind(R.id.ll_this_week)
	LinearLayout llThisWeek;
	@Bind(R.id.rb_this_month)
	TextView rbThisMonth;
	@Bind(R.id.ll_this_month)
	LinearLayout llThisMonth;
	@Bind(R.id.rb_season)
	TextView rbSeason;
	@Bind(R.id.ll_season)
	LinearLayout llSeason;
	@Bind(R.id.rb_this_year)
	TextView rbThisYear;
	@Bind(R.id.ll_thisyear)
	LinearLayout llThisyear;
	@Bind(R.id.rb_user_defined)
	TextView rbUserDefined;
	@Bind(R.id.ll_user_defined)
	LinearLayout llUserDefined;
	@Bind(R.id.tv_start_time)
	TextView tvStartTime;
	@Bind(R.id.tv_end_time)
	TextView tvEndTime;
	@Bind(R.id.ll_start_end_time)
	LinearLayout llStartEndTime;
	@Bind(R.id.tv_by_all)
	TextView tvByAll;
	@Bind(R.id.ll_by_all)
	LinearLayout llByAll;
	@Bind(R.id.tv_by_parkspace_rent)
	TextView tvByParkspaceRent;
	@Bind(R.id.ll_by_parkspace_rent)
	LinearLayout llByParkspaceRent;
	@Bind(R.id.tv_by_parkspace_service_fee)
	TextView tvByParkspaceServiceFee;
	@Bind(R.id.ll_by_parkspace_service_fee)
	LinearLayout llByParkspaceServiceFee;
	@Bind(R.id.tv_by_user_recharge)
	TextView tvByUserRecharge;
	@Bind(R.id.ll_by_user_recharge)
	LinearLayout llByUserRecharge;
	@Bind(R.id.tv_filter_reset)
	TextView tvFilterReset;
	@Bind(R.id.tv_filter_ok)
	TextView tvFilterOk;
	@Bind(R.id.ll_sildemenu_bottom)
	LinearLayout llSildemenuBottom;
	@Bind(R.id.right)
	RelativeLayout right;
	@Bind(R.id.drawerlayout)
	DrawerLayout drawerlayout;

	/**
	 * The check-mark drawable shown beside the selected date and charge labels. Its bounds are set
	 * once in initView, because setCompoundDrawables draws with the drawable's existing bounds.
	 */
	private Drawable draw_left;

	private int parkID;
	private String parkName = "";
	private String startTime;
	private String endTime;
	/**
	 * The time range received from the intent. resetDate and resetView restore the filter to these
	 * values.
	 */
	private String OriginalStartTime, OriginalEndTime;
	private String userName = "";
	private String chargeTargetName = "";
	/**
	 * chargeType is -1 for "all" or 1 to 3, which index tvChargeType. Its value is sent to the
	 * server unchanged. curDateType is the view type from the intent and selects the default date
	 * option on reset.
	 */
	private int chargeType = -1, curType, curDateType;
	/**
	 * Tells dateSetListener which label the open picker edits: 1 for start, 2 for end.
	 */
	private int type = 1;
	private String errTip = "";
	/**
	 * Index of the selected date option in tvDateType, or -1 before any selection. The value 5
	 * means the custom start/end range.
	 */
	private int sortDateType = -1;
	private boolean dateTypeChecked[] = new boolean[] { true, false, false,
			false, false, false };
	private TextView tvDateType[] = new TextView[6];
	private boolean chargeTypeChecked[] = new boolean[] { true, false, false,
			false };
	private TextView tvChargeType[] = new TextView[4];
	/**
	 * Counts pull-to-refresh reloads and is passed to ViewUtils.getList. filterRecord sets it back
	 * to 0.
	 */
	private int refreTimes = 0;
	// Offset of the request awaiting a response, or -1 when none is pending.
	private int pendingOffset = -1;
	/**
	 * The adapter is built over this same list instance, so clearing it and calling
	 * notifyDataSetChanged empties the screen. Its size is used as the load-more offset.
	 */
	private List<FixedUserBill> fixedUserBillList = Collections
			.synchronizedList(new ArrayList<FixedUserBill>());
	private FixedUserBillAdapter fixedUserBillAdapter;
	private CustomerDatePickerDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_fixed_user_activity);
		// Binding has to happen before initView and initData, since both read the bound view
		// fields.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView() {
		llImgOperate.setVisibility(View.VISIBLE);
		imgOperate.setImageResource(R.drawable.filter_icon);
		setOnClickListener();
		// The adapter receives the shared list, so the update code in ViewUtils.getList, which
		// gets both, affects what is shown.
		fixedUserBillAdapter = new FixedUserBillAdapter(fixedUserBillList, this);
		xListView.setAdapter(fixedUserBillAdapter);
		xListView
				.setXListViewListener(new FixedUserBillXlistViewListener());
		xListView.setRefreshTime("从未");
		// Load-more starts off. filterRecord also turns both pull gestures off before each
		// filtered reload.
		xListView.setPullLoadEnable(false);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The bill is read from a tag on the row view. Rows without that tag are ignored
				// instead of opening the detail screen.
				FixedUserBill fixedUserBill = (FixedUserBill) view
						.getTag(R.string.secondparm);
				if (fixedUserBill == null) {
					return;
				}
				Intent i = new Intent(ParkFixedUserActivity.this,
						FixedUserDetailActivity.class);
				Bundle b = new Bundle();
				b.putInt("userID", fixedUserBill.getUserID());
				b.putString("userName", fixedUserBill.getUserName());
				b.putInt("parkID", parkID);
				b.putString("parkName", parkName);
				i.putExtras(b);
				startActivity(i);
			}
		});
		// The bounds use the drawable's minimum size. Without them, setCompoundDrawables would
		// show nothing.
		draw_left = getResources().getDrawable(R.drawable.type_checked);
		draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
				draw_left.getMinimumHeight());

		// The array order is a contract. Date indices 0 to 5 match the type codes used by
		// changeView, getTime and onClick. Charge index 0 is "all" (chargeType -1), and 1 to 3
		// equal the chargeType values themselves.
		tvDateType[0] = rbToday;
		tvDateType[1] = rbThisWeek;
		tvDateType[2] = rbThisMonth;
		tvDateType[3] = rbSeason;
		tvDateType[4] = rbThisYear;
		tvDateType[5] = rbUserDefined;
		tvChargeType[0] = tvByAll;
		tvChargeType[1] = tvByParkspaceRent;
		tvChargeType[2] = tvByParkspaceServiceFee;
		tvChargeType[3] = tvByUserRecharge;
	}


	private void setOnClickListener() {
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		llToday.setOnClickListener(this);
		llThisWeek.setOnClickListener(this);
		llThisMonth.setOnClickListener(this);
		llSeason.setOnClickListener(this);
		llThisyear.setOnClickListener(this);
		llUserDefined.setOnClickListener(this);
		tvStartTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);
		llByAll.setOnClickListener(this);
		llByParkspaceRent.setOnClickListener(this);
		llByParkspaceServiceFee.setOnClickListener(this);
		llByUserRecharge.setOnClickListener(this);
		tvFilterReset.setOnClickListener(this);
		tvFilterOk.setOnClickListener(this);
	}


	private void initData() {
		// The shared calendar is seeded with the current date before the extras check, so the date
		// picker has a base date even when no extras arrive.
		cal.setTime(DateUtils.getCurDate());
		Bundle extras = getIntent().getExtras();
		// Without extras, the method returns before any request or title is set, leaving parkID at
		// 0.
		if (extras == null)
			return;
		parkID = extras.getInt("parkID", -1);
		parkName = extras.getString("parkName");
		startTime = extras.getString("startTime");
		endTime = extras.getString("endTime");
		chargeType = extras.getInt("chargeType", -1);
		LogUtil.i(TAG, "chargeType:" + chargeType);
		curDateType = extras.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
		OriginalStartTime = startTime;
		OriginalEndTime = endTime;
		// Maps the intent's charge codes to filter indices: 11 to 2, 12 to 1, 13 to 3, and
		// anything else to -1. For example, an extra of 12 makes chargeType 12.
		// changeChargeType(1) then sees a different value, sets chargeType to 1 and highlights the
		// rent row, so the server receives 1.
		switch (chargeType) {
		case 11:
			changeChargeType(2);
			break;
		case 12:
			changeChargeType(1);
			break;
		case 13:
			changeChargeType(3);
			break;
		default:
			changeChargeType(-1);
		}
		ViewUtils.setDateView(this, startTime, curDateType);
		// The custom-range labels are filled only when the date option selected at this point is
		// custom (5). The stored time strings are re-shown in year-month-day format.
		if (sortDateType == 5) {
			tvStartTime.setText(DateUtils.dateToFormatStr(
					DateUtils.strToDate(startTime), Format.DATA_FORMAT_YMD_EN
							.toString()));
			tvEndTime
					.setText(DateUtils.dateToFormatStr(
							DateUtils.strToDate(endTime),
							Format.DATA_FORMAT_YMD_EN.toString()));
		}

		tvTitleName.setText(parkName);
		initPopuMenu();
		if (!pd.isShowing())
			pd.show();
		// The first page loads from offset 0 with rows 0, which getFixedUserBillList turns into
		// 15.
		getFixedUserBillList(0, 0);
	}

	@Override
	public void onBack(View view) {
		finish();
	}

	/**
	 * Adds the two overflow-menu entries, tagged SHARE and MSG, to the menu list that
	 * showOperateWindow displays.
	 */
	private void initPopuMenu() {
		popuWindowType = 0;
		OperateItem shareOperate = new OperateItem();
		shareOperate.setName("分享");
		shareOperate.setPic(R.drawable.screen_share_icon);
		shareOperate.setTag("SHARE");
		menuOperate.add(shareOperate);
		OperateItem cpmplainOperate = new OperateItem();
		cpmplainOperate.setName("消息动态");
		cpmplainOperate.setPic(R.drawable.icon_msg);
		cpmplainOperate.setTag("MSG");
		menuOperate.add(cpmplainOperate);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The filter button toggles the drawer: it opens it from the right when closed, and
		// otherwise closes all drawers.
		case R.id.ll_img_operate:
			if (!drawerlayout.isDrawerOpen(Gravity.RIGHT))
				drawerlayout.openDrawer(Gravity.RIGHT);
			else
				drawerlayout.closeDrawers();
			break;
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		// The no-network and no-data placeholders act as retry buttons, reloading from offset 0
		// with the current filter.
		case R.id.ll_no_network:
		case R.id.ll_xlist_no_data:
			pd.show();
			getFixedUserBillList(0, 0);
			break;
		// A preset date row first updates the highlight, then sets startTime and endTime for that
		// range. The custom row only changes the view, because its times come from the pickers.
		case R.id.ll_today:
			changeView(0);
			getTime(0);
			break;
		case R.id.ll_this_week:
			changeView(1);
			getTime(1);
			break;
		case R.id.ll_this_month:
			changeView(2);
			getTime(2);
			break;
		case R.id.ll_season:
			changeView(3);
			getTime(3);
			break;
		case R.id.ll_thisyear:
			changeView(4);
			getTime(4);
			break;
		case R.id.ll_user_defined:
			changeView(5);
			break;
		// type records which label the picker will write to before the dialog opens.
		case R.id.tv_start_time:
			type = 1;
			ViewUtils.getDataPickerDialog(this, tvStartTime,
					dateSetListener, 3);
			break;
		case R.id.tv_end_time:
			type = 2;
			ViewUtils.getDataPickerDialog(this, tvEndTime,
					dateSetListener, 3);
			break;
		case R.id.ll_by_all:
			changeChargeType(-1);
			break;
		case R.id.ll_by_parkspace_rent:
			changeChargeType(1);
			break;
		case R.id.ll_by_parkspace_service_fee:
			changeChargeType(2);
			break;
		case R.id.ll_by_user_recharge:
			changeChargeType(3);
			break;
		// Closes the soft keyboard if an EditText in the drawer has focus, then restores the
		// intent's original filter without reloading.
		case R.id.tv_filter_reset: {
			View focusedView = drawerlayout.findFocus();
			if (focusedView != null && focusedView instanceof EditText) {
				EditText editText = (EditText) focusedView;
				KeyBoardUtils.closeKeybord(editText, this);
			}
			clearFilterCondition();
			break;
		}
		case R.id.tv_filter_ok: {
			// Requests tagged with TAG are cancelled before filtering, so a reply to the old
			// filter is not requested to land in the list that filterRecord clears.
			NetUtil.cancel(TAG);
			View view = drawerlayout.findFocus();
			if (view != null && view instanceof EditText) {
				EditText editText = (EditText) view;
				KeyBoardUtils.closeKeybord(editText, this);
			}
			filterRecord();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Does nothing when the value is unchanged, so repeated clicks cost nothing. -1 highlights
	 * "all" at index 0, and 1 to 3 highlight that index. Other values change chargeType without
	 * touching any highlight. For example, changeChargeType(2) greys all four labels, then colours
	 * and checks index 2.
	 */
	private void changeChargeType(int type) {
		if (chargeType == type) {
			return;
		}
		chargeType = type;
		if (type == -1) {
			for (int i = 0; i < chargeTypeChecked.length; i++) {
				chargeTypeChecked[i] = false;
				tvChargeType[i].setTextColor(Color.rgb(92, 92, 92));
				tvChargeType[i].setCompoundDrawables(null, null, null, null);
			}
			chargeTypeChecked[0] = true;
			tvChargeType[0].setTextColor(Color.rgb(113, 67, 118));
			tvChargeType[0].setCompoundDrawables(draw_left, null, null, null);
			return;
		}
		switch (type) {
		case 1:
		case 2:
		case 3:
			for (int i = 0; i < chargeTypeChecked.length; i++) {
				chargeTypeChecked[i] = false;
				tvChargeType[i].setTextColor(Color.rgb(92, 92, 92));
				tvChargeType[i].setCompoundDrawables(null, null, null, null);
			}
			chargeTypeChecked[type] = true;
			tvChargeType[type].setTextColor(Color.rgb(113, 67, 118));
			tvChargeType[type].setCompoundDrawables(draw_left, null, null, null);
			break;
		}
	}

	/**
	 * On valid input, the list and refresh count are cleared and both pulls are disabled before
	 * the drawer closes and offset 0 is requested. On invalid input, the message that
	 * conditionVertify left in errTip is shown.
	 */
	private void filterRecord() {
		if (conditionVertify()) {
			fixedUserBillList.clear();
			fixedUserBillAdapter.notifyDataSetChanged();
			refreTimes = 0;
			xListView.setPullRefreshEnable(false);
			xListView.setPullLoadEnable(false);
			drawerlayout.closeDrawer(Gravity.RIGHT);
			pd.show();
			getFixedUserBillList(0, 0);
		} else {
			ToastUtil.showToast(this, errTip);
		}
	}

	/**
	 * The first two checks exclude each other: a start after the end of today is reported before
	 * comparing start with end. The custom-range blank check runs afterwards and, if it fails,
	 * overwrites errTip.
	 */
	private boolean conditionVertify() {
		boolean flag = true;
		// 大于当前时间
		if (!DateUtils.compare2Date(startTime,
				DateUtils.sdfEnd.format(DateUtils.getCurDate()))) {
			errTip = "开始时间大于当前时间";
			errColor(tvStartTime, tvEndTime);
			flag = false;
		} else
		// 开始时间大于结束时间
		if (!DateUtils.compare2Date(startTime, endTime)) {
			errTip = "开始时间大于结束时间";
			errColor(tvStartTime, tvEndTime);
			flag = false;
		}
		if (sortDateType == 5) {
			if (StringUtil.isNull(tvStartTime.getText().toString())
					|| StringUtil.isNull(tvEndTime.getText().toString())) {
				errTip = "请输入开始或结束时间";
				errColor(tvStartTime, tvEndTime);
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Needs at least two views: view[1] is read unconditionally. Only labels that contain text are
	 * coloured red.
	 */
	private void errColor(TextView... view) {
		if (!StringUtil.isNull(view[0].getText().toString())) {
			view[0].setTextColor(getResources().getColor(R.color.item_red));
		}
		if (!StringUtil.isNull(view[1].getText().toString())) {
			view[1].setTextColor(getResources().getColor(R.color.item_red));
		}

	}

	/**
	 * Order matters here. resetView can call getTime, which overwrites startTime and endTime.
	 * resetDate then runs and puts the original intent times back.
	 */
	private void clearFilterCondition() {
		resetView();
		resetDate();
	}

	/**
	 * Maps curDateType to a date option: 0 to custom (5), 1 to today (0), 2 to month (2), 3 to
	 * year (4). Other values leave the date selection as it is.
	 */
	private void resetView() {
		switch (curDateType) {
		case 0:
			changeView(5);
			break;
		case 1:
			changeView(0);
			getTime(0);
			break;
		case 2:
			changeView(2);
			getTime(2);
			break;
		case 3:
			changeView(4);
			getTime(4);
			break;
		}
		ViewUtils.setDateView(this, OriginalStartTime, curDateType);

		if (sortDateType == 5) {
			tvStartTime.setText(DateUtils.dateToFormatStr(
					DateUtils.strToDate(OriginalStartTime),
					Format.DATA_FORMAT_YMD_EN.toString()));
			tvEndTime.setText(DateUtils.dateToFormatStr(
					DateUtils.strToDate(OriginalEndTime),
					Format.DATA_FORMAT_YMD_EN.toString()));
		}
		changeChargeType(-1);
	}

	private void resetDateView() {
		tvStartTime.setText("");
		tvEndTime.setText("");

	}

	private void resetDate() {
		startTime = OriginalStartTime;
		endTime = OriginalEndTime;
	}

	/**
	 * Types 0 to 4 set both time strings for today, week, month, quarter or year. Any other type,
	 * including custom (5), leaves them unchanged.
	 */
	private void getTime(int type) {
		Date curDate = DateUtils.getCurDate();
		switch (type) {
		case 0:
			startTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayStartTime(curDate));
			endTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayEndTime(curDate));
			break;
		case 1:
			startTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentWeekDayStartTime());
			endTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentWeekDayEndTime());
			break;
		case 2:
			startTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthStartTime(curDate));
			endTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthEndTime(curDate));
			break;
		case 3:
			startTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentQuarterStartTime());
			endTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentQuarterEndTime());
			break;
		case 4:
			startTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentYearStartTime(curDate));
			endTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentYearEndTime(curDate));
			break;
		}
	}

	/**
	 * Returns early for the current type, so clicking the selected option again does not clear the
	 * custom labels. Every label is reset to grey before the chosen one is highlighted.
	 */
	private void changeView(int type) {
		if (sortDateType == type)
			return;
		for (int i = 0; i < dateTypeChecked.length; i++) {
			dateTypeChecked[i] = false;
			tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
			tvDateType[i].setCompoundDrawables(null, null, null, null);
		}
		sortDateType = type;
		if (sortDateType != -1) {
			dateTypeChecked[type] = false;
			tvDateType[type].setTextColor(Color.rgb(113, 67, 118));
			tvDateType[type].setCompoundDrawables(draw_left, null, null, null);
		}
		// Only the custom type shows the range labels and connects their pickers. Every other type
		// clears and hides the labels and removes their listeners, so hidden labels cannot open a
		// picker.
		if (type == 5) {
			llStartEndTime.setVisibility(View.VISIBLE);
			tvStartTime.setOnClickListener(this);
			tvEndTime.setOnClickListener(this);
		} else {
			resetDateView();
			llStartEndTime.setVisibility(View.GONE);
			tvStartTime.setOnClickListener(null);
			tvEndTime.setOnClickListener(null);
		}
	}


	/**
	 * A pull-to-refresh counts itself and reloads from offset 0. Load-more uses the list size as
	 * the offset; for example, 15 loaded bills request offset 15.
	 */
	private class FixedUserBillXlistViewListener implements
			XListView.IXListViewListener {
		@Override
		public void onRefresh() {
			refreTimes++;
			getFixedUserBillList(0, 0);
		}

		@Override
		public void onLoadMore() {
			getFixedUserBillList(fixedUserBillList.size(), 0);
		}
	}

	@Override
	public void changeDateTypeView(int type) {
		changeView(type);
	}

	@Override
	protected void onStop() {
		// Cancels this screen's tagged requests. pendingOffset is cleared only in the response and
		// error callbacks, so a request cancelled without a callback keeps its offset for
		// onRestart.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			getFixedUserBillList(pendingOffset, 0);
		}
	}

	/**
	 * 获取固定用户账目记录
	 * 
	 * @param offset 起始位置，为0时刷新，否则加载更多
	 * @param rows 条数，不大于0时取15
	 */
	private void getFixedUserBillList(int offset, int rows) {
		// Offset 0 means a reload; any other offset means load-more.
		int queryType = TYPE_MORE;
		if (offset == 0)
			queryType = TYPE_LOAD;
		// The offset is recorded before sending, so a request cancelled in flight can be reissued
		// from the same position.
		pendingOffset = offset;
		Map<String, String> urlParamMap = new HashMap<String, String>();
		urlParamMap.put("parkID", parkID + "");
		urlParamMap.put("beginTime", startTime);
		urlParamMap.put("endTime", endTime);
		// userName and chargeTargetName keep their initial empty values in this class, so these
		// two parameters are always sent empty from here.
		urlParamMap.put("userName", userName);
		urlParamMap.put("chargeTargetName", chargeTargetName);
		urlParamMap.put("chargeType", chargeType + "");
		urlParamMap.put("offset", offset + "");
		// A rows value of 0 or less becomes 15; for example, every call in this class passes 0 and
		// asks for 15 rows.
		urlParamMap.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
		urlParamMap.put("TAG", TAG);
		// queryType is reassigned above, so a final copy is needed to use it inside the anonymous
		// listeners.
		final int tmpQueryType = queryType;
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/parkfixedbilllist", urlParamMap, new NetUtil.NetListener() {

			@Override
			public void onResponse(String response) throws ParseException {
				// The pending marker is cleared first. The parsed result is then handed to
				// ViewUtils.getList together with the shared list, the adapter and the list's
				// state views.
				pendingOffset = -1;
				ResultInfo result = JsonParse.parseFixedUserBillList(response);
				ViewUtils.getList(ParkFixedUserActivity.this, fixedUserBillList, pd, "fixedUserBillList", tmpQueryType, xListView, llNoNetwork, llXlistNoData, refreTimes, fixedUserBillAdapter, result);
			}
		}, new NetUtil.NetListenerError() {

			@Override
			public void onErrorResponse(String error) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(ParkFixedUserActivity.this, pd, tmpQueryType, xListView, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before the activity is destroyed. Unbinding after super
		// nulls every bound view field.
		if (pd != null)
			pd.dismiss();
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(ParkFixedUserActivity.this);
	}

	@Override
	public void onParkMsg(View view) {
		Intent i = new Intent(ParkFixedUserActivity.this,
				ParkDynamicActivity.class);
		Bundle b = new Bundle();
		// Only parkID is passed to the message screen; the park name is not.
		b.putInt("parkID", parkID);
		i.putExtras(b);
		startActivity(i);
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The picked date goes into the shared calendar, and monthOfYear can be set directly
			// because it uses Calendar's zero-based months. The start value is formatted with
			// sdfStart and the end value with sdfEnd. The label shows the same date in
			// year-month-day form.
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			tmpDate = cal.getTime();
			if (type == 1) {
				startTime = DateUtils.sdfStart.format(tmpDate);
				tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate,
						Format.DATA_FORMAT_YMD_EN.toString()));
			} else if (type == 2) {
				endTime = DateUtils.sdfEnd.format(tmpDate);
				tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate,
						Format.DATA_FORMAT_YMD_EN.toString()));
			}
		}
	};
	/**
	 * This field is initialised when the activity is constructed, before onCreate runs, so
	 * initData and dateSetListener always find a calendar.
	 */
	private Calendar cal = Calendar.getInstance();
	private Date tmpDate;

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics page end and pause calls here pair with the page start and resume calls in
		// onResume, all under TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this);
	}
}
