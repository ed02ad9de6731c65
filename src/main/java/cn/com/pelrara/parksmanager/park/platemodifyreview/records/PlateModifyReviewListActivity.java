/*
 * Lists plate-modification review records for one park and lets the user filter them and approve
 * or reject records that are still unchecked. onCreate binds the views, prepares the filter
 * widgets, reads the park and date range from the intent and starts the gate download. Every
 * onResume resets all filters except the date range and requests the list through the list
 * presenter, which reports back via setItems and the show and stop callbacks. The filter drawer
 * changes shared fields (check result, modify type, sort column, order, gate, start and end time),
 * and tv_filter_ok sends them as a new first-page query. Long-pressing an unchecked row opens a
 * pass/deny popup that goes through the confirm presenter.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenter;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenterImpl;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmView;
import cn.com.pelrara.parksmanager.park.platemodifyreview.detail.PlateModifyReviewDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车牌修改审核记录列表
 */
public class PlateModifyReviewListActivity extends BaseFragmentActivity implements XListView.IXListViewListener, PlateModifyReviewListView, PlateModifyConfirmView, View.OnClickListener,OnUserClickListener, OnReSetListener {
    /**
     * Each value is sent as checkResult. Pass (1) and deny (2) are also used directly as indexes
     * into tvCheckStatus, which holds all, passed, deny, unchecked, so unchecked (0) and all (-1)
     * are mapped by hand to 3 and 0.
     */
    private static final int CHECK_RESULT_ALL = -1;//资源审核结果：全部
    private static final int CHECK_RESULT_UNCHECK = 0;//资源审核结果：未审核
    private static final int CHECK_RESULT_PASS = 1;//资源审核结果：通过
    private static final int CHECK_RESULT_DENY = 2;//资源审核结果：拒绝

    /**
     * Sent unchanged as sortColumn. changeOrderType maps them to tvSortType indexes: this default
     * one to 0 and the time one to 1.
     */
    private static final String SORT_TYPE_TIME = "operateTime";//按时间排序
    private static final String SORT_TYPE_ALL = "";//默认排序

    /**
     * Sent as order. changeFilterOrder maps desc to index 0 and asc to index 1 of tvOrderStyle.
     */
    private static final String ORDER_TYPE_ASC = "asc";//正序
    private static final String ORDER_TYPE_DESC = "desc";//倒序

    /**
     * Sent as updateType. Plate, colour and car type (1 to 3) also serve as indexes into
     * tvUpdateType, whose slot 0 belongs to all.
     */
    private static final int MODIFY_TYPE_ALL = -1;//修改类型：全部
    private static final int MODIFY_TYPE_PLATE = 1;//修改类型：车牌
    private static final int MODIFY_TYPE_PLATE_COLOR = 2;//修改类型：车牌颜色
    private static final int MODIFY_TYPE_CAR_TYPE = 3;//修改类型：车型


    /**
     * Assigned by the binder during ButterKnife.bind in onCreate. None of these fields can be read
     * before that call.
     */
    @Bind(R.id.img_setting)
    ImageView mImgSetting;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.iv_new_energy_logo)
    ImageView mIvNewEnergyLogo;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.dl_layout)
    DrawerLayout mDlLayout;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;
    @Bind(R.id.rb_check_result_all)
    TextView mRbCheckResultAll;
    @Bind(R.id.rb_check_result_passed)
    TextView mRbCheckResultPassed;
    @Bind(R.id.rb_check_result_deny)
    TextView mRbCheckResultDeny;
    @Bind(R.id.rb_check_result_unchecked)
    TextView mRbCheckResultUnchecked;
    @Bind(R.id.rb_today)
    TextView mRbToday;
    @Bind(R.id.rb_yesterday)
    TextView mRbYesterday;
    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;
    @Bind(R.id.rb_last_week)
    TextView mRbLastWeek;
    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;
    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.rb_modify_type_all)
    TextView mRbModifyTypeAll;
    @Bind(R.id.rb_type_plate)
    TextView mRbTypePlate;
    @Bind(R.id.rb_type_plate_color)
    TextView mRbTypePlateColor;
    @Bind(R.id.rb_type_plate_type)
    TextView mRbTypePlateType;
    @Bind(R.id.rb_type_default)
    TextView mRbTypeDefault;
    @Bind(R.id.rb_type_time)
    TextView mRbTypeTime;
    @Bind(R.id.rb_filter_desc)
    TextView mRbFilterDesc;
    @Bind(R.id.rb_filter_asc)
    TextView mRbFilterAsc;
    @Bind(R.id.ll_gate_layout)
    LinearLayout llGateLayout;
    @Bind(R.id.ll_gate_layout_title)
    LinearLayout llGateLayoutTitle;

    /**
     * Overwritten in initData from the parkID extra, or with -1 when the extra is missing. It is
     * then sent with the list, gate and confirm requests.
     */
    private int mParkID = 0;
    /**
     * Holds the verdict chosen in the popup: pass or deny. confirm sends it, and onCheckSuccess
     * reads it again to choose the toast text.
     */
    private int mCheckResult;
    /**
     * These are the paging window. A first-page query uses offset 0 and rows 15, and load-more
     * starts at the number of records already held.
     */
    private int offset = 0;
    private int rows = 15;
    /**
     * Set to 1 for refresh or first-page queries and 2 for load-more. The presenter reads it
     * through getQueryType.
     */
    private int queryType = 1;
    /**
     * Counts pull-to-refresh calls only. The presenter reads it through getRefreshTimes.
     */
    private int refreshTimes = 0;
    /**
     * Sent as the plate filter. Nothing in this class sets it to anything other than an empty
     * string.
     */
    private String plate = "";
    private int mCheckStatus = CHECK_RESULT_ALL;
    private int modifyType = MODIFY_TYPE_ALL;
    private String sortColumn = SORT_TYPE_TIME;
    private String order = ORDER_TYPE_DESC;
    /**
     * Selected gate for the query. -1 means no gate. It is set by onUserClick and cleared by reSet
     * and clearData.
     */
    private int deviceID = -1;
    private int deviceType = -1;
    /**
     * Tells dateSetListener which field the open picker edits: 1 for start, 2 for end. onClick
     * sets it before it opens the dialog.
     */
    private int type = 1;// 开始时间或结束时间
    /**
     * Shared by every date pick. initData sets it to the current date, and each pick overwrites
     * only year, month and day, so its time of day stays from that first set.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    private String startTime;
    private String endTime;


    /**
     * The check marker drawn left of the selected option. Its bounds are set once in initView,
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable draw_left;
    private ProgressDialog progressDialog;
    /**
     * Each selection-state array holds one flag per option, kept in step with the TextView array
     * beside it, and the change methods clear all flags and then set one.
     */
    private boolean[] orderStyle = {true, false};
    private TextView[] tvOrderStyle = new TextView[2];
    /**
     * Index of the selected date option, 0 to 5. Starting at -1 means the first changeView call
     * always passes its unchanged-value check.
     */
    private int sortDateType = -1;//-1为未选中
    /**
     * Date options in index order: today, yesterday, this week, last week, this month and
     * user-defined.
     */
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];
    /**
     * Check-result flags in the order of tvCheckStatus: all, passed, deny, unchecked.
     */
    private boolean[] checkStatus = {true, false, false, false};
    private TextView[] tvCheckStatus = new TextView[4];
    /**
     * Modify-type flags: all, plate, plate colour, car type. Indexes 1 to 3 equal the MODIFY_TYPE
     * codes.
     */
    private boolean[] updateType = {true, false, false, false};
    private TextView[] tvUpdateType = new TextView[4];
    /**
     * Sort-column flags: index 0 is the default column, index 1 is time.
     */
    private boolean[] sortColumnType = {true, false};
    private TextView[] tvSortType = new TextView[2];
    private String errTip = "";
    /**
     * Read from the intent in initData. 1 matches the range against today or yesterday, and 2
     * matches it against the current month. Any other value selects no date option.
     */
    private int mCurrentTypeView = 1;//默认显示天
    /**
     * The same list instance is handed to gateAdapter, so filling it in queryParkGate changes what
     * the adapter returns.
     */
    private List<ConditionItem> gateList = new ArrayList<>();//闸口数据
    private ChooseConditionItemAdapter gateAdapter;

    private PlateModifyReviewListPresenter mPresenter;
    private PlateModifyConfirmPresenter mPlateModifyConfirmPresenter;

    private PlateModifyReviewListAdapter mPlateModifyReviewListAdapter;
    private PopupWindow mPopupWindow;
    private List<ConfirmPlateLog> mConfirmPlateLogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. Binding must come before initView, which touches bound views.
        // initView must come before initData, because changeView in initData uses tvDateType and
        // draw_left, and queryParkGate uses gateAdapter.
        setContentView(R.layout.activity_plate_modify_review_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Reads the launch extras and selects the date option that matches the given range. It then
     * builds the adapter and both presenters, sets up the list view and starts the gate download.
     * The list itself is requested later, in onResume.
     */
    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        Intent i = getIntent();
        mParkID = i.getIntExtra("parkID", -1);
        startTime = i.getStringExtra("startTime");
        endTime = i.getStringExtra("endTime");
        mCurrentTypeView = i.getIntExtra(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        // Example: with type 1 and both times today, option 0 (today) is chosen. With both times
        // on yesterday, option 1 is chosen. Anything else falls back to the custom option, with
        // the given dates shown in its fields.
        if (mCurrentTypeView == 1) {
            if (DateUtils.isToday(DateUtils.strToDateTime(startTime)) &&
                    DateUtils.isToday(DateUtils.strToDateTime(endTime))) {
                changeView(0);
            } else if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getYesterdayStartTime(new Date())) &&
                    DateUtils.isTheDay(DateUtils.strToDateTime(endTime), DateUtils.getYesterdayEndTime(new Date()))) {
                changeView(1);
            } else {
                // changeView(5) runs first because it is what shows the date row. The text is set
                // after it, so that the row displays the incoming range.
                changeView(5);
                mTvStartTime.setText(DateUtils.getSimpleDate(startTime));
                mTvEndTime.setText(DateUtils.getSimpleDate(endTime));
            }
        } else if (mCurrentTypeView == 2) {
            if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getCurrentMonthStartTime(new Date())) &&
                    DateUtils.isTheDay(DateUtils.strToDateTime(endTime), DateUtils.getCurrentMonthEndTime(new Date()))) {
                changeView(4);
            } else {
                changeView(5);
                mTvStartTime.setText(DateUtils.getSimpleDate(startTime));
                mTvEndTime.setText(DateUtils.getSimpleDate(endTime));
            }
        }
        LogUtil.d(TAG, "startTime : " + startTime + " ,endTime: " + endTime);

        mConfirmPlateLogs = new ArrayList<>();
        // The adapter and the activity share mConfirmPlateLogs, so setItems changes the list in
        // place and then only needs to notify the adapter.
        mPlateModifyReviewListAdapter = new PlateModifyReviewListAdapter(this, mConfirmPlateLogs);
        mPlateModifyReviewListAdapter.setParkID(mParkID);
        mPresenter = new PlateModifyReviewListPresenterImpl(this);
        mPlateModifyConfirmPresenter = new PlateModifyConfirmPresenterImpl(this);
        mXListView.setAdapter(mPlateModifyReviewListAdapter);
        String from = "从";
        // Sets a text label for the last-refresh time, since none has happened yet.
        // setRefreshTime(Date) later replaces it with a real date.
        mXListView.setRefreshTime(from + "未");
        // Pull-to-refresh and load-more both start off. They stay off until the
        // setPullRefreshEnable or setPullLoadEnable callbacks turn them on.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        queryParkGate();
    }

    /**
     * Runs on first show and on every return, for example from the detail screen. Each time, the
     * drawer filters go back to their defaults while the date range is kept, and the list is
     * reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passing false keeps startTime, endTime and the selected date option. Only check result,
        // modify type, sort, order, plate and gate are reset.
        initFilter(false);//打开activity再执行一次查询
        showPd();
        getConfirmPlateLogs();
    }

    /**
     * Loads the park's gates for the gate filter. A non-empty list fills gateList and builds the
     * gate grid. An empty list, a missing key, a failed result or a network error hides the gate
     * section title instead.
     */
    private void queryParkGate() {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", mParkID + "");
        params.put("deviceType", "-1");
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // The list is cleared on every response, before parsing, so that a retried
                        // query does not duplicate gates.
                        gateList.clear();
                        ResultInfo result = JsonParse.parseConditionList(response);
                        if (result.isSuccess()) {
                            if (result.getData().containsKey("conditionList")) {
                                List<ConditionItem> tempList = (List<ConditionItem>) result.getData().get("conditionList");
                                if (tempList == null || tempList.size() == 0) {
                                    llGateLayoutTitle.setVisibility(View.GONE);
                                } else {
                                    gateList.addAll(tempList);
                                    // The adapter is refreshed before showParkGates, because the
                                    // grid is built by calling the adapter's getView for each
                                    // index.
                                    gateAdapter.notifyDataSetChanged();
                                    gateAdapter.updateMap();
                                    showParkGates();
                                }
                            } else {
                                llGateLayoutTitle.setVisibility(View.GONE);
                            }
                        } else {
                            llGateLayoutTitle.setVisibility(View.GONE);
                        }
                    }
                }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                // Network or server errors only hide the gate title. No retry happens here.
                llGateLayoutTitle.setVisibility(View.GONE);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Rebuilds the gate grid three views per row, creating each gate view fresh from the adapter.
     * When gateList is empty it returns early and leaves any existing rows in place.
     */
    private void showParkGates() {
        if (gateList == null || gateList.size() <= 0) {
            return;
        } else {
            llGateLayout.removeAllViews();
        }
        LinearLayout.LayoutParams lp_row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_row.topMargin = ScreenUtil.dip2px(10);
        // Each cell is 93 dp wide. Only the middle cell gets 6 dp on each side, which keeps gaps
        // between the three columns without adding margin at the outer edges.
        LinearLayout.LayoutParams lp_middle = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
        lp_middle.leftMargin = ScreenUtil.dip2px(6);
        lp_middle.rightMargin = ScreenUtil.dip2px(6);
        LinearLayout.LayoutParams lp_side = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
        // i moves forward by 3 per row while j walks within the row. Example: 7 gates give rows
        // with indexes 0-2, 3-5 and 6, and the last row has a single side-style cell.
        for (int i = 0; i < gateList.size(); ) {
            LinearLayout row_layout = new LinearLayout(this);
            row_layout.setLayoutParams(lp_row);
            int temp_index = 0;
            for (int j = i; j < gateList.size(); ) {
                // The counter stops a row at three cells. The outer bound on j ends a short final
                // row.
                if (temp_index == 3) {
                    break;
                }
                if (temp_index == 1) {
                    // Position 1 in a row is the middle column. Positions 0 and 2 share the side
                    // layout parameters.
                    View gateView = gateAdapter.getView(j, null, null);
                    gateView.setLayoutParams(lp_middle);
                    row_layout.addView(gateView);
                } else {
                    View gateView = gateAdapter.getView(j, null, null);
                    gateView.setLayoutParams(lp_side);
                    row_layout.addView(gateView);
                }
                j++;
                temp_index++;
            }
            i += 3;
            llGateLayout.addView(row_layout);
        }
    }

    /**
     * Callers show the progress dialog first. This method only changes its message. If validation
     * fails, the dialog is hidden here and the request is never sent.
     */
    private void getConfirmPlateLogs() {
        LogUtil.d(TAG, "getConfirmPlateLogs");
        pdSetMsg("正在获取审核列表...");
        // errTip is filled in by conditionVertify, so it must run before the toast below reads it.
        boolean validateResult = conditionVertify();
        if (validateResult) {
            mPresenter.getConfirmPlateLogs(getParams_2());
        } else {
            ToastUtil.showToast(this, errTip);
            hidePd();
        }
    }

    //条件验证
    private boolean conditionVertify() {
        boolean validate = false;
        // The current time is formatted with the end-of-day pattern also used for endTime, and a
        // start later than that fails the check. A start later than endTime fails as well. Both
        // failures turn the filled-in date fields red.
        String current_time = DateUtils.sdfEnd.format(DateUtils.getCurDate());
        if (!DateUtils.compare2Date(startTime, current_time)) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            return validate;
        }
        if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            return validate;
        }

        validate = true;
        return validate;
    }

    /**
     * Only fields that show text are coloured, so an empty date field, as under the preset ranges,
     * stays unchanged.
     */
    private void errColor(TextView tv1, TextView tv2) {
        if (!StringUtil.isNull(tv1.getText().toString())) {
            tv1.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(tv2.getText().toString())) {
            tv2.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    /**
     * Collects the full query: park, time range, filters, sort and paging window. Every value is
     * sent as a string, with -1 standing for all in the numeric filters.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("updateType", String.valueOf(modifyType));
        // deviceID -1 means no gate was chosen. deviceType is only ever -1 in this class.
        params.put("deviceID", String.valueOf(deviceID));
        params.put("deviceType", String.valueOf(deviceType));
        params.put("checkResult", String.valueOf(mCheckStatus));
        params.put("sortColumn", sortColumn);
        params.put("order", order);
        params.put("rows", String.valueOf(rows));
        params.put("offset", String.valueOf(offset));

        LogUtil.d(TAG, "ALL = -1,UNCHECK = 0,PASS = 1,DENY = 2 :" + String.valueOf(mCheckStatus));
        LogUtil.d(TAG, "startTime:" + startTime + " ,endTime:" + endTime);
        LogUtil.d(TAG, "修改类型:-1全部 1车牌,2颜色,3车型:" + String.valueOf(modifyType));
        LogUtil.d(TAG, "sortColumn : " + sortColumn);
        LogUtil.d(TAG, "order : " + order);

        return params;
    }

    /**
     * Sets up the title bar icons and the arrays of filter views, plus the click and long-press
     * handlers for list rows. It also creates the gate adapter and the progress dialog, all before
     * initData uses them.
     */
    private void initView() {
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        mImgMore.setImageResource(R.drawable.screen_share_icon);
        initTextView();
        // getDrawable may yield null, so the bounds are set only when it exists. The change
        // methods pass draw_left as is either way.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        if (draw_left != null) {
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        }

        // Rows carry their ConfirmPlateLog as a tag under R.string.secondparm. A view without it
        // is ignored, and the long-press is left unconsumed.
        mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getTag(R.string.secondparm) == null) {
                    return false;
                }
                ConfirmPlateLog log = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                // Only unchecked records, with result 0, can be reviewed. Already passed or denied
                // ones only show a toast.
                if (log.getCheckResult() == CHECK_RESULT_UNCHECK) {
                    showPopupWindow(view);
                } else {
                    showToast("该记录已审核过，不能再次审核");
                }
                // Returning true consumes the long-press, so the row's normal click does not also
                // open the detail screen.
                return true;
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Untagged views are skipped here too. Any tagged row opens its detail screen for
                // this park, whatever its check result.
                if (view.getTag(R.string.secondparm) == null) {
                    return;
                }
                ConfirmPlateLog log = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                PlateModifyReviewDetailActivity.actionActivity(PlateModifyReviewListActivity.this, log, mParkID);
            }
        });
        mTvTitleName.setText(R.string.modify_records);
        gateAdapter = new ChooseConditionItemAdapter(this, gateList);
        // Condition type 2 is also the value that reSet checks before it clears deviceID. That is
        // how the adapter's reset reaches the gate filter.
        gateAdapter.setConType(2);
        gateAdapter.setUserClickListener(this);
        gateAdapter.setReSetListener(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
    }

    /**
     * Builds a new popup on every long-press, anchored to the pressed row. Pass or deny writes
     * mCheckResult and then sends the review for that row's record.
     */
    private void showPopupWindow(final View view) {
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.confirm_check, null);
        TextView tvPass = (TextView) contentView.findViewById(R.id.tv_pass);
        TextView tvDeny = (TextView) contentView.findViewById(R.id.tv_deny);
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view is captured by the listener and its tag is read again at click
                // time, so the record reviewed is whatever the row holds when the button is
                // tapped.
                if (view.getTag(R.string.secondparm) == null) {
                    return;
                }
                ConfirmPlateLog log = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                mCheckResult = CHECK_RESULT_PASS;
                confirm(log);
            }
        });
        tvDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getTag(R.string.secondparm) == null) {
                    return;
                }
                ConfirmPlateLog log = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                mCheckResult = CHECK_RESULT_DENY;
                confirm(log);
            }
        });
        // The content view must be measured before the position is computed, and
        // calculatePopWindowPos does that measuring. Only the vertical coordinate is used when the
        // popup is shown.
        int[] pos = calculatePopWindowPos(view, contentView);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // The popup is placed from the top of the window and then pulled up by three quarters of
        // the row height. Example: pos[1] = 920 and a row height of 120 give y = 920 - 90 = 830.
        mPopupWindow.showAtLocation(view, Gravity.TOP, 0, pos[1] - (view.getHeight() * 3 / 4));
    }

    /**
     * 计算popWindow显示的位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns {x, y}. x aligns the popup's right edge with the screen's right edge. y puts the
        // popup just below the anchor, or just above it when too little room is left below.
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // UNSPECIFIED lets the popup report its natural size. The popup has not been laid out yet,
        // so its measured size is what the placement math uses.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // Example: on a screen 1920 high with an anchor at 800 that is 120 high, 1000 px are left
        // below. A 200 px popup fits, so y = 920. With an anchor at 1700, only 100 px are left, so
        // y = 1500, above the anchor.
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * These read the display size in pixels from the context's resources. That is the same unit
     * getLocationOnScreen reports.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Fills the view arrays in the same index order as the flag arrays. The change methods index
     * both arrays with the same number, so the orders must stay matched.
     */
    private void initTextView() {
        tvOrderStyle[0] = mRbFilterDesc;
        tvOrderStyle[1] = mRbFilterAsc;
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbYesterday;
        tvDateType[2] = mRbThisWeek;
        tvDateType[3] = mRbLastWeek;
        tvDateType[4] = mRbThisMonth;
        tvDateType[5] = mRbUserDefined;
        tvCheckStatus[0] = mRbCheckResultAll;
        tvCheckStatus[1] = mRbCheckResultPassed;
        tvCheckStatus[2] = mRbCheckResultDeny;
        tvCheckStatus[3] = mRbCheckResultUnchecked;
        tvUpdateType[0] = mRbModifyTypeAll;
        tvUpdateType[1] = mRbTypePlate;
        tvUpdateType[2] = mRbTypePlateColor;
        tvUpdateType[3] = mRbTypePlateType;
        tvSortType[0] = mRbTypeDefault;
        tvSortType[1] = mRbTypeTime;
    }

    /**
     * Back button handler. The binder calls this no-argument overload for tv_back.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 更多里边的分享功能
     *
     * @param v
     */
    @Override
    public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * Pull-to-refresh goes back to the first page with query type 1 and raises the refresh counter
     * that the presenter reads.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        rows = 15;
        queryType = 1;
        refreshTimes++;
        showPd();
        getConfirmPlateLogs();
    }

    @Override
    public void onLoadMore() {
        // Continues from the end of what is already loaded. Example: with 15 records held, the
        // next request asks for offset 15 and rows 15.
        offset = mConfirmPlateLogs.size();
        rows = 15;
        queryType = 2;
        showPd();
        getConfirmPlateLogs();
    }

    @Override
    public void reLogin() {

    }

    /**
     * The extra keys written here are the ones initData reads. startTime and endTime must be in
     * the format that DateUtils.strToDateTime parses.
     */
    public static void actionActivity(Context context, int parkID, int viewType, String startTime, String endTime) {
        Intent intent = new Intent(context, PlateModifyReviewListActivity.class);
        intent.putExtra("parkID", parkID);
        intent.putExtra(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    public void showPd() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null or blank message falls back to a generic loading text. The dialog's visibility is not
     * changed here.
     */
    @Override
    public void pdSetMsg(String msg) {
        if (progressDialog != null) {
            progressDialog.setMessage(StringUtil.isNull2(msg) ? "正在加载中..." : msg);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called through the gate adapter's reset listener. Only the gate condition, type 2, clears
     * the gate filter back to -1.
     */
    @Override
    public void reSet(int conType) {
        if (conType == 2) {
            deviceID = -1;
        }
    }

    /**
     * Merges a page into the shown list by logID. A record whose ID is already present replaces
     * that entry in place, and any other record is appended. A null page clears the list but does
     * not notify the adapter.
     */
    @Override
    public void setItems(List<ConfirmPlateLog> tempList) {
        if (tempList == null) {
            mConfirmPlateLogs.clear();
            return;
        }
        // The IDs are collected before the loop starts. An ID that appears twice in tempList but
        // is missing from the list is therefore appended twice.
        List<Integer> logIDList = new ArrayList<>();
        if (mConfirmPlateLogs != null && mConfirmPlateLogs.size() != 0) {
            for (ConfirmPlateLog log : mConfirmPlateLogs) {
                logIDList.add(log.getLogID());
            }
        }

        // Example: held IDs [5, 7] and incoming IDs [7, 9] give [5, 7 (updated), 9], so positions
        // stay stable across a reload.
        for (ConfirmPlateLog log : tempList) {
            if (logIDList.contains(log.getLogID())) {
                mConfirmPlateLogs.set(logIDList.indexOf(log.getLogID()), log);
            } else {
                mConfirmPlateLogs.add(log);
            }
        }

        mPlateModifyReviewListAdapter.notifyDataSetChanged();
    }

    /**
     * The three show methods switch among three mutually exclusive panes: the no-data panel, the
     * no-network panel and the list itself.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetException() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showOnSuccess() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dataNotify() {
        mPlateModifyReviewListAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both the refresh and the load-more indicators, since the callback does not say which
     * kind of load finished.
     */
    @Override
    public void stop() {
        mXListView.stopLoadMore();
        mXListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean refresh) {
        mXListView.setPullRefreshEnable(refresh);
    }

    @Override
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean load) {
        mXListView.setPullLoadEnable(load);
    }

    /**
     * The presenter reads these getters to decide how to apply a response and which park it
     * belongs to.
     */
    @Override
    public int getQueryType() {
        return queryType;
    }

    @Override
    public int getRefreshTimes() {
        return refreshTimes;
    }

    @Override
    public int getParkID() {
        return mParkID;
    }

    /**
     * After a successful review the list is requested again with the current filters, and setItems
     * then replaces the reviewed record by its logID.
     */
    @Override
    public void onCheckSuccess(ConfirmPlateLog log) {
        showToast(mCheckResult == CHECK_RESULT_PASS ? "已审核通过！" : "已审核不通过！");
        getConfirmPlateLogs();
        // mPopupWindow is the popup that sent the review, because confirm is reached only from its
        // buttons.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * A blank message from the presenter falls back to a generic failure text.
     */
    @Override
    public void onCheckFailed(String msg) {
        showToast(StringUtil.isNull2(msg) ? "审核失败！" : msg);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Sends the verdict already stored in mCheckResult. The pass and deny listeners must set it
     * before calling this method.
     */
    private void confirm(ConfirmPlateLog log) {
        pdSetMsg("正在审核中...");
        mPlateModifyConfirmPresenter.confirm(getConfirmParams(log, mCheckResult));
    }

    /**
     * Builds the review request for a single record. checkType is always 2 and reason is always
     * empty in this class.
     */
    private Map<String, String> getConfirmParams(ConfirmPlateLog log, int checkResult) {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("logID", String.valueOf(log.getLogID()));
        params.put("recordID", String.valueOf(log.getRecordID()));
        params.put("checkType", String.valueOf(2));
        params.put("checkResult", String.valueOf(checkResult));
        params.put("reason", "");
        return params;
    }

    /**
     * One handler serves the filter rows, the drawer buttons and the two title-bar actions. The
     * binder attaches it to every id in this list.
     */
    @OnClick({R.id.ll_check_result_unchecked, R.id.ll_by_all,
            R.id.ll_by_passed, R.id.ll_by_deny,

            R.id.ll_today, R.id.ll_this_week,
            R.id.ll_this_month, R.id.ll_yesterday,
            R.id.ll_last_week, R.id.ll_user_defined,
            R.id.ll_modify_all, R.id.ll_by_plate,
            R.id.ll_by_plate_type, R.id.ll_by_plate_color,

            R.id.ll_by_default, R.id.ll_by_time,
            R.id.ll_by_desc, R.id.ll_by_asc,
            R.id.tv_filter_reset, R.id.ll_img_operate, R.id.ll_img_more, R.id.tv_filter_ok})
    public void onViewClicked(View view) {
        // The filter cases only update the pending state and its styling. Only tv_filter_ok, a
        // refresh or a resume actually queries the server.
        switch (view.getId()) {
            case R.id.ll_check_result_unchecked://审核结果：未审核
                changeCheckResult(CHECK_RESULT_UNCHECK);
                break;
            case R.id.ll_by_all://审核结果：全部
                changeCheckResult(CHECK_RESULT_ALL);
                break;
            case R.id.ll_by_passed://审核结果：通过
                changeCheckResult(CHECK_RESULT_PASS);
                break;
            case R.id.ll_by_deny://审核结果：拒绝
                changeCheckResult(CHECK_RESULT_DENY);
                break;

            case R.id.ll_today:
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_yesterday:
                changeView(1);
                getTime(1);
                break;
            case R.id.ll_this_week:
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_last_week:
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_this_month:
                changeView(4);
                getTime(4);
                break;
            // Choosing the custom option keeps the previous startTime and endTime until a date is
            // actually picked in one of the two fields.
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.ll_modify_all:
                changeUpdateType(MODIFY_TYPE_ALL);
                break;
            case R.id.ll_by_plate:
                changeUpdateType(MODIFY_TYPE_PLATE);
                break;
            case R.id.ll_by_plate_color:
                changeUpdateType(MODIFY_TYPE_PLATE_COLOR);
                break;
            case R.id.ll_by_plate_type:
                changeUpdateType(MODIFY_TYPE_CAR_TYPE);
                break;

            case R.id.ll_by_default:
                changeOrderType(SORT_TYPE_ALL);
                break;
            case R.id.ll_by_time:
                changeOrderType(SORT_TYPE_TIME);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;

            case R.id.ll_img_operate:
                if (mDlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDlLayout.closeDrawers();
                } else {
                    mDlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_img_more:
                recommendToFriend(view);
                break;
            // Applies the filters from the first page: offset 0, 15 rows, query type 1.
            case R.id.tv_filter_ok:
                mDlLayout.closeDrawer(Gravity.RIGHT);
                offset = 0;
                rows = 15;
                queryType = 1;
                showPd();
                getConfirmPlateLogs();
                break;
            // Resets every filter, including the date range back to today. The list is not
            // reloaded until the OK button is pressed.
            case R.id.tv_filter_reset:
                initFilter(true);
                break;
        }
    }

    /**
     * 设置审核结果
     */
    private void changeCheckResult(int checkResult) {
        // When the value is unchanged nothing is restyled. The first call with CHECK_RESULT_ALL
        // therefore leaves the styling that the layout already defines.
        if (mCheckStatus == checkResult) return;
        mCheckStatus = checkResult;
        // Every option is reset to the plain grey style and has its marker removed before one is
        // marked again.
        for (int i = 0; i < checkStatus.length; i++) {
            checkStatus[i] = false;
            tvCheckStatus[i].setTextColor(Color.rgb(92, 92, 92));
            tvCheckStatus[i].setCompoundDrawables(null, null, null, null);
        }
        switch (checkResult) {
            case CHECK_RESULT_ALL:
                checkStatus[0] = true;
                tvCheckStatus[0].setTextColor(Color.rgb(113, 67, 118));
                tvCheckStatus[0].setCompoundDrawables(draw_left, null, null, null);
                break;
            case CHECK_RESULT_UNCHECK:
                checkStatus[3] = true;
                tvCheckStatus[3].setTextColor(Color.rgb(113, 67, 118));
                tvCheckStatus[3].setCompoundDrawables(draw_left, null, null, null);
                break;
            case CHECK_RESULT_PASS:
            // Pass and deny share a branch because their codes, 1 and 2, equal their positions in
            // tvCheckStatus.
            case CHECK_RESULT_DENY:
                checkStatus[mCheckStatus] = true;
                tvCheckStatus[mCheckStatus].setTextColor(Color.rgb(113, 67, 118));
                tvCheckStatus[mCheckStatus].setCompoundDrawables(draw_left, null, null, null);
                break;
        }
    }

    /**
     * 设置修改类型
     */
    private void changeUpdateType(int update) {
        // Uses the same early return as the check-result method when the value is unchanged.
        if (modifyType == update) return;
        modifyType = update;
        for (int i = 0; i < updateType.length; i++) {
            updateType[i] = false;
            tvUpdateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvUpdateType[i].setCompoundDrawables(null, null, null, null);
        }
        switch (update) {
            case MODIFY_TYPE_ALL:
                updateType[0] = true;
                tvUpdateType[0].setTextColor(Color.rgb(113, 67, 118));
                tvUpdateType[0].setCompoundDrawables(draw_left, null, null, null);
                break;
            case MODIFY_TYPE_PLATE:
            case MODIFY_TYPE_PLATE_COLOR:
            case MODIFY_TYPE_CAR_TYPE:
                // Plate, colour and car type codes 1 to 3 index tvUpdateType directly. Example:
                // plate colour (2) highlights mRbTypePlateColor.
                updateType[update] = true;
                tvUpdateType[update].setTextColor(Color.rgb(113, 67, 118));
                tvUpdateType[update].setCompoundDrawables(draw_left, null, null, null);
                break;
        }
    }

    /**
     * 设置修改事件排序
     *
     * @param column
     */
    private void changeOrderType(String column) {
        // equals is called on column, so a null column would throw here. The callers only pass the
        // two constants.
        if (column.equals(sortColumn)) return;
        sortColumn = column;
        for (int i = 0; i < sortColumnType.length; i++) {
            sortColumnType[i] = false;
            tvSortType[i].setTextColor(Color.rgb(92, 92, 92));
            tvSortType[i].setCompoundDrawables(null, null, null, null);
        }
        // Switching on the string compares with equals, so the time column selects index 1 and the
        // default column selects index 0.
        switch (column) {
            case SORT_TYPE_TIME:
                sortColumnType[1] = true;
                tvSortType[1].setTextColor(Color.rgb(113, 67, 118));
                tvSortType[1].setCompoundDrawables(draw_left, null, null, null);
                break;
            case SORT_TYPE_ALL:
                sortColumnType[0] = true;
                tvSortType[0].setTextColor(Color.rgb(113, 67, 118));
                tvSortType[0].setCompoundDrawables(draw_left, null, null, null);
                break;
        }
    }

    /**
     * 设置时间倒序或升序
     *
     * @param index
     */
    private void changeFilterOrder(int index) {
        // The current index is worked out from the order string rather than from orderStyle. Any
        // value other than asc or desc counts as 0.
        int tmpIndex = 0;
        if (order.equals("asc"))
            tmpIndex = 1;
        else if (order.equals("desc"))
            tmpIndex = 0;

        // When the chosen direction is already active, both the styling and the field are left as
        // they are.
        if (tmpIndex == index) return;

        for (int i = 0; i < orderStyle.length; i++) {
            orderStyle[i] = false;
            tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
            tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
        }

        orderStyle[index] = true;
        tvOrderStyle[index].setTextColor(Color.rgb(113, 67, 118));
        if (index == 1)
            order = "asc";
        else if (index == 0)
            order = "desc";
        tvOrderStyle[index].setCompoundDrawables(draw_left, null, null, null);
    }

    /**
     * Resets the styling first and then the values. Both steps take the same flag, which decides
     * whether the date range is reset to today.
     */
    private void initFilter(boolean resetTime) {
        clearView(resetTime);
        clearData(resetTime);
    }

    /**
     * Each change method records the new value before restyling, so by the time clearData runs
     * most values are already reset.
     */
    private void clearView(boolean changeTime) {
        changeCheckResult(CHECK_RESULT_ALL);
        if (changeTime) {
            changeView(0);
        }
        changeUpdateType(MODIFY_TYPE_ALL);
        changeOrderType(SORT_TYPE_ALL);
        changeFilterOrder(0);
        // Refreshes the gate adapter and rebuilds the grid, so the gate views show the adapter's
        // current state.
        gateAdapter.updateMap();
        gateAdapter.notifyDataSetChanged();
        //初始化闸口状态
        showParkGates();
    }

    /**
     * Also clears plate, deviceID and deviceType, which have no styling method. Those values are
     * therefore reset only here.
     */
    private void clearData(boolean changeTime) {
        mCheckStatus = CHECK_RESULT_ALL;
        // getTime(0) sets both times to today's start and end, matching the option that clearView
        // selected.
        if (changeTime)
            getTime(0);
        plate = "";
        modifyType = MODIFY_TYPE_ALL;
        sortColumn = SORT_TYPE_ALL;
        order = ORDER_TYPE_DESC;
        deviceID = -1;
        deviceType = -1;
    }

    /**
     * Called by the gate adapter when a gate cell is tapped. type 1 means the gate became checked.
     * deviceID is taken from the tapped item either way, and the grid is rebuilt so the cell shows
     * its new state.
     */
    @Override
    public void onUserClick(View l, int type) {
        boolean check = (type == 1);
        ConditionItem item = (ConditionItem) l.getTag(R.string.firstparm);
        // Integer.parseInt throws on a non-numeric value, so every gate value from the server must
        // be an integer string.
        deviceID = Integer.parseInt(item.getValue());
        gateAdapter.changeConditionItemChecked(item.getValue(), check);
        llGateLayout.removeAllViews();
        showParkGates();
    }

    /**
     * Returns this activity as a Context for the progress dialog.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Receives taps only on the two date fields. changeView(5) attaches this listener, and any
     * other option removes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // type must be set before the picker opens, because dateSetListener reads it when
                // the date is confirmed.
                type = 1;
                ViewUtils.getDataPickerDialog(this, mTvStartTime, dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, mTvEndTime, dateSetListener, 3);
                break;
        }
    }

    /**
     * Selects the date option at position, 0 to 5, and shows the custom date row only for 5.
     * Leaving the custom option clears both date labels and detaches their listeners. The time
     * strings themselves are changed elsewhere.
     */
    private void changeView(int position) {
        // Skipping an unchanged position also means that choosing the custom option twice does not
        // clear dates that were already picked.
        if (sortDateType == position) return;
        sortDateType = position;
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = true;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }
        if (position == 5) {
            mLlStartEndTime.setVisibility(View.VISIBLE);
            mTvStartTime.setOnClickListener(this);
            mTvEndTime.setOnClickListener(this);
        } else {
            mTvStartTime.setText("");
            mTvEndTime.setText("");
            mLlStartEndTime.setVisibility(View.GONE);
            mTvStartTime.setOnClickListener(null);
            mTvEndTime.setOnClickListener(null);
        }
    }

    /**
     * The picked date is written into the shared calendar. The start time is then formatted with
     * the start-of-day pattern and the end time with the end-of-day pattern, while the fields show
     * plain year-month-day text.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            cal.set(Calendar.YEAR, year);
            // DatePicker months count from 0, the same as Calendar.MONTH, so the value is stored
            // without any shift.
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = DateUtils.sdfStart.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.sdfEnd.format(tmpDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };

    /**
     * Sets startTime and endTime for preset positions 0 to 4, using the same indexes as
     * changeView. Position 5 (custom) and any other value leave both unchanged.
     */
    private void getTime(int position) {
        Date cur = DateUtils.getCurDate();
        switch (position) {
            case 0:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(cur));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(cur));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils.getYesterdayStartTime(cur));
                endTime = DateUtils.dateTimeToStr(DateUtils.getYesterdayEndTime(cur));
                break;
            case 2:
                // The week ranges are computed inside DateUtils and do not take the cur date that
                // the other cases pass.
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr(DateUtils.getLastWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getLastWeekDayEndTime());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(cur));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(cur));
                break;
        }
    }

}
