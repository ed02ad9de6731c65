/*
 * Runs the enterprise home screen, which shows the group's basic figures and a swipeable strip of
 * income summaries for one day, month or year at a time. On start it loads the basic info; when
 * the chosen date falls in the current period it builds the strip around that date: the current
 * item first, then the one before it (inserted at index 0), then the one after it (inserted at
 * index 2). Swiping to either end of the strip loads one more neighbour. curDate, tempDate, cal,
 * startTime, endTime and incomeList are shared by these steps, so each fetch first sets tempDate
 * and the time range through getPreOrNextDate before it reads them. Income items for past periods
 * are cached by user, view type and formatted date, and so are skipped on later loads.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.FileUtil;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.EnterpriseBasicInfo;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseIncomeActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.ViewFlow;

public class EnterpriseMainActivity extends BaseFragmentActivity implements
        View.OnClickListener, OnUserClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    /** 企业名称 **/
    @Bind(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;

    /** 停车位 **/
    @Bind(R.id.tv_parkspace_num)
    TextView tvParkSpaceNum;

    /** 车场个数 **/
    @Bind(R.id.tv_park_num)
    TextView tvParkNum;

    /** 车场信息 **/
    @Bind(R.id.ll_parks_info)
    LinearLayout llParksInfo;

    /**
     * Horizontal pager over incomeList, fed through incomeAdapter; its switch listener drives
     * curDate and the loading of neighbouring periods.
     */
    @Bind(R.id.viewflow)
    ViewFlow flow;

    /** 日图 **/
    @Bind(R.id.tv_day_view)
    TextView tvDayView;

    /**
     * Tapping this row switches to the day view. The month and year rows below do the same for
     * their views.
     */
    @Bind(R.id.ll_by_day)
    LinearLayout llByDay;

    /** 月图 **/
    @Bind(R.id.tv_month_view)
    TextView tvMonthView;

    @Bind(R.id.ll_by_month)
    LinearLayout llByMonth;

    /** 年图 **/
    @Bind(R.id.tv_year_view)
    TextView tvYearView;

    @Bind(R.id.ll_by_year)
    LinearLayout llByYear;

    /** 获取当前视图代表的日期字符串 **/
    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;

    /** 标题 **/
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    /** 右上更多的调用 **/
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

    /** 向左箭头 **/
    @Bind(R.id.img_toleft)
    ImageView imgToleft;

    /** 向右箭头 **/
    @Bind(R.id.img_toRight)
    ImageView imgToRight;

    /** 刷新布局 **/
    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;

    /** 当前显示的多种视图 1为日， 2为月， 3为年 **/
    private int curViewType = 1;

    /**
     * Any date inside the period the strip is centred on; showCurDate, the date picker and the
     * detail screens all read it.
     */
    private Date curDate;

    /** 当前的日历 **/
    private Calendar cal = Calendar.getInstance();

    /** 临时的时间 **/
    private Calendar tempCal = Calendar.getInstance();

    /**
     * Target of the last getPreOrNextDate call, curDate moved by one period or not at all. It is
     * also what getDateFormat, and so the cache key, formats.
     */
    private Date tempDate;

    /**
     * Groups thousands with commas, e.g. 12345 becomes "12,345".
     */
    private DecimalFormat df = new DecimalFormat("#,###");

    /**
     * Formats without grouping; it is only used for the count of ten thousands in changeUnit.
     */
    private DecimalFormat ddf = new DecimalFormat("###");

    /** 请求统测数据的接口开始时间 **/
    private String startTime = "";

    /** 请求统测数据的接口截止时间 **/
    private String endTime = "";

    /** 起始时间标志 **/
    private boolean isStartTime = true;

    /** 企业营收数据链表 **/
    private List<IncomeData> incomeList = new ArrayList<IncomeData>();

    /**
     * The three patterns below match the three view types. getDateFormat uses them to build the
     * period part of the cache key.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /** 企业营收限数据适配器 **/
    private IncomeResultAdapter incomeAdapter;

    /**
     * Kept so that processVersion can tell whether an update dialog is already showing.
     */
    private AlertDialog versionDialog = null;

    /**
     * Static, so the time of the last back press is shared by every instance of this screen.
     */
    private static long backTime;

    private CustomerDatePickerDialog mDialog;

    /**
     * Created and registered in registerReceivers and unregistered in onDestroy, so both steps
     * must stay paired.
     */
    private BroadcastReceiver receiver = null;

    /** 标识第一次进入时不执行任何业务逻辑 **/
    private boolean isFirstIn = true;

    /**
     * Stays null until the first basic-info response succeeds. Until then a tap on the parks row
     * does nothing.
     */
    private EnterpriseBasicInfo mEnterpriseBasicInfo;

    /**
     * Disk cache holding IncomeData items under getCacheKey keys, plus the carBusinessType entry
     * that onResume removes.
     */
    private ACache mCache;

    @Bind(R.id.main_swipe_refresh)
    VerticalSwipeRefreshLayout mainSwipeRefresh;

    /**
     * Order matters: views must be bound before initView touches them, and mCache must exist
     * before onResume reads it. initData then starts the first network loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_main);
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        initView();
        initData();
        initPopuMenu();

        registerReceivers();
        checkUpdate();
    }

    /**
     * The cached business type is dropped and queried again on every resume. The income refresh is
     * skipped on the first resume because onCreate has just started a full load.
     */
    @Override
    protected void onResume() {
        // 清除缓存的车辆业务类型并重新查询
        if (mCache.getAsObject("carBusinessType") != null) {
            mCache.remove("carBusinessType");
        }
        NetUtil.queryBusinessType(this);

        if (!isFirstIn)
        {
            refreshCurIncome();
        }
        else
        {
            isFirstIn = false;
        }
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Pending requests tagged with TAG are cancelled whenever the screen stops, so their callbacks
     * never run. Income fetches started before a stop are therefore lost rather than delayed.
     */
    @Override
    protected void onStop() {
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");
        super.onStop();
    }

    /**
     * Cancels the tagged requests before unbinding, so their callbacks do not run after the view
     * fields have been cleared.
     */
    @Override
    protected void onDestroy() {
        unregisterReceivers();
        NetUtil.cancel(TAG);
        if (pd != null) {
            pd.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Adds two entries to the inherited operate menu in this order: one tagged SHARE, then one
     * tagged MSG.
     */
    private void initPopuMenu() {
        // 设置弹出窗口的方式为企业类型
        popuWindowType = 1;

        OperateItem shareItem = new OperateItem();
        shareItem.setName("分享");
        shareItem.setPic(R.drawable.black_share_icon);
        shareItem.setTag("SHARE");
        menuOperate.add(shareItem);

        OperateItem operItem1 = new OperateItem();
        operItem1.setName("消息动态");
        operItem1.setPic(R.drawable.black_msg_icon);
        operItem1.setTag("MSG");
        menuOperate.add(operItem1);

    }

    /**
     * Wires the strip and the refresh layout: both swipe and pull refresh call
     * refreshEnterpriseInfo, and every tap is routed through onClick.
     */
    private void initView() {

        tvTitleName.setText(getString(R.string.app_name));
        Typeface fontFace = PelraraApplication.getCustomFont(this);
        incomeAdapter = new IncomeResultAdapter(this, incomeList);

        tvParkNum.setTypeface(fontFace);
        tvParkSpaceNum.setTypeface(fontFace);

        mainSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color, R.color.refresh_color);

        /** 设置刷新事件监听 **/
        mainSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEnterpriseInfo();
            }
        });

        /** 设置刷新弹出距离 **/
        mainSwipeRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(16)
            public void onGlobalLayout() {
                // 只能在布局有尺寸时才能正确计算距离
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The pull distance needed to trigger a refresh is 40% of the parent's height,
                // capped at 500 dp. For example, a 1000 px parent at density 2 gives min(400,
                // 1000) = 400 px.
                float offset = Math.min(((View)mainSwipeRefresh.getParent()).getHeight() * 0.4f, 500 * metrics.density);
                try
                {
                    // 利用反射来设置触发刷新的下拉距离
                    Field f = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                    // The distance lives in a private field of the support library's
                    // SwipeRefreshLayout. If the field is not found, the exception is only printed
                    // and the default distance stays in place.
                    f.setAccessible(true);
                    f.setFloat(mainSwipeRefresh, offset);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The listener removes itself after the first layout pass that reaches this point,
                // so the distance is set only once. This call needs API 16, as the annotation
                // marks.
                mainSwipeRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mLlHomePageRefresh.setOnClickListener(this);

        llParksInfo.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        tvSelectedDate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        incomeAdapter.setOnUserClickListener(this);
        flow.setAdapter(incomeAdapter);
        // The strip is built around the item at index 1 (before, current, after), and setSelection
        // is used below to keep the visible item in place when the list grows.
        flow.setmSideBuffer(3);
        flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {
                // The adapter stores each item's IncomeData as a view tag. Its start time becomes
                // the new curDate, so the strip's position and curDate stay in step.
                IncomeData data = (IncomeData) view.getTag(R.string.secondparm);
                curDate = getCurDate(data.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                // Reaching index 0 prepends the period before curDate. Reaching the last index,
                // once there are more than two items, appends the period after it.
                if (position == 0) {
                    requestPreData2();
                } else if (incomeList.size() > 2 && position == incomeList.size() - 1) {
                    requestNextData2();
                }
            }
        });
    }

    /**
     * Used only to decide whether a fetched item may be cached. The day view compares with
     * daysOfTwoDate against today's midnight. The month view is true for the current month or any
     * later one, and the year view for the current year or any later one.
     */
    private boolean isDateEqualOrAfterCurDate(Date targetDate) {
        Date today = DateUtils.getCurDate();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        boolean isAfterToday = false;

        switch (curViewType) {
            case 1:
                long time2 = DateUtils.daysOfTwoDate(targetDate, today);
                // targetDate 是今天或以后的不允许缓存
                if (time2 <= 0) {
                    isAfterToday = true;
                }
                break;
            case 2:

                // Date.getYear and getMonth return the year minus 1900 and a month from 0, but
                // since both sides use the same methods the comparison is unaffected.
                if (targetDate.getYear() > today.getYear() || (targetDate.getYear() == today.getYear() && targetDate.getMonth() >= today.getMonth())) {
                    isAfterToday = true;
                }
                break;
            case 3:
                if (targetDate.getYear() >= today.getYear()) {
                    isAfterToday = true;
                }
                break;
            default:
                break;
        }
        return isAfterToday;
    }

    /**
     * Parses a yyyy-MM-dd style start time with DateUtils.dayFormat. An empty or unparseable value
     * falls back to the current date instead of failing.
     */
    private Date getCurDate(String date) {
        Date curDate;
        try {
            if (!StringUtil.isNull(date)) {
                curDate = DateUtils.dayFormat.parse(date);
            } else {
                curDate = DateUtils.getCurDate();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            curDate = DateUtils.getCurDate();
        }
        return curDate;
    }

    /**
     * The label shows the year in the day view only when curDate lies in an earlier year. The
     * second half decides whether the right arrow is shown.
     */
    private void showCurDate() {
        switch (curViewType) {
            case 1: {
                if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATA_FORMAT_YMD_EN.toString()));
                } else {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_MD_EN.toString()));
                }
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

        // For month and year views today is moved to the first day of the current month or year,
        // at midnight. This leaves cal at that instant, which is why getDataPickerDialog resets
        // cal from curDate before using it.
        Date today = DateUtils.getCurDate();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        if (curViewType == 2) {
            cal.setTime(today);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            today = cal.getTime();
        } else if (curViewType == 3) {
            cal.setTime(today);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            today = cal.getTime();
        }

        // When curDate's period is the latest one allowed (a difference of zero or less), the
        // right arrow is hidden. INVISIBLE keeps its space in the layout.
        long time = DateUtils.daysOfTwoDate(curDate, today);

        if (time <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves curDate by amount days, months or years, depending on the view, into tempDate, then
     * sets startTime and endTime for that period. For example, amount -1 in the month view gives
     * the previous month's range. An amount of 0 just copies curDate's period.
     */
    private void getPreOrNextDate(int amount) {
        tempCal.setTime(curDate);
        switch (curViewType) {
            case 1:
                tempCal.add(Calendar.DATE, amount);
                tempDate = tempCal.getTime();
                break;
            case 2:
                tempCal.add(Calendar.MONTH, amount);
                tempDate = tempCal.getTime();
                break;
            case 3:
                tempCal.add(Calendar.YEAR, amount);
                tempDate = tempCal.getTime();
                break;
            default:
                break;
        }
        // With an unknown view type tempDate is left unchanged and still used here.
        getTime(tempDate);
    }

    /**
     * Formats tempDate with the pattern of the current view. Any other view type falls back to the
     * day pattern.
     */
    private String getDateFormat() {
        String dateFormat;
        switch (curViewType) {
            case 1: {
                dateFormat = dayFormat.format(tempDate);
            }
            break;
            case 2:
                dateFormat = monthFormat.format(tempDate);
                break;
            case 3:
                dateFormat = yearFormat.format(tempDate);
                break;
            default: {
                dateFormat = dayFormat.format(tempDate);
            }
            break;
        }
        return dateFormat;
    }

    /**
     * True only when targetDate's period lies strictly after today's period, so today, the current
     * month or the current year still count as loadable. The fetch methods use it to skip periods
     * that cannot have data yet.
     */
    private boolean isDateAfterCurDate(Date targetDate) {
        Date today = DateUtils.getCurDate();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        boolean isPreDate = false;

        switch (curViewType) {
            case 1:
                long time2 = DateUtils.daysOfTwoDate(targetDate, today);
                if (time2 < 0) {
                    isPreDate = true;
                }
                break;
            case 2:

                if (targetDate.getYear() > today.getYear() || (targetDate.getYear() == today.getYear() && targetDate.getMonth() > today.getMonth())) {
                    isPreDate = true;
                }
                break;
            case 3:
                if (targetDate.getYear() > today.getYear()) {
                    isPreDate = true;
                }
                break;
            default:
                break;
        }

        return isPreDate;
    }

    /**
     * The key is userID-viewType-period, e.g. user 7 in the month view gives "7-2-" followed by
     * tempDate in yyyy-MM form. Without a user it is an empty string, so getPreOrNextDate must
     * have set tempDate before this is called.
     */
    private String getCacheKey() {

        User user = UserConfig.getUser();
        if (user == null) {
            return "";
        }

        return String
                .format("%d-%d-%s", user.getUserID(), curViewType, getDateFormat());
    }

    /**
     * Prepends the period before curDate during the first build and then always chains to
     * requestNextData. That method inserts at index 2, so the previous item must already be at
     * index 0 before it runs.
     */
    private void requestPreData() {
        getPreOrNextDate(-1);
        if (isDateAfterCurDate(tempDate)) // 日期在今天之后，数据应该为空
        {
            return;
        }

        // The key is taken now, while tempDate still points at the previous period. The network
        // callback below captures this key rather than computing it again.
        final String key = getCacheKey();
        IncomeData tempData = (IncomeData) mCache.getAsObject(key);

        // On a cache hit the item goes in front and the selection moves to index 1, so the current
        // item stays on screen.
        if (tempData != null) {
            incomeList.add(0, tempData);
            flow.setSelection(1);
            requestNextData();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        // startTime and endTime are still the range set by getPreOrNextDate(-1) at the top of this
        // method.
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                // A response that carries a randomID different from the one sent belongs to an
                // older request and is dropped. A response without a randomID is accepted.
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get(
                                "incomeData");
                        if (tempData == null) {
                            return;
                        }
                        incomeList.add(0, tempData);
                        flow.setSelection(1);
                        // Only past periods are cached, since the current period's totals can
                        // still change.
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            mCache.put(key, tempData);
                        }
                        requestNextData();
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 获取前一天或其他时间段营收数据
     */
    private void requestPreData2() {
        // Lazy version used when the user swipes to index 0: it prepends one earlier period and
        // keeps the same item visible by moving the selection to index 1. Unlike requestPreData it
        // does not chain to a next-period fetch, and it sends no randomID.
        getPreOrNextDate(-1);
        if (isDateAfterCurDate(tempDate)) // 日期在今天之后，数据应该为空
        {
            return;
        }

        final String key = getCacheKey();
        IncomeData tempData = (IncomeData) mCache.getAsObject(key);
        if (tempData != null) {
            incomeList.add(0, tempData);
            flow.setSelection(1);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get(
                                "incomeData");
                        incomeList.add(0, tempData);
                        flow.setSelection(1);
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            mCache.put(key, tempData);
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Entry point of a full strip build; incomeList must be empty. The current period comes first,
     * from the cache or the server, and then requestPreData and requestNextData add its
     * neighbours.
     */
    private void getParksStatInfo() {
        getPreOrNextDate(0);

        final String key = getCacheKey();
        IncomeData tempData = (IncomeData) mCache.getAsObject(key);
        if (tempData != null) {
            incomeList.add(tempData);
            requestPreData();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);

        // The strip is hidden while the progress message shows, and is made visible again in the
        // response callback.
        pd.setMessage("正在获取信息...");
        flow.setVisibility(View.INVISIBLE);
        pd.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                pd.hide();
                flow.setVisibility(View.VISIBLE);
                LogUtil.i(TAG, "getParksStatInfo()");
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                // The strip is shown again before the randomID check, so a stale response still
                // restores it.
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get("incomeData");
                        if (tempData != null) {
                            showDataAndHideError(mLlHomePageRefresh, flow);
                            try {
                                if (!StringUtil.isNull(tempData.getStartTime())) {
                                    curDate = EnterpriseMainActivity.this.dayFormat.parse(tempData.getStartTime());
                                } else {
                                    curDate = DateUtils.getCurDate();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                curDate = DateUtils.getCurDate();
                            }
                            showCurDate();
                            incomeList.add(tempData);
                            // curDate is re-derived from the item's start time, so the cache test
                            // and the label match the period the server returned.
                            if (!isDateEqualOrAfterCurDate(curDate)) {
                                mCache.put(key, tempData);
                            }
                            // Starts the neighbour chain only after the current item has been
                            // added, so indexes 0 and 2 fall on either side of it.
                            requestPreData();
                        }
                    }
                } else {
                    showErrorAndHideData(mLlHomePageRefresh, flow);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                pd.hide();
                showErrorAndHideData(mLlHomePageRefresh, flow);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 刷新当前视图营收的数据项
     */
    private void refreshCurIncome() {
        // Uses local startTime and endTime, which shadow the fields, so the ranges prepared for
        // neighbour fetches are not touched. The range always covers today's period in the current
        // view type.
        Date today = DateUtils.getCurDate();
        String startTime = DateUtils.getStartAndEndTime(curViewType, today, isStartTime);
        String endTime = DateUtils.getStartAndEndTime(curViewType, today, !isStartTime);
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The spinner is cleared before the stale-response check, so a late, discarded
                // response still ends the refresh.
                mainSwipeRefresh.setRefreshing(false);
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }

                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get("incomeData");
                        if (tempData != null) {
                            showDataAndHideError(mLlHomePageRefresh, flow);
                            changeCurIncomeDate(tempData);
                        }
                    }
                } else {
                    showErrorAndHideData(mLlHomePageRefresh, flow);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                showErrorAndHideData(mLlHomePageRefresh, flow);
                mainSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Copies the new figures onto the first item, searching from the end, whose start and end
     * times both equal those of newIncome. When no item matches, for example when the strip shows
     * an older period, nothing changes.
     */
    private void changeCurIncomeDate(IncomeData newIncome)
    {
        for (int i = incomeList.size() - 1; i >= 0; i--)
        {
            if (newIncome.getStartTime().equals(incomeList.get(i).getStartTime()) && newIncome.getEndTime().equals(incomeList.get(i).getEndTime()))
            {
                incomeList.get(i).setCarFlowNum(newIncome.getCarFlowNum());
                incomeList.get(i).setExceptionMoney(newIncome.getExceptionMoney());
                incomeList.get(i).setExceptionNum(newIncome.getExceptionNum());
                incomeList.get(i).setExpireUserNum(newIncome.getExpireUserNum());
                incomeList.get(i).setFreeCarNum(newIncome.getFreeCarNum());
                incomeList.get(i).setTotalPaid(newIncome.getTotalPaid());
                incomeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Shows errorView in place of dataView. GONE also frees the space dataView took.
     */
    private void showErrorAndHideData(View errorView, View dataView)
    {
        errorView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View errorView, View dataView)
    {
        errorView.setVisibility(View.GONE);
        dataView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取后一天数据
     */
    private void requestNextData() {
        // Inserts the period after curDate at index 2, just after the current item. It relies on
        // requestPreData having added an item at index 0 first. When the next period lies after
        // today's, for example while viewing today in the day view, nothing is added.
        getPreOrNextDate(1);

        if (isDateAfterCurDate(tempDate)) // 日期在今天之后，数据应该为空
        {
            return;
        }

        final String key = getCacheKey();
        IncomeData tempData = (IncomeData) mCache.getAsObject(key);
        if (tempData != null) {
            LogUtil.i("Enterprise add:", tempData.getStartTime());
            // No notifyDataSetChanged here, unlike the network path below.
            incomeList.add(2, tempData);
            LogUtil.i("Enterprise IncomeList:", incomeList.toString());
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID)) {
                    return;
                }
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get(
                                "incomeData");
                        if (tempData == null) {
                            return;
                        }
                        LogUtil.i("Enterprise add:", tempData.getStartTime());
                        incomeList.add(2, tempData);
                        LogUtil.i("Enterprise IncomeList:", incomeList.toString());
                        incomeAdapter.notifyDataSetChanged();
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            mCache.put(key, tempData);
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 获取下一天数据
     */
    private void requestNextData2() {
        // Lazy version used when the user swipes to the last item: it appends one later period.
        // The selection then moves to size - 2, which is the item that was last before the append,
        // so the view does not jump.
        getPreOrNextDate(1);

        if (isDateAfterCurDate(tempDate)) // 日期在今天之后，数据应该为空
        {
            return;
        }

        final String key = getCacheKey();
        IncomeData tempData = (IncomeData) mCache.getAsObject(key);
        if (tempData != null) {
            LogUtil.i("Enterprise add:", tempData.getStartTime());
            // Adding at incomeList.size() is the same as appending to the end.
            incomeList.add(incomeList.size(), tempData);
            LogUtil.i("Enterprise IncomeList:", incomeList.toString());
            if (incomeList.size() >= 2) {
                flow.setSelection(incomeList.size() - 2);
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/stat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParksStat(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("incomeData")) {
                        IncomeData tempData = (IncomeData) resultInfo.getData().get("incomeData");
                        LogUtil.i("Enterprise add:", tempData.getStartTime());
                        incomeList.add(incomeList.size(), tempData);
                        LogUtil.i("Enterprise IncomeList:", incomeList.toString());
                        if (incomeList.size() >= 2) {
                            flow.setSelection(incomeList.size() - 2);
                        }
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            mCache.put(key, tempData);
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onReLogin() {

            }
        });

    }

    /**
     * cal, tempCal and curDate all start at the current date, and getTime fills startTime and
     * endTime for today's period before any request is made.
     */
    private void initData() {

        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        curDate = cal.getTime();
        showCurDate();
        getTime(curDate);
        getEnterpriseInfo();
        clearDeviceMsg();

    }

    /**
     * 注册广播接受器
     */
    private void registerReceivers() {
        // The filter has no actions added.
        IntentFilter intentFilter = new IntentFilter();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 反注册广播接受器
     */
    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    /**
     * Handles taps on every view registered in initView. Choosing a different view type resets
     * curDate to today and rebuilds the whole strip, while tapping the active type does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_page_refresh:
                getEnterpriseInfo();
                break;
            case R.id.ll_parks_info: {
                // The parks screen is opened only after basic info has loaded, since it needs the
                // group park type.
                if (mEnterpriseBasicInfo == null) {
                    return;
                }
                Intent intent = new Intent(EnterpriseMainActivity.this, MainActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("groupParkType", mEnterpriseBasicInfo.getGroupParkType());
                mBundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                intent.putExtras(mBundle);
                startActivity(intent);

            }
            break;
            case R.id.tv_selected_date: {
                // Picker type 3 is used for the day view, 2 for the month view and 1 for the year
                // view. getDataPickerDialog hides picker columns based on this value.
                switch (curViewType) {
                    case 1:
                        getDataPickerDialog(3);
                        break;
                    case 2:
                        getDataPickerDialog(2);
                        break;
                    case 3:
                        getDataPickerDialog(1);
                        break;
                    default:
                        break;
                }
            }
            break;

            case R.id.ll_by_day:
                if (curViewType != 1) {
                    curViewType = 1;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;

            case R.id.ll_by_month:
                if (curViewType != 2) {
                    curViewType = 2;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;

            case R.id.ll_by_year:
                if (curViewType != 3) {
                    curViewType = 3;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;

            case R.id.ll_img_more:
                // 确保显示的是企业弹出窗口
                popuWindowType = 1;
                showOperateWindow(v);
                break;
            default:

                break;
        }

    }

    /**
     * Loads the group's basic info with a progress message. Failures show the retry view, whose
     * tap calls this method again. The income strip is rebuilt only when curDate still lies in the
     * current day, month or year of the active view.
     */
    private void getEnterpriseInfo() {
        User user = UserConfig.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("userGroupID", user.getUserGroupID() + "");
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("TAG", TAG);
        pd.setMessage("正获取企业信息...");
        pd.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/basicinfo", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseHomeBasicInfo(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("homeBasicInfo")) {
                        mEnterpriseBasicInfo = (EnterpriseBasicInfo) resultInfo.getData().get(
                                "homeBasicInfo");
                        EnterpriseBasicInfo info = mEnterpriseBasicInfo;
                        UserConfig.setGroupParkType(info.getGroupParkType());
                        UserConfig.save(EnterpriseMainActivity.this);
                        showEnterpriceInfo(info);
                        // isCurDateForViewType compares year, month and day fields, so a curDate
                        // moved back by the picker or by swiping keeps the strip as it is.
                        if (isCurDateForViewType(curDate)) {
                            requestIncomeDate();
                        }
                    } else {
                        showErrorAndHideData(mLlHomePageRefresh, flow);
                    }
                } else {
                    showErrorAndHideData(mLlHomePageRefresh, flow);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                pd.hide();
                showErrorAndHideData(mLlHomePageRefresh, flow);
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    /**
     * 清除推送消息状态
     * */
    private void clearDeviceMsg()
    {
        // The stored setting defaults to 63 and an unparseable value also becomes 63. The request
        // is sent only when bit 0 is set.
        int msgSetting = TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG_SETTING", "msgSetting", "63"), 63);
        if ((msgSetting & 1) > 0) {
            // For example 63 & 0xFE = 62: only the lowest bit is turned off, along with any bit
            // above the low byte.
            final int finalSettingValue = msgSetting & 0xFE; // 将最低位改为0
            Map<String, String> params = new HashMap<>();
            params.put("loginUserID", UserConfig.getUserID() + "");
            params.put("msgTypes", finalSettingValue + "");
            NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/setmsgtype", params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String message) {
                    ResultInfo info = JsonParse.parseSetMsgTypeInfo(message);
                    // The local value is updated only after the server accepts it, so a failed
                    // call is retried on the next launch.
                    if (info.isSuccess()) {
                        SharedPrefTool.setValue("SP_MSG_SETTING", "msgSetting", "" + finalSettingValue);
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String message) {

                }

                @Override
                public void onReLogin() {

                }
            });
        }

    }

    /**
     * 刷新(下拉)企业信息
     * */
    private void refreshEnterpriseInfo(){
        // Refresh path for swipe and pull gestures: no progress message is shown, and on success
        // it updates only the current-period item through refreshCurIncome instead of rebuilding
        // the strip.
        User user = UserConfig.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("userGroupID", user.getUserGroupID() + "");
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("TAG", TAG);
        // The data view is shown before the request, so the refresh gesture takes the place of the
        // error view. It is hidden again only if this request fails.
        showDataAndHideError(mLlHomePageRefresh, flow);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/home/basicinfo", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseHomeBasicInfo(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("homeBasicInfo")) {
                        mEnterpriseBasicInfo = (EnterpriseBasicInfo) resultInfo.getData().get(
                                "homeBasicInfo");
                        EnterpriseBasicInfo info = mEnterpriseBasicInfo;
                        UserConfig.setGroupParkType(info.getGroupParkType());
                        UserConfig.save(EnterpriseMainActivity.this);
                        showEnterpriceInfo(info);
                        // refreshCurIncome clears the refresh spinner in its own callbacks.
                        refreshCurIncome();
                    } else {
                        mainSwipeRefresh.setRefreshing(false);
                    }
                } else {
                    mainSwipeRefresh.setRefreshing(false);
                    showErrorAndHideData(mLlHomePageRefresh, flow);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                mainSwipeRefresh.setRefreshing(false);
                showErrorAndHideData(mLlHomePageRefresh, flow);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 返回一个布尔值 ,指示是否是当前视图的当前日期
     * */
    private boolean isCurDateForViewType(Date date){
        // In the day view this compares year, month and day-of-month with the current date. The
        // month view drops the day and the year view keeps only the year. An unknown view type
        // gives false.
        boolean equalFlag = false;
        Date today = DateUtils.getCurDate();
        switch (curViewType){
            case 1:
                if(date.getYear() == today.getYear() && date.getMonth() == today.getMonth()
                        && date.getDate() == today.getDate()){
                    equalFlag = true;
                }
                break;
            case 2:
                if(date.getYear() == today.getYear() && date.getMonth() == today.getMonth()){
                    equalFlag = true;
                }
                break;
            case 3:
                if(date.getYear() == today.getYear()){
                    equalFlag = true;
                }
                break;
            default:
                break;
        }
        return equalFlag;
    }

    /**
     * 展示车场基本数据
     * */
    private void showEnterpriceInfo(EnterpriseBasicInfo info) {
        // A null info leaves the previous values on screen.
        if (info == null)
            return;

        tvParkNum.setText(changeUnit(info.getParkNum()));
        tvParkSpaceNum.setText(changeParkSpaceNumUnit(info.getParkingSpaceNum()));

        tvEnterpriseName.setText(info.getAbbreviation());
    }

    /**
     * 切换显示的类型
     */
    private void changeViewType(int newViewType) {

        // All three tabs are reset to the normal look first, so exactly one is highlighted
        // afterwards. An unknown type leaves none highlighted.
        tvDayView.setBackgroundResource(R.drawable.view_normal);
        tvDayView.setTextColor(Color.rgb(0x53, 0x53, 0x53));
        tvMonthView.setBackgroundResource(R.drawable.view_normal);
        tvMonthView.setTextColor(Color.rgb(0x53, 0x53, 0x53));
        tvYearView.setBackgroundResource(R.drawable.view_normal);
        tvYearView.setTextColor(Color.rgb(0x53, 0x53, 0x53));
        switch (newViewType) {
            case 1:
                tvDayView.setBackgroundResource(R.drawable.view_clicked);
                tvDayView.setTextColor(Color.WHITE);
                break;
            case 2:
                tvMonthView.setBackgroundResource(R.drawable.view_clicked);
                tvMonthView.setTextColor(Color.WHITE);
                break;
            case 3:
                tvYearView.setBackgroundResource(R.drawable.view_clicked);
                tvYearView.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
    }

    /**
     * 检查APP版本通知用户更新
     */
    protected void processVersion(final AppVersion ver) {
        // A second version check while the dialog is still showing does not stack another dialog.
        if (versionDialog != null && versionDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("有新版本")
                .setMessage("版本号：" + ver.getVersionName() + '\n' + ver.getRemark())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download id is stored in a static field of DownloadComplete, where
                        // code outside this class can match it.
                        DownloadComplete.APK_DOWNLOAD_ID = FileUtil.downloadFile(EnterpriseMainActivity.this, ver.getDownloadUrl(), null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.logo);
        versionDialog = builder.show();
    }

    /**
     * Action codes 1 to 4 open the key-attention screen with that tab, 10 opens the income detail,
     * and 20 and 21 jump to strip positions 0 and 2, either side of the centre item.
     */
    @Override
    public void onUserClick(View targetView, int actionCode) {
        switch (actionCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                gotoKeyAttention(actionCode);
                break;
            case 10:
                getParkIncome(targetView);
                break;
            case 20:
                flow.setSelection(0);
                break;
            case 21:
                flow.setSelection(2);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到重点关注页面
     */
    private void gotoKeyAttention(int currentTab) {
        // getTime is run again because neighbour fetches leave startTime and endTime on an
        // adjacent period. This puts the range back on curDate's period before it is passed on.
        getTime(curDate);
        Intent intent = new Intent(EnterpriseMainActivity.this,
                KeyAttentionActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("tab", currentTab);
        mBundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        mBundle.putString("startTime", startTime);
        mBundle.putString("endTime", endTime);
        mBundle.putInt("userID", UserConfig.getUser().getUserID());
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 显示企业营收
     **/
    public void getParkIncome(View v) {
        // The detail screen receives curDate as a Serializable together with the view type, and
        // not the startTime and endTime range.
        Intent intent = new Intent(EnterpriseMainActivity.this,
                EnterpriseIncomeActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("curDate", curDate);
        mBundle.putInt("dateType", curViewType);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 设置/退出登录
     */
    public void onSetting(View v) {
        Intent intent = new Intent(EnterpriseMainActivity.this,
                SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Counts under 1000 stay as plain digits, up to 9999 they get a thousands comma, e.g. 1500
     * becomes "1,500", and from 10000 up they are shown as whole tens of thousands with "w". For
     * example, 25000 / 10000 = 2 gives "2w", since integer division drops the rest.
     */
    private String changeUnit(int parks) {
        if (parks < 1000) {
            return Integer.toString(parks);
        } else if (parks >= 1000 && parks < 10000) {
            return df.format(parks);
        } else
            return ddf.format(parks / 10000) + "w";
    }

    /**
     * 转化停车位规模单位
     */
    private String changeParkSpaceNumUnit(int parkspaceSpaceNum) {
        // Negative counts are shown as 0, values under 1000 as plain digits, and larger ones with
        // commas, e.g. 12345 becomes "12,345". There is no "w" step here, unlike changeUnit.
        if(parkspaceSpaceNum <1000){
            if(parkspaceSpaceNum < 0){
                parkspaceSpaceNum = 0;
            }
            return Integer.toString(parkspaceSpaceNum);
        }else{
            return df.format(parkspaceSpaceNum);
        }

    }

    /**
     * 检查版本
     */
    private void checkUpdate() {
        // The check runs when no time is stored or the stored time is more than one day before
        // now, so at most one check a day after a success. The time is saved only on a successful
        // response.
        Date checkTime = SharedPrefTool.getValue("SP_APK",
                "APK_CHECK_TIME");
        Date today = DateUtils.getCurDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, -1); // 减一
        today = cal.getTime();
        if (checkTime == null || checkTime.getTime() < today.getTime()) {
            Map<String, String> params = new HashMap<>();
            params.put("versionCode",
                    String.valueOf(SysConfig.getVersionCode()));
            NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/checkversion", params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String response) {
                    ResultInfo resultInfo = JsonParse.parseAppVersionInfo(response);
                    if (resultInfo.isSuccess()) {
                        SharedPrefTool.setValue("SP_APK",
                                "APK_CHECK_TIME",
                                DateUtils.getCurDate());
                        if (resultInfo.getData().containsKey("appVersionList")) {
                            List<AppVersion> versionList = (List<AppVersion>) resultInfo.getData().get(
                                    "appVersionList");
                            if (versionList != null && versionList.size() > 0) {
                                // Only the first entry of the returned list is stored and offered
                                // to the user.
                                AppVersion ver = versionList.get(0);
                                SharedPrefTool.setValue("SP_APK",
                                        "clientVersion", ver);
                                processVersion(ver);
                            }
                        }
                    } else {
                        ToastUtil.showToast(EnterpriseMainActivity.this,
                                "检查更新失败");
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String message) {
                    ToastUtil.showToast(EnterpriseMainActivity.this, "网络请求失败");
                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

    /**
     * 营收数据网络请求
     */
    private void requestIncomeDate() {
        // Pending tagged requests are cancelled first, so callbacks from the previous strip cannot
        // insert into the list being rebuilt.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");

        // A curDate whose day lies after today stops here and leaves the current strip in place.
        long days = DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate());
        if (days < 0) {
            return;
        }
        // The list is cleared and the adapter notified before getParksStatInfo, which expects to
        // add the first item to an empty list.
        incomeList.clear();
        incomeAdapter.notifyDataSetChanged();
        getParksStatInfo();
    }

    /**
     * Depth-first search that returns the first DatePicker found under group. It returns null for
     * a null group or when there is none.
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
     * Only year, month and day of cal are set, so the time of day comes from cal's earlier state.
     * A date after now shows a toast, while an accepted date resets the range and label and
     * rebuilds the strip.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            if (curDate.getTime() > DateUtils.getCurDate().getTime()) {
                ToastUtil.showToast(EnterpriseMainActivity.this, "选择时间不能超过当期时间");
                return;
            }
            getTime(curDate);
            showCurDate();
            requestIncomeDate();
        }
    };

    private void getDataPickerDialog(int type) {
        // cal is reset from curDate because showCurDate may have left it at the start of the
        // current month or year.
        cal.setTime(curDate);
        mDialog = new CustomerDatePickerDialog(EnterpriseMainActivity.this,
                dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        // setShowType is called after show, and the picker is then found by searching the dialog's
        // decor view, which exists once the dialog is shown.
        mDialog.setShowType(type);

        DatePicker picker = findDatePicker((ViewGroup) mDialog.getWindow()
                .getDecorView());
        picker.setMaxDate(DateUtils.getCurDate().getTime()); // 最大时间设置为系统当前时间
        if (picker != null) {
            // Type 2 hides the third child of the picker's first inner row, type 1 hides the
            // second and third, and type 3 leaves all of them visible.
            if (type == 2) {
                ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
                        .getChildAt(2).setVisibility(View.GONE);
            } else if (type == 1) {
                ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
                        .getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
                        .getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取营收数据时间段
     */
    private void getTime(Date date) {

        /** 请求统测数据的接口开始时间 **/
        startTime = DateUtils.getStartAndEndTime(curViewType, date, isStartTime);

        /** 请求统测数据的接口截止时间 **/
        endTime = DateUtils.getStartAndEndTime(curViewType, date, !isStartTime);

    }

    /**
     * Passes the result to the SSO handler that the inherited mController registers for this
     * request code. Codes without a handler are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    /**
     * The first back press only shows a toast. A second one within 2000 ms cancels the tagged
     * requests and exits the whole app. A press after 2 s counts as a first press again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((System.currentTimeMillis() - backTime) > 2000) {
                    backTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    return true;
                } else {
                    NetUtil.cancel(TAG);
                    PelraraApplication.getInstance().AppExit();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The pull-to-refresh callback runs the same path as the swipe layout's listener.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshEnterpriseInfo();
    }
}
