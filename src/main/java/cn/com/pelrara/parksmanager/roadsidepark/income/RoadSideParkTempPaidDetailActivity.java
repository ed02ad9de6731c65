/*
 * Shows a paged list of roadside temporary-parking bills for one park, with a right-hand drawer
 * that filters by date range and plate. onCreate binds the views, then initView builds the list
 * and adapter, and initData reads the launching extras and sends the first query. queryList builds
 * its parameters from the shared fields parkID, startTime, endTime, plate and deviceID, and hands
 * the reply to ViewUtils.getList with billList and the adapter. onClick updates those fields
 * through changeView, getTime or the date picker, and the OK button checks the range and reloads
 * from offset 0. pendingOffset remembers an unanswered request, so onRestart can resend one that
 * onStop cancelled.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single onClick serves every view that setOnClickListener and changeView register with this.
 */
public class RoadSideParkTempPaidDetailActivity extends BaseFragmentActivity implements View.OnClickListener
{
    //加载方式：首次加载
    public static final int TYPE_LOAD =1 ;
   //加载方式：加载更多
    public static final int TYPE_MORE =2 ;
    /**
     * The bound fields are not private, so the generated binder can assign and clear them
     * directly.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    //账单列表
    @Bind(R.id.xListView)
    XListView xListView;
    //无网络提示信息
    @Bind(R.id.tv_no_net_notice_info)
    TextView tvNoNetNoticeInfo;
    //无网络时的提示布局
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    //无数据提示信息
    @Bind(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    //无数据提示
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    //车牌号码
    @Bind(R.id.et_plate)
    EditText etPlate;
    //车牌号码布局
    @Bind(R.id.ll_group_plate)
    LinearLayout llGroupPlate;
    //今日
    @Bind(R.id.rb_today)
    TextView rbToday;
    //今日布局
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    //本周
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;
    //本周布局
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;
    //本月
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;
    //本月布局
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;
    //本季度
    @Bind(R.id.rb_season)
    TextView rbSeason;
    //本季度布局
    @Bind(R.id.ll_season)
    LinearLayout llSeason;
    //本年度
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;
    //本年度布局
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;
    //自定义
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;
    //自定义布局
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;
    //开始时间
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    //结束时间
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    //开始结束时间布局
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;
    //重置按钮
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    //确定按钮
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    //底部查询布局
    @Bind(R.id.ll_sildemenu_bottom)
    LinearLayout llSildemenuBottom;
    //抽屉内容
    @Bind(R.id.right)
    RelativeLayout right;
    //抽屉
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    /**
     * Registered in onCreate with a filter that has no actions, and unregistered in onDestroy.
     * onReceive is empty.
     */
    private BroadcastReceiver receiver = null;
    //账单列表数据源
    private List<RoadSideParkTempBill> billList = new ArrayList<RoadSideParkTempBill>();
    //业务类型map 用于适配器
    private Map<String, Object> map;
    //停车场编号
    private int parkID =-1;
    //车牌号码
    private String plate = "";
    //设备id
    private int deviceID =-1;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    /**
     * Seeded with the current date in initData and updated by each pick. Start and end picks share
     * it, so the end picker opens on whichever date was picked last.
     */
    private Calendar cal = Calendar.getInstance();
    //日期选择目标：1为开始时间，2为结束时间
    private int type= TYPE_LOAD;
    //日期日历弹框
    private CustomerDatePickerDialog mDialog;
    /**
     * Holds the last date the picker produced. It is only written and formatted in onDateSet.
     */
    private Date tmpDate;
    /**
     * The digits and colons are not pattern letters, so SimpleDateFormat prints them literally:
     * any picked day becomes that day at 00:00:00.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    /**
     * Same idea for the end: the picked day at 23:59:59, so the range covers the whole last day.
     */
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    /**
     * Comes from the extras. When it is null or empty, the title falls back to a fixed text.
     */
    private String parkName;
    /**
     * 筛选功能数据部分
     */
    //日期类型
    private int sortDateType=0;//默认是今日
    //各日期类型的选中状态
    private boolean[] dateTypeChecked =
        {true, false, false, false, false, false};
    //装载时间类型数组
    private TextView[] tvDateType = new TextView[6];
    //选中标识图片
    private Drawable draw_left;
    //刷新次数
    private int  refreTimes =0;
    //未完成请求的偏移量，-1表示没有
    private int pendingOffset = -1;

    //账单列表适配器
    private RoadSideParkTempBillAdapter tempBillAdapter;

    /**
     * The order matters. The window feature comes before the content view, binding comes after it,
     * and initView must run before initData, because initData uses tempBillAdapter, which initView
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android only accepts window features requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_temp_bill_activity);
        // Fills the @Bind fields through the generated ViewBinder. None of them may be used before
        // this call.
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    /**
     * Reads the launching extras, sets up the title and menu, shows the progress dialog and sends
     * the first page query.
     */
    private void initData()
    {
        // Makes the date picker open on today until the user picks something.
        cal.setTime(DateUtils.getCurDate());
        //查询业务类型
        NetUtil.queryBusinessType(this);
        //业务类型map
        map = ViewUtils.getCarBusniessValue();
        //设置业务类型数据
        tempBillAdapter.setMap(map);
        //获取跳转过来的数据
        Bundle bundle = getIntent().getExtras();
        // Without extras, parkID stays -1, startTime, endTime and parkName stay null, and the
        // first query is sent with those values.
        if(bundle!=null){
            parkID =bundle.getInt("parkID", -1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            parkName = bundle.getString("parkName");
        }
        // Runs after the extras are read, so the adapter gets the real park id, or -1.
        tempBillAdapter.setParkID(parkID);
        //设置标题停车场名称
        tvTitleName.setText(StringUtil.isNull(parkName) ? "临停收费" : parkName);
        //更多里添加分享与消息动态item
        initPopMenu();
        //显示加载框
        pd.show();
        //首次加载
        queryList(0,0);
    }

    /**
     * 初始化popumeng 的选择项  如：菜单里的分享与消息动态
     */
    private void initPopMenu()
    {
        //添加“分享”
        OperateItem shareItem = new OperateItem();
        // menuOperate and pd are inherited fields. The tags SHARE and MSG identify these entries
        // in the popup menu.
        shareItem.setName("分享");
        shareItem.setPic(R.drawable.screen_share_icon);
        shareItem.setTag("SHARE");
        // Added after groupAdapter was built over menuOperate in initView, so both entries appear
        // in that same list.
        menuOperate.add(shareItem);

        //添加消息动态
        OperateItem item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);
    }

    /**
     * 初始化控件
     */
    private void initView()
    {
        //右侧操作图标显示
        llImgOperate.setVisibility(LinearLayout.VISIBLE);
        //右侧筛选图标
        imgOperate.setImageResource(R.drawable.filter_icon);
        //弹出菜单添加内容
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        //分割线 的高度
        xListView.setDividerHeight(0);
        // The cast requires the list's parent to be a LinearLayout. Any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xListView.getLayoutParams();
        linearParams.setMargins(0, 0, 0, 0);
        //更新xvlistview的布局参数
        xListView.setLayoutParams(linearParams);
        //加载更多是否可用
        xListView.setPullLoadEnable(false);
        // The adapter is built over billList itself, and the same list and adapter are passed to
        // ViewUtils.getList with every reply.
        tempBillAdapter= new RoadSideParkTempBillAdapter(this,billList);
        xListView.setAdapter(tempBillAdapter);
        // Pull-to-refresh reloads from offset 0. Load-more continues from the current list size.
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setRefreshTime("从未");

        // The array index is the date-type code used by onClick, changeView and getTime: 0 today,
        // 1 week, 2 month, 3 quarter, 4 year, 5 custom.
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the mark gets its
        // minimum size here, once, before changeView uses it.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        // 为left按钮设定图片
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
            draw_left.getMinimumHeight());// 设置边缘
        setOnClickListener();
    }
    /**
     * Sends every filter and toolbar click to onClick. The start and end listeners set here can
     * later be removed or set again by changeView.
     */
    private void setOnClickListener(){

        //筛选与更多
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        //重置
        tvFilterReset.setOnClickListener(this);
        //确定
        tvFilterOk.setOnClickListener(this);
        //点击无网络提示
        llNoNetwork.setOnClickListener(this);
        //抽屉筛选框
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        //点击事件
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    /**
     * 获取账单列表
     * @param start 偏移量，为0时为首次加载
     * @param row 每页条数，不大于0时取15
     */
    private void queryList(int start, int row)
    {

        // Offset 0 means a first or fresh load, and anything else is a next page. For example,
        // onLoadMore with 15 bills passes 15, which gives TYPE_MORE.
        final int queryType = start == 0 ? TYPE_LOAD : TYPE_MORE;
        // Stored before sending and cleared in both callbacks, so a value of 0 or more means no
        // reply has arrived yet.
        pendingOffset = start;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID+"");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("deviceID", deviceID + "");
        params.put("offset", start + "");
        // A row count of 0 or less falls back to 15. Every caller here passes 0, so pages are
        // always 15 rows.
        params.put("rows", row > 0 ? row + "" : Integer.toString(15));
        // The same TAG value that onStop passes to NetUtil.cancel.
        params.put("TAG", TAG);

        // Sent to the configured server plus the bill-list path. Exactly one of the two listeners
        // below runs for each reply.
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_PARK_TEMP_BILL_LIST, params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String response)
            {
                // Cleared before handling the reply, so onRestart will not resend a request that
                // has already been answered.
                pendingOffset = -1;
                ResultInfo info = JsonParse.parseRoadSideParkTempBillInfo(response);
                // getList gets the query type, so it can tell a fresh load from an appended page,
                // plus the refresh count and the views for empty and no-network states.
                ViewUtils.getList(RoadSideParkTempPaidDetailActivity.this, billList, pd,
                    "parkBillList", queryType, xListView, llNoNetwork, llXlistNoData, refreTimes,
                    tempBillAdapter, info);
            }
        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String error)
            {
                // Also cleared on error, so a failed request is not resent after onRestart.
                pendingOffset = -1;
                ViewUtils.onErrorResponse(RoadSideParkTempPaidDetailActivity.this, pd, queryType, xListView, llNoNetwork, llXlistNoData);
            }

            // A re-login signal gets no handling on this screen.
            @Override
            public void onReLogin()
            {

            }
        });
    }
    /**
     * 注册广播接收器
     */
    private void registerReceivers()
    {
        // No actions are added, so the receiver below is registered for nothing in particular.
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

            }
        };
        // Must stay paired with unregisterReceivers in onDestroy.
        registerReceiver(receiver, filter);
    }
    /**
     * 注销广播接收器
     */
    private void unregisterReceivers()
    {
        // Unregisters the receiver from onCreate. Calling this twice, or before registering, would
        // throw.
        unregisterReceiver(receiver);
    }
    /**
     * Dispatches the clicks registered in setOnClickListener and changeView.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.ll_img_operate://右侧筛选
                // The filter icon toggles the right-hand drawer.
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_img_more://更多
                showOperateWindow(view);
                break;
            // getTime runs after changeView because changeView resets the range to today first and
            // returns early when the type is unchanged. For example, with month already selected,
            // tapping month again gives today's range inside changeView, and then getTime(2)
            // restores the month range.
            case R.id.ll_today://今天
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
            case R.id.ll_season://本季度
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_thisyear://本年度
                changeView(4);
                getTime(4);
                break;
            // Custom has no getTime call, so selecting it leaves the range at today, via
            // clearDate, until dates are picked.
            case R.id.ll_user_defined://自定义
                changeView(5);
                break;
            case R.id.tv_start_time://开始时间
                // The type field is reused as the picker target: TYPE_LOAD means the start date,
                // TYPE_MORE means the end date.
                type = TYPE_LOAD;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time://结束时间
                type = TYPE_MORE;
                getDataPickerDialog();
                break;
            case R.id.tv_filter_reset://重置
                clearFilterCondition();
                break;
            // Nothing is queried until OK: the plate is read here, the drawer and keyboard close,
            // and a range that fails compare2Date only shows a toast.
            case R.id.tv_filter_ok://确定
                //获取输入框编辑框获取车牌号码
                plate = etPlate.getText().toString().trim();
                //关闭抽屉
                drawerlayout.closeDrawers();
                //关闭键盘
                KeyBoardUtils.closeKeybord(etPlate, this);
                //首先界面是否匹配时间大小关系
                if (!DateUtils.compare2Date(startTime, endTime))
                    ToastUtil.showToast(this, "开始时间应小于结束时间");
                else{
                    // Reloads from offset 0 with the new plate, startTime and endTime.
                    pd.show();
                    //加载列表数据
                    queryList(0,0);
                }
                break;
        }
    }
    //获取日历对话框
    private void getDataPickerDialog()
    {
        // Builds a new dialog on each call, seeded from cal.
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        // Writes the picked day into cal, then formats it into startTime or endTime, depending on
        // type, and shows it in the matching text view.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            tmpDate = cal.getTime();

            // Any other type value changes only cal and tmpDate.
            if (type == TYPE_LOAD)
            {
                // The query string gets the day at 00:00:00. The visible text shows only the date.
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
            else if (type == TYPE_MORE)
            {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };
    /**
     * 清空筛选条件
     */
    private void clearFilterCondition()
    {
        // Resets the device, the plate and the date type to today, but does not query. The user
        // still has to press OK.
        deviceID = -1;
        etPlate.setText("");
        plate = "";
        changeView(0);
    }
    /**
     * Always starts from today's range, then moves the selection mark and shows or hides the
     * custom date row. Re-selecting the current type stops after that reset.
     */
    private void changeView(int dateType)
    {
        //先设置日期为初始情况，再设置日期改变状态
        clearDate();

        //判断如果当前为相同日期类型则不做处理
        if (sortDateType == dateType)
        {
            // Returns with the range already set to today, so callers that need another range must
            // call getTime afterwards.
            return;
        }

        // Every option is unmarked first, so exactly one option shows the mark afterwards.
        for (int index = 0; index < dateTypeChecked.length; index++)
        {
            dateTypeChecked[index] = false;
            tvDateType[index].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[index].setCompoundDrawables(null, null, null, null);
        }

        sortDateType = dateType;
        // dateType must be 0 to 5, or the array access throws.
        dateTypeChecked[sortDateType] = true;
        tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
        tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);

        //如果类型为“自定义”进行下列操作
        if (dateType == 5)
        {
            // Custom re-attaches the start and end listeners, which the branch below removes.
            llStartEndTime.setVisibility(View.VISIBLE);
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
        }
        //不是自定义隐藏时间操作
        else
        {
            // For preset types, the texts are cleared, the preset range is set, and date picking
            // is turned off by removing the listeners.
            tvStartTime.setText("");
            tvEndTime.setText("");
            getTime(dateType);
            llStartEndTime.setVisibility(LinearLayout.GONE);
            tvStartTime.setOnClickListener(null);
            tvEndTime.setOnClickListener(null);
        }
    }
    /**
     * 清空开始、结束日期
     */
    private void clearDate()
    {
        // Empties both date texts and sets the range to today.
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }
    /**
     * The parameter hides the type field. Codes outside 0 to 4, such as 5 for custom, leave
     * startTime and endTime unchanged.
     */
    private void getTime(int type)
    {
        Date date = DateUtils.getCurDate();
        switch (type)
        {
            case 0://获取今天日期
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1://获取当前周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2://获取当前月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            case 3://获取当前季度
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4://获取当前年度
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
        }
    }

    @Override
    protected void onStop()
    {
        // Cancels requests made under TAG. Because their callbacks never run, pendingOffset keeps
        // its value.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0)
        {
            // Resends only the page whose reply was lost, using the default page size.
            queryList(pendingOffset, 0);
        }
    }
    /**
     * 启动查询界面
     */
    private void onSearch()
    {
        // Opens the search screen with the current park and date range.
        Intent intent = new Intent(this, FreeUserSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view)
    {
        // Runs the shared share action for the share menu entry.
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View view)
    {
        // Opens the park message screen for the current park id.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy()
    {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Ends the page timing started in onResume, under the same TAG.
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

    class BillXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            // Counted before querying, and the new count goes to getList with the reply.
            refreTimes++;
            queryList(0,0);
        }

        @Override
        public void onLoadMore()
        {
            // Uses the number of bills already shown as the next offset. For example, 30 shown
            // bills gives offset 30.
            queryList(billList.size(), 0);
        }
    }

}
