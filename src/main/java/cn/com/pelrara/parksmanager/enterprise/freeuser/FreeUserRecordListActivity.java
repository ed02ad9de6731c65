/*
 * Shows the pass-through records of one free user at a park as a pull-to-refresh list, filtered by
 * a date range and an optional plate chosen in a right-side drawer. onCreate binds the views and
 * wires the listeners and adapters. initData then reads parkID, userID, the times and a
 * comma-separated plate string from the intent extras and sends the first page request. queryList
 * builds every request from the shared fields parkID, freeUserID, plate, startTime and endTime.
 * The drawer's date options, date pickers and plate grid only change those fields, and the list
 * reloads when the filter is confirmed, refreshed or paged. After each page arrives, getRecordPic
 * sends one picture request per record and fills in its image URLs.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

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
 * 免费用户通行记录列表
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FreeUserRecordListActivity extends BaseFragmentActivity implements OnClickListener, OnUserClickListener {
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.xListView)
    XListView xvPark; // 通行记录列表
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork; // 没有网络

    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData; // 暂无数据

    @Bind(R.id.ll_plate)
    LinearLayout llPlate; // 车牌条件

    @Bind(R.id.ll_group_plate)
    LinearLayout llGroupPlate; // 显示车牌布局
    @Bind(R.id.tv_start_time)
    TextView tvStartTime; // 开始时间

    @Bind(R.id.tv_end_time)
    TextView tvEndTime; // 结束时间

    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset; // 重置

    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk; // 确定

    @Bind(R.id.dl_layout)
    DrawerLayout dlLayout; // 筛选车场布局

    @Bind(R.id.rb_today)
    TextView mRbToday;
    @Bind(R.id.ll_today)
    LinearLayout mLlToday;
    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout mLlThisWeek;
    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout mLlThisMonth;
    @Bind(R.id.rb_season)
    TextView mRbSeason;
    @Bind(R.id.ll_season)
    LinearLayout mLlSeason;
    @Bind(R.id.rb_this_year)
    TextView mRbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout mLlThisyear;
    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout mLlUserDefined;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartAndEndTime;
    @Bind(R.id.img_operate)
    ImageView imgOperate; // 筛选
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;

    /**
     * Stays -1 until initData reads the extras. It is sent with every list request and every
     * picture request.
     */
    private int parkID = -1; // 停车场ID
    /**
     * Read from the userID extra, with -1 when it is absent, and sent as userID in each list
     * request.
     */
    private int freeUserID=-1;
    private String parkName;
    /**
     * Index of the selected date option: 0 today, 1 week, 2 month, 3 season, 4 year, 5 user
     * defined, or -1 for none. changeView compares against it to skip a repeated selection.
     */
    private int sortDateType = -1; // 默认不选
    private boolean[] dateTypeChecked = new boolean[] { true, false, false, false, false, false };
    /**
     * Filled in initData in the same index order as sortDateType. changeView indexes into it, so
     * it must be filled before the first changeView call.
     */
    private TextView[] tvDateType = new TextView[6];
    private ProgressDialog pd; // 加载数据时的加载框
    /**
     * In these patterns, 00:00:00 and 23:59:59 are digits and colons, which SimpleDateFormat
     * copies as literal text. A date formatted with sdfStart therefore always reads as the start
     * of its day, and one formatted with sdfEnd as its last second.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private ChooseConditionItemAdapter plateAdapter;
    private List<ConditionItem> plateList = new ArrayList<ConditionItem>(); // 车牌号码列表
    /**
     * Shared with adapter. filterPark clears it, and its size is the offset used for load-more.
     */
    private List<FreeUserCarRecord> recordList = new ArrayList<FreeUserCarRecord>(); // 通行记录列表
    private FreeUserCarRecordAdapter adapter;
    private Drawable draw_left;
    // 筛选控件
    private String startTime; // 开始时间
    private String endTime;// 结束时间
    /**
     * Raw comma-separated plate string from the intent, which initPlates splits into plateList.
     */
    private String plates;
    /**
     * Sent as the plate parameter on every list request. An empty string means no plate filter.
     */
    private String plate = ""; // 车牌号码
    private BroadcastReceiver receiver = null; // 注册广播
    /**
     * Shared by the date picker. The dialog opens on this date and onDateSet writes the picked day
     * back, so the next dialog starts from the last pick.
     */
    private Calendar cal = Calendar.getInstance();
    // 日期控件
    private CustomerDatePickerDialog mDialog;
    private Date tmpDate;

    /**
     * Outside queryList, this field tells onDateSet which end of the range the open picker sets:
     * TYPE_LOAD for the start, TYPE_MORE for the end. onClick sets it just before opening the
     * dialog.
     */
    private int type = TYPE_LOAD;
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private boolean isStartTime = true;

    /**
     * Business type values from ViewUtils, handed to the adapter in initData.
     */
    private Map<String, Object> map;
    // 刷新次数
    private int refreTimes = 0;
    private int pendingOffset = -1; // 未完成请求的偏移量，-1表示没有
    // 筛选错误提示
    private String errTip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.free_user_record_activity);
        // Binding must come before initView, which reads the bound fields. initView in turn
        // creates adapter and pd, which initData uses.
        ButterKnife.bind(this);
        initView();
        registerReceivers();

        initData();
    }

    private void initView() {
        // 设置标题头
        tvTitleName.setText("通行记录");
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setOnClickListener(this);
        // setCompoundDrawables uses the drawable's bounds as given. The bounds are set here once,
        // to its minimum size, before changeView attaches it.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        plateAdapter = new ChooseConditionItemAdapter(this, plateList);
        plateAdapter.setConType(5);
        plateAdapter.setUserClickListener(this);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        // The time views stay unclickable until changeView(5) attaches the listener for the
        // user-defined range.
        tvStartTime.setOnClickListener(null);
        tvEndTime.setOnClickListener(null);
        // Setting this activity as the listener replaces the debouncing listeners the binder
        // installed on the confirm, reset and more views, so their clicks reach onClick directly.
        tvFilterOk.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        // 停车场列表的更多图标
        llImgMore.setOnClickListener(this);
        xvPark.setDividerHeight(0);

        LayoutParams lp = (LayoutParams) xvPark.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        xvPark.setLayoutParams(lp);
        // 禁用上拉加载
        xvPark.setPullLoadEnable(false);

        // 设置监听器
        xvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // The row view carries its record as a tag under R.string.secondparm, and rows
                // without one are ignored. A record with a bill opens the bill detail. Otherwise a
                // record with a record ID opens CarViewActivity on its special image, which
                // getRecordPic may have filled in. Any other record gets a toast.
                final FreeUserCarRecord record = (FreeUserCarRecord) view.getTag(R.string.secondparm);
                if (record == null) {
                    return;
                }
                if (record.getBillID() > 0) {
                    Intent intent = new Intent(FreeUserRecordListActivity.this, CarOutDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", record.getParkID());
                    bundle.putString("parkName", parkName);
                    bundle.putInt("billID", record.getBillID());
                    bundle.putString("carBusinessType", record.getCarBusinessType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (record.getRecordID() > 0) {
                    String imageUrl = record.getSpecialImage();
                    Intent intent = new Intent(FreeUserRecordListActivity.this, CarViewActivity.class);
                    intent.putExtra("searchType", 1);
                    intent.putExtra("imageUrl1", imageUrl);
                    intent.putExtra("INOUT",1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(FreeUserRecordListActivity.this, "没有账单详情信息");
                }

            }
        });

        // 绑定数据源
        adapter = new FreeUserCarRecordAdapter(this, recordList);
        xvPark.setAdapter(adapter);
        // 设置监听器
        xvPark.setXListViewListener(new ParkXListViewListener());
        xvPark.setRefreshTime("从未");
        // Created here because initData shows it before the first request.
        pd = new ProgressDialog(this);

    }

    private void initPlates(String plates) {
        if (StringUtil.isNull(plates)) {
            return;
        }
        // A string such as "A1,B2" splits into two items whose text and value are both the plate.
        // The items are appended to plateList, and the grid is rebuilt from it.
        String[] pstrs = plates.split(",");
        for (int i = 0; i < pstrs.length; i++) {
            ConditionItem item = new ConditionItem();
            item.setText(pstrs[i]);
            item.setValue(pstrs[i]);
            plateList.add(item);
        }
        plateAdapter.notifyDataSetChanged();
        plateAdapter.updateMap();

        showtPlates();
    }

    /**
     * Lays plateList out in llPlate as horizontal rows of up to three views, each 93 dp wide and
     * built by plateAdapter.getView. Only the middle view of a row gets 6 dp side margins. For
     * example, 7 plates give rows of 3, 3 and 1. With no plates it returns without clearing
     * llPlate.
     */
    private void showtPlates() {
        if (plateList == null || plateList.size() <= 0) {
            return;
        }
        llPlate.removeAllViews();
        LayoutParams paramsRoot = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsRoot.topMargin = ScreenUtil.dip2px(10);

        LayoutParams paramsCenter = new LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
        paramsCenter.leftMargin = ScreenUtil.dip2px(6);
        paramsCenter.rightMargin = ScreenUtil.dip2px(6);

        LayoutParams paramsOther = new LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
        // 每行最多显示3个车牌
        for (int i = 0; i < plateList.size();) {
            LinearLayout view = new LinearLayout(this);
            view.setLayoutParams(paramsRoot);
            int pos = 0;
            while (i < plateList.size() && pos < 3) {
                if (pos == 1) {
                    View childView = plateAdapter.getView(i, null, null);
                    childView.setLayoutParams(paramsCenter);
                    view.addView(childView);
                } else {
                    View childView = plateAdapter.getView(i, null, null);
                    childView.setLayoutParams(paramsOther);
                    view.addView(childView);
                }
                i++;
                pos++;
            }
            llPlate.addView(view);
        }
    }

    private void initData() {
        // cal starts at the current date so that the first date picker opens on today.
        cal.setTime(DateUtils.getCurDate());
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        adapter.setMap(map);
        Bundle b = getIntent().getExtras();
        // Without extras it returns here, before tvDateType and the menu are filled and before any
        // request is sent.
        if (b == null) {
            return;
        }
        parkID = b.getInt("parkID", -1);
        freeUserID=b.getInt("userID",-1);
        startTime = b.getString("startTime");
        endTime = b.getString("endTime");
        plates = b.getString("plate");
        parkName = b.getString("parkName");
        adapter.setParkID(parkID);

        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;

        // Added to the same menuOperate list that was handed to groupAdapter in initView.
        OperateItem itemShare = new OperateItem();
        itemShare.setName("分享");
        itemShare.setPic(R.drawable.screen_share_icon);
        itemShare.setTag("SHARE");
        menuOperate.add(itemShare);

        // 消息动态
        OperateItem item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);

        // 初始化筛选参数
        changeView(-1);
        getTime(-1);
        initPlates(plates);
        // 开始时间为空时默认取当前起一个月
        if (StringUtil.isNull(startTime)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.getCurDate());
            startTime = sdfStart.format(cal.getTime());
            cal.add(Calendar.MONTH, 1);
            endTime = sdfEnd.format(cal.getTime());

        }

        // Offset 0 makes this a fresh load, and rows 0 falls back to 15 per page.
        pd.show();
        queryList(0, 0);

    }
    /**
     * offset 0 means a fresh load and anything else means "load more" from that offset. When
     * pagerows is not positive, 15 rows are requested. For example, with 30 records shown,
     * load-more sends offset 30, rows 15.
     */
    private void queryList(int offset, int pagerows){
        // Captured as final so that each callback handles its reply according to the kind of
        // request that sent it, even if another request starts in the meantime.
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        // Held until a reply or an error arrives, so that onRestart can resend a request that
        // onStop cancelled.
        pendingOffset = offset;
        Map<String, String> map = new HashMap<String, String>();
        map.put("parkID", parkID + "");
        map.put("userID",freeUserID+"");
        map.put("plate", plate);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("offset", offset + "");
        if (pagerows > 0) {
            map.put("rows", pagerows + "");
        } else {
            // 每页条数
            int rows = 15;
            map.put("rows", Integer.toString(rows));
        }
        map.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_FREE_CAR_RECORD, map,
                new NetUtil.NetListener() {
                    @Override public void onResponse(String response) {
                        pendingOffset = -1;
                        ResultInfo result = JsonParse.parseFreeUserRecordList(response);
                        ViewUtils.getList(FreeUserRecordListActivity.this, recordList, pd, "freeUserCarRecord", queryType,
                                xvPark, llNoNetwork, llXlistNoData, refreTimes, adapter, result);
                        // Only a successful reply with at least one record triggers the per-record
                        // picture requests.
                        if(result != null && result.isSuccess()) {
                            List<FreeUserCarRecord> dataList = (List<FreeUserCarRecord>) result.getData().get("freeUserCarRecord");
                            if(dataList != null && dataList.size() > 0) {
                                getRecordPic(dataList);
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override public void onErrorResponse(String error) {
                        pendingOffset = -1;
                        // On error the same views go to ViewUtils.onErrorResponse with queryType,
                        // and no retry is made here.
                        ViewUtils.onErrorResponse(FreeUserRecordListActivity.this, pd, queryType, xvPark, llNoNetwork, llXlistNoData);
                    }

                    @Override public void onReLogin() {

                    }
                });
    }
    /**
     * Paired with unregisterReceivers in onDestroy. onCreate calls this once per activity
     * instance.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP");
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

            }

        };
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();

    }

    @Override public void onUserClick(View v, int group) {
        // Group 0 unchecks and group 1 checks. Other groups are ignored. The type tag 5 matches
        // plateAdapter.setConType(5). plate takes the clicked value when it is checked and is
        // cleared when it is unchecked.
        if (group == 0 || group == 1) {
            Boolean checked = false;
            if (group == 0) {
                checked = false;
            } else if (group == 1) {
                checked = true;
            }
            ConditionItem condition = (ConditionItem) v.getTag(R.string.firstparm);
            int type = Integer.parseInt(v.getTag(R.string.secondparm).toString());
            if (type == 5) {
                plate = checked ? condition.getValue() : "";
                plateAdapter.changeConditionItemChecked(condition.getValue(), checked);
                // The grid is rebuilt from scratch so that each plate view is recreated from
                // plateAdapter with its new checked state.
                llPlate.removeAllViews();
                showtPlates();
            }
        }
    }

    /**
     * Writes the picked day into cal. Depending on type, it then stores the day as startTime at
     * 00:00:00 or endTime at 23:59:59, and shows it in the start or end view.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            if (type == TYPE_LOAD) {
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == TYPE_MORE) {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));

            }

        }
    };


    /**
     * Builds a new dialog on each call, opened on cal's date, with dateSetListener receiving the
     * pick.
     */
    private void getDataPickerDialog() {
        mDialog =
                new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();

    }

    @OnClick({ R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear,
            R.id.ll_user_defined, R.id.tv_filter_ok, R.id.tv_filter_reset,
            R.id.ll_img_more }) @Override public void onClick(View v) {
        // The @OnClick ids arrive through listeners, while ll_img_operate, tv_start_time and
        // tv_end_time arrive only through listeners the activity sets itself. Each date option
        // highlights itself through changeView and fills startTime and endTime through getTime.
        // The user-defined option is the exception: it leaves the range to the pickers.
        switch (v.getId()) {
            case R.id.ll_img_operate:
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawers();
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_season:
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear:
                changeView(4);
                getTime(4);
                break;
            case R.id.ll_this_month:
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_this_week:
                changeView(1);
                getTime(1);
                break;
            case R.id.ll_today:
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.tv_start_time:
                type = TYPE_LOAD;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = TYPE_MORE;
                getDataPickerDialog();
                break;
            case R.id.tv_filter_ok:
                filterPark();
                break;
            case R.id.tv_filter_reset:
                // Before the reset, the keyboard is closed if an EditText in the drawer has focus.
                View focusView = dlLayout.findFocus();
                if (focusView instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) focusView,this);
                }
                resetFilter();
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            default:
                break;
        }
    }



    /**
     * Sets startTime and endTime for a date option: 0 today, 1 this week, 2 this month, 3 this
     * quarter, 4 this year. Any other value, including 5 and -1, leaves both unchanged.
     */
    private void getTime(int type) {
        Date curDate = DateUtils.getCurDate();
        switch (type) {
            case 0:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(curDate));
                break;
            default:
                break;
        }
    }

    /**
     * Proceeds only when conditionVertify passes. It then clears the shown records, resets
     * refreTimes, disables pull refresh and load, closes the drawer and reloads from offset 0 with
     * the current fields.
     */
    private void filterPark() {
        // 筛选验证
        if (!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
            return;
        }
        recordList.clear();
        adapter.notifyDataSetChanged();
        // 刷新次数
        refreTimes = 0;
        // 禁止下拉刷新
        xvPark.setPullRefreshEnable(false);
        // 不能上拉加载
        xvPark.setPullLoadEnable(false);
        // 关闭筛选
        dlLayout.closeDrawers();
        pd.show();
        queryList(0,0);
    }

    /**
     * Runs two checks in order, each failing when compare2Date returns false. First startTime is
     * compared against the current date formatted with DateUtils.sdfEnd, then startTime against
     * endTime. The first failure sets errTip, turns the time views red and returns at once.
     */
    private boolean conditionVertify() {
        boolean result = true;
        // 开始时间大于当前时间
         result = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
        if (result == false) {
            errTip = "开始时间大于当前时间";
            errColor(tvStartTime, tvEndTime);

            return result;
        }

        // 开始时间大于结束时间
        result= DateUtils.compare2Date(startTime, endTime);
        if (result == false) {
            errTip = "开始时间大于结束时间";
            errColor(tvStartTime, tvEndTime);
            return result;
        }
        return result;
    }

    /**
     * Only views that show text are turned red. Empty views keep their color.
     */
    private void errColor(TextView startView, TextView endView) {
        if (!StringUtil.isNull(startView.getText().toString())) {
            startView.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(endView.getText().toString())) {
            endView.setTextColor(getResources().getColor(R.color.item_red));
        }

    }

    /**
     * 重置
     */
    private void resetFilter() {
        // Resets to no plate, today's range and no highlighted option, without sending a request.
        // The new values take effect at the next confirm or refresh.
        plate = "";
        // 清除筛选的时间
        clearDate();
        changeView(-1);

    }

    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }

    /**
     * Clears the time texts on every call, even when selectType matches sortDateType and the
     * method returns early. Otherwise every option turns grey without the check mark, and the
     * selected one, unless it is -1, gets color 0xFF714376 and draw_left. The start and end row is
     * shown, with clickable time views, only for 5.
     */
    private void changeView(int selectType) {
        tvStartTime.setText("");
        tvEndTime.setText("");
        if (sortDateType == selectType) {
            return;
        }
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = selectType;

        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(0xFF714376);
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }
        if (selectType == 5) {
            mLlStartAndEndTime.setVisibility(View.VISIBLE);

            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
        } else {
            mLlStartAndEndTime.setVisibility(View.GONE);
            tvStartTime.setOnClickListener(null);
            tvEndTime.setOnClickListener(null);
        }

    }

    @Override protected void onStop() {
        // Cancels requests registered under TAG. If neither callback of a cancelled page request
        // runs, pendingOffset stays set for onRestart.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0) {
            // The resend asks for the default 15 rows, and an offset of 0 makes it a fresh load.
            queryList(pendingOffset, 0);
        }
    }

    @Override public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(this);

    }

    @Override public void onParkMsg(View v) {
        Intent it = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        it.putExtras(bundle);
        startActivity(it);
    }


    /**
     * onRefresh counts the refresh and reloads from offset 0. onLoadMore uses the number of
     * records already shown as the next offset.
     */
    class ParkXListViewListener implements XListView.IXListViewListener {

        @Override public void onRefresh() {
            ++refreTimes;
            queryList(0,0);
        }

        @Override public void onLoadMore() {
            queryList(recordList.size(),0);
        }

    }

    // 统计分析
    @Override protected void onPause() {
        // Analytics page timing starts in onResume and ends here under TAG, so the two calls stay
        // paired across each visible period.
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Sends one picture request per record in the given page, using parkID and each recordID. The
     * parameter shadows the field recordList, so the loop walks only the newly received page. On
     * success, the first entry's full, special and plate image URLs go through
     * StringUtil.getFirstImage, are written onto that record object, and the adapter is told to
     * redraw. Errors are ignored.
     */
    public void getRecordPic( List<FreeUserCarRecord> recordList){
        for(int i=0;i<recordList.size();i++) {
            // Declared final so that the callback writes to the record it was requested for.
            final FreeUserCarRecord item = recordList.get(i);
            NetUtil.requestGetPics(parkID, recordList.get(i).getRecordID(),new NetUtil.NetListener() {
                @Override
                public void onResponse(String response) throws ParseException {
                    ResultInfo result = JsonParse.parseRecordPicList(response);
                    if(result != null && result.isSuccess()) {
                        List<RecordPic> dataList = (List<RecordPic>) result.getData().get("recordPics");
                        if(dataList != null && dataList.size() > 0) {
                            item.setFullImage(StringUtil.getFirstImage(dataList.get(0).getFullImage()));
                            item.setSpecialImage(StringUtil.getFirstImage(dataList.get(0).getSpecialImage()));
                            item.setPlateImage(StringUtil.getFirstImage(dataList.get(0).getPlateImage()));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            },new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String error) {

                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

}
