/*
 * Shows a park's paid temporary-parking bills in a pull-to-refresh list, filtered by a time range
 * and a plate chosen in a right-hand drawer. onCreate binds the views, builds the list adapter,
 * reads parkID, the time range and the park name from the launching intent, then fetches the first
 * page. queryList sends all the filter fields; its response goes to ViewUtils.getList along with
 * billList and the list views, then getRecordPic fetches a picture set for each fetched bill and
 * redraws the list. The drawer only edits startTime, endTime and plate, and nothing is queried
 * again until OK is pressed. A request cancelled in onStop is sent again from the same offset on
 * restart.
 */
package cn.com.pelrara.parksmanager.park.income;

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
import android.widget.AdapterView;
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
import cn.com.pelrara.parksmanager.bo.ParkTempBill;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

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
 * Clicks on the title-bar buttons, the drawer presets, the custom date fields and the filter
 * buttons all arrive in onClick and are told apart by view id.
 */
public class ParkTempPaidDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    /**
     * These constants serve two roles. As the query type they mark a fresh first page versus an
     * appended page. As the value of type they tell dateSetListener whether a picked day becomes
     * the start or the end of the range.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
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
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView tvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.et_plate)
    EditText etPlate;
    @Bind(R.id.ll_group_plate)
    LinearLayout llGroupPlate;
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
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.ll_sildemenu_bottom)
    LinearLayout llSildemenuBottom;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    private BroadcastReceiver receiver = null;
    private List<ParkTempBill> billList = new ArrayList<>();
    private ParkTempBillAdapter tempBillAdapter;
    /**
     * Stays -1 when the intent has no parkID and is then sent to the server as the string "-1".
     */
    private int parkID = -1;
    /**
     * Only plate gets an initial value (""); startTime, endTime and parkName stay null until the
     * intent extras or a date preset set them.
     */
    private String startTime, endTime,parkName,plate = "";
    private int deviceID = -1;
    /**
     * The day the date picker opens on; initData sets it to the current date and dateSetListener
     * moves it to each picked day, so the next dialog opens on the last day chosen.
     */
    private Calendar cal = Calendar.getInstance();
    private int type = TYPE_LOAD;
    private CustomerDatePickerDialog mDialog;
    /**
     * The time parts are literal text in these patterns, so a picked day always formats as that
     * day at 00:00:00 for a start and at 23:59:59 for an end, making a custom range cover whole
     * days.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private Date tmpDate;
    /**
     * Index into tvDateType of the highlighted preset, or -1 when none; changeView compares
     * against it to skip redrawing when the same preset is chosen again.
     */
    private int sortDateType = -1;
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private Drawable draw_left;
    /**
     * Filled in initView so that index i is the label for the preset that getTime(i) computes: 0
     * today, 1 week, 2 month, 3 quarter, 4 year, 5 custom.
     */
    private TextView[] tvDateType = new TextView[6];
    private Map<String,Object> map;
    /**
     * Counts pull-to-refresh gestures; it is passed to ViewUtils.getList with every response.
     */
    private  int refreTimes = 0;
    // Offset of the request awaiting a response, or -1 when none is pending.
    private int pendingOffset = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_temp_bill_activity);
        // Must run before initView and initData, which read the bound fields.
        ButterKnife.bind(this);
        initView();
        // initData calls setMap and setParkID on tempBillAdapter, which initView creates, so these
        // two calls cannot swap order.
        initData();
        registerReceivers();
    }

    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        tempBillAdapter.setMap(map);
        Bundle bundle = getIntent().getExtras();
        // Without extras, parkID stays -1 and startTime and endTime stay null, and the first query
        // is still sent with those values.
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            startTime=bundle.getString("startTime");
            endTime=bundle.getString("endTime");
            parkName = bundle.getString("parkName");
        }
        tempBillAdapter.setParkID(parkID);
        // Falls back to a fixed title when StringUtil.isNull reports parkName as absent.
        tvTitleName.setText(StringUtil.isNull(parkName)?"临停收费":parkName);
        initPopMenu();
        // The first page is offset 0 with the default 15 rows; the progress dialog pd is passed to
        // both the success and the error handling of that request.
        pd.show();
        queryList(0, 0);
    }

    /**
     * Runs after initView has already built groupAdapter over menuOperate, so these entries go
     * into the same list that adapter was given.
     */
    private void initPopMenu() {
        //分享
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);
        //消息动态
        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("消息动态");
        operateItem2.setPic(R.drawable.icon_msg);
        operateItem2.setTag("MSG");
        menuOperate.add(operateItem2);
    }

    private void initView() {
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        groupAdapter = new PopuGroupAdapter(ParkTempPaidDetailActivity.this, menuOperate);
        xListView.setDividerHeight(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xListView
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(layoutParams);
        xListView.setPullLoadEnable(false);
        tempBillAdapter = new ParkTempBillAdapter(ParkTempPaidDetailActivity.this, billList);
        xListView.setAdapter(tempBillAdapter);
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's tag under R.string.secondparm is read as a ParkTempBill. A
                // null tag is ignored, and a bill whose billID is 0 or less shows a toast instead
                // of opening the detail screen.
                Object obj = view.getTag(R.string.secondparm);
                if (obj != null) {
                    ParkTempBill parkTempBill = (ParkTempBill) obj;
                    if (parkTempBill.getBillID() > 0) {
                        // The detail screen gets whatever fullImage the bill holds at click time;
                        // if its picture request has not returned yet, that is the value the bill
                        // had before.
                        Intent intent = new Intent(ParkTempPaidDetailActivity.this, CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", parkID);
                        bundle.putInt("billID", parkTempBill.getBillID());
                        bundle.putString("parkName",parkName);
                        bundle.putString("fullImage",parkTempBill.getFullImage());
                        bundle.putString("carBusinessType",parkTempBill.getCarBusinessType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ParkTempPaidDetailActivity.this, "没有账单详情信息");
                    }

                }
            }
        });
        xListView.setRefreshTime("从未");
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;

        // setCompoundDrawables draws only a drawable that has bounds, so the check mark gets its
        // minimum size here once and is reused for whichever preset is highlighted.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        setOnClickListener();
    }

    private void setOnClickListener() {
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    /**
     * An offset of 0 is a fresh load (TYPE_LOAD); anything else appends (TYPE_MORE). With 30
     * bills shown, load-more sends offset 30 and rows 15.
     */
    private void queryList(int offset, int rows) {
        // Computed for each call and captured by the listeners, so a late response is still
        // applied as a fresh load or an append according to the request that caused it.
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        // Recorded before sending so onRestart can repeat this request if onStop cancels it; both
        // callbacks reset it to -1.
        pendingOffset = offset;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("deviceID", deviceID + "");
        params.put("offset", offset + "");
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        // The tag lets NetUtil.cancel(TAG) in onStop cancel this request.
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL()+ NetURL.URL_APP_GROUP_PARK_TEMP_BILL_LIST, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String data) {
                        pendingOffset = -1;
                        ResultInfo resultInfo = JsonParse.parseParkTempBillInfo(data);
                        // ViewUtils.getList receives the parsed result even when it is null,
                        // together with the query type and the list, no-network and no-data views.
                        ViewUtils.getList(ParkTempPaidDetailActivity.this, billList, pd, "parkBillList", queryType, xListView, llNoNetwork, llXlistNoData,refreTimes,tempBillAdapter,resultInfo);
                        if (resultInfo != null && resultInfo.isSuccess()) {
                            // Pictures are fetched only for the bills in this page, not for all of
                            // billList; an empty or missing page starts no picture requests.
                            List<ParkTempBill> tmpData = (List<ParkTempBill>) resultInfo.getData().get("parkBillList");
                             if (tmpData != null && tmpData.size() > 0) {
                                 getRecordPic(tmpData);
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pendingOffset = -1;
                // Failure handling goes to ViewUtils with the same progress dialog, query type and
                // views as a success.
                ViewUtils.onErrorResponse(ParkTempPaidDetailActivity.this, pd, queryType, xListView, llNoNetwork,llXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_ok:
                // The plate is read only when OK is pressed, so typing alone changes nothing, and
                // an empty box sends an empty plate.
                plate = etPlate.getText().toString().trim();
                drawerlayout.closeDrawers();
                KeyBoardUtils.closeKeybord(etPlate, this);
                // The drawer and keyboard close first. If DateUtils.compare2Date rejects the pair,
                // the drawer stays shut, a toast appears and the list is unchanged; otherwise the
                // list reloads from offset 0.
                if(DateUtils.compare2Date(startTime,endTime)){
                    pd.show();
                    queryList(0,0);
                }else {
                    ToastUtil.showToast(this,"开始时间应小于结束时间");
                }
                break;
            case R.id.tv_start_time:
                type = TYPE_LOAD;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = TYPE_MORE;
                getDataPickerDialog();
                break;

            case R.id.tv_filter_reset:
                // Reset edits the filter fields only; the list changes on the next OK.
                clearFilterCondition();
                break;
            case R.id.ll_img_operate:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_today:
                // changeView(n) already computes the range unless n is the preset already
                // selected. In that case it returns after clearDate has set today, and the
                // following getTime(n) restores the preset range. Tapping "this month" twice shows
                // this: the second tap sets today in clearDate, then getTime(2) sets the month
                // again.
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
                // Custom has no getTime call, so clearDate leaves the range at today until a start
                // or end day is picked.
                changeView(5);
                break;
        }
    }

    /**
     * Opens on cal's day; each tap builds a new dialog and replaces mDialog.
     */
    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    private void clearFilterCondition() {
        deviceID = -1;
        etPlate.setText("");
        plate = "";
        // changeView(-1) first sets the range to today through clearDate, and getTime(-1) then
        // changes nothing. After a reset the range is today with no preset highlighted, even when
        // none was highlighted before.
        changeView(-1);
    }

    private void changeView(int dateType) {
        // Runs before the early return, so every call, including a repeat of the current preset,
        // clears both date labels and sets the range to today.
        clearDate();
        if (sortDateType == dateType) {
            return;
        }
        // Removes the colour and check mark from all six labels before the chosen one is
        // highlighted.
        for (int i = 0; i < dateTypeChecked.length; i++) {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = dateType;
        // With -1 nothing is highlighted; any other value must be 0 to 5 to index the arrays.
        if (sortDateType != -1) {
            dateTypeChecked[sortDateType] = false;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
        }
        // Only the custom preset shows the start/end row and makes its two fields clickable. Every
        // other choice hides the row and removes their listeners, so a hidden field cannot open
        // the picker.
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

    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }

    /**
     * Cases 0 to 4 set both ends from DateUtils; any other value, such as 5 or -1, leaves
     * startTime and endTime as they were. The week and quarter bounds are computed without passing
     * in the current date.
     */
    private void getTime(int dateType) {
        Date date = DateUtils.getCurDate();
        switch (dateType) {
            case 0:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
            default:
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog
            .OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only the year, month and day are set; the time of day left in cal does not matter
            // because the formats below fix it.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            // type was set by the field that opened the dialog. startTime gets the day at 00:00:00
            // and endTime the day at 23:59:59, while the labels show only the date.
            if (type == TYPE_LOAD) {
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == TYPE_MORE) {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate,
                        Format.DATA_FORMAT_YMD_EN.toString()));
            }

        }
    };

    @Override
    protected void onStop() {
        // pendingOffset is not cleared here, so onRestart can send the cancelled request again.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0) {
            // rows 0 means the default 15, so a load-more repeated on restart asks for 15 rows
            // from the saved offset.
            queryList(pendingOffset, 0);
        }
    }

    private void onSearch() {
        Intent intent = new Intent(this, FreeUserSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID",parkID);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(ParkTempPaidDetailActivity.this);
    }

    @Override
    public void onParkMsg(View v) {
        Intent intent=new Intent(this, ParkDynamicActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceivers in onCreate; the receiver registered there is released
        // before the activity goes away.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking uses TAG and pairs with onPageStart in onResume.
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
     * Sends one picture request per bill, all at once. Each callback keeps its own parkTempBill,
     * so responses arriving in any order update the right bill.
     */
    public void getRecordPic(final List<ParkTempBill> tmpData) {
        for(int i=0;i<tmpData.size();i++){
            final ParkTempBill parkTempBill=tmpData.get(i);
            NetUtil.requestGetPics(parkID,tmpData.get(i).getRecordID(), new NetUtil.NetListener() {
                @Override
                public void onResponse(String data) throws ParseException {
                    List<RecordPic> recordPics;
                    ResultInfo resultInfo = JsonParse.parseRecordPicList(data);
                    if (resultInfo != null && resultInfo.isSuccess()) {
                        recordPics = (List<RecordPic>) resultInfo.getData().get(
                                "recordPics");
                        if (recordPics != null && recordPics.size() > 0) {
                            // Only the first record's picture set is used, and each image field
                            // goes through StringUtil.getFirstImage.
                            parkTempBill.setFullImage(StringUtil.getFirstImage(recordPics.get(0).getFullImage()));
                            parkTempBill.setSpecialImage(StringUtil.getFirstImage(recordPics.get(0).getSpecialImage()));
                            parkTempBill.setPlateImage(StringUtil.getFirstImage(recordPics.get(0).getPlateImage()));
                            // Redraws after each bill that receives pictures, so a page of 15
                            // bills can cause up to 15 redraws.
                            tempBillAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new NetUtil.NetListenerError() {
                // A failed picture request is ignored, and the bill keeps whatever images it had.
                @Override
                public void onErrorResponse(String error) {
                }

                @Override
                public void onReLogin() {
                }
            });
        }
    }
    /**
     * Pull-to-refresh counts the gesture and reloads from offset 0; load-more uses the number of
     * bills already held as the next offset.
     */
    class BillXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            queryList(billList.size(), 0);
        }
    }
}
