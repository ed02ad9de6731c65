/*
 * Shows one parking operator's duty summary for a chosen day or month, with a paged list of that
 * operator's records filtered by one of three tabs. onCreate inflates and binds the views,
 * initView wires the listeners, and initData reads parkID, operatorID and the names from the
 * intent, builds the adapter and sends the first request. Every reload goes through
 * doInternetRequest: getParkPersonInfo fetches the summary, and only when it succeeds does
 * getDatas fetch a page of records, then getRecordPic fetches pictures for that page. curDateType,
 * curType, curDate, mStartTime and mEndTime are shared by all requests.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.annotation.TargetApi;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.NetUtil.NetListener;
import cn.com.pelrara.common.netutil.NetUtil.NetListenerError;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.common.view.XListView.IXListViewListener;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 人员明细界面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PersonDetailActivity extends BaseFragmentActivity implements
		OnClickListener {
	/**
	 * Query kinds handed to ViewUtils.getList: getDatas uses TYPE_LOAD for offset 0 and TYPE_MORE
	 * for any later page.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;

	@Bind(R.id.tv_date)TextView tvDate;
	@Bind(R.id.tv_by_day)TextView tvByDay;
	@Bind(R.id.tv_by_month)TextView tvByMonth;
	@Bind(R.id.fl_user_bg)FrameLayout flUserBg;
	@Bind(R.id.tv_operater_simple_name)TextView tvOperaterSimpleName;
	@Bind(R.id.tv_operater_name)TextView tvOperaterName;
	@Bind(R.id.tv_gate_name)TextView tvGateName;
	@Bind(R.id.tv_income_num)TextView tvIncomeNum;
	@Bind(R.id.view_pass)View viewPass;
	@Bind(R.id.ll_income_nums)LinearLayout llIncomeNums;

	@Bind(R.id.tv_manual_up_stick_num)TextView tvManualUpStickNum;
	@Bind(R.id.view_up_stick)View viewUpStick;
	@Bind(R.id.ll_manual_up_stick)LinearLayout llManualUpStick;
	@Bind(R.id.tv_remote_up_stick_num)TextView tvRemoteUpStickNum;
	@Bind(R.id.view_remote_up_stick)View viewRemoteUpStick;
	@Bind(R.id.ll_remote_up_stick)LinearLayout llRemoteUpStick;
	@Bind(R.id.xListView)XListView mXListView;
	@Bind(R.id.ll_no_network)LinearLayout mLlNoNetwork;
	@Bind(R.id.ll_xlist_no_data)LinearLayout mLlXlistNoData;

	@Bind(R.id.tv_income_num_unit)TextView mTvIncomeNumUnit;
	@Bind(R.id.tv_manual_up_stick_num_unit)TextView mTvManualUpStickNumUnit;
	@Bind(R.id.tv_remote_up_stick_num_unit)TextView mTvRemoteUpStickNumUnit;

	@Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_more)LinearLayout llImgMore;
	@Bind(R.id.ll_img_operate)LinearLayout llImgOperate;

	/**
	 * 1 means a single day and 2 a whole month; getParams, getTime, showCurDate and the date
	 * picker all branch on this value.
	 */
	private int curDateType = 1;
	private String mParkName;

	private String mStartTime;
	private String mEndTime;
	/**
	 * Selected tab: -1 for ll_income_nums, 1 for ll_manual_up_stick, 2 for ll_remote_up_stick. It
	 * is sent as the "type" query parameter and picks the matching refresh counter.
	 */
	private int curType = -1;
	private Typeface fontFace;
	private int mParkID;
	private int mOperatorID;
	private String clientName;
	private Map<String,Object> map;
	/**
	 * The day the current range is built from. It is set in initData and by the date picker, and
	 * kept when switching between day and month.
	 */
	private Date curDate;
	// Offset of the request awaiting a response, or -1 when none is pending.
	private int pendingOffset = -1;
	private ParkOperatorInfoDetailsAdapter mParkOperatorInfoDetailsAdapter;
	/**
	 * Six backgrounds chosen by operatorID % 6 whenever getIsOnline() is not -1.
	 */
	private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3,
			R.drawable.bg_user4, R.drawable.bg_user5};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.person_detail_activity);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initData() {
		// cal is a field initialised at construction, so it already exists here. It starts at
		// DateUtils.getCurDate() and later holds the last date picked in the dialog.
		cal.setTime(DateUtils.getCurDate());
		Bundle extras = getIntent().getExtras();
		// Without extras the method stops here: no adapter is attached and no request is sent.
		if (extras == null) {
			return;
		}
		// A missing id defaults to -1 and is still sent unchanged in the query parameters.
		mParkID = extras.getInt("parkID", -1);
		mOperatorID = extras.getInt("operatorID", -1);
		String operatorName = extras.getString("operatorName");
		clientName = extras.getString("clientName");
		mParkOperatorInfoDetailsAdapter = new ParkOperatorInfoDetailsAdapter(
				PersonDetailActivity.this, mParkOperatorInfoDetailsItems);
		// -1 matches the initial curType, so the adapter starts on the same tab as the requests.
		mParkOperatorInfoDetailsAdapter.setViewType(-1);
		mParkOperatorInfoDetailsAdapter.setParkID(mParkID);
		mXListView.setAdapter(mParkOperatorInfoDetailsAdapter);
		//获取业务类型值
		NetUtil.queryBusinessType(this);
		// The adapter receives the map returned here; setMap is not called again in this class.
		map = ViewUtils.getCarBusniessValue();
		mParkOperatorInfoDetailsAdapter.setMap(map);
		LogUtil.i(TAG, mParkID + "++++++++++++++++++,"+ mOperatorID);

		tvOperaterSimpleName.setText(StringUtil.getSimpleName(operatorName));
		tvOperaterName.setText(operatorName);
		initPopMenu();
		// curDate must be set before showCurDate reads it, and getParams must fill the range
		// before the request below is built.
		curDate = cal.getTime();
		getParams(curDate);
		showCurDate();
		pd.show();
		doInternetRequest(0, 0);
	}

	private void initPopMenu() {
		// popuWindowType and menuOperate belong to the base activity. Each call appends three more
		// entries, so this runs only once, from initData.
		popuWindowType = 1;
		OperateItem operateItem = new OperateItem();
		operateItem.setName("分享");
		operateItem.setPic(R.drawable.black_share_icon);
		operateItem.setTag("SHARE");
		menuOperate.add(operateItem);

		operateItem = new OperateItem();
		operateItem.setName("消息动态");
		operateItem.setPic(R.drawable.black_msg_icon);
		operateItem.setTag("MSG");
		menuOperate.add(operateItem);

		operateItem = new OperateItem();
		operateItem.setName("返回首页");
		operateItem.setPic(R.drawable.black_go_home_icon);
		operateItem.setTag("GO_HOME");
		menuOperate.add(operateItem);
	}

	/** 
	 * 设置当前类型日期
	 */
	private void setDate() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateUtils.getCurDate());
		// Uses today rather than curDate. Calendar.MONTH is zero-based, so a MONTH value of 2 with
		// day 5 shows 3月5日.
		switch (curDateType) {
		case 1:
			tvDate.setText(cal.get(Calendar.MONTH) + 1 + "月"
					+ cal.get(Calendar.DAY_OF_MONTH) + "日");
			break;
		case 2:
			tvDate.setText(cal.get(Calendar.MONTH) + 1 + "月");
			break;
		}
	}

	/** 
	 * 显示当前类型日期
	 */
	private void showCurDate() {
		long curTimeMillis = curDate.getTime();
		Calendar cal = Calendar.getInstance();
		cal.setTime(DateUtils.getCurDate());
		// Compares today's year with curDate's year. In day mode the year is shown only when they
		// differ, so a day in an earlier year shows yyyy年MM月dd日 and one in the current year shows
		// MM月dd日. Month mode always includes the year.
		int calYear = cal.get(Calendar.YEAR);
		cal.setTimeInMillis(curTimeMillis);
		int curYear = cal.get(Calendar.YEAR);
		LogUtil.i(TAG, "calYear:" + calYear + ",curYear:" + curYear);
		switch (curDateType) {

		case 1:
			if (calYear != curYear) {
				tvDate.setText(DateUtils.dateToFormatStr(curDate,
						"yyyy年MM月dd日"));
			} else {
				tvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
			}
			break;
		case 2:
			tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
			break;
		}
	}

	/** 
	 * 请求网络
	 *
	 * @param offset
	 * @param rows
	 */
	private void doInternetRequest(int offset, int rows) {
		// Cancels outstanding requests under TAG before starting the new summary request; the
		// summary request carries TAG in its parameters. rows is only passed on, and getDatas
		// turns 0 into 15.
		NetUtil.cancel(TAG);
		getParkPersonInfo(offset, rows);
	}

	private void getParams(Date date) {
		// Day mode gives that day's start and end times, and month mode the month's first and last
		// times. Any other curDateType leaves the previous range in place.
		switch (curDateType) {
		case 1:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayStartTime(date));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayEndTime(date));
			break;
		case 2:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthStartTime(date));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthEndTime(date));
			break;
		}
	}

	/** 
	 * 获取停车场值班信息
	 */
	private void getParkPersonInfo(final int offset, final int rows) {
		// Recorded before sending; both callbacks reset it to -1, so it stays set only while this
		// request is unanswered.
		pendingOffset = offset;
		Map<String, String> map = new HashMap<String, String>();

		map.put("parkID", mParkID + "");
		map.put("operatorID", mOperatorID + "");
		map.put("startTime", mStartTime);
		map.put("endTime", mEndTime);
		map.put("TAG", TAG);
		NetUtil.requestGet(SysConfig.getServerURL()+ NetURL.URL_PARK_PERSON_INFO,
						map, new NetListener() {
							@Override
							public void onResponse(String response) {
								pendingOffset = -1;
								ResultInfo info = JsonParse
										.parseParkPersonInfo(response);
								// Success with a non-null parkOperatorInfo fills the header and
								// chains into getDatas. A null value, a missing key and a failed
								// result each call showDifferentViewBoth with their own code (1,
								// 2, 3); code 3 is also used for a network error.
								if (info.isSuccess()) {
									if (info.getData().containsKey(
											"parkOperatorInfo")) {
										ParkOperatorInfo parkOperatorInfo = (ParkOperatorInfo) info
												.getData().get(
														"parkOperatorInfo");
										if (parkOperatorInfo != null) {
											initParkoperatorInfo(parkOperatorInfo);
											if (parkOperatorInfo.getIsOnline() == -1) {
												flUserBg.setBackgroundResource(R.drawable.bg_user);
											} else {
												// For example, operatorID 14 gives 14 % 6 = 2, which
												// selects bg_user2.
												flUserBg
														.setBackgroundResource(userbg[(parkOperatorInfo
																.getOperatorID()) % 6]);
											}
											// Picks the pull-to-refresh counter of the current
											// tab; onRefresh raises the counters, and the value is
											// passed unchanged to ViewUtils.getList.
											int refreshTimes = 0;
											switch (curType) {
											case -1:
												refreshTimes = refreTimesViewPass;
												break;
											case 1:
												refreshTimes = refreTimesViewUpStick;
												break;
											case 2:
												refreshTimes = refreTimesViewRemoteUpStick;
												break;
											}
											// The list request is sent only after the summary
											// succeeds, and it reuses the offset and rows of the
											// original call.
											getDatas(offset, rows,
													parkOperatorInfo,
													refreshTimes);
										} else {
											ViewUtils.showDifferentViewBoth(
													PersonDetailActivity.this,
													1,
													mXListView, mLlNoNetwork,
													mLlXlistNoData, pd);
										}
									} else {
										ViewUtils.showDifferentViewBoth(
												PersonDetailActivity.this,
												2,
												mXListView, mLlNoNetwork,
												mLlXlistNoData, pd);
									}
								} else {
									ViewUtils.showDifferentViewBoth(
											PersonDetailActivity.this,
											3, mXListView,
											mLlNoNetwork, mLlXlistNoData, pd);
								}
							}
						}, new NetListenerError() {
							@Override
							public void onErrorResponse(String tag) {
								pendingOffset = -1;
								ViewUtils.showDifferentViewBoth(
										PersonDetailActivity.this,
										3, mXListView,
										mLlNoNetwork, mLlXlistNoData, pd);
							}

							@Override
							public void onReLogin() {

							}
						});
	}

	/** 
	 * 初始化值班人员信息
	 *
	 * @param parkOperatorInfo
	 */
	private void initParkoperatorInfo(ParkOperatorInfo parkOperatorInfo) {
		tvGateName.setText(parkOperatorInfo.getEntranceName());
		// Units are set before the numbers; both are derived from the same three values.
		changeUnit(parkOperatorInfo);
		changeNum(parkOperatorInfo);
	}

	private void changeNum(ParkOperatorInfo parkOperatorInfo) {
		// Exception money goes to tvManualUpStickNum and the exception count to
		// tvRemoteUpStickNum. The two money values use formatNum with 1, the count with 0.
		tvIncomeNum.setText(StringUtil.formatNum(
				parkOperatorInfo.getIncome(), 1));
		tvManualUpStickNum.setText(StringUtil.formatNum(
				parkOperatorInfo.getExceptionMoney(), 1));
		tvRemoteUpStickNum.setText(StringUtil.formatNum(
				parkOperatorInfo.getExceptionNum(), 0));
	}

	private void changeUnit(ParkOperatorInfo parkOperatorInfo) {
		StringUtil.changeUnit(parkOperatorInfo.getIncome(),
				mTvIncomeNumUnit);
		StringUtil.changeUnit(parkOperatorInfo.getExceptionMoney(),
				mTvManualUpStickNumUnit);
		StringUtil.changeUnit(parkOperatorInfo.getExceptionNum(),
				mTvRemoteUpStickNumUnit);
	}

	/** 
	 * 获取列表信息
	 *
	 * @param offset
	 * @param rows
	 * @param parkOperatorInfo
	 * @param refreshTimes
	 */
	private void getDatas(final int offset, int rows,
						  final ParkOperatorInfo parkOperatorInfo, final int refreshTimes) {
		final int queryType;
		// Offset 0 counts as a first load and any other offset as loading more. For example,
		// onLoadMore with 15 items shown sends offset 15 with TYPE_MORE.
		if (offset == 0) {
			queryType = TYPE_LOAD;
		} else {
			queryType = TYPE_MORE;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("parkID", mParkID + "");
		map.put("operatorID", mOperatorID + "");
		map.put("startTime", mStartTime);
		map.put("endTime", mEndTime);
		map.put("type", curType + "");
		map.put("offset", offset + "");
		// Every caller in this class passes 0, so each page asks for 15 rows.
		map.put("rows",
				(rows <= 0) ? Integer.toString(rows = 15) : rows + "");
		NetUtil.requestGet(SysConfig.getServerURL()
						+ NetURL.URL_PARK_PERSON_INFO_DETAILS, map,
				new NetListener() {
					@Override
					public void onResponse(String response) {
						ResultInfo info = JsonParse
								.parseParkPersonInfoDetailsList(response);
						// Called before the null and success check below, with the shared item
						// list, the adapter, the refresh counter and the empty-state views.
						ViewUtils
								.getList(
										PersonDetailActivity.this,
										mParkOperatorInfoDetailsItems,
										pd,
										"parkPersonInfoDetailsList",
										queryType, mXListView, mLlNoNetwork,
										mLlXlistNoData, refreshTimes,
										mParkOperatorInfoDetailsAdapter, info);
						// Pictures are fetched only for the items of this response, not for the
						// whole list.
						if(info!=null&&info.isSuccess()){
							List<ParkOperatorInfoDetailsItem> parkOperatorInfoDetailsItems = (List<ParkOperatorInfoDetailsItem>) info
									.getData().get("parkPersonInfoDetailsList");
							if(parkOperatorInfoDetailsItems!=null&&parkOperatorInfoDetailsItems.size()>0){
								getRecordPic(parkOperatorInfoDetailsItems);
							}
						}

					}
				}, new NetListenerError() {
					@Override
					public void onErrorResponse(String tag) {
						ViewUtils.onErrorResponse(PersonDetailActivity.this, pd, queryType,
								mXListView, mLlNoNetwork, mLlXlistNoData);
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/** 
	 * 初始化
	 */
	private void initView() {
		tvTitleName.setText("人员详情");
		fontFace = PelraraApplication.getCustomFont(this);
		tvIncomeNum.setTypeface(fontFace);
		tvManualUpStickNum.setTypeface(fontFace);
		tvRemoteUpStickNum.setTypeface(fontFace);
		// Only the operate icon is hidden; ll_img_more stays visible and opens showOperateWindow.
		llImgOperate.setVisibility(View.GONE);
		setClickListener();
		mXListView.setXListViewListener(new ParkPersonDetailsXlistViewListener());
		mXListView.setRefreshTime("从未");
		// Pull-to-load starts disabled here, and changeDateView and changeView disable it again
		// when they clear the list.
		mXListView.setPullLoadEnable(false);
	}

	class ParkPersonDetailsXlistViewListener implements IXListViewListener {

		@Override
		public void onRefresh() {
			// Counts refreshes per tab before reloading from the first page; getParkPersonInfo
			// reads the matching counter back.
			switch (curType) {
			case 1:
				refreTimesViewUpStick++;
				break;
			case 2:
				refreTimesViewRemoteUpStick++;
				break;
			case -1:
				refreTimesViewPass++;
				break;
			}
			doInternetRequest(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The number of items already loaded becomes the next offset, so with 30 items loaded
			// the request starts at row 30.
			doInternetRequest(mParkOperatorInfoDetailsItems.size(), 0);
		}

	}

	/** 
	 * 设置点击事件
	 */
	private void setClickListener() {
		setOnClickListener();
		setOnItemClickListener();
	}

	/** 
	 * 设置item点击事件
	 */
	private void setOnItemClickListener() {
		mXListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The row's item is read from the view tag stored under the R.string.secondparm
				// key; a row without that tag does nothing.
				ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem = (ParkOperatorInfoDetailsItem) view
						.getTag(R.string.secondparm);
				if (parkOperatorInfoDetailsItem != null) {
					// A bill id above 0 opens the bill detail screen. Otherwise a record id above
					// 0 opens the car view, and if neither holds, a toast is shown.
					if (parkOperatorInfoDetailsItem.getBillID() > 0) {
						LogUtil.i(TAG, "parkOperatorInfoDetailsItem");
						Intent intent = new Intent(PersonDetailActivity.this,
								CarOutDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("parkID", mParkID);
						bundle.putInt("billID",
								parkOperatorInfoDetailsItem.getBillID());
						bundle.putString("parkName", mParkName);
						bundle.putString("carBusinessType",parkOperatorInfoDetailsItem.getCarBusinessType());
						LogUtil.i(TAG, "parkOperatorInfoDetailsItem.getParkID():"+mParkID+",parkOperatorInfoDetailsItem.getBillID():"+parkOperatorInfoDetailsItem.getBillID());
						intent.putExtras(bundle);
						startActivity(intent);
					} else if (parkOperatorInfoDetailsItem.getRecordID() >0){
						gotoCarViewActivity(parkOperatorInfoDetailsItem,1);
					} else {
						ToastUtil.showToast(PersonDetailActivity.this, "没有账单详情信息!");
					}
				}
			}
		});
	}

	private void gotoCarViewActivity(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, int inout) {
		// getRecordPic overwrites this field with the first picture's special image once its
		// response arrives.
		String url = parkOperatorInfoDetailsItem.getSpecialImage();
		Intent intent = new Intent(PersonDetailActivity.this,
				CarViewActivity.class);
		intent.putExtra("searchType", 1);
		intent.putExtra("imageUrl1", url);
		intent.putExtra("INOUT", inout);
		startActivity(intent);
	}

	/** 
	 * 设置点击事件
	 */
	private void setOnClickListener() {
		llImgMore.setOnClickListener(PersonDetailActivity.this);
		tvByDay.setOnClickListener(PersonDetailActivity.this);
		tvByMonth.setOnClickListener(PersonDetailActivity.this);
		llIncomeNums.setOnClickListener(PersonDetailActivity.this);
		llManualUpStick.setOnClickListener(PersonDetailActivity.this);
		llRemoteUpStick.setOnClickListener(PersonDetailActivity.this);
		mLlNoNetwork.setOnClickListener(PersonDetailActivity.this);
		mLlXlistNoData.setOnClickListener(PersonDetailActivity.this);
		tvDate.setOnClickListener(PersonDetailActivity.this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		if (pd != null) {
			pd.dismiss();
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		case R.id.tv_by_day:
			changeDateView(1);
			// The chosen period label is enlarged to 18 and the other set to 14. changeDateView
			// reloads only if the mode actually changed.
			tvByDay.setTextSize(18f);
			tvByMonth.setTextSize(14f);
			break;
		case R.id.tv_by_month:
			changeDateView(2);
			tvByDay.setTextSize(14f);
			tvByMonth.setTextSize(18f);
			break;
		case R.id.tv_date:
			// Show type 3 picks a full date and 2 picks year and month; getDataPickerDialog hides
			// the day column for 2.
			switch (curDateType) {
			case 1:
				getDataPickerDialog(3);
				break;
			case 2:
				getDataPickerDialog(2);
				break;
			}
			break;
		case R.id.ll_income_nums:
			// changeView reloads from offset 0, and the adapter is given the same type so its rows
			// match the query.
			changeView(-1);
			mParkOperatorInfoDetailsAdapter.setViewType(-1);
			break;
		case R.id.ll_manual_up_stick:
			changeView(1);
			mParkOperatorInfoDetailsAdapter.setViewType(1);
			break;
		case R.id.ll_remote_up_stick:
			changeView(2);
			mParkOperatorInfoDetailsAdapter.setViewType(2);
			break;
		case R.id.ll_no_network:
		// Tapping the no-network view or the no-data view retries from the first page.
		case R.id.ll_xlist_no_data:
			pd.show();
			doInternetRequest(0, 0);
			break;
		}

	}

	private CustomerDatePickerDialog mDialog;
	private List<ParkOperatorInfoDetailsItem> mParkOperatorInfoDetailsItems = Collections
			.synchronizedList(new ArrayList<ParkOperatorInfoDetailsItem>());
    private int refreTimesViewPass = 0;
    private int refreTimesViewUpStick = 0;
    private int refreTimesViewRemoteUpStick = 0;
    private Calendar cal = Calendar.getInstance();
	private DateSetListener dateSetListener = new DateSetListener();

	/** 
	 * 获取dateTimePicker
	 *
	 * @param showType
	 */
	private void getDataPickerDialog(int showType) {
		// The dialog opens on cal, which holds today or the last date picked.
		mDialog = new CustomerDatePickerDialog(PersonDetailActivity.this,
				dateSetListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请设置时间:");
		mDialog.show();
		// The dialog is shown before its decor view is searched. The DatePicker found there is
		// limited to today at the latest.
		mDialog.setShowType(showType);
		DatePicker findDatePicker = findDatePicker((ViewGroup) mDialog
				.getWindow().getDecorView());
		findDatePicker.setMaxDate(DateUtils.getCurDate().getTime());
		if (findDatePicker != null) {
			// Hiding the third child of the picker's inner layout depends on the platform
			// DatePicker's internal child structure.
			if (showType == 2) {
				// 按月选择时隐藏日期列
				((ViewGroup) ((ViewGroup) findDatePicker.getChildAt(0))
						.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
			}
		}
	}

	/** 
	 * 获取DatePicker
	 *
	 * @param group
	 * @return
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			// Depth-first search that returns the first DatePicker found, or null when group is
			// null or contains none.
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	private class DateSetListener implements OnDateSetListener {
		@Override
		public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
			// cal keeps the picked date so the next dialog opens on it.
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, month);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			curDate = cal.getTime();
			// The range comes from DateUtils.getStartAndEndTime, where isStartTime asks for the
			// start and its negation for the end.
			getTime(curDate);
			showCurDate();
			pd.show();
			doInternetRequest(0, 0);
		}
	}

	/**
	 * Never reassigned in this class, so getTime always fills the start time first and the end
	 * time second.
	 */
	private boolean isStartTime = true;

	private void getTime(Date date) {
		mStartTime = DateUtils.getStartAndEndTime(curDateType, date,
				isStartTime);
		mEndTime = DateUtils
				.getStartAndEndTime(curDateType, date, !(isStartTime));
	}

	/** 
	 * 改变时间显示
	 *
	 * @param dateType
	 */
	private void changeDateView(int dateType) {
		// Choosing the mode already shown does nothing, so repeated taps don't reload.
		if (curDateType == dateType) {
			return;
		}
		curDateType = dateType;
		showCurDate();
		mParkOperatorInfoDetailsItems.clear();
		mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
		mXListView.setPullLoadEnable(false);
		// curDate is kept, so going from day to month gives the month that contains the shown day.
		getParams(curDate);
		pd.show();
		doInternetRequest(0, 0);
	}

	/** 
	 * 改变页面显示
	 *
	 * @param type
	 */
	private void changeView(int type) {
		// Tapping the tab already selected does nothing.
		if (this.curType == type) {
			return;
		}
		this.curType = type;
		// All three indicators are hidden first; only the one for the new tab is shown again.
		viewPass.setVisibility(View.INVISIBLE);
		viewUpStick.setVisibility(View.INVISIBLE);
		viewRemoteUpStick.setVisibility(View.INVISIBLE);
		mXListView.setPullLoadEnable(false);
		mParkOperatorInfoDetailsItems.clear();
		switch (curType) {
		case -1:
			viewPass.setVisibility(View.VISIBLE);
			break;
		case 1:
			viewUpStick.setVisibility(View.VISIBLE);
			break;
		case 2:
			viewRemoteUpStick.setVisibility(View.VISIBLE);
			break;
		}
		pd.show();
		doInternetRequest(0, 0);
	}

	/** 
	 * 停车场动态
	 *
	 * @param view
	 */
	@Override
	public void onParkMsg(View view) {
		// Opens the park dynamic screen for this park, passing only parkID.
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", mParkID);
		intent.putExtras(bundle);

		startActivity(intent);

	}

	@Override
	protected void onStop() {
		// Cancels requests under TAG once the screen is hidden. pendingOffset is kept, so
		// onRestart can resend.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			// Both callbacks of the summary request reset pendingOffset to -1, so this resends
			// only when that request had not answered before onStop. Passing rows 0 means 15
			// again.
			doInternetRequest(pendingOffset, 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page and session tracking; onPageEnd and onPause here pair with onPageStart and
		// onResume in onResume.
		MobclickAgent.onPageEnd(TAG); // 统计页面
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	
	public void getRecordPic(List<ParkOperatorInfoDetailsItem> list){
		// Sends one picture request per item, using the park and the item's record id. Each
		// callback captures its own final item, so every answer updates the right item whatever
		// order the answers arrive in.
		for (int i = 0; i < list.size(); i++) {
			final ParkOperatorInfoDetailsItem item = list.get(i);
			NetUtil.requestGetPics(mParkID, list.get(i).getRecordID(),
					new NetListener() {
						@Override
						public void onResponse(String response)
								throws ParseException {
							ResultInfo info = JsonParse.parseRecordPicList(response);
							if(info!=null&&info.isSuccess()){
								List<RecordPic> pics = (List<RecordPic>) info.getData().get("recordPics");
								// Only the first RecordPic is used: getFirstImage is applied to
								// each of its three image fields, then the adapter redraws the
								// list. On error the item keeps its current images.
								if(pics!=null&&pics.size()>0){
									item.setFullImage(StringUtil.getFirstImage(pics.get(0).getFullImage()));
									item.setSpecialImage(StringUtil.getFirstImage(pics.get(0).getSpecialImage()));
									item.setPlateImage(StringUtil.getFirstImage(pics.get(0).getPlateImage()));
									mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
								}
							}
						}
					}, new NetListenerError() {

						@Override
						public void onErrorResponse(String tag) {
						}

						@Override
						public void onReLogin() {

						}
					});
		}
	}
}
