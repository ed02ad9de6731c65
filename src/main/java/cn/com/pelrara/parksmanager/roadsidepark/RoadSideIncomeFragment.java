/*
 * Shows road-side parking income for one park as swipeable ViewFlow pages, one per day or per
 * month, backed by parkIncomeList. The first load takes curDate's period from ACache or the
 * server. requestPreData then puts the previous period at index 0 and chains requestNextData,
 * which inserts the next period at index 2, so curDate's page sits at index 1. Swiping onto the
 * first or last page calls requestPreData2 or requestNextData2 to grow the list by one period.
 * Each fetch first calls getPreOrNextDate, which sets tempDate, startTime and endTime; getCacheKey
 * and the request parameters read those fields, so that call must come first.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FinancialHistory;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetURL;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.util.ACache;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.VerticalSwipeRefreshLayout;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.ViewFlow;

/**
 * onAttach casts the host to RoadSideParkManagerActivity, so a host of any other type throws
 * there. Clicks arrive both from views in the layout through onClick and from adapter pages
 * through onUserClick.
 */
public class RoadSideIncomeFragment extends BaseFragment implements
        View.OnClickListener, OnUserClickListener {
	/**
	 * Used as the analytics page name and as the tag that requests carry and that NetUtil.cancel
	 * receives.
	 */
	private static String TAG = RoadSideIncomeFragment.class.getSimpleName();
	private View view;
	/**
	 * The date helpers also branch on 3, which steps and formats whole years, but changeViewType
	 * is only called here with 1 or 2.
	 */
	private int curViewType = 1;// 1天 2月
	/**
	 * Stays -1 unless the arguments hold "parkID"; it is sent with every request and forms part of
	 * the cache key.
	 */
	private int parkID = -1;

	private RoadSideParkManagerActivity activity;
	@Bind(R.id.tv_selected_date)
	TextView tvSelectedDate;
	@Bind(R.id.tv_cur_day)
	TextView tvCurDay;
	@Bind(R.id.tv_cur_month)
	TextView tvCurMonth;
	@Bind(R.id.roadside_view_flow)
	ViewFlow flowIncome;
	@Bind(R.id.img_toleft)
	ImageView imgToleft;
	@Bind(R.id.img_toRight)
	ImageView imgToRight;
	@Bind(R.id.ll_home_page_refresh)
	LinearLayout mLlHomePageRefresh;// 失败基础布局
	@Bind(R.id.park_swipe_refresh)
	VerticalSwipeRefreshLayout parkSwipeRefresh;// 下拉刷新
	private RoadSideParkIncomeAdapter incomeAdapter;
	/**
	 * sdf labels a day in the current year and dayFormat a day from an earlier year; smf labels
	 * months. dayFormat, monthFormat and yearFormat also build the period part of the cache key.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
	private SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM");
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
	private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	/**
	 * curDate is the date of the page in focus and the anchor getPreOrNextDate steps from;
	 * tempDate holds the period last derived from it, and startTime and endTime hold that period's
	 * bounds.
	 */
	private Date curDate = null;
	private Date tempDate;
	private String startTime = "";
	private String endTime = "";
	/**
	 * Never reassigned here, so getStartAndEndTime always receives it for the start bound and its
	 * negation for the end bound.
	 */
	private boolean isStartTime = true;
	private ProgressDialog dlg;
	/**
	 * cal is written by showCurDate, initData, refreshViews and onDateSet, and the date picker
	 * opens at its fields. tempCal is kept separate so that stepping to neighbouring periods
	 * leaves cal untouched.
	 */
	private Calendar cal = Calendar.getInstance();
	private Calendar tempCal = Calendar.getInstance();
	private CustomerDatePickerDialog mDialog;
	/**
	 * The adapter is handed this same list object, so adding, replacing or clearing entries
	 * changes the pages. Entries run from the oldest period to the newest.
	 */
	private List<RoadSideParkIncomeStat> parkIncomeList = new ArrayList<RoadSideParkIncomeStat>();
	private ACache aCache;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (RoadSideParkManagerActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.roadside_park_income_fragment,
				container, false);
		ButterKnife.bind(this, view);
		initView();
		initData();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onStop() {
		// Hands TAG to NetUtil.cancel before stopping. Each response handler also returns early
		// once the activity is finishing or no longer running.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// The progress dialog is dismissed here so it does not outlive the view it was shown over.
		ButterKnife.unbind(this);
		if (dlg != null)
			dlg.dismiss();
		super.onDestroyView();
	}

	@Override
	public void handleFragment(Intent intent) {

	}

	private void initView() {
		aCache = ACache.get(activity);
		tvCurDay.setOnClickListener(this);
		tvCurMonth.setOnClickListener(this);
		tvSelectedDate.setOnClickListener(this);
		mLlHomePageRefresh.setOnClickListener(this);
		parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color,
				R.color.refresh_color, R.color.refresh_color,
				R.color.refresh_color);
		parkSwipeRefresh.setOnRefreshListener(onRefreshListener);
		incomeAdapter = new RoadSideParkIncomeAdapter(activity, parkIncomeList);
		incomeAdapter.setOnUserClickListener(this);
		flowIncome.setAdapter(incomeAdapter);
		flowIncome.setmSideBuffer(3);
		flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

			@Override
			public void onSwitched(View view, int position) {
				// The page's stat is read from the view tag stored under R.string.secondparm.
				// curDate becomes the day parsed from its start time, or now if that string is
				// empty or cannot be parsed.
				RoadSideParkIncomeStat curIncome = (RoadSideParkIncomeStat) view.getTag(R.string.secondparm);
				curDate = getCurDate(curIncome.getStartTime());
				cal.setTime(curDate);
				showCurDate();
				// Reaching index 0 loads one period before the oldest page. Reaching the last
				// index loads one after the newest, but only when more than two pages exist: with
				// three pages, position 2 triggers it, while with two pages position 1 does not.
				if (position == 0)
					requestPreData2();
				else if (parkIncomeList.size() > 2
						&& position == (parkIncomeList.size() - 1))
					requestNextData2();
			}
		});
		dlg = new ProgressDialog(activity);
		dlg.setMessage("数据加载中...");
	}

	/**
	 * Replaces in place the entry whose start and end strings both equal incomeData's. The scan
	 * runs from the newest end and stops at the first match; if nothing matches, the list is left
	 * unchanged.
	 */
	private void changeCurIncomeDate(RoadSideParkIncomeStat incomeData) {
		for (int i = parkIncomeList.size() - 1; i >= 0; i--) {
			if (incomeData.getStartTime().equals(
					parkIncomeList.get(i).getStartTime())
					&& incomeData.getEndTime().equals(
							parkIncomeList.get(i).getEndTime())) {
				parkIncomeList.set(i, incomeData);
				break;
			}
		}
	}

	SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			refreshCurIncome();
		}
	};

	/**
	 * Pull-to-refresh reloads the period that contains now, not the period of the page in focus,
	 * using bounds from DateUtils.getStartAndEndTime. A good answer replaces the matching page
	 * through changeCurIncomeDate, so nothing changes if that period is not loaded. The local
	 * curDate hides the field.
	 */
	private void refreshCurIncome() {
		Date curDate = new Date();
		String tmpStartTime = DateUtils.getStartAndEndTime(curViewType,
				curDate, isStartTime);
		String tmpEndTime = DateUtils.getStartAndEndTime(curViewType, curDate,
				!isStartTime);
		Map<String, String> params = new HashMap<>();
		params.put("parkID", "" + parkID);
		params.put("startTime", tmpStartTime);
		params.put("endTime", tmpEndTime);
		final String randomID = NetUtil.getRandomID();
		params.put("randomID", randomID);
		NetUtil.requestGet(activity, SysConfig.getServerURL()
				+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
				new NetUtil.NetListener() {

					@Override
					public void onResponse(String s) {
						if (activity == null
								|| !PelraraApplication.isRunning(activity)
								|| activity.isFinishing()) {
							return;
						}
						// The spinner stops before the answer is checked, so it also stops on
						// failed or mismatched answers; a network error likewise only stops it.
						parkSwipeRefresh.setRefreshing(false);
						ResultInfo resultInfo = JsonParse
								.parseRoadSideParkIncomeStat(s);
						if (StringUtil.isNull(resultInfo.getRandomID())
								|| resultInfo.getRandomID().equals(randomID)) {
							if (resultInfo.isSuccess()) {
								if (resultInfo.getData().containsKey(
										"parkIncomeStat")) {
									RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo
											.getData().get("parkIncomeStat");
									if (data != null) {
										changeCurIncomeDate(data);
										incomeAdapter.notifyDataSetChanged();
									}
								}
							}
						}
					}
				}, new NetUtil.NetListenerError() {

					@Override
					public void onErrorResponse(String s) {
						parkSwipeRefresh.setRefreshing(false);

					}
				});
	}

	/**
	 * Falls back to the current time when time is empty or DateUtils.dayFormat cannot parse it, so
	 * a bad start string shows today instead of throwing.
	 */
	private Date getCurDate(String time) {
		Date tmpDate;
		try {
			if (!StringUtil.isNull(time)) {
				tmpDate = DateUtils.dayFormat.parse(time);
			} else {
				tmpDate = new Date();
			}
		} catch (ParseException e) {
			e.printStackTrace();
			tmpDate = new Date();
		}
		return tmpDate;
	}

	private void showCurDate() {
		if (curViewType == 1) {
			if(curDate.getYear()<new Date().getYear()){
				tvSelectedDate.setText(dayFormat.format(curDate));
			}else{
				tvSelectedDate.setText(sdf.format(curDate));
			}
			
		} else if (curViewType == 2) {
			tvSelectedDate.setText(smf.format(curDate));
		}
		// Sets the newest date the right arrow may reach: now in day mode, midnight on the first
		// of the current month in month mode, and the first of the current year in mode 3.
		Date upLimitDate = new Date();
		if (curViewType == 2) {
			// This reuses cal, so after a month-mode call cal holds the first of the current month
			// rather than curDate, and the date picker opens there.
			cal.setTime(upLimitDate);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			upLimitDate = cal.getTime();
		} else if (curViewType == 3) {
			cal.setTime(upLimitDate);
			cal.set(Calendar.MONTH, Calendar.JANUARY);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			upLimitDate = cal.getTime();
		}
		// The right arrow shows only while daysOfTwoDate(curDate, upLimitDate) is positive; at
		// zero or below it is hidden.
		if (DateUtils.daysOfTwoDate(curDate, upLimitDate) <= 0) {
			imgToRight.setVisibility(View.INVISIBLE);
		} else {
			imgToRight.setVisibility(View.VISIBLE);
		}
	}

	private void initData() {

		if (getArguments().containsKey("parkID")) {
			parkID = getArguments().getInt("parkID");
		}
		// 如果没有设置过日期则默认取当前日期
		if (curDate == null) {
			// curDate is null only on the first view creation, so a recreated view keeps the date
			// already chosen. Hour, minute and second are then zeroed to give today at midnight.
			curDate = new Date();
			cal.setTime(curDate);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			curDate = cal.getTime();
		}
		showCurDate();
		changeViewType(1);
		requestIncomeStat();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_selected_date:
			getDataPickerDialog(curViewType);
			break;
		// The retry layout reloads curDate's period without clearing the list first.
		case R.id.ll_home_page_refresh:
			requestIncomeStat();
			break;
		case R.id.tv_cur_day:
			// The tab buttons jump back to the current moment; unlike initData, this curDate keeps
			// its time of day.
			changeViewType(1);
			curDate = new Date();
			requestRoadSideParkIncomeStat();
			break;
		case R.id.tv_cur_month:
			changeViewType(2);
			curDate = new Date();
			requestRoadSideParkIncomeStat();
			break;
		default:
			break;
		}
	}

	public void refreshViews(FinancialHistory data) {
		// Null data is ignored. Otherwise focus jumps to the financial date, snapped to the first
		// of its month in month mode, and the pages are emptied before reloading.
		if (data != null) {
			curDate = data.getFinancialDate();
			if (curViewType == 2) {
				cal.setTime(curDate);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				curDate = cal.getTime();
			}
			parkIncomeList.clear();
			incomeAdapter.notifyDataSetChanged();
			requestRoadSideParkIncomeStat();
		}

	}

	/**
	 * 重新请求收入统计数据
	 */
	@Override
	public void handleRereshView() {
		if (activity != null) {
			requestRoadSideParkIncomeStat();

		}
	}

	private void requestRoadSideParkIncomeStat() {
		NetUtil.cancel(TAG);
		// 如果不晚于当前时间
		if (DateUtils.daysOfTwoDate(curDate, new Date()) >= 0) {
			// Only when curDate passes this check are the pages emptied and rebuilt around it;
			// otherwise the current pages stay and nothing is requested.
			parkIncomeList.clear();
			incomeAdapter.notifyDataSetChanged();
			requestIncomeStat();
		}
	}

	private void requestIncomeStat() {
		// getPreOrNextDate(0) sets tempDate to curDate and startTime and endTime to its period,
		// which the key and the parameters below read.
		getPreOrNextDate(0);
		final String key = getCacheKey();
		// True when the requested period is the one containing now, such as today's page in day
		// mode; that page is never written to the cache.
		final boolean isCurPeriod = startTime.equals(getStartAndEndTime(
				new Date(), isStartTime));
		RoadSideParkIncomeStat curIncome = (RoadSideParkIncomeStat) aCache
				.getAsObject(key);
		// A cache hit adds the page without showing the dialog or sending a request, then moves
		// straight on to the previous period.
		if (curIncome != null) {
			parkIncomeList.add(curIncome);
			requestPreData();
		} else {
			Map<String, String> params = new HashMap<>();
			params.put("parkID", "" + parkID);
			params.put("startTime", startTime);
			params.put("endTime", endTime);
			params.put("TAG", TAG);
			final String randomID = NetUtil.getRandomID();
			params.put("randomID", randomID);
			dlg.show();
			NetUtil.requestGet(activity, SysConfig.getServerURL()
					+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
					new NetUtil.NetListener() {

						@Override
						public void onResponse(String s) {
							if (activity == null
									|| !PelraraApplication.isRunning(activity)
									|| activity.isFinishing()) {
								return;
							}
							dlg.hide();
							ResultInfo resultInfo = JsonParse
									.parseRoadSideParkIncomeStat(s);
							// The error layout is hidden as soon as any answer arrives, before its
							// randomID or result is checked.
							showDataAndHideError(mLlHomePageRefresh, flowIncome);
							if (StringUtil.isNull(resultInfo.getRandomID())
									|| resultInfo.getRandomID().equals(
											randomID)) {
								if (resultInfo.isSuccess()) {
									if (resultInfo.getData().containsKey(
											"parkIncomeStat")) {
										RoadSideParkIncomeStat incomeStat = (RoadSideParkIncomeStat) resultInfo
												.getData().get(
														"parkIncomeStat");
										if (incomeStat != null) {
											parkIncomeList.add(incomeStat);
											incomeAdapter
													.notifyDataSetChanged();
											// Stored only when daysOfTwoDate(curDate, now) is
											// positive and the page is not the period containing
											// now, whose totals can still change.
											if (DateUtils.daysOfTwoDate(
													curDate, new Date()) > 0 && !isCurPeriod) {
												aCache.put(key, incomeStat);
											}
											// The previous period is requested only after this
											// page is added, because requestPreData inserts in
											// front of it and selects index 1.
											requestPreData();
										}
									}
								} else {
									// A failed result shows the retry layout, whose click runs
									// requestIncomeStat again.
									showErrorAndHideData(mLlHomePageRefresh,
											flowIncome);
								}
							}
						}
					}, new NetUtil.NetListenerError() {
						@Override
						public void onErrorResponse(String s) {
							dlg.hide();
							showErrorAndHideData(mLlHomePageRefresh, flowIncome);
						}
					});
		}
	}

	/**
	 * 只显示没有网络
	 * 
	 * @param mLlHomePageRefresh
	 * @param mProgress
	 */
	private void showErrorAndHideData(View mLlHomePageRefresh, View mProgress) {
		mLlHomePageRefresh.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);

	}

	/**
	 * 显示页面不显示网络
	 * 
	 * @param mLlHomePageRefresh
	 * @param mProgress
	 */
	private void showDataAndHideError(View mLlHomePageRefresh, View mProgress) {
		mLlHomePageRefresh.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);

	}

	/**
	 * 判断当前选中的日期和当前日期比较下
	 * 
	 * @param selectedDate
	 * @return
	 */
	private boolean isDateAfterCurDate(Date selectedDate) {
		// The reference is today with hour, minute and second zeroed. Day mode counts a date as
		// later when daysOfTwoDate(selected, today) is negative. Month mode compares the year and
		// then the month, so any day of a later month counts as later. Mode 3 compares years only,
		// and any other mode returns false.
		Date tmpCurDate = new Date();
		tmpCurDate.setHours(0);
		tmpCurDate.setMinutes(0);
		tmpCurDate.setSeconds(0);
		switch (curViewType) {
		case 1:
			if (DateUtils.daysOfTwoDate(selectedDate, tmpCurDate) < 0) {
				return true;
			}
			break;
		case 2:
			if (selectedDate.getYear() > tmpCurDate.getYear()) {
				return true;
			} else if ((selectedDate.getYear() == tmpCurDate.getYear())
					&& (selectedDate.getMonth() > tmpCurDate.getMonth())) {
				return true;
			}
			break;
		case 3:
			if (selectedDate.getYear() > tmpCurDate.getYear()) {
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	/***
	 * 获取到缓存的key
	 * 
	 * @return
	 */
	private String getCacheKey() {
		// The key takes the form userGroupID-parkID-viewType-period, where the period is tempDate
		// formatted by getDateFormat. For example, group 5 and park 12 in day mode give 5-12-1-
		// followed by tempDate as yyyy-MM-dd. With no user, the key stays empty.
		String key = "";
		User user = UserConfig.getUser();
		if (user != null) {
			key = String.format("%d-%d-%d-%s", user.getUserGroupID(), parkID,
					curViewType, getDateFormat());
		}
		return key;
	}

	/**
	 * Second step of the first load. It fetches the period before curDate, puts it at index 0 and
	 * selects index 1 so the page in view stays shown, then chains requestNextData. If
	 * isDateAfterCurDate rejects that period, neither it nor the next one is requested.
	 */
	private void requestPreData() {
		getPreOrNextDate(-1);
		// 如果前一天或者前一个月不大于当前时间
		if (!isDateAfterCurDate(tempDate)) {
			// The key is captured before the request, so the callback stores the answer under the
			// period it asked for.
			final String key = getCacheKey();
			RoadSideParkIncomeStat preIncome = (RoadSideParkIncomeStat) aCache
					.getAsObject(key);
			if (preIncome != null) {
				parkIncomeList.add(0, preIncome);
				flowIncome.setSelection(1);
				requestNextData(); // 缓存的话就继续去获取下一页数据
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("parkID", "" + parkID);
				params.put("startTime", startTime);
				params.put("endTime", endTime);
				params.put("TAG", TAG);
				final String randomID = NetUtil.getRandomID();
				params.put("randomID", randomID);
				NetUtil.requestGet(activity, SysConfig.getServerURL()
						+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
						new NetUtil.NetListener() {

							@Override
							public void onResponse(String s) {
								if (activity == null
										|| !PelraraApplication
												.isRunning(activity)
										|| activity.isFinishing()) {
									return;
								}
								ResultInfo resultInfo = JsonParse
										.parseRoadSideParkIncomeStat(s);
								if (StringUtil.isNull(resultInfo.getRandomID())
										|| resultInfo.getRandomID().equals(
												randomID)) {
									if (resultInfo.isSuccess()) {
										if (resultInfo.getData().containsKey(
												"parkIncomeStat")) {
											RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo
													.getData().get(
															"parkIncomeStat");
											if (data != null) {
												parkIncomeList.add(0, data);
												flowIncome.setSelection(1);
												if (DateUtils.daysOfTwoDate(
														curDate, new Date()) > 0) {
													aCache.put(key, data);
												}
												requestNextData();
											}
										}
									}
								}
							}
						}, new NetUtil.NetListenerError() {
							@Override
							public void onErrorResponse(String s) {
								// After a network error the chain still goes on, but through
								// requestNextData2, which appends at the end rather than inserting
								// at index 2.
								ToastUtil.showToast(activity, "网络请求失败");
								requestNextData2();
							}
						});
			}
		}
	}

	private void requestPreData2() {
		// Runs on reaching index 0, after onSwitched has set curDate to that page's start, so it
		// loads the period before the oldest page. It chains nothing and ignores network errors.
		getPreOrNextDate(-1);
		// 如果前一天或者前一个月不大于当前时间
		if (!isDateAfterCurDate(tempDate)) {
			final String key = getCacheKey();
			RoadSideParkIncomeStat preIncome = (RoadSideParkIncomeStat) aCache
					.getAsObject(key);
			if (preIncome != null) {
				parkIncomeList.add(0, preIncome);
				flowIncome.setSelection(1);
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("parkID", "" + parkID);
				params.put("startTime", startTime);
				params.put("endTime", endTime);
				params.put("TAG", TAG);
				final String randomID = NetUtil.getRandomID();
				params.put("randomID", randomID);
				NetUtil.requestGet(activity, SysConfig.getServerURL()
						+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
						new NetUtil.NetListener() {

							@Override
							public void onResponse(String s) {
								if (activity == null
										|| !PelraraApplication
												.isRunning(activity)
										|| activity.isFinishing()) {
									return;
								}
								ResultInfo resultInfo = JsonParse
										.parseRoadSideParkIncomeStat(s);
								if (StringUtil.isNull(resultInfo.getRandomID())
										|| resultInfo.getRandomID().equals(
												randomID)) {
									if (resultInfo.isSuccess()) {
										if (resultInfo.getData().containsKey(
												"parkIncomeStat")) {
											RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo
													.getData().get(
															"parkIncomeStat");
											if (data != null) {
												parkIncomeList.add(0, data);
												flowIncome.setSelection(1);
												if (DateUtils.daysOfTwoDate(
														curDate, new Date()) > 0) {
													aCache.put(key, data);
												}
											}
										}
									}

								}
							}
						}, new NetUtil.NetListenerError() {
							@Override
							public void onErrorResponse(String s) {

							}
						});
			}
		}
	}

	private void requestNextData() {
		// Last step of the first load: it inserts the period after curDate at index 2, so the list
		// must already hold two entries. For today in day mode, tomorrow counts as later, so this
		// stops and the window has two pages.
		getPreOrNextDate(1);
		// 如果后一天或者下个月不大于当前时间
		if (!isDateAfterCurDate(tempDate)) {
			final String key = getCacheKey();
			final boolean isCurPeriod = startTime.equals(getStartAndEndTime(
					new Date(), isStartTime));
			RoadSideParkIncomeStat nextIncome = (RoadSideParkIncomeStat) aCache
					.getAsObject(key);
			if (nextIncome != null) {
				parkIncomeList.add(2, nextIncome);
				incomeAdapter.notifyDataSetChanged();
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("parkID", "" + parkID);
				params.put("startTime", startTime);
				params.put("endTime", endTime);
				params.put("TAG", TAG);
				final String randomID = NetUtil.getRandomID();
				params.put("randomID", randomID);
				NetUtil.requestGet(activity, SysConfig.getServerURL()
						+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
						new NetUtil.NetListener() {

							@Override
							public void onResponse(String s) {
								if (activity == null
										|| !PelraraApplication
												.isRunning(activity)
										|| activity.isFinishing()) {
									return;
								}
								ResultInfo resultInfo = JsonParse
										.parseRoadSideParkIncomeStat(s);
								if (StringUtil.isNull(resultInfo.getRandomID())
										|| resultInfo.getRandomID().equals(
												randomID)) {
									if (resultInfo.isSuccess()) {
										if (resultInfo.getData().containsKey(
												"parkIncomeStat")) {
											RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo
													.getData().get(
															"parkIncomeStat");
											if (data != null) {
												parkIncomeList.add(2, data);
												incomeAdapter
														.notifyDataSetChanged();
												if (DateUtils.daysOfTwoDate(
														curDate, new Date()) > 0 && !isCurPeriod) {
													aCache.put(key, data);
												}
											}
										}
									} else {
										ToastUtil.showToast(activity, "数据请求失败!");
									}
								}
							}
						}, new NetUtil.NetListenerError() {
							@Override
							public void onErrorResponse(String s) {
								ToastUtil.showToast(activity, "网络请求失败");
							}
						});
			}
		}
	}

	private void requestNextData2() {
		// Runs on reaching the newest page, after onSwitched has set curDate to it, and appends
		// the following period at the end.
		getPreOrNextDate(1);
		if (!isDateAfterCurDate(tempDate)) {
			final String key = getCacheKey();
			final boolean isCurPeriod = startTime.equals(getStartAndEndTime(
					new Date(), isStartTime));
			RoadSideParkIncomeStat nextIncome = (RoadSideParkIncomeStat) aCache
					.getAsObject(key);
			if (nextIncome != null) {
				parkIncomeList.add(parkIncomeList.size(), nextIncome);
				// Selecting size - 2 keeps the previously last page in view. For example, with
				// four pages and index 3 shown, the append makes five pages and the selection
				// stays at 3.
				if (parkIncomeList.size() >= 2)
					flowIncome.setSelection(parkIncomeList.size() - 2);
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("parkID", "" + parkID);
				params.put("startTime", startTime);
				params.put("endTime", endTime);
				params.put("TAG", TAG);
				final String randomID = NetUtil.getRandomID();
				params.put("randomID", randomID);
				NetUtil.requestGet(activity, SysConfig.getServerURL()
						+ NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params,
						new NetUtil.NetListener() {

							@Override
							public void onResponse(String s) {
								if (activity == null
										|| !PelraraApplication
												.isRunning(activity)
										|| activity.isFinishing()) {
									return;
								}
								ResultInfo resultInfo = JsonParse
										.parseRoadSideParkIncomeStat(s);
								if (StringUtil.isNull(resultInfo.getRandomID())
										|| resultInfo.getRandomID().equals(
												randomID)) {
									if (resultInfo.isSuccess()) {
										if (resultInfo.getData().containsKey(
												"parkIncomeStat")) {
											RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo
													.getData().get(
															"parkIncomeStat");
											if (data != null) {
												parkIncomeList.add(
														parkIncomeList.size(),
														data);
												if (parkIncomeList.size() >= 2)
													flowIncome
															.setSelection(parkIncomeList
																	.size() - 2);
												if (DateUtils.daysOfTwoDate(
														curDate, new Date()) > 0 && !isCurPeriod) {
													aCache.put(key, data);
												}
											}
										}
									} else {
										ToastUtil.showToast(activity, "数据请求失败!");
									}
								}
							}
						}, new NetUtil.NetListenerError() {
							@Override
							public void onErrorResponse(String s) {
								ToastUtil.showToast(activity, "网络请求失败");
							}
						});
			}
		}
	}

	private String getDateFormat() {
		// Formats tempDate, not curDate, as day, month or year text for the cache key; an unknown
		// mode falls back to the day form.
		String dateFormat;
		switch (curViewType) {
		case 1:
			dateFormat = dayFormat.format(tempDate);
			break;
		case 2:
			dateFormat = monthFormat.format(tempDate);
			break;
		case 3:
			dateFormat = yearFormat.format(tempDate);
			break;
		default:
			dateFormat = dayFormat.format(tempDate);
			break;
		}
		return dateFormat;
	}

	@Override
	public void onUserClick(View view1, int type) {
		switch (type) {
		case 1:
			getParkIncomeStat(view1, 1);
		default:

			break;
		}

	}

	public void getParkIncomeStat(View view, int type) {
		RoadSideParkIncomeStat tag = (RoadSideParkIncomeStat) view.getTag();
		// The detail screen receives the park, the view type, curDate and the income type, so it
		// opens at the period of the page in focus.
		Intent intent = new Intent(activity, RoadSideParkIncomeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putInt("viewType", curViewType);
		bundle.putSerializable("curDate", curDate);
		bundle.putInt("incomeType", type);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/***
	 * 获取到开始和结束时间
	 * 
	 * @param curDate
	 */
	private void getTime(Date curDate) {
		startTime = getStartAndEndTime(curDate, isStartTime);
		endTime = getStartAndEndTime(curDate, !isStartTime);
	}

	/***
	 * 通过当前的时间查询类型,是否为开始来获取想要的开始结束时间
	 * 
	 * @param isStartTime
	 * @return
	 */
	private String getStartAndEndTime(Date curDate, boolean isStartTime) {
		// Day mode gives the start or end of that day and month mode the start or end of that
		// month, each turned into text by DateUtils.dateTimeToStr; any other mode leaves the
		// result empty.
		String time = "";
		switch (curViewType) {
		case 1:
			time = DateUtils
					.dateTimeToStr(isStartTime ? DateUtils
							.getCurrentDayStartTime(curDate) : DateUtils
							.getCurrentDayEndTime(curDate));
			break;
		case 2:
			time = DateUtils
					.dateTimeToStr(isStartTime ? DateUtils
							.getCurrentMonthStartTime(curDate) : DateUtils
							.getCurrentMonthEndTime(curDate));
			break;
		default:
			break;
		}
		return time;
	}

	private void getPreOrNextDate(int type) {
		// type is the number of periods to step from curDate: -1 for the previous one, 0 for the
		// same one and 1 for the next. In month mode, a March curDate with -1 gives a February
		// tempDate and February's bounds. An unknown mode keeps the old tempDate but still
		// recomputes bounds from it.
		tempCal.setTime(curDate);
		switch (curViewType) {
		case 1:
			tempCal.add(Calendar.DAY_OF_MONTH, type);
			tempDate = tempCal.getTime();
			break;
		case 2:
			tempCal.add(Calendar.MONTH, type);
			tempDate = tempCal.getTime();
			break;
		case 3:
			tempCal.add(Calendar.YEAR, type);
			tempDate = tempCal.getTime();
			break;
		default:
			break;
		}
		getTime(tempDate);
	}

	/**
	 * 切换显示类型
	 */
	private void changeViewType(int viewType) {
		// Only sets the mode and marks the active tab with text size 16 against 14; callers load
		// data themselves.
		curViewType = viewType;
		if (curViewType == 1) {
			tvCurDay.setTextSize(16);
			tvCurMonth.setTextSize(14);
		} else if (curViewType == 2) {
			tvCurDay.setTextSize(14);
			tvCurMonth.setTextSize(16);
		}

	}

	private void getDataPickerDialog(int type) {
		mDialog = new CustomerDatePickerDialog(activity, dateSetListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请设置时间:");
		mDialog.show();
		mDialog.setShowType(type);
		// 获取对话框中的DatePicker
		DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
				.getDecorView());
		// 设置最大时间为当前时间
		dp.setMaxDate(new Date().getTime());
		// 隐藏掉指定部分
		if (dp != null) {
			// Hiding reaches into the DatePicker's own child layout. Month mode hides the third
			// child of its inner row, and mode 3 hides the second and third, so this depends on
			// that platform widget's arrangement.
			if (type == 2) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);
			}
			// 隐藏月日为年选择框
			else if (type == 3) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(1).setVisibility(View.GONE);
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View
						.GONE);
			}
		}

	}

	/**
	 * 递归查找视图中的DatePicker
	 * 
	 * @param group
	 * @return
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		// Searches depth-first through the children in order and returns the first DatePicker
		// found; a null group, or no match, gives null.
		if (group != null) {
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

	// 选择日期回调
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// 重写方法，获取到日期选择后的值
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Puts the chosen year, month and day on cal, keeping its time of day, and makes that
			// curDate; the day applies even in month mode. The label and arrow then update, and
			// the pages rebuild if requestRoadSideParkIncomeStat's check passes.
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			curDate = cal.getTime();
			getTime(curDate);
			showCurDate();
			requestRoadSideParkIncomeStat();
		}
	};

}
