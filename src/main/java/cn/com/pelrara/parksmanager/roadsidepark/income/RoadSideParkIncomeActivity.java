/*
 * Shows roadside-park income statistics for one park as a bar chart, together with should-pay,
 * real-pay and arrears figures, switchable by hour, day, month or year. onCreate binds the views,
 * configures the chart, reads the park id, start date, view type and income type from the
 * launching Intent, then fetches the statistics list from the server. The list fills statList. The
 * value panel is then filled by initIncomeStatValue on the first load, or by changeIncomeStatValue
 * on later loads, and drawIncomeStatChart renders statList as stacked bars. Tapping a bar calls
 * showIncomeStatValue. That moves curDate to the tapped period, and later loads for other view
 * types start from curDate. curViewType (0 hour, 1 day, 2 month, 3 year), curDate, selectedIndex
 * and maxY are shared by all of these steps.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.ProgressDialog;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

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

import org.achartengine.GraphicalView;

/**
 * 路边停车统计
 */
public class RoadSideParkIncomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * 停车场ID
     */
    private int parkID;
    /**
     * 实收：1,应收：2，欠费：3
     */
    private int incomeType;

    /**
     * Label slots per chart. getLabels and getEmptyBarLabels pad their label lists with empty
     * strings up to this count. For example, 24 hourly entries get 7 blank labels.
     */
    private static final int MAX_X_NUM = 31;
    /**
     * Lower bound applied to maxX after a load. A 5-entry list still sets maxX to 12.
     */
    private static final int MAX_VISIBLE_X = 12;
    /**
     * This stays true here. getTime passes it for the start and its negation for the end.
     */
    private boolean isStartTime = true;
    private String startTime;
    private String endTime;
    /**
     * The date whose statistics are in focus. Loads format it into statTime. Bar taps and
     * changeIncomeStatValue move it, so it carries across view-type switches.
     */
    private Date curDate;
    private String statTime;
    private Typeface fontFace;

    /**
     * maxY is the largest paid value drawn so far. Only changeViewType resets it, so within one
     * view type it can only grow across reloads.
     */
    private double maxX = 0.0D;
    private double maxY = 0.0D;
    /**
     * 当前时间的收入数据索引
     */
    private int selectedIndex = 0;

    /**
     * 是否手动选择了时间
     */
    private boolean isSelectedDate = false;

    /**
     * 统计列表
     */
    private List<ParkIncomeStatListItem> statList = new ArrayList<ParkIncomeStatListItem>();

    /**
     * The "1" patterns are the compact per-view-type forms that server statTime values take.
     * getStrStatTime formats curDate with them so it can be compared against those values.
     */
    private SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourSdf2 = new SimpleDateFormat("HH时");
    private SimpleDateFormat hourSdf3 = new SimpleDateFormat("yyyy-MM-dd HH时");
    private SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat daySdf2 = new SimpleDateFormat("dd日");
    private SimpleDateFormat daySdf3 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
    private SimpleDateFormat monthSdf3 = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat monthSdf2 = new SimpleDateFormat("MM月");
    private SimpleDateFormat yearSdf1 = new SimpleDateFormat("yyyy");

    /**
     * 节假日信息
     */
    private Map<String, String> holidayInfo = new HashMap<String, String>();
    private GraphicalView chart_temppay;
    private ProgressDialog pd;
    /**
     * 0 hour, 1 day, 2 month, 3 year. This is sent as statType and picks the formats, the labels
     * and the selection rules.
     */
    private int curViewType;
    private BroadcastReceiver receiver;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.tv_chart_name)
    TextView tvChartName;
    @Bind(R.id.income_chart)
    LinearLayout incomeChart;
    @Bind(R.id.tv_income_date)
    TextView tvIncomeDate;
    @Bind(R.id.tv_should_pay)
    TextView tvShouldPay;
    @Bind(R.id.ll_should_income)
    LinearLayout llShouldIncome;
    @Bind(R.id.tv_income_real_pay)
    TextView tvIncomeRealPay;
    @Bind(R.id.ll_real_income)
    LinearLayout llRealIncome;
    @Bind(R.id.ll_part1)
    LinearLayout llPart1;
    @Bind(R.id.tv_not_paid)
    TextView tvNotPaid;
    @Bind(R.id.ll_free_money)
    LinearLayout llFreeMoney;
    @Bind(R.id.ll_part2)
    LinearLayout llPart2;
    @Bind(R.id.lly_income_data)
    LinearLayout llyIncomeData;
    @Bind(R.id.tv_hour_view)
    TextView tvHourView;
    @Bind(R.id.ll_by_hour)
    LinearLayout llByHour;
    @Bind(R.id.tv_day_view)
    TextView tvDayView;
    @Bind(R.id.ll_by_day)
    LinearLayout llByDay;
    @Bind(R.id.tv_month_view)
    TextView tvMonthView;
    @Bind(R.id.ll_by_month)
    LinearLayout llByMonth;
    @Bind(R.id.tv_year_view)
    TextView tvYearView;
    @Bind(R.id.ll_by_year)
    LinearLayout llByYear;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_should_pay_unit)
    TextView mTvShouldPayUnit;
    @Bind(R.id.tv_income_real_pay_unit)
    TextView mTvIncomeRealPayUnit;
    @Bind(R.id.tv_not_paid_unit)
    TextView mTvNotPaidUnit;
    @Bind(R.id.ll_roadside_park_income_activity)
    LinearLayout mLlRoadsideParkIncomeActivity;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.chart_bar)
    BarChart chartBar;
    @Bind(R.id.tv_simple_date)
    TextView tvSimpleDate;

    /**
     * The order matters. Views must be bound before initView touches them, and initView must
     * create pd before initData shows it and starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_roadside_park_income_activity);

        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    private void initView() {
        ChartUtil.configChartAxis(chartBar);
        // A bar tap fills the value panel from that entry, moves the highlight and remembers the
        // index. It also sets isSelectedDate, which from then on makes changeIncomeStatValue look
        // up curDate instead of picking a default.
        chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                int index = e.getXIndex();

                showIncomeStatValue(index);
                ChartUtil.setChartHighlight(chartBar, index);

                isSelectedDate = true;
                selectedIndex = index;
            }

            @Override
            public void onNothingSelected() {
                // When a tap selects nothing, the highlight goes back to the last selected bar
                // rather than clearing. An empty list is skipped so no highlight is placed on
                // missing data.
                if (statList != null && statList.size() > 0)
                    ChartUtil.setChartHighlight(chartBar, selectedIndex);
            }


        });
        llImgMore.setOnClickListener(this);
        // The same asset typeface is applied to all three amount views, so their digits render
        // alike.
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/BertholdAkzidenz.ttf");
        tvShouldPay.setTypeface(fontFace);
        tvIncomeRealPay.setTypeface(fontFace);
        tvNotPaid.setTypeface(fontFace);
        llByHour.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);

        pd = new ProgressDialog(this);
        pd.setMessage("请求数据中...");
    }

    /**
     * Without Intent extras the method returns before any request. The fields keep their defaults
     * and nothing is loaded. Expected extras are "parkID", "curDate" (a Serializable Date),
     * "viewType" and "incomeType".
     */
    private void initData() {
        final Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        this.parkID = bundle.getInt("parkID");
        curDate = (Date) bundle.getSerializable("curDate");
        statTime = DateUtils.dateTimeToStr(curDate);
        curViewType = bundle.getInt("viewType");
        incomeType = bundle.getInt("incomeType");

        // Only income type 1 keeps the hour tab visible. Types 2 and 3 hide it, so they can be
        // switched only between day, month and year.
        switch (incomeType) {
            case 1://实收
                tvTitleName.setText("临停实收");

                llByHour.setVisibility(View.VISIBLE);
                break;
            case 2://应收
                tvTitleName.setText("应收");
                llByHour.setVisibility(View.GONE);
                break;
            case 3://欠费
                tvTitleName.setText("欠费");
                llByHour.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        setChartHeight();
        initPopuMenu();
        // changeViewType runs before the request so that the tabs and tvIncomeDate already reflect
        // curViewType when the response arrives.
        changeViewType(curViewType);
        Date date = DateUtils.getCurDate();

        switch (this.curViewType) {
            case 0:
                // In the hour and day views the short date label uses one of two formats, chosen
                // by whether curDate falls in the current year.
                if (date.getYear() != curDate.getYear()) {
                    tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
                } else {
                    tvSimpleDate.setText(DateUtils.daySdf3.format(curDate));
                }
                pd.show();
                getFirstParkIncomeListInfo();
                break;

            case 1:
                if (date.getYear() != curDate.getYear()) {
                    tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
                } else {
                    tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
                }
                // No pd.show here. getFirstParkIncomeListInfo shows the dialog itself whenever the
                // activity is not finishing.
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
     * 获取某月节假日信息
     *
     * @param date
     */
    private void getHolidayInfo(final String date) {
        // The "m" parameter carries the month key that is also handed to
        // JsonParse.parseHolidayInfo along with the response.
        Map<String, String> map = new HashMap<String, String>();
        map.put("m", date);

        NetUtil.requestGet("http://www.easybots.cn/api/holiday.php", map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                holidayInfo = JsonParse.parseHolidayInfo(date, response);
                // In the day view the statistics are reloaded on both success and error, so the
                // chart is drawn even when no holiday data arrived.
                if (curViewType == 1) {
                    getFirstParkIncomeListInfo();
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String errorStr) {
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
     * The chart gets the screen height minus 352 dp converted to pixels. For example, a 1920 px
     * screen where dip2px(352) returns 1056 gives an 864 px chart. The cast assumes chartBar's
     * parent is a LinearLayout.
     */
    private void setChartHeight() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int otherPartHeight = ScreenUtil.dip2px(352);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartBar.getLayoutParams();
        params.height = screenHeight - otherPartHeight;
        chartBar.setLayoutParams(params);
    }

    /**
     * popuWindowType and menuOperate come from BaseFragmentActivity. This adds a share item tagged
     * "SHARE" and a message item tagged "MSG", in that order.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);

        OperateItem operateItem1 = new OperateItem();
        operateItem1.setName("消息动态");
        operateItem1.setPic(R.drawable.icon_msg);
        operateItem1.setTag("MSG");
        menuOperate.add(operateItem1);
    }

    /**
     * 显示当前日期
     *
     * @param viewType
     */
    private void showCurDate(int viewType) {
        // Here 1 gives a full day, 2 a month and 3 a year. Any other value leaves tvIncomeDate
        // unchanged.
        switch (viewType) {
            case 1:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                break;

            case 2:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
                break;

            case 3:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年"));
                break;
        }
    }

    @Override
    protected void onStop() {
        // Cancels requests sent with this TAG, so their callbacks do not update the views after
        // the activity stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * 获取停车场统计
     */
    private void getFirstParkIncomeListInfo() {
        // Used for the first load only. On success it fills the panel through initIncomeStatValue,
        // which looks up curDate in the list. Later loads go through getParkIncomeListInfo
        // instead.
        statTime = DateUtils.dateTimeToStr(curDate);
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("incomeType", "" + incomeType);
        params.put("statType", "" + curViewType);
        params.put("statTime", statTime);
        // The random id is sent with the request. The response callback below drops a reply that
        // echoes a different, non-empty id.
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        if (!isFinishing()) {
            pd.show();
        }
        NetUtil.requestGet(
                SysConfig.getServerURL() + "/app/park/roadside/incomestatlist", params,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        // The dialog is hidden before the id check, so a dropped reply also
                        // dismisses it.
                        pd.hide();
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStatList(response);
                        if (!StringUtil.isNull(resultInfo.getRandomID())) {
                            if (!resultInfo.getRandomID().equals(randomID)) {
                                return;
                            }
                        }
                        // statList is cleared only after the id check passes, so a dropped reply
                        // leaves the previous data and chart in place.
                        statList.clear();
                        maxX = 0.0D;
                        if (resultInfo.isSuccess()) {
                            mLlNoNetwork.setVisibility(View.GONE);
                            if (resultInfo.getData().containsKey("parkIncomeStatList")) {
                                List<ParkIncomeStatListItem> cStatList = (List<ParkIncomeStatListItem>) resultInfo.getData().get("parkIncomeStatList");
                                mLlRoadsideParkIncomeActivity.setVisibility(View.VISIBLE);
                                mLlXlistNoData.setVisibility(View.GONE);
                                // An empty or missing list draws the empty chart and passes 1 to
                                // showDifferentViewWithXListView. A success without the
                                // "parkIncomeStatList" key passes 2, and a failure or network
                                // error passes 3.
                                if (cStatList != null && cStatList.size() > 0) {
                                    statList.addAll(cStatList);

                                    maxX = statList.size();
                                    if (maxX < MAX_VISIBLE_X)
                                        maxX = MAX_VISIBLE_X;
                                    initIncomeStatValue();
                                    drawIncomeStatChart();
                                } else {
                                    drawEmptyChart();
                                    ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 1, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                                }
                            } else {
                                drawEmptyChart();
                                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 2, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                            }
                        } else {
                            drawEmptyChart();
                            ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                        }
                    }

                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String response) {
                        pd.hide();
                        drawEmptyChart();
                        ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }

    /**
     * Same request and response handling as getFirstParkIncomeListInfo. The differences are that
     * it always shows the dialog and fills the panel through changeIncomeStatValue, which applies
     * the default-selection rules. View-type switches and the retry panels use this method.
     */
    private void getParkIncomeListInfo() {
        statTime = DateUtils.dateTimeToStr(curDate);
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("incomeType", "" + incomeType);
        params.put("statType", "" + curViewType);
        params.put("statTime", statTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        pd.show();
        NetUtil.requestGet(
                SysConfig.getServerURL() + "/app/park/roadside/incomestatlist", params,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        pd.hide();
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStatList(response);
                        if (!StringUtil.isNull(resultInfo.getRandomID())) {
                            if (!resultInfo.getRandomID().equals(randomID)) {
                                return;
                            }
                        }
                        statList.clear();
                        maxX = 0.0D;
                        if (resultInfo.isSuccess()) {
                            mLlNoNetwork.setVisibility(View.GONE);
                            if (resultInfo.getData().containsKey("parkIncomeStatList")) {
                                List<ParkIncomeStatListItem> cStatList = (List<ParkIncomeStatListItem>) resultInfo.getData().get("parkIncomeStatList");
                                mLlRoadsideParkIncomeActivity.setVisibility(View.VISIBLE);
                                mLlXlistNoData.setVisibility(View.GONE);
                                if (cStatList != null && cStatList.size() > 0) {
                                    statList.addAll(cStatList);

                                    maxX = statList.size();
                                    if (maxX < MAX_VISIBLE_X)
                                        maxX = MAX_VISIBLE_X;
                                    changeIncomeStatValue();
                                    drawIncomeStatChart();
                                } else {
                                    drawEmptyChart();
                                    ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 1, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                                }
                            } else {
                                drawEmptyChart();
                                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 2, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                            }
                        } else {
                            drawEmptyChart();
                            ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                        }
                    }

                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String response) {
                        pd.hide();
                        drawEmptyChart();
                        ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }

    private void registerReceivers() {
        // The IntentFilter built here is not kept, and the receiver handles no actions.
        new IntentFilter();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }

        };
    }

    private void unregisterReceivers() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That exception is logged, so onDestroy carries on and dismisses pd.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        pd.dismiss();
        super.onDestroy();
    }

    /**
     * The DateUtils boundaries are computed for the current curViewType. Callers set the view type
     * before calling this.
     */
    private void getTime(Date curTime) {
        startTime = DateUtils.getStartAndEndTime(curViewType, curTime, isStartTime);
        endTime = DateUtils.getStartAndEndTime(curViewType, curTime, !isStartTime);
    }

    @Override
    public void onClick(View v) {
        // Each range tab acts only when it is not already the current view. Re-tapping the active
        // tab sends no request.
        switch (v.getId()) {
            case R.id.ll_by_hour: {
                if (curViewType != 0) {
                    // When switching to hour or day with no tapped date, and curDate is current
                    // for the old view, the day-of-month is reset to today. For example, after a
                    // month view where curDate kept the 1st, the hour view opens on today.
                    if (!isSelectedDate && DateUtils.isCurDateForViewType(curDate, this.curViewType)) {
                        Date curTime1 = DateUtils.getCurDate();
                        curDate.setDate(curTime1.getDate());
                    }
                    // changeViewType must come before getTime and the request, because both read
                    // curViewType to format the dates and to send statType.
                    changeViewType(0);

                    Date curTime = DateUtils.getCurDate();
                    if (curTime.getYear() == curDate.getYear()) {
                        tvSimpleDate.setText(DateUtils.daySdf5.format(curDate));
                    } else {
                        tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
                    }

                    getTime(curDate);
                    getParkIncomeListInfo();
                }
                break;
            }
            case R.id.ll_by_day: {
                if (curViewType != 1) {
                    if (!isSelectedDate && DateUtils.isCurDateForViewType(curDate, this.curViewType)) {
                        Date curTime1 = DateUtils.getCurDate();
                        curDate.setDate(curTime1.getDate());
                    }
                    changeViewType(1);

                    Date curTime = DateUtils.getCurDate();
                    if (curTime.getYear() == curDate.getYear()) {
                        tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
                    } else {
                        tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
                    }
                    getTime(curDate);
                    getParkIncomeListInfo();
                }
                break;
            }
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
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            // Both empty-state panels retry the same request with the current view type and date.
            case R.id.ll_no_network://网络错误重新请求
            case R.id.ll_xlist_no_data://无数据补充请求
                getParkIncomeListInfo();
                break;
        }
    }

    private void drawIncomeStatChart() {
        // clear and fitScreen drop the previous data and zoom, so the zoom(2.5, 1) below always
        // starts from an unzoomed chart instead of compounding.
        chartBar.clear();
        chartBar.fitScreen();

        if (statList == null || statList.isEmpty()) {
            drawEmptyChart();
        } else {
            // maxY becomes the largest paid value. When everything is zero it is set to 100 so the
            // axis keeps a range. For paid values 30, 80, 50 the axis runs from 0 to 80.
            for (int i = 0; i < statList.size(); i++) {
                if (statList.get(i).getPaid() > maxY) {
                    maxY = statList.get(i).getPaid();
                }
            }
            if (maxY == 0) {
                maxY = 100;
            }

            chartBar.getAxisLeft().setAxisMinValue(0);
            chartBar.getAxisLeft().setAxisMaxValue((float) maxY);
            chartBar.zoom(2.5f, 1, 0, 0);
            chartBar.setScaleEnabled(false);


            // getChartData reads maxY, so maxY must be final before the bar data is built.
            BarData barData = getBarData();
            barData.setDrawValues(false);
            chartBar.setData(barData);

            // The highlight and the 800 ms centring animation use selectedIndex, which
            // initIncomeStatValue or changeIncomeStatValue sets before this method runs.
            ChartUtil.setChartHighlight(chartBar, selectedIndex);
            chartBar.centerViewToAnimated(selectedIndex, 0, YAxis.AxisDependency.RIGHT, 800);
        }
    }

    private BarData getBarData() {
        BarDataSet barDataSet = new BarDataSet(getChartData(), "停车收入");
        ChartUtil.barDataSetSetting(barDataSet);

        // Only the day view gets per-bar colours. Each entry adds two colours, one for the paid
        // segment and one for the remainder segment that getChartData stacks on top. Holiday value
        // "1" uses the rest colour, "2" the holiday colour, and dates absent from holidayInfo use
        // the normal colour.
        if (curViewType == 1) {
            List<Integer> colors = new ArrayList<Integer>();
            for (int i = 0; i < statList.size(); i++) {
                String time = "";
                try {
                    // statTime is parsed as a compact day and reformatted to match holidayInfo's
                    // keys. If parsing fails, the lookup key stays as the empty string.
                    time = DateUtils.daySdf4.format(DateUtils.daySdf1.parse(
                            statList.get(i).getStatTime()));
                } catch (ParseException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                if (holidayInfo.containsKey(time)) {
                    if (holidayInfo.get(time).equals("1")) {
                        colors.add(ChartUtil.getRestColor());
                        colors.add(ChartUtil.getBackColor());
                    } else if (holidayInfo.get(time).equals("2")) {
                        colors.add(ChartUtil.getHolidayColor());
                        colors.add(ChartUtil.getBackColor());
                    }
                } else {
                    colors.add(ChartUtil.getNormalColor());
                    colors.add(ChartUtil.getBackColor());
                }
            }
            barDataSet.setColors(colors);
        }

        List<IBarDataSet> barDataSetList = new ArrayList<>();
        barDataSetList.add(barDataSet);

        return new BarData(getLabels(), barDataSetList);
    }

    /**
     * The data set has no entries, but the labels are still filled, so the axis shows the full
     * range for the current view type.
     */
    private BarData getEmptyBarData() {
        ArrayList<BarEntry> chartData = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(chartData, "停车收入");
        ChartUtil.barDataSetSetting(barDataSet);

        List<IBarDataSet> barDataSetList = new ArrayList<>();
        barDataSetList.add(barDataSet);

        return new BarData(getEmptyBarLabels(), barDataSetList);
    }

    private List<String> getLabels() {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < statList.size(); i++) {
            // Each stat time is parsed with its view type's compact format and reformatted as a
            // label. Padding to MAX_X_NUM follows, and a list longer than that gets no padding.
            labels.add(i, formatCurViewTypeDate(getCurViewTypeData(statList.get(i).getStatTime(), curViewType), curViewType));
        }

        for (int i = statList.size(); i < MAX_X_NUM; i++) {
            labels.add("");
        }

        return labels;
    }

    private List<String> getEmptyBarLabels() {
        List<String> labels = new ArrayList<String>();
        String unit = "";
        int num = 0;
        // Hour, day and month views get 24, 31 and 12 labels numbered from 01, such as "01时" to
        // "24时". The year view gets 5 plain years.
        if (curViewType == 0) {
            num = 24;
            unit = "时";
        } else if (curViewType == 1) {
            num = 31;
            unit = "日";
        } else if (curViewType == 2) {
            num = 12;
            unit = "月";
        } else if (curViewType == 3) {
            num = 5;
        }
        if (curViewType == 3) {
            unit = "";
            Date date = DateUtils.getCurDate();
            int year = date.getYear() + 1900;
            // Year labels run oldest to newest and end at the current year. With i from 4 down to
            // 0, index 0 holds year−4 and index 4 holds year. %04d pads to four digits.
            for (int i = num - 1; i >= 0; i--) {
                labels.add(num - i - 1, String.format("%04d", year - i) + unit);
            }
        } else {
            for (int i = 0; i < num; i++) {
                labels.add(i, String.format("%02d", (i + 1)) + unit);
            }
        }

        for (int i = num; i < MAX_X_NUM; i++) {
            labels.add("");
        }

        return labels;
    }

    /**
     * Parses a stat time with the compact format for the view type. On a parse failure or an
     * unknown type it returns the current date, so a label is still produced.
     */
    private Date getCurViewTypeData(String date, int curViewType) {
        Date d;
        try {
            switch (curViewType) {
                case 0:
                    d = DateUtils.hourSdf1.parse(date);
                    break;

                case 1:
                    d = DateUtils.daySdf1.parse(date);
                    break;

                case 2:
                    d = DateUtils.monthSdf1.parse(date);
                    break;

                case 3:
                    d = DateUtils.yearFormat.parse(date);
                    break;

                default:
                    d = DateUtils.getCurDate();
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            d = DateUtils.getCurDate();
        }
        return d;
    }

    /**
     * Turns a parsed stat date into the axis label for the view type. Unknown types fall back to
     * the day format.
     */
    private String formatCurViewTypeDate(Date date, int curViewType) {
        String d;
        switch (curViewType) {
            case 0:
                d = DateUtils.hourSdf3.format(date);
                break;

            case 1:
                d = DateUtils.daySdf3.format(date);
                break;

            case 2:
                d = DateUtils.monthSdf2.format(date);
                break;

            case 3:
                d = DateUtils.yearFormat.format(date);
                break;

            default:
                d = DateUtils.daySdf3.format(date);
                break;
        }
        return d;
    }

    private String getStrStatTime(Date curTime) {
        // Returns "" for null; hour, day, month and year formats are handled.
        String strStatTime = "";
        if (null == curTime)
            return strStatTime;

        switch (curViewType) {
            case 0:
                strStatTime = hourSdf1.format(curTime);
                break;
            case 1:
                strStatTime = daySdf1.format(curTime);
                break;
            case 2:
                strStatTime = monthSdf1.format(curTime);
                break;
            case 3:
                strStatTime = yearSdf1.format(curTime);
                break;
        }
        return strStatTime;
    }

    /**
     * Used after the first load. It shows the entry whose statTime equals curDate in compact form.
     * If none matches, the panel shows zeros and selectedIndex keeps its previous value. Arrears
     * are derived here as should minus paid, for example 120.5 − 100 = 20.5, rather than read from
     * the item.
     */
    private void initIncomeStatValue() {
        double mShould = 0.0D;
        double mPaid = 0.0D;
        double mArrearage = 0.0D;
        for (int i = 0; i < statList.size(); i++) {
            if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                continue;
            mShould = statList.get(i).getShould();
            mPaid = statList.get(i).getPaid();
            mArrearage = mShould - mPaid;
            this.selectedIndex = i;
            break;
        }

        //默认显示今天/本月/本年的值
        tvShouldPay.setText(StringUtil.formatNum(mShould, 1));
        tvIncomeRealPay.setText(StringUtil.formatNum(mPaid, 1));
        tvNotPaid.setText(StringUtil.formatNum(mArrearage, 1));
        StringUtil.changeUnit(mShould, mTvShouldPayUnit);
        StringUtil.changeUnit(mPaid, mTvIncomeRealPayUnit);
        StringUtil.changeUnit(mArrearage, mTvNotPaidUnit);
    }

    /**
     * Used after later loads. It chooses the entry to show, sets selectedIndex and may move
     * curDate, then fills the date and the three amounts. selectedIndex starts at 0, so that bar
     * is highlighted when no entry is chosen.
     */
    private void changeIncomeStatValue() {
        double mShould = 0.0D;
        double mPaid = 0.0D;
        double mArrearage = 0.0D;
        String mDate = "";
        selectedIndex = 0;

        // After a bar tap, the entry matching curDate is shown. For day, month and year views the
        // date text is set only on a match, so without a match it stays empty and the amounts stay
        // zero.
        if (isSelectedDate) {
            if (curViewType != 0) {
                for (int i = 0; i < statList.size(); i++) {
                    if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                        continue;

                    mShould = statList.get(i).getShould();
                    mPaid = statList.get(i).getPaid();
                    mArrearage = statList.get(i).getArrearage();
                    this.selectedIndex = i;

                    if (1 == curViewType)
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
                    else if (2 == curViewType)
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
                    else if (3 == curViewType)
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy");
                    break;
                }
            } else {
                mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                // Both branches run the same lookup, so in the hour view after a tap the result
                // does not depend on whether curDate is the current hour.
                if (!DateUtils.isCurDateForViewType(curDate, this.curViewType)) {
                    for (int i = 0; i < statList.size(); i++) {
                        if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                            continue;

                        mShould = statList.get(i).getShould();
                        mPaid = statList.get(i).getPaid();
                        mArrearage = statList.get(i).getArrearage();
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                        this.selectedIndex = i;
                        break;
                    }
                } else {
                    for (int i = 0; i < statList.size(); i++) {
                        if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                            continue;

                        mShould = statList.get(i).getShould();
                        mPaid = statList.get(i).getPaid();
                        mArrearage = statList.get(i).getArrearage();
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                        this.selectedIndex = i;
                        break;
                    }
                }
            }
        } else {
            if (0 == this.curViewType) {
                mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                // Hour view with no tap and curDate not the current hour: the entry with the
                // largest paid value is chosen, and curDate moves to its hour. For paid values 30,
                // 80, 50, index 1 is chosen. When every paid value is 0 or less, nothing is chosen
                // and zeros are shown.
                if (!DateUtils.isCurDateForViewType(curDate, this.curViewType)) {
                    //如果并不是今天，则查找列表中实收最大的。
                    double maxPaid = 0.0D;
                    for (int i = 0; i < statList.size(); i++) {
                        if (statList.get(i).getPaid() > maxPaid) {
                            maxPaid = statList.get(i).getPaid();
                            mShould = statList.get(i).getShould();
                            mPaid = statList.get(i).getPaid();
                            mArrearage = statList.get(i).getArrearage();
                            this.selectedIndex = i;

                            try {
                                curDate = hourSdf1.parse(statList.get(i).getStatTime());
                                mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    //如果是当前小时数，则直接取当前值
                    int offset = statList.size() - 1;
                    mShould = statList.get(offset).getShould();
                    mPaid = statList.get(offset).getPaid();
                    mArrearage = statList.get(offset).getArrearage();

                    try {
                        curDate = hourSdf1.parse(statList.get(offset).getStatTime());
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    this.selectedIndex = offset;
                }
            } else if (1 == this.curViewType) {
                mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
                // Day view with no tap: on days other than today, the day with the largest paid
                // value is chosen and curDate moves to it. For today, the entry matching today is
                // shown.
                if (!DateUtils.isToday(curDate)) {
                    //如果并不是今天，则查找列表中实收最大的。
                    double maxPaid = 0.0D;
                    for (int i = 0; i < statList.size(); i++) {
                        if (statList.get(i).getPaid() > maxPaid) {
                            maxPaid = statList.get(i).getPaid();
                            mShould = statList.get(i).getShould();
                            mPaid = statList.get(i).getPaid();
                            mArrearage = statList.get(i).getArrearage();
                            this.selectedIndex = i;
                            try {
                                curDate = daySdf1.parse(statList.get(i).getStatTime());
                                mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    for (int i = 0; i < statList.size(); i++) {
                        if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                            continue;

                        mShould = statList.get(i).getShould();
                        mPaid = statList.get(i).getPaid();
                        mArrearage = statList.get(i).getArrearage();
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
                        this.selectedIndex = i;
                        break;
                    }
                }
            } else {
                // Month and year views start from the compact statTime string. It is replaced by
                // the dashed form only when an entry matches curDate.
                mDate = getStrStatTime(curDate);
                for (int i = 0; i < statList.size(); i++) {
                    if (!statList.get(i).getStatTime().equals(getStrStatTime(curDate)))
                        continue;

                    mShould = statList.get(i).getShould();
                    mPaid = statList.get(i).getPaid();
                    mArrearage = statList.get(i).getArrearage();
                    this.selectedIndex = i;

                    if (2 == this.curViewType)
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
                    else if (3 == this.curViewType)
                        mDate = DateUtils.dateToFormatStr(curDate, "yyyy");
                    break;
                }
            }
        }

        tvIncomeDate.setText(mDate);
        tvShouldPay.setText(StringUtil.formatNum(mShould, 1));
        tvIncomeRealPay.setText(StringUtil.formatNum(mPaid, 1));
        tvNotPaid.setText(StringUtil.formatNum(mArrearage, 1));
        StringUtil.changeUnit(mShould, mTvShouldPayUnit);
        StringUtil.changeUnit(mPaid, mTvIncomeRealPayUnit);
        StringUtil.changeUnit(mArrearage, mTvNotPaidUnit);
    }

    private void showIncomeStatValue(int index) {
        // Called with the tapped bar's x index. The index is checked against statList.size()
        // before the list is read.
        if (index < 0 || index > statList.size())
            return;

        ParkIncomeStatListItem cIncomeItem = statList.get(index);

        // parseDate moves curDate to the tapped period before the date text and getTime read it,
        // so a later view switch starts from the tapped date.
        parseDate(cIncomeItem.getStatTime());
        tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));
        getTime(curDate);

        tvShouldPay.setText(StringUtil.formatNum(cIncomeItem.getShould(), 1));
        tvIncomeRealPay.setText(StringUtil.formatNum(cIncomeItem.getPaid(), 1));
        tvNotPaid.setText(StringUtil.formatNum(cIncomeItem.getArrearage(), 1));
        StringUtil.changeUnit(cIncomeItem.getShould(), mTvShouldPayUnit);
        StringUtil.changeUnit(cIncomeItem.getPaid(), mTvIncomeRealPayUnit);
        StringUtil.changeUnit(cIncomeItem.getArrearage(), mTvNotPaidUnit);
    }

    /**
     * Full date text for tvIncomeDate, as opposed to the shorter axis labels from
     * formatCurViewTypeDate. Unknown types fall back to the day format.
     */
    private String formatCurViewTypeDateWhole(Date date, int curViewType) {
        String d;
        switch (curViewType) {
            case 0:
                d = DateUtils.dateToFormatStr(date, "yyyy-MM-dd HH时");
                break;

            case 1:
                d = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
                break;

            case 2:
                d = DateUtils.dateToFormatStr(date, "yyyy-MM");
                break;

            case 3:
                d = DateUtils.dateToFormatStr(date, "yyyy");
                break;

            default:
                d = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
                break;
        }
        return d;
    }

    /**
     * Only the field matching the view type is copied from the parsed stat time into curDate, and
     * the other fields are kept. A parse failure resets curDate to the current date.
     */
    private void parseDate(String date) {
        try {
            switch (curViewType) {
                case 0:
                    Date d0 = DateUtils.hourSdf1.parse(date);
                    curDate.setHours(d0.getHours());
                    break;

                case 1:
                    d0 = DateUtils.daySdf1.parse(date);
                    curDate.setDate(d0.getDate());
                    break;

                case 2:
                    d0 = DateUtils.monthSdf1.parse(date);
                    curDate.setMonth(d0.getMonth());
                    // setMonth can overflow when the day-of-month does not exist in the target
                    // month. For example, the 31st moved into a 30-day month becomes the 1st of
                    // the following month, and setDate(0) steps back to the 30th of the intended
                    // month.
                    if (curDate.getMonth() != d0.getMonth())
                        curDate.setDate(0);
                    break;

                case 3:
                    d0 = DateUtils.yearFormat.parse(date);
                    curDate.setYear(d0.getYear());
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            curDate = DateUtils.getCurDate();
        }
    }

    private void drawEmptyChart() {
        // Draws an empty chart that looks like the loaded one, with the same fit, 0–100 axis and
        // 2.5× zoom with scaling disabled, so a failure does not leave stale bars behind.
        chartBar.clear();
        chartBar.fitScreen();

        chartBar.getAxisLeft().setAxisMinValue(0);
        chartBar.getAxisLeft().setAxisMaxValue(100);
        chartBar.zoom(2.5f, 1, 0, 0);
        chartBar.setScaleEnabled(false);


        BarData barData = getEmptyBarData();
        barData.setDrawValues(false);
        chartBar.setData(barData);
    }

    private void changeViewType(int viewType) {
        this.maxX = 0.0D;
        this.maxY = 0.0D;
        // The date text uses the new viewType before curViewType is assigned. maxY is reset, so
        // the next chart scales only to the new list.
        tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, viewType));
        curViewType = viewType;

        // All four tabs are reset first and then only the chosen one is marked. An unknown
        // viewType leaves every tab unmarked, but curViewType still takes that value.
        tvHourView.setBackgroundResource(R.drawable.view_normal);
        tvHourView.setTextColor(Color.rgb(83, 83, 83));
        tvDayView.setBackgroundResource(R.drawable.view_normal);
        tvDayView.setTextColor(Color.rgb(83, 83, 83));
        tvMonthView.setBackgroundResource(R.drawable.view_normal);
        tvMonthView.setTextColor(Color.rgb(83, 83, 83));
        tvYearView.setBackgroundResource(R.drawable.view_normal);
        tvYearView.setTextColor(Color.rgb(83, 83, 83));

        switch (viewType) {
            case 0:
                tvHourView.setBackgroundResource(R.drawable.view_clicked);
                tvHourView.setTextColor(Color.WHITE);
                curViewType = 0;
                break;

            case 1:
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
        }
    }

    private List<BarEntry> getChartData() {

        List<BarEntry> list = new ArrayList<>();
        for (int i = 0; i < statList.size(); i++) {
            float volume = (float) statList.get(i).getPaid();
            //堆叠柱：实收与其到最大值的余量
            float[] f = new float[]{volume, (float) (maxY - volume)};
            BarEntry barEntry = new BarEntry(f, i);
            list.add(barEntry);
        }
        return list;
    }


    /**
     * Overrides of base-class menu hooks. Sharing goes through ShareUtil, and the message item
     * opens ParkDynamicActivity for the same parkID.
     */
    @Override
    public void recommendToFriend(View menuView) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View menuView) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Umeng page tracking is paired: the page ends on pause and starts on resume, both under
        // this activity's TAG.
        super.onPause();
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
