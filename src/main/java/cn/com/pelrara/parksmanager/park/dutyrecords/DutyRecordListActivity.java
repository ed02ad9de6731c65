/*
 * Shows a paged list of duty handover records for one park, with a drawer on the right side that
 * filters them by operator name, client, time period, sort field and sort direction. onCreate
 * binds the views, reads the park id, prepares the widgets and asks two presenters for the client
 * and sort type options. onResume rebuilds the list and requests its first page through the record
 * presenter. The presenters answer through the view callbacks, such as setItems, dataNotify and
 * the show methods for each state. The filter choices live in fields that initParams copies into
 * one shared map before every request. Paging works through offset and rows: refresh and filter
 * start again at zero, and load more continues from the current list size.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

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
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListParams;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListPresenterImpl;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListView;
import cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail.DutyRecordDetailsActivity;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortType;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortTypePresenterImpl;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortTypeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 值班记录展示
 */
public class DutyRecordListActivity extends BaseFragmentActivity implements DutyRecordListView, ClientListView, XListView.IXListViewListener,JudgeISCurrentDateListener, View.OnClickListener, DutySortTypeView,
    AdapterView.OnItemClickListener {
  @Bind(R.id.tv_back) TextView mTvBack;
  @Bind(R.id.img_setting) ImageView mImgSetting;
  @Bind(R.id.tv_title_name) MarqueeTextView mTvTitleName;
  @Bind(R.id.img_operate) ImageView mImgOperate;
  @Bind(R.id.img_more) ImageView mImgMore;
  @Bind(R.id.xListView) XListView mXListView;
  @Bind(R.id.tv_no_net_notice_info) TextView mTvNoNetNoticeInfo;
  @Bind(R.id.ll_no_network) LinearLayout mLlNoNetwork;
  @Bind(R.id.tv_notice_info) TextView mTvNoticeInfo;
  @Bind(R.id.ll_xlist_no_data) LinearLayout mLlXlistNoData;
  @Bind(R.id.right) RelativeLayout mRight;
  @Bind(R.id.dl_layout) DrawerLayout mDlLayout;
  @Bind(R.id.ll_img_operate) LinearLayout mLlImgOperate;
  @Bind(R.id.ll_img_more) LinearLayout mLlImgMore;
  @Bind(R.id.et_operator_name) EditText mEtOperatorName;
  @Bind(R.id.ll_client_layout) LinearLayout mLlClientLayout;
  @Bind(R.id.ll_entrance_exit_layout_title) LinearLayout mLlEntranceExitLayoutTitle;
  @Bind(R.id.rb_today) TextView mRbToday;
  @Bind(R.id.ll_today) LinearLayout mLlToday;
  @Bind(R.id.rb_this_week) TextView mRbThisWeek;
  @Bind(R.id.ll_this_week) LinearLayout mLlThisWeek;
  @Bind(R.id.rb_this_month) TextView mRbThisMonth;
  @Bind(R.id.ll_this_month) LinearLayout mLlThisMonth;
  @Bind(R.id.rb_season) TextView mRbSeason;
  @Bind(R.id.ll_season) LinearLayout mLlSeason;
  @Bind(R.id.rb_this_year) TextView mRbThisYear;
  @Bind(R.id.ll_thisyear) LinearLayout mLlThisyear;
  @Bind(R.id.rb_user_defined) TextView mRbUserDefined;
  @Bind(R.id.ll_user_defined) LinearLayout mLlUserDefined;
  @Bind(R.id.tv_start_time) TextView mTvStartTime;
  @Bind(R.id.tv_end_time) TextView mTvEndTime;
  @Bind(R.id.ll_start_end_time) LinearLayout mLlStartEndTime;
  @Bind(R.id.ll_date_type) LinearLayout mLlDateType;
  @Bind(R.id.tv_reset) TextView mTvReset;
  @Bind(R.id.tv_ok) TextView mTvOk;
  @Bind(R.id.rb_filter_asc) TextView rbFilterAsc;
  @Bind(R.id.ll_by_asc) LinearLayout llByAsc;
  @Bind(R.id.rb_filter_desc) TextView rbFilterDesc;
  @Bind(R.id.ll_by_desc) LinearLayout llByDesc;
  @Bind(R.id.ll_sort_type_layout) LinearLayout mLlSortTypeLayout;

  /**
   * A single map reused for every record request. initParams rewrites every key each time, so no
   * value from an earlier query survives. startTime, endTime and sortName stay null until a filter
   * sets them.
   */
  Map<String, String> params = new HashMap<>();
  private ProgressDialog progressDialog;
  private DutyRecordListPresenterImpl mPresenter;
  private ClientListPresenterImpl mDeviceListPresenter;
  private DutySortTypePresenterImpl mDutySortTypePresenter;
  /**
   * Stays -1 only when the intent carries no extras. A bundle that lacks the key makes getInt
   * return 0 instead.
   */
  private int parkID = -1;
  private DutyRecordListAdapter dutyRecordsAdapter;
  private ArrayList<DutyRecord> dutyRecordList;
  /**
   * Number of records already requested, sent as the paging start. rows is the page size, which is
   * reset to 15 before each request.
   */
  private int offset = 0;
  private int rows = 15;
  private ArrayList<ConditionItem> clientItems;
  private ChooseConditionItemAdapter clientItemAdapter;
  private int clientID = -1;
  private String searchOperatorName = "";
  private int sortDateType = -1;
  /**
   * The six entries line up with tvDateType: today, this week, this month, season, this year and
   * user-defined. At most one entry is true, and none are true after a reset.
   */
  private boolean dateTypeChecked[] = new boolean[] { false, false, false, false, false, false };
  private TextView tvDateType[] = new TextView[6];
  /**
   * Index 0 is descending and index 1 is ascending, matching tvOrderStyle and the default order
   * "desc".
   */
  private boolean orderStyle[] = new boolean[] { true, false };
  private TextView tvOrderStyle[] = new TextView[2];
  /**
   * Tells the date picker callback which label to fill: 1 for the start time, 2 for the end time.
   * onClick sets it before it opens the dialog.
   */
  private int type = 1;
  /**
   * Keeps the last picked date, so the next picker dialog opens on it. initView seeds it with the
   * current date.
   */
  private Calendar cal = Calendar.getInstance();
  private String startTime;
  private String endTime;
  private Date tmpDate;
  private String errTip = "";
  private String order = "desc";
  private String sortName;
  private Drawable draw_left;
  private ArrayList<ConditionItem> sortTypeItems;
  private ChooseConditionItemAdapter sortTypeAdapter;
  LinearLayout.LayoutParams paramsItem;
  LinearLayout.LayoutParams paramsItemType1;
  LinearLayout.LayoutParams paramsItemType2;
  /**
   * Writes the picked day into cal, then stores it as the start or end time. The start is
   * formatted with sdfStart and the end with sdfEnd, while the label shows only year, month and
   * day.
   */
  private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
    @Override public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, monthOfYear);
      cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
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
  private CustomerDatePickerDialog mDialog;
  /**
   * The order of these calls matters. Views must be bound before initView touches them.
   * handleIntent must run before initFilter, because the client list request uses parkID. initView
   * must run before initFilter, because the filter callbacks lay out items with the parameters
   * that initFilterItem creates.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_duty_records);
    ButterKnife.bind(this);
    handleIntent();
    initView();
    initFilter();
  }

  /**
   * Each resume builds a new list, adapter and presenter and reloads the first page, so coming
   * back from a detail screen shows fresh data.
   */
  @Override protected void onResume() {
    super.onResume();
    initData();
  }

  /**
   * The progress dialog is dismissed before the activity is torn down, so no window is left
   * attached to it.
   */
  @Override protected void onDestroy() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    super.onDestroy();
    ButterKnife.unbind(this);
    mPresenter.onDestory();
    mDeviceListPresenter.onDestory();
    mDutySortTypePresenter.onDestory();
  }

  private void handleIntent() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      parkID = bundle.getInt("parkID");
    }
  }

  /**
   * Both option adapters use condition type 2, the same value their reset listeners check for.
   * Results come back asynchronously through showClientList and showDutySortTypeList, which then
   * draw the options into the drawer.
   */
  private void initFilter() {
    clientItems = new ArrayList<>();
    clientItemAdapter = new ChooseConditionItemAdapter(getActivity(), clientItems);
    clientItemAdapter.setConType(2);
    clientItemAdapter.setUserClickListener(new ClientUserClickListener());
    clientItemAdapter.setReSetListener(new ClientResetListener());
    mDeviceListPresenter = new ClientListPresenterImpl(this);
    mDeviceListPresenter.getDeviceList(ClientListParams.getClientListUrl(), ClientListParams.initClientListParams(parkID, TAG),
        ClientListParams.getClientListParseTag(), ClientListParams.getClientListClazz());
    sortTypeItems = new ArrayList<>();
    sortTypeAdapter = new ChooseConditionItemAdapter(getActivity(), sortTypeItems);
    sortTypeAdapter.setConType(2);
    sortTypeAdapter.setUserClickListener(new SortTypeUserClickListener());
    sortTypeAdapter.setReSetListener(new SortTypeReSetListener());
    mDutySortTypePresenter = new DutySortTypePresenterImpl(this);
    mDutySortTypePresenter.getDutySortTypeList();
  }

  /**
   * The first request goes out before the adapter is attached. That is fine, because the results
   * arrive through setItems and dataNotify on the same list the adapter wraps. Pull to refresh and
   * pull to load more start disabled and are enabled later through the presenter's callbacks.
   */
  private void initData() {
    dutyRecordList = new ArrayList<>();
    dutyRecordsAdapter = new DutyRecordListAdapter(getActivity(), dutyRecordList);
    mPresenter = new DutyRecordListPresenterImpl(this);
    getRecordsList();
    mXListView.setAdapter(dutyRecordsAdapter);
    mXListView.setRefreshTime("从未");
    mXListView.setPullRefreshEnable(false);
    mXListView.setPullLoadEnable(false);
    mXListView.setXListViewListener(this);
    mXListView.setOnItemClickListener(this);
  }

  /**
   * Query type 1 asks for a first page, and resetting the refresh counter marks it as a fresh load
   * rather than a pull to refresh.
   */
  private void getRecordsList() {
    offset = 0;
    rows = 15;
    mPresenter.setQueryType(1);
    mPresenter.setRefreshTimes(0);
    mPresenter.getRecordsList(getUrl(), initParams(), getParseTag(), getClazz());
  }

  private Class getClazz() {
    return DutyRecord.class;
  }

  private String getParseTag() {
    return "dutyRecords";
  }

  private String getUrl() {
    return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverinfo";
  }

  /**
   * Values come straight from the filter fields, so the fields must be set before this call.
   * Paging is sent as offset and rows; for example, offset 15 with rows 15 asks for the second
   * page.
   */
  private Map<String, String> initParams() {
    params.put("parkID", parkID + "");
    params.put("operatorName", searchOperatorName);
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    params.put("clientID", String.valueOf(clientID));
    params.put("sortName", sortName);
    params.put("orderType", order);
    params.put("offset", String.valueOf(offset));
    params.put("rows", String.valueOf(rows));
    return params;
  }

  private void initView() {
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

    tvOrderStyle[0] = rbFilterDesc;
    tvOrderStyle[1] = rbFilterAsc;
    draw_left = getResources().getDrawable(R.drawable.type_checked);
    draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage("数据加载中...");
    cal.setTime(DateUtils.getCurDate());
  }

  /**
   * Each row of filter options fills the width with a 10dp top margin. Every option is 93dp wide,
   * and only the middle one in a row gets 6dp of margin on each side.
   */
  private void initFilterItem() {
    paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    paramsItem.topMargin = ScreenUtil.dip2px(10f);
    paramsItemType1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93f), LinearLayout.LayoutParams.MATCH_PARENT);
    paramsItemType1.leftMargin = ScreenUtil.dip2px(6f);
    paramsItemType1.rightMargin = ScreenUtil.dip2px(6f);
    paramsItemType2 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93f), LinearLayout.LayoutParams.MATCH_PARENT);
  }

  @OnClick({
      R.id.ll_img_operate, R.id.ll_img_more, R.id.ll_no_network, R.id.ll_by_asc, R.id.ll_by_desc, R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season,
      R.id.ll_thisyear, R.id.ll_user_defined, R.id.tv_ok, R.id.tv_reset
  }) @Override public void onClick(View view) {
    // All clickable views share this switch. A period choice first updates the highlight, then
    // fills startTime and endTime. The user-defined choice fills nothing and waits for dates from
    // the picker.
    switch (view.getId()) {
      case R.id.ll_img_operate:
        mDlLayout.openDrawer(Gravity.RIGHT);
        break;
      case R.id.ll_img_more:
        recommendToFriend(null);
        break;
      case R.id.ll_no_network:
        progressDialog.show();
        getRecordsList();
        break;
      case R.id.ll_by_asc:
        changeFilterOrder(1);
        break;
      case R.id.ll_by_desc:
        changeFilterOrder(0);
        break;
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
      // These two ids are not in the OnClick list. They reach this switch only while
      // changeDateTypeView(5) has set this activity as their listener.
      case R.id.tv_start_time:
        type = 1;
        getDataPickerDialog();
        break;
      case R.id.tv_end_time:
        type = 2;
        getDataPickerDialog();
        break;
      // This checks that the start is before the end. filterDutyRecords then checks again, and
      // also checks the start against the end of today.
      case R.id.tv_ok:
        searchOperatorName = mEtOperatorName.getText().toString().trim();
        KeyBoardUtils.closeKeybord(mEtOperatorName, getActivity());
        if (!DateUtils.compare2Date(startTime, endTime)) {
          ToastUtil.showToast(getActivity(), "开始时间应小于结束时间");
          return;
        }
        filterDutyRecords();
        break;
      case R.id.tv_reset:
        clearFilterCondition();
        break;
    }
  }

  /**
   * Only types 0 to 4 are handled. Any other value, including the user-defined 5, leaves startTime
   * and endTime unchanged.
   */
  private void getTime(int type) {
    Date curDate = DateUtils.getCurDate();
    switch (type) {
      case 0: {
        startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
        endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
        break;
      }
      case 1: {
        startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
        endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
        break;
      }
      case 2: {
        startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
        endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
        break;
      }
      case 3: {
        startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
        endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
        break;
      }
      case 4: {
        startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate));
        endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(curDate));
        break;
      }
    }
  }

  /**
   * Passes the park, operator, handover, login and logout times, operator name and client name of
   * the tapped record to the detail screen as extras.
   */
  @Override public void gotoDutyDetail(DutyRecord mData) {
    Intent intent = new Intent(getActivity(), DutyRecordDetailsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("parkID", parkID);
    bundle.putInt("operatorID", mData.getOperatorID());
    bundle.putInt("handoverID", mData.getHandoverID());
    bundle.putString("startTime", mData.getLoginTime());
    bundle.putString("endTime", mData.getLogoutTime());
    bundle.putString("operatorName", mData.getOperatorName());
    bundle.putString("clientName", mData.getClientName());
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Each of these three state methods shows exactly one of the no-data panel, the no-network panel
   * or the list, and hides the other two.
   */
  @Override public void showDataException() {
    mLlXlistNoData.setVisibility(View.VISIBLE);
    mLlNoNetwork.setVisibility(View.GONE);
    mXListView.setVisibility(View.GONE);
  }

  @Override public void showNetEeception() {
    mLlXlistNoData.setVisibility(View.GONE);
    mLlNoNetwork.setVisibility(View.VISIBLE);
    mXListView.setVisibility(View.GONE);
  }

  @Override public void showOnSuccess() {
    mLlXlistNoData.setVisibility(View.GONE);
    mLlNoNetwork.setVisibility(View.GONE);
    mXListView.setVisibility(View.VISIBLE);
  }

  /**
   * The dialog is shown only while the network is reported as available, so an offline request
   * does not leave a spinner up.
   */
  @Override public void showPd() {
    if (progressDialog != null && SysConfig.getNetWorkAvailable()) {
      progressDialog.setMessage(getString(R.string.requesting_data));
      progressDialog.show();
    }
  }

  @Override public void hidePd() {
    if (progressDialog != null) {
      progressDialog.hide();
    }
  }

  @Override public void pdSetMsg(String msg) {
    progressDialog.setMessage(msg);
  }

  @Override public void showToast(String str) {
    ToastUtil.showToast(getActivity(), str);
  }

  /**
   * Appends to the current list rather than replacing it. A fresh query relies on the list having
   * been cleared first, for example by filterDutyRecords, by initData or by a null call here. The
   * comparator moves offline records ahead of online ones. Collections.sort is stable, so [online
   * A, offline B, online C] becomes [B, A, C]. The sort covers only the batch being appended.
   */
  @Override public void setItems(List<DutyRecord> items) {
    if (items == null) {
      dutyRecordList.clear();
      return;
    }
    Collections.sort(items, new Comparator<DutyRecord>() {
      @Override public int compare(DutyRecord lhs, DutyRecord rhs) {
        if ((lhs.isOnLine() && rhs.isOnLine()) || (!lhs.isOnLine() && !rhs.isOnLine())) {
          return 0;
        }
        return lhs.isOnLine() ? 1 : -1;
      }
    });
    dutyRecordList.addAll(items);
  }

  @Override public void dataNotify() {
    dutyRecordsAdapter.notifyDataSetChanged();
  }

  @Override public void stop() {
    mXListView.stopLoadMore();
    mXListView.stopRefresh();
  }

  @Override public void setPullRefreshEnable(boolean isEnable) {
    mXListView.setPullRefreshEnable(isEnable);
  }

  @Override public void setRefreshTime(Date refreshtime) {
    mXListView.setRefreshTime(refreshtime);
  }

  @Override public void setPullLoadEnable(boolean isEnable) {
    mXListView.setPullLoadEnable(isEnable);
  }

  /**
   * Starts again from the first page and counts this refresh on the presenter before sending the
   * current filters.
   */
  @Override public void onRefresh() {
    offset = 0;
    rows = 15;
    mPresenter.setQueryType(1);
    int refreshTimes = mPresenter.getRefreshTimes();
    mPresenter.setRefreshTimes(refreshTimes + 1);
    mPresenter.onRefresh(initParams());
  }

  /**
   * Continues after what is already shown. With 15 records in the list, offset becomes 15, and
   * rows 15 asks for records 16 to 30.
   */
  @Override public void onLoadMore() {
    offset = dutyRecordList.size();
    rows = 15;
    mPresenter.setQueryType(2);
    mPresenter.onLoadMore(initParams());
  }

  /**
   * Adds the received clients to the ones already held, refreshes the adapter's selection map and
   * redraws the grid in the drawer.
   */
  @Override public void showClientList(List<ConditionItem> items) {
    clientItems.addAll(items);
    clientItemAdapter.notifyDataSetChanged();
    clientItemAdapter.updateMap();
    showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);
  }

  @Override public void hideClientListTitle() {
    mLlEntranceExitLayoutTitle.setVisibility(View.GONE);
  }

  @Override public void showClientListTitle() {
    mLlEntranceExitLayoutTitle.setVisibility(View.VISIBLE);
  }

  @Override public void notifyClientList() {
    clientItemAdapter.notifyDataSetChanged();
  }

  /**
   * A type of 1 means the click selects the item. The item's value is parsed as an int, so client
   * values must be numeric strings or parseInt throws. The grid is redrawn so the new checked
   * state shows.
   */
  private class ClientUserClickListener implements OnUserClickListener {
    @Override public void onUserClick(View view, int type) {
      Boolean isOnClick = (type == 1);
      ConditionItem item = (ConditionItem) view.getTag(R.string.firstparm);
      clientID = Integer.parseInt(item.getValue());
      clientItemAdapter.changeConditionItemChecked(item.getValue(), isOnClick);
      mLlClientLayout.removeAllViews();
      showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);
    }
  }

  private class ClientResetListener implements OnReSetListener {
    @Override public void reSet(int conditionType) {
      if (conditionType == 2) {
        clientID = -1;
      }
    }
  }

  private class SortTypeUserClickListener implements OnUserClickListener {
    @Override public void onUserClick(View view, int type) {
      Boolean isOnClick = (type == 1);
      ConditionItem item = (ConditionItem) view.getTag(R.string.firstparm);
      // The "default" option stands for no sort field, which is sent as an empty sortName.
      if ("default".equals(item.getValue())) {
        sortName = "";
      } else {
        sortName = item.getValue();
      }
      sortTypeAdapter.changeConditionItemChecked(item.getValue(), isOnClick);
      mLlSortTypeLayout.removeAllViews();
      showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }
  }

  /**
   * On reset, the sort name goes back to the name that DutySortType.DEFAULT reports.
   */
  private class SortTypeReSetListener implements OnReSetListener {
    @Override public void reSet(int conditionType) {
      if (conditionType == 2) {
        sortName = DutySortType.DEFAULT.getSortName();
      }
    }
  }

  /**
   * Lays the items out in rows of at most three, and does nothing if the list is empty or the
   * layout is missing. The inner loop also advances i, which is why the outer loop has no step.
   * For example, 7 items make the rows [0,1,2], [3,4,5] and [6].
   */
  private void showFilterItems(LinearLayout layout, List<ConditionItem> items, ChooseConditionItemAdapter adapter) {
    if (items == null || items.size() <= 0 || layout == null) {
      return;
    }
    layout.removeAllViews();
    View child;
    for (int i = 0; i < items.size();) {
      LinearLayout ll = new LinearLayout(getActivity());
      ll.setLayoutParams(paramsItem);
      int itemNum = 0;
      // Position 1 in each row is the middle item, and it alone gets the margined layout
      // parameters.
      for (int j = i; j < items.size() && itemNum < 3; j++, i++, itemNum++) {
        if (itemNum == 1) {
          child = adapter.getView(j, null, null);
          child.setLayoutParams(paramsItemType1);
          ll.addView(child);
        } else {
          child = adapter.getView(j, null, null);
          child.setLayoutParams(paramsItemType2);
          ll.addView(child);
        }
      }
      layout.addView(ll);
    }
  }

  /**
   * The view is reset before the data on purpose. changeFilterOrder(0) returns early when order is
   * already "desc". If resetData ran first, an ascending highlight would stay on screen.
   */
  private void clearFilterCondition() {
    resetView();
    resetData();
  }

  private void resetData() {
    searchOperatorName = "";
    clientID = -1;
    resetTime();
    sortName = "";
    order = "desc";
  }

  private void resetView() {
    mEtOperatorName.setText("");
    clientItemAdapter.updateMap();
    clientItemAdapter.notifyDataSetChanged();
    showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);//重置客户端
    changeDateTypeView(-1);
    sortTypeAdapter.updateMap();
    sortTypeAdapter.notifyDataSetChanged();
    showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    changeFilterOrder(0);
  }

  private void resetTime() {
    startTime = "";
    endTime = "";
  }

  /**
   * Does nothing when the same type is chosen again. Otherwise it clears every highlight and marks
   * the chosen one; -1 leaves all of them unmarked. For the user-defined type the date labels
   * become visible and clickable. For any other type they are hidden, emptied and detached from
   * the click handler.
   */
  @Override public void changeDateTypeView(int type) {
    if (sortDateType == type) {
      return;
    }
    for (int i = 0; i < dateTypeChecked.length; i++) {
      dateTypeChecked[i] = false;
      tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
      tvDateType[i].setCompoundDrawables(null, null, null, null);
    }
    sortDateType = type;
    // -1 means reset: nothing highlighted
    if (sortDateType != -1) {
      dateTypeChecked[sortDateType] = true;
      tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
      tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
    }
    if (type == 5) {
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
   * Opens the picker on the date held in cal. The result reaches dateSetListener, which reads type
   * to choose the label.
   */
  private void getDataPickerDialog() {
    mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    mDialog.setIcon(R.drawable.calendar);
    mDialog.setTitle("请选择时间:");
    mDialog.setShowType(3);
    mDialog.show();
  }

  /**
   * The request goes out only after conditionVertify passes. The old records are cleared and drawn
   * as empty first, so the new first page does not append to them. Pull to refresh and pull to
   * load more are switched off and the drawer is closed before loading starts.
   */
  private void filterDutyRecords() {
    if (!conditionVertify()) {
      ToastUtil.showToast(getActivity(),errTip);
      return;
    }
    dutyRecordList.clear();
    dutyRecordsAdapter.notifyDataSetChanged();
    mPresenter.setRefreshTimes(0);
    mXListView.setPullRefreshEnable(false);
    mXListView.setPullLoadEnable(false);
    mDlLayout.closeDrawers();
    progressDialog.show();
    getRecordsList();
  }

  /**
   * Fails with a message when compare2Date rejects the start time against the end of today, or the
   * start time against the end time. On failure, both date labels are marked in red.
   */
  private boolean conditionVertify() {
    if (!DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()))) {
      errTip = "开始时间大于当前时间";
      errColor(mTvStartTime, mTvEndTime);
      return false;
    } else if (!DateUtils.compare2Date(startTime, endTime)) {
      errTip = "开始时间大于结束时间";
      errColor(mTvStartTime, mTvEndTime);
      return false;
    }
    return true;
  }

  /**
   * Only labels that hold text are turned red, so an empty start or end field keeps its color.
   */
  private void errColor(TextView mTvStartTime, TextView mTvEndTime) {
    if (!StringUtil.isNull(mTvStartTime.getText().toString())) {
      mTvStartTime.setTextColor(getResources().getColor(R.color.item_red));
    }
    if (!StringUtil.isNull(mTvEndTime.getText().toString())) {
      mTvEndTime.setTextColor(getResources().getColor(R.color.item_red));
    }
  }

  /**
   * Maps the current order string to an index, with "asc" as 1 and "desc" as 0, and returns if it
   * already matches. For example, with order "desc" and type 1: nOrder is 0, which differs from 1,
   * so the ascending view is highlighted and order becomes "asc".
   */
  private void changeFilterOrder(int type) {
    int nOrder = 0;
    if (order.equals("asc")) {
      nOrder = 1;
    } else if (order.equals("desc")) {
      nOrder = 0;
    }
    if (nOrder == type) {
      return;
    }
    for (int i = 0; i < orderStyle.length; i++) {
      orderStyle[i] = false;
      tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
      tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
    }
    orderStyle[type] = true;
    tvOrderStyle[type].setTextColor(Color.rgb(113, 67, 118));
    if (type == 1) {
      order = "asc";
    } else if (type == 0) {
      order = "desc";
    }
    tvOrderStyle[type].setCompoundDrawables(draw_left, null, null, null);
  }

  /**
   * Adds the received sort options to the ones already held and redraws them in the drawer's sort
   * area.
   */
  @Override public void showDutySortTypeList(List<ConditionItem> items) {
    sortTypeItems.addAll(items);
    sortTypeAdapter.notifyDataSetChanged();
    sortTypeAdapter.updateMap();
    showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
  }

  @Override public void showDutySortTypeTitle() {

  }

  @Override public void hideDutySortTypeTitle() {

  }

  /**
   * Rows that carry no record tag under secondparm are ignored. Otherwise the tagged record opens
   * its detail screen.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object item = view.getTag(R.string.secondparm);
    if (item != null) {
      DutyRecord mData = (DutyRecord) item;
      gotoDutyDetail(mData);
    }
  }

  @Override public void reLogin() {

  }

  /**
   * Returns this activity as a Context, for the calls that need one.
   */
  private Context getActivity() {
    return this;
  }
}
