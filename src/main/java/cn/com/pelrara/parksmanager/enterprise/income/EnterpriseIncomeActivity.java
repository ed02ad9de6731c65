/*
 * Shows an enterprise's parking income for one period: a bar chart with one bar per stat entry,
 * plus four amounts (temporary, discount, fixed and staggered-park paid) for the highlighted bar.
 * onCreate binds the views, initView wires the chart and the clickable panels, and initData reads
 * curDate and dateType from the intent extras and requests the stat list. The response fills
 * statList, initIncomeStatValue picks the entry matching curDate and sets selectedIndex, and
 * drawEnterpriseIncomeChart draws stacked bars centred on that index; any failure draws an empty
 * labelled chart instead. Tapping a bar updates the amounts and curDate, and the panels open
 * EnterpriseParksIncomeActivity for the current curDate and view type.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseIncomeStat;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseIncomeActivity extends BaseFragmentActivity implements
        View.OnClickListener {

    @Bind(R.id.tv_income_date)
    TextView tvIncomeDate;
    @Bind(R.id.tv_temp_paid)
    TextView tvTempPaid;
    @Bind(R.id.ll_temp_paid)
    LinearLayout llTempPaid;
    @Bind(R.id.tv_discount_paid)
    TextView tvDiscountPaid;
    @Bind(R.id.ll_discount_paid)
    LinearLayout llDiscountPaid;
    @Bind(R.id.tv_fixed_paid)
    TextView tvFixedPaid;
    @Bind(R.id.ll_fixed_paid)
    LinearLayout llFixedPaid;
    @Bind(R.id.tv_staggered_park_paid)
    TextView tvStaggeredParkPaid;
    @Bind(R.id.ll_staggered_park_paid)
    LinearLayout llStaggeredParkPaid;
    @Bind(R.id.tv_temp_paid_unit)
    TextView mTvTempPaidUnit;
    @Bind(R.id.tv_discount_paid_unit)
    TextView mTvDiscountPaidUnit;
    @Bind(R.id.tv_fixed_paid_unit)
    TextView mTvFixedPaidUnit;
    @Bind(R.id.tv_staggered_park_paid_unit)
    TextView mTvStaggeredParkPaidUnit;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.chart_bar)
    BarChart chartBar;
    @Bind(R.id.tv_simple_date)
    TextView tvSimpleDate;
    /**
     * Number of x-axis slots. Both label builders pad their lists with empty strings up to 31, the
     * longest month in day view.
     */
    private static final int MAX_X_NUM = 31;
    /**
     * Serves as the analytics page name, the log tag and the TAG request parameter; onStop passes
     * it to NetUtil.cancel.
     */
    private static String TAG = "EnterpriseIncomeActivity";
    /**
     * Entries from the last successful response, in response order. Bar x indexes and
     * selectedIndex are positions in this list.
     */
    private List<EnterpriseIncomeStat> statList = new ArrayList<>();
    /**
     * The period being shown. It starts from the curDate extra and is overwritten whenever a bar
     * is selected, so the panel clicks pass on the last selected period.
     */
    private Date curDate;
    //进入页面默认的图表类型
    private int curViewType;
    private BroadcastReceiver receiver;
    /**
     * Computed once from curDate in initData. Selecting a bar changes curDate but not this value,
     * so a retry asks for the same period.
     */
    private String statTime;
    /**
     * After each non-empty load this is the entry count with a floor of 12, e.g. 5 entries give 12
     * and 20 give 20. It is reset to 0 before each response is examined.
     */
    private int maxX = 0;
    /**
     * Largest totalPaid seen, truncated to int. It is never reset between loads, so it only grows;
     * getChartData stacks every bar up to this value.
     */
    private int maxY = 0;
    /**
     * Position in statList of the highlighted bar. It is kept so the highlight can be put back
     * when the chart reports that nothing is selected.
     */
    private int selectedIndex = 0;
    /**
     * Maps dates in daySdf4 form to holiday codes "1" or "2". It stays empty until a
     * getHolidayInfo response replaces it.
     */
    private Map<String, String> holidayInfo = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_enterprise_income_activity);
        ButterKnife.bind(this);

        // initView configures the chart axes and listeners before initData starts the request
        // whose response draws into them.
        initView();
        initData();
        registerReceivers();
    }

    /**
     * 初始化View
     */

    private void initView() {
        ChartUtil.configChartAxis(chartBar);

        // Keeps one bar highlighted. A selection moves selectedIndex and refreshes the amounts and
        // the date; a tap that selects nothing re-applies the previous highlight whenever there is
        // data.
        chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The x index equals the entry's position in statList, because getChartData
                // creates each entry with x = i.
                int index = entry.getXIndex();
                selectedIndex = index;
                showIncomeStatValue(index);
                ChartUtil.setChartHighlight(chartBar, index);
            }

            @Override
            public void onNothingSelected() {
                if (null != statList && statList.size() > 0) {
                    ChartUtil.setChartHighlight(chartBar, selectedIndex);
                }
            }
        });
        tvTitleName.setText("停车收入");
        llImgMore.setOnClickListener(this);

        // Only the four amount views get this asset typeface; the unit views keep their default
        // font.
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/BertholdAkzidenz.ttf");
        tvTempPaid.setTypeface(tf);
        tvFixedPaid.setTypeface(tf);
        tvDiscountPaid.setTypeface(tf);
        tvStaggeredParkPaid.setTypeface(tf);
        llTempPaid.setOnClickListener(this);
        llFixedPaid.setOnClickListener(this);
        llDiscountPaid.setOnClickListener(this);
        llStaggeredParkPaid.setOnClickListener(this);

        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
    }

    private void initData() {
        // Without extras nothing further happens: curDate stays null, the menu is not built and no
        // request is sent.
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            return;
        }
        curDate = (Date) bundle.getSerializable("curDate");
        curViewType = bundle.getInt("dateType"); // 进入页面显示的图表的DateType

        statTime = DateUtils.dateTimeToStr(curDate);

        tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));

        this.initPopuMenu();

        // curCal only supplies the current year. In day view, a curDate from another year is
        // labelled with monthSdf4 and one from this year with monthSdf2.
        Date curCal = DateUtils.getCurDate();

        // Every branch ends in the same request; only the short date label differs, and view types
        // other than 1 and 2 clear it.
        switch (curViewType) {
            case 1:
                if (curDate.getYear() != curCal.getYear()) {
                    tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
                } else {
                    tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
                }
                getEnterpriseIncomeStat();
                break;
            case 2:
                tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
                getEnterpriseIncomeStat();
                break;
            default:
                tvSimpleDate.setText("");
                getEnterpriseIncomeStat();
                break;
        }

    }

    /**
     * Appends two items, tagged SHARE and MSG, to the inherited menuOperate list. It runs only
     * from initData, after the extras check.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        OperateItem item = null;
        item = new OperateItem();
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
     * 构造企业收入日统计数据请求URL
     */
    private void getEnterpriseIncomeStat() {

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", (UserConfig.getUserID()) + "");
        params.put("statType", curViewType + "");
        params.put("statTime", statTime);
        params.put("TAG", TAG);

        // pd.show is skipped once the activity is finishing. Both callbacks call pd.hide before
        // handling the outcome.
        if (!isFinishing()) {
            pd.show();
        }
        // 网络请求
        NetUtil.requestGet(SysConfig.getServerURL()
                        + "/app/group/incomestatlist", params,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        pd.hide();
                        ResultInfo resultInfo = JsonParse.parseEnterpriseIncomeStatList(response);
                        // statList and maxX are reset before the result is checked, so a failed or
                        // empty response leaves no stale entries behind the empty chart.
                        statList.clear();
                        maxX = 0;
                        // Success with a non-empty list draws the data. Success without the list
                        // key, success with an empty list, failure, and a network error (below)
                        // all end in drawEmptyChart.
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData()
                                    .containsKey("enterpriseIncomeList")) {
                                List<EnterpriseIncomeStat> list = (List) resultInfo
                                        .getData().get("enterpriseIncomeList");
                                if (list != null && list.size() > 0) {
                                    statList.addAll(list);
                                    maxX = statList.size();

                                    if (maxX < 12) {
                                        maxX = 12;
                                    }
                                    // initIncomeStatValue must run before drawing, because it sets
                                    // selectedIndex, which drawEnterpriseIncomeChart uses to
                                    // highlight and centre the view.
                                    initIncomeStatValue();
                                    drawEnterpriseIncomeChart();
                                } else {
                                    drawEmptyChart();
                                }
                            } else {
                                drawEmptyChart();
                            }
                        } else {
                            drawEmptyChart();
                        }
                    }
                }, new NetUtil.NetListenerError() {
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

    private void registerReceivers() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Requests holiday codes for the given date string and replaces holidayInfo with the parsed
     * map. In day view it then re-runs getEnterpriseIncomeStat so the bars are coloured from the
     * new map; on error the income request still runs with whatever holidayInfo already holds.
     */
    private void getHolidayInfo(final String date) {
        Map<String, String> params = new HashMap<>();
        params.put("m", date);

        // 网络请求
        NetUtil.requestGet("http://www.easybots.cn/api/holiday.php", params,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) throws java.text.ParseException {

                        holidayInfo = JsonParse.parseHolidayInfo(date, response);
                        if (curViewType == 1) {//请求完假日再绘制收入图表
                            getEnterpriseIncomeStat();
                        }

                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        if (curViewType == 1) {//请求完假日绘制收入图表
                            getEnterpriseIncomeStat();
                        }
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }

    private void unregisterReceivers() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching and logging it lets onDestroy always reach super.onDestroy.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // 接收器未注册
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // 通过TAG来取消请求
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // ll_temp_paid opens income type 1, ll_discount_paid type 3 and ll_fixed_paid type 2. The
        // no-network and no-data views retry the same stat request.
        switch (v.getId()) {
            case R.id.ll_temp_paid:
                goEnterpriseParksIncomeInfo(1);
                break;
            case R.id.ll_discount_paid:
                goEnterpriseParksIncomeInfo(3);
                break;
            case R.id.ll_fixed_paid:
                goEnterpriseParksIncomeInfo(2);
                break;
            case R.id.ll_img_more:
                this.showOperateWindow(v);
                break;
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                getEnterpriseIncomeStat();
                break;
        }
    }

    /**
     * 查看停车场收入详细
     */
    private void goEnterpriseParksIncomeInfo(int incometype) {
        // Sends curDate as it stands now, i.e. the period of the last selected bar, together with
        // the income type and curViewType.
        Intent mIntent = new Intent(this, EnterpriseParksIncomeActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("incomeType", incometype);
        mBundle.putSerializable("curDate", curDate);
        mBundle.putInt("dateType", curViewType);

        mIntent.putExtras(mBundle);
        startActivity(mIntent);

    }

    /**
     * 获取当前日期所对应的统计时间的字符串 以便依此判断是否统计时间重合
     */
    private String getStrStatTime(Date curDate) {
        // Formats curDate with the same pattern parseDate reads statTime with, so
        // initIncomeStatValue can match entries by string equality. For a null date, or a view
        // type other than 1 to 3, it returns an empty string.
        String strStatTime = "";
        if (null == curDate) {
            return strStatTime;
        }
        switch (curViewType) {
            case 1:
                strStatTime = DateUtils.daySdf1.format(curDate);
                break;
            case 2:
                strStatTime = DateUtils.monthSdf1.format(curDate);
                break;
            case 3:
                strStatTime = DateUtils.yearFormat.format(curDate);
                break;
        }
        return strStatTime;
    }


    private void initIncomeStatValue() {
        double temp = 0d, fixed = 0d, discount = 0d, staggeredParkPaid = 0;

        // Takes the first entry whose statTime equals curDate in the view's pattern. With no
        // match, all four amounts show 0 and selectedIndex keeps its previous value.
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getStatTime()
                    .equals(getStrStatTime(curDate))) {
                temp = statList.get(i).getTempPaid();
                fixed = statList.get(i).getFixedPaid();
                discount = statList.get(i).getDiscountValuePaid();
                staggeredParkPaid = statList.get(i).getStaggeredParkPaid();
                selectedIndex = i;
                break;
            }
        }
        changeUnit(temp, fixed, discount, staggeredParkPaid);

        changeNum(temp, fixed, discount, staggeredParkPaid);

    }

    private void changeNum(double temp, double fixed, double discount, double staggeredParkPaid) {

        // Each amount is formatted by StringUtil.formatNum with 1 as the second argument. Their
        // unit labels are set separately in changeUnit.
        tvTempPaid.setText(StringUtil.formatNum(temp, 1));
        tvFixedPaid.setText(StringUtil.formatNum(fixed, 1));
        tvDiscountPaid.setText(StringUtil.formatNum(discount, 1));
        tvStaggeredParkPaid.setText(StringUtil.formatNum(staggeredParkPaid, 1));

    }

    private void changeUnit(double temp, double fixed, double discount, double staggeredParkPaid) {

        // Each amount is passed together with its own unit view, so StringUtil.changeUnit updates
        // that label for that amount only.
        StringUtil.changeUnit(discount, mTvDiscountPaidUnit);
        StringUtil.changeUnit(fixed, mTvFixedPaidUnit);
        StringUtil.changeUnit(staggeredParkPaid, mTvStaggeredParkPaidUnit);
        StringUtil.changeUnit(temp, mTvTempPaidUnit);
    }

    /**
     * 绘制柱状图
     */
    private void drawEnterpriseIncomeChart() {
        // fitScreen resets any zoom from an earlier draw, so the zoom below always starts from the
        // unzoomed chart.
        chartBar.clear();
        chartBar.fitScreen();

        if (null == statList || statList.isEmpty()) {
            drawEmptyChart();
            return;
        }

        // Raises maxY to the largest totalPaid, truncated; e.g. totals 120.7 and 980.4 give 980.
        // This must happen before getBarData, which builds the stacks from maxY.
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getTotalPaid() > maxY) {
                maxY = (int) statList.get(i).getTotalPaid();
            }
        }

        // Zooms 2.5 times horizontally from the left edge and then disables user scaling, so the
        // user scrolls across the slots instead of seeing them all at once.
        chartBar.zoom(2.5f, 1f, 0f, 0f);
        chartBar.setScaleEnabled(false);

        BarData barData = getBarData();
        barData.setDrawValues(true);
        chartBar.setData(barData);
        ChartUtil.setChartHighlight(chartBar, selectedIndex);

        // Scrolls over 800 ms so the bar at selectedIndex is centred, using y 0 on the right axis.
        chartBar.centerViewToAnimated(selectedIndex, 0f, YAxis.AxisDependency.RIGHT, 800);
    }

    private void showIncomeStatValue(int selectedIndex) {
        if (selectedIndex < 0 || selectedIndex > statList.size()) {
            return;
        }
        EnterpriseIncomeStat stat = statList.get(selectedIndex);

        changeUnit(stat.getTempPaid(), stat.getFixedPaid(), stat.getDiscountValuePaid(),
                stat.getStaggeredParkPaid());
        changeNum(stat.getTempPaid(), stat.getFixedPaid(), stat.getDiscountValuePaid(),
                stat.getStaggeredParkPaid());

        //字符串转Date
        parseDate(stat.getStatTime());

        // curDate has just been replaced by the entry's own period, so the header shows the
        // selected bar's date and later panel clicks use it.
        tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));
    }

    /**
     * Day, month and year views parse with the same patterns getStrStatTime formats with. Hour
     * view matches no case and leaves curDate unchanged, and a parse error falls back to the
     * current date.
     */
    private void parseDate(String statTime) {
        try {
            switch (curViewType) {
                case 1:
                    curDate = DateUtils.daySdf1.parse(statTime);
                    break;
                case 2:
                    curDate = DateUtils.monthSdf1.parse(statTime);
                    break;
                case 3:
                    curDate = DateUtils.yearFormat.parse(statTime);
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            curDate = DateUtils.getCurDate();
        }

    }

    /**
     * 绘制空白的
     */
    private void drawEmptyChart() {
        chartBar.clear();
        //重置缩放
        chartBar.fitScreen();

        // The empty chart gets a fixed 0 to 100 left axis, so it still shows a scale with no data.
        chartBar.getAxisLeft().setAxisMinValue(0);
        chartBar.getAxisLeft().setAxisMaxValue(100);

        chartBar.zoom(2.5f, 1f, 0f, 0f);
        chartBar.setScaleEnabled(false);

        BarData barData = getEmptyBarData();
        barData.setDrawValues(true);
        chartBar.setData(barData);
    }

    private BarData getEmptyBarData() {
        // The data set has no entries, so only the axis labels from getEmptyBarLabels appear.
        ArrayList<BarEntry> lineyVals = new ArrayList<>();
        //设置yvals
        BarDataSet barDataSet = new BarDataSet(lineyVals, "停车收入");

        ChartUtil.barDataSetSetting(barDataSet);

        //创建datasets
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(getEmptyBarLabels(), dataSets);
        return barData;
    }

    private List<String> getEmptyBarLabels() {
        List<String> categoryList = new ArrayList<>();
        int num = 0;
        String step = "";
        // Day view gives 01日 to 31日, month view 01月 to 12月 plus 19 blanks, and hour view 01时 to
        // 24时 plus 7 blanks. An unrecognised type leaves num at 0 and produces 31 blanks.
        if (curViewType == 0) {
            num = 24;
            step = "时";
        } else if (curViewType == 1) {
            num = 31;
            step = "日";
        } else if (curViewType == 2) {
            num = 12;
            step = "月";
        } else if (curViewType == 3) {
            num = 5;
            step = "";
        }

        if (curViewType != 3) {

            for (int i = 0; i < num; i++) {
                categoryList.add(i, String.format("%02d", i + 1) + step);
            }
        } else {

            // Date.getYear counts from 1900, hence the addition.
            int endYear = DateUtils.getCurDate().getYear() + 1900;
            // i runs from 4 down to 0 while the insert position num-1-i runs from 0 up to 4, so
            // with current year Y the labels are Y-4 through Y, oldest first.
            for (int i = num - 1; i >= 0; i--) {
                categoryList.add(num - 1 - i, String.format("%04d", endYear - i) + step);
            }
        }
        // Pads to MAX_X_NUM so the empty chart has the same 31 slots as the data chart.
        for (int i = num; i < MAX_X_NUM; i++) {
            categoryList.add("");
        }
        return categoryList;
    }

    private BarData getBarData() {
        //设置yvals
        BarDataSet barDataSet = null;

        barDataSet = new BarDataSet(getChartData(), "停车收入");

        ChartUtil.barDataSetSetting(barDataSet);

        // In day view each entry needs two colours, one per stacked segment. The income segment
        // takes the rest colour for code "1", the holiday colour for "2" or the normal colour when
        // the date is absent, and the filler segment takes the back colour.
        if (curViewType == 1) {
            List<Integer> colors = new ArrayList<>();
            //添加图表数据
            for (int i = 0; i < statList.size(); i++) {
                String date = "";
                try {
                    // Parses statTime with daySdf1 and reformats it with daySdf4 to get
                    // holidayInfo's key form. On a parse error the error is logged and date stays
                    // empty.
                    date = DateUtils.daySdf4.format(DateUtils.daySdf1.parse(statList.get(i).getStatTime()));
                } catch (ParseException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                if (holidayInfo.containsKey(date)) {
                    if (holidayInfo.get(date).equals("1")) {
                        colors.add(ChartUtil.getRestColor());
                        colors.add(ChartUtil.getBackColor());
                    } else if (holidayInfo.get(date).equals("2")) {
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
        //创建datasets
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(getLabels(), dataSets);
        return barData;
    }

    /**
     * 柱状图X坐标数据定义
     *
     * @return list集合
     */
    private List<String> getLabels() {
        List<String> categoryList = new ArrayList<>();
        //添加图表数据
        for (int i = 0; i < statList.size(); i++) {
            // Each statTime is parsed by getCurViewTypeData and reformatted with
            // formatCurViewTypeDate's short pattern; a string that will not parse becomes the
            // current date.
            categoryList.add(i, formatCurViewTypeDate(getCurViewTypeData(statList.get(i).getStatTime(), curViewType), curViewType));
        }
        // Pads the list to 31 labels; lists with more than MAX_X_NUM entries get no padding.
        for (int i = statList.size(); i < MAX_X_NUM; i++) {
            categoryList.add("");
        }
        return categoryList;
    }

    /**
     * An unparseable string or an unknown type yields the current date rather than null, so the
     * formatters always receive a date.
     */
    private Date getCurViewTypeData(String statTime, int dateType) {
        Date result;
        try {
            switch (dateType) {
                case 0:
                    result = DateUtils.hourSdf1.parse(statTime);
                    break;
                case 1:
                    result = DateUtils.daySdf1.parse(statTime);
                    break;
                case 2:
                    result = DateUtils.monthSdf1.parse(statTime);
                    break;
                case 3:
                    result = DateUtils.yearFormat.parse(statTime);
                    break;
                default:
                    result = DateUtils.getCurDate();
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            result = DateUtils.getCurDate();
        }
        return result;
    }

    /**
     * 格式化日期为 字符串
     *
     * @param date     Date
     * @param dateType 0：小时 1：日 2：月 3：年
     * @return result
     */
    private String formatCurViewTypeDate(Date date, int dateType) {
        String result;
        switch (dateType) {
            case 0:
                result = DateUtils.hourSdf3.format(date);
                break;
            case 1:
                result = DateUtils.daySdf3.format(date);
                break;
            case 2:
                result = DateUtils.monthSdf2.format(date);
                break;
            case 3:
                result = DateUtils.yearFormat.format(date);
                break;
            default:
                result = DateUtils.daySdf3.format(date);
                break;
        }
        return result;
    }

    /**
     * 格式化日期为 字符串
     *
     * @param date     Date
     * @param dateType 0：小时 1：日 2：月 3：年
     * @return result
     */
    private String formatCurViewTypeDateWhole(Date date, int dateType) {
        // Uses the full patterns for the header, e.g. a month-view date in March of year Y shows
        // as Y-03, unlike the short axis labels from formatCurViewTypeDate.
        String result;
        switch (dateType) {
            case 0:
                result = DateUtils.dateToFormatStr(date, "yyyy-MM-dd HH:00");
                break;
            case 1:
                result = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
                break;
            case 2:
                result = DateUtils.dateToFormatStr(date, "yyyy-MM");
                break;
            case 3:
                result = DateUtils.dateToFormatStr(date, "yyyy");
                break;
            default:
                result = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
                break;
        }
        return result;
    }

    /**
     * 柱状图Y坐标数据定义
     */

    private List<BarEntry> getChartData() {

        //添加图表数据
        List<BarEntry> yValueList = new ArrayList<>();
        // Each bar is stacked as {income, maxY - income}. With maxY 500 and tempPaid 120 the entry
        // is {120, 380}, so every bar reaches maxY and the back colour fills the rest. Negative
        // income is clamped first, giving {0, 500}.
        for (int i = 0; i < statList.size(); i++) {
            // 临时车收入
            float y = (float) statList.get(i).getTempPaid();
            if (y < 0) {
                y = 0;
            }
            yValueList.add(new BarEntry(new float[]{y, maxY - y}, i));
        }

        return yValueList;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page view named by TAG and then pauses the session. onResume makes
        // the matching calls in the reverse order.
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
