/*
 * Shows per-park income for the user's parking group for one income type chosen by the caller
 * (temporary parking, fixed users or parking coupons), and lets the user filter the list from a
 * right-hand drawer. onCreate binds the views and initView wires up the adapter, the click
 * listeners and the option arrays. initData then reads the intent extras, configures the screen
 * for the income type and sends the first request. Filter state lives in fields: the date range,
 * park type, amount bounds and sort order. The drawer's click handlers change these fields,
 * getEnterpriseParksIncome sends them as query parameters, and each response refills
 * parksIncomeList through ViewUtils and the adapter. onStop cancels any in-flight request by tag
 * and onRestart sends it again using pendingOffset, while tapping a row opens a detail screen
 * chosen by the income type.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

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

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.park.income.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkTempPaidDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * @ClassName: EnterpriseParksIncomeActivity 
 * @Description: 集团停车场营收统计 
 * 
 */
public class EnterpriseParksIncomeActivity extends BaseFragmentActivity implements
        View.OnClickListener
{
    /**
     * Passed to NetUtil.cancel, sent in each request map under "TAG", and used as the analytics
     * page name.
     */
    public static final String TAG = "EnterpriseParksIncomeActivity";

    /**
     * ListView的加载类型
     */
    public static final int TYPE_LOAD = 1;
    /**
     * TYPE_LOAD marks a load from offset 0 and TYPE_MORE marks any later page.
     * getEnterpriseParksIncome picks one from the offset and hands it to ViewUtils in both
     * callbacks.
     */
    public static final int TYPE_MORE = 2;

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
    ImageView imgOperate;// 筛选

    @Bind(R.id.ll_by_all)
    LinearLayout llByAll;// 类型全部
    @Bind(R.id.rb_type_tongtong)
    TextView rbTypeTongtong;// 车行通商
    @Bind(R.id.ll_by_tongtong)
    LinearLayout llByTongtong;// 车行通商
    @Bind(R.id.rb_type_roadside)
    TextView rbTypeRoadside;// 道路临停
    @Bind(R.id.ll_by_roadside)
    LinearLayout llByRoadside;// 道路临停
    @Bind(R.id.ll_group_park_type)
    LinearLayout llGroupParkType;

    @Bind(R.id.rb_today)
    TextView rbToday;//今天
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;// 本周
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;// 本月
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;
    @Bind(R.id.rb_season)
    TextView rbSeason;// 季
    @Bind(R.id.ll_season)
    LinearLayout llSeason;
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;// 年
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;// 自定义
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;

    @Bind(R.id.tv_start_time)
    TextView tvStartTime;// 开始时间
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;// 结束时间
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;// 开始结束时间

    @Bind(R.id.et_temp_should_min)
    EditText etTempShouldMin;// 临停应收最小金额
    @Bind(R.id.et_temp_should_max)
    EditText etTempShouldMax;// 临停应收最大金额
    @Bind(R.id.ll_tmp_should)
    LinearLayout llTmpShould;// 临停应收
    @Bind(R.id.et_temp_paid_min)
    EditText etTempPaidMin;// 临停实收最小金额
    @Bind(R.id.et_temp_paid_max)
    EditText etTempPaidMax;// 临停实收最大金额
    @Bind(R.id.ll_tmp_paid)
    LinearLayout llTmpPaid;//临停实收

    @Bind(R.id.et_fixed_user_should_min)
    EditText etFixedUserShouldMin;//固定用户应收最小金额
    @Bind(R.id.et_fixed_user_should_max)
    EditText etFixedUserShouldMax;//固定用户应收最大金额
    @Bind(R.id.ll_fixed_user_should)
    LinearLayout llFixedUserShould;// 固定用户应收
    @Bind(R.id.et_fixed_user_paid_min)
    EditText etFixedUserPaidMin;//固定用户实收最小金额
    @Bind(R.id.et_fixed_user_paid_max)
    EditText etFixedUserPaidMax;//固定用户实收最大金额
    @Bind(R.id.ll_fixed_user_paid)
    LinearLayout llFixedUserPaid;// 固定用户实收

    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;// 降序
    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;// 降序
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;// 升序
    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;// 升序
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;// 重置
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;// 确定
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Date picker for the custom range, built anew each time the start or end text is tapped.
     */
    private CustomerDatePickerDialog mDialog;

    @Bind(R.id.rb_type_all)
    TextView rbTypeAll;
    @Bind(R.id.et_discount_value_should_min)
    EditText mEtDiscountValueShouldMin;//停车券应收最小金额
    @Bind(R.id.et_discount_value_should_max)
    EditText mEtDiscountValueShouldMax;//停车券应收最大金额
    @Bind(R.id.ll_discount_value_should)
    LinearLayout mLlDiscountValueShould;// 停车券应收
    @Bind(R.id.et_discount_value_paid_min)
    EditText mEtDiscountValuePaidMin;//停车券实收最小金额
    @Bind(R.id.et_discount_value_paid_max)
    EditText mEtDiscountValuePaidMax;//停车券实收最大金额
    @Bind(R.id.ll_discount_value_paid)
    LinearLayout mLlDiscountValuePaid;// 停车券实收

    /**
     * Adapter over parksIncomeList. initView creates it and initData tells it the income type.
     * After each response its updateMaxNum runs before the list is redrawn.
     */
    private EnterpriseParksIncomeAdapter parksIncomeAdapter;
    /**
     * Check-mark drawable placed to the left of the selected option in the park-type, date and
     * order groups. initView gives it bounds because setCompoundDrawables draws using the
     * drawable's existing bounds.
     */
    private Drawable draw_left;

    /**
     * Read from the "incomeType" extra, with a default of 1. It decides the title, which amount
     * pairs are shown, the sort column, the isRoadSide parameter and which detail screen a row
     * opens.
     */
    private int incomeType;// 1 临停2 固定用户3 停车券

    // 默认全部
    private int isRoadSide = -1;
    // 当前日期
    private Date curDate = null;

    /**
     * Period type taken from the "dateType" extra, with a default of 1. getTime(Date) combines it
     * with curDate to derive the first range, and it is forwarded to the coupon and fixed-user
     * detail screens.
     */
    private int viewType = 1;

    /**
     * Amount bounds sent with every request, where 0 stands for an empty field. conditionVertify
     * treats a max of 0 as having no upper bound.
     */
    private double minTempShould = 0,
            maxTempShould = 0,
            minTempPaid = 0,
            maxTempPaid = 0,
            minFixedshould = 0,
            maxFixedshould = 0,
            minFixedpaid = 0,
            maxFixedpaid = 0,
            maxDiscountValueShould = 0,
            minDiscountValueShould = 0,
            maxDiscountValuePaid = 0,
            minDiscountValuePaid = 0;
    // 筛选
    private String startTime;
    /**
     * startTime and endTime are formatted date-time strings for the current range. getTime, the
     * date picker and clearDate set them, and they are sent with each request and forwarded to the
     * detail screens.
     */
    private String endTime;
    /**
     * Server sort column. initData sets it from the income type, and it stays empty if the intent
     * carried no extras.
     */
    private String sortColName = "";
    /**
     * Holds "desc" or "asc". After startup, only changeFilterOrder changes it.
     */
    private String order = "desc";

    // 默认开始时间
    private boolean isStartTime = true;

    // 停车场类型
    private int groupParkType = 3;
    /**
     * The index into parkTypeChecked and tvParkType is isRoadSide + 1: 0 for all, 1 for tongtong
     * and 2 for roadside.
     */
    private boolean[] parkTypeChecked = { true, false, false };
    private TextView[] tvParkType = new TextView[3];

    // 错误提示信息
    private String errTip = "";
    /**
     * Chooses which range end the next picked date goes to, 1 for start and 2 for end. It is set
     * just before the dialog opens.
     */
    private int type = 1; // 1-->startTime;2-->endTime
    /**
     * Index of the selected date tab, from 0 (today) to 5 (custom), or -1 when no tab is selected.
     * changeView stops early when the index is unchanged.
     */
    private int sortDateType = -1;
    /**
     * Shared calendar: initData seeds it with the current date, each new picker reads it, and
     * every picked date overwrites it. The next picker therefore opens on the last date chosen for
     * either end.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    /**
     * Selection flags that run parallel to tvDateType (six tabs) and tvOrderStyle (index 0 for
     * descending, 1 for ascending).
     */
    private boolean[] dateTypeChecked = new boolean[] { true, false, false, false, false, false };
    private TextView[] tvDateType = new TextView[6];
    private boolean[] orderStyle = new boolean[] { true, false }; // 升序choosen[1],降序choosen[0]
    /** 车费降序/升序 */
    private TextView[] tvOrderStyle = new TextView[2];

    // 集团停车场营收列表
    private List<EnterpriseParkIncomeItem> parksIncomeList = Collections
            .synchronizedList(new ArrayList<>());

    /**
     * Incremented on every pull-to-refresh and passed to ViewUtils.getList with each response.
     */
    private int refreshTimes = 0;
    /**
     * Set before each request and reset to -1 in both callbacks. If onStop cancels the request,
     * onRestart therefore knows which offset to ask for again.
     */
    private int pendingOffset = -1;// 未完成请求的偏移量，-1表示没有

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.enterprise_parks_income_activity);
        // Binding must come before initView, because initView uses the bound views at once.
        ButterKnife.bind(this);
        initView();
        // initData needs the adapter that initView creates, and it ends by sending the first
        // request.
        initData();
    }

    /**
     * @Title: initView
     * @Description: 初始化界面
     * @return
     */
    private void initView()
    {
        // Built over menuOperate before initPopuMenu appends its two items in initData.
        groupAdapter =
                new PopuGroupAdapter(this,
                        menuOperate);
        parksIncomeAdapter = new EnterpriseParksIncomeAdapter(this, parksIncomeList);
        xListView.setAdapter(parksIncomeAdapter);
        // Pull-to-refresh reloads from offset 0, while load-more asks for the page that starts at
        // the current list size.
        xListView.setXListViewListener(new EnterpriseParksIncomeXlistViewListener());
        xListView.setRefreshTime("从未");
        xListView.setPullLoadEnable(false);

        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());

        // The array order defines the index mapping used by changeParkType (isRoadSide + 1),
        // changeView and changeFilterOrder. Reordering these lines changes which option each index
        // selects.
        tvParkType[0] = rbTypeAll;
        tvParkType[1] = rbTypeTongtong;
        tvParkType[2] = rbTypeRoadside;

        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;

        tvOrderStyle[0] = rbFilterDesc;
        tvOrderStyle[1] = rbFilterAsc;
        onClickListener();
        setOnItemClick();
    }

    /**
     * @Title: onClickListener
     * @Description: 设置各个控件点击监听
     * @return
     */
    private void onClickListener()
    {
        // All of these clicks go to onClick. tvStartTime and tvEndTime are not registered here,
        // because changeView attaches them only for the custom tab.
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
        //时间选择
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    private void setOnItemClick()
    {
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Each row is expected to carry its item under the R.string.secondparm tag key; a
                // row without one is ignored.
                EnterpriseParkIncomeItem tag =
                        (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
                if (tag == null)
                    return;
                // The park type is stored in UserConfig before the switch, so it is updated even
                // when incomeType matches no case.
                UserConfig.setParkType(tag.getParkType());
                switch (incomeType)
                {
                    case 1:// 临停
                        // For temporary parking, rows with isRoadSide 0 open
                        // ParkTempPaidDetailActivity, and any other value opens the roadside
                        // detail screen.
                        if (tag.getIsRoadSide() == 0)
                            gotoParksIncomeDetailsActivity(view);
                        else
                            gotoRoadSideParksIncomeDetailsActivity(view);
                        break;
                    case 2:// 固定用户
                        gotoParksFixedUserIncomeDetailsActivity(view);
                        break;
                    case 3:// 停车券
                        gotoParksDiscountIncomeDetailsActivity(view);
                        break;
                }
            }
        });
    }

    /**
     * Opens the coupon bill list for the tapped park over the current startTime and endTime, and
     * also passes viewType. Like the other goto methods, it reads the item tag again and relies on
     * onItemClick having already returned for a null tag.
     */
    private void gotoParksDiscountIncomeDetailsActivity(View view)
    {
        Intent intent = new Intent(this, DisCountBillListActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem parkIncome =
                (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", parkIncome.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", parkIncome.getParkName());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @Title: gotoParksIncomeDetailsActivity
     * @Description: 跳转到指定停车场临停营收详细页面
     * @param view
     */
    private void gotoParksIncomeDetailsActivity(View view)
    {
        // The two temporary-parking detail screens receive the park, the range and the name, but
        // no view type.
        Intent intent = new Intent(this, ParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem parkIncome =
                (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", parkIncome.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", parkIncome.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @Title: gotoRoadSideParksIncomeDetailsActivity
     * @Description: 跳转路侧停车场营收详细页面
     * @param view
     */
    private void gotoRoadSideParksIncomeDetailsActivity(View view)
    {
        Intent intent = new Intent(this, RoadSideParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem parkIncome =
                (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", parkIncome.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", parkIncome.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @Title: gotoParksFixedUserIncomeDetailsActivity
     * @Description: 跳转到指定停车场固定用户营收详细页面
     * @param view
     */
    private void gotoParksFixedUserIncomeDetailsActivity(View view)
    {
        Intent intent = new Intent(this, ParkFixedUserActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem parkIncome =
                (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", parkIncome.getParkID());
        // The fixed-user screen is the only target that is also given incomeType.
        bundle.putInt("incomeType", incomeType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", parkIncome.getParkName());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @Title: initData
     * @Description: 初始化接收数据
     * @return
     */
    private void initData()
    {
        // The calendar is seeded before the extras check, so the date picker has a date even when
        // the activity was started without extras.
        cal.setTime(DateUtils.getCurDate());
        Bundle bundle = getIntent().getExtras();
        // Without extras the method stops here: the title, the visible amount pairs and the sort
        // column keep their defaults, and no request is sent.
        if (bundle == null)
            return;
        curDate = (Date) bundle.getSerializable("curDate");
        if (curDate == null)
            curDate = DateUtils.getCurDate();
        viewType = bundle.getInt("dateType", 1);
        incomeType = bundle.getInt("incomeType", 1);
        parksIncomeAdapter.setIncomeType(incomeType);
        // Each case shows only the two amount pairs for its own income type and sets the server
        // sort column. A value other than 1 to 3 leaves the pairs as laid out and sortColName
        // empty.
        switch (incomeType)
        {
            case 1:// 临停
                tvTitleName.setText("临停收入");
                llFixedUserShould.setVisibility(View.GONE);
                llFixedUserPaid.setVisibility(View.GONE);
                mLlDiscountValuePaid.setVisibility(View.GONE);
                mLlDiscountValueShould.setVisibility(View.GONE);
                llTmpShould.setVisibility(View.VISIBLE);
                llTmpPaid.setVisibility(View.VISIBLE);
                sortColName = "tempPaid";
                break;
            case 2:// 固定用户
                tvTitleName.setText("固定用户收入");
                llTmpShould.setVisibility(View.GONE);
                llTmpPaid.setVisibility(View.GONE);
                mLlDiscountValuePaid.setVisibility(View.GONE);
                mLlDiscountValueShould.setVisibility(View.GONE);
                llFixedUserShould.setVisibility(View.VISIBLE);
                llFixedUserPaid.setVisibility(View.VISIBLE);
                sortColName = "fixedpaid";
                break;
            case 3:// 停车券
                tvTitleName.setText("停车券收入");
                llTmpShould.setVisibility(View.GONE);
                llTmpPaid.setVisibility(View.GONE);
                llFixedUserShould.setVisibility(View.GONE);
                llFixedUserPaid.setVisibility(View.GONE);
                mLlDiscountValuePaid.setVisibility(View.VISIBLE);
                mLlDiscountValueShould.setVisibility(View.VISIBLE);
                sortColName = "discountValuePaid ";
                break;
        }
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        initPopuMenu();
        // groupParkType comes from UserConfig, not the intent. For single-type groups it fixes
        // isRoadSide before the range is computed and the first page (offset 0, default rows) is
        // requested.
        groupParkType = UserConfig.getGroupParkType();
        this.initFilterDataView(groupParkType);
        this.getTime(curDate);
        getEnterpriseParksIncome(0, 0);
    }

    /**
     *
     * @Title: initPopuMenu
     * @Description: 初始化弹出框菜单
     * @return
     */
    private void initPopuMenu()
    {
        // The share and message items are appended to menuOperate, so this method must run only
        // once; initData is its only caller.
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

    /**
     * @Title: initFilterDataView
     * @Description: 根据集团停车场类型设置筛选的停车场类型
     * @return
     */
    private void initFilterDataView(int groupParkType)
    {
        // Value 1 (roadside only) and value 2 (tongtong only) fix isRoadSide and hide the type
        // chooser, while 3 keeps the chooser visible with "all" (-1). Any other value leaves
        // isRoadSide at its default of -1 and keeps the chooser visible.
        switch (groupParkType)
        {
            case 1:// 道路临停
                isRoadSide = 1;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 2:// 车行通商
                isRoadSide = 0;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 3:// 全部
                isRoadSide = -1;
                break;
        }

    }

    private void getTime(Date tmpDate)
    {
        // isStartTime is true, so the first call asks DateUtils for the start of the viewType
        // period that contains tmpDate, and the negated flag asks for its end.
        startTime = DateUtils.getStartAndEndTime(viewType, tmpDate, isStartTime);
        endTime = DateUtils.getStartAndEndTime(viewType, tmpDate, !isStartTime);
    }

    @Override
    public void onClick(View v)
    {
        // Option clicks in the drawer only change fields and highlights. The new values reach the
        // server only when OK passes validation, or on the next refresh or reload.
        switch (v.getId())
        {
            case R.id.ll_img_operate:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT))
                    drawerlayout.closeDrawers();
                else
                    drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_no_network:
                getEnterpriseParksIncome(0, 0);
                break;
            case R.id.ll_img_more:
            	showOperateWindow(v);
                break;
            case R.id.tv_filter_reset:// 重置
                // If an input in the drawer has focus, its keyboard is hidden before the filters
                // are cleared.
                View view = drawerlayout.findFocus();
                if(view instanceof EditText)
                    KeyBoardUtils.closeKeybord((EditText) view, this);
                 
                clearFilterCondition();
                break;
            case R.id.tv_filter_ok:// 确认
                // Cancels this screen's in-flight requests before filterPark may send a new one.
                NetUtil.cancel(TAG);
                View view1 = drawerlayout.findFocus();
                if(view1 instanceof EditText)
                    KeyBoardUtils.closeKeybord((EditText) view1, this);
                
                filterPark();
                break;
            case R.id.ll_by_asc:// 升序
                changeFilterOrder(1);
                break;
            case R.id.ll_by_desc:// 降序
                changeFilterOrder(0);
                break;
            case R.id.ll_by_all:// 全部
                // The arguments are isRoadSide values: -1 for all, 0 for tongtong and 1 for
                // roadside.
                showItemsAndChangeParkType(-1);
                break;
            case R.id.ll_by_tongtong:// 车行通商
                showItemsAndChangeParkType(0);
                break;
            case R.id.ll_by_roadside:// 道路临停
                showItemsAndChangeParkType(1);
                break;
            case R.id.tv_start_time:
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;
            case R.id.ll_today://今天
                // Index n matches tvDateType[n]. The custom tab (5) only reveals the pickers, so
                // the range stays at today, as set by clearDate, until dates are picked.
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_this_week://本周
                changeView(1);
                getTime(1);
                break;
            case R.id.ll_this_month://本月
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_season://季
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear://本年
                changeView(4);
                getTime(4);
                break;
            case R.id.ll_user_defined://自定义
                changeView(5);
                break;
        }
    }

    /**
     * @param i
     * @Title: changeFilterOrder
     * @Description: 改变筛选升序降序
     * @return
     */
    private void changeFilterOrder(int i)
    {
        // 获取当前排序样式，降序choosen[0],升序choosen[1]
        int tempCurFilterStyle =
                order.equals("asc") ? 1 : order.equals("desc") ? 0 : 0;
        // 升序choosen[1] 、降序choosen[0]
        if (tempCurFilterStyle == i)
            return;
        //变成非选择状态
        for (int j = 0; j < orderStyle.length; j++)
        {
            // Example: order is "desc" and the user taps ascending (i = 1). The current style is
            // 0, so both options are greyed and cleared, index 1 is coloured and checked, and
            // order becomes "asc". Tapping the order that is already selected returns before
            // anything changes.
            orderStyle[j] = false;
            tvOrderStyle[j].setTextColor(Color.rgb(92, 92, 92));
            tvOrderStyle[j].setCompoundDrawables(null, null, null, null);
        }
        orderStyle[i] = true;
        //选择状态样式
        tvOrderStyle[i].setTextColor(Color.rgb(113, 67, 118));
        if (i == 1)
            order = "asc";
        else if (i == 0)
            order = "desc";
        tvOrderStyle[i].setCompoundDrawables(draw_left, null, null, null);
    }

    /**
     * @Title: getDataPickerDialog
     * @Description: 弹出日期选择框
     * @return
     */
    private void getDataPickerDialog()
    {
        // The picker opens on the date in cal, which is today at first and afterwards the last
        // date picked for either end.
        mDialog =
                new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    // 时间选择
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                {
                    // Only the year, month and day in cal are replaced. startTime is formatted
                    // with sdfStart and endTime with sdfEnd, while the visible text uses
                    // DATA_FORMAT_YMD_EN.
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    tmpDate = cal.getTime();
                    // The click that opened the dialog set type. Any other value still moves cal
                    // but changes no range.
                    if (type == 1)// startTime
                    {
                        startTime = DateUtils.sdfStart.format(tmpDate);
                        tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate,
                                Format.DATA_FORMAT_YMD_EN.toString()));
                    }
                    else if (type == 2)// endtime
                    {
                        endTime = DateUtils.sdfEnd.format(tmpDate);
                        tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate,
                                Format.DATA_FORMAT_YMD_EN.toString()));
                    }
                }
            };

    /**
     * @Title: changeView
     * @Description: 切换时间选项卡
     * @return
     */
    private void changeView(int index)
    {
        // clearDate runs on every call, so even reselecting the current tab resets the range to
        // today and blanks the custom texts before the early return. Example: reset calls
        // changeView(-1) with tab 2 selected. All highlights are cleared and sortDateType becomes
        // -1, and because getTime(-1) matches no case, the range stays at the today range that
        // clearDate set.
        clearDate();
        if (sortDateType == index)
            return;
        for (int j = 0; j < dateTypeChecked.length; j++)
        {
            dateTypeChecked[j] = false;
            tvDateType[j].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[j].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = index;

        // A valid index gets the highlight colour and the check mark, while -1 leaves every tab
        // unhighlighted.
        if (sortDateType != -1)
        {
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }

        // Only the custom tab shows the start and end texts and attaches their click handlers.
        // Every other index hides them, detaches the handlers and computes its own range.
        if (index == 5)
        {
            llStartEndTime.setVisibility(View.VISIBLE);
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
        }
        else
        {
            tvStartTime.setText("");
            tvEndTime.setText("");
            getTime(index);
            llStartEndTime.setVisibility(View.GONE);
            tvStartTime.setOnClickListener(null);
            tvEndTime.setOnClickListener(null);
        }
    }

    /**
    * @Title: clearDate
    * @Description: 清除时间
    * @return
    */
    private void clearDate()
    {
        // Blanks the custom texts and falls back to today's range through getTime(0).
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }

    /**
     *
     * @Title: getTime
     * @Description: 初始化开始截止时间
     * @param index
     * @return
     */
    private void getTime(int index)
    {
        // Each case sets both ends through DateUtils.dateTimeToStr. An index outside 0 to 4,
        // including 5 and -1, leaves startTime and endTime untouched. The week and quarter helpers
        // take no date argument.
        Date tmpDate = DateUtils.getCurDate();
        switch (index)
        {
            case 0:// 当天
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(tmpDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(tmpDate));
                break;
            case 1:// 本周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2://本月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(tmpDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(tmpDate));
                break;
            case 3://季
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4://本年
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(tmpDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(tmpDate));
                break;
        }
    }

    /**
     * @Title: showItemsAndChangeParkType
     * @Description: 显示停车场信息并切换了停车场类型
     * @return
     */
    private void showItemsAndChangeParkType(int val)
    {

        // Tapping the type that is already current does nothing.
        if (isRoadSide == val)
            return;
        changeParkType(val);
    }

    /**
     * @param idx
     * @Title: changeParkType
     * @Description: 切换不同种类停车场的限制条件
     * @return
     */
    private void changeParkType(int idx)
    {
        // Example: idx 1 (roadside) clears all three options, then highlights tvParkType[2] and
        // sets isRoadSide to 1. idx must be -1, 0 or 1, because any other value indexes outside
        // the three-element arrays.
        for (int i = 0; i < parkTypeChecked.length; i++)
        {
            parkTypeChecked[i] = false;
            tvParkType[i].setCompoundDrawables(null, null, null, null);
            tvParkType[i].setTextColor(Color.rgb(92, 92, 92));
        }
        parkTypeChecked[idx + 1] = true;
        tvParkType[idx + 1].setTextColor(Color.rgb(113, 67, 118));
        tvParkType[idx + 1].setCompoundDrawables(draw_left, null, null, null);
        isRoadSide = idx;
    }

    /**
     * @Title: filterPark
     * @Description: 筛选停车场
     * @return
     */
    private void filterPark()
    {

        // Every field is parsed, whichever pairs are visible for the income type. Text that
        // StringUtil.isNull reports as empty becomes 0, and text that Double.parseDouble cannot
        // read throws NumberFormatException. Example: min 10 with an empty max gives 10 and 0,
        // which validation accepts as having no upper bound.
        if (StringUtil.isNull(etTempShouldMin.getText().toString()))
            minTempShould = 0;
        else
            minTempShould = Double.parseDouble(etTempShouldMin.getText().toString());

        if (StringUtil.isNull(etTempShouldMax.getText().toString()))
            maxTempShould = 0;
        else
            maxTempShould = Double.parseDouble(etTempShouldMax.getText().toString());

        if (StringUtil.isNull(etTempPaidMin.getText().toString()))
            minTempPaid = 0;
        else
            minTempPaid = Double.parseDouble(etTempPaidMin.getText().toString());

        if (StringUtil.isNull(etTempPaidMax.getText().toString()))
            maxTempPaid = 0;
        else
            maxTempPaid = Double.parseDouble(etTempPaidMax.getText().toString());

        if (StringUtil.isNull(etFixedUserShouldMin.getText().toString()))
            minFixedshould = 0;
        else
            minFixedshould = Double.parseDouble(etFixedUserShouldMin.getText().toString());

        if (StringUtil.isNull(etFixedUserShouldMax.getText().toString()))
            maxFixedshould = 0;
        else
            maxFixedshould = Double.parseDouble(etFixedUserShouldMax.getText().toString());

        if (StringUtil.isNull(etFixedUserPaidMin.getText().toString()))
            minFixedpaid = 0;
        else
            minFixedpaid = Double.parseDouble(etFixedUserPaidMin.getText().toString());

        if (StringUtil.isNull(etFixedUserPaidMax.getText().toString()))
            maxFixedpaid = 0;
        else
            maxFixedpaid = Double.parseDouble(etFixedUserPaidMax.getText().toString());
        //停车券实收最大金额
        if (StringUtil.isNull(mEtDiscountValuePaidMax.getText().toString()))
            maxDiscountValuePaid = 0;
        else
            maxDiscountValuePaid = Double.parseDouble(mEtDiscountValuePaidMax.getText().toString());
        //停车券实收最小金额
        if (StringUtil.isNull(mEtDiscountValuePaidMin.getText().toString()))
            minDiscountValuePaid = 0;
        else
            minDiscountValuePaid = Double.parseDouble(mEtDiscountValuePaidMin.getText().toString());
        //停车券应收最大金额
        if (StringUtil.isNull(mEtDiscountValueShouldMax.getText().toString()))
            maxDiscountValueShould = 0;
        else
            maxDiscountValueShould = Double.parseDouble(mEtDiscountValueShouldMax.getText().toString());
        //停车券应收最小金额
        if (StringUtil.isNull(mEtDiscountValueShouldMin.getText().toString()))
            minDiscountValueShould = 0;
        else
            minDiscountValueShould = Double.parseDouble(mEtDiscountValueShouldMin.getText().toString());
        // 筛选条件合法性验证
        if (!conditionVertify())
        {
            // On failure the drawer stays open and shows the message from errTip. On success the
            // drawer closes and the first page is reloaded with the new filters.
            ToastUtil.showToast(this, errTip);
        }
        else
        {
            drawerlayout.closeDrawer(Gravity.RIGHT);
            getEnterpriseParksIncome(0, 0);
        }
    }

    // 筛选条件合法性验证
    private boolean conditionVertify()
    {
        // The checks run in a fixed order, and only the first failure sets errTip and colours its
        // fields. The start time is checked first against the current date formatted with sdfEnd,
        // then against endTime; in both checks compare2Date returning false counts as failure.
        if (!DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate())))
        {
            errTip = "开始时间大于当前时间";
            errColor(tvStartTime, tvEndTime);
        }
        else if (!DateUtils.compare2Date(startTime, endTime))
        {
            errTip = "开始时间大于结束时间";
            errColor(tvStartTime, tvEndTime);
        }
        else if (minFixedshould > maxFixedshould && maxFixedshould > 0)
        {
            // A max of 0, meaning an empty field, disables the check. Min 50 with an empty max
            // passes, while min 50 with max 20 fails with this message.
            errTip = "固定用户应收最小值大于最大值";
            errColor(etFixedUserShouldMin, etFixedUserShouldMax);
        }
        else if (minFixedpaid > maxFixedpaid && maxFixedpaid > 0)
        {
            errTip = "固定用户实收最小值大于最大值";
            errColor(etFixedUserPaidMin, etFixedUserPaidMax);
        }
        else if (minTempShould > maxTempShould && maxTempShould > 0)
        {
            errTip = "临停应收最小值大于最大值";
            errColor(etTempShouldMin, etTempShouldMax);
        }
        else if (minTempPaid > maxTempPaid && maxTempPaid > 0)
        {
            errTip = "临停实收最小值大于最大值";
            errColor(etTempPaidMin, etTempPaidMax);
        }
        else if (minDiscountValueShould > maxDiscountValueShould && maxDiscountValueShould > 0)
        {
            errTip = "停车券应收最小值大于最大值";
            errColor(mEtDiscountValueShouldMin, mEtDiscountValueShouldMax);
        }
        else if (minDiscountValuePaid > maxDiscountValuePaid && maxDiscountValuePaid > 0)
        {
            errTip = "停车券实收最小值大于最大值";
            errColor(mEtDiscountValuePaidMin, mEtDiscountValuePaidMax);
        }
        else
            return true;
        // Reached only from one of the failing branches.
        return false;
    }

    // 错误颜色
    private void errColor(TextView tv1, TextView tv2)
    {
        // Only non-empty fields turn red, so an empty max next to a min that fails is left
        // uncoloured.
        if (!StringUtil.isNull(tv1.getText().toString()))
            tv1.setTextColor(getResources().getColor(R.color.item_red));
        if (!StringUtil.isNull(tv2.getText().toString()))
            tv2.setTextColor(getResources().getColor(R.color.item_red));
    }

    /**
     * @Title: clearFilterCondition
     * @Description: 清空筛选条件
     * @return
     */
    private void clearFilterCondition()
    {
        // Resets the drawer without reloading. Amounts go to 0 and the order to descending, and
        // the date tabs are cleared with today's range. The park type returns to "all" only for
        // mixed groups (groupParkType 3), because single-type groups have their type fixed. The
        // list keeps its old result until OK is pressed.
        initFilterData();
        if (groupParkType == 3)
            changeParkType(-1);
        changeFilterOrder(0);
        clearDate();
        changeView(-1);
    }

    // 初始化筛选的数据
    private void initFilterData()
    {
        // Both the texts and the parsed fields are cleared, so a refresh sent before the next
        // filterPark also carries no amount bounds.
        etTempShouldMin.setText("");
        etTempShouldMax.setText("");
        etTempPaidMin.setText("");
        etTempPaidMax.setText("");

        etFixedUserShouldMin.setText("");
        etFixedUserShouldMax.setText("");
        etFixedUserPaidMin.setText("");
        etFixedUserPaidMax.setText("");

        mEtDiscountValueShouldMin.setText("");
        mEtDiscountValueShouldMax.setText("");
        mEtDiscountValuePaidMin.setText("");
        mEtDiscountValuePaidMax.setText("");

        minTempShould = 0;
        maxTempShould = 0;
        minTempPaid = 0;
        maxTempPaid = 0;

        minFixedshould = 0;
        maxFixedshould = 0;
        minFixedpaid = 0;
        maxFixedpaid = 0;

        maxDiscountValuePaid = 0;
        minDiscountValuePaid = 0;
        maxDiscountValueShould = 0;
        minDiscountValueShould = 0;
    }

    private void getEnterpriseParksIncome(int start, int rows)
    {
        // Offset 0 is treated as a load, and any other offset as a further page; this page type is
        // what ViewUtils receives.
        final int type;// 1-load，2-more
        if(start == 0)
            type = TYPE_LOAD;
        else
            type = TYPE_MORE;
        // Recorded so that onRestart can send this request again if onStop cancels it.
        pendingOffset = start;
        String url = SysConfig.getServerURL() + "/app/group/parkbilllist";
        Map<String, String> map = new HashMap<>();
        map.put("loginUserID", UserConfig.getUserID() + "");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        LogUtil.e(TAG, "starttime:" + startTime);
        LogUtil.e(TAG, "endTime:" + endTime);
        // Fixed-user income always asks for isRoadSide 0, whatever the park-type filter says.
        if (incomeType == 2)
            map.put("isRoadSide", 0 + "");
        else
            map.put("isRoadSide", isRoadSide + "");
        // Doubles are sent in Java's default text form: 0 becomes "0.0" and 12.5 becomes "12.5".
        map.put("minTempShould", minTempShould + "");
        map.put("maxTempShould", maxTempShould + "");
        map.put("minTempPaid", minTempPaid + "");
        map.put("maxTempPaid", maxTempPaid + "");
        map.put("minFixedshould", minFixedshould + "");
        map.put("maxFixedshould", maxFixedshould + "");
        map.put("minFixedpaid", minFixedpaid + "");
        map.put("maxFixedpaid", maxFixedpaid + "");
        map.put("maxDiscountValuePaid", String.valueOf(maxDiscountValuePaid));
        map.put("minDiscountValuePaid", String.valueOf(minDiscountValuePaid));
        map.put("maxDiscountValueShould", String.valueOf(maxDiscountValueShould));
        map.put("minDiscountValueShould", String.valueOf(minDiscountValueShould));
        map.put("sortColName", sortColName);
        map.put("order", order);
        map.put("offset", start + "");
        // Rows of 0 or less become 15, and every caller here passes 0. Each page therefore asks
        // for 15 items, and load-more uses the current list size as the next offset, for example
        // 15 and then 30.
        map.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        map.put("TAG", TAG);

        // pd is shown here and handed to ViewUtils in both callbacks.
        pd.show();
        NetUtil.requestGet(url, map, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String result)
            {
                // pendingOffset is cleared first to mark the request as finished, so onRestart
                // will not repeat it.
                pendingOffset = -1;
                ResultInfo resultInfo = JsonParse.parseEnterpriseParksIncomeList(result);
                // ViewUtils receives the list, the placeholders, the page type and the refresh
                // count along with the parsed result. updateMaxNum runs after it, so it sees the
                // list as ViewUtils left it.
                ViewUtils.getList(
                        EnterpriseParksIncomeActivity.this,
                        parksIncomeList,
                        pd,
                        "enterpriseParksIncomeList",
                        type, xListView, llNoNetwork, llXlistNoData,
                        refreshTimes,
                        parksIncomeAdapter, resultInfo);
                // 更新最大值,刷新界面
                parksIncomeAdapter.updateMaxNum();
                parksIncomeAdapter.notifyDataSetChanged();
            }

        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String volleyError)
            {
                // Errors also clear pendingOffset, so a failed request is not sent again on
                // restart.
                pendingOffset = -1;
                ViewUtils.onErrorResponse(EnterpriseParksIncomeActivity.this, pd, type,
                        xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin()
            {
            }
        });
    }

    /** 
     * 实现xListView加载与刷新 
     */
    class EnterpriseParksIncomeXlistViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            // Counts the pull-to-refresh before reloading page one.
            refreshTimes += 1;
            getEnterpriseParksIncome(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // The next page starts at the number of rows already loaded.
            getEnterpriseParksIncome(parksIncomeList.size(), 0);
        }
    }

    @Override
    protected void onStop()
    {
        // Cancels this screen's requests by tag. If a request was in flight, pendingOffset still
        // holds its offset.
        NetUtil.cancel(TAG); 
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0)
            getEnterpriseParksIncome(pendingOffset, 0);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound view field through the ViewBinder.
        ButterKnife.unbind(this);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics page and session tracking, paired with onResume under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
		super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
