/*
 * Shows a paged list of roadside staff duty records for one park, with a right-hand drawer for
 * filtering by operator name, date range, sort field and sort direction. onCreate binds views,
 * reads parkID from the intent, prepares the views and builds the sort options. Every onResume
 * creates a fresh list, adapter and presenter and requests the first page. Each request goes
 * through the presenter with a parameter map that initParams rebuilds from this class's filter and
 * paging fields. The presenter reports back through the view callbacks to fill the list and to
 * switch between the list, no-data and no-network layouts.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortType;
import cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord.RoadSideDutyRecordDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: RoadSideDutyRecordListActivity
 * @Description: 路边人员上岗记录列表
 */
public class RoadSideDutyRecordListActivity extends BaseFragmentActivity implements RoadSideDutyRecordListView, XListView.IXListViewListener,
        JudgeISCurrentDateListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The bound fields are package-private because the generated binder in this package assigns
     * them directly.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;                     //返回


    @Bind(R.id.img_setting)
    ImageView mImgSetting;           //设置

    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;     //标题


    @Bind(R.id.img_operate)
    ImageView mImgOperate;        //操作

    @Bind(R.id.img_more)
    ImageView mImgMore;          //分享

    /**
     * Pull-to-refresh and load-more both start disabled in initData. After that only the presenter
     * turns them on through setPullRefreshEnable and setPullLoadEnable.
     */
    @Bind(R.id.xListView)
    XListView mXListView;              //列表

    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;  //网络问题提示信息


    /**
     * Tapping this layout retries the first-page request.
     */
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;    //网络问题提示信息布局


    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;       //数据异常提示信息

    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;       //数据异常布局

    @Bind(R.id.right)
    RelativeLayout mRight;             //弹出布局

    @Bind(R.id.dl_layout)
    DrawerLayout mDlLayout;           //筛选布局

    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;           //筛选图片布局

    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;               //分享图片布局

    @Bind(R.id.et_operator_name)
    EditText mEtOperatorName;              //执勤人员-名称

    /**
     * Despite the rb prefix these are plain TextViews. Selection is shown only by text colour and
     * a left drawable, set in changeDateTypeView.
     */
    @Bind(R.id.rb_today)
    TextView mRbToday;           //今天

    @Bind(R.id.ll_today)
    LinearLayout mLlToday;        //今天布局

    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;        //本周

    @Bind(R.id.ll_this_week)
    LinearLayout mLlThisWeek;     //本周布局

    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;       //本月

    @Bind(R.id.ll_this_month)
    LinearLayout mLlThisMonth;    //本月布局

    @Bind(R.id.rb_season)
    TextView mRbSeason;            //季度

    @Bind(R.id.ll_season)
    LinearLayout mLlSeason;        //季度布局

    @Bind(R.id.rb_this_year)
    TextView mRbThisYear;         //本年

    @Bind(R.id.ll_thisyear)
    LinearLayout mLlThisyear;      //本年度布局

    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;       //自定义

    @Bind(R.id.ll_user_defined)
    LinearLayout mLlUserDefined;   //自定义布局

    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;         //起始时间

    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;           //结束时间

    /**
     * Visible only while the user-defined date type is selected.
     */
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;  //选择时间

    @Bind(R.id.ll_date_type)
    LinearLayout mLlDateType;      //时间布局

    @Bind(R.id.tv_reset)
    TextView mTvReset;              //重置

    @Bind(R.id.tv_ok)
    TextView mTvOk;                // 确定


    /**
     * Sits at index 1 of tvOrderStyle, with descending at index 0, matching the indexes used by
     * changeFilterOrder.
     */
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;

    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;

    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;

    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;

    /**
     * Holds rows of sort options built in code by showFilterItems, not declared in XML.
     */
    @Bind(R.id.ll_sort_type_layout)
    LinearLayout mLlSortTypeLayout; //排序布局

    /**
     * Recreated in initData on every onResume. onDestroy only calls onDestory on the latest
     * instance.
     */
    private RoadSideDutyRecordListPresenterImpl mPresenter;
    private RoadSideDutyRecordListAdapter dutyRecordsAdapter;
    /**
     * Shared by reference with the adapter. setItems appends to it, and the rows appear after
     * dataNotify.
     */
    private ArrayList<RoadSideDutyRecord> dutyRecordList;
    private ProgressDialog progressDialog;
    private ChooseConditionItemAdapter sortTypeAdapter;
    private ArrayList<ConditionItem> sortTypeItems;
    /**
     * One set of layout params shared by every row and item that showFilterItems creates.
     */
    LinearLayout.LayoutParams paramsItem;
    LinearLayout.LayoutParams paramsItemType1;
    LinearLayout.LayoutParams paramsItemType2;
    private CustomerDatePickerDialog mDialog;
    private Drawable draw_left;
    /**
     * A single map reused for every request. initParams overwrites the same keys each time, so the
     * presenter always receives this same instance.
     */
    private Map<String, String> params = new HashMap<String, String>();
    /**
     * Stays -1 only when the intent carries no extras at all.
     */
    private int parkID = -1;
    /**
     * Paging window: offset is the first row index and rows is the page size, always 15 in this
     * class.
     */
    private int offset = 0;
    private int rows = 15;
    private String searchOperatorName = "";
    /**
     * -1 means no date type is selected. Indexes 0 to 5 are today, week, month, quarter, year and
     * user-defined, matching tvDateType and the onClick cases.
     */
    private int sortDateType = -1;
    private boolean[] dateTypeChecked = new boolean[]{false, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];
    /**
     * Index 0 is descending and index 1 ascending. It starts on descending to agree with the
     * default order.
     */
    private boolean[] orderStyle = new boolean[]{true, false};
    private TextView[] tvOrderStyle = new TextView[2];
    /**
     * Tells the date-picker callback which bound it is setting: 1 for the start, 2 for the end.
     */
    private int type = 1;
    /**
     * Remembers the last picked date so the next picker opens on it. It starts at the current
     * date.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    /**
     * Null until a date type or a picked date sets them, and "" after a reset. Both are sent as-is
     * in the request parameters.
     */
    private String startTime;
    private String endTime;
    private String errTip = "";
    /**
     * Default sort field and direction. resetData restores both values.
     */
    private String sortName = "statDay";
    private String order = "desc";

    /**
     * The order matters. Views must be bound before use. parkID must be read before any request.
     * initView must run before initFilter, because initView calls initFilterItem, which creates
     * the layout params that showFilterItems needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadside_duty_records);
        ButterKnife.bind(this);
        handleIntent();
        initView();
        initFilter();
    }

    /**
     * Every resume reloads from scratch, so returning from the details screen shows a fresh first
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Views are unbound first and the presenter is released afterwards. The dialog is dismissed so
     * no window stays attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        mPresenter.onDestory();
        if (progressDialog != null)
            progressDialog.dismiss();
    }


    /**
     * Bundle.getInt returns 0 for a missing key. So with extras but no parkID the id becomes 0,
     * and only with no extras does it stay -1.
     */
    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID");
        }
    }

    /**
     * Builds the three sort options. Their values (statDay, should, pay) are what ends up in the
     * sortName request parameter. statDay is marked checked so the drawer agrees with the default
     * sortName.
     */
    private void initFilter() {
        sortTypeItems = new ArrayList<ConditionItem>();
        sortTypeAdapter = new ChooseConditionItemAdapter(getActivity(), sortTypeItems);
        sortTypeAdapter.setConType(2);
        sortTypeAdapter.setUserClickListener(new SortTypeUserClickListener());
        ConditionItem treeItem5 = new ConditionItem();
        treeItem5.setText("统计时间");
        treeItem5.setValue("statDay");
        sortTypeItems.add(treeItem5);

        ConditionItem treeItem6 = new ConditionItem();
        treeItem6.setText("应收");
        treeItem6.setValue("should");
        sortTypeItems.add(treeItem6);

        ConditionItem treeItem7 = new ConditionItem();
        treeItem7.setText("实收");
        treeItem7.setValue("pay");
        sortTypeItems.add(treeItem7);


        sortTypeAdapter.notifyDataSetChanged();
        sortTypeAdapter.updateMap();
        sortTypeAdapter.changeConditionItemChecked(treeItem5.getValue(), true);
        mLlSortTypeLayout.removeAllViews();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }

    /**
     * The request is issued before setAdapter. That is harmless because the adapter already wraps
     * dutyRecordList, so rows delivered later still show once dataNotify is called.
     */
    private void initData() {
        dutyRecordList = new ArrayList<RoadSideDutyRecord>();
        dutyRecordsAdapter = new RoadSideDutyRecordListAdapter(getActivity(), dutyRecordList);
        mPresenter = new RoadSideDutyRecordListPresenterImpl(this);

        getRecordsList();
        mXListView.setAdapter(dutyRecordsAdapter);
        mXListView.setRefreshTime("从未");
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(this);
    }

    /**
     * Always asks for the first page: offset 0, 15 rows, query type 1 (load more uses 2). The
     * presenter's refresh counter is reset to 0.
     */
    private void getRecordsList() {
        this.offset = 0;
        this.rows = 15;
        mPresenter.setQueryType(1);
        mPresenter.setRefreshTimes(0);
        mPresenter.getRecordsList(getUrl(), initParams(), getParseTag(), getClazz());
    }

    private Class getClazz() {
        return RoadSideDutyRecord.class;
    }

    private String getUrl() {
        String url = SysConfig.getServerURL() + "/app/park/roadside/rsbillstatinfo";
        return url;
    }

    /**
     * Writes the current filter and paging state into the shared map. For example, after choosing
     * this month with the default sort, the map holds that month's bounds, sortName statDay,
     * orderType desc, offset 0 and rows 15.
     */
    private Map<String, String> initParams() {
        params.put("parkID", parkID + "");

        params.put("operatorName", searchOperatorName);

        params.put("startTimeStr", startTime);
        params.put("endTimeStr", endTime);
        params.put("sortName", sortName);
        params.put("orderType", order);

        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        return params;
    }

    /**
     * Fills the parallel view arrays whose indexes the click handlers rely on. The drawable needs
     * explicit bounds because setCompoundDrawables draws nothing without them.
     */
    private void initView() {
        cal.setTime(DateUtils.getCurDate());
        initFilterItem();
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        mImgMore.setImageResource(R.drawable.screen_share_icon);
        mTvTitleName.setText(R.string.duty_records);
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;
        tvOrderStyle[1] = rbFilterAsc;
        tvOrderStyle[0] = rbFilterDesc;
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        cal.setTime(DateUtils.getCurDate());
    }

    /**
     * Each row is full width with a 10dp top margin. Each item is 93dp wide, and the middle item
     * of a row gets 6dp side margins.
     */
    private void initFilterItem() {
        paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10);
        paramsItemType1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.MATCH_PARENT);
        paramsItemType1.leftMargin = ScreenUtil.dip2px(6);
        paramsItemType1.rightMargin = ScreenUtil.dip2px(6);
        paramsItemType2 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * One handler for all the bound clicks. The start and end time cases are only reachable while
     * user-defined is selected, because only then does changeDateTypeView attach this listener to
     * those texts.
     */
    @Override
    @OnClick({R.id.ll_no_network, R.id.ll_img_operate, R.id.ll_img_more, R.id.ll_today,
            R.id.ll_this_week, R.id.ll_this_month,
            R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined, R.id.tv_ok, R.id.tv_reset,
            R.id.ll_by_asc, R.id.ll_by_desc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_operate:
                mDlLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_no_network:
                // A retry shows the progress dialog directly, then reloads the first page with the
                // current filter.
                progressDialog.show();
                getRecordsList();
                break;

            case R.id.ll_img_more:
                recommendToFriend(null);
                break;
            // The preset date types update both the highlight and the startTime/endTime range at
            // once. User-defined only reveals the pickers, and the previous range stays in place
            // until a date is picked.
            case R.id.ll_today:
                changeDateTypeView(0);
                getTime(0);
                break;
            case R.id.ll_this_week:
                changeDateTypeView(1);
                getTime(1);
                break;
            case R.id.ll_this_month:
                changeDateTypeView(2);
                getTime(2);
                break;
            case R.id.ll_season:
                changeDateTypeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear:
                changeDateTypeView(4);
                getTime(4);
                break;
            case R.id.ll_user_defined:
                changeDateTypeView(5);
                break;
            case R.id.tv_start_time:
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;
            // The name is read, and the keyboard closed, before validation. If compare2Date2
            // rejects the range, a toast is shown, the drawer stays open and no query is sent.
            case R.id.tv_ok:
                searchOperatorName = mEtOperatorName.getText().toString().trim();
                KeyBoardUtils.closeKeybord(mEtOperatorName, getActivity());
                if (!DateUtils.compare2Date2(startTime, endTime)) {
                    ToastUtil.showToast(getActivity(), "开始时间应小于结束时间");
                    return;
                }
                filterDutyRecords();
                break;

            case R.id.tv_reset:
                clearFilterCondition();
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            default:
                break;
        }
    }

    /**
     * Computes the range at tap time from the current date. Any index other than 0 to 4, including
     * user-defined, leaves startTime and endTime unchanged.
     */
    private void getTime(int sortType) {
        Date date = DateUtils.getCurDate();
        switch (sortType) {
            case 0:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentDayEndTime2(date));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentWeekDayEndTime2());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentMonthEndTime2(date));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentQuarterEndTime2());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentYearEndTime2(date));
                break;
            default:
                break;
        }
    }

    /**
     * Passes the park and the record's operator, area and stat day in extras. The key names must
     * match what the details screen reads.
     */
    @Override
    public void gotoDutyDetail(RoadSideDutyRecord dutyRecord) {
        Intent intent = new Intent(getActivity(), RoadSideDutyRecordDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("operatorID", dutyRecord.getOperatorID());
        bundle.putString("operatorName", dutyRecord.getOperatorName());
        bundle.putInt("responsibilityAreaID", dutyRecord.getResponsibilityAreaID());
        bundle.putString("responsibilityAreaName", dutyRecord.getResponsibilityAreaName());
        bundle.putString("statTime", dutyRecord.getStatDay());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Passed to the presenter together with the URL, the parameters and the record class for each
     * request.
     */
    private String getParseTag() {
        return "dutyRecords";
    }

    /**
     * Each of the three state methods makes exactly one of the no-data layout, the no-network
     * layout and the list visible.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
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

    /**
     * The dialog is shown only when SysConfig reports the network as available. hidePd uses hide
     * rather than dismiss, so the same dialog can be shown again.
     */
    @Override
    public void showPd() {
        if (progressDialog != null && SysConfig.getNetWorkAvailable()) {
            progressDialog.setMessage(getActivity().getString(R.string.requesting_data));
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null)
            progressDialog.hide();
    }

    @Override
    public void pdSetMsg(String msg) {
        progressDialog.setMessage(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    /**
     * A non-null list is appended, for both the first page and load-more. A null list empties the
     * rows. A fresh query therefore needs an empty list first, which filterDutyRecords and
     * initData provide.
     */
    @Override
    public void setItems(List<RoadSideDutyRecord> items) {
        if (items == null) {
            dutyRecordList.clear();
            return;
        }
        dutyRecordList.addAll(items);
    }

    @Override
    public void dataNotify() {
        dutyRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        mXListView.stopLoadMore();
        mXListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        mXListView.setPullRefreshEnable(enable);
    }

    @Override
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        mXListView.setPullLoadEnable(enable);
    }

    /**
     * Asks for the first page again as query type 1 and increments the presenter's refresh
     * counter, for example from 2 to 3.
     */
    @Override
    public void onRefresh() {
        this.offset = 0;
        this.rows = 15;
        mPresenter.setQueryType(1);
        int times = mPresenter.getRefreshTimes();
        mPresenter.setRefreshTimes(++times);
        mPresenter.onRefresh(initParams());
    }

    /**
     * Continues from the rows already shown. With 30 records loaded it sends offset 30 and rows
     * 15, which asks for the 31st to 45th records.
     */
    @Override
    public void onLoadMore() {
        this.offset = dutyRecordList.size();
        this.rows = 15;
        mPresenter.setQueryType(2);
        mPresenter.onLoadMore(initParams());
    }

    /**
     * Lays the items out in rows of at most three. With the three sort items this gives one row
     * whose second item takes the margined params. Four items would give rows [0,1,2] and [3].
     * Item views are created anew from the adapter each time, so checked state must be set on the
     * adapter before calling this. An empty list returns early and keeps the old views.
     */
    private void showFilterItems(LinearLayout filterItemsLayout, List<ConditionItem> items, ChooseConditionItemAdapter adapter) {
        if (items == null || items.size() <= 0 || filterItemsLayout == null) {
            return;
        }
        filterItemsLayout.removeAllViews();
        int index = 0;
        // 每行最多放三个条件项
        while (index < items.size()) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setLayoutParams(paramsItem);
            // startPos marks the first index of the current row. index advances inside the loop,
            // so the outer while picks up where this row ended.
            for (int startPos = index, i = index; i < items.size() && i - startPos < 3; ++i) {

                if (i - startPos == 1) {
                    View view = adapter.getView(i, null, null);
                    view.setLayoutParams(paramsItemType1);
                    layout.addView(view);
                } else {
                    View view = adapter.getView(i, null, null);
                    view.setLayoutParams(paramsItemType2);
                    layout.addView(view);
                }
                index++;
            }
            filterItemsLayout.addView(layout);
        }

    }

    /**
     * The view reset must run before the data reset. changeFilterOrder(0) reads the current order:
     * if order were already reset to desc, it would return early and leave ascending highlighted.
     * The reset itself sends no request; the list reloads only on confirm.
     */
    private void clearFilterCondition() {
        resetView();
        resetData();
    }

    private void resetData() {
        searchOperatorName = "";
        resetTime();
        sortName = "statDay";
        order = "desc";
    }

    /**
     * Clears the name, deselects any date type and selects descending. statDay is marked checked
     * again before the final rebuild so the default sort shows as selected.
     */
    private void resetView() {
        mEtOperatorName.setText("");
        changeDateTypeView(-1);
        sortTypeAdapter.updateMap();
        sortTypeAdapter.notifyDataSetChanged();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        changeFilterOrder(0);
        sortTypeAdapter.changeConditionItemChecked("statDay", true);
        mLlSortTypeLayout.removeAllViews();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }

    /**
     * Sets the range to empty strings rather than null; these are what the next request sends.
     */
    private void resetTime() {
        startTime = "";
        endTime = "";
    }

    /**
     * Re-selecting the current type is ignored, and -1 deselects everything. Only type 5 shows the
     * pickers and makes the time texts clickable. Any other type blanks those texts but not
     * startTime or endTime. For example, switching from user-defined to this week hides the picker
     * row.
     */
    @Override
    public void changeDateTypeView(int sortType) {
        if (sortDateType == sortType) {
            return;
        }
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = sortType;
        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }
        if (sortType == 5) {
            mLlStartEndTime.setVisibility(View.VISIBLE);
            mTvStartTime.setOnClickListener(this);
            mTvEndTime.setOnClickListener(this);
        } else {
            clearViewDate();
            mLlStartEndTime.setVisibility(View.GONE);
            mTvStartTime.setOnClickListener(null);
            mTvEndTime.setOnClickListener(null);
        }
    }

    private void clearViewDate() {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    /**
     * Opens on the date held in cal, which is today at first and the last picked date afterwards.
     * Whether the result is the start or the end depends on type, set by the click just before.
     */
    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }


    /**
     * Clears and redraws the list before the request so old rows vanish. Pull gestures are
     * disabled until the presenter enables them again. An invalid range leaves the drawer open and
     * shows errTip.
     */
    private void filterDutyRecords() {
        if (conditionVertify()) {
            dutyRecordList.clear();
            dutyRecordsAdapter.notifyDataSetChanged();
            mPresenter.setRefreshTimes(0);
            mXListView.setPullRefreshEnable(false);
            mXListView.setPullLoadEnable(false);
            mDlLayout.closeDrawers();
            progressDialog.show();
            getRecordsList();

        } else {
            ToastUtil.showToast(getActivity(), errTip);
        }
    }

    /**
     * Checks two things in turn through DateUtils: the start against today's date in daySdf1
     * format, then the start against the end. The first failure sets errTip and marks the time
     * texts red.
     */
    private boolean conditionVertify() {
        if (DateUtils.compare2Date3(startTime, DateUtils.daySdf1.format(DateUtils.getCurDate()))) {
            if (DateUtils.compare2Date2(startTime, endTime)) {
                return true;
            } else {
                errTip = "开始时间大于结束时间";
                errColor(mTvStartTime, mTvEndTime);
            }
        } else {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
        }
        return false;
    }

    /**
     * Only non-empty time texts are turned red.
     */
    private void errColor(TextView startTimeView, TextView endTimeView) {
        if (!StringUtil.isNull(startTimeView.getText().toString())) {
            startTimeView.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(endTimeView.getText().toString())) {
            endTimeView.setTextColor(getResources().getColor(R.color.item_red));
        }
    }


    /**
     * Reads the ConditionItem from the tag stored under R.string.firstparm. sortName takes that
     * item's value whichever action is reported, while the checked flag is true only for action 1.
     * The rows are then rebuilt so the change shows.
     */
    private class SortTypeUserClickListener implements OnUserClickListener {
        @Override
        public void onUserClick(View v, int action) {
            Boolean checked = action == 1;
            ConditionItem sortTypeItem = (ConditionItem) v.getTag(R.string.firstparm);
            sortName = sortTypeItem.getValue();
            sortTypeAdapter.changeConditionItemChecked(
                    sortTypeItem.getValue(), checked);
            mLlSortTypeLayout.removeAllViews();
            showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        }
    }

    /**
     * Acts only for condition type 2, the type given to the sort adapter in initFilter.
     */
    private class SortTypeReSetListener implements OnReSetListener {
        @Override
        public void reSet(int conType) {
            if (conType == 2) {
                sortName = DutySortType.DEFAULT.getSortName();
            }
        }
    }

    /**
     * Works out the current index from the order string and stops if it already matches. For
     * example, with order desc, tapping ascending (1) gives currType 0, so the highlight moves to
     * ascending and order becomes asc.
     */
    private void changeFilterOrder(int orderType) {
        int currType = 0;
        if (order.equals("asc")) {
            currType = 1;
        } else if (order.equals("desc")) {
            currType = 0;
        }
        if (currType == orderType) {
            return;
        }
        for (int i = 0; i < orderStyle.length; i++) {
            orderStyle[i] = false;
            tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
            tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
        }
        orderStyle[orderType] = true;
        tvOrderStyle[orderType].setTextColor(Color.rgb(113, 67, 118));
        if (orderType == 1) {
            order = "asc";
        } else if (orderType == 0) {
            order = "desc";
        }
        tvOrderStyle[orderType].setCompoundDrawables(draw_left, null, null, null);
    }

    /**
     * The record comes from the row view's tag under R.string.secondparm rather than from
     * position. A row without that tag does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RoadSideDutyRecord dutyRecord = (RoadSideDutyRecord) view.getTag(R.string.secondparm);
        if (dutyRecord != null) {
            gotoDutyDetail(dutyRecord);
        }
    }

    /**
     * Returns the activity itself as the Context used throughout this class.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public void reLogin() {
    }

    /**
     * Stores the picked day in cal so the next picker opens on it. The request value is formatted
     * with daySdf1, while the label uses DATA_FORMAT_YMD_EN.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = DateUtils.daySdf1.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.daySdf1.format(tmpDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };

}
