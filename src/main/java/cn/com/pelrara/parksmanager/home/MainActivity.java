/*
 * Shows the logged-in user's parks as a paged, pull-to-refresh list with a right-hand filter
 * drawer for park type, network status, date range, numeric min/max ranges, sort field and
 * direction. Drawer taps go through onClick to change* methods, each of which updates one filter
 * field and recolours a label array at an index derived from that field. The confirm button runs
 * filterPark, which parses the range boxes, validates them in conditionVertify and calls
 * queryList. queryList posts every filter field to /app/group/getparklist and hands the reply or
 * error to ViewUtils together with parkList, the list ParkAdapter displays. pendingOffset marks a
 * request still in flight, so onRestart can resend one that was cancelled in onStop.
 */
package cn.com.pelrara.parksmanager.home;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.NotificationMsgUtils;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.receiver.NetWorkBroadcastReceiver;
import cn.com.pelrara.parksmanager.receiver.netEventHandlerListener;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for most drawer views and as a network-change listener kept in a
 * static list on NetWorkBroadcastReceiver, which is why onDestroy must remove it again.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, netEventHandlerListener {

    /**
     * Outer-instance reference handed to ViewUtils from the anonymous network callbacks in
     * queryList.
     */
    private MainActivity mActivity = this;

    /**
     * The list instance ParkAdapter renders. ViewUtils.getList updates it on each response,
     * onLoadMore uses its size as the next offset, and filterPark clears it; the field is never
     * reassigned.
     */
    private List<ParkItem> parkList = Collections.synchronizedList(new ArrayList<ParkItem>());
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Bind(R.id.ll_by_online)
    LinearLayout llByOnline;
    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;

    @Bind(R.id.tv_park_search)
    TextView tvParkSearch;
    @Bind(R.id.xListView)
    XListView xvPark;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.et_flow_min)
    EditText etFlowMin;
    @Bind(R.id.et_flow_max)
    EditText etFlowMax;
    @Bind(R.id.et_income_min)
    EditText etIncomeMin;
    @Bind(R.id.et_income_max)
    EditText etIncomeMax;
    @Bind(R.id.et_expired_min)
    EditText etExpiredMin;
    @Bind(R.id.et_expired_max)
    EditText etExpiredMax;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;
    @Bind(R.id.rb_type_default)
    TextView rbTypeDefault;
    @Bind(R.id.ll_by_default)
    LinearLayout llByDefault;
    @Bind(R.id.rb_type_income)
    TextView rbTypeIncome;
    @Bind(R.id.ll_by_income)
    LinearLayout llByIncome;
    @Bind(R.id.rb_type_flow)
    TextView rbTypeFlow;
    @Bind(R.id.ll_by_flow)
    LinearLayout llByFlow;
    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;
    @Bind(R.id.ll_by_all)
    LinearLayout llByAll;
    @Bind(R.id.rb_type_all)
    TextView rbTypeAll;
    @Bind(R.id.ll_by_tongtong)
    LinearLayout llByTongTong;
    @Bind(R.id.rb_type_tongtong)
    TextView rbTypeTongTong;
    @Bind(R.id.ll_by_roadside)
    LinearLayout llByRoadSide;
    @Bind(R.id.rb_type_roadside)
    TextView rbTypeRoadSide;

    private ParkAdapter parkAdapter;

    private String OriginalStartTime;
    private String OriginalEndTime;
    private String ISROADSIDE = "isRoadSide";
    /**
     * True between onResume and onPause, and exposed through isResumeStatus.
     */
    private boolean resumeStatus;
    /**
     * Lets onResume set the window title on the first resume only.
     */
    private boolean isInit = true;
    /**
     * queryList tags an offset-0 request with TYPE_LOAD and any later page with TYPE_MORE, then
     * passes the tag to ViewUtils.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;

    private BroadcastReceiver receiver = null;

    /**
     * Message written by conditionVertify and shown as a toast by filterPark when validation
     * fails.
     */
    private String errTip = "";

    //新的过滤筛选所需参数
    private int isRoadSide = -1;  //默认 全部
    /**
     * The meaning is inverted on the wire: queryList sends 0 as "1" and 1 as "0", and omits the
     * key entirely for -1.
     */
    private int onlineStatus = -1;  //联网状态，-1 全部，0 联网，1 未联网
    /**
     * Range bounds copied from the drawer boxes by filterPark. A 0 max means no upper bound for
     * validation, and 0 is still sent to the server as is.
     */
    private int minCarFlowNum = 0;
    private int maxCarFlowNum = 0;
    private double minTotalPaid = 0;
    private double maxTotalPaid = 0;
    private double maxExceptionMoney = 0;
    private double minExceptionMoney = 0;
    private int maxExceptionNum = 0;
    private int minExceptionNum = 0;
    private int minExpireUserNum = 0;
    private int maxExpireUserNum = 0;
    private double minTodayArrears = 0;
    private double maxTodayArrears = 0;
    private int minTotalCount = 0;
    private int maxTotalCount = 0;
    private int minSpaceCount = 0;
    private int maxSpaceCount = 0;
    /**
     * changeOrderType stores the default choice as -1, never 0. queryList nevertheless maps a
     * stray 0 to -1.
     */
    private int sortType = -1;  // -1默认，1收入，2流量，3异常放行，4异常金额，5超期用户，6今日欠费，7总车位数，8空车位数
    /**
     * Holds only "asc" or "desc". changeFilterOrder derives the highlighted index from this
     * string.
     */
    private String order = "desc"; //desc降序，asc升序
    /**
     * Sent to the server as formatted. getTime fills these for the preset ranges and the date
     * picker fills them for the custom range; resetData restores the values captured in initData.
     */
    private String startTime;
    private String endTime;
    /**
     * changeView compares against this value to skip a repeated choice, and uses it directly as
     * the index into tvDateType.
     */
    private int sortDateType = -1;  //-1 基本的查询条件默认的时间 ，，0 今日，1 这周，2 本月，3季，4 年 5自定义

    /**
     * Paired selection arrays: initView fills each TextView array, and the matching change* method
     * resets every entry to grey with no check mark, then colours and marks one index.
     */
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[dateTypeChecked.length];

    /**
     * Sort labels by index: 0 default, 1 income, 2 flow, 3 total count, 4 space count, 5 other.
     * changeOrderType maps sortType values 6, 7 and 8 onto indices 5, 3 and 4.
     */
    private boolean[] orderTypeChecked = {true, false, false, false, false, false};
    private TextView[] tvOrderType = new TextView[orderTypeChecked.length];

    /**
     * Index 0 is descending and index 1 ascending.
     */
    private boolean[] orderStyle = {true, false};
    private TextView[] tvOrderStyle = new TextView[orderStyle.length];

    /**
     * Indexed by onlineStatus + 1: 0 all, 1 online, 2 offline.
     */
    private boolean[] parkOnlineStaus = {true, false, false};
    private TextView[] tvParkOnlineStatus = new TextView[parkOnlineStaus.length];

    /**
     * Indexed by isRoadSide + 1: 0 all, 1 TongTong, 2 roadside.
     */
    private boolean[] parkTypeChecked = {true, false, false};
    private TextView[] tvParkType = new TextView[parkTypeChecked.length];

    /**
     * Check mark drawn to the left of whichever label is selected.
     */
    private Drawable draw_left;

    //停车场分组
    private static int groupParkType = 3; //1路边，2通通，3全部

    public static final String KEY_TITLE = "title";
    //当前显示的view
    private int viewType;

    private CustomerDatePickerDialog mDialog;
    private Date tmpDate;
    /**
     * Set by onClick just before a picker opens, so the shared dateSetListener knows which bound
     * to write.
     */
    private int type = 1;  //1 选择开始时间，2 选择结束时间
    /**
     * Shared by both pickers. onDateSet overwrites only the year, month and day, so the other
     * fields keep the values initData took from the current date.
     */
    private Calendar cal = Calendar.getInstance();

    @Bind(R.id.et_space_count_min)
    EditText mEtSpaceCountMin;
    @Bind(R.id.et_space_count_max)
    EditText mEtSpaceCountMax;
    @Bind(R.id.ll_space_count)
    LinearLayout mLlSpaceCount;
    @Bind(R.id.rb_total_count)
    TextView mRbTotalCount;
    @Bind(R.id.ll_total_count)
    LinearLayout mLlTotalCount;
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
    @Bind(R.id.rb_space_count)
    TextView mRbSpaceCount;
    @Bind(R.id.rb_other)
    TextView mRbOther;
    @Bind(R.id.ll_other)
    LinearLayout mLlOther;
    @Bind(R.id.ll_group_park_type)
    LinearLayout mLlGroupParkType;
    @Bind(R.id.ll_date_type)
    LinearLayout mLlDateType;
    @Bind(R.id.ll_flow)
    LinearLayout mLlFlow;
    @Bind(R.id.ll_income)
    LinearLayout mLlIncome;
    @Bind(R.id.sv_main)
    ScrollView mSvMain;
    @Bind(R.id.ll_total_count_max_min)
    LinearLayout mLlToTalCountMaxMin;
    @Bind(R.id.ll_status_all)
    LinearLayout llStatusAll;
    @Bind(R.id.rb_status_all)
    TextView rbStatusAll;
    @Bind(R.id.ll_park_online_status)
    LinearLayout llParkOnlineStatus;
    @Bind(R.id.rb_type_online)
    TextView rbTypeOnline;
    @Bind(R.id.rb_type_offline)
    TextView rbTypeOffline;
    @Bind(R.id.ll_by_offline)
    LinearLayout llByOffline;

    @Bind(R.id.ll_expired)
    LinearLayout llExpired;
    @Bind(R.id.et_today_arrears_min)
    EditText mEtTodayArrearsMin;
    @Bind(R.id.et_today_arrears_max)
    EditText mEtTodayArrearsMax;
    @Bind(R.id.ll_today_arrears)
    LinearLayout mLlTodayArrears;
    @Bind(R.id.et_total_count_min)
    EditText mEtTotalCountMin;
    @Bind(R.id.et_total_count_max)
    EditText mEtTotalCountMax;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. ButterKnife.bind must come after
        // it, because the binder searches the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        // initView fills the label arrays and the check drawable that initData's change* calls
        // use, so it must run first.
        initView();
        initData();
        // Paired with unregisterReceivers in onDestroy.
        registerReceivers();
        // 添加网络状态的监听
        NetWorkBroadcastReceiver.mListeners.add(this);
        PelraraApplication.getInstance().setIsHomeActivityCreated(true, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(this); // 统计时长

        resumeStatus = true;
        PelraraApplication.startPushService();
        // The title is set on the first resume only. Later resumes keep whatever title is showing.
        if (isInit) {
            setTitle(getString(R.string.app_name));
            isInit = false;
        }
        NotificationMsgUtils.cancelProjNotification();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause(), so isResumeStatus already reports false while the pause
        // runs.
        resumeStatus = false;
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this); // 统计时长
    }

    @Override
    protected void onStop() {
        // Pending requests tagged with TAG are cancelled whenever the screen stops being visible.
        // onRestart sends a cancelled list load again.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // pendingOffset keeps the offset of the last request until its response or error callback
        // resets it to -1. A request stopped in onStop is therefore sent again here with the
        // default page size, while a finished request leaves -1 and nothing is sent.
        if (pendingOffset >= 0) {
            queryList(pendingOffset, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // pd comes from the base activity and is dismissed before the window is torn down.
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        // The listener list is static, so without this removal it would keep calling onNetChange
        // on a destroyed activity and keep the activity in memory.
        NetWorkBroadcastReceiver.mListeners.remove(this);
        stopService();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void initView() {
        tvTitleName.setText("停车场列表");
        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setVisibility(View.VISIBLE);

        tvOrderStyle[0] = rbFilterDesc;
        tvOrderStyle[1] = rbFilterAsc;

        tvParkType[0] = rbTypeAll;
        tvParkType[1] = rbTypeTongTong;
        tvParkType[2] = rbTypeRoadSide;

        tvParkOnlineStatus[0] = rbStatusAll;
        tvParkOnlineStatus[1] = rbTypeOnline;
        tvParkOnlineStatus[2] = rbTypeOffline;

        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;

        tvOrderType[0] = rbTypeDefault;
        tvOrderType[1] = rbTypeIncome;
        tvOrderType[2] = rbTypeFlow;
        tvOrderType[3] = mRbTotalCount;
        tvOrderType[4] = mRbSpaceCount;
        tvOrderType[5] = mRbOther;

        draw_left = getResources().getDrawable(R.drawable.type_checked);

        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set once here to the drawable's minimum size.
        if (draw_left != null) {
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        }


        // On close, the soft keyboard opened for a range box is hidden using the decor view's
        // window token. peekDecorView returns null before the decor exists, hence the check. The
        // drawer's scroll view is then reset to the top, so the next open starts there.
        drawerlayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                View price = getWindow().peekDecorView();
                if (null != price) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(price.getWindowToken(), 0);
                }
                mSvMain.scrollTo(0, 0);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

        });
        onClickListener();

        onFocusChange();
    }

    /**
     * Both boxes of a pair report the same tag to onFocus, and the expired-user and today-arrears
     * pairs share tag 5. Each listener reads focusTimes when focus changes, not when the listener
     * is registered.
     */
    private void onFocusChange() {
        mEtTotalCountMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(3, focusTimes, hasFocus);
            }
        });
        mEtTotalCountMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(3, focusTimes, hasFocus);
            }
        });

        mEtSpaceCountMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(4, focusTimes, hasFocus);
            }
        });
        mEtSpaceCountMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(4, focusTimes, hasFocus);
            }
        });

        mEtTodayArrearsMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(5, focusTimes, hasFocus);
            }
        });
        mEtTodayArrearsMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(5, focusTimes, hasFocus);
            }
        });
        etFlowMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(1, focusTimes, hasFocus);
            }
        });
        etFlowMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(1, focusTimes, hasFocus);
            }
        });
        etExpiredMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(5, focusTimes, hasFocus);
            }
        });
        etExpiredMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(5, focusTimes, hasFocus);
            }
        });
        etIncomeMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(2, focusTimes, hasFocus);
            }
        });
        etIncomeMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(2, focusTimes, hasFocus);
            }
        });
    }

    //联网状态
    @Override
    public void onNetChange() {
        // Any network state other than 0 shows the progress dialog and reloads from offset 0. A
        // state of 0 leaves the list untouched.
        int netWorkState = NetWorkUtils
                .getNetworkState(PelraraApplication.getInstance());
        if (netWorkState != 0) {
            pd.show();
            queryList(0, 0);
        }
    }

    /**
     * Most drawer views use this activity as their listener. The six date rows get theirs from the
     * binder instead.
     */
    private void onClickListener() {
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);
        llByAsc.setOnClickListener(this);
        llByDesc.setOnClickListener(this);
        llByDefault.setOnClickListener(this);
        llByIncome.setOnClickListener(this);
        llByFlow.setOnClickListener(this);
        tvParkSearch.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByTongTong.setOnClickListener(this);
        llByRoadSide.setOnClickListener(this);

        // Start and end labels begin with no listener. changeView attaches this activity only
        // while the custom range (5) is selected.
        mTvEndTime.setOnClickListener(null);
        mTvStartTime.setOnClickListener(null);

        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);

        mLlOther.setOnClickListener(this);
        mLlSpaceCount.setOnClickListener(this);
        mLlTotalCount.setOnClickListener(this);

        llStatusAll.setOnClickListener(this);
        llByOnline.setOnClickListener(this);
        llByOffline.setOnClickListener(this);
    }

    private void initData() {
        // cal starts at the current date, so a date set later by the picker keeps today's
        // time-of-day fields.
        cal.setTime(DateUtils.getCurDate());

        Bundle bundle = this.getIntent().getExtras();
        // Without extras the method stops here: no adapter is attached, no filter is initialised
        // and no list is requested.
        if (bundle == null) {
            return;
        }
        //获取了groupParkType
        groupParkType = bundle.getInt("groupParkType", 3);
        // Falls back to 1 when the extra is absent.
        viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);

        // sortDateType already starts at -1, so on a fresh activity this call returns at once.
        // getTime(0) then sets today's range as the default query window, and those values are
        // kept as the originals that resetData restores.
        changeView(-1);
        getTime(0);
        //给时间默认值
        OriginalStartTime = startTime;
        OriginalEndTime = endTime;

        initFilterDataView(groupParkType);
        // A 14 dp gap converted to pixels separates the rows.
        xvPark.setDividerHeight(ScreenUtil.dip2px(14));
        xvPark.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xvPark
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        xvPark.setLayoutParams(layoutParams);

        // Pull-to-load starts disabled. The adapter wraps the same parkList instance that
        // ViewUtils updates.
        xvPark.setPullLoadEnable(false);
        parkAdapter = new ParkAdapter(MainActivity.this, parkList);
        xvPark.setAdapter(parkAdapter);
        xvPark.setXListViewListener(new ParkXListViewListener());
        xvPark.setRefreshTime("从未");

        xvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //1.判断用户权限
                if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL") &&
                        !UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR") &&
                        !UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
                    // Reached only when the user holds none of the three rights; any one of them
                    // is enough to open a park.
                    Toast.makeText(MainActivity.this, "您暂无权限查看内容",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                //2.判断是否有数据
                if (view.getTag(R.string.secondparm) == null) {
                    // Rows whose view carries no ParkItem under the R.string.secondparm tag are
                    // ignored.
                    return;
                }

                //3.点击并查看停车场详情，判断是否是 路边车场
                ParkItem item;
                item = (ParkItem) view.getTag(R.string.secondparm);

                // isRoadSide 1 opens the roadside screen. Any other value first stores the item's
                // park type in UserConfig and then opens ParkManagerActivity. In both cases the
                // item travels under the extra parkDetail.
                if (item != null && item.getIsRoadSide() == 1) {
                    // 跳转到路边
                    Intent intent = new Intent(MainActivity.this,
                            RoadSideParkManagerActivity.class);
                    intent.putExtra("parkDetail", item);
                    startActivity(intent);
                } else if (item != null) {
                    UserConfig.setParkType(item.getParkType());
                    Intent intent = new Intent(MainActivity.this,
                            ParkManagerActivity.class);
                    intent.putExtra("parkDetail", item);
                    startActivity(intent);
                }
            }
        });

        initPopuMenu();

        // First load: offset 0 with the default page size.
        pd.show();
        queryList(0, 0);
    }

    private void initPopuMenu() {
        // popuWindowType and menuOperate belong to the base activity. The two entries are appended
        // in this order, tagged SHARE and MSG.
        popuWindowType = 0;

        OperateItem item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        menuOperate.add(item);

        item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);
    }

    private void initFilterDataView(int groupParkType) {
        // With the field defaults (order desc, sortType -1) both calls return at once. They only
        // change anything when the drawer state has already moved.
        changeFilterOrder(0);
        changeOrderType(0);
        // Example: 1 fixes the type to roadside (isRoadSide 1) and 2 to TongTong (0), both hiding
        // the type selector. 3 keeps the selector visible with all types (-1). Any other value
        // skips the switch and shows no type-specific section.
        switch (groupParkType) {
            case 1:
                isRoadSide = 1;
                mLlGroupParkType.setVisibility(View.GONE);
                showItems(isRoadSide);
                break;
            case 2:
                isRoadSide = 0;
                mLlGroupParkType.setVisibility(View.GONE);
                showItems(isRoadSide);
                break;
            case 3:
                isRoadSide = -1;
                showItems(isRoadSide);
                break;
        }
    }

    private int refreshTimes = 0;//刷新次数
    private int pendingOffset = -1;//未完成请求的偏移量，-1表示没有
    private int focusTimes = 0;//焦点丢失次数
    private int[] location = new int[2];
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are 0-based like Calendar.MONTH, so the value is stored unchanged;
            // picking 5 March sets month 2.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);


            tmpDate = cal.getTime();
            // type picks the bound: 1 writes startTime through sdfStart and 2 writes endTime
            // through sdfEnd. Both labels show only the year-month-day form. Any other type stores
            // nothing, although cal has already changed.
            if (type == 1) {
                startTime = DateUtils.sdfStart.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.sdfEnd.format(tmpDate);

                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }

        }
    };

    private void queryList(final int offset, int rows) {

        // Without a logged-in user no request is made, and pendingOffset keeps its previous value.
        User user = UserConfig.getUser();
        if (user == null)
            return;

        // Recorded before sending, so onRestart can resend this page if neither callback runs.
        pendingOffset = offset;
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginUserID", user.getUserID() + "");
        LogUtil.i(TAG, "userID:" + user.getUserID());
        map.put("parkName", "");
        LogUtil.i(TAG, "parkName:这里就是为空的，但是不知道为什么有这个参数");
        map.put("isRoadSide", "" + isRoadSide);
        LogUtil.i(TAG, "isRoadSide（-1全部，0否，1是）：" + isRoadSide);
        // 界面状态与接口参数相反
        if (onlineStatus == 1) {
            // Example: choosing online (onlineStatus 0) sends onlineStatus=1, while all (-1)
            // leaves the key out.
            map.put("onlineStatus", "0");
        } else if (onlineStatus == 0) {
            map.put("onlineStatus", "1");
        }
        LogUtil.i(TAG, "onlineStatus（-1全部，0未联网，1联网）：" + onlineStatus);
        map.put("minCarFlowNum", "" + minCarFlowNum);
        LogUtil.i(TAG, "minCarFlowNum:" + minCarFlowNum);
        map.put("maxCarFlowNum", "" + maxCarFlowNum);
        LogUtil.i(TAG, "maxCarFlowNum:" + maxCarFlowNum);
        map.put("minTotalPaid", "" + minTotalPaid);
        LogUtil.i(TAG, "minTotalPaid:" + minTotalPaid);
        map.put("maxTotalPaid", "" + maxTotalPaid);
        LogUtil.i(TAG, "maxTotalPaid:" + maxTotalPaid);
        map.put("minExceptionMoney", "" + minExceptionMoney);
        LogUtil.i(TAG, "minExceptionMoney:" + minExceptionMoney);
        map.put("maxExceptionMoney", "" + maxExceptionMoney);
        LogUtil.i(TAG, "maxExceptionMoney:" + maxExceptionMoney);
        map.put("minExceptionNum", "" + minExceptionNum);
        LogUtil.i(TAG, "minExceptionNum:" + minExceptionNum);
        map.put("maxExceptionNum", "" + maxExceptionNum);
        LogUtil.i(TAG, "maxExceptionNum:" + maxExceptionNum);
        map.put("minExpireUserNum", "" + minExpireUserNum);
        LogUtil.i(TAG, "minExpireUserNum:" + minExpireUserNum);
        map.put("maxExpireUserNum", "" + maxExpireUserNum);
        LogUtil.i(TAG, "maxExpireUserNum:" + maxExpireUserNum);
        map.put("minTodayArrears", "" + minTodayArrears);
        LogUtil.i(TAG, "minTodayArrears:" + minTodayArrears);
        map.put("maxTodayArrears", "" + maxTodayArrears);
        LogUtil.i(TAG, "maxTodayArrears:" + maxTodayArrears);
        map.put("minTotalCount", "" + minTotalCount);
        LogUtil.i(TAG, "minTotalCount:" + minTotalCount);
        map.put("maxTotalCount", "" + maxTotalCount);
        LogUtil.i(TAG, "maxTotalCount:" + maxTotalCount);
        map.put("minSpaceCount", "" + minSpaceCount);
        LogUtil.i(TAG, "minSpaceCount:" + minSpaceCount);
        map.put("maxSpaceCount", "" + maxSpaceCount);
        LogUtil.i(TAG, "maxSpaceCount:" + maxSpaceCount);
        map.put("startTime", startTime);
        LogUtil.i(TAG, "startTime:" + startTime);
        map.put("endTime", endTime);
        LogUtil.i(TAG, "endTime:" + endTime);
        // A sortType of 0 would be sent as -1. changeOrderType already stores the default choice
        // as -1.
        map.put("sortType", ((sortType == 0) ? -1 : sortType) + "");//默认是 -1 哦
        LogUtil.i(TAG, "sortType(-1默认，1收入，2流量，3异常放行，4异常金额，5超期用户,6今日欠费,7总车位数,8空车位数):" + sortType);
        map.put("order", order);
        LogUtil.i(TAG, "order（desc降序，asc升序）:" + order);
        map.put("TAG", TAG);
        LogUtil.i(TAG, "TAG:" + TAG);
        map.put("offset", Integer.toString(offset));
        LogUtil.i(TAG, "offset:" + offset);
        // A rows value of 0 or less sends a page size of 15, and every caller in this class passes
        // 0. The log line below prints the raw argument, so it shows 0.
        map.put("rows", (rows > 0) ? "" + rows : Integer.toString(15));
        LogUtil.i(TAG, "rows:" + rows);
        // offset 0 means a fresh load (TYPE_LOAD) and anything else a further page (TYPE_MORE). It
        // is final so the callbacks can read it.
        final int queryType = (offset == 0 ? TYPE_LOAD : TYPE_MORE);
        LogUtil.i(TAG, "queryType(1-TYPE_LOAD,2-TYPE_MORE):" + queryType);
        // Puts the same TAG value again; the map still holds a single entry.
        map.put("TAG", TAG);

        NetUtil.requestPost(SysConfig.getServerURL() + "/app/group/getparklist", map,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) throws ParseException {
                        // Both callbacks clear pendingOffset first, so onRestart does not resend a
                        // request that has finished.
                        pendingOffset = -1;
                        ResultInfo res = JsonParse.parseParkList(response);
                        // refreshTimes is read when the response arrives, not when the request was
                        // sent.
                        ViewUtils.getList(mActivity, parkList, pd, "parkList", queryType, xvPark, llNoNetwork, llXlistNoData, refreshTimes, parkAdapter, res);
                    }
                },
                new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        pendingOffset = -1;
                        ViewUtils.onErrorResponse(mActivity, pd, queryType, xvPark, llNoNetwork, llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }


    /**
     * Pull gestures of the list: a refresh restarts at offset 0, and load-more continues from the
     * end of parkList.
     */
    class ParkXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // Each pull-to-refresh is counted in refreshTimes, which filterPark resets to 0.
            refreshTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // Example: with 30 parks loaded the request asks for offset 30 and 15 rows.
            int offset = parkList.size();
            queryList(offset, 0);
        }
    }

    private void registerReceivers() {
        // No action is added to the filter, and the receiver only logs what it receives.
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this call and unregisterReceivers must stay paired.
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive" + intent.getAction());
            }

        };
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    public boolean isResumeStatus() {
        return resumeStatus;
    }

    @Override
    @OnClick({R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_operate:

                // The same icon toggles the right-hand filter drawer open or closed.
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT))
                    drawerlayout.closeDrawers();
                else
                    drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            // Each preset range highlights its label first and then recomputes startTime and
            // endTime. getTime still runs when changeView returned early for a repeated choice.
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

            // Only reveals the start/end row. The bounds come from the pickers, and
            // conditionVertify requires both labels to be filled.
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.ll_by_default:
                changeOrderType(0);
                break;
            case R.id.ll_by_flow:
                changeOrderType(2);
                break;
            case R.id.ll_by_income:
                changeOrderType(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_status_all:
                changeParkOnlienStatus(-1);
                break;
            case R.id.ll_by_online:
                changeParkOnlienStatus(0);
                break;
            case R.id.ll_by_offline:
                changeParkOnlienStatus(1);
                break;
            case R.id.tv_filter_reset:
                // Closes the keyboard if a range box inside the drawer holds focus.
                View view = drawerlayout.findFocus();
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    KeyBoardUtils.closeKeybord(editText, this);
                }

                clearFilterCondition();
                break;
            case R.id.tv_filter_ok:
                // Requests tagged TAG are cancelled before filterPark clears the list and reloads
                // from offset 0.
                NetUtil.cancel(TAG);

                view = drawerlayout.findFocus();
                if (view instanceof EditText) {

                    EditText editText = (EditText) view;
                    KeyBoardUtils.closeKeybord(editText, this);
                }

                filterPark();
                break;
            case R.id.tv_park_search:
                startActivity(new Intent(this, ParkSearchActivity.class));
                break;
            // type tells the shared dateSetListener which bound this picker writes.
            case R.id.tv_start_time:
                type = 1;

                ViewUtils.getDataPickerDialog(this, mTvStartTime, dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, mTvEndTime, dateSetListener, 3);
                break;

            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                //重新加载
                pd.show();
                queryList(0, 0);
                break;
            case R.id.ll_other:
                // The other sort means today arrears (6) for roadside parks and expired users (5)
                // otherwise. Both light index 5 of the sort labels.
                changeOrderType(isRoadSide == 1 ? 6 : 5);
                break;
            case R.id.ll_by_all:
                //全部
                showItemsAndChangeParkType(-1);
                break;
            case R.id.ll_by_tongtong:
                //通通
                showItemsAndChangeParkType(0);
                break;
            case R.id.ll_by_roadside:
                //路边
                showItemsAndChangeParkType(1);
                break;
            case R.id.ll_space_count:
                // 空车位
                changeOrderType(8);
                break;
            case R.id.ll_total_count:
                //总车位
                changeOrderType(7);
                break;
        }
    }

    private void getTime(int i) {
        // Sets startTime and endTime to the edges of the chosen preset (0 day, 1 week, 2 month, 3
        // quarter, 4 year) as computed by DateUtils. Any other value, such as 5 for the custom
        // range, keeps the current bounds.
        Date curDate = DateUtils.getCurDate();
        switch (i) {
            case 0:
                //今日
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:
                //月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
            case 3:
                //季
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4:
                //年
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(curDate));
                break;
            default:
                break;
        }
    }

    //改变时间
    private void changeView(int dateType) {
        // Repeating the current choice does nothing, so the custom-range labels keep their text.
        if (sortDateType == dateType) {
            return;
        }
        //1.全部不选
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        //2.选中按钮改变
        sortDateType = dateType;

        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color.rgb(0x71, 0x43, 0x76));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }


        // Only the custom range shows the start/end row and makes its labels clickable. Leaving it
        // clears their text, which conditionVertify's final check depends on, and removes the
        // listeners.
        if (dateType == 5) {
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

    private void clearDate() {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    private void showItemsAndChangeParkType(int parkType) {
        // Choosing the current type again does nothing. Otherwise sort direction and sort field
        // return to their defaults first, because the other sort is 5 for one type and 6 for
        // another. The sections and highlight then follow the new type.
        if (isRoadSide == parkType)
            return;
        changeFilterOrder(0);
        changeOrderType(0);
        showItems(parkType);
        changeParkType(parkType);
    }

    private void changeParkType(int type) {
        //1.全部不选
        for (int i = 0; i < parkTypeChecked.length; i++) {
            parkTypeChecked[i] = false;
            tvParkType[i].setCompoundDrawables(null, null, null, null);
            tvParkType[i].setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
        }
        //2.选中按钮改变
        int tag_index = type + 1;  //0 为全部，1 为通通， 2 为路边
        // type must be -1, 0 or 1. isRoadSide is updated last, and queryList sends this value.
        parkTypeChecked[tag_index] = true;
        tvParkType[tag_index].setTextColor(Color.rgb(0x71, 0x43, 0x76));
        tvParkType[tag_index].setCompoundDrawables(draw_left, null, null, null);

        isRoadSide = type;
    }

    private void showItems(int type) {
        // -1 shows all types, 0 TongTong, 1 roadside. Any other value changes no section.
        switch (type) {
            case -1:
                showBoth();
                break;
            case 0:
                showTongTong();
                break;
            case 1:
                showRoadSide();
                break;
            default:
                break;
        }
    }

    private void showRoadSide() {
        // Roadside parks show the other sort labelled for arrears and the today-arrears range, and
        // hide the expired-user range.
        mLlOther.setVisibility(View.VISIBLE);
        mRbOther.setText("欠费");
        llExpired.setVisibility(View.GONE);
        mLlTodayArrears.setVisibility(View.VISIBLE);
    }

    private void showTongTong() {
        // TongTong parks label the other sort for expired users and show that range, hiding today
        // arrears.
        mLlOther.setVisibility(View.VISIBLE);
        mRbOther.setText("超期用户");
        llExpired.setVisibility(View.VISIBLE);
        mLlTodayArrears.setVisibility(View.GONE);
    }

    private void showBoth() {
        // With all types only the common filters remain, so the other sort row is hidden too.
        mLlOther.setVisibility(View.GONE);
        llExpired.setVisibility(View.GONE);
        mLlTodayArrears.setVisibility(View.GONE);
    }

    private void changeFilterOrder(int orderType) {

        // The current index comes from the order string (desc 0, asc 1). Example: with order desc
        // and orderType 1, both labels are cleared, index 1 is marked and order becomes asc;
        // orderType 0 would return at once.
        int tag_index = 0;
        if (order.equals("asc")) {
            tag_index = 1;
        } else if (order.equals("desc")) {
            tag_index = 0;
        }

        if (tag_index == orderType) {
            return;
        }
        //1.全部不选
        for (int i = 0; i < orderStyle.length; i++) {
            orderStyle[i] = false;
            tvOrderStyle[i].setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
            tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
        }
        //2.选中按钮改变
        orderStyle[orderType] = true;
        tvOrderStyle[orderType].setTextColor(Color.rgb(0x71, 0x43, 0x76));

        if (orderType == 1) {
            order = "asc";
        } else if (orderType == 0) {
            order = "desc";
        }

        tvOrderStyle[orderType].setCompoundDrawables(draw_left, null, null, null);
    }

    private void changeParkOnlienStatus(int status) {
        // Example: status 1 (offline) marks label index 2 and stores 1 in onlineStatus; repeating
        // the current status returns at once.
        if (status == onlineStatus) {
            return;
        }
        //1.全部不选
        for (int i = 0; i < parkOnlineStaus.length; i++) {
            parkOnlineStaus[i] = false;
            tvParkOnlineStatus[i].setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
            tvParkOnlineStatus[i].setCompoundDrawables(null, null, null, null);
        }
        //2.选中按钮改变
        int tag_index = status + 1;
        parkOnlineStaus[tag_index] = true;
        tvParkOnlineStatus[tag_index].setTextColor(Color.rgb(0x71, 0x43, 0x76));
        onlineStatus = status;
        tvParkOnlineStatus[tag_index].setCompoundDrawables(draw_left, null, null, null);
    }

    private void clearFilterCondition() {
        // Only restores the drawer and the fields. Nothing is queried until the confirm button
        // runs filterPark.
        resetView();
        resetData();
    }

    private void resetData() {
        // Bounds go back to 0, meaning no limit, and the time window goes back to what initData
        // captured, which is today's range.
        minCarFlowNum = 0;
        maxCarFlowNum = 0;
        minTotalPaid = 0;
        maxTotalPaid = 0;
        minExpireUserNum = 0;
        maxExpireUserNum = 0;
        minTodayArrears = 0;
        maxTodayArrears = 0;
        minTotalCount = 0;
        maxTotalCount = 0;
        minSpaceCount = 0;
        maxSpaceCount = 0;
        startTime = OriginalStartTime;
        endTime = OriginalEndTime;
    }

    private void resetView() {

        etFlowMin.setText("");
        etFlowMax.setText("");
        etIncomeMin.setText("");
        etIncomeMax.setText("");
        etExpiredMin.setText("");
        etExpiredMax.setText("");

        mEtTodayArrearsMin.setText("");
        mEtTodayArrearsMax.setText("");

        mEtTotalCountMin.setText("");
        mEtTotalCountMax.setText("");

        mEtSpaceCountMin.setText("");
        mEtSpaceCountMax.setText("");

        clearDate();
        changeView(-1);
        changeFilterOrder(0);
        changeOrderType(0);
        changeParkOnlienStatus(-1);

        // The park type is reset only when the screen shows all groups. For groupParkType 1 or 2
        // the type stays fixed.
        if (groupParkType == 3) {
            showItems(-1);
            changeParkType(-1);
        }
    }

    private void filterPark() {

        // An empty field becomes 0, which validation treats as "no bound". The fields take only
        // digits (layout/main.xml).
        if (!StringUtil.isNull(etFlowMin.getText().toString()))
            minCarFlowNum = Integer.parseInt(etFlowMin.getText().toString());
        else
            minCarFlowNum = 0;

        if (!StringUtil.isNull(etFlowMax.getText().toString()))
            maxCarFlowNum = Integer.parseInt(etFlowMax.getText().toString());
        else
            maxCarFlowNum = 0;

        if (!StringUtil.isNull(etIncomeMin.getText().toString()))
            minTotalPaid = Double.parseDouble(etIncomeMin.getText().toString());
        else
            minTotalPaid = 0;

        if (!StringUtil.isNull(etIncomeMax.getText().toString()))
            maxTotalPaid = Double.parseDouble(etIncomeMax.getText().toString());
        else
            maxTotalPaid = 0;
        if (!StringUtil.isNull(etExpiredMin.getText().toString()))
            minExpireUserNum = Integer.parseInt(etExpiredMin.getText().toString());
        else
            minExpireUserNum = 0;
        if (!StringUtil.isNull(etExpiredMax.getText().toString()))
            maxExpireUserNum = Integer.parseInt(etExpiredMax.getText().toString());
        else
            maxExpireUserNum = 0;

        if (!StringUtil.isNull(mEtTodayArrearsMin.getText().toString()))
            minTodayArrears = Double.parseDouble(mEtTodayArrearsMin.getText().toString());
        else
            minTodayArrears = 0;
        if (!StringUtil.isNull(mEtTodayArrearsMax.getText().toString()))
            maxTodayArrears = Double.parseDouble(mEtTodayArrearsMax.getText().toString());
        else
            maxTodayArrears = 0;

        if (!StringUtil.isNull(mEtTotalCountMin.getText().toString()))
            minTotalCount = Integer.parseInt(mEtTotalCountMin.getText().toString());
        else
            minTotalCount = 0;
        if (!StringUtil.isNull(mEtTotalCountMax.getText().toString()))
            maxTotalCount = Integer.parseInt(mEtTotalCountMax.getText().toString());
        else
            maxTotalCount = 0;

        if (!StringUtil.isNull(mEtSpaceCountMin.getText().toString()))
            minSpaceCount = Integer.parseInt(mEtSpaceCountMin.getText().toString());
        else
            minSpaceCount = 0;
        if (!StringUtil.isNull(mEtSpaceCountMax.getText().toString()))
            maxSpaceCount = Integer.parseInt(mEtSpaceCountMax.getText().toString());
        else
            maxSpaceCount = 0;

        // On failure the toast shows errTip, the drawer stays open and the current list is kept.
        if (!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
            return;
        }
        // The list is emptied and the adapter notified before the new first page is requested.
        // refreshTimes restarts at 0 and both pull gestures are switched off.
        parkList.clear();
        parkAdapter.notifyDataSetChanged();
        refreshTimes = 0;
        xvPark.setPullRefreshEnable(false);
        xvPark.setPullLoadEnable(false);
        drawerlayout.closeDrawer(Gravity.RIGHT);
        pd.show();
        queryList(0, 0);
    }

    // 字段校验
    private boolean conditionVertify() {
        boolean valid;

        // The first failing check sets errTip and ends the chain, so at most one range message
        // appears. The date checks come first: startTime is compared with the end of today as
        // formatted by sdfEnd, then with endTime.
        if (!DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()))) {
            //开始时间要在当前时间之前
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            valid = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            //开始时间要在结束时间之前
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            valid = false;
        } else if (minCarFlowNum > maxCarFlowNum && maxCarFlowNum > 0) {
            errTip = "最小车流量大于最大车流量";
            errColor(etFlowMin, etFlowMax);
            valid = false;
        } else if (minTotalPaid > maxTotalPaid && maxTotalPaid > 0) {
            errTip = "最小收入值大于最大收入值";
            errColor(etIncomeMin, etIncomeMax);
            valid = false;
        } else if (minExpireUserNum > maxExpireUserNum && maxExpireUserNum > 0) {
            errTip = "最小超期用户数目大于最大超期用户数目";
            errColor(etExpiredMin, etExpiredMax);
            valid = false;
        } else if (minTodayArrears > maxTodayArrears && maxTodayArrears > 0) {
            errTip = "最小欠费金额大于最大欠费金额";
            errColor(mEtTodayArrearsMin, mEtTodayArrearsMax);
            valid = false;
        } else if (minTotalCount > maxTotalCount && maxTotalCount > 0) {
            errTip = "最小车位数大于最大车位数";
            errColor(mEtTotalCountMin, mEtTotalCountMax);
            valid = false;
        } else if (minSpaceCount > maxSpaceCount && maxSpaceCount > 0) {
            errTip = "最小空车位数大于最大空车位数";
            errColor(mEtSpaceCountMin, mEtSpaceCountMax);
            valid = false;
        } else {
            valid = true;
        }
        //自定义时间时必须输入开始和结束时间
        if (sortDateType == 5 && (StringUtil.isNull(mTvStartTime.getText().toString()) || StringUtil.isNull(mTvEndTime.getText().toString()))) {
            errTip = "请输入开始或结束时间";
            errColor(mTvStartTime, mTvEndTime);
            valid = false;
        }
        return valid;
    }

    private void errColor(TextView tv_start, TextView tv_end) {
        // Only a view that shows text turns red; an empty box or label keeps its colour.
        if (!StringUtil.isNull(tv_start.getText().toString())) {
            tv_start.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(tv_end.getText().toString())) {
            tv_end.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    /**
     * tag picks the section (1 to 5) passed to moveTo. Nothing happens unless the view is gaining
     * focus and focusCount is 0.
     */
    public void onFocus(int tag, int focusCount, boolean hasFocus) {
        Rect rect = new Rect();
        if (hasFocus && focusCount == 0) {
            switch (tag) {
                case 1:
                    moveTo(rect, mLlGroupParkType);
                    break;
                case 2:
                    moveTo(rect, mLlDateType);
                    break;
                case 3:
                    moveTo(rect, mLlFlow);
                    break;
                case 4:
                    moveTo(rect, mLlIncome);
                    break;
                case 5:
                    moveTo(rect, mLlToTalCountMaxMin);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Whatever view is passed, the drawer's scroll view goes to the fixed y of 1200 px.
     */
    private void moveTo(Rect rect, View rl) {
        rl.getLocalVisibleRect(rect);
        int top = rect.bottom;
        mSvMain.scrollTo(0, 1200);
    }

    /**
     * Opens the settings screen.
     */
    public void onSetting(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    public void onParkMsg(View view) {
        Intent jumpTipsAct = new Intent(this,
                ParkDynamicActivity.class);
        startActivity(jumpTipsAct);
    }


    //排序方式
    private void changeOrderType(int type) {
        // The default (0) is stored as -1. Choosing the type that is already active returns before
        // any label changes.
        if (type == 0) {
            if (sortType == -1)
                return;
            sortType = -1;
        } else {
            if (sortType == type)
                return;
            sortType = type;
        }
        //1.全部不选
        for (int i = 0; i < orderTypeChecked.length; i++) {
            orderTypeChecked[i] = false;
            tvOrderType[i].setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
            tvOrderType[i].setCompoundDrawables(null, null, null, null);
        }
        //2.选中按钮改变
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                orderTypeChecked[type] = true;
                tvOrderType[type].setTextColor(Color.rgb(0x71, 0x43, 0x76));
                tvOrderType[type].setCompoundDrawables(draw_left, null, null, null);
                break;
            case 6:
                int index=type-1;
                orderTypeChecked[index] = true;
                tvOrderType[index].setTextColor(Color.rgb(0x71, 0x43, 0x76));
                tvOrderType[index].setCompoundDrawables(draw_left, null, null, null);
                break;
            case 7:
            case 8:
                int ind=type-4;
                orderTypeChecked[ind] = true;
                tvOrderType[ind].setTextColor(Color.rgb(0x71, 0x43, 0x76));
                tvOrderType[ind].setCompoundDrawables(draw_left, null, null, null);
                break;
        }
    }

    @Override
    public void onBack(View view) {
        // Closes this screen.
        this.finish();
    }

    @Override
    public void recommendToFriend(View view) {
        // Hands the share action to ShareUtil.
        ShareUtil.shareToFriend(this);
    }

    // 不需要停止服务
    private void stopService() {
    }

}
