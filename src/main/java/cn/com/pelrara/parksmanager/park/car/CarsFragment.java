/*
 * Shows one park's parking-space usage as a line chart and its vehicle flow, either as a recent
 * ten-minute device list or as per-entrance in/out rows, for a day or a month. onCreateView binds
 * the views, wires the click and pull-to-refresh listeners, reads parkID and computes the
 * startTime/endTime range for the current date. A load starts from refreshViews, a pull or a retry
 * tap and goes through parkUsageRequest, whose success draws the chart and then chains to
 * getDeviceNear10mFlow when the day view shows today, or to inOutDataRequest otherwise.
 * curViewType, statType, curUsageType, curFlowType, curDate and the time range are shared by all
 * these paths, so getTime must rerun after the view type or date changes. Tapped rows open the in
 * or out car detail screens with that same range.
 */
package cn.com.pelrara.parksmanager.park.car;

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
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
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

/** 泊车车辆统计的Fragment */
public class CarsFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>{

	/**
	 * Names the page for the analytics calls, is sent as the TAG parameter of every request here,
	 * and is the key passed to NetUtil.cancel in onStop.
	 */
	private static String TAG = "CarsFragment";
	private View view;
	
	@Bind(R.id.tv_date)TextView tvDate;  //选择日期
	@Bind(R.id.tv_curDay)TextView tvCurDay;  //选择的时间类型--天
	@Bind(R.id.tv_curMonth)TextView tvCurMonth;  //选择的时间类型--月

	@Bind(R.id.lly_saturability)LinearLayout llySaturability;  //折线图按占比画
	@Bind(R.id.ll_in_out_chart)LinearLayout llInOutChart; //车流统计
	@Bind(R.id.tv_flow_title)TextView tvFlowTitle; //车流量统计的title
	@Bind(R.id.ll_cur_day)LinearLayout llCurDay;  //天
	@Bind(R.id.ll_cur_month)LinearLayout llCurMonth;  //月
	
	@Bind(R.id.ll_no_network)LinearLayout mLlNoNetwork;
	@Bind(R.id.ll_xlist_no_data)LinearLayout mLlXlistNoData;

	@Bind(R.id.cars_pull_refresh_scrollview)PullToRefreshScrollView carsPullRefreshScrollview;
	
	@Bind(R.id.view_by_all)View viewByAll;  //折线图按泊位总占比
	@Bind(R.id.ll_by_all)LinearLayout llByAll;
	@Bind(R.id.view_by_fixed)View viewByFixed; //折线图按固定车占比
	@Bind(R.id.ll_by_fixed)LinearLayout llByFixed;
	@Bind(R.id.view_by_temp)View viewByTemp;   //折线图按临时车占比
	@Bind(R.id.ll_by_temp)LinearLayout llByTemp;

	@Bind(R.id.img_near10m_flow)ImageView imgNear10mFlow;  //近10分钟车流
	@Bind(R.id.img_car_flow)ImageView imgCarFlow;   //车流量
	@Bind(R.id.ll_near10m_flow)LinearLayout llNear10mFlow;  //近10分钟车流数据列表
	@Bind(R.id.ll_flow_change)LinearLayout llFlowChange; //车流量切换布局
	@Bind(R.id.ll_10m_flow)LinearLayout ll10mFlow; //近10分钟车流切换按钮
	@Bind(R.id.ll_car_flow)LinearLayout llCarFlow; //车流量切换按钮
	
    private String startTime;                  // 开始时间，为了获取进出车辆统计数据
    private String endTime;                 // 结束时间，为了获取进出车辆统计数据
    /**
     * Set from the arguments in initData; stays -1 when the parkID key is missing.
     */
    private int parkID = -1;
    private GraphicalView chartSaturability;   //时间饱和度折线图
    private CarsInOutAdapter carsInOutAdapter;  // 停车场进出车辆信息适配器
    private List<ParkCarsInOut> carsInOutList = new ArrayList<ParkCarsInOut>();    // 停车场进出车辆实体列表
    /**
     * Last usage list from parkUsageRequest; tab clicks redraw from it without a new request, and
     * while it is null the chart falls back to drawEmptyChart.
     */
    private List<StatUsageRateData> list;  //根据时间类型，进行折线图统计的实体列表
    private List<DeviceFlow> deviceFlowList = new ArrayList<DeviceFlow>();  //近10分钟车流统计数据实体类
    private Near10mCarsInOutAdapter near10mCarsInOutAdapter;
    private Date curDate; //当前显示的时间
    /**
     * onClick always sets this and statType together, so statType equals curViewType - 1 in every
     * state; the retry and pull paths send curViewType - 1 as the statType.
     */
    private int curViewType = 1;   //1表示天，2表示月
    private int statType = 0; //统计类型，天为0，月为1
    private int curUsageType = 1;  //当前占比，1表示总占比，2为固定占比，3为临时占比
    /**
     * Also keeps a repeat tap on the already selected flow button from sending another request.
     */
    private int curFlowType = 1;  //当前车流量的状态，1表示10分钟车流，2表示总车流
    private ParkManagerActivity mActivity;
    /**
     * Passed as is for the start bound and negated for the end bound in getTime; never changed.
     */
    private boolean isStartTime = true;  //时间后缀，开始时间
    private ProgressDialog dlg;
    
    /**
     * Returns 1 for the day view and 2 for the month view.
     */
    public int getTimeType(){
    	return curViewType;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosting this fragment in any other activity class throws ClassCastException here; detail
        // screens, getParkName and getParkCarFlowStat all go through this reference.
        mActivity=(ParkManagerActivity)activity;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// Binding must come before initView, which uses the bound fields; initView runs before
    	// initData, so carsInOutAdapter is still null while initView runs.
    	view = inflater.inflate(R.layout.cars_fragment, container, false);
    	ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
    
    @Override
	public void onStop() {
		LogUtil.i(TAG, "cancel request");
		// Passes the same TAG that each request below puts into its parameters.
		NetUtil.cancel(TAG);
		super.onStop();
	}
    
    private void initView(){
		// Both adapters share clickListener, so taps in either flow list go through its type
		// switch.
		near10mCarsInOutAdapter = new Near10mCarsInOutAdapter(mActivity, deviceFlowList);
		near10mCarsInOutAdapter.setUserClickListener(clickListener);
		carsPullRefreshScrollview.setOnRefreshListener(this);
    	llCurDay.setOnClickListener(this);
    	llCurMonth.setOnClickListener(this);
    	mLlNoNetwork.setOnClickListener(this);
    	mLlXlistNoData.setOnClickListener(this);
    	llByAll.setOnClickListener(this);
    	llByFixed.setOnClickListener(this);
    	llByTemp.setOnClickListener(this);
    	ll10mFlow.setOnClickListener(this);
    	llCarFlow.setOnClickListener(this);
		// Matches the default curViewType of 1.
		adjustView(1);
		dlg = new ProgressDialog(mActivity);
		dlg.setMessage("数据加载中...");
    }
    
    private void initData() {
    	// getArguments() must not be null here, or this throws NullPointerException.
    	parkID =getArguments().getInt("parkID", -1);
		curDate = DateUtils.getCurDate();
		// curViewType must already be set, since getTime uses it to choose a day or month range.
		getTime(curDate);
		carsInOutAdapter = new CarsInOutAdapter(mActivity,carsInOutList);
		carsInOutAdapter.setStatType(statType);
		carsInOutAdapter.setUserClickListener(clickListener);
	 }
    
    /**
     * Rows are laid out directly in a LinearLayout inside the scroll view: each position is
     * inflated via getView with no recycled view, and removeAllViews first keeps repeated
     * refreshes from stacking duplicate rows.
     */
    private void showInOutBar(){
    	llInOutChart.removeAllViews();
    	for(int i=0;i<carsInOutList.size();i++){
    		View view = carsInOutAdapter.getView(i, null, null);
    		llInOutChart.addView(view);
    	}
    }
    
    /**
     * Same pattern as showInOutBar, for the ten-minute device list.
     */
    private void showNear10mInOutBar(){
    	llNear10mFlow.removeAllViews();
    	for(int i=0;i<deviceFlowList.size();i++){
    		View view = near10mCarsInOutAdapter.getView(i, null, null);
    		llNear10mFlow.addView(view);
    	}
    }
    
    /**
     * type is the statType sent to the server: 0 for a day, 1 for a month.
     */
    private void dataRefreshRequest(int parkID, int type, String startTime, String endTime) {
        parkUsageRequest(parkID, type, startTime, endTime);
    }
    
    /** 请求停车场占比数据 */
    private void parkUsageRequest(final int parkID,int type,final String startTime,final String endTime) {
        // Fetches usage rates for the range, then on success draws the chart and starts the
        // matching flow request, so one load makes two requests in sequence.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("parkID", "" + parkID);
        paramsMap.put("statType", "" + type);		//统计类型
        paramsMap.put("startTime", startTime);
        paramsMap.put("endTime", endTime);
		paramsMap.put("TAG", TAG);
		// The chained flow request shows this same dialog again and hides it in its own callbacks.
		dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/parkingspaceusagestat", paramsMap,new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
            	dlg.hide();
            	// The dialog is hidden before this check so it is not left showing once the
            	// activity is gone.
            	if(mActivity == null || !PelraraApplication.isRunning(mActivity) || mActivity.isFinishing()){
            		return;
            	}
            	ResultInfo result = JsonParse.parseParkingSpaceUsageList(response);
                if (result.isSuccess()) {
                	mLlNoNetwork.setVisibility(View.GONE);
                    // A success without the list key shows view mode 2; a failed result or a
                    // network error shows mode 3.
                    if (result.getData().containsKey("parkingSpaceUsageList")) {
                        list = (List<StatUsageRateData>) result.getData().get("parkingSpaceUsageList");
						mLlXlistNoData.setVisibility(View.GONE);
						carsPullRefreshScrollview.setVisibility(View.VISIBLE);
						drawSaturabilityChart(list, curViewType, curUsageType);
						// Example: the day view on today's date selects the ten-minute tab and
						// sets curFlowType to 1; a past day, or the month view, loads total flow
						// with the same startTime and endTime and sets curFlowType to 2.
						if(curViewType == 1 && DateUtils.isToday(curDate)){
							imgCarFlow.setImageResource(R.drawable.day_chart_normal);
							imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
							llInOutChart.setVisibility(View.GONE);
							llNear10mFlow.setVisibility(View.VISIBLE);
							curFlowType = 1;
							getDeviceNear10mFlow(parkID);
						}else{
							llNear10mFlow.setVisibility(View.GONE);
							llInOutChart.setVisibility(View.VISIBLE);
							curFlowType = 2;
							inOutDataRequest(parkID, startTime, endTime);
						}
					} else {
						// On this path the pull spinner is stopped here; on success the chained
						// request stops it instead.
						carsPullRefreshScrollview.onRefreshComplete();
						ViewUtils.showDifferentViewWithXListView(mActivity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }
                } else {
                	carsPullRefreshScrollview.onRefreshComplete();
                	ViewUtils.showDifferentViewWithXListView(mActivity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
            	dlg.hide();  //隐藏progressdialog
            	carsPullRefreshScrollview.onRefreshComplete();
            	ViewUtils.showDifferentViewWithXListView(mActivity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
            }

			@Override
			public void onReLogin() {

			}
        });
    }
    
    /**
     * Sends only parkID, so its result does not depend on startTime or endTime.
     */
    private void getDeviceNear10mFlow(final int parkID) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("parkID", "" + parkID);
        paramsMap.put("TAG", TAG);
		dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/carflow", paramsMap,new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
            	dlg.hide();
            	// Stops the pull spinner before the activity check, so it ends even when the
            	// response is dropped.
            	carsPullRefreshScrollview.onRefreshComplete(); //结束下拉刷新或者上拉加载
            	if(mActivity == null || !PelraraApplication.isRunning(mActivity) || mActivity.isFinishing()){
            		return;
            	}
            	ResultInfo result = JsonParse.parseDeviceNear10mFlowList(response);
                if (result.isSuccess()) {
                	mLlNoNetwork.setVisibility(View.GONE);
                	if(result.getData().containsKey("deviceNear10mFlowList")){
                		// Cleared only when the key is present; a success without it leaves the
                		// previous rows in place.
                		deviceFlowList.clear();
                		List<DeviceFlow> inOutList = (List<DeviceFlow>) result.getData().get("deviceNear10mFlowList");
						// updateData runs only for a non-empty result, while notifyDataSetChanged
						// and the row rebuild always run, so an empty response clears the shown
						// rows.
						if(inOutList!=null&&inOutList.size()>0){
                			deviceFlowList.addAll(inOutList);  //加载10分钟车流的实体数据
                			near10mCarsInOutAdapter.updateData();
						}
						near10mCarsInOutAdapter.notifyDataSetChanged();
                		showNear10mInOutBar();
                	}
                } else {
            		// A failed result empties the list and rebuilds, so stale rows are removed
            		// rather than kept; the error callback does the same.
            		deviceFlowList.clear();
                	near10mCarsInOutAdapter.updateData();
                	near10mCarsInOutAdapter.notifyDataSetChanged();
                	showNear10mInOutBar();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
            	dlg.hide();  //隐藏progressdialog
            	carsPullRefreshScrollview.onRefreshComplete();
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
    
    private void inOutDataRequest(int parkId, String startTime, String endTime) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("parkID", "" + parkId);
		paramsMap.put("startTime", startTime);
		paramsMap.put("endTime", endTime);
		// Uses the statType field rather than a parameter, so it must already match curViewType
		// when this is called.
		paramsMap.put("statType", "" + statType);   //统计类型
		paramsMap.put("TAG", TAG);
		dlg.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/carflowstat", paramsMap,
		new NetUtil.NetListener() {

			@Override
			public void onResponse(String response) {
				dlg.hide();
				carsPullRefreshScrollview.onRefreshComplete(); //结束下拉刷新或者上拉加载
            	if(mActivity == null || !PelraraApplication.isRunning(mActivity) || mActivity.isFinishing()){
            		return;
            	}
            	ResultInfo result = JsonParse.parseParkInOutCarsList(response);
				// Cleared before the result is checked, so the list holds only the latest
				// successful response's rows or nothing.
				carsInOutList.clear();
				if (result.isSuccess()) {
					if (result.getData().containsKey("parkInOutCarsList")) { //进出车辆统计
						List<ParkCarsInOut> inOutList = (List<ParkCarsInOut>) result.getData().get("parkInOutCarsList");
						// A null or empty list shows mode 1 and returns before the adapter is
						// notified.
						if(inOutList==null||inOutList.size()==0){
                    		ViewUtils.showDifferentViewWithXListView(mActivity, 1, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
							return;
						}
						carsInOutList.addAll(inOutList);
						carsInOutAdapter.notifyDataSetChanged();
						showInOutBar();
					} else {
                    	ViewUtils.showDifferentViewWithXListView(mActivity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
					}
				} else {
                	ViewUtils.showDifferentViewWithXListView(mActivity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				dlg.hide();  //隐藏progressdialog
            	carsPullRefreshScrollview.onRefreshComplete();
            	ViewUtils.showDifferentViewWithXListView(mActivity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});
    }

    /*
     * 画数据为0的折线图
     */
	private void drawEmptyChart(int viewType) {

		// Draws one point at (0, 0), since each new double[1] holds a single zero, on the same 0
		// to 24 by 0 to 105 axes as the normal chart.
		llySaturability.removeAllViews();
		List<double[]> xList = new ArrayList<double[]>();
		xList.add(new double[1]);   //横坐标，时间
		XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
		ChartUtil.setChartSettings(renderer, "", "", "",
				0.0, 24.0, 0.0, 105.0, Color.rgb(227, 227, 227),
				Color.rgb(201, 196, 202),true);
		List<double[]> yList = new ArrayList<double[]>();
		yList.add(new double[1]);   //纵坐标，折线图显示的比例

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYSeries currentSeries = new XYSeries("车位饱和度");
		// Runs once, for that single point.
		for (int k = 0; k < xList.get(0).length; k++) {
			currentSeries.add(xList.get(0)[k], yList.get(0)[k]);
		}
		dataset.addSeries(currentSeries);
		chartSaturability = ChartFactory.getLineChartView(mActivity, dataset, renderer);
		llySaturability.addView(chartSaturability);
		
	}
    
	private void drawSaturabilityChart(List<StatUsageRateData> dataList,
			int timeType, int usageType) {

		llySaturability.removeAllViews();
		// Covers a null list before the first response as well as an empty response.
		if (dataList == null || dataList.isEmpty()) {
			drawEmptyChart(timeType);
			return;
		}
		//建立XYMultipleSeriesRenderer图形渲染类，动态配置图表属性
		XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
		// The x limits 0 to 24 set here are replaced further down according to the point count.
		ChartUtil.setChartSettings(renderer, "", "", "",
				0.0, 24.0, 0.0, 105.0, Color.rgb(227, 227, 227),
				Color.rgb(201, 196, 202),true);
		//设置图表与屏幕的距离50,(上、左、下、右)
		renderer.setMargins(new int[] { 0, 50, 0, 0 });
		
		List<double[]> xList = new ArrayList<double[]>();
		List<double[]> yList = new ArrayList<double[]>();
		int length = dataList.size();
        double[] xValue = new double[length];
        double[] yValue = new double[length];
		for (int k = 0; k < length; k++) {
			// x is the point's index, not the hour or day; the label text carries the time.
			xValue[k] = k;   //横坐标，数组大小
			if (timeType == 1) {// 表示天，显示小时
				// Day view labels come from the hour of statUnit with ":00" appended; month view
				// labels from its date string.
				renderer.addXTextLabel(k, StringUtil.getHourString(dataList.get(k).getStatUnit().toString(), Format.DATA_FORMAT_YMDHMS_EN.toString()) + ":00");
			} else if (timeType == 2) {// 表示月，显示日期
				renderer.addXTextLabel(k, StringUtil.getDateString(dataList.get(k).getStatUnit().toString(), Format.DATA_FORMAT_YMD_EN.toString()));
			}
			// Stays 0 when the selected rate is null or usageType is not 1 to 3; a rate above 1 is
			// capped at 1 before scaling to percent. Example: totalRate 0.85 gives 85, totalRate
			// 1.2 gives 100.
			double value = 0;
			if (usageType == 1) { // 表示所有车位的占用情况、
				if (dataList.get(k).getTotalRate() != null) {
					// toString must yield a number, or parseDouble throws NumberFormatException.
					value = Double.parseDouble(dataList.get(k).getTotalRate().toString());
					if(value > 1){
						value = 1;
					}
				}
			} else if (usageType == 2) { //表示所有固定车位
				if (dataList.get(k).getFixedRate() != null) {
					value = Double.parseDouble(dataList.get(k).getFixedRate().toString());
					if(value > 1){
						value = 1;
					}
				}
			}else if (usageType == 3) { // 表示所有临时车位
				if (dataList.get(k).getRate() != null) {
					value = Double.parseDouble(dataList.get(k).getRate().toString());
					if(value > 1){
						value = 1;
					}
				}
			}
			yValue[k] = value * 100;   //纵坐标，折线图显示的比例
		}
		xList.add(xValue);
        yList.add(yValue);
		
		// With more than 12 points the axis and pan limits span every point and the visible window
		// sits at the end; example: 24 hourly points gives getRange(23), showing x from 16.5 to
		// 23.5. With 12 or fewer the axis is fixed at 0 to 12.
		if(length > 12){
			renderer.setXAxisMin(0);
			renderer.setXAxisMax(length);
			renderer.setPanLimits(new double[]{0,length, 0, 105});
			renderer.setRange(getRange(length - 1));
		}else{
			renderer.setXAxisMin(0);
			renderer.setXAxisMax(12);
			renderer.setPanLimits(new double[]{0,12, 0, 105});
		}

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYSeries currentSeries = new XYSeries("车位饱和度");
		for (int k = 0; k < xList.get(0).length; k++) {
			currentSeries.add(xList.get(0)[k], yList.get(0)[k]);
		}
		dataset.addSeries(currentSeries);
		// A new chart is built on every draw; llySaturability was emptied at the top, so only one
		// chart view is ever in it.
		chartSaturability = ChartFactory.getLineChartView(mActivity, dataset, renderer);
		// 0xffffff has a zero alpha byte, so the chart background is fully transparent.
		chartSaturability.setBackgroundColor(0xffffff);
		ChartUtil.setListener(mActivity, chartSaturability);
		llySaturability.addView(chartSaturability);
	}
	
	/**
	 * Returns {xMin, xMax, yMin, yMax} for the visible window, where length is the last index: up
	 * to 7 gives 0 to 7.5, otherwise a window ending half a unit past it, e.g. 30 gives 23.5 to
	 * 30.5.
	 */
	protected double[] getRange(int length) {
		double[] range = new double[4];
		if (length <= 7) {
			range[0] = 0.0;
			range[1] = 7.5;
		} else {
			range[0] = length - 6.5;
			range[1] = length + 0.5;
		}
		range[2] = 0.0;
		range[3] = 105.0;
		return range;
	}
    
	/** 根据时间类型调整view */
	private void adjustView(int timeType) {
		// Resets curDate to the current date on every call, so switching between day and month
		// always returns to the present period.
		curDate = DateUtils.getCurDate(); //当前日期
		if (timeType == 1) {
			tvCurDay.setTextSize(18);
			tvCurMonth.setTextSize(14);
			tvDate.setText(DateUtils.daySdf5.format(curDate)); //显示日期
			// Both icons are reset first; the ten-minute icon is marked selected only when curDate
			// is today.
			imgCarFlow.setImageResource(R.drawable.day_chart_normal);
			imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
			llFlowChange.setVisibility(View.VISIBLE);
			if(DateUtils.isToday(curDate)){
				tvFlowTitle.setText("近10分钟车流量");
				imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
			}else{
				tvFlowTitle.setText(DateUtils.daySdf5.format(curDate)+"车流量");
			}
		} else if (timeType == 2) {
			tvDate.setText(DateUtils.monthSdf4.format(curDate));
			tvFlowTitle.setText(DateUtils.monthSdf4.format(curDate)+"车流量");
			// With the flow switch hidden in the month view, parkUsageRequest always chains to the
			// total flow list there.
			llFlowChange.setVisibility(View.GONE);
			tvCurDay.setTextSize(14);
			tvCurMonth.setTextSize(18);
		}
	}

	/** 根据统计时间刷新数据 */
	public void refreshViews(ParkCarFlow flow) {
		// A null flow leaves the views and data unchanged.
		if (flow == null) {
			return;
		}
		llInOutChart.removeAllViews();
		llNear10mFlow.removeAllViews();

		// statTime is parsed with the day or month pattern for the current view; on a
		// ParseException the date falls back to today.
		Date date = null;
		try {
			if (curViewType == 1) { // 天
				date = DateUtils.daySdf1.parse(flow.getStatTime());
			} else if (curViewType == 2) { // 月
				date = DateUtils.monthSdf1.parse(flow.getStatTime());
			}
		} catch (ParseException e) {
			date = DateUtils.getCurDate();
			e.printStackTrace();
		}
		curDate = date;
		// The range is recomputed from the new date before the request below uses it.
		getTime(curDate);
		if (curViewType == 1) { // 天
			tvDate.setText(DateUtils.daySdf5.format(curDate));
			if (DateUtils.isToday(curDate)) {
				llInOutChart.setVisibility(View.GONE);   
				llNear10mFlow.setVisibility(View.VISIBLE);
				llFlowChange.setVisibility(View.VISIBLE);
				tvFlowTitle.setText("近10分钟车流量");
			} else {
				llNear10mFlow.setVisibility(View.GONE);
				// A past day hides the flow switch, matching parkUsageRequest, which loads only
				// total flow in that case.
				llFlowChange.setVisibility(View.GONE);
				llInOutChart.setVisibility(View.VISIBLE);
				tvFlowTitle.setText(DateUtils.daySdf5.format(curDate)+"车流量");
			}
			// Sends 0 for the day branch and 1 for the month branch, the same values statType
			// holds.
			dataRefreshRequest(parkID, 0, startTime, endTime);
		} else if (curViewType == 2) { // 月
			tvDate.setText(DateUtils.monthSdf4.format(curDate));
			tvFlowTitle.setText(DateUtils.monthSdf4.format(curDate)+"车流量");
			dataRefreshRequest(parkID, 1, startTime, endTime);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_by_all: //折线图按泊位总占比
			changeTab(1);
			// changeTab updates curUsageType and the indicator before this redraw, which reuses
			// the cached list with no request.
			drawSaturabilityChart(list, curViewType, curUsageType);
			break;
		case R.id.ll_by_fixed: //折线图按固定车占比
			changeTab(2);
			drawSaturabilityChart(list, curViewType, curUsageType);
			break;
		case R.id.ll_by_temp:  //折线图按临时车占比
			changeTab(3);
			drawSaturabilityChart(list, curViewType, curUsageType);
			break;
		case R.id.ll_car_flow:  //车流量
			// Only acts when not already showing total flow; the request reuses the stored
			// startTime and endTime.
			if(curFlowType!=2){
				curFlowType = 2;  //当前车流量类型为2
				llInOutChart.removeAllViews();
				tvFlowTitle.setText(DateUtils.daySdf5.format(curDate)+"车流量");
				imgCarFlow.setImageResource(R.drawable.day_chart_selected);
				imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
				llNear10mFlow.setVisibility(View.GONE);
				llInOutChart.setVisibility(View.VISIBLE);
				inOutDataRequest(parkID, startTime, endTime);
			}
			break;
		case R.id.ll_10m_flow:  //近10分钟车流
			if(curFlowType!=1){
				curFlowType = 1;  //当前车流量类型为1
				llNear10mFlow.removeAllViews();
				tvFlowTitle.setText("近10分钟车流量");
				llInOutChart.setVisibility(View.GONE);
				imgCarFlow.setImageResource(R.drawable.day_chart_normal);
				imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
				llNear10mFlow.setVisibility(View.VISIBLE);
				getDeviceNear10mFlow(parkID);
			}
			break;
		case R.id.ll_cur_day:
			// Order matters: adjustView resets curDate to today, getTime then computes that
			// period's range, and only then is the activity asked to reload stats for the new view
			// type.
			curViewType = 1;   //天
			statType = 0;      //statType为0
			carsInOutAdapter.setStatType(statType);
			adjustView(curViewType);
			getTime(curDate);
			mActivity.getParkCarFlowStat(curViewType);
			break;
		case R.id.ll_cur_month:
			curViewType = 2;   //月
			statType = 1;      //statType为1
			carsInOutAdapter.setStatType(statType);
			adjustView(curViewType);
			getTime(curDate);
			mActivity.getParkCarFlowStat(curViewType);
			break;
		case R.id.ll_no_network:
        	// Retry from the no-network or no-data view restarts the full chain for the current
        	// range, with curViewType - 1 as statType.
        	parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
			break;
		case R.id.ll_xlist_no_data:
			parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
			break;
		default:
			break;
		}
	}

	private void changeTab(int usageType) {
		// A tap on the current tab does nothing; otherwise all three indicators are hidden and
		// only the one for the new type is shown, so exactly one stays visible.
		if(curUsageType == usageType){
			return;
		}
		curUsageType = usageType;
		viewByAll.setVisibility(View.INVISIBLE);
		viewByFixed.setVisibility(View.INVISIBLE);
		viewByTemp.setVisibility(View.INVISIBLE);
		switch (curUsageType){
		case 1:
			viewByAll.setVisibility(View.VISIBLE);
			break;
		case 2:
			viewByFixed.setVisibility(View.VISIBLE);
			break;
		case 3:
			viewByTemp.setVisibility(View.VISIBLE);
			break;
		}

	}
	
	@Override
	public void handleFragment(Intent intent) {
		if(intent == null){
			return;
		}
	}
	
	@Override
	public void handleRereshView() {
		// Reloads by asking the activity for stats of the current view type; nothing happens while
		// the fragment has no activity reference.
		if(mActivity!=null&&mActivity instanceof ParkManagerActivity){
			mActivity.getParkCarFlowStat(curViewType);
		}
	}
	
	@Override
	public void onDestroyView() {
		// The dialog is dismissed before the bound views are released; after unbind the view
		// fields are null.
		if(dlg!=null){
			dlg.dismiss();
		}
		ButterKnife.unbind(this);
		super.onDestroyView();
	}
	
    /**
     * Shared by both adapters: types 1 to 3 expect a ParkCarsInOut tag on the tapped view and
     * types 4 to 6 a DeviceFlow tag. Types 1 and 4 open OutParkCarsActivity with outDeviceID; the
     * others open InParkCarsActivity with deviceID, and 3 and 6 add deviceType. Each branch passes
     * parkID, the current start and end time, the park name and the view type; a null tag or an
     * unknown type opens nothing.
     */
    OnUserClickListener clickListener = new OnUserClickListener() { //点击监听器
	    
		@Override
		public void onUserClick(View viewFlow, int type) {
			String parName = mActivity.getParkName();
			if(type == 1){  //类型为1，表示出场车辆详情
				ParkCarsInOut cars = (ParkCarsInOut) viewFlow.getTag();
				if(cars == null){
					return;
				}
				Intent intent = new Intent(mActivity,OutParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("outDeviceID", cars.getDeviceID());  //设备id
				bundle.putString("startTime", startTime); //起始时间
				bundle.putString("endTime", endTime);
				bundle.putString("parkName", parName);
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
			else if(type == 2){  //类型为2，表示进场车辆详情
				ParkCarsInOut cars = (ParkCarsInOut) viewFlow.getTag();
				if(cars == null){
					return;
				}
				Intent intent = new Intent(mActivity,InParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("deviceID", cars.getDeviceID());
				bundle.putString("startTime", startTime);
				bundle.putString("endTime", endTime);
				bundle.putString("parkName", parName);
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
			else if(type == 3){ //type为3，表示出入口进出车辆 
				ParkCarsInOut cars = (ParkCarsInOut) viewFlow.getTag();
				if(cars == null){
					return;
				}
				Intent intent = new Intent(mActivity,InParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("deviceID", cars.getDeviceID());
				bundle.putString("startTime", startTime);
				bundle.putString("endTime", endTime);
				bundle.putInt("deviceType", cars.getDeviceType());
				bundle.putString("parkName", parName);
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
			else if (type == 4) {
				DeviceFlow device = (DeviceFlow) viewFlow.getTag();
				if (device == null) {
					return;
				}
				Intent intent = new Intent(mActivity, OutParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("outDeviceID", device.getDeviceID());
				bundle.putString("startTime", startTime);
				bundle.putString("endTime", endTime);
				bundle.putString("parkName", parName);
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
			else if (type == 5) {
				DeviceFlow device = (DeviceFlow) viewFlow.getTag();
				if (device == null) {
					return;
				}
				Intent intent = new Intent(mActivity, InParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("deviceID", device.getDeviceID());
				bundle.putString("startTime", startTime);
				bundle.putString("endTime", endTime);
				bundle.putString("parkName", parName);
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
			else if(type == 6){
				DeviceFlow device = (DeviceFlow) viewFlow.getTag();
				if(device == null){
					return;
				}
				Intent intent = new Intent(mActivity,InParkCarsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("parkID", parkID);
				bundle.putInt("deviceID", device.getDeviceID());
				bundle.putString("startTime", startTime);
				bundle.putString("endTime", endTime);
				bundle.putString("parkName", parName);
				bundle.putInt("deviceType",device.getDeviceType());
				bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE,curViewType); 
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
		}
	};
	
	/**
	 * Must run after curViewType or the date changes; every request and detail screen reads
	 * startTime and endTime from here.
	 */
	private void getTime(Date date){
		startTime = DateUtils.getStartAndEndTime(curViewType, date, isStartTime); //开始时间
		endTime = DateUtils.getStartAndEndTime(curViewType, date, !isStartTime);  //结束时间
	}

	/**
	 * 下拉刷新数据
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A pull reloads the usage chart and then the matching flow list for the stored range.
		dataRefreshRequest(parkID, curViewType - 1, startTime, endTime);	
	}
}
