/*
 * Shows a park's discount bills as a paged list fetched from the server, with a right-side drawer
 * for picking a date range to filter by. onCreate binds the views, initView wires the list adapter
 * and the six date-option labels, and initData reads the park and time range from the intent
 * extras and requests the first page. startTime and endTime are shared state: getTime, the date
 * picker callback and the reset path write them, and getDiscountBillList reads them into every
 * request. Tapping OK in the drawer clears the list and reloads from offset 0, and pull-to-refresh
 * also reloads from offset 0. Load-more asks for the page that starts at the current list size,
 * and each response goes to ViewUtils.getList with a load-or-more flag.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener both for the annotated views and for the start and end time labels,
 * which changeView attaches at runtime; changeDateTypeView is the JudgeISCurrentDateListener entry
 * into the same selection logic.
 */
public class DisCountBillListActivity extends BaseFragmentActivity implements View.OnClickListener,JudgeISCurrentDateListener {

    /**
     * Request kinds: TYPE_LOAD for a request from offset 0 and TYPE_MORE for any later page. The
     * kind is passed along with the response to ViewUtils.getList and ViewUtils.onErrorResponse.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    @Bind(R.id.ll_season)
    LinearLayout llSeason;
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;
    @Bind(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.img_setting)
    ImageView mImgSetting;
    @Bind(R.id.iv_new_energy_logo)
    ImageView mIvNewEnergyLogo;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.rb_today)
    TextView rbToday;
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;
    @Bind(R.id.rb_season)
    TextView rbSeason;
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;
    /**
     * Stays 0 when the activity starts without extras and becomes -1 when extras exist but lack
     * parkID; it is sent as text in every request.
     */
    private int parkID;
    private List<DiscountBill> parkBillList = new ArrayList<DiscountBill>();
    private String startTime;
    private String endTime;
    private int payType;
    private int discountType;
    private DiscountBillListAdapter discountBillListAdapter;
    /**
     * Index of the selected date option, or -1 for none. Values 0 to 5 follow the order of
     * tvDateType, and changeView returns early when asked for the index already held here.
     */
    private int  sortDateType = -1;
    private boolean[] dateTypeChecked = {true,false,false,false,false,false};
    /**
     * Filled in initView in a fixed order (today, week, month, quarter, year, custom), and the
     * indices used in onClick, getTime and changeView depend on that order.
     */
    private TextView[] tvDateType = new TextView[6];
    private Drawable draw_left;//选中标记图标

    /**
     * Counts pull-to-refresh gestures; filtering sets it back to 0, and its current value is
     * handed to ViewUtils.getList with each response.
     */
    private int refreshTimes = 0;
    private String parkName = "";
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Set just before a date picker opens so that dateSetListener knows which bound to write;
     * getDiscountBillList declares a local of the same name that hides this field.
     */
    private int type = 1; //1 开始时间  2 结束时间
    private int curDateType;//当前日期类型
    /**
     * Shared across picker callbacks and set to the current date in initView. The picker
     * overwrites only year, month and day, so the calendar keeps the time of day from that first
     * value.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;

    /**
     * requestWindowFeature has to come before setContentView, which Android enforces, and binding
     * must follow the layout. initView runs before initData because the request started in
     * initData delivers its result into the adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.discount_bill_list_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * Without extras it returns before any request, so the list stays empty and no loading dialog
     * appears. curDateType defaults to 1 when its extra is missing, and ViewUtils.setDateView
     * receives this activity, which is a JudgeISCurrentDateListener.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        parkID = bundle.getInt("parkID", -1);
        parkName = bundle.getString("parkName");
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        curDateType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        //按设定的时间范围显示入口
        ViewUtils.setDateView(this, startTime, curDateType);
        // The custom-range labels are filled only if option 5 is already selected at this point.
        // sortDateType otherwise still holds -1 from its initializer, unless a changeDateTypeView
        // call during setDateView changed it.
        if(sortDateType==5)
        {
            tvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime), Format.DATA_FORMAT_YMD_EN.toString()));
            tvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime), Format.DATA_FORMAT_YMD_EN.toString()));
        }
        mTvTitleName.setText(parkName);
        initPopuMenu();
        // pd comes from the base activity; the isShowing check keeps it from being shown a second
        // time.
        if (!pd.isShowing()) {
            pd.show();
        }
        // Offset 0 makes this a TYPE_LOAD request, and rows 0 falls back to 15 rows per page.
        getDiscountBillList(0, 0);
    }


    /**
     * Appends two entries, share and then message, each identified by its tag, to the inherited
     * menuOperate list after setting the inherited popuWindowType to 0; a second call would add
     * them again.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        //添加分享
        OperateItem part5 = new OperateItem();
        part5.setName("分享");
        part5.setPic(R.drawable.screen_share_icon);
        part5.setTag("SHARE");
        menuOperate.add(part5);
        //消息动态
        OperateItem part3 = new OperateItem();
        part3.setName("消息动态");
        part3.setPic(R.drawable.icon_msg);
        part3.setTag("MSG");
        menuOperate.add(part3);

    }


    private void initView() {
        // The operate button shows a filter icon and, through onClick, toggles the filter drawer.
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        //优惠账单列表
        discountBillListAdapter = new DiscountBillListAdapter(parkBillList, DisCountBillListActivity.this);
        mXListView.setAdapter(this.discountBillListAdapter);
        mXListView.setXListViewListener(new DiscountBillListXlistViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);
        //右侧抽屉部分
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason; //季度
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        // Seeds the shared calendar with the current date for later picker selections.
        cal.setTime(DateUtils.getCurDate());
    }

    /**
     * Opens the park message screen and passes only parkID in its extras.
     */
    @Override
    public void onParkMsg(View v) {
        Intent intent = new Intent(DisCountBillListActivity.this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        DisCountBillListActivity.this.startActivity(intent);
    }

    @OnClick({R.id.ll_img_more, R.id.ll_img_operate, R.id.ll_today, R.id.ll_this_week,R.id.ll_this_month,R.id.ll_season,R.id.ll_thisyear,R.id.ll_user_defined
        ,R.id.tv_filter_ok, R.id.tv_filter_reset})
    @Override
    public void onClick(View view) {

        // ll_img_operate toggles the drawer. The five preset rows select an option and compute its
        // range at once, but no request is sent until tv_filter_ok. The custom row only reveals
        // the start and end labels.
        switch (view.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(view);
                break;
            case R.id.ll_img_operate:
                //点击切换右侧抽屉
                if(mDrawerlayout.isDrawerOpen(5)) {
                    mDrawerlayout.closeDrawers();
                }else{
                    mDrawerlayout.openDrawer(5);
                }
                break;
            case R.id.ll_today:
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_this_week:
                changeView(1);
                getTime(1);
                break;
            case R.id.ll_this_month:
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_season:
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear:
                changeView(4);
                getTime(4);
                break;
            // Custom range leaves startTime and endTime as they were until a date is picked for
            // each bound.
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.tv_filter_ok:

                // Cancels requests under this activity's TAG, which every request also carries in
                // its parameters, before the list is cleared and reloaded.
                NetUtil.cancel(TAG);
                // Focus is read before the drawer closes so that a focused text field inside it
                // can have its soft keyboard hidden.
                View view1 = mDrawerlayout.findFocus();
                mDrawerlayout.closeDrawer(5);
                if (view1 instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) view1, DisCountBillListActivity.this);
                }
                filterDiscountBillList();
                break;
            case R.id.tv_filter_reset:

                //关闭键盘
                View view2 = mDrawerlayout.findFocus();
                mDrawerlayout.closeDrawer(5);
                if (view2 instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) view2, DisCountBillListActivity.this);
                }
                // Only clears the selection and the time fields; the list is not reloaded until OK
                // is tapped, and that request then sends empty start and end times.
                clearFilterCondition();
                break;
            // These two cases are reached only through the listeners changeView attaches in custom
            // mode, since their ids are not in the @OnClick list; type tells the picker callback
            // which bound it is setting.
            case R.id.tv_start_time:
                type = 1;
                ViewUtils.getDataPickerDialog(DisCountBillListActivity.this, tvStartTime, dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(DisCountBillListActivity.this, tvEndTime, dateSetListener, 3);
                break;
            default:
                break;
        }
    }


    /**
     * Empties the list and refreshes the adapter before the request so the old rows vanish at
     * once. It also resets the refresh counter and turns off both pull gestures while the first
     * filtered page loads.
     */
    private void filterDiscountBillList() {
        parkBillList.clear();
        discountBillListAdapter.notifyDataSetChanged();
        refreshTimes = 0;
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        pd.show();
        getDiscountBillList(0, 0);
    }

    /**
     * DatePicker's month is zero-based like Calendar.MONTH, so it is set unchanged. The chosen day
     * becomes startTime through DateUtils.sdfStart or endTime through sdfEnd, while the label
     * shows year-month-day. Nothing checks that the start comes before the end.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
            cal.set(Calendar.YEAR, startYear);
            cal.set(Calendar.MONTH, startMonthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, startDayOfMonth);
            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = DateUtils.sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };


    /**
     * Options 0 to 4 set both bounds from DateUtils; any other value, such as 5 for custom or -1,
     * leaves startTime and endTime unchanged. The week and quarter bounds are computed without the
     * now value the other options receive.
     */
    private void getTime(int dateType) {
        Date now = DateUtils.getCurDate();
        switch (dateType) {
            case 0:
                //获取当天开始时间
                Date todayStartTime = DateUtils.getCurrentDayStartTime(now);
                startTime = DateUtils.dateTimeToStr(todayStartTime);
                //获取当天结束时间
                Date todayEndTime = DateUtils.getCurrentDayEndTime(now);
                endTime = DateUtils.dateTimeToStr(todayEndTime);
                break;
            case 1:
                //获取本周开始时间
                Date weekFirstDate = DateUtils.getCurrentWeekDayStartTime();
                startTime = DateUtils.dateTimeToStr(weekFirstDate);
                //获取本周结束时间
                Date weekLastDate = DateUtils.getCurrentWeekDayEndTime();
                endTime = DateUtils.dateTimeToStr(weekLastDate);
                break;
            case 2:
                //获取当月开始时间
                Date monthFirstDate = DateUtils.getCurrentMonthStartTime(now);
                startTime = DateUtils.dateTimeToStr(monthFirstDate);
                //获取当月结束时间
                Date monthLastDate = DateUtils.getCurrentMonthEndTime(now);
                endTime = DateUtils.dateTimeToStr(monthLastDate);
                break;
            case 3:
                //获取本季度开始时间
                Date SeasonFirstDate = DateUtils.getCurrentQuarterStartTime();
                startTime = DateUtils.dateTimeToStr(SeasonFirstDate);
                //获取本季度结束时间
                Date SeasonLastDate = DateUtils.getCurrentQuarterEndTime();
                endTime = DateUtils.dateTimeToStr(SeasonLastDate);
                break;
            case 4://今年
                //获取今年开始时间
                Date yearFirstDate = DateUtils.getCurrentYearStartTime(now);
                startTime = DateUtils.dateTimeToStr(yearFirstDate);
                //获取今年结束时间
                Date yearLastDate = DateUtils.getCurrentYearEndTime(now);
                endTime = DateUtils.dateTimeToStr(yearLastDate);
                break;
        }
    }
    /**
     * 清除筛选项中的筛选条件
     */
    private void clearFilterCondition() {
        //重置View
        resetView();
        //重置数据
        resetData();
    }

    /**
     * 重置View
     */
    private void resetView() {
        clearDate();
        changeView(-1);
    }
    /**
     * 清除日期选择
     */
    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * 重置数据
     */
    private void resetData() {
        resetTime();
    }
    /**
     * 重置时间筛选
     */
    private void resetTime() {
        // Empty strings rather than null, so the next request still sends both keys, with empty
        // values.
        startTime = "";
        endTime = "";
    }

    /**
     * Lets callers of JudgeISCurrentDateListener select a date option through the same path as a
     * tap.
     */
    @Override
    public void changeDateTypeView(int dateTypeView) {
        changeView(dateTypeView);

    }

    /**
     * Clears every label's color and check icon, then highlights the chosen one; -1 highlights
     * nothing. For example, moving from 0 to 2 clears all six labels, gives label 2 the selected
     * color and the check drawable, hides the start/end row, blanks its labels and detaches their
     * listeners. Asking for the option already selected returns at once and keeps the current
     * state.
     */
    private void changeView(int dateTypeView) {
        if (sortDateType == dateTypeView) {
            return;
        }
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = dateTypeView;
        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = true;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }

        //自定义日期时显示起止时间选择
        if (dateTypeView == 5) {
            llStartEndTime.setVisibility(View.VISIBLE);
            // Attaching this activity as the listener makes onClick's tv_start_time and
            // tv_end_time cases reachable; the else branch removes it so the hidden labels never
            // open a picker.
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);

        } else
        {
            //重置起始终止时间显示
            resetDateView();
            llStartEndTime.setVisibility(View.GONE);
            tvStartTime.setOnClickListener(null);
            tvEndTime.setOnClickListener(null);
        }
    }

    private void resetDateView() {
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Offset 0 means TYPE_LOAD and any other offset TYPE_MORE, and rows of 0 or less becomes 15.
     * For example, after one page of 15 rows, load-more calls this with offset 15, giving a
     * TYPE_MORE request for 15 more. The final local type is captured by both callbacks, so each
     * response is handled with the kind of request that produced it.
     */
    private void getDiscountBillList(int offset, int rows) {
        final int type = (offset == 0 ? TYPE_LOAD : TYPE_MORE);
        Map<String, String> parMap = new HashMap<String, String>();
        parMap.put("parkID", parkID + "");
        parMap.put("startTime", startTime);
        LogUtil.i(TAG, "start:" + startTime);
        LogUtil.e(TAG, "endTime:" + endTime);
        parMap.put("endTime", endTime);
        parMap.put("payType", String.valueOf(payType));
        parMap.put("discountType", String.valueOf(discountType));
        parMap.put("offset", offset + "");
        if (rows <= 0) {
            parMap.put("rows", Integer.toString(15));
        } else {
            parMap.put("rows", rows + "");
        }
        parMap.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/discount/billlist", parMap, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response)  throws ParseException {
                // The bill array is read from the disCountBillList key of the response as a List
                // of DiscountBill.
                ResultInfo mResultInfo = JsonParse.parseJson(response, "disCountBillList",
                        JsonParse.type(List.class, DiscountBill.class));
                // refreshTimes is read when the response arrives, not when the request was sent.
                ViewUtils.getList(DisCountBillListActivity.this, parkBillList, pd, "disCountBillList", type, mXListView,
                        mLlNoNetwork, mLlXlistNoData, refreshTimes, discountBillListAdapter, mResultInfo);
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String error) {
                // Failures go to ViewUtils with the same request kind and with the no-network and
                // no-data views.
                ViewUtils.onErrorResponse(DisCountBillListActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * onRefresh counts the gesture and reloads from offset 0; onLoadMore uses the number of bills
     * already held as the next offset, so 30 loaded bills request rows starting at 30.
     */
    private class DiscountBillListXlistViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            refreshTimes++;
            getDiscountBillList(0, 0);
        }

        @Override
        public void onLoadMore() {
            getDiscountBillList(parkBillList.size(),0);
        }
    }
}
