/*
 * Shows a park's income statistics as swipeable pages, one page per day, month or year period, and
 * loads neighbouring periods around the selected one. The date label, the day and month buttons,
 * the date picker and pull-to-refresh all lead to requests to the same income-stat endpoint.
 * Before each request, getPreOrNextDate or getTime writes the shared fields tempDate, startTime
 * and endTime, which then feed both the request parameters and the ACache key. requestIncomeStat
 * loads the selected period and then chains through requestPreData and requestNextData, so the
 * list becomes previous, current, next with the middle page selected. Swiping to either end
 * extends the list through requestPreData2 and requestNextData2. Periods that reach today are
 * never written to the cache, and taps on page elements open detail screens with the selected
 * period's bounds.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity;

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
 * Receives clicks from ParkIncomeAdapter's pages through onUserClick, and requires its host to be
 * a ParkManagerActivity.
 */
public class IncomeFragment extends BaseFragment implements View.OnClickListener, OnUserClickListener {
    private static final String TAG = "IncomeFragment";

    /**
     * Pages through parkIncomeList via incomeAdapter; its selected position is an index into that
     * list.
     */
    @Bind(R.id.flow_income)
    ViewFlow flowIncome;

    //停车场ID
    private int parkID = -1;

    /**
     * 1 is day, 2 is month and 3 is year: getPreOrNextDate steps by Calendar.DATE, MONTH or YEAR,
     * and showCurDate picks day, month or year formats to match. Only changeViewType writes this
     * field.
     */
    private int curViewType = 1;
    /**
     * Holds the period last produced by getPreOrNextDate. getDateFormat, and through it
     * getCacheKey, reads this field, so it must be set before any cache key is built.
     */
    private Date tempDate;
    //主界面
    private ParkManagerActivity activity;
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
    private View view;
    private CustomerDatePickerDialog mDialog;
    /**
     * Holds the date whose period is the selected page. It is null until initData runs, then
     * updated by swipes, the picker, the day and month buttons, and each successful current-period
     * response.
     */
    private Date curDate = null;
    /**
     * Written only by getTime and read as request parameters and detail-screen extras. Both fields
     * reflect whichever date getTime last saw, so screen launches call getTime(curDate) first.
     */
    private String startTime = "";
    private String endTime = "";
    private ParkIncomeAdapter incomeAdapter;

    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;

    @Bind(R.id.park_swipe_refresh)
    VerticalSwipeRefreshLayout parkSwipeRefresh;

    /**
     * Scratch calendar shared by initData, the picker, onSwitched and showCurDate. In month and
     * year views showCurDate overwrites it with the start of today's period, so any code that
     * needs curDate in cal must reset it first, as getDataPickerDialog does.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Used only to shift curDate in getPreOrNextDate, so the shift never disturbs cal.
     */
    private Calendar tempCal = Calendar.getInstance();
    /**
     * Never reassigned in this class, so getTime and refreshCurIncome always pass true for the
     * start bound and false for the end bound.
     */
    private boolean isStartTime = true;
    /**
     * Backs incomeAdapter and is kept oldest to newest. New entries only go at index 0, at index 2
     * or at the end, and only requestParkIncomeStat clears it.
     */
    private List<ParkIncomeStat> parkIncomeList = new ArrayList<>();
    private ProgressDialog dlg;
    /**
     * These three formats build the date part of cache keys through getDateFormat; dayFormat also
     * parses start times returned by the server.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private ACache aCache;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type. This reference serves as context and supplies getParkName.
        this.activity = (ParkManagerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_income_fragment, container, false);
        // Binding must come before initView and initData, because both touch the bound views
        // immediately.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same TAG, so Umeng records this fragment as
        // one page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void handleFragment(Intent intent) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called with the same TAG value that every request in this class puts under its "TAG"
        // parameter.
        NetUtil.cancel(TAG);
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed before the views are unbound, so it does not outlive
        // this fragment's view.
        if (dlg != null) {
            dlg.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private void initView() {
        aCache = ACache.get(activity);
        tvSelectedDate.setOnClickListener(this);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        mLlHomePageRefresh.setOnClickListener(this);
        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color, R.color.refresh_color);
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);
        // Waits for the first layout, because the parent's height is only known then.
        parkSwipeRefresh.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(16)
                    @Override
                    public void onGlobalLayout() {
                        final DisplayMetrics metrics = getResources().getDisplayMetrics();
                        final View parent = (View) parkSwipeRefresh.getParent();
                        final float MAX_DISTANCE_DIPS = 500;
                        // Pull distance needed to trigger a refresh is the smaller of 40% of the
                        // parent's height and 500dp. For example, with a parent 1000px tall and
                        // density 2 this is min(400, 1000) = 400px.
                        final float distanceToTriggerSync = Math.min(
                                parent.getHeight() * 0.4f,
                                MAX_DISTANCE_DIPS * metrics.density);
                        try {
                            // The distance is stored in a private field of the support
                            // SwipeRefreshLayout, so it is written by reflection. Any failure is
                            // printed and the library's default distance stays in place.
                            Field field =
                                    SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                            field.setAccessible(true);
                            field.setFloat(parkSwipeRefresh, distanceToTriggerSync);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Removes itself so the distance is set only once. This removal method
                        // needs API 16, hence the @TargetApi(16).
                        parkSwipeRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                });


        incomeAdapter = new ParkIncomeAdapter(activity, parkIncomeList);
        incomeAdapter.setOnUserClickListener(this);
        flowIncome.setAdapter(incomeAdapter);
        flowIncome.setmSideBuffer(3);
        flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // Reads the ParkIncomeStat kept under tag key R.string.secondparm on the page just
                // shown, and aligns curDate and the label to that page's start time.
                ParkIncomeStat incomeStat = (ParkIncomeStat) view.getTag(R.string.secondparm);
                curDate = getCurDate(incomeStat.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                // Reaching the first page prepends the previous period. Reaching the last page,
                // when the list holds more than two entries, appends the next one. For example,
                // with three pages and a swipe to index 2, requestNextData2 appends and reselects
                // index 2.
                if (position == 0) {
                    requestPreData2();
                } else if (parkIncomeList.size() > 2 && position == parkIncomeList.size() - 1) {
                    requestNextData2();
                }
            }
        });

        // Created once and reused by requestIncomeStat and the retry click; onDestroyView
        // dismisses it.
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    /**
     * An empty or unparseable time falls back to the current date from DateUtils, so callers
     * always get a non-null Date.
     */
    private Date getCurDate(String time) {
        Date curDate;
        try {
            if (StringUtil.isNull(time)) {
                curDate = DateUtils.getCurDate();
            } else {
                curDate = DateUtils.dayFormat.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            curDate = DateUtils.getCurDate();
        }
        return curDate;
    }

    /**
     * Pull-to-refresh only refreshes the page for today's period; it does not reload the whole
     * list.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshCurIncome();
        }
    };

    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        // getArguments() must be non-null here, otherwise this line throws a NullPointerException.
        if (getArguments().containsKey("parkID"))
            parkID = getArguments().getInt("parkID");
        // curDate is only null the first time this fragment instance creates its view. A later
        // onCreateView on the same instance keeps the earlier selection instead of resetting to
        // today's midnight.
        if (curDate == null) {
            curDate = DateUtils.getCurDate();
            cal.setTime(curDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }
        showCurDate();
        // Re-applies the button text sizes for whatever view type the instance already holds.
        changeViewType(curViewType);
        requestIncomeStat();
    }

    private void refreshCurIncome() {
        Date curDate = DateUtils.getCurDate();
        // Uses the current date rather than curDate, and DateUtils.getStartAndEndTime rather than
        // this class's method of the same name. The bounds therefore always describe the period
        // containing today.
        final String startTime = DateUtils.getStartAndEndTime(curViewType,curDate, isStartTime);
        final String endTime = DateUtils.getStartAndEndTime(curViewType,curDate, !isStartTime);
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped before any parsing, so it also stops when the response is
                // stale or unsuccessful.
                parkSwipeRefresh.setRefreshing(false);
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                // A response carrying a different randomID belongs to another request and is
                // dropped; a response with no randomID is accepted.
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID))
                    return;
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        // The fresh stat is not cached here; it only replaces the matching page in
                        // the list.
                        changeCurIncomeDate(parkIncomeStat);
                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                parkSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Scans from newest to oldest and replaces the first entry whose start and end strings both
     * equal those of the fresh stat. With no match the list and adapter are left untouched.
     */
    private void changeCurIncomeDate(ParkIncomeStat parkIncomeStat) {
        for (int i = parkIncomeList.size() - 1; i >= 0; i--) {
            ParkIncomeStat temp = parkIncomeList.get(i);
            if (parkIncomeStat.getStartTime().equals(temp.getStartTime())
                    && parkIncomeStat.getEndTime().equals(temp.getEndTime())) {
                parkIncomeList.set(i, parkIncomeStat);
                incomeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selected_date:
                getDataPickerDialog(curViewType);
                break;
            case R.id.tv_cur_day:
                // Switching type resets curDate to the current date, including its time of day,
                // and rebuilds the list from scratch through requestParkIncomeStat.
                changeViewType(1);
                curDate = DateUtils.getCurDate();
                requestParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate = DateUtils.getCurDate();
                requestParkIncomeStat();
                break;
            case R.id.ll_home_page_refresh:
                // Retry from the error view. The dialog is shown here because requestIncomeStat
                // only shows it itself when it goes to the network.
                dlg.show();
                requestIncomeStat();
                break;
            default:
                break;
        }
    }

    private void getDataPickerDialog(int type) {
        //设置初始日期
        cal.setTime(curDate);
        // cal is seeded from curDate just above, so the picker opens on the selected page's date;
        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
        mDialog = new CustomerDatePickerDialog(activity, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        // The dialog is shown before the DatePicker is searched for, since a dialog builds its
        // content during its first show().
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker datePicker = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        if (datePicker != null) {
            // Dates after now cannot be picked.
            datePicker.setMaxDate(DateUtils.getCurDate().getTime());
            // Hides child views of the platform DatePicker's inner layout by index: the third
            // child for type 2, the second and third for type 3. The effect depends on that
            // layout's child order.
            if (type == 2) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } else if (type == 3) {
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // The picker's month is zero-based, like Calendar.MONTH. The time of day stays
            // whatever cal held from curDate when the dialog opened.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            requestParkIncomeStat();
        }
    };

    /**
     * 显示当前日期。
     */
    private void showCurDate() {
        switch (curViewType) {
            case 1:
                // Date.getYear counts years since 1900, which is fine for comparing. A day from an
                // earlier year shows the full yyyy-MM-dd; a day in the current year uses the
                // shorter month-day format.
                if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                    tvSelectedDate.setText(dayFormat.format(curDate));
                } else {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_MD_EN.toString()));
                }
                break;
            case 2:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATA_FORMAT_YM_EN.toString()));
                break;
            case 3:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_Y_EN.toString()));
                break;
        }
        //得到当前日期
        Date date = DateUtils.getCurDate();
        // In month and year views the current date is moved to the first midnight of its month or
        // year. A page for the newest period then yields an interval of 0 and hides the right
        // arrow, since no later page exists. This also overwrites cal.
        if (curViewType == 2) {
            cal.setTime(date);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            date = cal.getTime();
        } else if (curViewType == 3) {
            cal.setTime(date);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            date = cal.getTime();
        }
        //判断当前选择的日期与现在日期相差的天数
        long interval = DateUtils.daysOfTwoDate(curDate, date);
        if (interval <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 向服务器端请求停车场收入数据。
     */
    private void requestIncomeStat() {
        // Offset 0 makes tempDate equal curDate and sets startTime and endTime to its period; the
        // cache key and the parameters below both depend on that.
        getPreOrNextDate(0);
        final String cacheKey = getCacheKey();
        ParkIncomeStat incomeStat = (ParkIncomeStat) aCache.getAsObject(cacheKey);
        // A cache hit skips the dialog and the network and goes straight on to the previous
        // period.
        if (incomeStat != null) {
            parkIncomeList.add(incomeStat);
            requestPreData();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        flowIncome.setVisibility(View.INVISIBLE);//隐藏FlowView
        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // A response arriving after the host activity has stopped running or is finishing
                // is ignored entirely.
                if (activity == null || !PelraraApplication.isRunning(activity) ||
                        activity.isFinishing()) return;
                dlg.hide();
                flowIncome.setVisibility(View.VISIBLE);//显示FlowView
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID))
                    return;
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        showDataAndHideError(mLlHomePageRefresh, flowIncome);
                        try {
                            // curDate is aligned to the server's period start, so later offsets in
                            // getPreOrNextDate step from that start.
                            curDate = dayFormat.parse(parkIncomeStat.getStartTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            curDate = DateUtils.getCurDate();
                        }
                        showCurDate();
                        parkIncomeList.add(parkIncomeStat);
                        // Only finished periods are cached; the period containing today can still
                        // change, so it is always fetched again.
                        if (!isDateEqualOrAfterCurDate(curDate)) {
                            aCache.put(cacheKey, parkIncomeStat);
                        }
                        requestPreData();
                    }
                } else {
                    // Shows the error view, whose click handler retries this method.
                    showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                    ToastUtil.showToast(activity, "获取数据信息失败");
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                dlg.hide();
                showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                ToastUtil.showToast(activity, "网络请求失败");
            }

            @Override
            public void onReLogin() {
            }
        });

    }

    /**
     * Compares against today's midnight at the granularity of the view type. Day view returns true
     * when daysOfTwoDate(date, today) is negative. Month view compares year, then zero-based
     * month; year view compares years only. For example, in month view a date in next month of
     * this year returns true, so that period is not requested.
     */
    private boolean isDateAfterCurDate(Date date) {
        boolean isAfter = false;
        Date curDate = DateUtils.getCurDate();
        curDate.setHours(0);
        curDate.setMinutes(0);
        curDate.setSeconds(0);
        switch (curViewType) {
            case 1:
                if (DateUtils.daysOfTwoDate(date, curDate) < 0) {
                    isAfter = true;
                }
                break;
            case 2:
                if (date.getYear() > curDate.getYear() || (date.getYear() == curDate.getYear() && date.getMonth() > curDate.getMonth())) {
                    isAfter = true;
                }
                break;
            case 3:
                if (date.getYear() > curDate.getYear()) {
                    isAfter = true;
                }
                break;
        }
        return isAfter;
    }

    /**
     * Keys combine user group, park, view type and tempDate in the view type's format. For
     * example, group 3, park 12 in month view gives "3-12-2-" followed by tempDate as yyyy-MM.
     * Without a logged-in user the key is empty.
     */
    private String getCacheKey() {
        User user = UserConfig.getUser();
        if (user == null) return "";
        return String.format("%d-%d-%d-%s", user.getUserGroupID(), parkID, curViewType, getDateFormat());
    }

    /**
     * 向服务器端请求前一条信息。
     */
    private void requestPreData() {
        getPreOrNextDate(-1);
        //如果tempDate是在当前系统日期之后，则不获取。
        if (isDateAfterCurDate(tempDate)) return;

        // Built after getPreOrNextDate(-1), so the key names the previous period.
        final String cacheKey = getCacheKey();
        ParkIncomeStat incomeStat = (ParkIncomeStat) aCache.getAsObject(cacheKey);
        if (incomeStat != null) {
            // Inserting at 0 shifts the current page to index 1, and setSelection(1) keeps it on
            // screen.
            parkIncomeList.add(0, incomeStat);
            flowIncome.setSelection(1);
            // The next period is requested only after the previous one is in place, because
            // requestNextData inserts at index 2, right after the current page. If the request
            // below fails, requestNextData2 appends the next period instead.
            requestNextData();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                if (activity == null || !PelraraApplication.isRunning(activity) ||
                        activity.isFinishing()) return;
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID))
                    return;
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        parkIncomeList.add(0, parkIncomeStat);
                        flowIncome.setSelection(1);
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            aCache.put(cacheKey, parkIncomeStat);
                        }

                        requestNextData();
                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ToastUtil.showToast(activity, "网络请求失败");
                // For example, with only the current page in the list, requestNextData2 appends
                // the next period, making size 2, and selects index 0, which is still the current
                // page.
                requestNextData2();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Called when the first page is reached by swiping. It prepends like requestPreData, but
     * requests nothing further afterwards and shows nothing on failure.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        //如果tempDate是在当前系统日期之后，则不获取。
        if (isDateAfterCurDate(tempDate)) return;

        final String cacheKey = getCacheKey();
        ParkIncomeStat incomeStat = (ParkIncomeStat) aCache.getAsObject(cacheKey);
        if (incomeStat != null) {
            parkIncomeList.add(0, incomeStat);
            flowIncome.setSelection(1);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID))
                    return;
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        parkIncomeList.add(0, parkIncomeStat);
                        flowIncome.setSelection(1);
                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                            aCache.put(cacheKey, parkIncomeStat);
                        }

                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Same comparison as isDateAfterCurDate, but it also counts the period containing today. For
     * example, in month view any date in the current month returns true; callers use this to keep
     * such periods out of the cache.
     */
    private boolean isDateEqualOrAfterCurDate(Date date) {
        boolean isAfter = false;
        Date curDate = DateUtils.getCurDate();
        curDate.setHours(0);
        curDate.setMinutes(0);
        curDate.setSeconds(0);
        switch (curViewType) {
            case 1:
                if (DateUtils.daysOfTwoDate(date, curDate) <= 0) {
                    isAfter = true;
                }
                break;
            case 2:
                if (date.getYear() > curDate.getYear() || (date.getYear() == curDate.getYear() && date.getMonth() >= curDate.getMonth())) {
                    isAfter = true;
                }
                break;
            case 3:
                if (date.getYear() >= curDate.getYear()) {
                    isAfter = true;
                }
                break;
        }
        return isAfter;
    }

    private void showErrorAndHideData(View view, View flowView) {
        view.setVisibility(View.VISIBLE);
        flowView.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View view, View flowView) {
        view.setVisibility(View.GONE);
        flowView.setVisibility(View.VISIBLE);
    }


    /**
     * 向服务器端请求后一条信息。
     */
    private void requestNextData() {
        // Inserts at index 2, right after the current page, so the list must already hold at least
        // two entries. Otherwise List.add throws IndexOutOfBoundsException. In the chain from
        // requestIncomeStat through requestPreData this always holds.
        getPreOrNextDate(1);

        //如果tempDate是在当前系统日期之后，则不获取。
        if (isDateAfterCurDate(tempDate)) return;

        final String cacheKey = getCacheKey();
        ParkIncomeStat incomeStat = (ParkIncomeStat) aCache.getAsObject(cacheKey);
        if (incomeStat != null) {
            parkIncomeList.add(2, incomeStat);
            incomeAdapter.notifyDataSetChanged();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        // The requested period is captured now, because tempDate can be rewritten by other calls
        // before the response arrives; the cache decision must use the period actually requested.
        final Date reqDate = tempDate;
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                if (!StringUtil.isNull(resultInfo.getRandomID()) && !resultInfo.getRandomID().equals(randomID))
                    return;

                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        parkIncomeList.add(2, parkIncomeStat);
                        incomeAdapter.notifyDataSetChanged();
                        if (!isDateEqualOrAfterCurDate(reqDate)) {
                            aCache.put(cacheKey, parkIncomeStat);
                        }

                    }
                } else {
                    ToastUtil.showToast(activity, "数据请求失败!");
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ToastUtil.showToast(activity, "网络请求失败");
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * 向服务器端请求后一条信息。
     */
    private void requestNextData2() {
        // Called when the last page is reached or when requestPreData fails. It appends at the end
        // and then selects size - 2, which is the page that was last before the append.
        getPreOrNextDate(1);

        //如果tempDate是在当前系统日期之后，则不获取。
        if (isDateAfterCurDate(tempDate)) return;

        final String cacheKey = getCacheKey();
        ParkIncomeStat incomeStat = (ParkIncomeStat) aCache.getAsObject(cacheKey);
        if (incomeStat != null) {
            parkIncomeList.add(parkIncomeList.size(), incomeStat);
            if (parkIncomeList.size() >= 2) {
                flowIncome.setSelection(parkIncomeList.size() - 2);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("TAG", TAG);
        // Captured for the same reason as in requestNextData: tempDate may change before the
        // response comes back.
        final Date reqDate = tempDate;
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                        if (parkIncomeStat == null) return;
                        parkIncomeList.add(parkIncomeList.size(), parkIncomeStat);
                        if (parkIncomeList.size() >= 2) {
                            flowIncome.setSelection(parkIncomeList.size() - 2);
                        }

                        if (!isDateEqualOrAfterCurDate(reqDate)) {
                            aCache.put(cacheKey, parkIncomeStat);
                        }

                    }
                } else {
                    ToastUtil.showToast(activity, "数据请求失败!");
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ToastUtil.showToast(activity, "网络请求失败");
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * 停场收入明细。
     *
     * @param view
     * @param tag 收入类型
     */
    public void getParkIncomeStat(View view, int tag) {
        // Public entry used by onUserClick with income types 1 to 5. ParkIncomeActivity receives
        // the park, the view type, the selected date, the income type and the park name.
        getTime(curDate);
        ParkIncomeStat parkIncomeStat = (ParkIncomeStat) view.getTag();
        Intent it = new Intent(activity, ParkIncomeActivity.class);
        Bundle b = new Bundle();
        b.putInt("parkID", parkID);
        b.putInt("viewType", curViewType);
        b.putSerializable("curDate", curDate);
        b.putInt("incomeType", tag);
        b.putString("parkName",activity.getParkName());
        it.putExtras(b);
        activity.startActivity(it);
    }

    @Override
    public void handleRereshView() {
        // Does nothing until the fragment has been attached; otherwise it rebuilds the list for
        // the current curDate.
        if (activity == null) return;
        requestParkIncomeStat();
    }

    private void changeViewType(int viewType) {
        this.curViewType = viewType;
        // The active period button is drawn at 18 and the other at 14. View type 3 leaves both
        // sizes as they are.
        if (curViewType == 1) {
            tvCurDay.setTextSize(18);
            tvCurMonth.setTextSize(14);
        } else if (curViewType == 2) {
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(18);
        }
    }

    private void requestParkIncomeStat() {
        // Pending requests are cancelled first, so late responses do not land in the list about to
        // be cleared. When daysOfTwoDate(curDate, today) is negative, the method returns before
        // clearing and the old pages stay.
        NetUtil.cancel(TAG);
        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) < 0) return;
        parkIncomeList.clear();
        incomeAdapter.notifyDataSetChanged();
        requestIncomeStat();
    }

    @Override
    public void onUserClick(View view, int tag) {
        switch (tag) {
            case 100:
                // Swipe refresh stays disabled while the adapter reports itself expanded;
                // RefreshView then redraws the pages without moving the selection.
                if (incomeAdapter.isExpanded()) {
                    parkSwipeRefresh.setEnabled(false);
                } else {
                    parkSwipeRefresh.setEnabled(true);
                }
                RefreshView();
                break;
            case 5:
                getParkIncomeStat(view, 1);
                break;
            case 11:
                getParkIncomeStat(view, 2);
                break;
            case 8:
                gotoExceptionDetail(1);//异常明细跳转到重点关注详情
                break;
            case 9:
                gotoExceptionDetail(2);//异常明细跳转到重点关注详情
                break;
            case 10:
                gotoExceptionDetail(3);//异常明细跳转到重点关注详情
                break;
            case 12:
                getParkIncomeStat(view, 3);
                break;
            case 14:
                getParkIncomeStat(view, 5);
                break;
            case 13:
                getParkIncomeStat(view, 4);
                break;
            case 15:
                gotoExpiredDetails();//跳转到临期车明细
                break;
            case 16:
                // Offset 0 sets startTime and endTime to the selected page's period before they
                // are passed on.
                getPreOrNextDate(0);
                LogUtil.d(TAG, "startTime : " + startTime + " ,endTime: " + endTime);
                PlateModifyReviewListActivity.actionActivity(getActivity(), parkID, curViewType, startTime, endTime);
                break;
        }
    }


    // 用户点击异常，跳转到重点关注
    private void gotoExceptionDetail(int focusType) {
        // Recomputes the bounds from curDate, so the screen receives the selected page's period
        // rather than whichever neighbour was requested last.
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putInt(Constant.KEY_FOCUS_TYPE, focusType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", activity.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /*临期车详情*/
    private void gotoExpiredDetails() {
        // Same recomputation as gotoExceptionDetail, so the bounds match the selected page.
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionExpiredDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取前一个／当天／后一个日期时间。
     */
    private void getPreOrNextDate(int oft) {
        // Starts from curDate on every call, so offsets never accumulate. For example, in month
        // view -1 gives the month before curDate, and in day view 1 gives the next day.
        tempCal.setTime(curDate);
        switch (curViewType) {
            case 1:
                tempCal.add(Calendar.DATE, oft);
                tempDate = tempCal.getTime();
                break;
            case 2:
                tempCal.add(Calendar.MONTH, oft);
                tempDate = tempCal.getTime();
                break;
            case 3:
                tempCal.add(Calendar.YEAR, oft);
                tempDate = tempCal.getTime();
                break;
        }

        getTime(tempDate);
    }

    private void getTime(Date date) {
        // Derives both bounds from the same date; isStartTime is true, so startTime gets the
        // period start and endTime the period end.
        startTime = getStartAndEndTime(date, isStartTime);
        endTime = getStartAndEndTime(date, !isStartTime);
    }

    /**
     * 获取开始或结束时间。
     */
    private String getStartAndEndTime(Date date, boolean isStartTime) {
        String dateStr = "";
        // Only view types 1 and 2 produce a string; any other type leaves dateStr as initialised.
        switch (curViewType) {
            case 1:
                dateStr = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentDayStartTime(date) : DateUtils.getCurrentDayEndTime(date));
                break;
            case 2:
                dateStr = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentMonthStartTime(date) : DateUtils.getCurrentMonthEndTime(date));
                break;
        }
        return dateStr;
    }


    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            // Depth-first search that returns the first DatePicker found. It returns null when
            // group is null or no DatePicker is present.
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

    private String getDateFormat() {
        String dateStr = "";
        // Formats tempDate, not curDate, so the result names the period last set by
        // getPreOrNextDate. Unknown view types fall back to the day format.
        switch (curViewType) {
            case 1:
                dateStr = dayFormat.format(tempDate);
                break;
            case 2:
                dateStr = monthFormat.format(tempDate);
                break;
            case 3:
                dateStr = yearFormat.format(tempDate);
                break;
            default:
                dateStr = dayFormat.format(tempDate);
                break;
        }
        return dateStr;
    }

    public void RefreshView() {
        // Keeps the same page selected across notifyDataSetChanged, which may otherwise move the
        // ViewFlow's position.
        int index = flowIncome.getSelectedItemPosition();
        incomeAdapter.notifyDataSetChanged();
        flowIncome.setSelection(index);

    }
}
