/*
 * Shows parking-space saturation and car-flow statistics for one roadside park, by day or by
 * month, inside RoadSideParkManagerActivity. Each load first derives startTime and endTime from
 * curDate and curViewType, then requests usage statistics. A successful response draws the
 * saturation line chart and chains into one flow request: the last-10-minute per-device flow when
 * the day view shows today, otherwise the in/out car-flow statistics. Both flow results are
 * rendered by asking an adapter for each row view and adding it to a LinearLayout. Day/month taps
 * and row refreshes go back to the host through getParkCarFlowStat, and row taps arrive in
 * onUserClick, which opens the record list for the current range.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlow;
import cn.com.pelrara.parksmanager.bo.RoadSideParkInOut;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.car.Near10mCarsInOutAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * 路侧停车场车流量Fragment
 */
public class RoadSideParkCarsFragment extends BaseFragment implements View.OnClickListener, OnUserClickListener,PullToRefreshBase.OnRefreshListener<ScrollView> {
	/**
	 * Serves both as the tag that onStop hands to NetUtil.cancel and as the page name reported to
	 * MobclickAgent in onResume and onPause.
	 */
	private static String TAG = RoadSideParkCarsFragment.class.getSimpleName();

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_curDay)
    TextView tvCurDay;
    @Bind(R.id.tv_curMonth)
    TextView tvCurMonth;
    @Bind(R.id.lly_saturability)
    LinearLayout llySaturability;
    @Bind(R.id.ll_chart)
    LinearLayout llChart;
    @Bind(R.id.ll_in_out_chart)
    LinearLayout llInOutChart;
    @Bind(R.id.lly_inOut)
    LinearLayout llyInOut;
    @Bind(R.id.tv_flow_title)
    TextView tvFlowTitle;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.cars_pull_refresh_scrollview)
    PullToRefreshScrollView carsPullRefreshScrollview;

    @Bind(R.id.img_near10m_flow)
    ImageView imgNear10mFlow;
    @Bind(R.id.img_car_flow)
    ImageView imgCarFlow;
    @Bind(R.id.ll_flow_change)
    LinearLayout llFlowChange;
    @Bind(R.id.ll_near10m_flow)
    LinearLayout llNear10mFlow;

    /**
     * Set by the cast in onAttach, so a host of any other Activity type fails there with
     * ClassCastException.
     */
    private RoadSideParkManagerActivity activity;
    private View view;
    private ProgressDialog dlg;

    private GraphicalView chartSaturability;
    /**
     * Stays -1 until initData reads the "parkID" argument, and is also -1 when that argument is
     * absent.
     */
    private int parkID = -1;
    private List<RoadSideParkFlow> parkflowList = new ArrayList<RoadSideParkFlow>();
    /**
     * Many calls derive the server statType as curViewType - 1 (retry taps, pull refresh), so 1
     * maps to 0 and 2 maps to 1.
     */
    private int curViewType = 1;//当前时间类型  1：日视图 2. 月视图
    /**
     * Kept in step with curViewType only by the day/month taps in onClick; inOutDataRequest and
     * the in/out adapter read this field.
     */
    private int statType = 0; //统计类型 0 - 日视图 1 - 月视图

    /**
     * Both are strings from DateUtils.dateTimeToStr, recomputed together by getTime. Every request
     * and every record-list launch uses this pair.
     */
    private String startTime;
    private String endTime;

    private boolean changeRefresh = false;

    /**
     * The two parse formats read ParkCarFlow.getStatTime in refreshViews: eight digits for a day,
     * six for a month.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat(
            "yyyyMMdd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat(
            "yyyyMM");
    /**
     * The two display formats fill tvDate and tvFlowTitle; the day form has no year, the month
     * form has one.
     */
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat(
            "MM月dd日");

    private SimpleDateFormat monthFormat1 = new SimpleDateFormat(
            "yyyy年MM月");

    /**
     * Holds the last usage list received; drawSaturabilityChart is given it directly, so the field
     * only keeps the reference.
     */
    private List<StatUsageRateData> list;
    /**
     * getTime passes this value and its negation, so startTime always gets the period start and
     * endTime the period end.
     */
    private boolean isStartTime = true;
    /**
     * The date whose day or month is on screen. adjustView resets it to now, and
     * refreshViews(ParkCarFlow) sets it from the server's stat time.
     */
    private Date curDate = null;

    /**
     * The fragment clears and refills the two lists below in place after handing them to these
     * adapters; it never replaces them.
     */
    private RoadSideCarsInOutAdapter carsInOutAdapter;
    private List<RoadSideParkInOut> carsInOutList = new ArrayList<RoadSideParkInOut>();

    private Near10mCarsInOutAdapter near10mCarsInOutAdapter;

    private List<DeviceFlow> deviceFlowList = new ArrayList<DeviceFlow>();

    //1：近10分钟 2：车流量统计
    private int curFlowType = 1;

    /**
     * Returns 1 for the day view and 2 for the month view.
     */
    public int getTimeType() {
        return curViewType;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host so that requests, dialogs and launches can use it as a Context, and so
        // getParkCarFlowStat and getParkName can be called on it.
        this.activity = (RoadSideParkManagerActivity) activity;
    }

    /**
     * Binding must precede initView, which sets listeners on the bound views, and initData, which
     * builds the adapters. No request is sent here; data first loads when refreshViews, a pull or
     * a retry tap reaches parkUsageRequest.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.roadsidepark_cars_fragment,
                container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Pulling the scroll view calls onRefresh, which reloads the current range.
        carsPullRefreshScrollview.setOnRefreshListener(this);

        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        imgCarFlow.setOnClickListener(this);
        imgNear10mFlow.setOnClickListener(this);

        // Starts in day style; this call also resets curDate to now.
        adjustView(1);

        // Every request path calls dlg.show, so this dialog must exist before any request can
        // start.
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    private void initData() {
        // getArguments must be non-null here, or this line throws before the adapters are built.
        parkID = getArguments().getInt("parkID", -1);

        if (curDate == null) {
            curDate = DateUtils.getCurDate();
        }

        // startTime and endTime are only valid after this call; requests and row launches read
        // them.
        getTime(curDate);

        carsInOutAdapter = new RoadSideCarsInOutAdapter(activity, carsInOutList);
        // Adapter starts with statType 0, matching the day view that initView selected.
        carsInOutAdapter.setStatType(statType);

        carsInOutAdapter.setUserClickListener(this);

        near10mCarsInOutAdapter = new Near10mCarsInOutAdapter(activity, deviceFlowList);
        near10mCarsInOutAdapter.setUserClickListener(this);
    }

    @Override
    public void onStop() {
        // Cancels pending requests by TAG before the fragment stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * Public entry that loads the whole chain; statType is 0 for a day and 1 for a month.
     */
    public void dataRefreshRequest(int parkID, int statType, String startTime, String endTime) {
        parkUsageRequest(parkID, statType, startTime, endTime);

    }

    /**
     * 停车场饱和度
     */
    private void parkUsageRequest(final int parkID, int statType, final String startTime, final String endTime) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("parkID", parkID +"");
        paramMap.put("statType", statType + "");
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        // TAG goes into the parameters as the same value onStop passes to NetUtil.cancel.
        paramMap.put("TAG", TAG);

        // Shown here and hidden in either callback; the chained flow request may show it again.
        dlg.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/parkingspaceusagestat", paramMap, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // A response can arrive after the host is finishing, so this check returns before
                // any view is touched.
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                dlg.hide();
                // Ends a pull-to-refresh spinner if this load came from a pull; the call is
                // harmless otherwise.
                carsPullRefreshScrollview.onRefreshComplete();

                ResultInfo info = JsonParse.parseParkingSpaceUsageList(response);
                if (info.isSuccess()) {
                    mLlNoNetwork.setVisibility(View.GONE);
                    // ViewUtils gets mode 2 when this key is absent and mode 3 on failure or
                    // network error; mode 1 is used below for an empty in/out list.
                    if (info.getData().containsKey("parkingSpaceUsageList")) {
                        list = (List<StatUsageRateData>) info.getData().get(
                                "parkingSpaceUsageList");
                        mLlXlistNoData.setVisibility(View.GONE);
                        carsPullRefreshScrollview.setVisibility(View.VISIBLE);
                        drawSaturabilityChart(list, curViewType);

                        // Chooses the flow panel. Day view with curDate equal to today loads the
                        // 10-minute flow; any other day, or the month view, loads in/out
                        // statistics for startTime..endTime. curFlowType is set to match so that
                        // onClick's toggle knows which panel is showing.
                        if(curViewType == 1 && DateUtils.isToday(curDate)) {
                            imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                            imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                            llInOutChart.setVisibility(View.GONE);
                            llNear10mFlow.setVisibility(View.VISIBLE);

                            curFlowType = 1;
                            getDeviceNear10mFlow(parkID);
                        } else {
                            llNear10mFlow.setVisibility(View.GONE);
                            llInOutChart.setVisibility(View.VISIBLE);

                            curFlowType = 2;
                            inOutDataRequest(parkID, startTime, endTime);
                        }
                    } else {
                        ViewUtils.showDifferentViewWithXListView(activity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }
                } else {
                    ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();
                ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Unlike parkUsageRequest, the statType sent here is the field, not a parameter. The dialog is
     * not shown here, but a success hides any dialog that is still open.
     */
    private void inOutDataRequest(int parkID, String startTime, String endTime) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("parkID", parkID +"");
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("statType", statType + "");
        paramMap.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/carflowstat", paramMap, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();

                ResultInfo info = JsonParse.parseRoadSideParkInOutCarsList(response);

                // Cleared before checking the result, so the two rows built below replace earlier
                // ones and are not appended to them.
                carsInOutList.clear();

                if (info.isSuccess()) {
                    mLlNoNetwork.setVisibility(View.GONE);
                    if (info.getData().containsKey("parkInOutCarsList")) {
                        mLlXlistNoData.setVisibility(View.GONE);
                        carsPullRefreshScrollview.setVisibility(View.VISIBLE);
                        List parkStatList = (List) info.getData().get("parkInOutCarsList");

                        // A present but empty list gets mode 1 instead of chart rows.
                        if (parkStatList == null || parkStatList.size() == 0) {
                            ViewUtils.showDifferentViewWithXListView(activity, 1, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                        } else {
                            // Both rows carry the same statistics list. They differ only in
                            // deviceID, deviceName and deviceType (0 for entering, 1 for leaving).
                            RoadSideParkInOut carsInOut = new RoadSideParkInOut();
                            carsInOut.setDeviceID(1);
                            carsInOut.setDeviceName("进入");
                            carsInOut.setDeviceType(0);
                            carsInOut.setStatList(parkStatList);
                            carsInOutList.add(carsInOut);

                            carsInOut = new RoadSideParkInOut();
                            carsInOut.setDeviceID(2);
                            carsInOut.setDeviceName("离开");
                            carsInOut.setDeviceType(1);
                            carsInOut.setStatList(parkStatList);
                            carsInOutList.add(carsInOut);

                            // Notifies the adapter, but showInOutBar is what puts the rows on
                            // screen, because no list view is attached.
                            carsInOutAdapter.notifyDataSetChanged();

                            showInOutBar();
                        }
                    } else {
                        ViewUtils.showDifferentViewWithXListView(activity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }
                } else {
                    ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                carsPullRefreshScrollview.onRefreshComplete();
                ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    //获取实时检测点的车流量
    private void getDeviceNear10mFlow(int parkID) {
        // Sends only parkID and TAG; no time range is part of this request.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("parkID", parkID +"");
        paramMap.put("TAG", TAG);

        dlg.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/roadsidecarflow", paramMap, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The dialog and spinner are stopped before the host check here, unlike the other
                // two responses.
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();

                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }

                ResultInfo info = JsonParse.parseDeviceNear10mFlowList(response);
                if (info.isSuccess()) {
                    mLlNoNetwork.setVisibility(View.GONE);
                    if (info.getData().containsKey("deviceNear10mFlowList")) {
                        // Cleared only when the key is present; if it is absent the list and the
                        // rows on screen stay as they were.
                        deviceFlowList.clear();
                        List<DeviceFlow> deviceFlowNear10mList = (List<DeviceFlow>) info.getData().get("deviceNear10mFlowList");
                        // updateData runs only for non-empty data, but the notify and rebuild
                        // still run, so an empty result removes every row.
                        if(deviceFlowNear10mList != null && deviceFlowNear10mList.size() > 0) {
                            deviceFlowList.addAll(deviceFlowNear10mList);

                            near10mCarsInOutAdapter.updateData();
                        }

                        near10mCarsInOutAdapter.notifyDataSetChanged();

                        showNear10mInOutBar();
                    }
                } else {
                    // A failed result empties the list and rebuilds the panel, leaving it with no
                    // rows.
                    deviceFlowList.clear();
                    near10mCarsInOutAdapter.updateData();
                    near10mCarsInOutAdapter.notifyDataSetChanged();
                    showNear10mInOutBar();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();

                // A network error empties the panel the same way a failed result does.
                deviceFlowList.clear();
                near10mCarsInOutAdapter.updateData();
                near10mCarsInOutAdapter.notifyDataSetChanged();
                showNear10mInOutBar();
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Each row comes from adapter.getView with no convertView and no parent, so every row is newly
     * built. removeAllViews first keeps repeated calls from stacking duplicates.
     */
    private void showInOutBar() {
        llInOutChart.removeAllViews();
        for(int i=0; i < carsInOutList.size(); i++) {
            View view = carsInOutAdapter.getView(i, null, null);
            llInOutChart.addView(view);
        }
    }

    /**
     * Same pattern for the 10-minute rows: one view per DeviceFlow, rebuilt from scratch.
     */
    private void showNear10mInOutBar() {
        llNear10mFlow.removeAllViews();

        for(int i=0; i < deviceFlowList.size(); i++) {
            View view = near10mCarsInOutAdapter.getView(i, null, null);
            llNear10mFlow.addView(view);
        }
    }

    /**
     * Draws a one-point series at (0, 0), because new double[1] is zero-filled, on the same 0..24
     * by 0..105 axes. This keeps the chart area visible when there is no data.
     */
    private void drawEmptyChart(int timeType) {
        llySaturability.removeAllViews();

        List<double[]> values = new ArrayList<double[]>();
        values.add(new double[1]);

        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        ChartUtil.setChartSettings(renderer, "", "", "",
                0, 24, 0, 105, Color.rgb(0xe3, 0xe3, 0xe3), Color.rgb(0xc9, 0xc4, 0xca), true);

        List<double[]> params = new ArrayList<double[]>(); // 数据list
        params.add(new double[1]);

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYSeries line = new XYSeries("车位饱和度");
        for (int i = 0; i < values.get(0).length; i++) {
            line.add(values.get(0)[i], params.get(0)[i]);
        }
        dataset.addSeries(line);
        chartSaturability = ChartFactory.getLineChartView(activity, dataset, renderer);

        llySaturability.addView(chartSaturability);
    }

    /**
     * 绘制车位饱和度曲线
     *
     * @param list
     */
    private void drawSaturabilityChart(List<StatUsageRateData> list, int timeType) {
        // The previous chart view is removed before any new chart is added, so only one chart is
        // in the container at a time.
        llySaturability.removeAllViews();

        // A null or empty list falls back to drawEmptyChart.
        if (list == null || list.isEmpty()) {
            drawEmptyChart(timeType);
            return;
        }

        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        // The Y axis goes to 105, giving headroom above the 100 % ceiling that the rates are
        // capped at below.
        ChartUtil.setChartSettings(renderer, "", "", "",
                0, 24, 0, 105, Color.rgb(0xe3, 0xe3, 0xe3), Color.rgb(0xc9, 0xc4, 0xca), true);
        renderer.setMargins(new int[]{0, 50, 0, 0});

        List<double[]> values = new ArrayList<double[]>();
        List<double[]> params = new ArrayList<double[]>();
        int count = list.size();
        double[] xValues = new double[count];
        double[] yValues = new double[count];
        // X is the point index, and the label comes from statUnit. In day view a statUnit of 8
        // becomes "8:00"; in month view the unit text is used as is. Any other timeType leaves the
        // label unset.
        for (int i = 0; i < count; i++) {
            xValues[i] = i;

            if (timeType == 1) {
                renderer.addXTextLabel(i,
                        String.format("%s:00", list.get(i).getStatUnit()
                                .toString()));
            } else if (timeType == 2) {
                renderer.addXTextLabel(i, String.format("%s", list.get(i)
                        .getStatUnit().toString()));
            }
            // The rate is parsed from its text, capped at 1 and scaled to percent: 0.456 gives
            // 45.6 and 1.2 gives 100. A null rate gives 0, and text that is not a number throws
            // NumberFormatException from parseDouble.
            if(list.get(i).getRate() != null) {
                Double value = Double.parseDouble(list.get(i).getRate().toString());
                if (value > 1) {
                    value = 1.0;
                }

                yValues[i] = value * 100;
            } else {
                yValues[i] = 0;
            }
        }

        values.add(xValues);
        params.add(yValues);

        // With more than 12 points, the axis and pan limits span 0..count and the first view is
        // narrowed to the last points. For 24 points, getRange(23) shows 16.5..23.5. Twelve or
        // fewer points fit a fixed 0..12 axis with no panning beyond it.
        if (count > 12) {
            renderer.setXAxisMin(0);
            renderer.setXAxisMax(count);

            renderer.setPanLimits(new double[]{0, count, 0, 105});
            renderer.setRange(getRange(count - 1));
        } else {
            renderer.setXAxisMin(0);
            renderer.setXAxisMax(12);

            renderer.setPanLimits(new double[]{0, 12, 0, 105});
        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYSeries line = new XYSeries("车位饱和度");
        for (int i = 0; i < values.get(0).length; i++) {
            line.add(values.get(0)[i], params.get(0)[i]);
        }
        dataset.addSeries(line);
        chartSaturability = ChartFactory.getLineChartView(activity, dataset, renderer);
        // Makes the chart background transparent and attaches the listener from ChartUtil before
        // the chart is added.
        chartSaturability.setBackgroundColor(0x00ffffff);
        ChartUtil.setListener(activity, chartSaturability);
        llySaturability.addView(chartSaturability);
    }

    /**
     * 调整界面
     */
    private void adjustView(int timeType) {

        // Resets curDate to now on every call, so switching between day and month always returns
        // to the current period.
        curDate = DateUtils.getCurDate();
        LogUtil.i(TAG, curDate + "");
        if (timeType == 1) {
            // The selected tab is drawn at 16 and the other at 14.
            tvCurDay.setTextSize(16);
            tvCurMonth.setTextSize(14);

            // The 10-minute/chart switch row is shown only in day view; the month view hides it.
            llFlowChange.setVisibility(View.VISIBLE);

            if(DateUtils.isToday(curDate)) {
                tvFlowTitle.setText("近10分钟车流量");
            } else {
                tvFlowTitle.setText(dayFormat1.format(curDate) + "车流量");
            }

            tvDate.setText(dayFormat1.format(curDate));

        } else if (timeType == 2) {
            tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
            tvDate.setText(monthFormat1.format(curDate));
            llFlowChange.setVisibility(View.GONE);
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(16);
        }
    }

    /**
     * 刷新页面--按统计时间刷新
     */
    public void refreshViews(ParkCarFlow parkCarFlowStat) {
        // A null stat is ignored and nothing on screen changes.
        if (parkCarFlowStat == null) {
            return;
        }

        // Both flow panels are emptied first, so stale rows don't stay up while the new chain
        // loads.
        llInOutChart.removeAllViews();
        llNear10mFlow.removeAllViews();

        Date date = null;
        // The server's stat time is read with the format of the current view type. If parsing
        // fails, the date falls back to now.
        try {
            if (curViewType == 1) {
                date = dayFormat.parse(parkCarFlowStat.getStatTime());
            } else if (curViewType == 2) {
                date = monthFormat.parse(parkCarFlowStat.getStatTime());
            }
        } catch (Exception e) {
            date = DateUtils.getCurDate();
            e.printStackTrace();
        }

        curDate = date;

        getTime(curDate);

        // Both icons are first reset to normal, and the 10-minute icon is selected only for today.
        // For a past day the switch row is hidden and the title shows the date. curFlowType is not
        // changed here; parkUsageRequest sets it once usage data arrives.
        if (curViewType == 1) {
            tvDate.setText(dayFormat1.format(curDate));
            imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
            imgCarFlow.setImageResource(R.drawable.day_chart_normal);

            if(DateUtils.isToday(curDate)) {
                llFlowChange.setVisibility(View.VISIBLE);

                imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                tvFlowTitle.setText("近10分钟车流量");

            } else {
                llFlowChange.setVisibility(View.GONE);

                tvFlowTitle.setText(dayFormat1.format(curDate) + "车流量");
            }

            // Passes literal 0 for a day and 1 for a month instead of the statType field.
            dataRefreshRequest(parkID, 0, startTime, endTime);
        } else if (curViewType == 2) {
            tvDate.setText(monthFormat1.format(curDate));
            tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
            dataRefreshRequest(parkID, 1, startTime, endTime);
        }
    }

    /**
     * 刷新页面--按当前时间刷新
     */
    public void refreshViews() {
        // Reloads the current day or month. Unlike the other overload, the title always uses the
        // dated form and the flow icons are left as they are.
        curDate = DateUtils.getCurDate();

        getTime(curDate);

        if (curViewType == 1) {
            tvDate.setText(dayFormat1.format(curDate));
            tvFlowTitle.setText(dayFormat1.format(curDate) + "车流量");
            dataRefreshRequest(parkID, 0, startTime, endTime);
        } else if (curViewType == 2) {
            tvDate.setText(monthFormat1.format(curDate));
            tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
            dataRefreshRequest(parkID, 1, startTime, endTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The flow toggles act only when switching to the other panel; tapping the active one
            // does nothing.
            case R.id.img_car_flow:
                if(curFlowType != 2) {
                    curFlowType = 2;
                    llInOutChart.removeAllViews();

                    // Titles the chart with DateUtils.daySdf5 instead of dayFormat1.
                    tvFlowTitle.setText(DateUtils.daySdf5.format(curDate) + "车流量");
                    imgCarFlow.setImageResource(R.drawable.day_chart_selected);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
                    llNear10mFlow.setVisibility(View.GONE);
                    llInOutChart.setVisibility(View.VISIBLE);

                    inOutDataRequest(parkID, startTime, endTime);
                }
                break;
            case R.id.img_near10m_flow:
                if(curFlowType != 1) {
                    curFlowType = 1;
                    llNear10mFlow.removeAllViews();

                    tvFlowTitle.setText("近10分钟车流量");
                    llInOutChart.setVisibility(View.GONE);
                    imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                    llNear10mFlow.setVisibility(View.VISIBLE);

                    getDeviceNear10mFlow(parkID);
                }
                break;
            case R.id.ll_no_network:
                // Both retry views reload the whole chain for the current range, with statType
                // derived as curViewType - 1.
                parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
                break;
            case R.id.ll_xlist_no_data:
                parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
                break;
            case R.id.tv_curDay:
                // curViewType must change before getTime, because getStartAndEndTime switches on
                // it. The range then covers today for day view and this month for month view,
                // since adjustView reset curDate to now.
                curViewType = 1;
                statType = 0;
                carsInOutAdapter.setStatType(statType);
                adjustView(curViewType);
                getTime(curDate);
                changeRefresh = false;

                if (activity != null && activity instanceof RoadSideParkManagerActivity) {
                    // Hands the reload to the host, passing the new view type.
                    activity.getParkCarFlowStat(curViewType);
                }
                break;
            case R.id.tv_curMonth:
                curViewType = 2;
                statType = 1;
                carsInOutAdapter.setStatType(statType);
                adjustView(curViewType);
                getTime(curDate);
                changeRefresh = false;

                if (activity != null && activity instanceof RoadSideParkManagerActivity) {
                    activity.getParkCarFlowStat(curViewType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleRereshView() {
        if (activity != null) {
            activity.getParkCarFlowStat(curViewType);
        }
    }

    @Override
    public void handleFragment(Intent intent) {
        if (intent == null) {
            return;
        }
    }

    @Override
    public void onUserClick(View view, int type) {

        // Stays empty when there is no host. It is passed on with parkID and the current
        // startTime..endTime, so the record list covers the same range the page shows.
        String parkName = "";

        if(activity != null) {
            parkName = activity.getParkName();
        }

        // Types 1 to 3 come from in/out statistic rows tagged with RoadSideParkInOut. They open
        // the record list with type 2, 1 and -1 in that order. Types 4 to 6 come from
        // last-10-minute rows tagged with DeviceFlow and map to 2, 1 and -1. A view without a tag
        // opens nothing.
        if (type == 1) {
            RoadSideParkInOut carsInOut = (RoadSideParkInOut)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 2);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

        } else if (type == 2) {
            RoadSideParkInOut carsInOut = (RoadSideParkInOut)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if (type == 3) {
            RoadSideParkInOut carsInOut = (RoadSideParkInOut)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", -1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }

        if (type == 4) {
            // Rows 4 to 6 also pass the full-day startTime..endTime, not a ten-minute window.
            DeviceFlow carsInOut = (DeviceFlow)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 2);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

        } else if (type == 5) {
            DeviceFlow carsInOut = (DeviceFlow)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if (type == 6) {
            DeviceFlow carsInOut = (DeviceFlow)view.getTag();
            if(carsInOut != null) {
                Intent intent = new Intent(activity,
                        RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", -1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }

    }

    /**
     * Returns a visible window about 7.5 units wide that ends half a unit past the given last
     * index. A count of 5 gives 0..7.5; 23 gives 16.5..23.5. The Y range matches the 0..105 pan
     * limit.
     */
    protected double[] getRange(int count) {

        double start = 0;
        double end = 0;
        if (count <= 7) {
            start = 0;
            end = 7.5;
        } else {
            start = count - 7 + 0.5;
            end = count + 0.5;
        }
        double[] range = new double[]{start, end, 0, 105};
        return range;
    }

    /**
     * Both bounds are derived from the same date, so they always lie in the same day or month.
     */
    private void getTime(Date curDate) {
        startTime = getStartAndEndTime(curDate, isStartTime);

        endTime = getStartAndEndTime(curDate, !isStartTime);
    }

    /**
     * flag true returns the period start and false the period end. A day view uses day bounds and
     * a month view month bounds; any other curViewType returns an empty string.
     */
    private String getStartAndEndTime(Date date, boolean flag) {
        String current = "";

        switch (curViewType) {
            case 1:
                current = DateUtils
                        .dateTimeToStr(flag ? DateUtils
                                .getCurrentDayStartTime(date) : DateUtils
                                .getCurrentDayEndTime(date));
                break;
            case 2:
                current = DateUtils
                        .dateTimeToStr(flag ? DateUtils
                                .getCurrentMonthStartTime(date) : DateUtils
                                .getCurrentMonthEndTime(date));
                break;
        }
        return current;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed so its window does not outlive the fragment's view.
        if (dlg != null)
            dlg.dismiss();

        // Nulls every bound view field; this runs after super.onDestroyView.
        ButterKnife.unbind(this);
    }

    /**
     * These getters expose the range that was last derived by getTime.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG page name.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A pull reloads the range already on screen and does not move curDate, unlike
        // refreshViews().
        dataRefreshRequest(parkID, curViewType - 1, startTime, endTime);
    }
}
