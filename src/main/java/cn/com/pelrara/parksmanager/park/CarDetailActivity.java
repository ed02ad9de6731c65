/*
 * Shows one vehicle's activity at one park: summary counters for a chosen day or month, and a
 * paged list of detail rows for the selected tile. onCreate binds views, initView sets fonts,
 * adapters and listeners, and initData reads the intent extras, builds today's range and starts
 * the first load. Each load goes through doInternetRequest to the summary request. Its response
 * redraws the counters and then, by curType, chains getDatas (in/out records by type and range) or
 * getExpiredDatas (expiry bills by user). Tiles, the day/month switch, the date picker, refresh
 * and retry change curType, curDateType, the range or the offset, then reload.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.adapter.ParkCarInfoDetailsAdapter;
import cn.com.pelrara.parksmanager.adapter.ParkCarInfoExperedAdapter;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.bo.ParkCarInfo;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetURL;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.util.ACache;
import cn.com.pelrara.util.LogUtil;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.CustomerDatePickerDialog;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.MarqueeTextView;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车场车辆详情
 *
 */
@TargetApi(11)
public class CarDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Filled by CarDetailActivity$$ViewBinder during ButterKnife.bind in onCreate and nulled by
     * ButterKnife.unbind in onDestroy. The fields are package-visible because the binder assigns
     * them directly.
     */
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_by_day)
    TextView mTvByDay;
    @Bind(R.id.tv_by_month)
    TextView mTvByMonth;
    @Bind(R.id.tv_car_simple_name)
    TextView mTvCarSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout mFlUserBg;
    @Bind(R.id.tv_build_room_num)
    TextView mTvBuildRoomNum;
    @Bind(R.id.tv_gate_name)
    TextView mTvGateName;
    @Bind(R.id.tv_pass_num)
    TextView mTvPassNum;
    /**
     * Tiles of the owner/lessee panel. Tapping one calls changeView with the matching curType, and
     * the tile's underline view marks it as active.
     */
    @Bind(R.id.ll_pass_nums)
    LinearLayout mLlPassNums;
    @Bind(R.id.tv_expired_user_num)
    TextView mTvExpiredUserNum;
    @Bind(R.id.ll_expired_user)
    LinearLayout mLlExpiredUser;
    @Bind(R.id.view_pass)
    View mViewPass;
    @Bind(R.id.view_expired_user)
    View mViewExpiredUser;
    /**
     * Shows mParkCarInfoDetailsAdapter for curType -1, 1 and 2, and mParkCarInfoExperedAdapter for
     * curType 3; the adapter is swapped in changeView.
     */
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    /**
     * Counterparts for TEMP, FREE, TAXI and VISITOR vehicles. These tiles use changeViewOther, and
     * this panel has no expiry tile.
     */
    @Bind(R.id.tv_pass_num_other)
    TextView mTvPassNumOther;
    @Bind(R.id.ll_pass_nums_other)
    LinearLayout mLlPassNumsOther;
    @Bind(R.id.view_pass_other)
    View mViewPassOther;
    /**
     * Only one of these two containers is visible at a time; initViewByCarBusinessType chooses it
     * from the business type in the summary response.
     */
    @Bind(R.id.ll_owner_lessee)
    LinearLayout mLlOwnerLessee;
    @Bind(R.id.ll_car_details_other)
    LinearLayout mLlCarDetailsOther;
    @Bind(R.id.tv_pass_num_unit)
    TextView mTvPassNumUnit;
    @Bind(R.id.tv_expired_user_num_unit)
    TextView mTvExpiredUserNumUnit;
    @Bind(R.id.tv_pass_num_other_unit)
    TextView mTvPassNumOtherUnit;
    @Bind(R.id.tv_exception_money)
    TextView mTvExceptionMoney;
    @Bind(R.id.tv_exception_money_unit)
    TextView mTvExceptionMoneyUnit;
    @Bind(R.id.view_exception_money)
    View mViewExceptionMoney;
    @Bind(R.id.ll_exception_money)
    LinearLayout mLlExceptionMoney;
    @Bind(R.id.tv_exception_num)
    TextView mTvExceptionNum;
    @Bind(R.id.tv_exception_num_unit)
    TextView mTvExceptionNumUnit;
    @Bind(R.id.view_exception_num)
    View mViewExceptionNum;
    @Bind(R.id.ll_exception_num)
    LinearLayout mLlExceptionNum;
    @Bind(R.id.ll_exception_money_other)
    LinearLayout mLlExceptionMoneyOther;
    @Bind(R.id.tv_exception_money_other)
    TextView mTvExceptionMoneyOther;
    @Bind(R.id.tv_exception_money_unit_other)
    TextView mTvExceptionMoneyUnitOther;
    @Bind(R.id.view_exception_money_other)
    View mViewExceptionMoneyOther;
    @Bind(R.id.ll_exception_num_other)
    LinearLayout mLlExceptionNumOther;
    @Bind(R.id.tv_exception_num_other)
    TextView mTvExceptionNumOther;
    @Bind(R.id.tv_exception_num_unit_other)
    TextView mTvExceptionNumUnitOther;
    @Bind(R.id.view_exception_num_other)
    View mViewExceptionNumOther;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    /**
     * 默认加载数据的tag
     */
    public static final int TYPE_LOAD = 1;
    /**
     * 默认加载更多数据的tag
     */
    public static final int TYPE_MORE = 2;
    /**
     * Taken from the parkID extra, or -1 when that key is missing, and 0 when there are no extras
     * at all. It is sent as parkID in all three requests, used in the entry image address, and
     * passed to every detail screen.
     */
    private int mParkID;
    /**
     * 1 selects a single day and 2 a whole month. It decides the range getParams builds, the label
     * format in showCurDate and the picker mode.
     */
    private int curDateType = 1;
    /**
     * Selected tile: -1 passes (the default), 1 exception money, 2 exception count, 3 expiry. It
     * picks the list request, adapter, refresh counter and row click handling. changeView and
     * changeViewOther do nothing when the tapped tile already matches.
     */
    private int curType = -1;
    /**
     * Formatted range bounds, sent as startTime and endTime by the summary and in/out requests.
     * getParams sets them on a mode change, and getTime sets them after a date is picked.
     */
    private String mEndTime;
    private String mStartTime;
    /**
     * Holds the chosen date. It starts at now and seeds the picker, and dateSetListener updates
     * only year, month and day, so the time of day stays the one from when the screen opened.
     */
    private Calendar cal = Calendar.getInstance();
    private Date curDate;
    /**
     * Replaced by the plate extra when extras are present. It is shown as the title and sent as
     * plate with the summary and in/out requests.
     */
    private String mPlate = "";
    private String mCarBusinessType;// 车辆类型,如OWNER、LESSEE(业主车辆);TAXI、VISITOR、TEMP(其他车辆)
    /**
     * Both lists are wrapped as synchronized and shared with their adapters. ViewUtils.getList
     * fills them from responses, and tab or mode switches clear them in place, so the adapters
     * keep the same list objects.
     */
    private List<ParkInOutRecord> mParkInOutRecordList = Collections.synchronizedList(new ArrayList<ParkInOutRecord>());
    private ParkCarInfoDetailsAdapter mParkCarInfoDetailsAdapter;
    private List<ParkCarExpired> mParkCarExpiredList = Collections.synchronizedList(new ArrayList<ParkCarExpired>());
    private ParkCarInfoExperedAdapter mParkCarInfoExperedAdapter;
    private CustomerDatePickerDialog mDialog;
    /**
     * One pull-to-refresh counter per tile, incremented in onRefresh. The summary response copies
     * the current tile's counter into a final local and hands it to ViewUtils.getList as
     * offsetRefreTimes.
     */
    private int refreTimesPassNum = 0, refreTimesExceptionMoney = 0, refreTimesExceptionNum = 0, refreTimesExpiredUser = 0;
    /**
     * Only read by getTime, which passes it for the start and its negation for the end, so one
     * call yields each bound.
     */
    private boolean isStartTime = true;//是否选择的是开始时间
    /**
     * Passed to ViewUtils.showCarBg together with the business type when the vehicle header is
     * drawn.
     */
    private Map<String, Object> map;// 配置文件的值
    private ACache mACache;
    private String mParkName, mDeviceName;// 车场名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, and ButterKnife.bind after it so
        // the ids resolve. initView runs before initData because the first request's callbacks use
        // the adapters and list it creates.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cars_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The custom font goes only on the seven numeric counters; unit labels keep the layout's
        // font.
        Typeface fontFace = PelraraApplication.getCustomFont(this);
        // 设置字体
        mTvPassNum.setTypeface(fontFace);
        mTvExceptionMoney.setTypeface(fontFace);
        mTvExceptionNum.setTypeface(fontFace);
        mTvExpiredUserNum.setTypeface(fontFace);
        mTvPassNumOther.setTypeface(fontFace);
        mTvExceptionMoneyOther.setTypeface(fontFace);
        mTvExceptionNumOther.setTypeface(fontFace);
        // 设置按钮
        llImgOperate.setVisibility(View.GONE);
        // These three views have no @OnClick binding, so the activity registers itself here, and
        // their clicks reach the same onClick switch.
        llImgMore.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        //初始化适配器
        mParkCarInfoDetailsAdapter = new ParkCarInfoDetailsAdapter(this, mParkInOutRecordList);
        mParkCarInfoExperedAdapter = new ParkCarInfoExperedAdapter(this, mParkCarExpiredList);
        //设置刷新
        mXListView.setAdapter(mParkCarInfoDetailsAdapter);
        mXListView.setXListViewListener(new ParkCarDetailsXlistViewListener());
        mXListView.setRefreshTime("从未");
        // Pull-up loading starts off, and every tab or date-mode switch turns it off again before
        // reloading.
        mXListView.setPullLoadEnable(false);
        // This listener is set after ButterKnife.bind in onCreate, and an AdapterView keeps a
        // single item listener, so this is the one the list ends up with. Rows of the expiry tab
        // (curType 3) open their bill detail.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (curType) {
                    case -1:
                    case 1:
                    case 2:
                        // The row's record comes from the tag under R.string.secondparm, and a row
                        // without it is ignored. Device type 0 opens the entry picture when
                        // recordID is positive. Any other device type prefers the bill detail: for
                        // example, billID 0 with recordID 57 falls back to the picture, and both
                        // zero shows a toast.
                        ParkInOutRecord parkInOutRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
                        if (parkInOutRecord != null) {
                            if (parkInOutRecord.getDevicetype() == 0) {
                                if (parkInOutRecord.getRecordID() > 0) {
                                    showCarInPicture(view);
                                } else {
                                    ToastUtil.showToast(CarDetailActivity.this, "没有详情信息");
                                }
                            } else {
                                if (parkInOutRecord.getBillID() > 0) {
                                    gotoCarOutDetailsActivity(view);
                                } else {
                                    if (parkInOutRecord.getRecordID() > 0) {
                                        showCarInPicture(view);
                                    } else {
                                        ToastUtil.showToast(CarDetailActivity.this, "没有详情信息");
                                    }
                                }
                            }
                        }
                        break;
                    // Expiry rows hold a ParkCarExpired instead, and go to the bill check in
                    // gotoCarOutDetailsActivity4CarExpired.
                    case 3:
                        gotoCarOutDetailsActivity4CarExpired(view);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 根据车场ID和记录ID加载入场图片
     *
     * @param view
     */
    private void showCarInPicture(View view) {
        // Checks recordID again so it can be called on its own. The image address is built from
        // the record ID and mParkID and handed to CarViewActivity with searchType 1 and INOUT 0.
        ParkInOutRecord inRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
        if (inRecord != null) {
            if (inRecord.getRecordID() <= 0) {
                ToastUtil.showToast(CarDetailActivity.this, "没有进场图片");
            } else {
                String inImage = StringUtil.getImageLoadURL(inRecord.getRecordID(), mParkID);
                Intent tempIntent = new Intent(CarDetailActivity.this, CarViewActivity.class);
                tempIntent.putExtra("searchType", 1);
                tempIntent.putExtra("imageUrl1", inImage);
                tempIntent.putExtra("INOUT", 0);// 进场
                startActivity(tempIntent);
            }
        }
    }

    private void initData() {
        Log.d(TAG, "mCarBusinessType:" + mCarBusinessType);
        // Extras are read first because the range, the requests and the header labels depend on
        // mParkID, mPlate and mParkName.
        getBundleValue();
        mACache = ACache.get(this);
        // Business types cached under carBusinessType are reused. When they are absent or empty a
        // query is started, and this method does not wait for it.
        List<ConditionItem> carType = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        if (carType == null || carType.size() == 0)
            NetUtil.queryBusinessType(CarDetailActivity.this);
        map = ViewUtils.getCarBusniessValue();
        // curDate comes from cal, so the first range and label are for today; showCurDate below
        // needs curDate to be set.
        CarDetailActivity.this.curDate = cal.getTime();// 获取当前的时间
        getParams(curDate);// 获取参数
        showCurDate();
        initPopuMenu();
        // The progress dialog shown here is hidden when the summary response arrives.
        pd.show();
        // Offset 0 and rows 0 mean a fresh first page; the list request turns rows 0 into 15.
        doInternetRequest(0, 0);// 初始化的时候，获取数据
    }

    /**
     * Appends three entries, tagged SHARE, MSG and GO_HOME, to menuOperate and sets popuWindowType
     * to 1. It is called once, from initData; a second call would append them again.
     */
    private void initPopuMenu() {
        this.popuWindowType = 1;
        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.black_share_icon);
        item1.setTag("SHARE");
        menuOperate.add(item1);
        OperateItem item2 = new OperateItem();
        item2.setName("消息动态");
        item2.setPic(R.drawable.black_msg_icon);
        item2.setTag("MSG");
        menuOperate.add(item2);
        OperateItem item3 = new OperateItem();
        item3.setName("返回首页");
        item3.setPic(R.drawable.black_go_home_icon);
        item3.setTag("GO_HOME");
        menuOperate.add(item3);
    }

    /**
     * Bundle.getString with a default needs API 12, hence the annotation. With no extras at all,
     * every field keeps its initial value: mParkID 0, mPlate empty, mCarBusinessType null.
     */
    @TargetApi(12)
    private void getBundleValue() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.mParkID = bundle.getInt("parkID", -1);
            this.mPlate = bundle.getString("plate");
            this.mParkName = bundle.getString("parkName");
            // OTHER is used when the extra is missing; initParkoperatorInfo later replaces this
            // with the type from the server.
            this.mCarBusinessType = bundle.getString("carBusinessType", "OTHER");
            this.mDeviceName = bundle.getString("deviceName");
        }
    }

    /**
     * Labels come from the device's current date, not curDate. Calendar months are 0-based, so
     * MONTH 2 with day 5 reads 3月5日 in day mode and 3月 in month mode.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        switch (curDateType) {
            case 1:
                mTvDate.setText(calendar.get(Calendar.MONTH) + 1
                        + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
                break;
            case 2:
                mTvDate.setText(calendar.get(Calendar.MONTH) + 1 + "月");
                break;
            default:
                break;
        }
    }

    /**
     * 设置开始和结束时间
     */
    private void getParams(Date curDate) {
        // Day mode takes the start and end of curDate's day, month mode those of its month; any
        // other value keeps the previous range.
        switch (curDateType) {
            case 1:
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2:
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
            default:
                break;
        }
    }

    private void doInternetRequest(final int offset, final int rows) {
        // Every request in this class carries TAG in its params, and NetUtil.cancel(TAG) runs
        // before each new load, including refresh and load-more.
        NetUtil.cancel(TAG);
        getParkCarInfo(offset, rows);
    }

    /**
     * The summary request uses only park, plate and range, never offset or rows. Those are kept
     * for the list request chained from its response, so every page also refetches the summary.
     */
    private void getParkCarInfo(final int offset, final int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + mParkID);
        params.put("plate", "" + mPlate);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("TAG", TAG);
        NetUtil.requestGet(this, SysConfig.getServerURL() + NetURL.URL_PARK_CAR_INFO, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                if (CarDetailActivity.this != null) {
                    // The dialog is hidden as soon as the summary arrives, before the list request
                    // is sent.
                    if (pd.isShowing())
                        pd.hide();
                    // Failures map to viewShow codes: 4 when the result is not successful, 3 when
                    // the parkCarInfo key is missing, 2 when its value is null; the error listener
                    // uses 5.
                    ResultInfo resultInfo = JsonParse.parseParkCarInfo(result);
                    if (resultInfo.isSuccess()) {
                        final String parkCarKey = "parkCarInfo";
                        if (resultInfo.getData().containsKey(parkCarKey)) {
                            final ParkCarInfo parkCarInfo = (ParkCarInfo) resultInfo.getData().get(parkCarKey);
                            // Counters are drawn here and again from the list response with the
                            // same object, so they show even when the list request fails.
                            if (parkCarInfo != null)
                                CarDetailActivity.this.initParkoperatorInfo(parkCarInfo);
                            if (parkCarInfo != null) {
                                // Each branch copies the tile's refresh counter into a final
                                // local, so the list callback gets the value as it was at this
                                // moment.
                                switch (curType) {
                                    case -1:
                                        final int offsetRefreTimes = refreTimesPassNum;
                                        getDatas(offset, rows, parkCarInfo, offsetRefreTimes);
                                        break;
                                    case 1:
                                        final int offsetRefreTimes1 = refreTimesExceptionMoney;
                                        getDatas(offset, rows, parkCarInfo, offsetRefreTimes1);
                                        break;
                                    case 2:
                                        final int offsetRefreTimes2 = refreTimesExceptionNum;
                                        getDatas(offset, rows, parkCarInfo, offsetRefreTimes2);
                                        break;
                                    case 3:
                                        final int offsetRefreTimes3 = refreTimesExpiredUser;
                                        getExpiredDatas(offset, rows, parkCarInfo, offsetRefreTimes3);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // 没数据
                                viewShow(2);
                            }
                        } else {
                            viewShow(3);
                        }
                    } else {
                        viewShow(4);
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                viewShow(5);
            }
        });
    }

    private void viewShow(int dataAndNetworkType) {
        LogUtil.i(TAG, "" + dataAndNetworkType);
        // The code is passed with the list, the no-network panel, the no-data panel and the dialog
        // to ViewUtils.showDifferentViewBoth, which chooses what to show.
        ViewUtils.showDifferentViewBoth(CarDetailActivity.this, dataAndNetworkType, mXListView, mLlNoNetwork, mLlXlistNoData, pd);
    }

    private void initViewByCarBusinessType(String carBusinessType) {
        // Both containers are hidden first, then one is shown. OWNER and LESSEE show the owner
        // panel, and every other value, including unknown ones, shows the other panel.
        mLlCarDetailsOther.setVisibility(View.GONE);
        mLlOwnerLessee.setVisibility(View.GONE);
        switch (carBusinessType) {
            case "OWNER":
            case "LESSEE":
                mLlOwnerLessee.setVisibility(View.VISIBLE);
                break;
            case "TEMP":
            case "FREE":
            case "TAXI":
            case "VISITOR":
            default:
                mLlCarDetailsOther.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 用户到期
     *
     * @param offset
     * @param rows
     * @param parkCarInfo
     * @param offsetRefreTimes
     */
    private void getExpiredDatas(int offset, int rows, final ParkCarInfo parkCarInfo, final int offsetRefreTimes) {
        // Offset 0 marks a first page (TYPE_LOAD) and any other offset a further page (TYPE_MORE);
        // ViewUtils.getList and onErrorResponse receive this type.
        final int type;
        if (offset == 0) {
            type = TYPE_LOAD;
        } else {
            type = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + mParkID);
        // The expiry list is keyed by the userID from the summary, not by plate or range, so
        // picking another date does not change it.
        params.put("userID", parkCarInfo.getUserID() + "");
        params.put("offset", "" + offset);
        // Rows of 0 or less become 15. onLoadMore passes 0, so with 30 rows loaded it sends offset
        // 30 and rows 15.
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        params.put("TAG", TAG);
        NetUtil.requestGet(this, SysConfig.getServerURL() + "/app/park/car/userexpiredetail", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                if (CarDetailActivity.this != null) {
                    ResultInfo resultInfo = JsonParse.parseParkCarExpiredList(result);
                    // getList is given the parkCarExpiredList key, the shared expiry list and
                    // adapter, the load type and the refresh counter.
                    ViewUtils.getList(CarDetailActivity.this, mParkCarExpiredList, pd, "parkCarExpiredList", type, mXListView, mLlNoNetwork, mLlXlistNoData, offsetRefreTimes, mParkCarInfoExperedAdapter, resultInfo);
                    CarDetailActivity.this.initParkoperatorInfo(parkCarInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ViewUtils.onErrorResponse(CarDetailActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }
        });
    }

    /**
     * 停车/入场、异常金额、异常入场次数
     *
     * @param offset
     * @param rows
     * @param parkCarInfo
     * @param offsetRefreTimes
     */
    private void getDatas(int offset, int rows, final ParkCarInfo parkCarInfo, final int offsetRefreTimes) {
        final int type;
        if (offset == 0) {
            type = TYPE_LOAD;
        } else {
            type = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + mParkID);
        params.put("plate", "" + mPlate);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        // curType is sent as the type filter, so tiles -1, 1 and 2 read different record sets
        // within the same range.
        params.put("type", "" + curType);
        params.put("offset", "" + offset);
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        params.put("TAG", TAG);
        NetUtil.requestGet(this, SysConfig.getServerURL() + "/app/park/car/infodetail", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                if (CarDetailActivity.this != null) {
                    ResultInfo resultInfo = JsonParse.parseParkCarRecordList(result);
                    // Records go to getList under the parkCarRecordList key, with the shared
                    // in/out list and the detail adapter.
                    ViewUtils.getList(CarDetailActivity.this, mParkInOutRecordList, pd, "parkCarRecordList", type, mXListView, mLlNoNetwork, mLlXlistNoData, offsetRefreTimes, mParkCarInfoDetailsAdapter, resultInfo);
                    CarDetailActivity.this.initParkoperatorInfo(parkCarInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ViewUtils.onErrorResponse(CarDetailActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }
        });
    }

    /**
     * 初始化UI
     *
     * @param parkCarInfo
     */
    private void initParkoperatorInfo(ParkCarInfo parkCarInfo) {
        // The business type must not be null, since switching on a null String throws
        // NullPointerException. TEMP, FREE, TAXI and VISITOR update the other panel's three
        // counters, and OWNER and LESSEE the owner panel's four. Any other type updates no counter
        // but still shows the other panel.
        switch (parkCarInfo.getCarBusinessType()) {
            case "TEMP":
            case "FREE":
            case "TAXI":
            case "VISITOR":
                CarDetailActivity.this.changeNumForOther(parkCarInfo);
                CarDetailActivity.this.changeUnitForOther(parkCarInfo);
                break;
            case "OWNER":
            case "LESSEE":
                CarDetailActivity.this.changeNumForOwnerAndLessee(parkCarInfo);
                CarDetailActivity.this.changeUnitForOwnerAndLessee(parkCarInfo);
                break;
            default:
                break;
        }
        // The server's type replaces the one from the extras, so later navigation passes the
        // server value.
        mCarBusinessType = parkCarInfo.getCarBusinessType();
        // 初始化车辆图片之类
        CarDetailActivity.this.initCarInfo();
        CarDetailActivity.this.initViewByCarBusinessType(mCarBusinessType);// 初始化UI
    }

    /**
     * UI上成员的初始化
     */
    private void initCarInfo() {
        // The same background is applied twice, once with the short-name label and once with the
        // room-number label.
        ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvCarSimpleName, map);
        ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvBuildRoomNum, map);
        // The gate label shows the park name from the extras, and the title shows the plate.
        mTvGateName.setText(mParkName);
        tvTitleName.setText(mPlate);
    }

    /**
     * 改变业主的数量
     *
     * @param curItem
     */
    private void changeNumForOwnerAndLessee(ParkCarInfo curItem) {
        // Four counters; the expire-days value appears only here, since the other panel has no
        // expiry tile.
        mTvPassNum.setText(StringUtil.formatNum(curItem.getRecordNum(), 0));
        mTvExceptionMoney.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 1));
        mTvExceptionNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
        mTvExpiredUserNum.setText(StringUtil.formatNum(curItem.getExpireDays(), 0));
    }

    /**
     * 改变业主单位的数量
     *
     * @param curItem
     */
    private void changeUnitForOwnerAndLessee(ParkCarInfo curItem) {
        // Each unit label is set by StringUtil.changeUnit from the same raw value its number was
        // formatted from.
        StringUtil.changeUnit(curItem.getRecordNum(), mTvPassNumUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), mTvExceptionMoneyUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvExceptionNumUnit);
        StringUtil.changeUnit(curItem.getExpireDays(), mTvExpiredUserNumUnit);
    }

    /**
     * 改变其他的数量
     *
     * @param curItem
     */
    private void changeNumForOther(ParkCarInfo curItem) {
        mTvPassNumOther.setText(StringUtil.formatNum(curItem.getRecordNum(), 0));
        mTvExceptionMoneyOther.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 1));
        mTvExceptionNumOther.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
    }

    /**
     * 改变其他的单位数量
     *
     * @param curItem
     */
    private void changeUnitForOther(ParkCarInfo curItem) {
        StringUtil.changeUnit(curItem.getRecordNum(), mTvPassNumOtherUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), mTvExceptionMoneyUnitOther);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvExceptionNumUnitOther);
    }

    private void changeView(int type) {
        // Tapping the active tile does nothing. Otherwise all four owner underlines are hidden and
        // the new one shown, the tile's list is cleared and its adapter set, and a first page is
        // loaded. curType is shared with changeViewOther. For example, tapping expiry from the
        // passes tile sets curType 3, so the summary response calls getExpiredDatas.
        if (curType != type) {
            curType = type;
            mViewPass.setVisibility(View.INVISIBLE);
            mViewExceptionMoney.setVisibility(View.INVISIBLE);
            mViewExceptionNum.setVisibility(View.INVISIBLE);
            mViewExpiredUser.setVisibility(View.INVISIBLE);
            if (curType == -1 || curType == 1 || curType == 2) {
                switch (curType) {
                    case -1:
                        mViewPass.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mViewExceptionMoney.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mViewExceptionNum.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                mXListView.setPullLoadEnable(false);
                // Clearing in place keeps the adapter's list object, so the emptied list shows
                // before new data arrives.
                mParkInOutRecordList.clear();

                mXListView.setAdapter(mParkCarInfoDetailsAdapter);
                mParkCarInfoDetailsAdapter.notifyDataSetChanged();
            } else if (curType == 3) {
                mViewExpiredUser.setVisibility(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
                mParkCarExpiredList.clear();

                mXListView.setAdapter(mParkCarInfoExperedAdapter);
                mParkCarInfoExperedAdapter.notifyDataSetChanged();
            }
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    @Override
    protected void onStop() {
        // Cancels this screen's requests when it stops; onStart and onResume here do not restart
        // them.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and unbind nulls the bound fields last.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        ButterKnife.unbind(this);// 解绑
    }

    @Override
    @OnClick({R.id.tv_date, R.id.tv_by_day, R.id.tv_by_month, R.id.ll_expired_user, R.id.ll_pass_nums, R.id.ll_exception_money, R.id.ll_exception_num, R.id.ll_pass_nums_other, R.id.ll_exception_money_other, R.id.ll_exception_num_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pass_nums_other:// 通行次数
                // For the other panel's tiles, the request starts in changeViewOther before
                // setViewType runs, and setViewType is applied even when the tile was already
                // active.
                changeViewOther(-1);
                mParkCarInfoDetailsAdapter.setViewType(-1);
                break;
            case R.id.ll_exception_money_other:// 异常金额
                changeViewOther(1);
                mParkCarInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_exception_num_other:// 异常次数
                changeViewOther(2);
                mParkCarInfoDetailsAdapter.setViewType(2);
                break;
            case R.id.ll_pass_nums:// 停车/入场
                changeView(-1);
                mParkCarInfoDetailsAdapter.setViewType(-1);
                break;
            case R.id.ll_exception_money:// 异常金额
                changeView(1);
                mParkCarInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_exception_num:// 异常入场次数
                changeView(2);
                mParkCarInfoDetailsAdapter.setViewType(2);
                break;
            case R.id.ll_expired_user:// 用户到期天数
                // The expiry tile uses its own adapter, so no view type is set.
                changeView(3);
                break;
            case R.id.tv_date:// 设置日期
                switch (curDateType) {
                    case 1:
                        getDataPickerDialog(3);// 表示获取年月日
                        break;
                    case 2:
                        getDataPickerDialog(2);// 表示获取到年月
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_by_day:
                // changeDateView reloads only when the mode changes. showCurDate runs here in any
                // case, and the larger text size marks the active mode.
                changeDateView(1);
                showCurDate();
                mTvByDay.setTextSize(18);
                mTvByMonth.setTextSize(14);
                break;
            case R.id.tv_by_month:
                changeDateView(2);
                showCurDate();
                mTvByDay.setTextSize(14);
                mTvByMonth.setTextSize(18);
                break;
            case R.id.ll_img_more:// 更多
                this.showOperateWindow(view);
                break;
            // Tapping the no-data or no-network panel retries the first page without showing the
            // progress dialog.
            case R.id.ll_xlist_no_data:
                doInternetRequest(0, 0);
                break;
            case R.id.ll_no_network:
                doInternetRequest(0, 0);
                break;
            default:
                break;
        }
    }

    private void getDataPickerDialog(int type) {
        // The picker opens on cal's date. The dialog is shown before it is searched, so its decor
        // view already holds the picker, and setMaxDate stops dates after now.
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        dp.setMaxDate(new Date().getTime());
        // In month mode the child at index 2 of the picker's first nested layout is hidden; this
        // relies on the platform DatePicker's internal view layout.
        if (dp != null && type == 2) {
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
    }

    /**
     * dateSetListener: 日期拾取器选中日期监听
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // A picked date updates cal and curDate, then getTime recomputes the range for the current
        // mode, the label is redrawn and the first page reloaded. The lists are not cleared here.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            pd.show();
            doInternetRequest(0, 0);
        }
    };

    private class ParkCarDetailsXlistViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // Refresh bumps only the active tile's counter, then reloads from offset 0.
            switch (curType) {
                case -1:
                    refreTimesPassNum++;
                    break;
                case 1:
                    refreTimesExceptionMoney++;
                    break;
                case 2:
                    refreTimesExceptionNum++;
                    break;
                case 3:
                    refreTimesExpiredUser++;
                    break;
                default:
                    break;
            }
            doInternetRequest(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next offset is the size of the list the active tile shows. With 15 rows loaded,
            // the request asks for offset 15 and, since rows 0 becomes 15, the next 15 rows.
            int loadMore = 0;
            if (curType == 3) {
                loadMore = mParkCarExpiredList.size();
            } else {
                loadMore = mParkInOutRecordList.size();
            }
            doInternetRequest(loadMore, 0);
        }
    }

    /**
     * 递归获取DatePicker
     *
     * @param vg
     * @return
     */
    private DatePicker findDatePicker(ViewGroup vg) {
        // Depth-first search that returns the first DatePicker found, or null for a null group or
        // a tree without one.
        DatePicker dp = null;
        if (vg != null) {
            for (int i = 0, j = vg.getChildCount(); i < j; ++i) {
                View child = vg.getChildAt(i);
                if (child instanceof DatePicker) {
                    dp = (DatePicker) child;
                    break;
                } else if (child instanceof ViewGroup) {
                    dp = findDatePicker((ViewGroup) child);
                    if (dp != null) {
                        break;
                    }
                }

            }
        }
        return dp;
    }

    private void getTime(Date curDate) {
        // isStartTime stays true, so the first call yields the start bound and the second the end
        // bound for curDateType.
        mStartTime = DateUtils.getStartAndEndTime(curDateType, curDate, isStartTime);
        mEndTime = DateUtils.getStartAndEndTime(curDateType, curDate, !isStartTime);
    }

    private void showCurDate() {
        // Requires curDate to be set. The current year is read before the calendar is moved to
        // curDate. A day in the current year shows as MM月dd日, for example 03月05日, and any other
        // year adds yyyy年; month mode always includes the year.
        long time = curDate.getTime();
        Calendar calendar = Calendar.getInstance();// 获取系统的时间
        int calYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        int curYear = calendar.get(Calendar.YEAR);
        LogUtil.i(TAG, "calYear:" + calYear + ",curYear:" + curYear);
        switch (curDateType) {
            case 1:
                if (calYear != curYear) {
                    mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                } else {
                    mTvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
                }
                break;
            case 2:
                mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
                break;
            default:
                break;
        }
    }

    private void changeViewOther(int type) {
        // Same steps as changeView, for the other panel's three tiles, always with the in/out
        // adapter; it shares curType with changeView.
        if (curType != type) {
            curType = type;
            mViewPassOther.setVisibility(View.INVISIBLE);
            mViewExceptionMoneyOther.setVisibility(View.INVISIBLE);
            mViewExceptionNumOther.setVisibility(View.INVISIBLE);
            switch (curType) {
                case -1:
                    mViewPassOther.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mViewExceptionMoneyOther.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mViewExceptionNumOther.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            mXListView.setPullLoadEnable(false);
            mParkInOutRecordList.clear();
            mXListView.setAdapter(mParkCarInfoDetailsAdapter);
            mParkCarInfoDetailsAdapter.notifyDataSetChanged();
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    private void changeDateView(int currentDateView) {
        // Switching mode keeps curDate: a day in day mode becomes that day's whole month in month
        // mode, and back. Only the in/out list is cleared, since the expiry request ignores the
        // range.
        if (curDateType != currentDateView) {
            mXListView.setPullLoadEnable(false);
            curDateType = currentDateView;
            showCurDate();
            mParkInOutRecordList.clear();
            mParkCarInfoDetailsAdapter.notifyDataSetChanged();
            getParams(curDate);
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    /**
     * 根据账单ID跳转到出场详情
     *
     * @param view
     */
    private void gotoCarOutDetailsActivity(View view) {
        // Opens the exit detail with the row's billID, mParkID, mParkName and the business type
        // last set from the server. initView's listener reaches this only for rows whose billID is
        // positive.
        ParkInOutRecord parkInOutRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
        if (parkInOutRecord != null) {
            Intent p_intent = new Intent(CarDetailActivity.this, CarOutDetailActivity.class);// 跳转到出场详情
            Bundle bundle = new Bundle();
            bundle.putInt("parkID", mParkID);
            bundle.putInt("billID", parkInOutRecord.getBillID());
            bundle.putString("parkName", mParkName);
            bundle.putString("carBusinessType", mCarBusinessType);
            p_intent.putExtras(bundle);
            startActivity(p_intent);
        }
    }

    /**
     * 列表项点击
     *
     * @param view
     */
    @OnItemClick(R.id.xListView)
    public void onItemClick(View view) {
        // Unlike initView's listener, this opens the exit detail for tiles -1, 1 and 2 without
        // checking device type, bill ID or record ID.
        switch (curType) {
            case -1:
            case 1:
            case 2:
                gotoCarOutDetailsActivity(view);
                break;
            case 3:
                gotoCarOutDetailsActivity4CarExpired(view);
                break;
            default:
                break;
        }
    }

    /**
     * 用户到期的跳转详情
     *
     * @param view
     */
    private void gotoCarOutDetailsActivity4CarExpired(View view) {
        // Expiry rows need a positive billID, otherwise a toast is shown. Only parkID and billID
        // are passed, without the park name or business type.
        ParkCarExpired parkCarExpired = (ParkCarExpired) view.getTag(R.string.secondparm);
        if (parkCarExpired != null) {
            if (parkCarExpired.getBillID() > 0) {
                Intent p_intent = new Intent(this, CarOutDetailActivity.class);// 跳转到出场详情
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", mParkID);
                bundle.putInt("billID", parkCarExpired.getBillID());
                p_intent.putExtras(bundle);
                startActivity(p_intent);
            } else {
                ToastUtil.showToast(CarDetailActivity.this, "没有账单详情信息");
            }
        }
    }

    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Mirror of onResume: super first, then page end before session pause, both using TAG as
        // the page name.
        super.onPause();
        MobclickAgent.onPageEnd(TAG);// 与onResume成对出现
        MobclickAgent.onPause(this);// 每个Activity中都需要调用
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);// 与onPause成对出现
        MobclickAgent.onResume(this);// 每个Activity中都需要调用
    }
}
