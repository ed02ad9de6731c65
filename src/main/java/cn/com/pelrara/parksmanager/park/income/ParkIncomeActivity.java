/*
 * Shows one park's income for a chosen hour, day, month or year as a stacked bar chart plus six
 * amount figures, for the income kind selected by incomeType. onCreate binds the views, initView
 * attaches the listeners and the chart selection callback, and initData reads the launch extras,
 * sets titles and the view type, then fetches the statistics list. Each fetch fills statList,
 * which drives both the chart (getBarData, getLabels, getChartData) and the figures
 * (initIncomeStatValue after the first fetch, changeIncomeStatValue after later ones). curDate,
 * curViewType and selectedIndex are shared state: tab clicks and bar taps change them, and getTime
 * turns them into the startTime and endTime that the detail screens receive.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.NetUtil.NetListener;
import cn.com.pelrara.common.netutil.NetUtil.NetListenerError;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入detail
 *
 */
public class ParkIncomeActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * View references filled by ButterKnife.bind in onCreate and cleared by ButterKnife.unbind in
	 * onDestroy. They are package-visible because the binder assigns them directly.
	 */
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.tv_chart_name)
	TextView tvChartName;
	@Bind(R.id.income_chart)
	LinearLayout incomeChart;

	/**
	 * Written by changeViewType, changeIncomeStatValue and showIncomeStatValue, each time in the
	 * full date format of the current view type.
	 */
	@Bind(R.id.tv_income_date)
	TextView tvIncomeDate;// 所有数据的日期
	@Bind(R.id.tv_should_pay)
	TextView tvShouldPay;// 应收金额
	@Bind(R.id.tv_should_pay_unit)
	TextView tvShouldPayUnit;// 应收单位
	@Bind(R.id.ll_should_income)
	LinearLayout llShouldIncome;// 应收金额
	/**
	 * Relabelled only for incomeType 4; every other type keeps the layout's text.
	 */
	@Bind(R.id.tv_should_income_label)
	TextView tvShouldIncomeLabel;
	@Bind(R.id.tv_income_real_pay)
	TextView tvIncomeRealPay;// 实收金额
	@Bind(R.id.tv_income_real_pay_unit)
	TextView tvIncomeRealPayUnit;// 实收金额单位
	@Bind(R.id.ll_real_income)
	LinearLayout llRealIncome;// 实收金额
	@Bind(R.id.ll_part1)
	LinearLayout llPart1;
	@Bind(R.id.tv_discount_pay)
	TextView tvDiscountPay;// 折扣金额
	@Bind(R.id.tv_discount_pay_unit)
	TextView tvDiscountPayUnit;// 折扣金额单位
	@Bind(R.id.ll_discount_money)
	LinearLayout llDiscountMoney;// 折扣金额
	@Bind(R.id.tv_member_free_pay)
	TextView tvMemberFreePay;// 会员免费停车
	@Bind(R.id.tv_member_free_pay_unit)
	TextView tvMemberFreePayUnit;// 会员免费停车单位
	@Bind(R.id.ll_member_free_money)
	LinearLayout llMemberFreeMoney;// 会员免费停车
	/**
	 * Made visible only when incomeType is 1, together with llPart3. initData hides both for every
	 * other type.
	 */
	@Bind(R.id.ll_part2)
	LinearLayout llPart2;
	@Bind(R.id.tv_exception_money)
	TextView tvExceptionMoney;// 异常事件金额
	@Bind(R.id.tv_exception_money_unit)
	TextView tvExceptionMoneyUnit;// 异常事件金额单位
	@Bind(R.id.ll_exception_money)
	LinearLayout llExceptionMoney;// 异常事件金额
	@Bind(R.id.tv_free_pay)
	TextView tvFreePay;
	@Bind(R.id.tv_free_pay_unit)
	TextView tvFreePayUnit;
	@Bind(R.id.ll_free_money)
	LinearLayout llFreeMoney;
	@Bind(R.id.ll_part3)
	LinearLayout llPart3;
	@Bind(R.id.lly_income_data)
	LinearLayout llyIncomeData;

	/**
	 * The tab labels are restyled by changeViewType. llByHour is hidden for incomeType 2 to 6, so
	 * for those types the hour view appears only if the launch extras ask for view type 0.
	 */
	@Bind(R.id.tv_hour_view)
	TextView tvHourView;
	@Bind(R.id.ll_by_hour)
	LinearLayout llByHour;// 按小时
	@Bind(R.id.tv_day_view)
	TextView tvDayView;
	@Bind(R.id.ll_by_day)
	LinearLayout llByDay;// 按日
	@Bind(R.id.tv_month_view)
	TextView tvMonthView;
	@Bind(R.id.ll_by_month)
	LinearLayout llByMonth;// 按月
	@Bind(R.id.tv_year_view)
	TextView tvYearView;
	@Bind(R.id.ll_by_year)
	LinearLayout llByYear;// 按年
	@Bind(R.id.ll_bottom)
	LinearLayout llBottom;// 底部

	@Bind(R.id.sv_park_income)
	ScrollView mSvParkIncome;
	/**
	 * Both empty-state rows only receive click listeners here, and onClick sends either of them to
	 * getParkIncomeListInfo.
	 */
	@Bind(R.id.ll_no_network)
	LinearLayout mLlNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout mLlXlistNoData;

	/**
	 * Stacked bar chart in which each bar is the paid amount plus a filler segment up to maxY.
	 */
	@Bind(R.id.chart_bar)
	BarChart chartBar;

	/**
	 * Short date shown beside the tabs; it is left blank in year view.
	 */
	@Bind(R.id.tv_simple_date)
	TextView tvSimpleDate;

	/**
	 * Loaded from assets in initView and applied to the six amount TextViews.
	 */
	private Typeface fontFace;

	/**
	 * getTime passes this as-is for startTime and negated for endTime. Nothing reassigns it.
	 */
	private boolean isStartTime = true;// 获取startTime && endTime 根据这个值来获取

	/**
	 * parkID and incomeType come from the launch extras. Both go into every fetch and into every
	 * detail intent.
	 */
	private int parkID;
	private String parkName;
	/**
	 * The date the screen is centred on. onClick and parseDate change its fields in place, and
	 * changeIncomeStatValue replaces it with the date of the item it picks.
	 */
	private Date curDate;
	/**
	 * Also sent as statType, and it selects every date pattern used in this class.
	 */
	private int curViewType;// 目前正在浏览的模式
	private String startTime;
	private String endTime;
	/**
	 * Recomputed from curDate before each fetch and sent as the statTime parameter.
	 */
	private String statTime;

	private int maxX = 0;
	/**
	 * Largest paid value seen, truncated to int, and used as the common top of every stacked bar.
	 * drawIncomeStatChart only ever raises it; changeViewType resets it to 0.
	 */
	private int maxY = 0;

	/**
	 * getLabels and getEmptyBarLabels pad their label lists with empty strings up to this count,
	 * so the x axis has at least 31 slots.
	 */
	private static final int MAX_X_NUM = 31;//日图默认最大31个数据

	/**
	 * Values 1 to 6 select the title, the chart caption, the visible groups and the detail screen
	 * that each amount row opens.
	 */
	private int incomeType = 0;//区分 收入统计（临停收入统计） 车位租赁费统计 用户充值统计
	/**
	 * Position in statList of the highlighted bar. A bar tap sets it, and so do the stat-value
	 * methods. onNothingSelected re-highlights it.
	 */
	private int selectedIndex = 0;

	/**
	 * Patterns used by getStrStatTime and changeIncomeStatValue to build or parse statTime
	 * strings. An item matches curDate only if the server's statTime uses the same pattern for the
	 * view type.
	 */
	private SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH");
	private SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
	private SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
	private SimpleDateFormat yearSdf1 = new SimpleDateFormat("yyyy");

	private List<ParkIncomeStatListItem> statList = new ArrayList<ParkIncomeStatListItem>();// 根据穿进去的参数，查询的数据列表

	/**
	 * Set true on the first bar tap and never cleared. From then on, tab switches keep curDate's
	 * day, and changeIncomeStatValue looks up curDate instead of choosing the largest bar.
	 */
	private boolean isSelectedDate = false;

	/**
	 * Replaced by getHolidayInfo's parsed result. getBarData reads it in day view to colour the
	 * bars.
	 */
	private Map<String, String> holidayInfo = new HashMap<String, String>();// 日流量使用的holidayInfo

	private BroadcastReceiver receiver;

	/**
	 * Order matters here. The window feature must be requested before setContentView, views must
	 * be bound before initView touches them, and the chart listener must be attached before
	 * initData starts the first fetch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_park_income_activity);
		ButterKnife.bind(this);

		initView();
		initData();

		registerReceivers();
	}

	/**
	 * The chart callback keeps the amount figures in step with the tapped bar. onNothingSelected
	 * re-applies the previous highlight, so a bar stays marked while data exists.
	 */
	private void initView() {
		ChartUtil.configChartAxis(chartBar);// 配置图表
		chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight high) {
				// The entry's x index equals its statList index, because getChartData builds each
				// BarEntry with the loop index i as its x.
				showIncomeStatValue(e.getXIndex());
				ChartUtil.setChartHighlight(chartBar, e.getXIndex());
				isSelectedDate = true;
				selectedIndex = e.getXIndex();
			}

			@Override
			public void onNothingSelected() {
				if (null != statList && statList.size() > 0) {
					ChartUtil.setChartHighlight(chartBar, selectedIndex);
				}
			}
		});

		llImgMore.setOnClickListener(this);
		// The font file must exist in assets; createFromAsset throws at runtime when the typeface
		// cannot be made.
		fontFace = Typeface.createFromAsset(getAssets(), "fonts/BertholdAkzidenz.ttf");
		tvShouldPay.setTypeface(fontFace);
		tvIncomeRealPay.setTypeface(fontFace);
		tvDiscountPay.setTypeface(fontFace);
		tvFreePay.setTypeface(fontFace);
		tvMemberFreePay.setTypeface(fontFace);
		tvExceptionMoney.setTypeface(fontFace);

		llByHour.setOnClickListener(this);
		llByDay.setOnClickListener(this);
		llByMonth.setOnClickListener(this);
		llByYear.setOnClickListener(this);
		mLlNoNetwork.setOnClickListener(this);
		mLlXlistNoData.setOnClickListener(this);

		// Each amount row opens a detail screen; onClick decides which one from the row and from
		// incomeType.
		llShouldIncome.setOnClickListener(this);
		llRealIncome.setOnClickListener(this);
		llDiscountMoney.setOnClickListener(this);
		llMemberFreeMoney.setOnClickListener(this);
		llExceptionMoney.setOnClickListener(this);
		llFreeMoney.setOnClickListener(this);

	}

	/**
	 * Reads the launch extras, configures the screen for incomeType, then starts the first fetch.
	 * Without extras it returns before any fetch, so the chart stays undrawn.
	 */
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		parkID = bundle.getInt("parkID");
		parkName = bundle.getString("parkName");
		// curDate must be present, because changeViewType, getTime and the title code below all
		// format it.
		curDate = (Date) bundle.getSerializable("curDate");
		curViewType = bundle.getInt("viewType");// real view type
		incomeType = bundle.getInt("incomeType");
		statTime = DateUtils.dateTimeToStr(curDate);
		// Only incomeType 1 shows the discount, member-free, exception and free groups.
		// setChartHeight below reserves more height for that case.
		if (incomeType == 1) {
			llPart2.setVisibility(View.VISIBLE);
			llPart3.setVisibility(View.VISIBLE);
		} else {// 车位租赁费统计 停车券销售统计 错时停车统计需要隐藏折扣金额等
			llPart2.setVisibility(View.GONE);
			llPart3.setVisibility(View.GONE);
		}
		switch (incomeType) {//根据incomeType区分不同的统计表
			case 1:
				//临停收入统计
				tvTitleName.setText("临停实收");
				tvChartName.setText("临停实收柱状图(元)");
				llByHour.setVisibility(View.VISIBLE);
				break;
			case 2:
				//车位服务费统计
				tvTitleName.setText("车位服务费");
				tvChartName.setText("车位服务费柱状图(元)");
				llByHour.setVisibility(View.GONE);
				break;
			case 3:
				//车位租赁费统计
				tvTitleName.setText("车位租赁费");
				tvChartName.setText("车位租赁费柱状图(元)");
				llByHour.setVisibility(View.GONE);
				break;
			case 4:
				tvShouldIncomeLabel.setText("充值金额");
				//用户充值统计
				tvTitleName.setText("用户充值");
				tvChartName.setText("用户充值柱状图(元)");
				llByHour.setVisibility(View.GONE);
				break;
			case 5:
				//停车券销售
				tvTitleName.setText("停车券销售");
				tvChartName.setText("停车券销售柱状图(元)");
				llByHour.setVisibility(View.GONE);
				break;
			case 6:
				//错时停车
				tvTitleName.setText("错时停车");
				tvChartName.setText("错时停车柱状图(元)");
				llByHour.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		//动态设置图表的高度
		setChartHeight(incomeType);
		// Appends the share and message items to the inherited menuOperate list, so it must run
		// only once per activity.
		initPopuMenu();
		// 0:hour 1:day 2:month 3:year
		changeViewType(curViewType);
		getTime(curDate);
		// 根据数据初始化title,在网络请求成功后还会再去初始化一次
		Date sDate = DateUtils.getCurDate();
		// Each branch fills tvSimpleDate for the starting view type and then fetches. The hour and
		// day branches use a different format when curDate's year differs from the current year.
		// Unknown types still fetch.
		switch (curViewType) {
		case 0:
			if (sDate.getYear() != curDate.getYear()) {
				tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
			} else {
				tvSimpleDate.setText(DateUtils.daySdf3.format(curDate));
			}
			pd.show();
			getFirstParkIncomeListInfo();
			break;
		case 1:
			if (sDate.getYear() != curDate.getYear()) {
				tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
			} else {
				tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
			}
			pd.show();
			getFirstParkIncomeListInfo();
			break;
		case 2:
			tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
			pd.show();
			getFirstParkIncomeListInfo();
			break;
		case 3:
			tvSimpleDate.setText("");
			pd.show();
			getFirstParkIncomeListInfo();
			break;
		default:
			pd.show();
			getFirstParkIncomeListInfo();
			break;
		}
	}

	/**
	 * 获取节假日信息
	 *
	 * @param date
	 */
	private void getHolidayInfo(final String date) {
		// Sends the date as parameter m to an external holiday endpoint and replaces holidayInfo
		// with the parsed map on success. In day view both success and error trigger a stats
		// refetch, so the chart is redrawn with or without holiday colours. Other view types
		// ignore the result until their next draw.
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", date);
		NetUtil.requestGet("http://www.easybots.cn/api/holiday.php", map, new NetListener() {
			@Override
			public void onResponse(String response) throws ParseException {
				holidayInfo = JsonParse.parseHolidayInfo(date, response);
				// only dayview need
				if (curViewType == 1) {
					getFirstParkIncomeListInfo();
				}
			}
		}, new NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				// only dayview need
				if (curViewType == 1) {
					getFirstParkIncomeListInfo();
				}
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	/**
	 * 设置图表的高度
	 * 屏幕高度减去页面其他部分的高度,得到图表高度
	 */
	private void setChartHeight(int incomeType) {
		// The chart height is the screen height minus 352 dp when incomeType is 1, because three
		// amount groups are shown, or minus 292 dp otherwise.
		int screenHeight = ScreenUtil.getScreenHeight(this);
		int otherHeight = incomeType == 1 ? ScreenUtil.dip2px(352) : ScreenUtil.dip2px(292);
		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) chartBar.getLayoutParams();
		params1.height = screenHeight - otherHeight;
		chartBar.setLayoutParams(params1);
	}

	private void initPopuMenu() {
		// Sets the inherited popup type, then adds two items, each with a name, an icon and a tag.
		popuWindowType = 0;
		OperateItem item = new OperateItem();
		item.setName("分享");
		item.setPic(R.drawable.screen_share_icon);
		item.setTag("SHARE");
		menuOperate.add(item);

		OperateItem item1 = new OperateItem();
		item1.setName("消息动态");
		item1.setPic(R.drawable.icon_msg);
		item1.setTag("MSG");
		menuOperate.add(item1);
	}

	/**
	 * 第一次请求数据结束之后返回
	 */
	private void getFirstParkIncomeListInfo() {
		// First fetch. It sends the same request as getParkIncomeListInfo, but on success it calls
		// initIncomeStatValue, which changes selectedIndex only when curDate matches an item. It
		// skips the progress dialog when the activity is finishing.
		statTime = DateUtils.dateTimeToStr(curDate);
		Map<String, String> map = new HashMap<String, String>();
		map.put("parkID", "" + parkID);
		map.put("incomeType", "" + incomeType);
		map.put("statType", "" + curViewType);
		map.put("statTime", statTime);
		// TAG is the same value that onStop passes to NetUtil.cancel.
		map.put("TAG", TAG);

		if(!isFinishing()) {
			pd.show();
		}

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestatlist", map, new NetListener() {

			@Override
			public void onResponse(String result) {
				ResultInfo info = JsonParse.parseParkIncomeStatList(result);
				// statList is cleared before success is checked, so every failure path leaves it
				// empty and draws the empty chart.
				statList.clear();
				maxX = 0;
				try {
					// Waits 500 ms inside the callback before the dialog is hidden; an interrupt
					// only prints its trace.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				pd.hide();
				if (info.isSuccess()) {
					if (info.getData().containsKey("parkIncomeStatList")) {
						List<ParkIncomeStatListItem> statListTemp = (List<ParkIncomeStatListItem>) info.getData()
								.get("parkIncomeStatList");
						if (statListTemp != null && statListTemp.size() > 0) {
							statList.addAll(statListTemp);
							// 设置最大X的数量
							maxX = statList.size();
							if (maxX < 12)
								maxX = 12;
							// The figures come first so that selectedIndex is final before
							// drawIncomeStatChart highlights it and centres on it.
							initIncomeStatValue();
							drawIncomeStatChart();
						} else {
							// 没有数据
							drawEmptyChart();
						}
					} else {
						// 没有数据
						drawEmptyChart();
					}

				} else {
					// 没有数据
					drawEmptyChart();
				}
			}
		}, new NetListenerError() {

			@Override
			public void onErrorResponse(String error) {
				pd.hide();
				drawEmptyChart();
			}

			@Override
			public void onReLogin() {
			}
		});
	}
	/**
	 * 切换查询日期或者时间后返回
	 */
	private void getParkIncomeListInfo() {
		// Refetch after a tab switch or a tap on an empty-state row. On success it calls
		// changeIncomeStatValue, which resets selectedIndex and may move curDate to the bar it
		// picks.
		statTime = DateUtils.dateTimeToStr(curDate);
		Map<String, String> map = new HashMap<String, String>();
		map.put("parkID", "" + parkID);
		map.put("incomeType", "" + incomeType);
		map.put("statType", "" + curViewType);
		map.put("statTime", statTime);
		map.put("TAG", TAG);
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestatlist", map, new NetListener() {

			@Override
			public void onResponse(String result) {
				ResultInfo info = JsonParse.parseParkIncomeStatList(result);
				statList.clear();
				maxX = 0;
				pd.hide();
				if (info.isSuccess()) {
					if (info.getData().containsKey("parkIncomeStatList")) {
						List<ParkIncomeStatListItem> statListTemp = (List<ParkIncomeStatListItem>) info.getData()
								.get("parkIncomeStatList");
						if (statListTemp != null && statListTemp.size() > 0) {
							statList.addAll(statListTemp);
							maxX = statList.size();
							if (maxX < 12)
								maxX = 12;
							// Same order as the first fetch: changeIncomeStatValue fixes
							// selectedIndex, then drawIncomeStatChart highlights it.
							changeIncomeStatValue();
							drawIncomeStatChart();
						} else {
							// 没有数据
							drawEmptyChart();
						}
					} else {
						// 没有数据
						drawEmptyChart();
					}
				} else {
					// 没有数据
					drawEmptyChart();
				}
			}

		}, new NetListenerError() {

			@Override
			public void onErrorResponse(String error) {
				pd.hide();
				drawEmptyChart();
			}

			@Override
			public void onReLogin() {
			}
		});
	}

	@Override
	protected void onStop() {
		// Asks NetUtil to cancel work under TAG, the value both fetch methods send, before the
		// base class stops.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};
	}

	private void unregisterReceivers() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; that case is logged so onDestroy continues.
		try {
			unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			LogUtil.e(TAG, e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// Views are unbound before the inherited progress dialog pd is dismissed. pd is
		// null-checked here.
		unregisterReceivers();
		ButterKnife.unbind(this);
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each tab case does nothing when its tab is already active, so repeated taps do not
		// refetch.
		switch (v.getId()) {
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		case R.id.ll_no_network:
		case R.id.ll_xlist_no_data:
			getParkIncomeListInfo();
			break;
		case R.id.ll_by_hour:
			if (curViewType != 0) {
				// 不是当前日期时需要初始化时间
				if (!isSelectedDate && DateUtils.isCurDateForViewType(curDate, curViewType)) {
					Date now = DateUtils.getCurDate();
					curDate.setDate(now.getDate());
				}
				changeViewType(0);
				Date ds = DateUtils.getCurDate();
				if (curDate.getYear() == ds.getYear()) {
					tvSimpleDate.setText(DateUtils.daySdf5.format(curDate));
				} else {
					tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
				}
				// getTime runs after changeViewType so that the range uses the new type.
				getTime(curDate);
				getParkIncomeListInfo();
			}
			break;
		case R.id.ll_by_day:
			if (curViewType != 1) {
				// 不是当前日期时需要初始化时间
				if (!isSelectedDate && DateUtils.isCurDateForViewType(curDate, curViewType)) {
					Date now = DateUtils.getCurDate();
					curDate.setDate(now.getDate());
				}
				changeViewType(1);
				Date ds = DateUtils.getCurDate();
				if (curDate.getYear() == ds.getYear()) {
					tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
				} else {
					tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
				}
				getTime(curDate);
				getParkIncomeListInfo();
			}
			break;
		case R.id.ll_by_month:
			if (curViewType != 2) {
				changeViewType(2);
				tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
				getTime(curDate);
				getParkIncomeListInfo();
			}
			break;
		case R.id.ll_by_year:
			if (curViewType != 3) {
				changeViewType(3);
				tvSimpleDate.setText("");
				getTime(curDate);
				getParkIncomeListInfo();
			}
			break;
			//应收 与 实收根据incomeType跳转到对应明细
		case R.id.ll_should_income:
		case R.id.ll_real_income:
			LogUtil.i(TAG, "incomeType:"+incomeType);
			// incomeType 2 to 4 open the fixed-user list with a chargeType, 5 opens the discount
			// bill list, and 1, 6 or any other value open the income detail with searchType 0.
			if(incomeType >= 2 && incomeType <= 4){
				gotoParksFixedUserIncomeDetailsActivity();
			}else if(incomeType == 5){
				gotoDiscountBillList();
			} else{
				goIncomeDetail(0);
			}
			break;
		case R.id.ll_discount_money:// 折扣金额 需要明细的状态1
			// searchType 1 to 4 select the discount, member-free, exception and free details.
			// These rows are visible only when incomeType is 1.
			goIncomeDetail(1);
			break;
		case R.id.ll_member_free_money:// 会员免费停车
			goIncomeDetail(2);
			break;
		case R.id.ll_exception_money:// 异常事件金额
			goIncomeDetail(3);
			break;
		case R.id.ll_free_money:// 免费金额
			goIncomeDetail(4);
			break;
		default:
			break;
		}
	}

	private void gotoDiscountBillList() {
		// getTime refreshes startTime and endTime from curDate first, so the list covers the
		// period currently shown.
		getTime(curDate);
		Intent i = new Intent(this,DisCountBillListActivity.class);
		Bundle b = new Bundle();
		b.putInt("parkID", parkID);
		b.putString("startTime", startTime);
		b.putString("endTime", endTime);
		b.putString("parkName", parkName);
		b.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		i.putExtras(b);
		startActivity(i);
	}

	private void gotoParksFixedUserIncomeDetailsActivity() {
		getTime(curDate);
		Intent i = null;
		i = new Intent(this,ParkFixedUserActivity.class);

		Bundle b = new Bundle();
		b.putInt("parkID", parkID);
		// The view type is sent under both "curViewType" and Constant.KEY_CURRENT_VIEW_TYPE.
		int chargeType = castIncomeType2ChargeType(incomeType);
		b.putInt("chargeType",chargeType);
		b.putInt("curViewType", curViewType);
		b.putString("startTime", startTime);
		b.putString("endTime", endTime);
		LogUtil.i(TAG, "startTime:"+startTime);
		LogUtil.i(TAG, "endTime:"+endTime);
		b.putString("parkName", parkName);
		b.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		i.putExtras(b);
		startActivity(i);
	}

	private void goIncomeDetail(int searchType) {
		// Refreshes the range before packing it. incomeType is sent as SERVICE_TYPE, and
		// searchType selects which amount the detail lists.
		getTime(curDate);
		Intent i = null;
		//incomeType : 临停收入统计（=1）、车位服务费统计（=2）、 车位租赁费统计（=3）、用户充值统计（=4）、 停车券销售（=5）、 错时停车（=6）
		i = new Intent(this,ParkIncomeDetailActivity.class);

		Bundle b = new Bundle();
		b.putInt("parkID", parkID);
		b.putString("startTime", startTime);
		b.putString("endTime", endTime);
		LogUtil.i(TAG, "startTime:"+startTime);
		LogUtil.i(TAG, "endTime:"+endTime);
		b.putInt("searchType", searchType);
		b.putString("parkName", parkName);
		b.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		b.putInt("SERVICE_TYPE",incomeType);
		i.putExtras(b);
		startActivity(i);
	}

	// 根据算出的数值，画当前图表
	private void drawIncomeStatChart() {
		// clear and fitScreen drop the previous data and zoom, so the 2.5x zoom below does not
		// compound across redraws.
		chartBar.clear();
		chartBar.fitScreen();// 适应屏幕
		if (null != statList && !statList.isEmpty()) {
			for (int i = 0; i < statList.size(); i++) {
				// Example: paid values 150 and 40 give maxY 150. If every paid value is 0 or
				// below, maxY becomes 100 so the filler segments have height.
				if (statList.get(i).getPaid() > maxY) {
					maxY = (int) statList.get(i).getPaid();
				}
			}
			if (maxY == 0)
				maxY = 100;
			// Zooms x by 2.5 from the origin and then locks scaling, so about 1/2.5 of the x range
			// is visible and the user scrolls instead of pinching.
			chartBar.zoom(2.5f, 1f, 0f, 0f);
			chartBar.setScaleEnabled(false);
			BarData barData = getBarData();
			barData.setDrawValues(false);
			chartBar.setData(barData);
			ChartUtil.setChartHighlight(chartBar, selectedIndex);
			// Animates the visible window to selectedIndex over 800 ms. It relies on the
			// stat-value method having set selectedIndex before this call.
			chartBar.centerViewToAnimated(selectedIndex, 0f, YAxis.AxisDependency.RIGHT, 800);
		} else {
			drawEmptyChart();
		}
	}

	/**
	 * Only day view gets per-bar colours; the other views keep what barDataSetSetting applied.
	 */
	private BarData getBarData() {
		BarDataSet set = new BarDataSet(getChartData(), "停车收入");
		ChartUtil.barDataSetSetting(set);
		if (curViewType == 1) {
			// Two colours are added per item because each BarEntry stacks two values: the first
			// colour is for the paid segment, the second for the filler.
			List<Integer> colors = new ArrayList<Integer>();

			for (int i = 0; i < statList.size(); i++) {
				String date = "";
				try {
					// Reparses the item's statTime with daySdf1 and reformats it with daySdf4 to
					// form the holidayInfo key. A parse failure is logged.
					Date statTime = DateUtils.daySdf1.parse(statList.get(i).getStatTime());
					date = DateUtils.daySdf4.format(statTime);
				} catch (ParseException e) {
					LogUtil.e(TAG, e.getMessage());
				}
				if (holidayInfo.containsKey(date)) {
					// 如果数据中存在节假日信息,则根据节假日信息返回对应颜色
					if (holidayInfo.get(date).equals("1")) {
						colors.add(ChartUtil.getRestColor());
						colors.add(ChartUtil.getBackColor());
					} else if (holidayInfo.get(date).equals("2")) {
						colors.add(ChartUtil.getHolidayColor());
						colors.add(ChartUtil.getBackColor());
					}
				} else {
					// 不存在，则显示为非节假日的颜色
					colors.add(ChartUtil.getNormalColor());
					colors.add(ChartUtil.getBackColor());
				}
			}
			set.setColors(colors);
		}
		List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(set);
		return new BarData(getLabels(), dataSets);
	}

	/**
	 * Parses a statTime with the DateUtils pattern for the view type. A parse failure or an
	 * unknown type yields the current date instead of throwing.
	 */
	private Date getCurViewTypeData(String statTime, int type) {
		Date date;
		try {
			switch (type) {
				case 0: {
					date = DateUtils.hourSdf1.parse(statTime);
					break;
				}
				case 1: {
					date = DateUtils.daySdf1.parse(statTime);
					break;
				}
				case 2:
					date = DateUtils.monthSdf1.parse(statTime);
					break;
				case 3:
					date = DateUtils.yearFormat.parse(statTime);
					break;
				default:
					date = DateUtils.getCurDate();
					break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			date = DateUtils.getCurDate();
		}
		return date;
	}

	/**
	 * Short axis label for one bar; unknown types fall back to the day pattern.
	 */
	private String formatCurViewTypeDate(Date date, int type){
		String ret;
		switch (type) {
			case 0:
				ret = DateUtils.hourSdf3.format(date);
				break;
			case 1:
				ret = DateUtils.daySdf3.format(date);
				break;
			case 2:
				ret = DateUtils.monthSdf2.format(date);
				break;
			case 3:
				ret = DateUtils.yearFormat.format(date);
				break;
			default:
				ret = DateUtils.daySdf3.format(date);
				break;
		}
		return ret;
	}

	/**
	 * Full date text for tvIncomeDate. Example: view type 2 gives yyyy-MM, and unknown types give
	 * yyyy-MM-dd.
	 */
	private String formatCurViewTypeDateWhole(Date date, int type){
		String ret;
		switch (type) {
			case 0:
				ret =  DateUtils.dateToFormatStr(date, "yyyy-MM-dd HH时");
				break;
			case 1:
				ret = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
				break;
			case 2:
				ret = DateUtils.dateToFormatStr(date, "yyyy-MM");
				break;
			case 3:
				ret = DateUtils.dateToFormatStr(date, "yyyy");
				break;
			default:
				ret = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
				break;
		}
		return ret;
	}

	private List<String> getLabels() {
		// One label per statList item, at the same index as its BarEntry, then blanks up to
		// MAX_X_NUM. Example: 10 items give 10 labels and 21 blanks, while 40 items give 40 labels
		// and no blanks.
		List<String> chartLabels = new ArrayList<String>();

		for (int i = 0; i < statList.size(); i++) {
			String label = "";
			Date date = getCurViewTypeData(statList.get(i).getStatTime(), curViewType);
			label = formatCurViewTypeDate(date, curViewType);
			chartLabels.add(i, label);
		}

		for (int i = statList.size(); i < MAX_X_NUM; i++) {
			chartLabels.add("");
		}
		return chartLabels;
	}

	// 初始化收入统计参数,显示与当前日期对应的数据
	private void initIncomeStatValue() {
		// Shows the item whose statTime equals curDate in the current view's pattern. If no item
		// matches, every figure shows 0 and selectedIndex keeps its previous value.
		double should = 0;
		double paid = 0;
		double free = 0;// 免费金额
		double discount = 0;// 折扣金额
		double memberfreemoney = 0;// 会员免费金额
		double unpaid = 0;// 异常事件金额

		for (int i = 0; i < statList.size(); i++) {
			if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
				should = statList.get(i).getShould();
				// 统计金额
				paid = statList.get(i).getPaid();
				free = statList.get(i).getFree();
				discount = statList.get(i).getDiscount();
				memberfreemoney = statList.get(i).getMemberfreemoney();
				// The exception figure is the sum of the manual and remote unpaid amounts; every
				// display path uses this same sum.
				unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
				// 重置selectedIndex
				selectedIndex = i;
				break;
			}
		}

		changeNum(should, paid, free, discount, memberfreemoney, unpaid);
		changeUnit(should, paid, free, discount, memberfreemoney, unpaid);
	}

	// 切换查询类型后,根据选中状态和视图类型重新确定显示的数据和日期
	private void changeIncomeStatValue() {
		// Chooses the item to show after a refetch. If a bar was tapped earlier, it looks up
		// curDate. Otherwise hour view takes the last item for the current day or the largest paid
		// item for other days, day view looks up today or takes the largest paid item, and month
		// and year views look up curDate. selectedIndex starts at 0, so when nothing matches the
		// first bar is highlighted.
		double should = 0;
		double paid = 0;
		double free = 0;// 免费金额
		double discount = 0;// 折扣金额
		double memberfreemoney = 0;// 会员免费金额
		double unpaid = 0;// 异常事件金额
		selectedIndex = 0;
		String dateStr = "";
		if (isSelectedDate) {
			if (curViewType != 0) {
				for (int i = 0; i < statList.size(); i++) {
					if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
						should = statList.get(i).getShould();
						// 统计金额
						paid = statList.get(i).getPaid();
						free = statList.get(i).getFree();
						discount = statList.get(i).getDiscount();
						memberfreemoney = statList.get(i).getMemberfreemoney();
						unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
						// 重置selectedIndex
						selectedIndex = i;
						if (curViewType == 1) {
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
						} else if (curViewType == 2) {
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
						} else if (curViewType == 3) {
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy");
						}
						break;
					}
				}
			} else {
				dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
				if (DateUtils.isCurDateForViewType(curDate, curViewType)) {
					for (int i = 0; i < statList.size(); i++) {
						if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
							should = statList.get(i).getShould();
							// 统计金额
							paid = statList.get(i).getPaid();
							free = statList.get(i).getFree();
							discount = statList.get(i).getDiscount();
							memberfreemoney = statList.get(i).getMemberfreemoney();
							unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							selectedIndex = i;
							break;
						}
					}
				} else {
					for (int i = 0; i < statList.size(); i++) {
						if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
							should = statList.get(i).getShould();
							// 统计金额
							paid = statList.get(i).getPaid();
							free = statList.get(i).getFree();
							discount = statList.get(i).getDiscount();
							memberfreemoney = statList.get(i).getMemberfreemoney();
							unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							selectedIndex = i;
							break;
						}
					}
				}
			}
		} else {
			if (curViewType == 0) {
				dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
				if (!DateUtils.isCurDateForViewType(curDate, curViewType)) {
					// 取实收最大的一条
					for (int i = 0; i < statList.size(); i++) {
						// The comparison is strictly greater than the running paid, which starts
						// at 0, so items paying 0 or less are never picked. Example: paid 0, 30,
						// 30, 12 picks index 1. curDate then moves to the picked item's hour.
						if (statList.get(i).getPaid() > paid) {
							should = statList.get(i).getShould();
							// 统计金额
							paid = statList.get(i).getPaid();
							free = statList.get(i).getFree();
							discount = statList.get(i).getDiscount();
							memberfreemoney = statList.get(i).getMemberfreemoney();
							unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
							try {
								curDate = hourSdf1.parse(statList.get(i).getStatTime());
								dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							} catch (ParseException e) {
								e.printStackTrace();
							}
							selectedIndex = i;
						}
					}
				} else {
					// 当前日期时取最后一条数据
					int i = statList.size() - 1;
					should = statList.get(i).getShould();
					// 统计金额
					paid = statList.get(i).getPaid();
					free = statList.get(i).getFree();
					discount = statList.get(i).getDiscount();
					memberfreemoney = statList.get(i).getMemberfreemoney();
					unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
					try {
						curDate = hourSdf1.parse(statList.get(i).getStatTime());
						dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
					} catch (ParseException e) {
						e.printStackTrace();
					}
					selectedIndex = i;
				}
			} else if (curViewType == 1) {
				dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
				// For today it looks up today's own item instead of the largest.
				if (DateUtils.isToday(curDate)) {
					for (int i = 0; i < statList.size(); i++) {
						if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
							should = statList.get(i).getShould();
							// 统计金额
							paid = statList.get(i).getPaid();
							free = statList.get(i).getFree();
							discount = statList.get(i).getDiscount();
							memberfreemoney = statList.get(i).getMemberfreemoney();
							unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
							selectedIndex = i;
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
							break;
						}
					}
				} else {
					// 取实收最大的一条
					for (int i = 0; i < statList.size(); i++) {
						if (statList.get(i).getPaid() > paid) {
							should = statList.get(i).getShould();
							// 统计金额
							paid = statList.get(i).getPaid();
							free = statList.get(i).getFree();
							discount = statList.get(i).getDiscount();
							memberfreemoney = statList.get(i).getMemberfreemoney();
							unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
							try {
								// curDate is replaced by the picked day, so later tab switches and
								// detail screens use that day.
								curDate = daySdf1.parse(statList.get(i).getStatTime());
								dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
							} catch (ParseException e) {
								e.printStackTrace();
							}
							selectedIndex = i;
						}
					}
				}
			} else {
				// Month and year views: dateStr starts as the raw key string and is reformatted
				// only when an item matches.
				dateStr = getStrStatTime(curDate);
				for (int i = 0; i < statList.size(); i++) {
					if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
						should = statList.get(i).getShould();
						// 统计金额
						paid = statList.get(i).getPaid();
						free = statList.get(i).getFree();
						discount = statList.get(i).getDiscount();
						memberfreemoney = statList.get(i).getMemberfreemoney();
						unpaid = statList.get(i).getManualUnpaid() + statList.get(i).getRemoteUnpaid();
						// 重置selectedIndex
						selectedIndex = i;
						if (curViewType == 2) {
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
						} else if (curViewType == 3) {
							dateStr = DateUtils.dateToFormatStr(curDate, "yyyy");
						}
						break;
					}
				}
			}
		}
		tvIncomeDate.setText(dateStr);
		changeNum(should, paid, free, discount, memberfreemoney, unpaid);
		changeUnit(should, paid, free, discount, memberfreemoney, unpaid);
	}

	/**
	 * 改变数值
	 * @param should
	 * @param paid
	 * @param free
	 * @param discount
	 * @param memberfreemoney
	 * @param unpaid
	 */
	private void changeNum(double should, double paid, double free, double discount, double memberfreemoney, double unpaid) {
		// All six figures go through StringUtil.formatNum with argument 1, and changeUnit picks
		// each unit label from the same value, so both methods must receive the same arguments.
		tvShouldPay.setText(StringUtil.formatNum(should, 1));
		tvIncomeRealPay.setText(StringUtil.formatNum(paid, 1));
		tvFreePay.setText(StringUtil.formatNum(free, 1));
		tvDiscountPay.setText(StringUtil.formatNum(discount, 1));
		tvMemberFreePay.setText(StringUtil.formatNum(memberfreemoney, 1));
		tvExceptionMoney.setText(StringUtil.formatNum(unpaid, 1));
	}

	/**
	 * 改变单位
	 * @param should
	 * @param paid
	 * @param free
	 * @param discount
	 * @param memberfreemoney
	 * @param unpaid
	 */
	private void changeUnit(double should, double paid, double free, double discount, double memberfreemoney, double unpaid) {
		StringUtil.changeUnit(should, tvShouldPayUnit);
		StringUtil.changeUnit(paid, tvIncomeRealPayUnit);
		StringUtil.changeUnit(free, tvFreePayUnit);
		StringUtil.changeUnit(discount, tvDiscountPayUnit);
		StringUtil.changeUnit(memberfreemoney, tvMemberFreePayUnit);
		StringUtil.changeUnit(unpaid, tvExceptionMoneyUnit);
	}

	/**
	 * 根据图表high.getXindex显示对应的时间和收入统计数据
	 *
	 * @param index
	 */
	private void showIncomeStatValue(int index) {
		// index is the chart's x index, which matches statList positions. The method moves curDate
		// to the tapped bar, writes its full date, refreshes startTime and endTime for the detail
		// screens, then sets the six figures and units the way changeNum and changeUnit do.
		if (index < 0 || index > statList.size()) {
			return;
		}
		ParkIncomeStatListItem item = statList.get(index);
		parseDate(item.getStatTime());
		tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));
		getTime(curDate);
		tvShouldPay.setText(StringUtil.formatNum(item.getShould(), 1));
		tvIncomeRealPay.setText(StringUtil.formatNum(item.getPaid(), 1));
		tvDiscountPay.setText(StringUtil.formatNum(item.getDiscount(), 1));
		tvFreePay.setText(StringUtil.formatNum(item.getFree(), 1));
		tvMemberFreePay.setText(StringUtil.formatNum(item.getMemberfreemoney(), 1));
		tvExceptionMoney.setText(StringUtil.formatNum((item.getManualUnpaid() + item.getRemoteUnpaid()), 1));

		StringUtil.changeUnit(item.getShould(), tvShouldPayUnit);
		StringUtil.changeUnit(item.getPaid(), tvIncomeRealPayUnit);
		StringUtil.changeUnit(item.getFree(), tvFreePayUnit);
		StringUtil.changeUnit(item.getDiscount(), tvDiscountPayUnit);
		StringUtil.changeUnit(item.getMemberfreemoney(), tvMemberFreePayUnit);
		StringUtil.changeUnit((item.getManualUnpaid() + item.getRemoteUnpaid()), tvExceptionMoneyUnit);
	}

	/**
	 * 给curDate赋值对应的时间(年月日时)
	 *
	 * @param statTime
	 */
	private void parseDate(String statTime) {
		// Copies only the field that belongs to the view type into curDate and keeps the rest, so
		// a tap moves curDate within the period already shown. A parse failure resets curDate to
		// the current date.
		try {
			switch (curViewType) {
			case 0: {
				Date date = DateUtils.hourSdf1.parse(statTime);
				curDate.setHours(date.getHours());
				break;
			}
			case 1: {
				Date date = DateUtils.daySdf1.parse(statTime);
				curDate.setDate(date.getDate());
				break;
			}
			case 2:
				Date date = DateUtils.monthSdf1.parse(statTime);
				curDate.setMonth(date.getMonth());
				// Date is lenient: day 31 set into a 30-day month rolls into the following month.
				// This check then sees a different month, and setDate(0) steps back to the last
				// day of the wanted month.
				if (curDate.getMonth() != date.getMonth())
					curDate.setDate(0);
				break;
			case 3:
				Date date2 = DateUtils.yearFormat.parse(statTime);
				curDate.setYear(date2.getYear());
				break;
			default:
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			curDate = DateUtils.getCurDate();
		}
	}

	/**
	 * 根据当前视图类型返回对应格式的统计时间
	 * @param curDate
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private String getStrStatTime(Date curDate) {
		// Builds the key compared with each item's statTime, using this class's own patterns. An
		// unknown view type returns an empty string.
		if (curDate == null) {
			return "";
		}
		String statTime = "";
		switch (curViewType) {
		case 0:
			statTime = hourSdf1.format(curDate);
			break;
		case 1:
			statTime = daySdf1.format(curDate);
			break;
		case 2:
			statTime = monthSdf1.format(curDate);
			break;
		case 3:
			statTime = yearSdf1.format(curDate);
			break;
		default:
			break;
		}
		return statTime;
	}

	private void drawEmptyChart() {
		// Draws an axis with no bars. The left axis is fixed to 0 to 100 and the 2.5x zoom matches
		// a real chart, with labels from getEmptyBarLabels so the axis still reads as the current
		// period.
		chartBar.clear();
		chartBar.fitScreen();
		chartBar.getAxisLeft().setAxisMinValue(0);
		chartBar.getAxisLeft().setAxisMaxValue(100);
		chartBar.zoom(2.5f, 1f, 0f, 0f);
		chartBar.setScaleEnabled(false);
		BarData barData = getEmptyBarData();
		barData.setDrawValues(false);
		chartBar.setData(barData);
	}

	private BarData getEmptyBarData() {
		ArrayList<BarEntry> valObjs = new ArrayList<BarEntry>();
		BarDataSet barChartSet = new BarDataSet(valObjs, "停车收入");
		ChartUtil.barDataSetSetting(barChartSet);
		List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(barChartSet);
		return new BarData(getEmptyBarLabels(), dataSets);
	}

	/**
	 * 获取当前日期对应的空图表的X值,防止出现日期不集中问题
	 * @return bar详细日期
	 */
	private List<String> getEmptyBarLabels() {
		List<String> chartLabels = new ArrayList<String>();
		int maxDate = 0;
		String filler = "";
		// Example: hour view gives 01时 to 24时 and then 7 blanks. Day view gives 31 labels and no
		// blanks. Month view gives 01月 to 12月 and then 19 blanks.
		if (curViewType == 0) {
			maxDate = 24;
			filler = "时";
		} else if (curViewType == 1) {
			maxDate = 31;
			filler = "日";
		} else if (curViewType == 2) {
			maxDate = 12;
			filler = "月";
		} else if (curViewType == 3) {
			maxDate = 5;
		}
		if (curViewType != 3) {
			for (int i = 0; i < maxDate; i++) {
				chartLabels.add(i, String.format("%02d", i + 1) + filler);
			}
		} else {
			// getYear counts from 1900, hence the addition. The loop lists the current year minus
			// 4 up to the current year, oldest first at index 0, and 26 blanks follow.
			int year = DateUtils.getCurDate().getYear() + 1900;
			int leftYear = maxDate - 1;
			for (int i = leftYear; i >= 0; i--) {
				chartLabels.add(leftYear - i, String.format("%04d", (year - i)) + filler);
			}
		}
		for (int i = maxDate; i < MAX_X_NUM; i++) {
			chartLabels.add("");
		}
		return chartLabels;
	}

	/**
	 * 初始化viewType
	 */
	private void changeViewType(int type) {
		// Resets maxY so the next draw scales to the new data. tvIncomeDate is written with the
		// new type before curViewType is stored. All four tabs are restyled before the chosen one
		// is highlighted. An unknown type is still stored but leaves every tab plain.
		maxX = 0;
		maxY = 0;
		tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, type));
		// 标记当前的查询类型
		curViewType = type;
		// 全部恢复到初始状态
		tvHourView.setBackgroundResource(R.drawable.view_normal);
		tvHourView.setTextColor(Color.rgb(83, 83, 83));
		tvDayView.setBackgroundResource(R.drawable.view_normal);
		tvDayView.setTextColor(Color.rgb(83, 83, 83));
		tvMonthView.setBackgroundResource(R.drawable.view_normal);
		tvMonthView.setTextColor(Color.rgb(83, 83, 83));
		tvYearView.setBackgroundResource(R.drawable.view_normal);
		tvYearView.setTextColor(Color.rgb(83, 83, 83));
		switch (type) {
		case 0:
			// 选中时高亮一遍
			tvHourView.setBackgroundResource(R.drawable.view_clicked);
			tvHourView.setTextColor(Color.WHITE);
			curViewType = 0;
			break;
		case 1:
			// 选中时高亮一遍
			tvDayView.setBackgroundResource(R.drawable.view_clicked);
			tvDayView.setTextColor(Color.WHITE);
			curViewType = 1;
			break;
		case 2:
			tvMonthView.setBackgroundResource(R.drawable.view_clicked);
			tvMonthView.setTextColor(Color.WHITE);
			curViewType = 2;
			break;
		case 3:
			tvYearView.setBackgroundResource(R.drawable.view_clicked);
			tvYearView.setTextColor(Color.WHITE);
			curViewType = 3;
			break;
		default:
			break;
		}
	}

	/**
	 * 根据高亮按钮定的type 获取startTime endTime
	 *
	 * @param date
	 */
	private void getTime(Date date) {
		// Both ends come from DateUtils.getStartAndEndTime for the current view type, so callers
		// must update curViewType first, as onClick does through changeViewType.
		startTime = DateUtils.getStartAndEndTime(curViewType, date, isStartTime);
		endTime = DateUtils.getStartAndEndTime(curViewType, date, !isStartTime);
	}

	private List<BarEntry> getChartData() {
		List<BarEntry> chartValues = new ArrayList<BarEntry>();
		// Each entry stacks paid over maxY minus paid at x index i, so the bars reach a common top
		// and the selection index equals the statList index. Negative paid is drawn as 0. Example:
		// maxY 150 and paid 40 give {40, 110}.
		for (int i = 0; i < statList.size(); i++) {
			float parInTotal = (float) statList.get(i).getPaid();
			if (parInTotal < 0) {
				parInTotal = 0;
			}
			float empty = maxY - parInTotal;
			BarEntry bc = new BarEntry(new float[]{parInTotal, empty}, i);
			chartValues.add(bc);
		}
		return chartValues;
	}

	@Override
	public void recommendToFriend(View v) {
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void onParkMsg(View v) {
		// Opens the park message screen and passes only parkID.
		Intent i = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		i.putExtras(bundle);
		startActivity(i);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is reported before the session pause, the reverse of onResume's
		// start-then-resume order.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	private int castIncomeType2ChargeType(int incomeType){
		// Only incomeType 2, 3 and 4 map to a chargeType. onClick calls this only for those types,
		// so -1 is not sent from there.
		if(incomeType == 2)//car position fee 11
			return	11;
		if(incomeType == 3)//lease parks fee 12
			return 12;
		if(incomeType == 4)//user recharge fee 13
			return 13;
		return -1;
	}
}
