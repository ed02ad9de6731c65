/*
 * Shows one fixed (monthly) user of a park in four tabs: basic info, pass records, payment records
 * and temporary-parking records, filtered by a day or month range. initData reads the park and
 * user from the intent, derives the range and opens tab 0. Each tab or mode change calls
 * getFixedUserStatInfo, whose success and error callbacks both call requestDate, which dispatches
 * on curType to one GET request. Record lists page 15 rows by offset, and pass and temp rows then
 * fetch pictures per row. curType, curDateType, cal, curDate, mStartTime and mEndTime are shared
 * by all these steps.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.KeyValuePair;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.FixedUserStatInfo;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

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
 * 包月用户详情
 *
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FixedUserDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    //日期还是月份(1,按天；2,按月)
    private int curDateType = 1;
    //选择基本信息还是通行记录(0,基本信息；1，通行记录；2，缴费记录；3，临时停车记录)
    private int curType = -1;
    /**
     * The request methods set queryType to TYPE_LOAD when offset is 0, which clears the list and
     * stamps the refresh time. Any other offset gives TYPE_MORE, which appends the page, or shows
     * a toast when the page comes back empty.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;

    /**
     * The fields from here to llParkArea are filled by ButterKnife.bind in onCreate and set back
     * to null in onDestroy. They have no access modifier so the binder class in this package can
     * assign them.
     */
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;                                //标题名称
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;                                  // 停车场动态
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;                                     // 分享
    @Bind(R.id.tv_date)
    TextView tvDate;                                            // 日期
    @Bind(R.id.tv_by_day)
    TextView tvByDay;                                           //按天
    @Bind(R.id.tv_by_month)
    TextView tvByMonth;                                         //按月
    @Bind(R.id.tv_user_type)
    TextView tvUserType;                                        //包月用户类型
    @Bind(R.id.fl_user_type_bg)
    FrameLayout flUserTypeBg;                                   //包月用户类型背景
    @Bind(R.id.tv_park_name)
    TextView tvParkName;                                        //停车场名称

    /**
     * Each of the four tab headers pairs a clickable LinearLayout with an underline View.
     * changeView makes all four underlines INVISIBLE and then shows the selected one.
     */
    @Bind(R.id.view_basic_info)
    View viewBasicInfo;                                         //基本信息下划线
    @Bind(R.id.ll_basic_info)
    LinearLayout llBasicInfo;                                   //基本信息
    @Bind(R.id.tv_pass_num)
    TextView tvPassNum;                                         //车辆通行次数
    @Bind(R.id.tv_pass_num_unit)
    TextView tvPassNumUnit;                                     //车辆通行次数单位
    @Bind(R.id.view_pass)
    View viewPass;                                              //车辆通行次数下划线
    @Bind(R.id.ll_pass_nums)
    LinearLayout llPassNums;                                    //车辆通行次数
    @Bind(R.id.tv_pay_num)
    TextView tvPayNum;                                          //缴费金额
    @Bind(R.id.tv_pay_num_unit)
    TextView tvPayNumUnit;                                      //缴费金额单位
    @Bind(R.id.view_pay_num)
    View viewPayNum;                                            //缴费金额下划线
    @Bind(R.id.ll_pay_num)
    LinearLayout llPayNum;                                      //缴费金额
    @Bind(R.id.tv_temp_park_num)
    TextView tvTempParkNum;                                     //临停金额
    @Bind(R.id.tv_temp_park_num_unit)
    TextView tvTempParkNumUnit;                                 //临停金额单位
    @Bind(R.id.view_temp_park_num)
    View viewTempParkNum;                                       //临停金额下划线
    @Bind(R.id.ll_temp_park_num)
    LinearLayout llTempParkNum;                                 //临停金额
    /**
     * The three record lists share one container, llRecord, and one pair of status panels,
     * llNoNetwork and llXlistNoData. ViewUtils toggles those panels against whichever list the
     * request belongs to.
     */
    @Bind(R.id.xlv_pass_record)
    XListView xlvPassRecord;                                    //通行记录
    @Bind(R.id.xlv_pay_record)
    XListView xlvPayRecord;                                     //缴费记录
    @Bind(R.id.xlv_temp_park_record)
    XListView xlvTempParkRecord;                                //临停记录
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;                                   //没有网络或者服务器错误
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;                                 //Xlistview没有数据
    @Bind(R.id.ll_record)
    LinearLayout llRecord;                                      //三个记录

    @Bind(R.id.tv_user_group_name)
    TextView tvUserGroupName;                                   //业主组
    @Bind(R.id.tv_user_tel_num)
    TextView tvUserTelNum;                                      //电话号码
    @Bind(R.id.tv_building_num)
    TextView tvBuildingNum;                                     //楼号
    @Bind(R.id.tv_room_num)
    TextView tvRoomNum;                                         //房间号
    @Bind(R.id.tv_plates_num)
    TextView tvPlatesNum;                                       //车牌号
    @Bind(R.id.tv_parking_space_num)
    TextView tvParkingSpaceNum;                                 //包位号
    @Bind(R.id.ll_user_basic_info)
    LinearLayout llUserBasicInfo;

    /**
     * Only one of llParkspace and llParkArea is visible at a time: showBasicInfo shows the area
     * list when the user has park area mappings, and the space codes otherwise.
     */
    @Bind(R.id.ll_parkspace)
    LinearLayout llParkspace;
    @Bind(R.id.tv_park_area_name)
    TextView tvParkAreaName;
    @Bind(R.id.ll_park_area)
    LinearLayout llParkArea;

    private Typeface fontFace;
    /**
     * Six backgrounds indexed by user ID modulo 6 in initData. Java's % keeps the sign of the
     * dividend, so only a non-negative ID gives an index in 0..5.
     */
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};

    /**
     * Range bounds as strings produced by DateUtils. Every statistics and record request sends
     * them, and getDatePart or getTime rewrite them when curDateType or curDate changes.
     */
    private String mStartTime;                                      //开始时间
    private String mEndTime;                                        //结束时间
    /**
     * Read from the launching intent in initData, with -1 when the key is absent, and sent in
     * every request as decimal strings.
     */
    private int mParkID;                                            //停车场ID
    private String mParkName;                                       //停车场名称
    private int mUserID;                                            //包月用户ID
    private String mUserName;                                       //包月用户名称

    /**
     * The three lists are handed to their adapters in initView and are never reassigned, only
     * cleared and appended to by the request callbacks. Each change is followed by
     * notifyDataSetChanged on the matching adapter.
     */
    private FixedUserBillAdapter fixedUserBillAdapter;              //包月用户账单记录
    private List<FixedUserBill> fixedUserBillList = Collections.synchronizedList(new ArrayList<FixedUserBill>());
    private FixedUserPassRecordAdapter fixedUserPassRecordAdapter;  //包月用户通行记录
    private List<FixedUserPassRecord> fixedUserPassRecordList = new ArrayList<>();
    /**
     * Temporary-parking rows reuse the pass-record row type and adapter class, with their own list
     * and adapter instance.
     */
    private FixedUserPassRecordAdapter fixedUserTempParkAdapter;    //包月用户临停记录
    private List<FixedUserPassRecord> fixedUserTempParkList = new ArrayList<>();

    /**
     * Not changed in the shown code. getTime passes it, and its negation, to
     * DateUtils.getStartAndEndTime to get the start and then the end of the range.
     */
    private boolean isStartTime = true;                             //是开始时间
    /**
     * Holds the picked date. It is set to DateUtils.getCurDate in initData, overwritten by the
     * date picker, and read to open the next picker dialog on the same day.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * The date whose day or month forms the current range. showCurDate displays it, and
     * getDatePart and getTime read it.
     */
    private Date curDate;
    private CustomerDatePickerDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fixed_user_detail_activity);
        // Binding needs the views that setContentView inflates, and it must happen before
        // initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        // initData runs after initView because it calls setParkID on the adapters that initView
        // creates, and then triggers the first load.
        initData();
    }

    private void initData()
    {
        // cal is set before the extras check, so it holds the current date even when no extras
        // arrive.
        cal.setTime(DateUtils.getCurDate());
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing else is set up: no menu items, no date range and no first load.
        if(null == bundle)
        {
            return;
        }
        mParkID = bundle.getInt("parkID", -1);
        mParkName = bundle.getString("parkName");
        mUserID = bundle.getInt("userID", -1);
        mUserName = bundle.getString("userName");
        tvTitleName.setText(mUserName);
        tvParkName.setText(mParkName);
        // For example, userID 20 gives 20 % 6 = 2, so the user gets bg_user2.
        flUserTypeBg.setBackgroundResource(userbg[mUserID % userbg.length]);
        // The type label is a fixed string, whatever the user.
        tvUserType.setText("业主");
        // Both record adapters receive the park ID before any rows are loaded.
        fixedUserPassRecordAdapter.setParkID(mParkID);
        fixedUserTempParkAdapter.setParkID(mParkID);
        initPopMenu();
        curDate = cal.getTime(); //将当前时间转换为Date数据信息
        // Order matters here. curDate must be set before getDatePart computes mStartTime and
        // mEndTime, and both must be ready before changeView(0) sends the statistics request that
        // uses them.
        getDatePart(curDate);
        showCurDate();
        // curType starts at -1, so this call passes the equality check in changeView and starts
        // the statistics request and the basic info load.
        changeView(0);
    }

    private void initPopMenu()
    {
        // Sets the inherited popuWindowType and appends three items, each with a label, an icon
        // and a tag string, to the inherited menuOperate. It is called once, from initData; a
        // second call would append the three items again.
        popuWindowType = 1;

        //分享
        OperateItem itemShare = new OperateItem();
        itemShare.setName("分享");
        itemShare.setPic(R.drawable.black_share_icon);
        itemShare.setTag("SHARE");
        menuOperate.add(itemShare);

        //消息动态
        OperateItem itemMsg = new OperateItem();
        itemMsg.setName("消息动态");
        itemMsg.setPic(R.drawable.black_msg_icon);
        itemMsg.setTag("MSG");
        menuOperate.add(itemMsg);

        //返回首页
        OperateItem itemGoHome = new OperateItem();
        itemGoHome.setName("返回首页");
        itemGoHome.setPic(R.drawable.black_go_home_icon);
        itemGoHome.setTag("GO_HOME");
        menuOperate.add(itemGoHome);
    }

    private void showCurDate()
    {
        // Compares the year of curDate with the year of DateUtils.getCurDate. In day mode the year
        // is printed only when the two differ: a date this year shows month and day, a date from
        // last year shows the full date. Month mode always shows the year. Any other curDateType
        // leaves tvDate unchanged.
        long curMillis = curDate.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getCurDate());
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(curMillis);
        int curYear = calendar.get(Calendar.YEAR);
        switch (curDateType)
        {
            case 1: //按天
                if (nowYear != curYear)
                {
                    tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                }
                else
                    {
                    tvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
                }
                break;
            case 2: //按月
                tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
                break;
        }
    }

    /**
     * 根据返回类型，按月或者按天，取时间的起始结束时间
     */
    private void getDatePart(Date curDate)
    {
        //根据返回类型，按月或者按天，取时间的起始结束时间
        switch (curDateType)
        {
            // Day mode takes the start and end of curDate's day, and month mode the start and end
            // of its month, as DateUtils computes them. Both are turned into strings with
            // dateTimeToStr. Any other curDateType keeps the previous bounds.
            case 1: //按天
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2: //按月
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
        }
    }

    //获取业主信息
    private void getFixedUserBasicInfo()
    {
        // Asks for the user's basic info for this park. pd, the inherited progress dialog, stays
        // up until either callback hides it. The TAG entry is the same value that onStop passes to
        // NetUtil.cancel.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("parkID", mParkID+"");
        requestMap.put("userID", mUserID+"");
        requestMap.put("TAG", TAG);
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/fixeduser/basicinfo";
        NetUtil.requestGet(url, requestMap, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response){
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseFixedUserBasicInfo(response);
                // On failure, or when the key is missing, the previous values stay on screen; this
                // tab shows no status panel.
                if (resultInfo.isSuccess())
                {
                    Map dataMap = resultInfo.getData();
                    if (dataMap.containsKey("fixedUserBasicInfo"))
                    {
                        FixedUserInfo fixedUserInfo = (FixedUserInfo) dataMap.get("fixedUserBasicInfo");
                        showBasicInfo(fixedUserInfo);
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                pd.hide();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    private void showBasicInfo(FixedUserInfo fixedUserInfo)
    {
        if(null == fixedUserInfo) {
            return;
        }
        // Each text field falls back to 未知 when StringUtil.isNull is true for its value.
        tvUserGroupName.setText(!StringUtil.isNull(fixedUserInfo.getUserGroupName()) ? fixedUserInfo.getUserGroupName() : "未知");
        tvUserTelNum.setText(!StringUtil.isNull(fixedUserInfo.getPhone())?fixedUserInfo.getPhone():"未知");
        tvBuildingNum.setText(!StringUtil.isNull(fixedUserInfo.getBuilding())?fixedUserInfo.getBuilding():"未知");
        tvRoomNum.setText(!StringUtil.isNull(fixedUserInfo.getRoomNum())?fixedUserInfo.getRoomNum():"未知");
        tvPlatesNum.setText(!StringUtil.isNull(fixedUserInfo.getPlates())?fixedUserInfo.getPlates():"未知");
        // A non-empty list of area mappings takes precedence over parking space codes. The area
        // panel shows each KeyValuePair's toString on its own line, so two mappings give two
        // lines.
        if (fixedUserInfo.getParkAreaMapping() != null && fixedUserInfo.getParkAreaMapping().size() > 0)
        {
            llParkspace.setVisibility(View.GONE);
            llParkArea.setVisibility(View.VISIBLE);
            // Built by concatenation, so every line, the last one included, ends with a newline.
            String areas = "";
            for (int i = 0; i < fixedUserInfo.getParkAreaMapping().size(); i++)
            {
                KeyValuePair keyValuePair = fixedUserInfo.getParkAreaMapping().get(i);
                String area = keyValuePair.toString() + "\n";
                areas += area;
            }
            tvParkAreaName.setText(areas);
        }
        else
        {
            llParkArea.setVisibility(View.GONE);
            llParkspace.setVisibility(View.VISIBLE);
            // The space codes are set without the 未知 fallback used for the fields above.
            tvParkingSpaceNum.setText(fixedUserInfo.getParkingSpacecCodes());
        }
    }

    //获取通行记录
    private void getFixedUserPassRecord(int offset, int rows)
    {
        // An offset of 0 means a fresh load, coming from a refresh, a tab switch, a picked date or
        // a retry. Any other offset is a load-more, whose offset is the list's current size.
        final int queryType = (offset == 0) ? TYPE_LOAD:TYPE_MORE;
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("parkID", mParkID+"");
        requestMap.put("startTime", mStartTime);
        requestMap.put("endTime", mEndTime);
        requestMap.put("userID", mUserID+"");
        requestMap.put("offset", offset+"");
        // A rows value of 0 or less becomes 15. requestDate always passes 0, so every page asks
        // for 15 rows, which matches the < 15 check below.
        String rowsStr = rows <= 0 ? Integer.toString(15) : rows+"";
        requestMap.put("rows", rowsStr);
        requestMap.put("TAG", TAG);
        pd.setMessage("正在请求...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/fixeduser/recordlist";
        NetUtil.requestGet(url, requestMap, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response){
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseFixedUserPassRecordList(response);
                if (resultInfo.isSuccess())
                {
                    Map dataMap = resultInfo.getData();
                    if (dataMap.containsKey("fixedUserPassRecordList"))
                    {
                        List<FixedUserPassRecord> tempList = (List<FixedUserPassRecord>) dataMap.get("fixedUserPassRecordList");
                        // For a non-empty page, a fresh load replaces the list and stamps the
                        // refresh time, and a later page is appended. Fewer than 15 rows marks the
                        // last page and turns pull-to-load off. For example, pages of 15 and then
                        // 7 rows leave 22 items and no further load-more; a full page of 15 keeps
                        // it on, and the next offset is 15.
                        if(null != tempList && tempList.size() > 0)
                        {
                            if(queryType == TYPE_LOAD)
                            {
                                fixedUserPassRecordList.clear();
                                Date date = DateUtils.getCurDate();
                                xlvPassRecord.setRefreshTime(date);
                            }
                            fixedUserPassRecordList.addAll(tempList);
                            ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvPassRecord, llNoNetwork, llXlistNoData);
                            if (tempList.size() < 15) {
                                xlvPassRecord.setPullLoadEnable(false);
                            } else {
                                xlvPassRecord.setPullLoadEnable(true);
                            }
                            fixedUserPassRecordAdapter.notifyDataSetChanged();
                            // Pictures are requested only for this page's rows. The responses
                            // write into these same objects, which are already in
                            // fixedUserPassRecordList.
                            if (tempList != null && tempList.size() > 0)
                            {
                                getRecordPic(tempList);
                            }
                        }
                        else
                        {
                            if (queryType == TYPE_MORE) {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvPassRecord, llNoNetwork, llXlistNoData);
                                xlvPassRecord.setPullLoadEnable(false);
                                ToastUtil.showToast(FixedUserDetailActivity.this, "没有更多数据...");
                            }
                            else
                            {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 2, xlvPassRecord, llNoNetwork, llXlistNoData);
                            }
                        }
                    }
                    else
                        {
                        ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvPassRecord, llNoNetwork, llXlistNoData);
                    }
                }
                // This runs for every response, success or not, so the refresh and load-more
                // indicators stop in each case.
                xlvPassRecord.stopRefresh();
                xlvPassRecord.stopLoadMore();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                pd.hide();
                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvPassRecord, llNoNetwork, llXlistNoData);
                xlvPassRecord.stopRefresh();
                xlvPassRecord.stopLoadMore();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    //获取临停记录
    private void getFixedUserTempParkRecord(int offset, int rows)
    {
        // Same flow as getFixedUserPassRecord, but against the tempbilllist endpoint and writing
        // into fixedUserTempParkList. It uses the pass-record parser and list key, and its
        // pictures go through getRecordPic2.
        final int queryType = (offset == 0) ? TYPE_LOAD:TYPE_MORE;
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("parkID", mParkID+"");
        requestMap.put("startTime", mStartTime);
        requestMap.put("endTime", mEndTime);
        requestMap.put("userID", mUserID+"");
        requestMap.put("offset", offset+"");
        String rowsStr = rows <= 0 ? Integer.toString(15) : rows+"";
        requestMap.put("rows", rowsStr);
        requestMap.put("TAG", TAG);
        pd.setMessage("正在请求...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/fixeduser/tempbilllist";
        NetUtil.requestGet(url, requestMap, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response){
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseFixedUserPassRecordList(response);
                if (resultInfo.isSuccess())
                {
                    Map dataMap = resultInfo.getData();
                    if (dataMap.containsKey("fixedUserPassRecordList"))
                    {
                        List<FixedUserPassRecord> tempList = (List<FixedUserPassRecord>) dataMap.get("fixedUserPassRecordList");
                        if(null != tempList && tempList.size() > 0)
                        {
                            if(queryType == TYPE_LOAD)
                            {
                                fixedUserTempParkList.clear();
                                Date date = DateUtils.getCurDate();
                                xlvTempParkRecord.setRefreshTime(date);
                            }
                            fixedUserTempParkList.addAll(tempList);
                            ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvTempParkRecord, llNoNetwork, llXlistNoData);
                            if (tempList.size() < 15) {
                                xlvTempParkRecord.setPullLoadEnable(false);
                            } else {
                                xlvTempParkRecord.setPullLoadEnable(true);
                            }
                            fixedUserTempParkAdapter.notifyDataSetChanged();
                            if (tempList != null && tempList.size() > 0)
                            {
                                getRecordPic2(tempList);
                            }
                        }
                        else
                        {
                            if (queryType == TYPE_MORE) {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvTempParkRecord, llNoNetwork, llXlistNoData);
                                xlvTempParkRecord.setPullLoadEnable(false);
                                ToastUtil.showToast(FixedUserDetailActivity.this, "没有更多数据...");
                            }
                            else
                            {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 2, xlvTempParkRecord, llNoNetwork, llXlistNoData);
                            }
                        }
                    }
                    else
                    {
                        ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvTempParkRecord, llNoNetwork, llXlistNoData);
                    }
                }
                xlvTempParkRecord.stopRefresh();
                xlvTempParkRecord.stopLoadMore();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                pd.hide();
                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvTempParkRecord, llNoNetwork, llXlistNoData);
                xlvTempParkRecord.stopRefresh();
                xlvTempParkRecord.stopLoadMore();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    //获取缴费记录
    private void getFixedUserPayRecord(int offset, final int rows)
    {
        // Same paging as the other record requests, but the range is sent as beginTime and
        // endTime, and a chargeType of -1 is added. Bill rows get no picture requests.
        final int queryType = (offset == 0) ? TYPE_LOAD:TYPE_MORE;
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("parkID", mParkID+"");
        requestMap.put("beginTime", mStartTime);
        requestMap.put("endTime", mEndTime);
        requestMap.put("userID", mUserID+"");
        requestMap.put("chargeType", "-1");
        requestMap.put("offset", offset+"");
        String rowsStr = rows <= 0 ? Integer.toString(15) : rows+"";
        requestMap.put("rows", rowsStr);
        requestMap.put("TAG", TAG);
        pd.setMessage("正在请求...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/fixeduser/paymentlist";
        NetUtil.requestGet(url, requestMap, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response){
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseFixedUserBillList(response);
                if (resultInfo.isSuccess())
                {
                    Map dataMap = resultInfo.getData();
                    if (dataMap.containsKey("fixedUserBillList"))
                    {
                        List<FixedUserBill> tempList = (List<FixedUserBill>) dataMap.get("fixedUserBillList");
                        if(null != tempList && tempList.size() > 0)
                        {
                            if(queryType == TYPE_LOAD)
                            {
                                fixedUserBillList.clear();
                                Date date = DateUtils.getCurDate();
                                xlvPayRecord.setRefreshTime(date);
                            }
                            fixedUserBillList.addAll(tempList);
                            ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvPayRecord, llNoNetwork, llXlistNoData);
                            if (tempList.size() < 15) {
                                xlvPayRecord.setPullLoadEnable(false);
                            } else {
                                xlvPayRecord.setPullLoadEnable(true);
                            }
                            fixedUserBillAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            if (queryType == TYPE_MORE) {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 1, xlvPayRecord, llNoNetwork, llXlistNoData);
                                xlvPayRecord.setPullLoadEnable(false);
                                ToastUtil.showToast(FixedUserDetailActivity.this, "没有更多数据...");
                            }
                            else
                            {
                                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 2, xlvPayRecord, llNoNetwork, llXlistNoData);
                            }
                        }
                    }
                    else
                    {
                        ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvPayRecord, llNoNetwork, llXlistNoData);
                    }
                }
                xlvPayRecord.stopRefresh();
                xlvPayRecord.stopLoadMore();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                pd.hide();
                ViewUtils.showDifferentViewWithXListView(FixedUserDetailActivity.this, 3, xlvPayRecord, llNoNetwork, llXlistNoData);
                xlvPayRecord.stopRefresh();
                xlvPayRecord.stopLoadMore();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    //获取包月用户的统计信息
    private void getFixedUserStatInfo()
    {
        // Fetches the totals for the current range. Both callbacks then load the current tab with
        // requestDate(0,0), so each tab or mode change sends the statistics request first and the
        // tab request after it.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("parkID", mParkID+"");
        requestMap.put("userID", mUserID+"");
        requestMap.put("beginTime", mStartTime);
        requestMap.put("endTime", mEndTime);
        requestMap.put("TAG", TAG);
        pd.setMessage("正在请求...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/fixeduser/statinfo";
        NetUtil.requestGet(url, requestMap, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response){
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseFixedUserStatInfo(response);
                if (resultInfo.isSuccess())
                {
                    Map dataMap = resultInfo.getData();
                    // The statistics object is read from the fixedUserBillList key of the parsed
                    // result.
                    if (dataMap.containsKey("fixedUserBillList"))
                    {
                        FixedUserStatInfo fixedUserStatInfo = (FixedUserStatInfo) dataMap.get("fixedUserBillList");
                        showStatInfo(fixedUserStatInfo);
                    }
                }
                // Runs even when the result reports failure. The error callback below also
                // loads the tab.
                requestDate(0,0);
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                pd.hide();
                requestDate(0,0);
            }

            @Override
            public void onReLogin() {}
        });
    }

    private void showStatInfo(FixedUserStatInfo fixedUserStatInfo)
    {
        // Unit labels are set by StringUtil.changeUnit from each raw value, and then formatNum
        // writes the numbers.
        changeUnit(fixedUserStatInfo);
        changeNum(fixedUserStatInfo);
    }

    private void changeNum(FixedUserStatInfo fixedUserStatInfo)
    {
        // The pass count is formatted with argument 0, and both money amounts with 1.
        tvPassNum.setText(StringUtil.formatNum(fixedUserStatInfo.getRecordNum(), 0));
        tvPayNum.setText(StringUtil.formatNum(fixedUserStatInfo.getPaymentMoney(), 1));
        tvTempParkNum.setText(StringUtil.formatNum(fixedUserStatInfo.getTempMoney(), 1));
    }

    private void changeUnit(FixedUserStatInfo fixedUserStatInfo)
    {
        StringUtil.changeUnit(fixedUserStatInfo.getRecordNum(), tvPassNumUnit);
        StringUtil.changeUnit(fixedUserStatInfo.getPaymentMoney(), tvPayNumUnit);
        StringUtil.changeUnit(fixedUserStatInfo.getTempMoney(), tvTempParkNumUnit);
    }

    private void initView()
    {
        // The app's custom font is applied only to the three statistic numbers.
        fontFace = PelraraApplication.getCustomFont(this);
        tvPassNum.setTypeface(fontFace);
        tvPayNum.setTypeface(fontFace);
        tvTempParkNum.setTypeface(fontFace);

        // The title bar's park-dynamics button is hidden on this screen; llImgMore stays as the
        // menu entry.
        llImgOperate.setVisibility(View.GONE);

        //点击事件
        setClickListener();

        // Each list gets an adapter over its field list and a pull listener that maps refresh to
        // offset 0 and load-more to the list size. Its refresh label reads 从未 until the first
        // successful load. Load-more stays off until a full page of 15 arrives.
        fixedUserPassRecordAdapter = new FixedUserPassRecordAdapter(this, fixedUserPassRecordList);
        xlvPassRecord.setAdapter(fixedUserPassRecordAdapter);
        xlvPassRecord.setXListViewListener(new FixedUserPassXlistViewListener());
        xlvPassRecord.setRefreshTime("从未");
        xlvPassRecord.setPullLoadEnable(false);
        // 监听XListView点击消息
        xlvPassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the record stored on the row view under the R.string.secondparm key and
                // ignores rows without one. A positive billID opens the bill details; otherwise a
                // positive recordID shows the entry picture; otherwise a toast says there are no
                // details.
                FixedUserPassRecord fixedUserPassRecord = (FixedUserPassRecord) view.getTag(R.string.secondparm);
                if (fixedUserPassRecord != null) {
                    if(fixedUserPassRecord.getBillID() > 0)
                    {
                        gotoCarOutDetailsActivity(fixedUserPassRecord);
                    }
                    else if(fixedUserPassRecord.getRecordID() > 0)
                    {
                        showCarInPicture(fixedUserPassRecord);
                    }
                    else
                    {
                        ToastUtil.showToast(FixedUserDetailActivity.this, "没有详情信息");
                    }
                }
            }
        });

        fixedUserBillAdapter = new FixedUserBillAdapter(fixedUserBillList, this);
        xlvPayRecord.setAdapter(fixedUserBillAdapter);
        xlvPayRecord.setXListViewListener(new FixedUserPayXlistViewListener());
        xlvPayRecord.setRefreshTime("从未");
        xlvPayRecord.setPullLoadEnable(false);


        fixedUserTempParkAdapter = new FixedUserPassRecordAdapter(this, fixedUserTempParkList);
        xlvTempParkRecord.setAdapter(fixedUserTempParkAdapter);
        xlvTempParkRecord.setXListViewListener(new FixedUserTempXlistViewListener());
        xlvTempParkRecord.setRefreshTime("从未");
        xlvTempParkRecord.setPullLoadEnable(false);
        // 监听XListView点击消息
        xlvTempParkRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Temp rows open CarOutDetailActivity with the row's billID, whatever its value,
                // and the fixed business type OWNER.
                FixedUserPassRecord fixedUserPassRecord = (FixedUserPassRecord) view.getTag(R.string.secondparm);
                if (fixedUserPassRecord != null) {
                    Intent intent = new Intent(FixedUserDetailActivity.this, CarOutDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", mParkID);
                    bundle.putInt("billID", fixedUserPassRecord.getBillID());
                    bundle.putString("carBusinessType",  "OWNER");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });;
    }

    /**
     * Passes parkID, billID and carBusinessType OWNER, the same extras that the temp-row listener
     * builds inline.
     */
    private void gotoCarOutDetailsActivity(FixedUserPassRecord fixedUserPassRecord)
    {
        Intent intent = new Intent(FixedUserDetailActivity.this, CarOutDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        bundle.putInt("billID", fixedUserPassRecord.getBillID());
        bundle.putString("carBusinessType", "OWNER");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showCarInPicture(FixedUserPassRecord fixedUserPassRecord)
    {
        // The image URL comes from getSpecialImage, which getRecordPic fills from the record's
        // first picture. searchType 1 and INOUT 0 are fixed values.
        String imageUrl1 = fixedUserPassRecord.getSpecialImage();
        Intent intent = new Intent(this, CarViewActivity.class);
        intent.putExtra("searchType", 1);
        intent.putExtra("imageUrl1", imageUrl1);
        int showIn = 0;
        intent.putExtra("INOUT", showIn);
        startActivity(intent);
    }

    /**设置点击事件*/
    private void setClickListener()
    {
        // Registers the view click handlers first, and then an item listener on the pass list.
        setOnClickListener();
        setOnItemClickListener();
    }

    /**设置Item点击事件*/
    private void setOnItemClickListener()
    {
        // Casts the row tag under R.string.secondparm to ParkOperatorInfoDetailsItem. It routes by
        // billID and then recordID, takes carBusinessType from the item, and opens the picture
        // through gotoCarViewActivity with INOUT 1.
        xlvPassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem = (ParkOperatorInfoDetailsItem) view
                        .getTag(R.string.secondparm);
                if (parkOperatorInfoDetailsItem != null) {
                    if (parkOperatorInfoDetailsItem.getBillID() > 0) {
                        LogUtil.i(TAG, "parkOperatorInfoDetailsItem");
                        Intent intent = new Intent(FixedUserDetailActivity.this, CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", mParkID);
                        bundle.putInt("billID", parkOperatorInfoDetailsItem.getBillID());
                        bundle.putString("carBusinessType", parkOperatorInfoDetailsItem.getCarBusinessType());
                        LogUtil.i(TAG, "parkOperatorInfoDetailsItem.getParkID():" + mParkID + ",parkOperatorInfoDetailsItem.getBillID():" + parkOperatorInfoDetailsItem.getBillID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (parkOperatorInfoDetailsItem.getRecordID() > 0) {
                        gotoCarViewActivity(parkOperatorInfoDetailsItem, 1);
                    } else {
                        ToastUtil.showToast(FixedUserDetailActivity.this, "没有账单详情信息!");
                    }
                }
            }
        });
    }

    private void gotoCarViewActivity(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, int showIn) {
        // Builds the same CarViewActivity extras as showCarInPicture, but takes INOUT from the
        // caller.
        String imageUrl1 = parkOperatorInfoDetailsItem.getSpecialImage();
        Intent intent = new Intent(FixedUserDetailActivity.this, CarViewActivity.class);
        intent.putExtra("searchType", 1);
        intent.putExtra("imageUrl1", imageUrl1);
        intent.putExtra("INOUT", showIn);
        startActivity(intent);
    }

    /**设置点击事件*/
    private void setOnClickListener()
    {
        // Every registered view routes to onClick, which switches on the view ID.
        llImgMore.setOnClickListener(this);
        tvByDay.setOnClickListener(this);
        tvByMonth.setOnClickListener(this);

        llBasicInfo.setOnClickListener(this);
        llPassNums.setOnClickListener(this);
        llPayNum.setOnClickListener(this);
        llTempParkNum.setOnClickListener(this);

        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);

        tvDate.setOnClickListener(this);
        llBasicInfo.setOnClickListener(this);
        llPassNums.setOnClickListener(this);
        llPayNum.setOnClickListener(this);
        llTempParkNum.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the window goes away, then unbinds, after which the
        // bound fields are null.
        if (pd != null) {
            pd.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Tab headers call changeView. The day and month labels call changeDateView and enlarge
        // the chosen label to 18 while shrinking the other to 14. The date label opens the picker,
        // and the two status panels retry the current tab from offset 0.
        switch (view.getId())
        {
            case R.id.ll_img_more:   // 分享
                showOperateWindow(view);
                break;
            case R.id.tv_by_day: //按天
                changeDateView(1);
                tvByDay.setTextSize(18);
                tvByMonth.setTextSize(14);
                break;
            case R.id.tv_by_month: //按月
                changeDateView(2);
                tvByDay.setTextSize(14);
                tvByMonth.setTextSize(18);
                break;
            case R.id.ll_basic_info: //基本信息
                changeView(0);
                break;
            case R.id.ll_pass_nums: //车辆通行
                changeView(1);
                break;
            case R.id.ll_pay_num: //缴费金额
                changeView(2);
                break;
            case R.id.ll_temp_park_num: //临停金额
                changeView(3);
                break;
            case R.id.tv_date: //日历控件
                switch (curDateType)
                {
                    case 1:   //按天情况下
                        // Day mode passes showType 3 and month mode 2; getDataPickerDialog hides
                        // part of the picker only for 2.
                        getDataPickerDialog(3);
                        break;
                    case 2: //按月
                        getDataPickerDialog(2);
                        break;
                }
                break;
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                requestDate(0, 0);
                break;
        }
    }

    private void requestDate(int offset, int rows)
    {
        // Dispatches on curType. With curType at -1, before the first changeView, nothing is
        // requested. Basic info ignores offset and rows.
        switch (curType)
        {
            case 0: //基本信息
                getFixedUserBasicInfo();
                break;
            case 1: //通行记录
                getFixedUserPassRecord(offset, rows);
                break;
            case 2: //缴费记录
                getFixedUserPayRecord(offset, rows);
                break;
            case 3: //临停记录
                getFixedUserTempParkRecord(offset, rows);
                break;
        }
    }

    /**
     * Writes the picked day into cal, so the next dialog opens on it. It then recomputes the range
     * with getTime, updates the label and reloads the current tab from offset 0. Unlike a tab or
     * mode change, it does not request the statistics again.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener()
            {

                public void onDateSet(DatePicker view,
                                      int year, int monthOfYear, int dayOfMonth)
                {
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    curDate = cal.getTime(); //将当前时间转换为Date数据信息
                    getTime(curDate);
                    showCurDate();
                    requestDate(0,0);
                }
            };

    private void getDataPickerDialog(int showType)
    {
        // Opens the dialog on cal's date, and setMaxDate caps it at DateUtils.getCurDate so no
        // later date can be picked. setShowType is applied after show(). findDatePicker locates
        // the picker widget inside the dialog's decor view.
        mDialog = new CustomerDatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(showType);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        dp.setMaxDate(DateUtils.getCurDate().getTime());
        // In month mode, the child at index 2 of the picker's first nested layout is hidden; this
        // relies on the platform DatePicker's view hierarchy.
        if (dp != null)
        {
            //隐藏
            if (showType == 2)
            {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(
                        View.GONE);
            }
        }
    }

    private DatePicker findDatePicker(ViewGroup group)
    {
        // Depth-first search: returns the first DatePicker in child order, descending into a child
        // group before trying its later siblings. It returns null when group is null or holds no
        // picker.
        if (group != null)
        {
            for (int i = 0, j = group.getChildCount(); i < j; i++)
            {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker)
                {
                    return (DatePicker) child;
                }
                else if (child instanceof ViewGroup)
                {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    private void getTime(Date date)
    {
        // Used after a date is picked, in place of getDatePart. DateUtils.getStartAndEndTime
        // receives the mode, the date and a flag that is true for the start and false for the end.
        mStartTime =  DateUtils.getStartAndEndTime(curDateType, date, isStartTime);
        mEndTime =  DateUtils.getStartAndEndTime(curDateType, date, !isStartTime);
    }

    //若按天，按月的发生改变
    private void changeDateView(int curDateTypeParm)
    {
        // A click on the mode already selected is ignored. Otherwise the label and range are
        // recomputed from the unchanged curDate, and the statistics request follows, which also
        // reloads the current tab. For example, switching from day to month while on the 15th
        // widens the range to that whole month.
        if(curDateType == curDateTypeParm)
        {
            return;
        }
        curDateType = curDateTypeParm;
        showCurDate();
        getDatePart(curDate);
        getFixedUserStatInfo();
    }

    /**
     * 改变基本信息，通行记录，缴费记录和临停记录
     * @param type (0,基本信息；1，通行记录；2，缴费记录；3，临时停车记录)
     */
    private void changeView(int type)
    {
        // A click on the tab already selected does nothing. Otherwise all four underlines go
        // INVISIBLE, which keeps their space, and the case shows the chosen underline with either
        // the basic info panel or llRecord holding one of the three lists.
        if(curType == type)
        {
            return;
        }
        curType = type;
        viewBasicInfo.setVisibility(View.INVISIBLE);
        viewPass.setVisibility(View.INVISIBLE);
        viewPayNum.setVisibility(View.INVISIBLE);
        viewTempParkNum.setVisibility(View.INVISIBLE);

        switch (curType)
        {
            case 0: //基本信息
                llRecord.setVisibility(View.GONE);
                llUserBasicInfo.setVisibility(View.VISIBLE);
                viewBasicInfo.setVisibility(View.VISIBLE);
                break;
            case 1: //通行记录
                llUserBasicInfo.setVisibility(View.GONE);
                xlvPayRecord.setVisibility(View.GONE);
                xlvTempParkRecord.setVisibility(View.GONE);
                xlvPassRecord.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.VISIBLE);
                viewPass.setVisibility(View.VISIBLE);
                break;
            case 2: //缴费记录
                llUserBasicInfo.setVisibility(View.GONE);
                xlvTempParkRecord.setVisibility(View.GONE);
                xlvPassRecord.setVisibility(View.GONE);
                xlvPayRecord.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.VISIBLE);
                viewPayNum.setVisibility(View.VISIBLE);
                break;
            case 3: //临停记录
                llUserBasicInfo.setVisibility(View.GONE);
                xlvPassRecord.setVisibility(View.GONE);
                xlvPayRecord.setVisibility(View.GONE);
                xlvTempParkRecord.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.VISIBLE);
                viewTempParkNum.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
        // The statistics request runs on every tab change; its callbacks then load the new tab.
        getFixedUserStatInfo(); //获取包月用户的统计信息
    }

    @Override
    public void onParkMsg(View view) {
        // Overrides a base-class handler and opens the park dynamics screen for this park.
        Intent intent = new Intent(FixedUserDetailActivity.this, ParkDynamicActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("parkID", mParkID);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Passes TAG to NetUtil.cancel; the statistics, basic info and record requests carry the
        // same TAG in their parameters.
        NetUtil.cancel(TAG);
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics: page timing for TAG ends here and restarts in onResume, paired with the
        // session pause and resume calls.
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
     * Sends one picture request per row, keyed by park and recordID, so a page of 15 rows means 15
     * requests. Each success writes the first RecordPic's full, special and plate images into the
     * row object, which is the instance already held by fixedUserPassRecordList, and then notifies
     * the adapter. Failures leave the row as it was.
     */
    public void getRecordPic(List<FixedUserPassRecord> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            final FixedUserPassRecord orderRecord = tempList.get(i);
            NetUtil.requestGetPics(mParkID, tempList.get(i).getRecordID(),
                    new NetUtil.NetListener() {
                        @Override
                        public void onResponse(String response)
                                throws ParseException {
                            ResultInfo resultInfo = JsonParse.parseRecordPicList(response);
                            if (resultInfo != null && resultInfo.isSuccess() ) {
                                List<RecordPic> lisRecordPics = (List<RecordPic>)resultInfo.getData().get("recordPics");
                                if (lisRecordPics != null && lisRecordPics.size() > 0) {
                                    orderRecord.setFullImage(StringUtil.getFirstImage(lisRecordPics.get(0).getFullImage()));
                                    orderRecord.setSpecialImage(StringUtil.getFirstImage(lisRecordPics.get(0).getSpecialImage()));
                                    orderRecord.setPlateImage(StringUtil.getFirstImage(lisRecordPics.get(0).getPlateImage()));
                                    fixedUserPassRecordAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }, new NetUtil.NetListenerError() {

                        @Override
                        public void onErrorResponse(String response) {
                        }

                        @Override
                        public void onReLogin() {
                        }

                    });
        }
    }

    /**
     * Identical to getRecordPic, except that it refreshes fixedUserTempParkAdapter.
     */
    public void getRecordPic2(List<FixedUserPassRecord> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            final FixedUserPassRecord orderRecord = tempList.get(i);
            NetUtil.requestGetPics(mParkID, tempList.get(i).getRecordID(),
                    new NetUtil.NetListener() {

                        @Override
                        public void onResponse(String response)
                                throws ParseException {
                            ResultInfo resultInfo = JsonParse.parseRecordPicList(response);
                            if (resultInfo != null && resultInfo.isSuccess()) {
                                List<RecordPic> lisRecordPics = (List<RecordPic>)resultInfo.getData().get("recordPics");
                                if (lisRecordPics != null && lisRecordPics.size() > 0) {
                                    orderRecord.setFullImage(StringUtil.getFirstImage(lisRecordPics.get(0).getFullImage()));
                                    orderRecord.setSpecialImage(StringUtil.getFirstImage(lisRecordPics.get(0).getSpecialImage()));
                                    orderRecord.setPlateImage(StringUtil.getFirstImage(lisRecordPics.get(0).getPlateImage()));
                                    fixedUserTempParkAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new NetUtil.NetListenerError() {
                        @Override
                        public void onErrorResponse(String response) {
                        }

                        @Override
                        public void onReLogin() {
                        }
                    });
        }
    }

    /**
     * Pull-to-refresh reloads from offset 0, and load-more uses the current list size as the
     * offset, for example 15 after one full page. Both go through requestDate, so they act on
     * curType's tab.
     */
    class FixedUserPassXlistViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            requestDate(0,0);
        }

        @Override
        public void onLoadMore() {
            requestDate(fixedUserPassRecordList.size(),0);
        }
    }

    /**
     * Load-more offsets come from fixedUserBillList's size.
     */
    class FixedUserPayXlistViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            requestDate(0,0);
        }

        @Override
        public void onLoadMore() {
            requestDate(fixedUserBillList.size(),0);
        }
    }

    /**
     * Load-more offsets come from fixedUserTempParkList's size.
     */
    class FixedUserTempXlistViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            requestDate(0,0);
        }

        @Override
        public void onLoadMore() {
            requestDate(fixedUserTempParkList.size(),0);
        }
    }
}
