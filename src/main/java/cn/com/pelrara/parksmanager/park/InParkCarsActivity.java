/*
 * Shows the cars that entered a park, or passed through it, in a paged list, with a right-hand
 * drawer for filtering by date range, plate and entrance device. onCreate binds views, then
 * initData reads the park, device and time range from the intent, starts the list query and loads
 * the entrance list for the drawer. The filter fields startTime, endTime, searchPlate and deviceID
 * are shared state: the date rows, date pickers, entrance taps and reset change them, and only the
 * drawer's OK button or a refresh sends them again through query. Requests carry the activity's
 * TAG so onStop can cancel them, and the intent's original range is kept so reset can restore it.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.fragment.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.fragment.InParkCarsAdapter;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.KeyBoardUtils;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.MarqueeTextView;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车场进场
 */
@TargetApi(11)
public class InParkCarsActivity extends BaseFragmentActivity implements View.OnClickListener, OnUserClickListener, OnReSetListener, JudgeISCurrentDateListener {
    /**
     * Held as a field so the anonymous listeners below can pass the activity as a context without
     * writing InParkCarsActivity.this.
     */
    public final InParkCarsActivity mActivity = this;
    /**
     * Check mark placed left of the selected date-type label; its bounds are set in initView
     * because setCompoundDrawables draws nothing without bounds.
     */
    private Drawable draw_left;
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
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;
    @Bind(R.id.ll_entrance_layout)
    LinearLayout llEntranceLayout;
    @Bind(R.id.tv_entrance_reset)
    TextView tvEntranceReset;
    @Bind(R.id.ll_entrance_layout_title)
    LinearLayout mLlEntranceLayoutTitle;
    @Bind(R.id.tv_entrance_ok)
    TextView tvEntranceOk;
    @Bind(R.id.in_park_dl)
    DrawerLayout inParkDl;
    private InParkCarsAdapter carsAdapter;
    private List<ParkInOutRecord> recordList = new ArrayList<>();
    private List<ConditionItem> entrancesList = new ArrayList<>();

    @Bind(R.id.xListView)
    XListView xlvInParkCars;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;// 网络不通
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;// 数据空

    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.et_plate)
    EditText etPlate;

    /**
     * Not read anywhere in this class.
     */
    private List<ParkInOutRecord> tmpList;
    private ChooseConditionItemAdapter entranceAdapter;
    /**
     * parkID stays -1 when the intent omits it, and -1 is also the deviceID value that reset and
     * reSet restore.
     */
    private int parkID = -1;
    private int deviceID = -1;
    private String mParkName;
    private String searchPlate = "";
    private String startTime;
    private String endTime;
    /**
     * Digits are not pattern letters, so this prints the day and then a fixed 00:00:00, and sdfEnd
     * a fixed 23:59:59, making a custom range cover whole days.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private CustomerDatePickerDialog mDialog;
    /**
     * Shared by the picker dialog and its listener, so each new dialog opens on the last picked
     * day.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    /**
     * Which label the date picker fills: 1 is the start time, 2 the end time.
     */
    private int type = 1;
    /**
     * Filled by conditionVertify with the message for the first failed check, then shown by
     * filterPark.
     */
    private String errTip = "";
    private int deviceType = 0;

    /**
     * The range from the intent, kept unchanged so resetTime and resetView can go back to it.
     */
    private String OriginalStartTime;
    private String OriginalEndTime;
    private Map<String, Object> map;
    /**
     * Index of the selected date type, matching tvDateType: 0 today, 1 this week, 2 this month, 3
     * quarter, 4 this year, 5 custom.
     */
    private int sortDateType = 0;// 日期类型
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];// 存放日期类型控件
    /**
     * Counts pull-to-refresh calls and goes to ViewUtils.getList with each response; filterPark
     * sets it back to 0.
     */
    private int refreshTimes = 0;
    private int viewType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.in_park_fragment);
        // Binding must happen before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The array order defines the indices used by changeDateTypeView and getTime, so it must
        // match the sortDateType numbering.
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;

        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setVisibility(View.VISIBLE);
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());

        setOnClickListener();

        carsAdapter = new InParkCarsAdapter(mActivity, recordList);
        // Both pull gestures start disabled; filterPark disables them again before each new
        // filtered search.
        xlvInParkCars.setPullRefreshEnable(false);// false：下拉刷新控件不可用;true：可以用
        xlvInParkCars.setPullLoadEnable(false);// false：上拉滑动控件不可用;true：可以用
        xlvInParkCars.setAdapter(carsAdapter);
        xlvInParkCars.setRefreshTime("从未");
        xlvInParkCars.setOnItemClickListener(itemListener);
        xlvInParkCars.setXListViewListener(new InCarsXListViewListener());

        // conType 2 marks this adapter as the entrance-device list; reSet reacts only to that
        // type.
        entranceAdapter = new ChooseConditionItemAdapter(mActivity, entrancesList);
        entranceAdapter.setConType(2);
        entranceAdapter.setUserClickListener(this);
        entranceAdapter.setReSetListener(this);

        inParkDl.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        });
    }

    /*重置*/
    private void clearFilterCondition() {
        // The view is reset first, while OriginalStartTime still drives the date rows, then the
        // fields are reset; nothing is queried until OK is pressed.
        resetView();
        resetData();
    }

    private void resetData(){
        deviceID = -1;// 设备 －－－－－－－－－－－－－－－－－－－－
        // Sets startTime and endTime back to the intent's range.
        resetTime(); //时间-------------------------------------
        searchPlate = "";
    }

    /**
     * 重置view----------------------------
     */
    private void resetView() {
        // 时间
        ViewUtils.setDateView(this, OriginalStartTime, viewType);
        // The start and end labels are shown only for the custom type, so only then are they
        // refilled from the original range.
        if(sortDateType == 5){
            mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalStartTime),Format.DATA_FORMAT_YMD_EN.toString()));
            mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalEndTime),Format.DATA_FORMAT_YMD_EN.toString()));
        }
        // 搜索车牌
        etPlate.setText("");

        // 设备--出入口
        entranceAdapter.updateMap();
        // updateMap rebuilds the adapter's checked state, and showtParkEntrance then rebuilds the
        // row views, since the drawer shows adapter views copied into a LinearLayout rather than a
        // list view.
        entranceAdapter.notifyDataSetChanged();
        showtParkEntrance();
    }

    /**
     * 点击事件
     */
    private void setOnClickListener() {
        // The six date-type rows are not set here; the binder wires those to onClick.
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        tvEntranceOk.setOnClickListener(this);
        tvEntranceReset.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);

        // changeDateTypeView removes these two listeners for every non-custom type and adds them
        // back for custom.
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
    }

    /*-----------------------------initData Start---------------------------------------------*/

    /**
     * 初始化数据
     */
    private void initData() {
        // The business-type map is read straight after this call and handed to the cars adapter.
        NetUtil.queryBusinessType(this);// 初始化业务类型
        map = ViewUtils.getCarBusniessValue();
        carsAdapter.setMap(map);

        // Without extras nothing below runs, so no query is made and the title keeps its layout
        // text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            // Unlike parkID, this read has no explicit default, so a missing deviceID becomes 0
            // rather than -1.
            deviceID = bundle.getInt("deviceID");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            mParkName = bundle.getString("parkName");

            viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            deviceType = bundle.getInt("deviceType", 0);
            // deviceType 0 selects the entry-list title and any other value the passage-list
            // title.
            if (deviceType == 0) {
                tvTitleName.setText("入场列表");
            }else{
                tvTitleName.setText("通行列表");
            }

            // 重置筛选时使用
            OriginalStartTime = startTime;
            OriginalEndTime = endTime;
            // setDateView receives this activity, and the sortDateType check below reads the field
            // after that call returns.
            ViewUtils.setDateView(this, startTime, viewType);
            if(sortDateType == 5){
                mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime),Format.DATA_FORMAT_YMD_EN.toString()));
                mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime),Format.DATA_FORMAT_YMD_EN.toString()));
            }

            carsAdapter.setParkID(parkID);
            // The menu items must exist before the menu is shown from ll_img_more.
            initPopuMenu();// 更多功能
            // Offset 0 and rows 0 ask for the first page of 15 records.
            query(0, 0);// 获取入场列表数据
            queryParkEntrance();// 出入口列表
        }
    }

    private void initPopuMenu() {
        // Adds a share item and a message item, tagged SHARE and MSG; recommendToFriend and
        // onParkMsg below carry out those two actions.
        popuWindowType = 0;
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
    }

    /**
     * 查询停车场入口
     */
    private void queryParkEntrance() {
        // Fetches the entrance devices of the park for the drawer; an empty list, a missing key, a
        // failed result or a network error all hide the entrance section title.
        String url = SysConfig.getServerURL() + "/app/park/car/devicelist";
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        // Always sends device type 0, whatever deviceType came in the intent.
        params.put("deviceType", "0"); // 出入口
        params.put("TAG", TAG);
        NetUtil.requestGet(mActivity, url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) {
                if (InParkCarsActivity.this != null) {
                    // Cleared before parsing so a repeated response replaces the list instead of
                    // adding duplicates.
                    entrancesList.clear();
                    ResultInfo resultInfo = JsonParse.parseConditionList(json);
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData().containsKey("conditionList")) {
                            List<ConditionItem> tempList = (List<ConditionItem>) resultInfo
                                    .getData().get("conditionList");
                            if (tempList == null || tempList.size() == 0) {
                                mLlEntranceLayoutTitle.setVisibility(View.GONE);
                            } else {
                                entrancesList.addAll(tempList);
                                entranceAdapter.notifyDataSetChanged();
                                // The checked-state map is rebuilt after the list is filled, then
                                // the rows are drawn.
                                entranceAdapter.updateMap();
                                showtParkEntrance();
                            }
                        } else {
                            mLlEntranceLayoutTitle.setVisibility(View.GONE);
                        }
                    } else {
                        mLlEntranceLayoutTitle.setVisibility(View.GONE);
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                mLlEntranceLayoutTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示出入口列表
     */
    private void showtParkEntrance() {
        // Lays the entrances out three per row; the middle one gets 6dp side margins, all are 93dp
        // wide, and rows are 10dp apart. With 7 entrances the rows hold items 0 to 2, 3 to 5 and
        // 6.
        if (entrancesList != null) {
            if (entrancesList.size() > 0) {
                // 把数据动态加入到LinearLayout中
                llEntranceLayout.removeAllViews();

                // 设置每一行布局的参数
                LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT); // 行距

                paramsItem.topMargin = PelraraApplication.dip2px(10);

                // 设置列数据布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        PelraraApplication.dip2px(93),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = PelraraApplication.dip2px(6);
                params.rightMargin = PelraraApplication.dip2px(6);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        PelraraApplication.dip2px(93),
                        LinearLayout.LayoutParams.MATCH_PARENT);

                for (int i = 0; i < entrancesList.size(); i++) {
                    int k = 0;
                    // 添加每一行到LinearLayout中
                    LinearLayout llItem = new LinearLayout(mActivity);
                    llItem.setLayoutParams(paramsItem);

                    // k counts the items in the current row; k equal to 1 is the middle item,
                    // which takes the margins.
                    for (int j = i; j < entrancesList.size() && k < 3; j++, k++) {
                        if (k == 1) {
                            // Views are built fresh with no convertView and no parent, since they
                            // go into a LinearLayout rather than an AdapterView.
                            View view = entranceAdapter.getView(j, null, null);
                            view.setLayoutParams(params);
                            llItem.addView(view);
                        } else {
                            View view = entranceAdapter.getView(j, null, null);
                            view.setLayoutParams(params1);
                            llItem.addView(view);
                        }
                        // Moves the outer index to the last item placed, so its own increment
                        // starts the next row after it. With 7 items, i goes from 2 to 3 and from
                        // 5 to 6.
                        i = j;
                    }
                    llEntranceLayout.addView(llItem);
                }
            }
        }
    }

    private void query(final int offset, final int rows) {
        // queryType tells ViewUtils whether this response starts a new list (1, offset 0) or
        // extends it (2). Offset 15 with rows 0, for example, asks for records 15 to 29 as a
        // second page.
        final int queryType = 0 == offset ? 1 : 2;
        String url = SysConfig.getServerURL() + "/app/park/car/carinlist";
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("deviceID", deviceID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", offset + "");// 第几条开始
        // searchPlate is updated only when OK is pressed, so typing a plate alone changes nothing
        // until then.
        params.put("plate", searchPlate);
        params.put("rows", (0 == rows ? 15 : rows) + "");// 取多少条
        params.put("TAG", TAG);
        NetUtil.requestGet(mActivity, url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) throws ParseException {
                if (InParkCarsActivity.this != null) {
                    ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(json);
                    // ViewUtils.getList receives the record list, the adapter, the progress dialog
                    // and both empty-state views together with queryType and refreshTimes, and
                    // applies the parsed parkInOutRecordList to them.
                    ViewUtils.getList(mActivity, recordList, pd,
                            "parkInOutRecordList", queryType, xlvInParkCars,
                            llNoNetwork, llXlistNoData, refreshTimes,
                            carsAdapter, resultInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // The error path gets the same dialog and state views but not the records, so the
                // list keeps what it already shows.
                ViewUtils.onErrorResponse(mActivity, pd, queryType, xlvInParkCars,
                        llNoNetwork, llXlistNoData);
            }
        });
    }

    /**条目点击事件*/
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The record is read from the row's tag under R.string.secondparm, so rows without
            // that tag are ignored.
            ParkInOutRecord mRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
            if (mRecord != null) {
                // A record id of 0 or less has no entry image to load, so only a toast is shown.
                if (mRecord.getRecordID() <= 0) {
                    ToastUtil.showToast(mActivity, "没有进场图片");
                } else {
                    // The image URL is built from the record id and the park id; INOUT 0 and
                    // searchType 1 go to CarViewActivity with it.
                    String imgInUrl = StringUtil.getImageLoadURL(mRecord.getRecordID(), parkID);
                    Intent intent = new Intent(mActivity, CarViewActivity.class);
                    intent.putExtra("searchType", 1);
                    intent.putExtra("imageUrl1", imgInUrl);// 图片地址
                    intent.putExtra("INOUT", 0);
                    startActivity(intent);
                }
            }
        }
    };

    /*-----------------------------initDate END----------------------------------------------*/

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before unbinding, then unbind nulls the bound views.
        if (pd != null) {
            pd.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /*停车场出入口的监听*/
    @Override
    public void onUserClick(View v, int inType) {
        // inType 1 marks the tapped entrance as checked and any other value unchecks it.
        Boolean isChecked = false;
        if (inType == 1) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        // deviceValue
        ConditionItem item = (ConditionItem) v.getTag(R.string.firstparm);
        // Integer.parseInt throws NumberFormatException if the item's value is not a decimal
        // integer.
        deviceID = Integer.parseInt(item.getValue());
        // 更新状态
        entranceAdapter.changeConditionItemChecked(item.getValue(), isChecked);
        // 重新设置状态
        llEntranceLayout.removeAllViews();
        showtParkEntrance();
    }

    @OnClick({R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month,
            R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined})
    @Override
    public void onClick(View v) {
        // One handler serves the listeners set in setOnClickListener and changeDateTypeView as
        // well as the six date rows bound with @OnClick, telling them apart by view id.
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_entrance_reset:
                // 重置
                clearFilterCondition();
                break;
            case R.id.tv_entrance_ok:
                // 确定
                searchPlate = etPlate.getText().toString().trim();
                KeyBoardUtils.closeKeybord(etPlate, mActivity);
                // This start-before-end check runs before filterPark, which checks the range again
                // together with the current day.
                if (DateUtils.compare2Date(startTime, endTime)) {
                    filterPark();
                } else {
                    ToastUtil.showToast(mActivity, "开始时间应小于结束时间");
                }
                break;
            case R.id.ll_no_network:
                // Tapping the no-network view retries the first page with the filters as they
                // stand.
                pd.show();
                query(0, 0);// 获取入场列表数据
                break;
            case R.id.ll_img_operate:
                if (inParkDl.isDrawerOpen(Gravity.RIGHT)) {
                    inParkDl.closeDrawers();
                } else {
                    inParkDl.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_today:// 今日
                // The highlight changes first, then getTime sets the range for the type; the
                // custom type sets no range and keeps the current times until a date is picked.
                changeDateTypeView(0);
                getTime(0);
                break;
            case R.id.ll_this_week:// 本周
                changeDateTypeView(1);
                getTime(1);
                break;
            case R.id.ll_this_month:// 本月
                changeDateTypeView(2);
                getTime(2);
                break;
            case R.id.ll_season:// 季度
                changeDateTypeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear:// 今年
                changeDateTypeView(4);
                getTime(4);
                break;
            case R.id.ll_user_defined:// 自定义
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
            default:
                break;
        }
    }

    private void filterPark() {
        // Only a valid range clears the old records, resets the refresh count, closes the drawer
        // and queries from the first page.
        if (!conditionVertify()) {
            // 设置显示值
            ToastUtil.showToast(this, errTip);
        } else {
            recordList.clear();
            carsAdapter.notifyDataSetChanged();
            refreshTimes = 0;
            xlvInParkCars.setPullRefreshEnable(false);
            xlvInParkCars.setPullLoadEnable(false);
            inParkDl.closeDrawers();

            pd.show();
            query(0, 0);
        }
    }

    /**
     * 条件验证
     *
     * @return
     */
    private boolean conditionVertify() {
        boolean isValid = true;

        // The start time is compared with the end of today, formatted by DateUtils.sdfEnd, so a
        // start later today still passes.
        boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(new Date()));
        if (!is) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Only a label that holds text is turned red, so an empty custom label keeps its color.
     */
    private void errColor(TextView etMin, TextView etMax) {
        // 非空时
        if (!StringUtil.isNull(etMin.getText().toString())) {
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(etMax.getText().toString())) {
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }
    }


    /*-------------------日期类型 Start--------------------*/

    /**
     * 日期类型发生变化后的回调
     */
    @Override
    public void changeDateTypeView(int dateType) {
        // Choosing the type already selected does nothing, so the range labels are not cleared
        // twice. Starting from today (0), choosing custom (5) resets all six labels, highlights
        // the sixth and shows the range row.
        if (sortDateType != dateType) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                // Every label is first set to the unselected grey with no check mark, so exactly
                // one label is highlighted afterwards.
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }

            sortDateType = dateType;
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            if (dateType == 5) {
                mLlStartEndTime.setVisibility(View.VISIBLE);
                mTvStartTime.setOnClickListener(this);
                mTvEndTime.setOnClickListener(this);
            } else {
                // The custom labels are emptied and their listeners removed, so a hidden range row
                // cannot open a picker.
                clearViewDate();
                mLlStartEndTime.setVisibility(View.GONE);
                mTvStartTime.setOnClickListener(null);
                mTvEndTime.setOnClickListener(null);
            }
        }
    }

    /**
     * 获取某一类型时间数据
     *
     * @param dateType
     */
    private void getTime(int dateType) {
        // Each case uses DateUtils to get the start and end of the period containing now; any
        // other type, including custom, leaves both times unchanged.
        Date date = new Date();
        switch (dateType) {
            case 0:// 当天
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1:// 本周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:// 本月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            case 3:// 季度
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4:// 当年
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
            default:
                break;
        }

    }

    private void resetTime() {
        startTime = OriginalStartTime;
        endTime = OriginalEndTime;
    }
    /*-------------------日期类型 END--------------------*/

    /*重置条件的回调*/
    @Override
    public void reSet(int conType) {
        // Only the entrance list, conType 2, resets the device filter here.
        if (conType == 2) {
            deviceID = -1;// 设备 －－－－－－－－－－－－－－－－－－－－
        }
    }
    /*-------------------自定义日期 START--------------------*/
    private void clearViewDate() {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    private void getDataPickerDialog() {
        // The dialog opens on the day held by cal, which is the current day at first and then the
        // last picked day.
        mDialog = new CustomerDatePickerDialog(this,
                dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        // Show type 3 limits the dialog to a date, since the time part comes from sdfStart or
        // sdfEnd.
        mDialog.setShowType(3);// type==3--显示日期
        mDialog.show();

    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            tmpDate = cal.getTime();

            // Only the field chosen by type changes: a start date gets 00:00:00 and an end date
            // 23:59:59, while the label shows the date alone.
            if (type == 1) {
                startTime = sdfStart.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = sdfEnd.format(tmpDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }

        }
    };
    /*-------------------自定义日期 END--------------------*/

    /**
     * 推荐给好友/ 分享
     */
    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(mActivity);
    }

    /**
     * 消息
     *
     * @param view
     */
    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        // The park id goes in a Bundle under parkID for ParkDynamicActivity.
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * 刷新加载
     */
    private class InCarsXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // A pull refresh counts itself, then reloads from offset 0 with the current filters.
            refreshTimes += 1;
            query(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The offset is the number of records already shown, so the next page starts right
            // after them.
            query(recordList.size(), 0);
        }
    }

    @Override
    protected void onStop() {
        // Cancels the pending requests sent with this TAG, so their responses do not arrive after
        // the activity has stopped.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is recorded with the same TAG used at page start in onResume, so
        // MobclickAgent pairs the two.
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
