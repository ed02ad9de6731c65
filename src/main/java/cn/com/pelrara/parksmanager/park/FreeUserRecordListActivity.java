/*
 * Shows the passage records of the user and park passed in the intent as a pull-to-refresh list,
 * with a right-side drawer for narrowing them by date range and plate. onCreate binds the views,
 * and initView builds the adapters and listeners. A broadcast receiver is then registered, and
 * initData reads parkID, userID, plates and parkName from the extras, sets today's range and runs
 * the first query. startTime, endTime and plate are the shared filter state: the drawer's date
 * options, the date picker and the plate chips write them, and queryList reads them for every page
 * request. Results and errors are rendered through ViewUtils, and requests carry TAG so onStop can
 * cancel them.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetURL;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.fragment.ChooseConditionItemAdapter;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.KeyBoardUtils;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通行记录
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FreeUserRecordListActivity extends BaseFragmentActivity implements View.OnClickListener, OnUserClickListener {
    /**
     * Builds the plate chip views for the drawer. showtPlates takes views from it one at a time
     * instead of attaching it to a list, and its condition type 5 is what onUserClick matches.
     */
    private ChooseConditionItemAdapter plateAdapter;
    /**
     * Both IDs stay -1 until initData reads the extras. Both are sent as query parameters, and
     * parkID is also used to build image URLs for rows without a bill.
     */
    private int parkID = -1;
    private int freeUserID = -1;
    /**
     * Index into tvDateType of the highlighted date option: 0 today, 1 week, 2 month, 3 quarter, 4
     * year, 5 custom. changeView restyles only when the new index differs from this one.
     */
    private int sortDateType = 0;
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_plate)
    LinearLayout llPlate;
    @Bind(R.id.ll_group_plate)
    LinearLayout llGroupPlate;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.xListView)
    XListView xvPark;
    @Bind(R.id.dl_layout)
    DrawerLayout dlLayout;
    private Drawable draw_left;
    private String startTime;
    private String endTime;
    private String plates;
    private String parkName;
    /**
     * Digits and colons are not pattern letters, so the time part is printed literally. Any moment
     * formats as that day's 00:00:00, and sdfEnd likewise gives 23:59:59, so a picked day becomes
     * an inclusive whole-day bound.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat(
            "yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private List<ConditionItem> plateList = new ArrayList<ConditionItem>();
    private List<FreeUserCarRecord> recordList = new ArrayList<FreeUserCarRecord>();
    /**
     * Plate sent with every query. It is empty after resetFilter and is set to a chip's value in
     * onUserClick.
     */
    private String plate = "";
    @Bind(R.id.rb_today)
    TextView mRbToday;
    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;
    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;
    @Bind(R.id.rb_season)
    TextView mRbSeason;
    @Bind(R.id.rb_this_year)
    TextView mRbThisYear;
    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;
    @Bind(R.id.ll_today)
    LinearLayout mLlToday;
    @Bind(R.id.ll_this_week)
    LinearLayout mLlThisWeek;
    @Bind(R.id.ll_this_month)
    LinearLayout mLlThisMonth;
    @Bind(R.id.ll_season)
    LinearLayout mLlSeason;
    @Bind(R.id.ll_thisyear)
    LinearLayout mLlThisyear;
    @Bind(R.id.ll_user_defined)
    LinearLayout mLlUserDefined;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartAndEndTime;
    /**
     * Shared loading dialog, shown before each first-page query and handed to ViewUtils with each
     * result or error.
     */
    private ProgressDialog pd;
    private Map<String, Object> map;
    private BroadcastReceiver receiver = null;
    /**
     * Holds the last date picked, so each new picker opens on it. initData uses its own local
     * Calendar and leaves this one alone.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Which bound the next picked date sets: 1 for start, 2 for end. onClick sets it just before
     * the picker is shown.
     */
    private int type = 1;
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private boolean isStartTime = true;
    /**
     * Number of pull-to-refresh reloads, passed to ViewUtils.getList. filterPark sets it back to 0
     * for a new search.
     */
    private int refreTimes = 0;
    private String errTip = "";
    private Date tmpDate;
    private CustomerDatePickerDialog mDialog;
    private FreeUserCarRecordAdapter adapter;
    /**
     * Date option labels, indexed like sortDateType. They are filled in initData, and changeView
     * dereferences them when it restyles.
     */
    private TextView[] tvDateType = new TextView[6];

    /**
     * The order matters. ButterKnife.bind must fill the view fields before initView uses them, and
     * initView must create adapter and pd before initData gives the adapter its map and shows the
     * dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.free_user_record_activity);
        ButterKnife.bind(this);
        initView();
        registerReceivers();
        initData();
    }

    private void initView() {
        tvTitleName.setText("通行记录");
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setOnClickListener(this);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set once
        // here to its minimum size. Without them the check mark beside the chosen date option
        // would not show.
        draw_left = getResources().getDrawable(
                R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());
        plateAdapter = new ChooseConditionItemAdapter(this, plateList);
        plateAdapter.setConType(5);
        plateAdapter.setUserClickListener(this);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        // The date labels stay inert until the custom option is chosen, when changeView(5)
        // attaches this activity as their listener.
        tvStartTime.setOnClickListener(null);
        tvEndTime.setOnClickListener(null);
        // These set this activity directly as the listener, replacing the debouncing ones
        // installed by ButterKnife.bind. These three views therefore call onClick on every tap.
        tvFilterOk.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        xvPark.setDividerHeight(0);
        // The cast assumes the list sits in a LinearLayout; any other parent gives a
        // ClassCastException here.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvPark.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvPark.setLayoutParams(p);
        // Load-more starts disabled; filterPark also turns both pull gestures off before a new
        // search.
        xvPark.setPullLoadEnable(false);
        xvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row opens bill details when its record has a positive billID. Otherwise it
                // opens the entry image when the record has a positive recordID, and failing both
                // it shows a toast. A row whose tag holds no record does nothing.
                FreeUserCarRecord record = (FreeUserCarRecord) view.getTag(R.string.secondparm);
                if (record != null) {
                    if (record.getBillID() > 0) {
                        Intent intent = new Intent(
                                FreeUserRecordListActivity.this,
                                CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", record.getParkID());
                        bundle.putString("parkName", parkName);
                        bundle.putInt("billID", record.getBillID());
                        bundle.putString("carBusinessType", record.getCarBusinessType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (record.getRecordID() > 0) {
                        // The image URL combines the record ID with this screen's parkID, not the
                        // record's own park ID.
                        String inImage = StringUtil
                                .getImageLoadURL(record.getRecordID(), parkID);
                        Intent tempIntent = new Intent(
                                FreeUserRecordListActivity.this,
                                CarViewActivity.class);
                        tempIntent.putExtra("searchType", 1);
                        tempIntent.putExtra("imageUrl1", inImage);
                        tempIntent.putExtra("INOUT", 1);
                        startActivity(tempIntent);
                    } else {
                        ToastUtil.showToast(FreeUserRecordListActivity.this, "没有账单详情信息");
                    }
                }
            }
        });

        adapter = new FreeUserCarRecordAdapter(this, recordList);
        xvPark.setAdapter(adapter);
        xvPark.setXListViewListener(new ParkXListViewListener());
        xvPark.setRefreshTime("从未");
        pd = new ProgressDialog(this);
    }

    /**
     * Turns a comma-separated plate string into chips whose text and value are both the plate; for
     * example, "A1,B2" gives two items. A null or empty string adds nothing, and items are
     * appended to plateList without clearing it.
     */
    private void initPlates(String strplate) {
        if (!StringUtil.isNull(strplate)) {
            String[] plates = strplate.split(",");
            for (int i = 0; i < plates.length; i++) {
                ConditionItem temp = new ConditionItem();
                temp.setText(plates[i]);
                temp.setValue(plates[i]);
                plateList.add(temp);
            }
            plateAdapter.notifyDataSetChanged();
            plateAdapter.updateMap();
            showtPlates();
        }
    }

    /**
     * Lays the chips out in rows of up to three 93dp views, each row 10dp below the one before,
     * and only the middle chip gets 6dp side margins. llPlate is rebuilt from scratch on each
     * call, so every chip's check state comes from the adapter's getView.
     */
    private void showtPlates() {
        if (plateList != null && plateList.size() > 0) {
            llPlate.removeAllViews();
            LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsItem.topMargin = PelraraApplication.dip2px(10);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    PelraraApplication.dip2px(93),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = PelraraApplication.dip2px(6);
            params.rightMargin = PelraraApplication.dip2px(6);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    PelraraApplication.dip2px(93),
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // 每行最多三个车牌，中间一个带左右边距
            for (int i = 0; i < plateList.size(); i++) {
                int k = 0;
                LinearLayout llItem = new LinearLayout(this);
                llItem.setLayoutParams(paramsItem);
                // The inner loop places up to three chips starting at i and leaves i on the last
                // one placed, so the outer i++ starts the next row after it. With five plates, row
                // one takes 0, 1 and 2 (i ends at 2), and row two takes 3 and 4.
                for (int j = i; j < plateList.size() && k < 3; j++, k++) {
                    if (k == 1) {
                        View view = plateAdapter.getView(j, null, null);
                        view.setLayoutParams(params);
                        llItem.addView(view);
                    } else {
                        View view = plateAdapter.getView(j, null, null);
                        view.setLayoutParams(params1);
                        llItem.addView(view);
                    }
                    i = j;
                }
                llPlate.addView(llItem);
            }
        }
    }

    /**
     * Everything that needs the extras runs only when the intent has them, including filling
     * tvDateType and adding the two menu entries; without extras no query is made.
     */
    private void initData() {
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        adapter.setMap(map);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            freeUserID = bundle.getInt("userID", -1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            plates = bundle.getString("plate");
            parkName = bundle.getString("parkName");
            adapter.setParkID(parkID);
            tvDateType[0] = mRbToday;
            tvDateType[1] = mRbThisWeek;
            tvDateType[2] = mRbThisMonth;
            tvDateType[3] = mRbSeason;
            tvDateType[4] = mRbThisYear;
            tvDateType[5] = mRbUserDefined;
            OperateItem item1 = new OperateItem();
            item1.setName("分享");
            item1.setPic(R.drawable.screen_share_icon);
            item1.setTag("SHARE");
            menuOperate.add(item1);
            OperateItem item2 = new OperateItem();
            item2.setName("消息动态");
            item2.setPic(R.drawable.icon_msg);
            item2.setTag("MSG");
            menuOperate.add(item2);
            // sortDateType is already 0, so changeView(0) here only blanks the two date labels.
            // getTime(0) then reassigns startTime and endTime, replacing the values just read from
            // the extras with today's range.
            changeView(0);
            getTime(0);
            initPlates(plates);
            // This fallback applies only when getTime left startTime empty. It spans from today at
            // 00:00:00 to the same day of the next month at 23:59:59.
            if (StringUtil.isNull(startTime)) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                startTime = sdfStart
                        .format(cal.getTime());
                cal.add(Calendar.MONTH, 1);
                endTime = sdfEnd.format(cal
                        .getTime());
            }
            pd.show();
            queryList(0, 0);
        }
    }

    /**
     * Requests one page starting at offset. An offset of 0 is a fresh load (TYPE_LOAD) and
     * anything else appends (TYPE_MORE), while rows of 0 or less asks for 15. For example,
     * queryList(30, 0) sends offset 30 and rows 15 as TYPE_MORE. The filter comes from the current
     * startTime, endTime and plate fields, so these must be set before calling.
     */
    private void queryList(final int offset, int rows) {
        int queryType = TYPE_MORE;
        if (offset == 0) {
            queryType = TYPE_LOAD;
        }
        final int loadType = queryType;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("userID", "" + freeUserID);
        params.put("plate", plate);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", "" + offset);
        params.put("rows", rows <= 0 ? Integer.toString(15)
                : "" + rows);
        // TAG marks the request so that onStop can cancel it through NetUtil.cancel.
        params.put("TAG", TAG);
        NetUtil.requestGet(this, SysConfig.getServerURL()
                        + NetURL.URL_APP_PARK_FREE_CAR_RECORD, params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (this != null) {
                            ResultInfo resultInfo = JsonParse.parseFreeUserRecordList(s);
                            // ViewUtils.getList receives the load type captured when the request
                            // was made. Each response is therefore applied as a reload or an
                            // append according to the call that started it.
                            ViewUtils.getList(FreeUserRecordListActivity.this, recordList, pd,
                                    "freeUserCarRecord", loadType, xvPark, llNoNetwork,
                                    llXlistNoData, refreTimes, adapter, resultInfo);
                        }
                    }
                },
                new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // On failure the same dialog and list views go to
                        // ViewUtils.onErrorResponse, together with the captured load type.
                        ViewUtils.onErrorResponse(FreeUserRecordListActivity.this, pd, loadType,
                                xvPark, llNoNetwork, llXlistNoData);
                    }
                });
    }

    /**
     * @Title: registerReceivers
     * @Description: 注册相应的广播处理器
     */
    private void registerReceivers() {
        IntentFilter filterReportService = new IntentFilter();
        filterReportService
                .addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(receiver, filterReportService);
    }

    /**
     * @Title: unregisterReceivers
     * @Description: 注销相应的广播处理器
     */
    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration made in onCreate. Calling unregisterReceiver
        // for a receiver that is not registered throws IllegalArgumentException.
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * The picker opens on the date held in cal. That is today at first, and afterwards the last
     * date picked for either bound.
     */
    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(
                FreeUserRecordListActivity.this,
                dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    /**
     * DateSet监听
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
            // unchanged. Only the query string gets the 00:00:00 or 23:59:59 time; the label shows
            // the date alone.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            }

        }
    };

    /**
     * Clears the plate filter and returns the date choice to today. Nothing is queried until the
     * confirm button is pressed.
     */
    private void resetFilter() {
        plate = "";
        clearDate();
        changeView(0);
    }

    /**
     * Handles clicks from plate chips: type 1 means the chip is now checked, 0 means unchecked,
     * and other types are ignored. The chip's view carries its ConditionItem and its condition
     * type as tags, and a missing or non-numeric type tag makes parseInt throw.
     */
    @Override
    public void onUserClick(View view, int type) {
        if (type == 0 || type == 1) {
            Boolean isChecked = false;
            if (type == 1) {
                isChecked = true;
            }
            ConditionItem conditionItem = (ConditionItem) view
                    .getTag(R.string.firstparm);
            int conType = Integer
                    .parseInt(view.getTag(R.string.secondparm).toString());
            switch (conType) {
                case 5:
                    // Only one plate filter is held, so the value of the latest clicked chip
                    // replaces any earlier one. Redrawing the chips shows the adapter's updated
                    // check state.
                    plate = conditionItem.getValue();
                    plateAdapter.changeConditionItemChecked(
                            conditionItem.getValue(), isChecked);
                    llPlate.removeAllViews();
                    showtPlates();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Preset date options both restyle the drawer and set the range. The custom option only
     * restyles, leaving startTime and endTime as they were until dates are picked, so picking only
     * a start date keeps the previous preset's end.
     */
    @Override
    @OnClick({R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season,
            R.id.ll_thisyear, R.id.ll_user_defined, R.id.tv_filter_ok, R.id.tv_filter_reset,
            R.id.ll_img_more}
    )
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            // 重置
            case R.id.tv_filter_reset:
                // Hides the soft keyboard first if a text field in the drawer has focus.
                View view = dlLayout.findFocus();
                if (view instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) view, this);
                }
                resetFilter();
                break;
            // 确定
            case R.id.tv_filter_ok:
                filterPark();
                break;

            // ll_img_operate is not in the @OnClick list. It reaches this case through the
            // listener set in initView, and it toggles the right-side drawer.
            case R.id.ll_img_operate:
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawers();
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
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
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.tv_start_time:
                // The date labels reach these cases only after changeView(5) attaches them. type
                // must be set before the picker opens so that onDateSet knows which bound to
                // write.
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;
        }
    }


    /**
     * For dateType 0 to 4, sets startTime and endTime to the bounds of the current day, week,
     * month, quarter or year, formatted by DateUtils. 5 and any other value leave both unchanged.
     */
    private void getTime(int dateType) {
        Date date = new Date();
        switch (dateType) {
            case 0:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentDayEndTime(date));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthEndTime(date));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentQuarterEndTime());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentYearEndTime(date));
                break;
            default:
                break;
        }
    }

    /**
     * Runs a new search only after conditionVertify passes. It empties the list, resets the
     * refresh count, disables pull gestures, closes the drawer and fetches the first page. On
     * failure the drawer stays open and the error text is shown as a toast.
     */
    private void filterPark() {
        if (!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
        } else {
            recordList.clear();
            adapter.notifyDataSetChanged();
            refreTimes = 0;
            xvPark.setPullRefreshEnable(false);
            xvPark.setPullLoadEnable(false);
            dlLayout.closeDrawers();
            pd.show();
            queryList(0, 0);
        }
    }


    /**
     * The first failing check wins: start is checked against the end of today, then start against
     * end. Either failure sets errTip and colours the date labels.
     */
    private boolean conditionVertify() {
        boolean isValid = true;
        boolean is = DateUtils.compare2Date(startTime,
                DateUtils.sdfEnd.format(new Date()));
        if (!is) {
            errTip = "开始时间大于当前时间";
            errColor(tvStartTime, tvEndTime);
            isValid = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(tvStartTime, tvEndTime);
            isValid = false;
        }
        return isValid;

    }

    /**
     * Only labels that hold text turn red. Preset date options blank both labels in changeView, so
     * a failure with a preset shows the toast alone, while with the custom option the picked dates
     * turn red.
     */
    private void errColor(TextView etMin, TextView etMax) {
        if (!StringUtil.isNull(etMin.getText().toString())) {
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(etMax.getText().toString())) {
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    /**
     * Blanks the labels and puts the range back to today, matching the option that resetFilter
     * selects next.
     */
    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }


    /**
     * Always blanks both date labels. When the choice differs from sortDateType, it greys every
     * option and highlights the chosen one with the check drawable. For the custom option (5) it
     * also shows the start/end row and makes its labels open the picker; any other choice hides
     * the row and detaches them. Picking the current option again only blanks the labels.
     */
    private void changeView(int dateType) {
        tvStartTime.setText("");
        tvEndTime.setText("");
        if (sortDateType != dateType) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color
                    .rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(
                    draw_left, null, null, null);
            if (dateType == 5) {
                mLlStartAndEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else {
                mLlStartAndEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }

    /**
     * Pull-to-refresh reloads from offset 0 and counts the reload. Load-more uses the number of
     * records already held as the offset, so 15 rows shown gives offset 15 and asks for the next
     * 15.
     */
    class ParkXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // 重新查询第一页记录
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // 查询下一页记录，排除已经查询回来的记录
            queryList(recordList.size(), 0);
        }
    }

    @Override
    protected void onStop() {
        // Cancels pending requests carrying TAG when the screen stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * Opens the park message screen for this screen's parkID.
     */
    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this,
                ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing is paired: it is started in onResume and ended here, both keyed by
        // TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
