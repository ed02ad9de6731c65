/*
 * Shows road-side parking income for one park, one day or one month per page, in a swipeable
 * ViewFlow pager backed by parkIncomeList. initData reads parkID, anchors curDate at today and
 * starts requestIncomeStat, which loads the current period and then its neighbours, from ACache or
 * from the server. Swiping to either end of the pager loads one more neighbour, and the tabs, the
 * date picker and refreshViews clear the list and restart the load. Pull-to-refresh re-fetches
 * today's period and replaces it in place. The methods share curDate, curViewType, cal, tempCal,
 * tempDate and startTime/endTime, so getPreOrNextDate must run before each cache lookup or
 * request.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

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

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FinancialHistory;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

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
 * OnClickListener serves the header views. OnUserClickListener receives clicks that the adapter
 * reports from a pager page.
 */
public class RoadSideIncomeFragment extends BaseFragment implements View.OnClickListener, OnUserClickListener {
    /**
     * The same string is the analytics page name, the value of the "TAG" request parameter and the
     * argument to NetUtil.cancel.
     */
    private static String TAG = "RoadSideIncomeFragment";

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

    /**
     * Acts as the error and retry view: showErrorAndHideData swaps it in for the pager, and
     * tapping it calls requestIncomeStat again.
     */
    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;
    @Bind(R.id.park_swipe_refresh)
    VerticalSwipeRefreshLayout parkSwipeRefresh;

    private ProgressDialog dlg;
    private View view;
    private RoadSideParkManagerActivity activity;

    /**
     * Other methods also switch on 3, which they treat as a calendar year, but changeViewType is
     * only called here with 1 or 2.
     */
    private int curViewType = 1; //1:日;2:月
    /**
     * Stays -1 unless the arguments carry "parkID". It is sent with every request and is part of
     * the cache key.
     */
    private int parkID = -1; //停车ID

    /**
     * sdf and smf only format the header label in showCurDate. dayFormat, monthFormat and
     * yearFormat build cache keys in getDateFormat.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Anchor of the period on screen: getPreOrNextDate offsets from it, and the swipe listener
     * moves it to the page shown. It keeps its value across view recreation, because only initData
     * sets it when it is null.
     */
    private Date curDate = null;

    /**
     * Written by getTime and read by every request builder, so they always describe the period
     * last computed into tempDate.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Never reassigned, so getTime passes true for the start and false for the end.
     */
    private boolean isStartTime = true;

    /**
     * cal seeds the date picker and serves as scratch space in showCurDate and refreshViews.
     * tempCal is only used by getPreOrNextDate.
     */
    private Calendar cal = Calendar.getInstance();
    private Calendar tempCal = Calendar.getInstance();
    /**
     * The neighbour or current period last computed by getPreOrNextDate. getCacheKey and
     * isDateAfterCurDate both read it.
     */
    private Date tempDate;
    private RoadSideParkIncomeAdapter incomeAdapter;

    /**
     * Kept in time order: after a full initial load, index 0 is the previous period, 1 the current
     * and 2 the next.
     */
    private List<RoadSideParkIncomeStat> parkIncomeList = new ArrayList<RoadSideParkIncomeStat>();
    private CustomerDatePickerDialog mDialog;

    /**
     * Holds only periods that have already ended, keyed by getCacheKey, so a later load of the
     * same period skips the network.
     */
    private ACache aCache;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be a RoadSideParkManagerActivity, or this cast throws.
        activity = (RoadSideParkManagerActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.roadside_park_income_fragment, container, false);
        // Binding must come before initView and initData, which use the bound fields. initView
        // must come before initData, because the load needs incomeAdapter and dlg.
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
        // Drops pending requests registered under TAG. The response callbacks also check the
        // activity state before touching views.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unbind nulls the view fields. The progress dialog is dismissed so it is not left showing
        // after the view is gone.
        ButterKnife.unbind(this);
        if (dlg != null) {
            dlg.dismiss();
        }
        super.onDestroyView();
    }

    private void initView() {
        aCache = ACache.get(activity);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        tvSelectedDate.setOnClickListener(this);
        mLlHomePageRefresh.setOnClickListener(this);
        // Passes the same colour four times, so the refresh spinner shows a single colour.
        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color,
                R.color.refresh_color, R.color.refresh_color);
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);

        incomeAdapter = new RoadSideParkIncomeAdapter(activity, parkIncomeList);
        incomeAdapter.setOnUserClickListener(this);
        flowIncome.setAdapter(incomeAdapter);
        // Passes 3 as the ViewFlow side buffer.
        flowIncome.setmSideBuffer(3);
        flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // Relies on the adapter storing each page's RoadSideParkIncomeStat under the
                // R.string.secondparm tag. The header and curDate then follow the page that is
                // shown.
                RoadSideParkIncomeStat parkIncomeStat = (RoadSideParkIncomeStat) view.getTag(R.string.secondparm);
                curDate = getCurDate(parkIncomeStat.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                // Position 0 is the leftmost page, so the previous period is prepended. Example:
                // after a full load the list is [prev, cur, next]; swiping to index 2 (size 3,
                // last index) appends a fourth period. With only [prev, cur] the size is 2, and no
                // next request is made.
                if (position == 0) { //请求前一个

                    requestPreData2();
                } else {
                    if (parkIncomeList.size() > 2) { //如果只有第当前天数据,不需要加载后一天的
                        if (position == parkIncomeList.size() - 1) {//请求后一个

                            requestNextData2();
                        }
                    }
                }

            }
        });
        // Shown only by requestIncomeStat while it waits for the server.
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }


    /**
     * 用新数据替换列表中同一时间段的数据
     *
     * @param parkIncome 当前天的数据
     */
    private void changeCurIncomeDate(RoadSideParkIncomeStat parkIncome) {
        // Searches from the end and replaces the first entry whose start and end strings both
        // match. If none match, the list is left unchanged.
        for (int i = parkIncomeList.size() - 1; i >= 0; i--) {
            if (parkIncome.getStartTime().equals(parkIncomeList.get(i).getStartTime()) &&
                    parkIncome.getEndTime().equals(parkIncomeList.get(i).getEndTime())) {
                parkIncomeList.set(i, parkIncome);
                break;
            }
        }
    }

    //刷新当前数据
    private void refreshCurIncome() {
        // Uses the present moment, not curDate, so a pull-to-refresh always re-fetches the period
        // containing now. It only affects the pager if that period is already in the list.
        Date curDate = DateUtils.getCurDate();
        String startTime = DateUtils.getStartAndEndTime(curViewType, curDate, isStartTime);
        String endTime = DateUtils.getStartAndEndTime(curViewType, curDate, !isStartTime);
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                // Returns without touching any view once the activity is gone or finishing.
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                // Stops the spinner before parsing, so it also stops when the response is rejected
                // below.
                parkSwipeRefresh.setRefreshing(false);
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                // A response that carries a different randomID is ignored. A response without one
                // is accepted.
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess() && resultInfo.getData().containsKey("parkIncomeStat")) {
                    RoadSideParkIncomeStat parkIncome = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                    if (parkIncome != null) {
                        changeCurIncomeDate(parkIncome);
                        incomeAdapter.notifyDataSetChanged();
                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                // A failed refresh only stops the spinner, and the list keeps its old data.
                parkSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshCurIncome();
        }
    };

    /**
     * Parses with DateUtils.dayFormat. An empty input or a parse failure yields the current date
     * instead.
     */
    private Date getCurDate(String curDate) {
        Date dt;
        try {
            dt = !StringUtil.isNull(curDate) ? DateUtils.dayFormat.parse(curDate) : DateUtils.getCurDate();
        } catch (ParseException e) {
            e.printStackTrace();
            dt = DateUtils.getCurDate();
        }
        return dt;
    }

    /**
     * In day mode, a date from an earlier year is shown with its year and a date from the current
     * year as month-day only. Month mode shows year-month.
     */
    private void showCurDate() {
        if (curViewType == 1) {
            if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                tvSelectedDate.setText(dayFormat.format(curDate));
            } else {
                tvSelectedDate.setText(sdf.format(curDate));
            }
        } else if (curViewType == 2) {
            tvSelectedDate.setText(smf.format(curDate));
        }

        // Sets the threshold for the right arrow: now in day mode, or the start of the present
        // month or year otherwise. In those two modes cal is overwritten, so afterwards it holds
        // that start and no longer curDate.
        Date cMonth = DateUtils.getCurDate();
        if (curViewType == 2) {
            cal.setTime(cMonth);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cMonth = cal.getTime();
        } else if (curViewType == 3) {
            cal.setTime(cMonth);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cMonth = cal.getTime();
        }
        int day = DateUtils.daysOfTwoDate(curDate, cMonth);
        // The arrow is hidden whenever daysOfTwoDate(curDate, threshold) is zero or negative.
        if (day <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires the fragment to have an arguments bundle, because getArguments() is dereferenced
     * without a check.
     */
    private void initData() {
        Date now = DateUtils.getCurDate();
        cal.setTime(now);
        tempCal.setTime(now);
        if (getArguments().containsKey("parkID")) {
            parkID = getArguments().getInt("parkID");
        }

        // Only on first creation; curDate is truncated to 00:00:00 (milliseconds are kept).
        if (curDate == null) {
            curDate = DateUtils.getCurDate();
            cal.setTime(curDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }
        // showCurDate runs with the existing curViewType. changeViewType(1) then resets the mode
        // to day, while curDate may still hold an earlier value.
        showCurDate();
        changeViewType(1);
        requestIncomeStat();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both tabs reset curDate to the present moment, without truncation, and restart the
            // whole load for the new mode.
            case R.id.tv_cur_day:
                changeViewType(1);
                curDate = DateUtils.getCurDate();
                requestRoadSideParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate = DateUtils.getCurDate();
                requestRoadSideParkIncomeStat();
                break;
            case R.id.tv_selected_date:
                // The picker opens in the current mode and uses cal for its initial date.
                getDataPickerDialog(curViewType);
                break;
            case R.id.ll_home_page_refresh:
                // Unlike requestRoadSideParkIncomeStat, the retry neither cancels earlier requests
                // nor clears parkIncomeList before loading.
                requestIncomeStat();
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for callers outside this class. A null history is ignored, and in month mode the
     * date moves to day 1 of its month, keeping the time of day.
     */
    public void refreshViews(FinancialHistory financialHis) {
        if (financialHis == null) {
            return;
        }
        curDate = financialHis.getFinancialDate();
        if (curViewType == 2) {
            cal.setTime(curDate);
            cal.set(Calendar.DATE, 1);
            curDate = cal.getTime();
        }
        parkIncomeList.clear();
        incomeAdapter.notifyDataSetChanged();
        this.requestRoadSideParkIncomeStat();

    }

    @Override
    public void handleFragment(Intent intent) {

    }

    @Override
    public void handleRereshView() {
        // The check on activity skips the reload while the fragment has not been attached.
        if (activity != null) {
            requestRoadSideParkIncomeStat();
        }

    }

    /**
     * Cancels pending requests, refuses a curDate that daysOfTwoDate rates as later than now, then
     * empties the pager and restarts the chain.
     */
    private void requestRoadSideParkIncomeStat() {
        NetUtil.cancel(TAG);
        // 当时间大于当前时间 不准查询数据
        int day = DateUtils.daysOfTwoDate(this.curDate, DateUtils.getCurDate());
        if (day < 0) {
            return;
        }
        parkIncomeList.clear();
        incomeAdapter.notifyDataSetChanged();
        this.requestIncomeStat();
    }


    /**
     * Fills the pager in a fixed chain: the current period is appended first, then requestPreData
     * inserts the previous one at index 0, then requestNextData inserts the next one at index 2.
     * Each step only runs after the one before it has succeeded or come from the cache, so index 2
     * is only used once indices 0 and 1 exist. A network failure in requestPreData skips to
     * requestNextData2, which appends the next period instead.
     */
    private void requestIncomeStat() {
        // Offset 0 leaves tempDate equal to curDate and fills startTime/endTime. getCacheKey below
        // depends on this.
        getPreOrNextDate(0);
        String cacheKey = getCacheKey();
        final RoadSideParkIncomeStat parkInc = (RoadSideParkIncomeStat) aCache
                .getAsObject(cacheKey);
        // On a cache hit, no dialog or request is used and the chain moves straight on to the
        // previous period.
        if (parkInc != null) {
            parkIncomeList.add(parkInc);
            requestPreData();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        // Captured so the callback stores the result under this period's key, even if tempDate has
        // moved on by the time the response arrives.
        final String key = cacheKey;
        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                // The dialog is hidden and the pager shown before the randomID check, so a
                // rejected response still clears the loading state.
                dlg.hide();
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                showDataAndHideError(mLlHomePageRefresh, flowIncome);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {

                    // A success without "parkIncomeStat", or with a null value, adds nothing and
                    // ends the chain.
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        RoadSideParkIncomeStat incomeState = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (incomeState == null) {
                            return;
                        }
                        parkIncomeList.add(incomeState);
                        incomeAdapter.notifyDataSetChanged();

                        //存储记录
                        if (isPeriodSettled(getCurDate(incomeState.getStartTime()))) {
                            aCache.put(key, incomeState);
                        }
                        requestPreData();
                    }
                } else {
                    // A server-side failure swaps in the retry view in place of the pager.
                    showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {
                dlg.hide();
                showErrorAndHideData(mLlHomePageRefresh, flowIncome);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Month mode counts a period as ended when its year is earlier, or its year is the same and
     * its month earlier. Year mode compares years only. Day mode needs daysOfTwoDate(date, now)
     * above zero.
     */
    private boolean isPeriodSettled(Date date) {
        Date now = DateUtils.getCurDate();
        if (curViewType == 2) {
            return date.getYear() < now.getYear() || (date.getYear() == now.getYear() && date.getMonth() < now.getMonth());
        } else if (curViewType == 3) {
            return date.getYear() < now.getYear();
        }
        return DateUtils.daysOfTwoDate(date, now) > 0;
    }

    private void showErrorAndHideData(View errorView, View showView) {
        errorView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View errorView, View showView) {
        errorView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the field. now is cut to 00:00:00, and a view type other than 1 to 3
     * gives false. Example: in month mode, a tempDate in the next month gives true, so the
     * next-period request stops there.
     */
    private boolean isDateAfterCurDate(Date curDate) {
        Date now = DateUtils.getCurDate();
        now.setHours(0);
        now.setMinutes(0);
        now.setSeconds(0);
        boolean flag = false;
        switch (curViewType) {
            case 1:
                // A negative day difference means the date counts as after today.
                if (DateUtils.daysOfTwoDate(curDate, now) >= 0) {
                    flag = false;
                } else {
                    flag = true;
                }
                break;
            case 2:
                if (curDate.getYear() > now.getYear()) {
                    flag = true;
                } else {
                    if (curDate.getYear() == now.getYear()) {
                        if (curDate.getMonth() > now.getMonth()) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                }
                break;
            case 3:
                if (curDate.getYear() > now.getYear()) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
        }
        return flag;
    }

    /**
     * Formats group id, park, mode and tempDate. Example: group 5, park 12, month mode gives
     * "5-12-2-" followed by the year-month text of tempDate. getPreOrNextDate must run first.
     */
    private String getCacheKey() {
        User user = UserConfig.getUser();
        if (user == null) {
            return "";
        }
        String cacheKey = String.format("%d-%d-%d-%s", user.getUserGroupID(),
                parkID, curViewType, getDateFormat());
        return cacheKey;
    }

    private void requestPreData() {
        // Moves tempDate and the time range one period back from curDate.
        getPreOrNextDate(-1);
        if (isDateAfterCurDate(tempDate)) {
            return;
        }
        String cacheKey = getCacheKey();
        final RoadSideParkIncomeStat parkInc = (RoadSideParkIncomeStat) aCache
                .getAsObject(cacheKey);
        if (parkInc != null) {
            // Prepending shifts the current period from index 0 to 1. setSelection(1) keeps it on
            // screen.
            parkIncomeList.add(0, parkInc);
            flowIncome.setSelection(1);
            requestNextData();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        final String key = cacheKey;
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {

                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        RoadSideParkIncomeStat incomeState = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (incomeState == null) {
                            return;
                        }
                        parkIncomeList.add(0, incomeState);
                        flowIncome.setSelection(1);

                        //存储记录
                        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) > 0) {
                            aCache.put(key, incomeState);
                        }
                        requestNextData();
                    }
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {
                ToastUtil.showToast(activity, "网络请求失败");
                // At this point the list holds only the current period. requestNextData2 appends
                // the next one at index 1 and selects index 0, which is the current period again.
                requestNextData2();
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Used when swiping to index 0: it prepends one period and shifts the selection by one, so the
     * page shown stays on screen. It does not continue the chain, and network errors are ignored.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        if (isDateAfterCurDate(tempDate)) {
            return;
        }
        String cacheKey = getCacheKey();
        final RoadSideParkIncomeStat parkInc = (RoadSideParkIncomeStat) aCache
                .getAsObject(cacheKey);
        if (parkInc != null) {
            parkIncomeList.add(0, parkInc);
            flowIncome.setSelection(1);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        final String key = cacheKey;
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {

                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        RoadSideParkIncomeStat incomeState = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (incomeState == null) {
                            return;
                        }
                        parkIncomeList.add(0, incomeState);
                        flowIncome.setSelection(1);
                        //存储记录
                        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) > 0) {
                            aCache.put(key, incomeState);
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {

            }

            @Override
            public void onReLogin() {

            }
        });
    }


    /**
     * Inserting at index 2 assumes the previous and current periods are already at 0 and 1, which
     * the chain in requestIncomeStat guarantees.
     */
    private void requestNextData() {
        getPreOrNextDate(1);
        if (isDateAfterCurDate(tempDate)) {
            return;
        }
        String cacheKey = getCacheKey();
        final RoadSideParkIncomeStat parkInc = (RoadSideParkIncomeStat) aCache
                .getAsObject(cacheKey);
        if (parkInc != null) {
            parkIncomeList.add(2, parkInc);
            incomeAdapter.notifyDataSetChanged();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        final String key = cacheKey;
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {

                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        RoadSideParkIncomeStat incomeState = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");

                        if (incomeState == null) {
                            return;
                        }
                        parkIncomeList.add(2, incomeState);
                        incomeAdapter.notifyDataSetChanged();

                        //存储记录
                        if (isPeriodSettled(getCurDate(incomeState.getStartTime()))) {
                            aCache.put(key, incomeState);
                        }

                    }

                } else {
                    // A server-side failure only shows a toast, so the pager keeps its two
                    // entries.
                    ToastUtil.showToast(activity, "数据请求失败!");
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {
                ToastUtil.showToast(activity, "网络请求失败");
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Used when swiping to the last page and after a failed previous-period load. It appends at
     * the end, then selects size - 2, the page that was last before the append. Example: size 3
     * becomes 4, and selection 2 stays on the same page.
     */
    private void requestNextData2() {
        getPreOrNextDate(1);
        if (isDateAfterCurDate(tempDate)) {
            return;
        }
        String cacheKey = getCacheKey();
        final RoadSideParkIncomeStat parkInc = (RoadSideParkIncomeStat) aCache
                .getAsObject(cacheKey);
        if (parkInc != null) {
            parkIncomeList.add(parkIncomeList.size(), parkInc);
            if (parkIncomeList.size() >= 2) {
                flowIncome.setSelection(parkIncomeList.size() - 2);
            }
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        final String key = cacheKey;
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                    return;
                }
                ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {

                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        RoadSideParkIncomeStat incomeState = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (incomeState == null) {
                            return;
                        }
                        parkIncomeList.add(parkIncomeList.size(), incomeState);
                        if (parkIncomeList.size() >= 2) {
                            flowIncome.setSelection(parkIncomeList.size() - 2);
                        }

                        //存储记录
                        if (isPeriodSettled(getCurDate(incomeState.getStartTime()))) {
                            aCache.put(key, incomeState);
                        }

                    }

                } else {
                    ToastUtil.showToast(activity, "数据请求失败!");
                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {
                ToastUtil.showToast(activity, "网络请求失败");
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Only the part of tempDate that matters for the mode goes into the key, so every date within
     * a month maps to the same month key.
     */
    private String getDateFormat() {
        String dateFormat = "";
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
    public void onUserClick(View view, int type) {
        // Only type 1 opens the detail screen; other types are ignored.
        switch (type) {
            case 1: //道路停车详情
                getParkIncomeStat(view, 1);
                break;

            default:
                break;
        }

    }

    /**
     * Passes the park, mode and curDate to the detail screen. Because swiping updates curDate,
     * this is the period currently shown.
     */
    public void getParkIncomeStat(View view, int incomeType) {
        RoadSideParkIncomeStat incStat = (RoadSideParkIncomeStat) view.getTag();
        Intent intent = new Intent(activity,
                RoadSideParkIncomeActivity.class);
        Bundle b = new Bundle();
        b.putInt("parkID", parkID);
        b.putInt("viewType", curViewType);
        b.putSerializable("curDate", curDate);
        b.putInt("incomeType", incomeType);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    private void getTime(Date date) {
        // Because isStartTime is true, the first call yields the start of the period and the
        // second its end.
        startTime = getStartAndEndTime(date, isStartTime);
        endTime = getStartAndEndTime(date, !isStartTime);
    }

    private String getStartAndEndTime(Date curDate, boolean isStart) {
        String time = "";
        // Day mode uses DateUtils day start and end, month mode uses month start and end, and both
        // are formatted with dateTimeToStr.
        switch (curViewType) {
            case 1:
                if (isStart) {
                    curDate = DateUtils.getCurrentDayStartTime(curDate);
                    time = DateUtils.dateTimeToStr(curDate);
                } else {
                    curDate = DateUtils.getCurrentDayEndTime(curDate);
                    time = DateUtils.dateTimeToStr(curDate);
                }
                break;
            case 2:
                if (isStart) {
                    curDate = DateUtils.getCurrentMonthStartTime(curDate);
                    time = DateUtils.dateTimeToStr(curDate);
                } else {
                    curDate = DateUtils.getCurrentMonthEndTime(curDate);
                    time = DateUtils.dateTimeToStr(curDate);
                }

                break;

        }
        return time;
    }

    /**
     * type: 0 不变, >0 向后, <0 向前
     *
     * @param type
     */
    private void getPreOrNextDate(int type) {
        // Offsets are taken from curDate each time, not from the previous tempDate, so repeated
        // calls do not accumulate. Calendar.add carries across boundaries: in month mode, a
        // January curDate with type -1 gives December of the previous year.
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
        // Refreshes startTime/endTime to match the new tempDate.
        getTime(tempDate);
    }

    /**
     * Only changes the mode and emphasises the active tab, 16 sp against 14 sp. Callers must
     * trigger the reload themselves.
     */
    private void changeViewType(int curViewType) {
        this.curViewType = curViewType;
        if (curViewType == 1) {
            tvCurDay.setTextSize(16);
            tvCurMonth.setTextSize(14);
        } else if (curViewType == 2) {
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(16);
        }
    }

    /**
     * The dialog starts on cal's fields, which showCurDate may have set to the start of the
     * present month.
     */
    private void getDataPickerDialog(int showType) {
        mDialog = new CustomerDatePickerDialog(
                activity,
                dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        // The DatePicker is searched for after show(), once the dialog's content view exists, and
        // setShowType is applied after show as well.
        mDialog.show();
        mDialog.setShowType(showType);
        DatePicker mDatePicker = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        // Limits selection to dates up to now.
        mDatePicker.setMaxDate(DateUtils.getCurDate().getTime());
        if (mDatePicker != null) {
            // Mode 2 hides the third child of the picker's inner layout, and mode 3 hides the
            // second and third. Which fields these are depends on the platform's picker layout.
            if (showType == 2) { //只显示年月
                ((ViewGroup) ((ViewGroup) mDatePicker
                        .getChildAt(0)).getChildAt(0))
                        .getChildAt(2).setVisibility(
                        View.GONE);

            } else if (showType == 3) { //只显示年
                ((ViewGroup) ((ViewGroup) mDatePicker
                        .getChildAt(0)).getChildAt(0))
                        .getChildAt(1).setVisibility(
                        View.GONE);
                ((ViewGroup) ((ViewGroup) mDatePicker
                        .getChildAt(0)).getChildAt(0))
                        .getChildAt(2).setVisibility(
                        View.GONE);
            }
        }

    }

    /**
     * 递归查找DatePicker
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Searches depth-first in child order and returns the first DatePicker found. It returns
        // null if there is none or the group is null.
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

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Only year, month and day change, so curDate keeps cal's current time of day.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            // requestRoadSideParkIncomeStat refuses future dates and otherwise clears the pager
            // and reloads around the chosen date.
            requestRoadSideParkIncomeStat();

        }

    };
}
