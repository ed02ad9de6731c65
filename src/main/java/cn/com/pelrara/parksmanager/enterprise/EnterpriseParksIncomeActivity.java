/*
 * Shows a group's per-park income list, for temporary parking or fixed users, with a right-hand
 * drawer for filtering by park type, date range, amount bounds and sort order. initView wires the
 * adapter, labels and clicks. initData reads the launching extras, sets the title, visible filters
 * and sort column, and makes the first request. Drawer controls only change shared fields such as
 * isRoadSide, startTime, endTime, order and the amount bounds; the OK button validates them and
 * reloads. getEnterpriseParksIncome sends those fields as GET parameters and hands the reply to
 * ViewUtils, which fills parksIncomeList. Tapping a row opens a detail screen.
 */
package cn.com.pelrara.parksmanager.enterprise;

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

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.ParkFixedUserActivity;
import cn.com.pelrara.parksmanager.park.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.park.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkTempPaidDetailActivity;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.KeyBoardUtils;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 集团收入Activity
 */
public class EnterpriseParksIncomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG = EnterpriseParksIncomeActivity.class.getSimpleName();
    /**
     * Query kinds passed to ViewUtils.getList: getEnterpriseParksIncome picks TYPE_LOAD when the
     * offset is 0 and TYPE_MORE for any other offset.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Filled by the binder class in this package during onCreate and cleared in onDestroy; they
     * must stay package-private so that binder can assign them.
     */
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_by_all)
    LinearLayout llByAll;
    @Bind(R.id.rb_type_tongtong)
    TextView rbTypeTongtong;
    @Bind(R.id.ll_by_tongtong)
    LinearLayout llByTongtong;
    @Bind(R.id.rb_type_roadside)
    TextView rbTypeRoadside;
    @Bind(R.id.ll_by_roadside)
    LinearLayout llByRoadside;
    @Bind(R.id.ll_group_park_type)
    LinearLayout llGroupParkType;
    @Bind(R.id.rb_today)
    TextView rbToday;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;
    @Bind(R.id.rb_season)
    TextView rbSeason;
    @Bind(R.id.ll_season)
    LinearLayout llSeason;
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;
    @Bind(R.id.et_temp_should_min)
    EditText etTempShouldMin;
    @Bind(R.id.et_temp_should_max)
    EditText etTempShouldMax;
    @Bind(R.id.ll_tmp_should)
    LinearLayout llTmpShould;
    @Bind(R.id.et_temp_paid_min)
    EditText etTempPaidMin;
    @Bind(R.id.et_temp_paid_max)
    EditText etTempPaidMax;
    @Bind(R.id.ll_tmp_paid)
    LinearLayout llTmpPaid;
    @Bind(R.id.et_fixed_user_should_min)
    EditText etFixedUserShouldMin;
    @Bind(R.id.et_fixed_user_should_max)
    EditText etFixedUserShouldMax;
    @Bind(R.id.ll_fixed_user_should)
    LinearLayout llFixedUserShould;
    @Bind(R.id.et_fixed_user_paid_min)
    EditText etFixedUserPaidMin;
    @Bind(R.id.et_fixed_user_paid_max)
    EditText etFixedUserPaidMax;
    @Bind(R.id.ll_fixed_user_paid)
    LinearLayout llFixedUserPaid;
    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;
    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;
    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Bind(R.id.rb_type_all)
    TextView rbTypeAll;

    //停车场类型：-1 全部，0 彤彤，1 路侧
    private int isRoadSide = -1;
    /**
     * Reference date from the launching extras; initData falls back to now when the extras carry
     * none, and it is used only for the initial time range.
     */
    private Date curDate = null;//当前日期
    /**
     * Date range code from the extras' dateType key, default 1. It is used with curDate for the
     * initial range and forwarded to the fixed-user detail screen. The drawer's date options never
     * update it.
     */
    private int viewType = 1;//今天、本周、本月...
    /**
     * Read from the extras with default 1. It decides the title, the visible amount filters, the
     * sort column, the isRoadSide parameter and which detail screen a row opens.
     */
    private int incomeType;//1 临停收入 ，2 固定用户收入
    //临停应收，实收最小值，最大值；固定用户收入最小值，最大值（0为初始值）
    private double minTempShould = 0, maxTempShould = 0, minTempPaid = 0, maxTempPaid = 0, minFixedshould = 0, maxFixedshould = 0, minFixedpaid = 0, maxFixedpaid = 0;
    /**
     * Set in initData to "tempPaid" for incomeType 1 or "fixedpaid" for 2; for any other type it
     * stays empty.
     */
    private String sortColName = "";//排序字段名称
    /**
     * Changed only through changeFilterOrder, where option 0 sets "desc" and option 1 sets "asc".
     */
    private String order = "desc";//排序规则：asc正序(从小到大) desc逆序(从大到小)

    private EnterpriseParksIncomeAdapter parksIncomeAdapter;
    /**
     * Check mark shown left of the selected option; its bounds are set once in initView because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private Drawable draw_left;
    /**
     * Always true here: getTime(Date) passes it for the start of the range and its negation for
     * the end.
     */
    private boolean isStartTime = true;//选择开始时间、结束时间
    /**
     * Read from UserConfig in initData. Values 1 and 2 fix isRoadSide and hide the park type
     * group, while 3 leaves the choice open. clearFilterCondition resets the park type only when
     * it is 3.
     */
    private int groupParkType = 3;//urs.groupParkType:1 只显示路侧停车场 2 只显示彤彤停车场 3 都显示(默认全部展示)
    /**
     * Parallel to tvParkType, indexed by isRoadSide + 1: -1 (all) is 0, 0 is 1 and 1 (roadside) is
     * 2.
     */
    private boolean[] parkTypeChecked = new boolean[]{true, false, false};//停车场类型：默认相应全部停车场
    private TextView[] tvParkType = new TextView[3];
    /**
     * Handles the custom range picker. The chosen day is written into cal, so the next dialog
     * opens on it. The type field, set by the click that opened the dialog, decides whether the
     * day becomes startTime (via sdfStart) or endTime (via sdfEnd). The label shows the day in the
     * YMD format. The fields it reads are declared further down, which works because they are read
     * only when a date is set, after construction.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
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
     * Message from the first failed check in conditionVertify, shown as a toast by filterPark.
     */
    private String errTip = "";
    private int type = 1;//1 开始时间 2 结束时间
    /**
     * Index of the highlighted option in dateTypeChecked and tvDateType: 0 today, 1 this week, 2
     * this month, 3 season, 4 this year, 5 user defined.
     */
    private int sortDateType = 0;//默认为0，今天
    /**
     * Shared by the date picker listener and getDataPickerDialog, so it keeps the last picked day
     * from one dialog to the next.
     */
    private Calendar cal = Calendar.getInstance();
    private boolean[] dateTypeChecked = new boolean[]{true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];
    private CustomerDatePickerDialog mDialog;
    /**
     * Index 0 is descending and 1 ascending, matching tvOrderStyle and the order field.
     */
    private boolean[] orderStyle = new boolean[]{true, false};
    private TextView[] tvOrderStyle = new TextView[2];
    /**
     * Shared with the adapter and filled by ViewUtils.getList in the response callback; its size
     * is the offset for the next page.
     */
    private List<EnterpriseParkIncomeItem> parksIncomeList = Collections.synchronizedList(new ArrayList<EnterpriseParkIncomeItem>());
    private String startTime;
    private String endTime;
    /**
     * Counts pull-to-refresh gestures and is passed to ViewUtils.getList with every response.
     */
    private int refreshTimes = 0;

    /**
     * The order matters. The no-title feature must be requested before setContentView, and views
     * must be bound before initView touches them. initView must also create the adapter before
     * initData sets its income type and loads data.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.enterprise_parks_income_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * groupAdapter is built over menuOperate, which initPopuMenu fills later from initData.
     */
    private void initView() {
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        parksIncomeAdapter = new EnterpriseParksIncomeAdapter(this, parksIncomeList);
        xListView.setAdapter(parksIncomeAdapter);
        xListView.setXListViewListener(new EnterpriseParksIncomeXlistViewListener());
        xListView.setRefreshTime("从未");
        // Loading more is switched off here; the first page is requested from initData.
        xListView.setPullLoadEnable(false);

        draw_left = getResources().getDrawable(R.drawable.type_checked);
        // Without these bounds setCompoundDrawables would draw the check mark with empty bounds
        // and it would not appear.
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());

        // These arrays map option indices to labels, so changeParkType, changeView and
        // changeFilterOrder can clear every label and highlight one by index.
        tvParkType[0] = rbTypeAll;
        tvParkType[1] = rbTypeTongtong;
        tvParkType[2] = rbTypeRoadside;
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        tvOrderStyle[1] = rbFilterAsc;
        tvOrderStyle[0] = rbFilterDesc;

        onClickListener();
        setOnItemClick();
    }

    /**
     * The start and end time labels are not registered here; changeView attaches them only while
     * the user-defined range is selected.
     */
    private void onClickListener() {
        llImgOperate.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);

        llByAsc.setOnClickListener(this);
        llByDesc.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByTongtong.setOnClickListener(this);
        llByRoadside.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    /**
     * The row's item is read from the view tag under R.string.secondparm, and rows whose tag is
     * null are ignored. For example, incomeType 1 with isRoadSide 0 opens
     * ParkTempPaidDetailActivity, and incomeType 1 with any other isRoadSide opens the roadside
     * screen. incomeType 2 opens the fixed-user screen.
     */
    private void setOnItemClick() {
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EnterpriseParkIncomeItem incomeItem = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);//数据对象
                if (incomeItem != null) {
                    switch (incomeType) {
                        case 1://临停
                            if (incomeItem.getIsRoadSide() == 0) {
                                gotoParksIncomeDetailsActivity(view);
                            } else {
                                gotoRoadSideParksIncomeDetailsActivity(view);
                            }
                            break;
                        case 2://固定车
                            gotoParksFixedUserIncomeDetailsActivity(view);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Detail screens receive startTime and endTime as they are at tap time; picking a date option
     * in the drawer changes them at once, even before OK is pressed.
     */
    private void gotoParksIncomeDetailsActivity(View view) {
        Intent intent = new Intent(this, ParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);//数据对象
        bundle.putInt("parkID", item.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void gotoRoadSideParksIncomeDetailsActivity(View view) {
        Intent intent = new Intent(this, RoadSideParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);//数据对象
        bundle.putInt("parkID", item.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Unlike the temp detail screens, this one also receives incomeType and the launch viewType
     * under Constant.KEY_CURRENT_VIEW_TYPE.
     */
    private void gotoParksFixedUserIncomeDetailsActivity(View view) {
        Intent intent = new Intent(this, ParkFixedUserActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);//数据对象
        bundle.putInt("parkID", item.getParkID());
        bundle.putInt("incomeType", incomeType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * All setup sits inside the extras check, so an activity started without extras sets no title
     * and sends no request.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            curDate = (Date) bundle.getSerializable("curDate");
            if (curDate == null) {
                curDate = new Date();
            }
            viewType = bundle.getInt("dateType", 1);
            incomeType = bundle.getInt("incomeType", 1);//默认临停收入
            parksIncomeAdapter.setIncomeType(incomeType);
            // Hides the amount rows of the other income type, so filterPark normally reads empty
            // text, and so 0, for them.
            switch (incomeType) {
                case 1://临停 隐藏固定车
                    tvTitleName.setText("临停收入");
                    llFixedUserShould.setVisibility(View.GONE);
                    llFixedUserPaid.setVisibility(View.GONE);
                    sortColName = "tempPaid";
                    break;
                case 2://固定车
                    tvTitleName.setText("固定用户收入");
                    llTmpShould.setVisibility(View.GONE);
                    llTmpPaid.setVisibility(View.GONE);
                    sortColName = "fixedpaid";
                    break;
                default:
                    break;
            }
            // Shows the filter icon on the operate button that toggles the drawer.
            llImgOperate.setVisibility(View.VISIBLE);
            imgOperate.setImageResource(R.drawable.filter_icon);

            initPopuMenu();

            // getTime(curDate) must run before the request because the request sends startTime and
            // endTime; the first page then loads with offset 0 and the default row count.
            groupParkType = UserConfig.getGroupParkType();
            initFilterDataView(groupParkType);
            getTime(curDate);
            getEnterpriseParksIncome(0, 0);
        }
    }

    /**
     * Adds two entries, tagged "SHARE" and "MSG", to menuOperate, the list behind groupAdapter.
     */
    private void initPopuMenu() {
        popuWindowType = 0;//分享和消息提示窗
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

    /**
     * Any value other than 1, 2 or 3 leaves isRoadSide at -1 and the park type group visible.
     */
    private void initFilterDataView(int groupParkType) {
        switch (groupParkType) {
            case 1://只显示路侧停车场
                isRoadSide = 1;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 2://只显示彤彤停车场
                isRoadSide = 0;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 3: // 3 全部显示，默认select:-1
                isRoadSide = -1;
                break;
            default:
                break;
        }
    }


    /**
     * Takes the range from viewType and the given date. The int overload below instead uses the
     * current date and a drawer option index. Java picks between them by argument type.
     */
    private void getTime(Date curDate) {
        startTime = DateUtils.getStartAndEndTime(viewType, curDate, isStartTime);
        endTime = DateUtils.getStartAndEndTime(viewType, curDate, !isStartTime);
    }

    /**
     * Date options call changeView and then getTime with the same index. changeView first resets
     * the range to today through clearDate, and recomputes it only when the option changes. For
     * example, with this month selected, tapping it again sets today's range in clearDate and
     * skips the change branch; getTime(2) then restores the month range. The user-defined option
     * keeps today's range until dates are picked.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_by_all:
                showItemsAndChangeParkType(-1);
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_by_tongtong:
                showItemsAndChangeParkType(0);
                break;
            case R.id.ll_by_roadside:
                showItemsAndChangeParkType(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.tv_filter_reset:
                // Closes the soft keyboard if an amount input inside the drawer holds focus.
                View currentFocus = drawerlayout.findFocus();
                if (currentFocus instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) currentFocus, this);
                }
                clearFilterCondition();
                break;
            case R.id.tv_filter_ok:
                // Called with TAG, the same value every list request sends as its TAG parameter,
                // before the filtered load starts.
                NetUtil.cancel(TAG);
                View currentFocusComplete = drawerlayout.findFocus();
                if (currentFocusComplete instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) currentFocusComplete, this);
                }
                filterPark();
                break;
            case R.id.ll_no_network:
                getEnterpriseParksIncome(0, 0);
                break;
            case R.id.ll_img_operate://筛选停车场
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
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
            case R.id.tv_start_time: //自定义 开始时间
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time://自定义 结束时间
                type = 2;
                getDataPickerDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Example: with order "desc", tapping ascending (1) clears both labels, highlights
     * tvOrderStyle[1] and sets "asc"; tapping descending afterwards reverses that, and tapping
     * ascending again does nothing. Any order text other than "asc" counts as descending here.
     */
    private void changeFilterOrder(int orderWay) {
        //上次选的排序类型
        int currentChoice = 0;
        if (order.equals("asc")) {
            currentChoice = 1;
        } else if (order.equals("desc")) {
            currentChoice = 0;
        }
        //如果点了相同的选项，不作处理
        if (currentChoice != orderWay) {
            //全部置成未选中
            for (int i = 0; i < orderStyle.length; i++) {
                orderStyle[i] = false;
                tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
                tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
            }
            orderStyle[orderWay] = true;
            tvOrderStyle[orderWay].setTextColor(Color.rgb(113, 67, 118));
            if (orderWay == 1) {
                this.order = "asc";
            } else if (orderWay == 0) {
                this.order = "desc";
            }
            tvOrderStyle[orderWay].setCompoundDrawables(draw_left, null, null, null);
        }
    }

    /**
     * A new dialog is built on every tap, starting at the day held in cal; the tap sets type
     * beforehand so the listener knows which end to fill.
     */
    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    private Date tmpDate;

    /**
     * clearDate always runs first. Every call therefore resets the range to today and empties the
     * custom labels before checking whether the option changed.
     */
    private void changeView(int dateType) {
        clearDate();
        if (sortDateType != dateType) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            dateTypeChecked[sortDateType] = true;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            // The custom range keeps today's start and end from clearDate until the user picks
            // dates in the dialog.
            if (dateType == 5) {
                llStartEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else {
                tvStartTime.setText("");
                tvEndTime.setText("");
                getTime(dateType);
                llStartEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }


    /**
     * 清空时间信息
     */
    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }

    /**
     * Uses the current time rather than curDate; index 5 and any other value leave startTime and
     * endTime unchanged.
     */
    private void getTime(int dateType) {
        Date date = new Date();
        switch (dateType) {
            case 0://今天
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1://本周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2://本月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            case 3://季度
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4://本年
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
            default:
                break;
        }
    }


    /**
     * 根据选择筛选，显示、隐藏后面的筛选条件
     *
     * @param isCurRoadSide 0:彤彤 1：路侧 -1 全部
     */
    private void showItemsAndChangeParkType(int isCurRoadSide) {
        // Tapping the option already in effect does nothing.
        if (isRoadSide != isCurRoadSide) {
            changeParkType(isCurRoadSide);
        }
    }

    /**
     * Callers pass only -1, 0 or 1, which map onto the three labels. For example, -1 highlights
     * index 0 (all), 0 highlights index 1 (tongtong) and 1 highlights index 2 (roadside).
     */
    private void changeParkType(int isCurRoadSide) {
        for (int i = 0; i < parkTypeChecked.length; i++) {
            parkTypeChecked[i] = false;
            tvParkType[i].setCompoundDrawables(null, null, null, null);
            tvParkType[i].setTextColor(Color.rgb(92, 92, 92));
        }
        parkTypeChecked[isCurRoadSide + 1] = true;
        tvParkType[isCurRoadSide + 1].setTextColor(Color.rgb(113, 67, 118));
        tvParkType[isCurRoadSide + 1].setCompoundDrawables(draw_left, null, null, null);
        isRoadSide = isCurRoadSide;
    }

    /**
     * 筛选停车场
     */
    private void filterPark() {
        // Each bound is parsed from its input with Double.parseDouble, and empty input becomes 0,
        // which conditionVertify treats as no upper limit when it is a maximum.
        if (!StringUtil.isNull(etTempShouldMin.getText().toString())) {
            minTempShould = Double.parseDouble(etTempShouldMin.getText().toString());
        } else {
            minTempShould = 0;
        }
        if (!StringUtil.isNull(etTempShouldMax.getText().toString())) {
            maxTempShould = Double.parseDouble(etTempShouldMax.getText().toString());
        } else {
            maxTempShould = 0;
        }
        if (!StringUtil.isNull(etTempPaidMin.getText().toString())) {
            minTempPaid = Double.parseDouble(etTempPaidMin.getText().toString());
        } else {
            minTempPaid = 0;
        }
        if (!StringUtil.isNull(etTempPaidMax.getText().toString())) {
            maxTempPaid = Double.parseDouble(etTempPaidMax.getText().toString());
        } else {
            maxTempPaid = 0;
        }
        if (!StringUtil.isNull(etFixedUserShouldMin.getText().toString())) {
            minFixedshould = Double.parseDouble(etFixedUserShouldMin.getText().toString());
        } else {
            minFixedshould = 0;
        }
        if (!StringUtil.isNull(etFixedUserShouldMax.getText().toString())) {
            maxFixedshould = Double.parseDouble(etFixedUserShouldMax.getText().toString());
        } else {
            maxFixedshould = 0;
        }
        if (!StringUtil.isNull(etFixedUserPaidMin.getText().toString())) {
            minFixedpaid = Double.parseDouble(etFixedUserPaidMin.getText().toString());
        } else {
            minFixedpaid = 0;
        }
        if (!StringUtil.isNull(etFixedUserPaidMax.getText().toString())) {
            maxFixedpaid = Double.parseDouble(etFixedUserPaidMax.getText().toString());
        } else {
            maxFixedpaid = 0;
        }
        // On failure the drawer stays open and shows the message; on success it closes and the
        // list reloads from offset 0.
        if (!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
        } else {
            this.drawerlayout.closeDrawer(Gravity.RIGHT);
            getEnterpriseParksIncome(0, 0);
        }
    }

    /**
     * 筛选条件校验
     *
     * @return false：条件无效，不筛选；ture：继续筛选
     */
    private boolean conditionVertify() {
        // Checks run in order, and the first failure sets errTip and reddens its inputs, so only
        // one problem is reported at a time.
        boolean isValid = true;
        // A false result from compare2Date is reported as the start lying after the current date
        // formatted with sdfEnd.
        boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(new Date()));
        if (!is) {
            errTip = "开始时间大于当前时间";
            errColor(tvStartTime, tvEndTime);
            isValid = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(tvStartTime, tvEndTime);
            isValid = false;
        } else if (minFixedshould > maxFixedshould && maxFixedshould > 0) {
            errTip = "固定用户应收最小值大于最大值";
            errColor(etFixedUserShouldMin, etFixedUserShouldMax);
            isValid = false;
        } else if (minFixedpaid > maxFixedpaid && maxFixedpaid > 0) {
            errTip = "固定用户实收最小值大于最大值";
            errColor(etFixedUserPaidMin, etFixedUserPaidMax);
            isValid = false;
        } else if (minTempShould > maxTempShould && maxTempShould > 0) {
            errTip = "临停应收最小值大于最大值";
            errColor(etTempShouldMin, etTempShouldMax);
            isValid = false;
        } else if (minTempPaid > maxTempPaid && maxTempPaid > 0) {
            errTip = "临停实收最小值大于最大值";
            errColor(etTempPaidMin, etTempPaidMax);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Only non-empty inputs turn red, so a blank bound keeps its colour.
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
     * 清除、重置筛选条件
     */
    private void clearFilterCondition() {
        // Resets the drawer without reloading; the list changes only after OK or a refresh.
        initFilterData();
        //改变停车场类型
        if (groupParkType == 3) {//3 全部显示
            // When the group park type is 1 or 2 the park type is fixed and hidden, so it is left
            // alone.
            changeParkType(-1);
        }
        //恢复排序方式
        changeFilterOrder(0);
        clearDate();//清空时间
        changeView(0); //今天
    }

    private void initFilterData() {
        //请输入最小值，最大值
        etTempShouldMin.setText("");
        etTempShouldMax.setText("");
        etTempPaidMin.setText("");
        etTempPaidMax.setText("");
        etFixedUserShouldMin.setText("");
        etFixedUserShouldMax.setText("");
        etFixedUserPaidMin.setText("");
        etFixedUserPaidMax.setText("");
        //内存数据
        minTempShould = 0;
        maxTempShould = 0;
        minTempPaid = 0;
        maxTempPaid = 0;
        minFixedshould = 0;
        maxFixedshould = 0;
        minFixedpaid = 0;
        maxFixedpaid = 0;
    }

    /**
     * Pull to refresh reloads from offset 0, and load more uses the list size as the offset. For
     * example, with 15 rows loaded, the next request sends offset 15 and rows 15 and is handled as
     * TYPE_MORE.
     */
    class EnterpriseParksIncomeXlistViewListener implements XListView.IXListViewListener {

        @Override public void onRefresh() {
            refreshTimes++;
            getEnterpriseParksIncome(0, 0);
        }

        @Override public void onLoadMore() {
            getEnterpriseParksIncome(parksIncomeList.size(), 0);
        }
    }


    /**
     * 获取集团收入列表
     *
     * @param startIndex 开始索引
     * @param rows       请求行数
     */
    private void getEnterpriseParksIncome(final int startIndex, final int rows) {

        // The offset alone decides the query kind, which tells ViewUtils.getList whether this is a
        // first page or an appended page.
        final int queryType;
        if (startIndex == 0) {
            queryType = TYPE_LOAD;
        } else {
            queryType = TYPE_MORE;
        }

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Fixed-user income always sends isRoadSide 0, whatever the park type option holds.
        if (incomeType == 2) {//固定
            params.put("isRoadSide", "0");
        } else {//室内、路侧
            params.put("isRoadSide", isRoadSide + "");
        }
        // Bounds go out as Java double text, so an empty input is sent as "0.0".
        params.put("minTempShould", minTempShould + "");
        params.put("maxTempShould", maxTempShould + "");
        params.put("minTempPaid", minTempPaid + "");
        params.put("maxTempPaid", maxTempPaid + "");
        params.put("minFixedshould", minFixedshould + "");
        params.put("maxFixedshould", maxFixedshould + "");
        params.put("minFixedpaid", minFixedpaid + "");
        params.put("maxFixedpaid", maxFixedpaid + "");
        params.put("sortColName", sortColName);
        params.put("order", order);
        params.put("offset", startIndex + "");
        // Every call in this class passes 0 rows, so each page asks for 15.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);

        // pd is shown before the request and handed to both ViewUtils handlers below.
        pd.show();
        NetUtil.requestGet(this, SysConfig.getServerURL() + "/app/group/parkbilllist", params, new NetUtil.NetListener() {
            @Override public void onResponse(String result) {
                if (this != null) {
                    // ViewUtils.getList applies the parsed result to parksIncomeList and the list
                    // views according to queryType; updateMaxNum then runs on the adapter before
                    // it redraws.
                    ResultInfo resultInfo = JsonParse.parseEnterpriseParksIncomeList(result);
                    ViewUtils.getList(EnterpriseParksIncomeActivity.this, parksIncomeList, pd, "enterpriseParksIncomeList", queryType, xListView, llNoNetwork, llXlistNoData, refreshTimes, parksIncomeAdapter, resultInfo);
                    parksIncomeAdapter.updateMaxNum();
                    parksIncomeAdapter.notifyDataSetChanged();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override public void onErrorResponse(String error) {
                // Failures go to ViewUtils.onErrorResponse with the same views and query kind.
                ViewUtils.onErrorResponse(EnterpriseParksIncomeActivity.this, pd, queryType, xListView, llNoNetwork, llXlistNoData);
            }
        });
    }


    /**
     * Pending list requests sent with TAG are cancelled whenever the screen stops.
     */
    @Override protected void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has handled destruction.
        ButterKnife.unbind(this);
    }

    /**
     * Umeng analytics page timing: onPause ends the page named TAG and onResume starts it, keeping
     * the two calls paired.
     */
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
