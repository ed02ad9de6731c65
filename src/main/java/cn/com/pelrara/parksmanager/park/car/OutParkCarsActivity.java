/*
 * Lists a park's car exit records from the server, with a right-side drawer that filters them by
 * exit, entrance, car business type, exception type, plate and date range. onCreate binds the
 * views, initView wires listeners and the four condition adapters, and initData reads the park id
 * and starting time range from the intent, runs the first query and loads the four condition lists
 * from ACache or the server. The filters live in fields that query reads each time it builds its
 * request. onUserClick, reSet, resetData, getTime and the date picker write those fields, and the
 * OK button checks the range before reloading from offset zero. Pull-to-refresh and load-more go
 * through the same query, and each returned page starts one picture request per record to fill in
 * images.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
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
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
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
 * 出场记录
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OutParkCarsActivity extends BaseFragmentActivity implements View.OnClickListener,
        OnUserClickListener, OnReSetListener, JudgeISCurrentDateListener {

    /**
     * query picks TYPE_LOAD when offset is 0 and TYPE_MORE otherwise, and passes the value to
     * ViewUtils.getList and ViewUtils.onErrorResponse.
     */
    public static final int TYPE_LOAD = 1;// 第一次加载
    public static final int TYPE_MORE = 2;// 加载更多
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.ll_exit)
    LinearLayout llExit;
    @Bind(R.id.ll_entrance)
    LinearLayout llEntrance;
    @Bind(R.id.ll_car_type)
    LinearLayout llCarType;
    @Bind(R.id.ll_exception_type)
    LinearLayout llExceptionType;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.ll_sildemenu_bottom)
    LinearLayout llSildemenuBottom;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.dl_layout)
    DrawerLayout dlLayout;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    private OutParkCarsAdapter carsAdapter;
    private int parkID;
    private String mParkName;
    /**
     * Backing lists for the four condition adapters built in initView. The adapters keep these
     * list objects, so the lists are filled in place and never replaced.
     */
    private List<ConditionItem> exitsList = new ArrayList<ConditionItem>();
    private List<ConditionItem> entrancesList = new ArrayList<ConditionItem>();
    private List<ConditionItem> carTypeList = new ArrayList<ConditionItem>();
    private List<ConditionItem> exceptionTypeList = new ArrayList<ConditionItem>();
    /**
     * Backing list for carsAdapter. filterPark empties it before a new first load, and onLoadMore
     * uses its size as the next offset.
     */
    private List<ParkInOutRecord> recordList = new ArrayList<ParkInOutRecord>();
    /**
     * -1 means no device filter. query sends the number as text either way, so no filter goes out
     * as "-1". onUserClick sets these values; reSet and resetData clear them.
     */
    private int inDeviceID = -1, outDeviceID = -1;
    /**
     * carBusinessType "" means no car type filter and is sent as an empty parameter.
     */
    private String parkName = "", carBusinessType = "";
    /**
     * -1 means no exception filter. The value is set from a condition item's value, which must
     * parse as an integer.
     */
    private int exceptionType = -1;
    private ChooseConditionItemAdapter exitAdapter;
    private ChooseConditionItemAdapter entranceAdapter;
    private ChooseConditionItemAdapter carTypeAdapter;
    private ChooseConditionItemAdapter exceptionAdapter;
    /**
     * Guards the four condition-list loads so they run once per activity instance. This matters
     * because the cache path appends to the lists without clearing them first.
     */
    private boolean isInited = false;
    private String searchPlate = "";
    /**
     * Digits and colons are not SimpleDateFormat pattern letters, so the time part here is fixed
     * text. Any date therefore formats to the first or the last second of its day, and the date
     * picker uses this to build an inclusive day range.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    /**
     * onClick sets this just before opening the picker, and dateSetListener reads it to decide
     * which end of the range the picked day replaces.
     */
    private int type = 1;// 用来标志是输入框是start view 还是end view
    /**
     * Index 0 to 5 of the selected date option, matching tvDateType and getTime's numbers, or -1
     * for none. It is written only in changeDateTypeView.
     */
    private int sortDateType = -1; // 未选择日期类型

    private boolean[] dateTypeChecked = new boolean[]{true, false, false, false, false,
            false};
    private String startTime, endTime;
    @Bind(R.id.et_plate)
    EditText etPlate;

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

    private int viewType;// 时间条件的显示方式
    /**
     * initData copies both values from the intent, and resetTime restores them, so Reset returns
     * the range to what the screen opened with.
     */
    private String OriginalStartTime;//原始的开始时间
    private String OriginalEndTime;//原始的结束时间
    @Bind(R.id.ll_exit_title)
    LinearLayout mLlExitTitle;
    @Bind(R.id.ll_entrance_title)
    LinearLayout mLlEntranceTitle;
    @Bind(R.id.ll_car_type_title)
    LinearLayout mLlCarTypeTitle;
    @Bind(R.id.ll_exception_type_title)
    LinearLayout mLlExceptionTypeTitle;
    /**
     * initView fills this in the order 0 today, 1 week, 2 month, 3 quarter, 4 year, 5 custom, the
     * same numbering that getTime and changeDateTypeView use.
     */
    private TextView[] tvDateType = new TextView[6]; // 日期类型
    /**
     * Each pull-to-refresh increments this and filterPark sets it back to 0. query hands it to
     * ViewUtils.getList.
     */
    private int refreshTimes = 0; // 下拉刷新次数
    /**
     * query sets this before sending, and either callback clears it. That lets onRestart tell
     * whether onStop cancelled a record request that never got an answer.
     */
    private int pendingOffset = -1; // 未完成请求的偏移量，-1表示没有
    private Date curDate; //当前时间
    /**
     * conditionVertify sets this before returning false, and filterPark shows it as a toast.
     */
    private String errTip = "";
    private ACache mACache;
    private Drawable draw_left;
    /**
     * Car business type values from ViewUtils.getCarBusniessValue, handed to carsAdapter in
     * initData.
     */
    private Map<String, Object> map;
    /**
     * Builds the picked day on top of the current date, so the fields other than year, month and
     * day come from now. It then formats the day with sdfStart or sdfEnd for the request and as
     * year-month-day for display. type decides which end of the range changes; any other value
     * leaves both unchanged.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.setTime(DateUtils.getCurDate());
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date curDate = c.getTime();
            if (type == 1) {
                startTime = sdfStart.format(curDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = sdfEnd.format(curDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };

    /**
     * The order matters. The window feature must be requested before setContentView, binding must
     * happen before initView touches the fields, and mACache must exist before initData reads the
     * cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.out_park_fragment);
        ButterKnife.bind(this);
        mACache = ACache.get(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitleName.setText("出场列表");
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;
        // setCompoundDrawables draws nothing for a drawable without bounds. The check mark
        // therefore gets its minimum size here, once, and changeDateTypeView reuses it.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        if (draw_left != null) {
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                    draw_left.getMinimumHeight());
        }
        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setVisibility(View.VISIBLE);
        llImgOperate.setOnClickListener(this);

        llImgMore.setOnClickListener(this);

        // Each adapter gets a condition type: 1 exit, 2 entrance, 3 car type, 4 exception.
        // onUserClick and reSet switch on the same numbers to know which filter field to change.
        exitAdapter = new ChooseConditionItemAdapter(this, exitsList);
        exitAdapter.setConType(1);
        exitAdapter.setUserClickListener(this);
        exitAdapter.setReSetListener(this);
        entranceAdapter = new ChooseConditionItemAdapter(this, entrancesList);
        entranceAdapter.setConType(2);
        entranceAdapter.setUserClickListener(this);
        entranceAdapter.setReSetListener(this);
        carTypeAdapter = new ChooseConditionItemAdapter(this, carTypeList);
        carTypeAdapter.setConType(3);
        carTypeAdapter.setUserClickListener(this);
        carTypeAdapter.setReSetListener(this);
        exceptionAdapter = new ChooseConditionItemAdapter(this,
                exceptionTypeList);
        exceptionAdapter.setConType(4);
        exceptionAdapter.setUserClickListener(this);
        exceptionAdapter.setReSetListener(this);

        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);

        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);
        xListView.setXListViewListener(new InOutRecordXListViewListener());
        // Pull refresh and load more start disabled. filterPark disables them again before each
        // new first load.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        // 设置为未刷新状态
        xListView.setRefreshTime("从未");
        llNoNetwork.setOnClickListener(this);
        dlLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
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

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras nothing below runs: carsAdapter stays null, the list gets no adapter and
        // no query is sent.
        if (bundle == null)
            return;
        parkID = bundle.getInt("parkID", -1);
        outDeviceID = bundle.getInt("outDeviceID", -1);
        this.mParkName = bundle.getString("parkName");
        this.startTime = bundle.getString("startTime");
        this.endTime = bundle.getString("endTime");
        // viewType defaults to 1 when the intent carries none.
        viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        OriginalStartTime = startTime;
        OriginalEndTime = endTime;
        ViewUtils.setDateView(this, OriginalStartTime, viewType);
        // sortDateType changes only in changeDateTypeView. This branch therefore fills the custom
        // date boxes only if that method was called with 5 before this point.
        if (sortDateType == 5) {
            mTvStartTime.setText(DateUtils.dateToFormatStr(
                    DateUtils.strToDate(startTime),
                    Format.DATA_FORMAT_YMD_EN.toString()));
            mTvEndTime.setText(DateUtils.dateToFormatStr(
                    DateUtils.strToDate(endTime),
                    Format.DATA_FORMAT_YMD_EN.toString()));
        }
        carsAdapter = new OutParkCarsAdapter(this, recordList);
        carsAdapter.setParkID(parkID);
        xListView.setAdapter(carsAdapter);

        NetUtil.queryBusinessType(this); // 预先请求车辆通行业务类型缓存
        map = ViewUtils.getCarBusniessValue();
        carsAdapter.setMap(map);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 查看出场详情
                ParkInOutRecord parkInOutRecord = (ParkInOutRecord) view
                        .getTag(R.string.secondparm);
                // Rows without a record tag are ignored. A bill id above 0 opens the bill detail.
                // Otherwise, a record id above 0 opens the image viewer with the record's special
                // image, and with neither id the user gets a toast.
                if (parkInOutRecord != null) {
                    if (parkInOutRecord.getBillID() > 0) {// 有账单
                        gotoCarOutDetail(parkInOutRecord);
                    } else {
                        if (parkInOutRecord.getRecordID() > 0) {
                            // 没有账单,但是传递了参数
                            String imgUrl = parkInOutRecord.getSpecialImage();
                            Intent intent = new Intent(OutParkCarsActivity.this,
                                    CarViewActivity.class);
                            intent.putExtra("searchType", 1);// 用这个来区分是直接查看大图片，还是通过传递进来recordId请求图片 ，然后再看大图
                            intent.putExtra("imageUrl1", imgUrl);
                            intent.putExtra("INOUT", 1);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(OutParkCarsActivity.this, "没有账单详情信息");
                        }
                    }

                }

            }
        });
        initPopuMenu();

        // The progress dialog is shown before the first query, and the query callbacks pass it to
        // ViewUtils.
        pd.show();
        query(0, 0);
        // The condition lists load once, even though query itself may run many times.
        if (!isInited) {
            isInited = true;
            queryParkEntrance();
            queryParkExit();
            getCarTypes();
            queryExceptionType();
        }

    }

    /**
     * Fills the car type filter from the "carBusinessType" cache entry. When the entry is missing
     * or empty, it calls NetUtil.queryBusinessType and reads the cache again straight away. If
     * that second read is still empty, carTypeList keeps its old contents and no rows are drawn.
     */
    private void getCarTypes()// 直接调用缓存
    {
        List<ConditionItem> list = (ArrayList<ConditionItem>) mACache
                .getAsObject("carBusinessType");
        if (list == null || list.size() == 0) {
            NetUtil.queryBusinessType(this);
            list = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        }

        if (list != null && list.size() != 0) {
            carTypeList.clear();
            carTypeList.addAll(list);
            carTypeAdapter.updateMap();
            carTypeAdapter.notifyDataSetChanged();
            llCarType.removeAllViews();
            showtCarTypes();
        } else {
            return;
        }

    }

    /**
     * Sets popuWindowType to 0 and adds a share item and a message item to the inherited
     * menuOperate list that showOperateWindow uses. It adds without checking, so it must run once,
     * and initData calls it once.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);
        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("消息动态");
        operateItem2.setPic(R.drawable.icon_msg);
        operateItem2.setTag("MSG");
        menuOperate.add(operateItem2);
    }

    /**
     * Opens the bill detail with the park id and name, the record's bill id and its car business
     * type.
     */
    public void gotoCarOutDetail(ParkInOutRecord parkInOutRecord) {
        // 进入详情
        Intent intent = new Intent(this, CarOutDetailActivity.class);
        Bundle b = new Bundle();
        b.putInt("parkID", parkID);
        b.putString("parkName", mParkName);
        b.putInt("billID", parkInOutRecord.getBillID());
        b.putString("carBusinessType", parkInOutRecord.getCarBusinessType());
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Rebuilds the exit filter as rows of up to three 93dp buttons, each a view from exitAdapter.
     * Rows sit 10dp apart, and the middle button of a row gets 6dp on both sides. A null or empty
     * list leaves llExit as it is.
     */
    private void showtParkExits() {

        if (exitsList != null && exitsList.size() > 0) {
            llExit.removeAllViews();
            LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayout.topMargin = ScreenUtil.dip2px(10);
            LinearLayout.LayoutParams mLayoutParamsButtonMiddle = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParamsButtonMiddle.leftMargin = ScreenUtil.dip2px(6);
            mLayoutParamsButtonMiddle.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams mLayoutParamsButton = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            int j = 0;
            // 每行最多三项，中间一项左右留白
            for (int i = 0; i < exitsList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(mLinearLayout);
                j = 0;
                // Fills one row with up to three consecutive items. j counts the position inside
                // the row, and only j == 1 gets the margined middle parameters.
                while (i < exitsList.size() && j < 3) {
                    if (j == 1) {
                        View view = exitAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButtonMiddle);
                        linearLayout.addView(view);
                    } else {
                        View view = exitAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButton);
                        linearLayout.addView(view);
                    }
                    j++;
                    i++;
                }
                // The inner loop leaves i one past the last item it placed, so this step back lets
                // the for increment land on the next unused item. With 7 items: row 1 takes 0, 1,
                // 2 (i goes to 3, back to 2, then 3), row 2 takes 3, 4, 5, and row 3 takes 6
                // alone, giving 3 rows.
                i--;
                llExit.addView(linearLayout);
            }
        }
    }

    /**
     * Same three-per-row layout as showtParkExits, built from entranceAdapter into llEntrance.
     */
    private void showtParkEntrance() {
        if (entrancesList != null && entrancesList.size() > 0) {
            llEntrance.removeAllViews();
            LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayout.topMargin = ScreenUtil.dip2px(10);
            LinearLayout.LayoutParams mLayoutParamsButtonMiddle = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParamsButtonMiddle.leftMargin = ScreenUtil.dip2px(6);
            mLayoutParamsButtonMiddle.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams mLayoutParamsButton = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            int j = 0;
            for (int i = 0; i < entrancesList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(mLinearLayout);
                j = 0;
                while (i < entrancesList.size() && j < 3) {
                    if (j == 1) {
                        View view = entranceAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButtonMiddle);
                        linearLayout.addView(view);
                    } else {
                        View view = entranceAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButton);
                        linearLayout.addView(view);
                    }
                    j++;
                    i++;
                }
                i--;
                llEntrance.addView(linearLayout);
            }
        }
    }

    /**
     * Same three-per-row layout as showtParkExits, built from carTypeAdapter into llCarType.
     */
    private void showtCarTypes() {
        if (carTypeList != null && carTypeList.size() != 0) {
            llCarType.removeAllViews();
            LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayout.topMargin = ScreenUtil.dip2px(10);
            LinearLayout.LayoutParams mLayoutParamsButtonMiddle = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParamsButtonMiddle.leftMargin = ScreenUtil.dip2px(6);
            mLayoutParamsButtonMiddle.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams mLayoutParamsButton = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            int j = 0;
            for (int i = 0; i < carTypeList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(mLinearLayout);
                j = 0;
                while (i < carTypeList.size() && j < 3) {
                    if (j == 1) {
                        View view = carTypeAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButtonMiddle);
                        linearLayout.addView(view);
                    } else {
                        View view = carTypeAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButton);
                        linearLayout.addView(view);
                    }
                    j++;
                    i++;
                }
                i--;
                llCarType.addView(linearLayout);
            }
        }
    }

    /**
     * Same three-per-row layout as showtParkExits, built from exceptionAdapter into
     * llExceptionType.
     */
    private void showExceptionTypes() {
        if (exceptionTypeList != null && exceptionTypeList.size() > 0) {
            llExceptionType.removeAllViews();
            LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayout.topMargin = ScreenUtil.dip2px(10);
            LinearLayout.LayoutParams mLayoutParamsButtonMiddle = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParamsButtonMiddle.leftMargin = ScreenUtil.dip2px(6);
            mLayoutParamsButtonMiddle.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams mLayoutParamsButton = new LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            int j = 0;
            for (int i = 0; i < exceptionTypeList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(mLinearLayout);
                j = 0;
                while (i < exceptionTypeList.size() && j < 3) {
                    if (j == 1) {
                        View view = exceptionAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButtonMiddle);
                        linearLayout.addView(view);
                    } else {
                        View view = exceptionAdapter.getView(i, null, null);
                        view.setLayoutParams(mLayoutParamsButton);
                        linearLayout.addView(view);
                    }
                    j++;
                    i++;
                }
                i--;
                llExceptionType.addView(linearLayout);
            }

        }
    }

    /**
     * Handles a tap on a condition button. userCheck 1 marks the item checked and 0 unchecked;
     * other values are ignored. The button's firstparm tag holds its ConditionItem and its
     * secondparm tag holds the condition type, using the setConType numbers. The item's value goes
     * into the matching filter field, the adapter records the checked state, and that group's rows
     * are rebuilt so the state shows. Exit, entrance and exception values must parse as integers.
     */
    @Override
    public void onUserClick(View view, int userCheck) {
        if ((userCheck == 0) || (userCheck == 1)) {
            Boolean value = false;
            if (userCheck == 1) {
                value = true;
            }
            ConditionItem conditionItem = (ConditionItem) view
                    .getTag(R.string.firstparm);
            switch (Integer.parseInt(view.getTag(R.string.secondparm).toString())) {
                case 1: // 出口
                    // The field takes the item's value on check and uncheck alike. It returns to
                    // no filter only through reSet or resetData.
                    outDeviceID = Integer.parseInt(conditionItem.getValue());
                    exitAdapter.changeConditionItemChecked(
                            conditionItem.getValue(), value);
                    llExit.removeAllViews();
                    showtParkExits();
                    break;
                case 2: // 入口
                    inDeviceID = Integer.parseInt(conditionItem.getValue());
                    entranceAdapter.changeConditionItemChecked(
                            conditionItem.getValue(), value);
                    llEntrance.removeAllViews();
                    showtParkEntrance();
                    break;
                case 3: // 车辆类型
                    carBusinessType = conditionItem.getValue();
                    carTypeAdapter.changeConditionItemChecked(
                            conditionItem.getValue(), value);
                    llCarType.removeAllViews();
                    showtCarTypes();
                    break;
                case 4: // 异常类型
                    exceptionType = Integer.parseInt(conditionItem.getValue());
                    exceptionAdapter.changeConditionItemChecked(
                            conditionItem.getValue(), value);
                    llExceptionType.removeAllViews();
                    showExceptionTypes();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season,
            R.id.ll_thisyear, R.id.ll_user_defined})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_operate:
                // 操作(筛选)
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawers();
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
                }

                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            // Retry reloads from offset 0 with the current filters.
            case R.id.ll_no_network: // 点击重试
                pd.show();
                query(0, 0);
                break;
            // Each preset marks its label first and then computes its range. Choosing the same
            // preset again returns early in changeDateTypeView, but getTime still recomputes the
            // range.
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
            // Custom range only shows the date boxes. startTime and endTime keep their previous
            // values until the picker sets them.
            case R.id.ll_user_defined:
                changeDateTypeView(5);
                break;
            case R.id.tv_start_time:
                // type must be set before the picker opens, so the shared dateSetListener knows
                // which end to write.
                type = 1;
                ViewUtils.getDataPickerDialog(this, mTvStartTime,
                        dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, mTvEndTime, dateSetListener,
                        3);
                break;
            case R.id.tv_filter_reset:
                resetFilter();// 重置
                break;
            // Start is checked against end here, and filterPark checks the range again in
            // conditionVertify, which also checks start against the end of today.
            case R.id.tv_filter_ok:
                // 筛选
                searchPlate = etPlate.getText().toString().trim();
                // The plate is taken trimmed, so an entry of only spaces becomes "" and means no
                // plate filter.
                KeyBoardUtils.closeKeybord(etPlate, this);
                if (DateUtils.compare2Date(startTime, endTime)) {
                    filterPark();
                } else {
                    ToastUtil.showToast(this, "开始时间应小于结束时间");
                    return;
                }
                break;

            default:

                break;
        }
    }

    /**
     * Starts a fresh first page. It empties the shown records, resets refreshTimes so the reply
     * counts as a first load, turns off the pull actions, closes the drawer and queries from
     * offset 0. If validation fails, nothing is cleared and errTip is shown.
     */
    private void filterPark() {
        if (conditionVertify()) {
            recordList.clear();
            carsAdapter.notifyDataSetChanged();
            refreshTimes = 0; // 把刷新次数置为0，这样更新为第一次加载
            xListView.setPullRefreshEnable(false); // 开始加载
            xListView.setPullLoadEnable(false);
            dlLayout.closeDrawers();
            pd.show();
            query(0, 0);
        } else {
            ToastUtil.showToast(this, errTip);
            return;
        }
    }

    /**
     * Runs two checks in order: compare2Date of startTime against the end of today, then of
     * startTime against endTime. The first check that fails sets errTip to its message, reddens
     * whichever date box shows text, and returns false. It returns true only when both checks
     * pass.
     */
    private boolean conditionVertify() {
        boolean result = false;
        if (!DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()))) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            return result;
        }

        if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            return result;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Makes dateType the selected option. Every one of the six labels goes grey without the check
     * mark, then the chosen label gets the accent colour and the mark on its left. Repeating the
     * current choice returns at once.
     */
    @Override
    public void changeDateTypeView(int dateType) {
        if (sortDateType == dateType)
            return;
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = dateType;
        if (this.sortDateType != -1) {
            dateTypeChecked[dateType] = false;
            tvDateType[dateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[dateType]
                    .setCompoundDrawables(draw_left, null, null, null);
        }
        // Option 5 shows the start and end boxes and makes them clickable. Any other option
        // empties their text, hides them and removes their listeners, so the picker cannot open
        // while they are hidden.
        if (dateType == 5) {
            mLlStartEndTime.setVisibility(View.VISIBLE);
            // 选择日期
            mTvStartTime.setOnClickListener(this);// 时间选择
            mTvEndTime.setOnClickListener(this);// 时间选择

        } else {
            clearViewDate();
            mLlStartEndTime.setVisibility(View.GONE);
            mTvStartTime.setOnClickListener(null);// 时间选择
            mTvEndTime.setOnClickListener(null);// 时间选择
        }
    }

    /**
     * @param type 0 今天，1 本周，2 本月，3 季度，4 本年
     */
    private void getTime(int type) {
        // Writes startTime and endTime as strings built from DateUtils period bounds. Cases 1 and
        // 3 call helpers that take no date; the others pass curDate. Any other type, including 5,
        // leaves both values unchanged.
        Date curDate = DateUtils.getCurDate();
        switch (type) {
            case 0:
                startTime = DateUtils
                        .dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentDayEndTime(curDate));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr((DateUtils
                        .getCurrentWeekDayStartTime()));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthEndTime(curDate));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr((DateUtils.getCurrentQuarterStartTime()));
                endTime = DateUtils.dateTimeToStr((DateUtils.getCurrentQuarterEndTime()));
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr((DateUtils
                        .getCurrentYearStartTime(curDate)));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentYearEndTime(curDate));
                break;
            default:

                break;
        }
    }

    /**
     * Restores the range the intent supplied, which may be null if the intent had no times.
     */
    private void resetTime() {
        startTime = OriginalStartTime;
        endTime = OriginalEndTime;
    }

    private void clearViewDate() {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    /**
     * Reset clears the filter fields and redraws the drawer but sends no query. The list changes
     * only after OK.
     */
    private void resetFilter() {
        resetData();
        resetView();
    }

    /**
     * Redraws the date options from the original start time through ViewUtils.setDateView and
     * refills the custom boxes when option 5 is selected. It then empties the plate box and
     * rebuilds all four button groups after each adapter's updateMap.
     */
    private void resetView() {

        ViewUtils.setDateView(this, OriginalStartTime, viewType);
        if (sortDateType == 5) {
            mTvStartTime.setText(DateUtils.dateToFormatStr(
                    DateUtils.strToDate(OriginalStartTime),
                    Format.DATA_FORMAT_YMD_EN.toString()));
            mTvEndTime.setText(DateUtils.dateToFormatStr(
                    DateUtils.strToDate(OriginalEndTime),
                    Format.DATA_FORMAT_YMD_EN.toString()));
        }
        etPlate.setText("");
        exitAdapter.updateMap();
        entranceAdapter.updateMap();
        carTypeAdapter.updateMap();
        exceptionAdapter.updateMap();

        showtParkExits();
        showtParkEntrance();
        showtCarTypes();
        showExceptionTypes();
    }

    private void resetData() {
        searchPlate = "";
        outDeviceID = -1;
        inDeviceID = -1;
        carBusinessType = "";
        exceptionType = -1;
        resetTime();
    }

    /**
     * Only boxes that currently show text turn red.
     */
    private void errColor(TextView startTime, TextView endTime) {

        if (!StringUtil.isNull(startTime.getText().toString())) {

            startTime
                    .setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(endTime.getText().toString())) {

            endTime.setTextColor(getResources().getColor(R.color.item_red));
        }

    }

    /**
     * Builds the record request from the current filter fields and sends it tagged with TAG.
     * offset 0 means a first load and anything else an appended page; rows 0 means the default
     * page size of 15. Example: with 30 records shown, onLoadMore calls query(30, 0), which asks
     * for offset 30 and 15 rows as TYPE_MORE.
     */
    private void query(final int offset, final int rows) {
        final int queryType = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
        pendingOffset = offset;
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("parkID", parkID + "");
        mParams.put("inDeviceID", inDeviceID + "");
        mParams.put("outDeviceID", outDeviceID + "");
        mParams.put("carBusinessType", carBusinessType);
        mParams.put("exceptionType", exceptionType + "");
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        mParams.put("offset", offset + "");
        mParams.put("rows", (rows == 0) ? 15 + "" : rows + "");
        mParams.put("plate", searchPlate);
        mParams.put("TAG", TAG);

        LogUtil.i(TAG, "**********************************************************************************");
        LogUtil.i(TAG, startTime + "===============startTime");
        LogUtil.i(TAG, endTime + "===============endTime");
        LogUtil.i(TAG, inDeviceID + "===============inDeviceID");
        LogUtil.i(TAG, outDeviceID + "===============outDeviceID");
        LogUtil.i(TAG, carBusinessType + "===============carBusinessType");
        LogUtil.i(TAG, exceptionType + "===============exceptionType");
        LogUtil.i(TAG, searchPlate + "===============searchPlate");
        LogUtil.i(TAG, "**********************************************************************************");
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/caroutlist",
                mParams, new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) throws ParseException {
                        // The pending state is cleared before anything else, so any reply, good or
                        // bad, ends it.
                        pendingOffset = -1;
                        ResultInfo result = JsonParse
                                .parseParkInOutRecordList(response);
                        ViewUtils.getList(OutParkCarsActivity.this, recordList, pd,
                                "parkInOutRecordList", queryType, xListView,
                                llNoNetwork, llXlistNoData, refreshTimes, carsAdapter,
                                result);
                        // 填充出场记录抓拍图片
                        if (result != null
                                && result.isSuccess()) {
                            // Pictures are requested only for the records in this reply, read from
                            // the parsed result's "parkInOutRecordList".
                            List<ParkInOutRecord> list = (List<ParkInOutRecord>) result
                                    .getData().get("parkInOutRecordList");
                            if (list != null && list.size() > 0) {
                                getRecordPic(list);
                            }
                        }


                    }

                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String arg0) {
                        pendingOffset = -1;
                        ViewUtils.onErrorResponse(OutParkCarsActivity.this, pd, queryType, xListView, llNoNetwork,
                                llXlistNoData);
                    }
                });
    }

    /**
     * Loads entrance devices into the entrance filter. A list cached under the park id plus
     * "-entrance" (for park 12 the key is "12-entrance") is used as is, and no request is sent.
     * Otherwise devicelist is asked with deviceType 0. A failed request, a missing conditionList
     * or an empty list hides the entrance title.
     */
    private void queryParkEntrance() {
        String cacheKey = this.parkID + "-" + "entrance";
        List<ConditionItem> list = (ArrayList<ConditionItem>) mACache
                .getAsObject(cacheKey);
        if (list != null) {
            // Appends without clearing. This relies on the isInited guard, so it runs once per
            // instance.
            entrancesList.addAll(list);
            entranceAdapter.updateMap();
            entranceAdapter.notifyDataSetChanged();
            showtParkEntrance();
            return;
        }
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("parkID", parkID + "");
        mParams.put("deviceType", "0");
        mParams.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", mParams,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        // The network path clears the list before filling it.
                        entrancesList.clear();
                        ResultInfo result = JsonParse.parseConditionList(response);
                        if (result.isSuccess()) {
                            if (!result.getData().containsKey("conditionList")) {
                                mLlEntranceTitle.setVisibility(View.GONE);
                                return;
                            }
                            List<ConditionItem> list = (List<ConditionItem>) result
                                    .getData().get("conditionList");
                            if (list == null || list.size() == 0) {
                                mLlEntranceTitle.setVisibility(View.GONE);
                            } else {
                                entrancesList.addAll(list);
                                String parkID = OutParkCarsActivity.this.parkID + "-"
                                        + "entrance";
                                // Writes the cache only when no entry exists, so the first list
                                // stored for this park is the one kept.
                                if (mACache.getAsObject(parkID) == null) {
                                    mACache.put(parkID,
                                            (ArrayList<ConditionItem>) list);
                                }
                                entranceAdapter.updateMap();
                                entranceAdapter.notifyDataSetChanged();
                                showtParkEntrance();
                            }

                        } else {
                            mLlEntranceTitle.setVisibility(View.GONE);
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String arg0) {
                        mLlEntranceTitle.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same pattern as queryParkEntrance for exits: the key ends in "-exit", deviceType is 1, and
     * mLlExitTitle is hidden when nothing usable comes back.
     */
    private void queryParkExit() {
        String cacheKey = this.parkID + "-" + "exit";
        List<ConditionItem> list = (ArrayList<ConditionItem>) mACache.getAsObject(cacheKey);
        if (list != null) {
            exitsList.addAll(list);
            exitAdapter.updateMap();
            exitAdapter.notifyDataSetChanged();
            showtParkExits();
            return;
        }
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("parkID", parkID + "");
        mParams.put("deviceType", "1");
        mParams.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", mParams,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        exitsList.clear();
                        ResultInfo result = JsonParse.parseConditionList(response);
                        if (result.isSuccess()) {
                            if (!result.getData().containsKey("conditionList")) {
                                mLlExitTitle.setVisibility(View.GONE);
                                return;
                            }
                            List<ConditionItem> list = (List<ConditionItem>) result
                                    .getData().get("conditionList");
                            if (list == null || list.size() == 0) {
                                mLlExitTitle.setVisibility(View.GONE);

                            } else {
                                exitsList.addAll(list);
                                String parkID = OutParkCarsActivity.this.parkID + "-"
                                        + "exit";
                                if (mACache.getAsObject(parkID) == null) {
                                    mACache.put(parkID,
                                            (ArrayList<ConditionItem>) list);
                                }
                                exitAdapter.updateMap();
                                exitAdapter.notifyDataSetChanged();
                                showtParkExits();
                            }

                        } else {
                            mLlExitTitle.setVisibility(View.GONE);
                        }

                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String arg0) {
                        mLlExitTitle.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same pattern for exception types, with the key ending in "-exceptionType". The request
     * carries only TAG and no park id, yet the cached list is stored per park.
     */
    private void queryExceptionType() {
        String parkID = this.parkID + "-" + "exceptionType";
        List<ConditionItem> list = (ArrayList<ConditionItem>) mACache
                .getAsObject(parkID);
        if (list != null) {
            exceptionTypeList.addAll(list);
            exceptionAdapter.updateMap();
            exceptionAdapter.notifyDataSetChanged();
            showExceptionTypes();
            return;
        }
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("TAG", TAG);
        NetUtil.requestGet(
                SysConfig.getServerURL() + "/app/park/car/carexceptiontypelist", mParams,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String response) {
                        exceptionTypeList.clear();
                        ResultInfo result = JsonParse.parseConditionList(response);
                        if (result.isSuccess()) {
                            if (!result.getData().containsKey("conditionList")) {
                                mLlExceptionTypeTitle.setVisibility(View.GONE);
                                return;
                            }
                            List<ConditionItem> list = (List<ConditionItem>) result
                                    .getData().get("conditionList");
                            if (list == null || list.size() == 0) {
                                mLlExceptionTypeTitle.setVisibility(View.GONE);

                            } else {
                                exceptionTypeList.addAll(list);
                                String parkID = OutParkCarsActivity.this.parkID + "-"
                                        + "exceptionType";
                                if (mACache.getAsObject(parkID) == null) {
                                    mACache.put(parkID, (ArrayList<ConditionItem>) list);
                                }
                                exceptionAdapter.updateMap();
                                exceptionAdapter.notifyDataSetChanged();
                                showExceptionTypes();
                            }

                        } else {
                            mLlExceptionTypeTitle.setVisibility(View.GONE);
                        }

                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String arg0) {
                        mLlExceptionTypeTitle.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The progress dialog is dismissed before the views are unbound and before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * The condition adapters call this through setReSetListener. conType uses the setConType
     * numbers, plus 5 for the plate. Each case returns one filter to its no-filter value, and the
     * list is not reloaded here.
     */
    @Override
    public void reSet(int conType) {
        switch (conType) {
            case 1: // 出口
                outDeviceID = -1;
                break;
            case 2: // 入口
                inDeviceID = -1;
                break;
            case 3: // 车辆类型
                carBusinessType = "";
                break;
            case 4: // 异常类型
                exceptionType = -1;
                break;
            case 5: // 车牌
                searchPlate = "";
                break;
            default:
                break;
        }
    }

    // 分享
    @Override
    public void recommendToFriend(View view) {
        // Shares through ShareUtil from this activity.
        ShareUtil.shareToFriend(this);
    }

    // 推送信息
    @Override
    public void onParkMsg(View view) {
        // 跳转到停车场动态界面
        Intent intent = new Intent(OutParkCarsActivity.this, ParkDynamicActivity.class);
        Bundle b = new Bundle();
        b.putInt("parkID", parkID);
        intent.putExtras(b);
        startActivity(intent);

    }

    /**
     * Cancels the requests tagged with TAG, which include the record query and the three condition
     * queries. pendingOffset still holds an unanswered record page, so onRestart can resend it.
     */
    @Override
    protected void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0) {
            // Only the record page is sent again. Cancelled condition-list requests are not
            // repeated.
            query(pendingOffset, 0);
        }
    }

    /**
     * Analytics calls are paired: page end and pause here, page start and resume in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

    }

    /**
     * Sends one picture request per record, all at once. For each successful reply with at least
     * one RecordPic, the first one's full, special and plate images go through
     * StringUtil.getFirstImage into that record, and the adapter is notified. Failed and empty
     * replies leave the record as it was. With 15 records this means 15 requests and up to 15
     * adapter refreshes.
     */
    public void getRecordPic(List<ParkInOutRecord> listRecord) {
        for (int i = 0; i < listRecord.size(); i++) {
            // Each callback captures its own final record, so every reply updates the record it
            // was requested for.
            final ParkInOutRecord inf = listRecord.get(i);
            NetUtil.requestGetPics(parkID, listRecord.get(i).getRecordID(),
                    new NetUtil.NetListener() {
                        @Override
                        public void onResponse(String response) throws ParseException {

                            ResultInfo result = JsonParse
                                    .parseRecordPicList(response);
                            if (result != null && result.isSuccess()) {
                                List<RecordPic> recordPics = (List<RecordPic>) result.getData().get("recordPics");
                                if (recordPics != null && recordPics.size() > 0) {
                                    inf.setFullImage(StringUtil.getFirstImage(recordPics.get(0).getFullImage()));
                                    inf.setSpecialImage(StringUtil.getFirstImage(recordPics.get(0).getSpecialImage()));
                                    inf.setPlateImage(StringUtil.getFirstImage(recordPics.get(0).getPlateImage()));
                                    carsAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }, new NetUtil.NetListenerError() {

                        @Override
                        public void onErrorResponse(String arg0) {

                        }

                        @Override
                        public void onReLogin() {

                        }
                    });

        }

    }

    /**
     * Refresh counts itself and reloads from offset 0. Load more uses the number of records
     * already shown as the offset, so the next page follows on from the current one.
     */
    private class InOutRecordXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            refreshTimes++;
            query(0, 0);
        }

        @Override
        public void onLoadMore() {
            query(recordList.size(), 0);

        }
    }
}
