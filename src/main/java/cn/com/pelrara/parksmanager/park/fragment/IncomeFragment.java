/*
 * Shows a park's income statistics as a swipeable strip of periods (days or months), each item
 * holding one period's figures. curDate anchors the strip. getPreOrNextDate offsets it into
 * tempDate and fills startTime and endTime, and the request methods then read these as query
 * parameters while getCacheKey reads tempDate. A full load runs requestIncomeStat, then
 * requestPreData, then requestNextData, building previous, current and next in order. Swiping to
 * either end extends the list through requestPreData2 or requestNextData2. Periods that are
 * entirely past are kept in an ACache, and taps on an item open detail activities for the shown
 * period's range.
 */
package cn.com.pelrara.parksmanager.park.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.enterprise.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.ParkIncomeActivity;
import cn.com.pelrara.parksmanager.park.ParkNewManagerActivity;
import cn.com.pelrara.util.ACache;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.VerticalSwipeRefreshLayout;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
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
 * 收入Tab  , 点击查看每类详情
 */

public class IncomeFragment extends BaseFragment implements View.OnClickListener,OnUserClickListener {
    /**
     * Serves both as the analytics page name and as the tag for every request here, so
     * NetUtil.cancel(TAG) drops all of this fragment's pending requests at once.
     */
    private static final String TAG = IncomeFragment.class.getSimpleName();
    @Bind(R.id.flow_income)
    ViewFlow flowIncome;
    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @Bind(R.id.tv_cur_day)
    TextView tvCurDay;
    @Bind(R.id.tv_cur_month)
    TextView tvCurMonth;
    @Bind(R.id.img_toleft)
    ImageView imgToleft;
    @Bind(R.id.img_toRight)
    ImageView imgToRight;
    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;
    @Bind(R.id.park_swipe_refresh)
    VerticalSwipeRefreshLayout parkSwipeRefresh;
    /**
     * Built over parkIncomeList itself, so list edits reach the ViewFlow once notifyDataSetChanged
     * or setSelection is called.
     */
    private ParkIncomeAdapter incomeAdapter;
    /**
     * Holds finished periods under keys from getCacheKey; a period still in progress is never put
     * here.
     */
    private ACache aCache;
    /**
     * Progress dialog shown while the first period is fetched or after the retry panel is tapped.
     */
    private ProgressDialog dlg;
    /**
     * The period currently focused. It is null until initData sets it to today at midnight, and
     * later it is reset from a server start time, a swiped item, a picked date or the current
     * time.
     */
    private Date curDate = null;
    /**
     * Output of getPreOrNextDate. getCacheKey, the future checks and the request callbacks read
     * it, so each caller must set it first.
     */
    private Date tempDate;
    /**
     * startTime and endTime are filled together by getTime. They are the query range of the next
     * request and the range handed to detail screens.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Never reassigned here; getTime passes it for the start bound and its negation for the end
     * bound.
     */
    private boolean isStartTime = true;
    /**
     * Stays -1 unless the fragment arguments carry "parkID".
     */
    private int parkID=-1;
    private View view;
    private ParkNewManagerActivity activity;
    /**
     * Besides 1, only changeViewType(1) and changeViewType(2) assign it in this class.
     * getStartAndEndTime has no case for 3, so that value would yield empty start and end strings.
     */
    private int curViewType=1;//1:日 2:月 3:年
    /**
     * Shared by initData, onSwitched, the date picker and showCurDate. In month view showCurDate
     * overwrites it with the start of the current month, so the picker opens on whatever cal last
     * held.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Scratch calendar for the offsets in getPreOrNextDate, kept apart from cal so computing a
     * neighbour does not disturb the picker's date.
     */
    private Calendar tempCal =Calendar.getInstance();
    /**
     * Ordered oldest to newest period; requestNextData relies on the current period sitting at
     * index 1 after the previous one is prepended.
     */
    private List<ParkIncomeStat> parkIncomeList = new ArrayList<ParkIncomeStat>();
    /**
     * These three formats build the date part of cache keys at day, month and year granularity;
     * dayFormat also parses server start times.
     */
    private SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat=new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat=new SimpleDateFormat("yyyy");
    private CustomerDatePickerDialog mDialog;

	/**
	 * The cast means the fragment can only be hosted by ParkNewManagerActivity; any other host
	 * throws ClassCastException here.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ParkNewManagerActivity)activity;
	}

    /**
     * Binding must come before initView, which touches the bound views, and initData then starts
     * the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_income_fragment, container, false);
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    /**
     * onPageStart here and onPageEnd in onPause bracket the fragment's visible time for analytics
     * under TAG.
     */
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

    /**
     * Cancels outstanding requests when the fragment leaves the screen, so pending loads are
     * dropped rather than delivered later.
     */
    @Override
    public void onStop() {
        super.onStop();
        NetUtil.cancel(TAG);
    }

    /**
     * The dialog is dismissed before the views are unbound, while its window can still be closed.
     */
    @Override
    public void onDestroyView() {
        if (dlg != null) {
            dlg.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void handleFragment(Intent intent) {
    }

    /**
     * Wires click and refresh listeners, tunes the pull distance, attaches the adapter, and reacts
     * to swipes by moving curDate and loading neighbours at the ends.
     */
    private void initView() {
        aCache = ACache.get(activity);
        tvSelectedDate.setOnClickListener(this);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        mLlHomePageRefresh.setOnClickListener(this);
        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color, R.color.refresh_color);
        //设置下拉刷新的监听
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);
        ViewTreeObserver vto = parkSwipeRefresh.getViewTreeObserver();
        // The parent's height is known only after layout, so the pull distance is computed in the
        // first global layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Takes the smaller of 40% of the parent height and 500dp. Example: a parent of
                // 1000px at density 2 gives min(400, 1000) = 400px.
                Float mDistanceToTriggerSync = Math.min(((View) parkSwipeRefresh.getParent()).getHeight() * 0.4f, 500 * metrics.density);
                try {
                    // Writes SwipeRefreshLayout's private field by reflection; if the field is
                    // absent the exception is printed and the default distance stays.
                    Field field = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                    field.setAccessible(true);
                    field.setFloat(parkSwipeRefresh, mDistanceToTriggerSync);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewTreeObserver obs = parkSwipeRefresh.getViewTreeObserver();
                {
                    // Removing the listener makes the adjustment run once. This method needs API
                    // 16, which the TargetApi annotation acknowledges.
                    obs.removeOnGlobalLayoutListener(this);
                }
            }
        });
        incomeAdapter = new ParkIncomeAdapter(activity, this.parkIncomeList);
        incomeAdapter.setOnUserClickListener(this);
        flowIncome.setAdapter(incomeAdapter);
        flowIncome.setmSideBuffer(3);
        flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            // Each item view carries its ParkIncomeStat as a tag under R.string.secondparm; its
            // start time becomes the new curDate. Reaching position 0 prepends one earlier period.
            // Reaching the last position appends one later period, but only when more than two
            // items exist. Example: with three items, landing on position 2 calls
            // requestNextData2, while with two items the last position loads nothing.
            @Override
            public void onSwitched(View view, int position) {
                ParkIncomeStat curIncome = (ParkIncomeStat) view.getTag(R.string.secondparm);
                curDate = getCurDate(curIncome.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                if (position == 0) {//滑动到第一个Item时加载前一时段数据
                    requestPreData2();

                } else {
                    if (parkIncomeList.size() > 2 &&position == (parkIncomeList.size() - 1)) {
                        requestNextData2();
                    }
                }
            }
        });
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    /**
     * Parses with DateUtils.dayFormat; a null or empty string, or one that fails to parse, yields
     * the current time instead.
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

    /**
     * getArguments() must be non-null or this throws. curDate is set only when still null, so a
     * recreated view keeps the previous focus.
     */
    private void initData() {
        if(getArguments().containsKey("parkID")){
            parkID=getArguments().getInt("parkID");
        }
        if (curDate == null){
            curDate = new Date();
            cal.setTime(curDate);
            // Zeroing hours, minutes and seconds puts the anchor at the start of the day, so
            // offsets and day comparisons start from midnight.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }
        showCurDate();
        changeViewType(curViewType);
        requestIncomeStat();
    }

    /**
     * Pull-to-refresh reloads only the period containing the current time, ignoring the cache, and
     * swaps the result into the list. The spinner is stopped on both success and network error.
     */
    private void refreshCurIncome() {
        Date curDate=new Date();
        // Uses DateUtils' own range helper, which takes the view type directly, so it does not
        // depend on the startTime and endTime fields.
        final String tmpStartTime=DateUtils.getStartAndEndTime(curViewType,curDate,isStartTime);
        String tmpEndTime=DateUtils.getStartAndEndTime(curViewType,curDate,!isStartTime);

        Map<String,String> params=new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", tmpStartTime);
        params.put("endTime", tmpEndTime);
        final String randomID=NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
    NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
        @Override
        public void onResponse(String s) {
            parkSwipeRefresh.setRefreshing(false);
            ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
            // A response is accepted when it echoes no random ID or the ID this request sent; any
            // other ID is ignored.
            if(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)){
                if(resultInfo.isSuccess()){
                    if(resultInfo.getData().containsKey("parkIncomeStat")){
                        ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if(data!=null){
                            changeCurIncomeDate(data);
                        }
                    }
                }
            }
        }
    }, new NetUtil.NetListenerError() {
        @Override
        public void onErrorResponse(String err) {
            parkSwipeRefresh.setRefreshing(false);
        }
    });
    }

    /**
     * Scans from the newest end and replaces the first item whose start and end strings both
     * match. If none matches, for example because the list no longer holds the current period,
     * nothing changes.
     */
    private void changeCurIncomeDate(ParkIncomeStat incomeData) {
        for(int i=parkIncomeList.size()-1;i>=0;i--){
            if(incomeData.getStartTime().equals(parkIncomeList.get(i).getStartTime())){
                if(incomeData.getEndTime().equals(parkIncomeList.get(i).getEndTime())){
                    parkIncomeList.set(i,incomeData);
                    incomeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()){
            case R.id.tv_selected_date:
               getDataPickerDialog(curViewType);
                break;
            case R.id.ll_home_page_refresh:
                dlg.show();
                requestIncomeStat();
                break;
            case R.id.tv_cur_day:
                changeViewType(1);
                curDate=new Date();
                requestParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate=new Date();
                requestParkIncomeStat();
                break;
            default:
                break;
        }
    }


    /**
     * The picker opens on cal's date and is capped at now. After show() has created the dialog's
     * content, its DatePicker is found in the decor view. For month view one child of the picker's
     * nested layout is hidden, and for year view two, chosen by position within that layout.
     */
    private void getDataPickerDialog(int type){
        mDialog=new CustomerDatePickerDialog(activity, dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        dp.setMaxDate(new Date().getTime());
        if (dp != null) {
            if(type==2){
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }else if(type==3){
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * In day view a date from an earlier year shows the full year-month-day text, while the
     * current year uses the shorter month-day format. It then computes the latest allowed period
     * start: now for days, the first of this month for months, and January 1 for years. The right
     * arrow is hidden when DateUtils.daysOfTwoDate(curDate, that limit) is zero or negative. In
     * month and year view this overwrites cal.
     */
    private void showCurDate() {
        switch (curViewType){
            case 1:
                if(curDate.getYear() < new Date().getYear())
                {
                    tvSelectedDate.setText(dayFormat.format(curDate));
                }
                else
                {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_MD_EN.toString()));
                }
                break;
            case 2:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATA_FORMAT_YM_EN.toString()));
                break;
            case 3:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_Y_EN.toString()));
                break;
            default:
                break;
        }
        Date upLimitDate=new Date();
        if(curViewType==2){
            cal.setTime(upLimitDate);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate=cal.getTime();
        }else if(curViewType==3){
            cal.setTime(upLimitDate);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate=cal.getTime();
        }
        if(DateUtils.daysOfTwoDate(curDate,upLimitDate)<=0){
            imgToRight.setVisibility(View.INVISIBLE);
        }else{
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getPreOrNextDate(0) copies curDate into tempDate and fills the range, which the cache key
     * and query need. On a cache hit the item is appended with no request, and the previous period
     * is loaded next. On a miss the strip is hidden behind the progress dialog until the server
     * answers.
     */
    private void requestIncomeStat() {
        getPreOrNextDate(0);
        final String key=getCacheKey();
        ParkIncomeStat curIncome = (ParkIncomeStat) aCache.getAsObject(key);
        if(curIncome!=null){
            parkIncomeList.add(curIncome);
            requestPreData();
        }else{
            Map<String,String> params=new HashMap<String,String>();
            params.put("parkID", "" + parkID);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("TAG", TAG);
            final String randomID=NetUtil.getRandomID();
            params.put("randomID", randomID);
            flowIncome.setVisibility(View.INVISIBLE);
            dlg.show();
        NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {

                // Callbacks that arrive after the activity has stopped running or is finishing are
                // ignored entirely, leaving the dialog and views as they were.
                if(activity !=null && PelraraApplication.isRunning(activity) && !activity.isFinishing()){
                    dlg.hide();
                    flowIncome.setVisibility(View.VISIBLE);
                    ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
                    if(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)){
                        if(resultInfo.isSuccess()){
                            if(resultInfo.getData().containsKey("parkIncomeStat")){
                                ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                if(data!=null){
                                    showDataAndHideError(mLlHomePageRefresh, flowIncome);
                                    try {
                                        // The server's start time replaces curDate, so the strip
                                        // is anchored on the period the server returned.
                                        curDate= dayFormat.parse(data.getStartTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        curDate=new Date();
                                    }
                                    showCurDate();
                                    parkIncomeList.add(data);
                                    // Only periods entirely in the past are cached. Example: in
                                    // day view today's figures are never stored, while yesterday's
                                    // are.
                                    if(!isDateEqualOrAfterCurDate(curDate)){
                                        aCache.put(key,data);
                                    }
                                    requestPreData();
                                }
                            }
                        }else{
                            // An unsuccessful result swaps the strip for the retry panel, the same
                            // as a network error.
                            showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                            ToastUtil.showToast(activity, "获取数据信息失败");
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                dlg.hide();
                showErrorAndHideData(mLlHomePageRefresh,flowIncome);
                ToastUtil.showToast(activity,"网络请求失败");
            }
        });
        }
    }


    /**
     * True only for a period strictly after the current one. In day view that is a negative
     * daysOfTwoDate against today's midnight. In month view it is a later year, or the same year
     * with a later month. Example: with the current month being month 3, month 4 of the same year
     * is after and month 3 is not. For an unknown view type it returns false.
     */
    private boolean isDateAfterCurDate(Date selectedDate) {
        boolean flag=false;
        Date tmpCurDate=new Date();
        tmpCurDate.setHours(0);
        tmpCurDate.setMinutes(0);
        tmpCurDate.setSeconds(0);
        switch (curViewType){
            case 1:
                if(DateUtils.daysOfTwoDate(selectedDate, tmpCurDate) <0){
                    flag=true;
                }
                break;
            case 2:
                if(selectedDate.getYear()>tmpCurDate.getYear() || (selectedDate.getYear()==tmpCurDate.getYear()
                        &&selectedDate.getMonth()>tmpCurDate.getMonth() )){
                    flag=true;
                }
                break;
            case 3:
                if(selectedDate.getYear()>tmpCurDate.getYear()){
                    flag=true;
                }
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * Combines user group, park, view type and tempDate at the view's granularity. Example: group
     * 7, park 12, month view gives "7-12-2-" followed by the yyyy-MM text. The key describes
     * tempDate, not curDate, and is empty when no user is stored.
     */
    private String getCacheKey() {
        User user=UserConfig.getUser();
        return user==null ? "" : String.format("%d-%d-%d-%s", user.getUserGroupID(),parkID,curViewType,getDateFormat());
    }

    /**
     * Loads the period before curDate and prepends it. Selecting index 1 keeps the current period
     * on screen after the shift. An unsuccessful or mismatched response ends the chain with no
     * next period requested.
     */
    private void requestPreData() {
        getPreOrNextDate(-1);
        if(!isDateAfterCurDate(tempDate)){
            // The key is taken now because tempDate is shared and later calls overwrite it before
            // the response arrives.
            final String key=getCacheKey();
            ParkIncomeStat preIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if(preIncome!=null){
                parkIncomeList.add(0,preIncome);
                flowIncome.setSelection(1);
                // The next period is requested only after the previous one is in the list, because
                // requestNextData inserts at index 2. If the previous request fails,
                // requestNextData2 appends the next one instead.
                requestNextData();
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID=NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if(activity !=null && PelraraApplication.isRunning(activity) && !activity.isFinishing()){
                            ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
                            if(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)){
                                if(resultInfo.isSuccess()){
                                    if(resultInfo.getData().containsKey("parkIncomeStat")){
                                        ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if(data!=null){
                                            parkIncomeList.add(0, data);
                                            flowIncome.setSelection(1);
                                            if(!isDateEqualOrAfterCurDate(tempDate)){
                                                aCache.put(key,data);
                                            }
                                            requestNextData();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {
                        ToastUtil.showToast(activity,"网络请求失败");
                        requestNextData2();
                    }
                });
            }
        }
    }


    /**
     * Swipe-triggered variant. It prepends one earlier period without chaining further requests,
     * and a network error is silently ignored.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        if(!isDateAfterCurDate(tempDate)){
            final String key=getCacheKey();
            ParkIncomeStat preIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if(preIncome!=null){
                parkIncomeList.add(0,preIncome);
                // After prepending, index 1 is the item the user had reached at index 0, so the
                // view does not jump.
                flowIncome.setSelection(1);
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID=NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
                        if(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)){
                            if(resultInfo.isSuccess()){
                                if(resultInfo.getData().containsKey("parkIncomeStat")){
                                    ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                    if(data!=null){
                                        parkIncomeList.add(0, data);
                                        flowIncome.setSelection(1);
                                        if(!isDateEqualOrAfterCurDate(tempDate)){
                                            aCache.put(key,data);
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

    /**
     * Like isDateAfterCurDate but also true for the current period. Example: with the current
     * month being month 3, month 3 itself counts. Used to keep still-changing periods out of the
     * cache.
     */
    private boolean isDateEqualOrAfterCurDate(Date selectedDate) {
        boolean flag=false;
        Date tmpCurDate=new Date();
        tmpCurDate.setHours(0);
        tmpCurDate.setMinutes(0);
        tmpCurDate.setSeconds(0);
        switch (curViewType){
            case 1:
                if(DateUtils.daysOfTwoDate(selectedDate, tmpCurDate) <=0){
                    flag=true;
                }
                break;
            case 2:
                if(selectedDate.getYear()>tmpCurDate.getYear() || (selectedDate.getYear()==tmpCurDate.getYear()
                        &&selectedDate.getMonth()>=tmpCurDate.getMonth() )){
                    flag=true;
                }
                break;
            case 3:
                if(selectedDate.getYear()>=tmpCurDate.getYear()){
                    flag=true;
                }
                break;
            default:
                break;
        }
        return flag;
    }


    /**
     * The retry panel and the strip are shown alternately; the strip is GONE here, not just
     * invisible.
     */
    private void showErrorAndHideData(View llHomePageRefresh,View flow) {
        llHomePageRefresh.setVisibility(View.VISIBLE);
        flow.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View llHomePageRefresh,View flow) {
        llHomePageRefresh.setVisibility(View.GONE);
        flow.setVisibility(View.VISIBLE);
    }


    /**
     * Loads the period after curDate and inserts it at index 2, directly after previous and
     * current. When the current period is today, this month or this year, the next one lies in the
     * future and nothing is loaded, so the list stays at two.
     */
    private void requestNextData() {
        getPreOrNextDate(1);
        if(!isDateAfterCurDate(tempDate)){
            final String key=getCacheKey();
            ParkIncomeStat nextIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if(nextIncome!=null){
                parkIncomeList.add(2,nextIncome);
                incomeAdapter.notifyDataSetChanged();
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID=NetUtil.getRandomID();
                params.put("randomID", randomID);
                // reqDate pins the requested period for the caching check, because tempDate may
                // already be overwritten when the response arrives.
                final Date reqDate=tempDate;
                NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                            ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
                            if(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)){
                                if(resultInfo.isSuccess()){
                                    if(resultInfo.getData().containsKey("parkIncomeStat")){
                                        ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if(data!=null){
                                            parkIncomeList.add(2, data);
                                            incomeAdapter.notifyDataSetChanged();
                                            if(!isDateEqualOrAfterCurDate(reqDate)){
                                                aCache.put(key,data);
                                            }
                                        }
                                    }
                                }else{
                                    ToastUtil.showToast(activity,"数据请求失败!");
                                }
                            }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {
                        ToastUtil.showToast(activity,"网络请求失败");
                    }
                });
            }
        }
    }


    /**
     * Swipe-triggered variant that appends one later period at the end. Selecting size minus 2
     * keeps the user on the item they had reached. Example: three items at position 2, append,
     * size 4, select 2.
     */
    private void requestNextData2() {
        getPreOrNextDate(1);
        if(!isDateAfterCurDate(tempDate)){
            final String key=getCacheKey();
            ParkIncomeStat nextIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if(nextIncome!=null){
                parkIncomeList.add(parkIncomeList.size(),nextIncome);
                if(parkIncomeList.size()>=2){
                    flowIncome.setSelection(parkIncomeList.size()-2);
                }
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final Date reqDate=tempDate;
                NetUtil.requestGet(activity, SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo=JsonParse.parseParkIncomeStat(s);
                        if(resultInfo.isSuccess()){
                            if(resultInfo.getData().containsKey("parkIncomeStat")){
                                ParkIncomeStat data= (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                if(data!=null){
                                    parkIncomeList.add(parkIncomeList.size(), data);
                                    if(parkIncomeList.size()>=2){
                                      flowIncome.setSelection(parkIncomeList.size()-2);
                                    }
                                    // As elsewhere, only a fully past period is cached, judged on
                                    // the pinned reqDate.
                                    if(!isDateEqualOrAfterCurDate(reqDate)){
                                        aCache.put(key,data);
                                    }
                                }
                            }
                        }else{
                          ToastUtil.showToast(activity,"数据请求失败!");
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {
                        ToastUtil.showToast(activity,"网络请求失败");
                    }
                });
            }
        }
    }

    /**
     * 跳转到车场收入统计详情页
     */
    public  void getParkIncomeStat(View view,int incomeType) {
        // Refreshes the range fields from curDate; the detail screen receives curDate, view type,
        // park and the income type 1 to 5 chosen in onUserClick.
        getTime(curDate);
        ParkIncomeStat tag= (ParkIncomeStat) view.getTag();
        Intent intent = new Intent(activity, ParkIncomeActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("parkID",parkID);
        bundle.putInt("viewType", curViewType);
        bundle.putSerializable("curDate", curDate);
        bundle.putInt("incomeType",incomeType);
        bundle.putString("parkName", activity.getParkName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

	@Override
	public void handleRereshView() {
		if (activity != null) {
            requestParkIncomeStat();
		}
	}

    /**
     * Enlarges the active granularity's label. For any value other than 1 or 2 the sizes stay as
     * they were.
     */
    private void changeViewType(int viewType) {
        curViewType=viewType;
        if(curViewType==1){
            tvCurDay.setTextSize(18);
            tvCurMonth.setTextSize(14);
        }else if(curViewType==2){
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(18);
        }
    }


    /**
     * Cancels in-flight requests first, so late answers for the old strip do not land in the
     * cleared list. The list is emptied and rebuilt only when DateUtils.daysOfTwoDate(curDate,
     * now) is zero or more; otherwise nothing changes.
     */
    private void requestParkIncomeStat() {
        NetUtil.cancel(TAG);
        if (DateUtils.daysOfTwoDate(curDate, new Date()) >= 0) {
            parkIncomeList.clear();
            incomeAdapter.notifyDataSetChanged();
            requestIncomeStat();
        }
    }

    @Override
    public void onUserClick(View view, int type) {
        switch (type){
            case 5:
                getParkIncomeStat(view,1);
                break;
            case 8:
                gotoExceptionDetail(1);
                break;
            case 9:
                gotoExceptionDetail(2);
                break;
            case 10:
                gotoExceptionDetail(3);
                break;
            case 11:
                getParkIncomeStat(view, 2);
                break;
            case 12:
                getParkIncomeStat(view, 3);
                break;
            case 13:
                getParkIncomeStat(view, 4);
                break;
            case 14:
                getParkIncomeStat(view, 5);
                break;
            case 15:
                gotoExpiredDetails();
                break;

          case 100:
          {
            if(incomeAdapter.isExpanded())
            {
              parkSwipeRefresh.setEnabled(false);
            }
            else
            {
              parkSwipeRefresh.setEnabled(true);
            }
            RefreshView();
          }
            break;
            default:
                break;
        }
    }
  /**
   * Created with the fragment instance, so it is already non-null when initView registers it.
   */
  SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      refreshCurIncome();
    }
  };
    /**
     * Passes the current period's range from getTime(curDate); in year view the range strings are
     * empty.
     */
    private void gotoExceptionDetail(int type) {
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("parkID",parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putInt(Constant.KEY_FOCUS_TYPE, type);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", activity.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same range and view type as the exception screen, but without a focus type or park name.
     */
    private void gotoExpiredDetails() {
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionExpiredDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("parkID",parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * type is -1, 0 or 1 and offsets curDate by days, months or years. Calendar.add rolls over
     * boundaries, so month 1 minus one month becomes month 12 of the previous year. For an unknown
     * view type tempDate keeps its old value, yet the range is still recomputed from it.
     */
    private void getPreOrNextDate(int type) {
        tempCal.setTime(curDate);
        switch (curViewType){
            case 1:
                tempCal.add(Calendar.DAY_OF_MONTH, type);
                tempDate=tempCal.getTime();
               break;
            case 2:
                tempCal.add(Calendar.MONTH, type);
                tempDate=tempCal.getTime();
                break;
            case 3:
                tempCal.add(Calendar.YEAR, type);
                tempDate=tempCal.getTime();
                break;
            default:
               break;
        }
        getTime(tempDate);
    }


    /**
     * The parameter shadows the curDate field, so this works equally for tempDate.
     */
    private void getTime(Date curDate) {
        startTime = getStartAndEndTime(curDate, isStartTime);
        endTime = getStartAndEndTime(curDate, !isStartTime);
    }

    /**
     * Returns day or month bounds formatted by DateUtils; any other view type, including 3,
     * returns an empty string.
     */
    private String getStartAndEndTime(Date curDate,boolean isStartTime){
        String time="";
        switch (curViewType){
            case 1:
                time=DateUtils.dateTimeToStr(isStartTime ?
                        DateUtils.getCurrentDayStartTime(curDate) : DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2:
                time=DateUtils.dateTimeToStr(isStartTime ?
                        DateUtils.getCurrentMonthStartTime(curDate) : DateUtils.getCurrentMonthEndTime(curDate));
                break;
            default:
                break;
        }
      return time;
    }


	/**
	 * Copies the picked fields into cal while keeping cal's time of day, then refocuses and
	 * reloads. showCurDate may overwrite cal afterwards in month or year view.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			curDate=cal.getTime();
			getTime(curDate);
			showCurDate();
			requestParkIncomeStat();
		}
	};

    /**
     * Depth-first search returning the first DatePicker found; returns null for a null group or
     * when none exists.
     */
    private DatePicker findDatePicker(ViewGroup group) {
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

    /**
     * Formats tempDate, not curDate, at the view's granularity, falling back to the day format;
     * tempDate must already be set by getPreOrNextDate.
     */
    private String getDateFormat(){
      String dateFormat;
      switch (curViewType){
        case 1: dateFormat=dayFormat.format(tempDate);
          break;
        case 2:dateFormat=monthFormat.format(tempDate);
          break;
        case 3:dateFormat=yearFormat.format(tempDate);
          break;
        default:dateFormat=dayFormat.format(tempDate);
          break;
      }
      return dateFormat;
    }
  /**
   * Reads the selected position before notifyDataSetChanged and restores it afterwards, so a
   * redraw keeps the user on the same period.
   */
  public void RefreshView()
  {
    int curIndex = flowIncome.getSelectedItemPosition();
    incomeAdapter.notifyDataSetChanged();
    flowIncome.setSelection(curIndex);
  }
}
