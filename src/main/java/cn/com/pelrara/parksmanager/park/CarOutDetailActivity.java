/*
 * Shows one parking bill. It reads parkID, billID and related extras from the starting intent,
 * fetches the bill from the server and fills the detail layout, then loads entry and exit record
 * pictures into a swipeable carousel. queryOrderDetail drives the flow: on success it calls
 * showBillDetail, then getRecordPic, which merges the first record picture into the bill's image
 * fields and calls showImages to rebuild the carousel list. The loaded bill lives in one field
 * that the click handlers and picture callbacks read, and a tap on either blank-state view reruns
 * the query.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.MyScrollView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.BillDetail;
import cn.com.pelrara.parksmanager.bo.CarViewBO;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.person.PersonDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * 出场详情
 */
public class CarOutDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    @Bind(R.id.tv_rp)
    TextView tvRp;
    @Bind(R.id.tv_sp)
    TextView tvSp;
    @Bind(R.id.view_center)
    View viewCenter;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.rl_pics)
    RelativeLayout rlPics;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.rl_car)
    RelativeLayout rlCar;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_park_name)
    TextView tvParkName;
    @Bind(R.id.ll_car)
    LinearLayout llCar;
    @Bind(R.id.tv_operater_name)
    TextView tvOperaterName;
    @Bind(R.id.rl_operator)
    RelativeLayout rlOperator;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.tv_exit_name)
    TextView tvExitName;
    @Bind(R.id.ll_operater)
    LinearLayout llOperator;
    @Bind(R.id.tv_intime)
    TextView tvIntime;
    @Bind(R.id.tv_outtime)
    TextView tvOuttime;
    @Bind(R.id.tv_staytime)
    TextView tvStaytime;
    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.tv_sp_num_unit)
    TextView tvSpNumUnit;
    @Bind(R.id.tv_rp_num_unit)
    TextView tvRpNumUnit;
    @Bind(R.id.tv_pre_paid)
    TextView tvPrePaid;
    @Bind(R.id.tv_pre_paid_unit)
    TextView tvPrePaidUnit;
    @Bind(R.id.tv_unpaid)
    TextView tvUnpaid;
    @Bind(R.id.tv_unpaid_unit)
    TextView tvUnpaidUnit;
    @Bind(R.id.ll_blank)
    LinearLayout mLlBlank;
    @Bind(R.id.tv_sp_num_unit_yuan)
    TextView mTvSpNumUnitYuan;
    @Bind(R.id.tv_rp_num_unit_yuan)
    TextView mTvRpNumUnitYuan;
    @Bind(R.id.tv_pre_paid_unit_yuan)
    TextView mTvPrePaidUnitYuan;
    @Bind(R.id.tv_coupon_num_unit_yuan)
    TextView mTvCouponNumUnitYuan;
    @Bind(R.id.tv_member_free_money_unit_yuan)
    TextView mTvMemberFreeMoneyUnitYuan;
    @Bind(R.id.tv_auto_free_money_unit_yuan)
    TextView mTvAutoFreeMoneyUnitYuan;
    @Bind(R.id.tv_unpaid_unit_yuan)
    TextView mTvUnpaidUnitYuan;
    @Bind(R.id.sv_car_out_detail)
    MyScrollView mSvCarOutDetail;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    /**
     * A cache handle opened in initData; it is used only to check whether a car business type list
     * was stored before.
     */
    private ACache mACache;
    /**
     * Holds car business type values from ViewUtils.getCarBusniessValue, which are passed to
     * ViewUtils.showCarBg to style the car block. queryOrderDetail declares a local variable with
     * the same name, which hides this field inside that method.
     */
    private Map<String, Object> map;
    /**
     * One string serves three roles: the tag that onStop cancels requests by, an extra TAG
     * parameter sent with the bill query, and the page name given to MobclickAgent.
     */
    private static final String TAG = "CarOutDetailActivity";
    /**
     * Both ids default to -1 when the extra is missing, and in that case the query sends the text
     * "-1".
     */
    private int parkID = -1;
    private int billID = -1;
    private String parkName = "";
    /**
     * Stays null until a query returns a bill, and the click handlers do nothing while it is null.
     * Each successful response stores the bill parsed from that response here, so image URLs
     * appended by earlier picture fetches are dropped.
     */
    private BillDetail bill = null;

    @Bind(R.id.pic_viewflow)
    ViewFlow picViewflow;
    /**
     * The adapter and showImages share the same lst instance. showImages clears and refills it in
     * place and then notifies the adapter, so lst must not be reassigned or the adapter would keep
     * the old list.
     */
    private CarViewAdapter adapter;
    private CarViewBO carView1;
    @Bind(R.id.viewflowindic)
    CircleFlowIndicator viewflowindic;
    private CarViewBO carView;
    private List<CarViewBO> lst = new ArrayList<CarViewBO>();
    private String ImageUrl1 = "";
    private String ImageUrl2 = "";

    private int showType = 0;
    private String showImageUrl = "";

    /**
     * Six operator backgrounds, picked by operatorID % 6. For example, operator 14 gives 14 % 6 =
     * 2 and uses bg_user2, so operators 2, 8 and 14 share one background.
     */
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1,
            R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,
            R.drawable.bg_user5,};

    @Bind(R.id.rl_pre_paid)
    RelativeLayout rlPrePaid;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.rl_member_free)
    RelativeLayout rlMemberFree;
    @Bind(R.id.rl_auto_free)
    RelativeLayout rlAutoFree;
    @Bind(R.id.rl_exception)
    RelativeLayout rlException;

    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    @Bind(R.id.tv_member_free_money)
    TextView tvMemberFreeMoney;
    @Bind(R.id.tv_auto_free_money)
    TextView tvAutoFreeMoney;
    @Bind(R.id.tv_exception_reason)
    TextView tvExceptionReason;

    @Bind(R.id.rl_exception_reason)
    RelativeLayout rlExceptionReason;

    @Bind(R.id.tv_coupon_num_unit)
    TextView tvCouponNumUnit;

    @Bind(R.id.tv_member_free_money_unit)
    TextView tvMemberFreeMoneyUnit;
    @Bind(R.id.tv_auto_free_money_unit)
    TextView tvAutoFreeMoneyUnit;

    private int fromTaiGan = 0;

    private String mCarBusinessType;

    private String expetion = "";

    /**
     * Read from the fullImage extra in initData.
     */
    private String mfullImage = "";

    /**
     * The order matters. setContentView inflates the layout, ButterKnife.bind then fills the view
     * fields from it, and only after that can initView and initData use those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.car_out_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Sets the click listeners that onClick dispatches on, attaches the shared list to the
     * carousel through the adapter, and sizes the picture frame to the screen.
     */
    private void initView() {
        tvTitleName.setText("账单详情");
        llImgMore.setOnClickListener(this);
        llCar.setOnClickListener(this);
        llOperator.setOnClickListener(this);

        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);

        adapter = new CarViewAdapter(this, lst);
        picViewflow.setAdapter(adapter);
        picViewflow.setmSideBuffer(2); // 实际的View数量，中间的是对界面可见的View
        picViewflow.setFlowIndicator(viewflowindic);


        // 设置图片的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPics
                .getLayoutParams();

        // The frame is the screen width minus 20dp, and its height is 0.82 times that width. On a
        // 1080px screen where 20dp is 40px, the width is 1040 and the height is 1040 * 0.82 =
        // 852.8, cut to 852 by the int cast. The cast of the layout params above needs rlPics to
        // sit inside a LinearLayout.
        layoutParams.width = ScreenUtil.getScreenWidth(this)
                - ScreenUtil.dip2px(20);

        layoutParams.height = (int) (layoutParams.width * 0.82);

        layoutParams.topMargin = ScreenUtil.dip2px(5);


        // The changed params take effect only once they are set back on the view, which requests a
        // new layout pass.
        rlPics.setLayoutParams(layoutParams);
    }

    /**
     * TargetApi covers Bundle.getString with a default value, which the platform added in API 12.
     * When there are no extras, the method returns before building the menu or sending any query,
     * so the screen stays as initView left it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            billID = bundle.getInt("billID", -1);
            // Defaults to "OTHER" when the extra is absent; showBillDetail later replaces it with
            // the bill's own type.
            mCarBusinessType = bundle.getString("carBusinessType", "OTHER");

            this.mfullImage = bundle.getString("fullImage", "");
            mACache = ACache.get(this);
            List carlist = (ArrayList) mACache
                    .getAsObject("carBusinessType");
            // When the cached business type list is missing or empty, a fetch is started. This
            // method does not wait for it and reads map on the next line regardless.
            if (carlist == null || carlist.size() == 0) {
                NetUtil.queryBusinessType(this);
            }
            map = ViewUtils.getCarBusniessValue();// 获取车类型集合
        } else {
            return;
        }
        // initPopuMenu runs once per successful initData; a second call would append the same
        // three items again.
        initPopuMenu();
        queryOrderDetail();

    }

    /**
     * Sets popuWindowType to 0 and appends three items to menuOperate in this order: share,
     * message feed and return home, tagged SHARE, MSG and GO_HOME.
     */
    private void initPopuMenu() {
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

        item = new OperateItem();
        item.setName("返回首页");
        item.setPic(R.drawable.white_go_home_icon);
        item.setTag("GO_HOME");
        menuOperate.add(item);

    }

    /**
     * super runs first, then unbind clears the view fields; code that runs after this must not
     * read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Both the no-network view and the no-data view rerun the same query, so a tap on either
     * retries with the same parkID and billID.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_car:
                gotoCarDetail();
                break;
            case R.id.ll_operater:
                gotoOperatorDetail();
                break;
            case R.id.ll_no_network:  //没有网络
                queryOrderDetail();
                break;
            case R.id.ll_xlist_no_data: //请点击重试
                queryOrderDetail();
                break;
        }
    }

    /**
     * Forwards both codes unchanged to ViewUtils.showAndHideBlankView, together with the blank,
     * content, no-network and no-data views.
     */
    private void viewShow(int showType, int showViewType) {
        ViewUtils.showAndHideBlankView(showType, mLlBlank, this, showViewType,
                mSvCarOutDetail, mLlNoNetwork, mLlXlistNoData);
    }

    // 查询账单详情
    private void queryOrderDetail() {
        // The ids go out as text, so a missing id is sent as "-1"; TAG is added as a parameter as
        // well.
        Map<String, String> map = new HashMap<String, String>();
        map.put("parkID", parkID + "");
        map.put("billID", billID + "");
        map.put("TAG", TAG);
        // The progress dialog shows here and is hidden first thing in each callback, whether the
        // request succeeds or fails.
        pd.show();

        // Called with (1, 0) before the request and with (2, n) once it ends. n is 1 when a bill
        // is shown, 2 when billInfo is null, 3 when the key is missing, 4 when the server reports
        // failure and 5 on a network error.
        viewShow(1, 0);
        String url = SysConfig.getServerURL() + "/app/park/car/queryforcarbillinfo";
        NetUtil.requestGet(url, map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                pd.hide();
                ResultInfo info = JsonParse.parseBillDetailInfo(result);
                if (info.isSuccess()) {
                    if (info.getData().containsKey("billInfo")) {
                        bill = (BillDetail) info.getData().get("billInfo");
                        if (bill != null) {
                            viewShow(2, 1);
                            showBillDetail();
                            // Picture loading starts from the entry record when its id is
                            // positive, and otherwise from the exit record. getRecordPic then
                            // moves on to the exit record by itself, so both records are covered
                            // when both ids are set.
                            if (bill.getRecordID() > 0) {
                                getRecordPic(bill.getRecordID());
                            } else if (bill.getRecordOutID() > 0) {
                                getRecordPic(bill.getRecordOutID());
                            }
                        } else {
                            viewShow(2, 2);
                        }
                    } else {
                        viewShow(2, 3);
                    }
                } else {
                    viewShow(2, 4);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String message) {
                pd.hide();
                // The error path hides mLlBlank directly before calling viewShow; the success path
                // leaves that view to viewShow alone.
                mLlBlank.setVisibility(View.GONE);
                viewShow(2, 5);
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    /**
     * 显示账单详情
     */
    private void showBillDetail() {
        // A null bill only hides the seven yuan labels and returns. queryOrderDetail calls this
        // method only after checking that the bill is not null.
        if (bill == null) {
            hideAndShowUnitYuan(bill);
            return;
        }
        // parkName is kept in a field because gotoCarDetail passes it on.
        parkName = bill.getParkName();
        // 司机属性
        tvOperaterName.setText(StringUtil.getSimpleName(bill.getOperatorName()));
        tvOperator.setText(bill.getOperatorName());
        // 账单属性
        tvDeviceName.setText(bill.getDeviceName());
        tvExitName.setText(bill.getClientName());
        tvParkName.setText(parkName);
        // The bill's own business type replaces the one taken from the intent before the car block
        // is styled.
        mCarBusinessType = bill.getCarBusinessType();
        ViewUtils.showCarBg(mCarBusinessType, rlCar, tvCarType, map);

        rlOperator.setBackgroundResource(userbg[bill.getOperatorID() % 6]);

        tvPlate.setText(bill.getPlate());

        // Plates longer than 7 characters get the new_energy3 icon on the right: an 8-character
        // plate shows it and a 7-character one does not. setCompoundDrawables draws with the
        // bounds already set, so setBounds must come first or the icon has no size.
        if (bill.getPlate().length() > 7) {
            Drawable icon = getResources().getDrawable(R.drawable.new_energy3);
            icon.setBounds(0, 0, icon.getMinimumWidth(),
                    icon.getMinimumHeight());

            // 设置图片的位置
            tvPlate.setCompoundDrawablePadding(5);
            tvPlate.setCompoundDrawables(null, null, icon, null);

        }
        // A null or empty start or end time shows the unKnown string instead of the time.
        tvIntime.setText(TextUtils.isEmpty(bill.getStartTime()) ? getString(R.string.unKnown) : bill.getStartTime());
        tvOuttime.setText(TextUtils.isEmpty(bill.getEndTime()) ? getString(R.string.unKnown) : bill.getEndTime());

        // 账单金额
        tvSp.setText(StringUtil.formatNum(bill.getShould(), 2));
        tvRp.setText(StringUtil.formatNum(bill.getPay(), 2));
        // Each optional amount row appears only when its amount is above zero. A prepaid of 0, or
        // a negative value, hides the whole row with GONE so it takes no space.
        if (bill.getPrepaid() > 0) {
            rlPrePaid.setVisibility(View.VISIBLE);
            tvPrePaid.setText(StringUtil.formatNum(bill.getPrepaid(), 2));
        } else {
            rlPrePaid.setVisibility(View.GONE);
        }

        if (bill.getFreeMoney() > 0) {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(StringUtil.formatNum(bill.getFreeMoney(), 2));
        } else {
            rlCoupon.setVisibility(View.GONE);
        }

        if (bill.getMemberFreeMoney() > 0) {
            rlMemberFree.setVisibility(View.VISIBLE);
            tvMemberFreeMoney.setText(StringUtil.formatNum(
                    bill.getMemberFreeMoney(), 2));
        } else {
            rlMemberFree.setVisibility(View.GONE);
        }

        if (bill.getAutoFreeMoney() > 0) {
            rlAutoFree.setVisibility(View.VISIBLE);
            tvAutoFreeMoney.setText(StringUtil.formatNum(bill.getAutoFreeMoney(),
                    2));
        } else {
            rlAutoFree.setVisibility(View.GONE);
        }

        // An unpaid amount above zero shows both the unpaid row and the reason row, with "未知" when
        // the remark is empty; otherwise both rows are hidden together.
        if (bill.getUnPaid() > 0) {
            rlException.setVisibility(View.VISIBLE);
            tvUnpaid.setText(StringUtil.formatNum(bill.getUnPaid(), 2));
            rlExceptionReason.setVisibility(View.VISIBLE);
            tvExceptionReason
                    .setText(StringUtil.isNull(bill.getReMark()) ? "未知"
                            : bill.getReMark());
        } else {
            rlException.setVisibility(View.GONE);
            rlExceptionReason.setVisibility(View.GONE);
        }
        // changeUnit sets each unit label from its amount. hideAndShowUnitYuan then shows all
        // seven yuan labels, because bill is not null at this point.
        changeUnit(bill);
        hideAndShowUnitYuan(bill);


        // 停车时长
        if (bill.getStartTime() == null || bill.getEndTime() == null) {
            tvStaytime.setText("未知");
        } else {
            String dates = DateUtils.dataBetween(bill.getStartTime(),
                    bill.getEndTime());
            tvStaytime.setText(dates);
        }
    }

    /**
     * Rebuilds the carousel list from the bill's comma-separated specialImage only; fullImage and
     * plateImage are not shown here. For "a.jpg,b.jpg" it adds two entries with ids 0 and 1, each
     * URL coming from StringUtil.getPicURL. An empty specialImage leaves the list empty. bill must
     * be set before this runs.
     */
    private void showImages() {
        // 账单详情
        // 图片列表按当前的 specialImage 重建
        lst.clear();
        if (!StringUtil.isNull(bill.getSpecialImage())) {
            String[] temp = bill.getSpecialImage().split(",");
            for (int i = 0; i < temp.length; i++) {
                String url = StringUtil.getPicURL(temp[i]);
                // carView is a field reused as the loop variable, but each pass assigns a new
                // object, so the list entries are distinct.
                carView = new CarViewBO();
                carView.setId(i);
                carView.setUrl(url);
                lst.add(carView);
            }
        }
        // 通知更新
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancels requests registered under TAG when the screen stops, before calling super.onStop.
     */
    @Override
    protected void onStop() {
        LogUtil.i(TAG, "cancel request");
        NetUtil.cancel(TAG);
        super.onStop();
    }

    // 改变单位
    private void changeUnit(BillDetail bill) {
        // Passes each amount to StringUtil.changeUnit together with its own unit label, pairing
        // them the same way showBillDetail pairs the value views.
        StringUtil.changeUnit(bill.getShould(), tvSpNumUnit);
        StringUtil.changeUnit(bill.getPay(), tvRpNumUnit);
        StringUtil.changeUnit(bill.getFreeMoney(), tvCouponNumUnit);
        StringUtil.changeUnit(bill.getMemberFreeMoney(), tvMemberFreeMoneyUnit);
        StringUtil.changeUnit(bill.getAutoFreeMoney(), tvAutoFreeMoneyUnit);
        StringUtil.changeUnit(bill.getPrepaid(), tvPrePaidUnit);
        StringUtil.changeUnit(bill.getUnPaid(), tvUnpaidUnit);
    }

    /**
     * Applies hideYuan with the same bill to all seven yuan labels, so they are always all shown
     * or all hidden together.
     */
    private void hideAndShowUnitYuan(BillDetail bill) {
        hideYuan(bill, mTvSpNumUnitYuan);
        hideYuan(bill, mTvRpNumUnitYuan);
        hideYuan(bill, mTvCouponNumUnitYuan);
        hideYuan(bill, mTvMemberFreeMoneyUnitYuan);
        hideYuan(bill, mTvAutoFreeMoneyUnitYuan);
        hideYuan(bill, mTvPrePaidUnitYuan);
        hideYuan(bill, mTvUnpaidUnitYuan);
    }

    // 没有账单时隐藏"元"单位，否则显示
    private void hideYuan(BillDetail bill, View mTvYuan) {
        if (bill == null) {
            mTvYuan.setVisibility(View.GONE);
        } else {
            mTvYuan.setVisibility(View.VISIBLE);
        }
    }

    // 跳转车辆详情
    public void gotoCarDetail() {
        // Does nothing until a bill has loaded. It passes the plate and business type from the
        // bill, along with the parkName stored by showBillDetail.
        if (bill != null) {
            Intent intent = new Intent(this, CarDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("parkID", parkID);
            bundle.putString("plate", bill.getPlate());
            bundle.putString("carBusinessType", bill.getCarBusinessType());
            bundle.putString("parkName", parkName);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 跳转司机详情
    private void gotoOperatorDetail() {
        // Uses the same guard as gotoCarDetail; the person screen receives the operator id,
        // operator name and client name from the bill.
        if (bill != null) {
            Intent intent = new Intent(this, PersonDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("parkID", parkID);
            bundle.putInt("operatorID", bill.getOperatorID());
            bundle.putString("operatorName", bill.getOperatorName());
            bundle.putString("clientName", bill.getClientName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Sharing needs nothing from the bill, so it works before the bill loads.
     */
    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * Opens the park message feed with parkID alone, which is known from the intent even before
     * the bill loads.
     */
    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * The page end and pause calls pair with the page start and resume calls in onResume, under
     * the same TAG.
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
     * Fetches the pictures of one record, folds the first RecordPic into the bill, then chains on
     * to the exit record. For each of fullImage, specialImage and plateImage, an empty bill value
     * is replaced by StringUtil.getFirstImage of the record's value, and a non-empty one gets a
     * comma and that value appended. For example, a bill specialImage of "a.jpg" plus a helper
     * result of "b.jpg" gives "a.jpg,b.jpg". bill must be non-null, since both callbacks read it.
     */
    public void getRecordPic(final int id) {
        NetUtil.requestGetPics(parkID, id,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String result)
                            throws ParseException {

                        // A null parse result or a failure skips the merge, but the method still
                        // reaches the chaining step below.
                        ResultInfo result1 = JsonParse
                                .parseRecordPicList(result);

                        if (result1 != null && result1.isSuccess()) {
                            List<RecordPic> recordPics = (List<RecordPic>) result1
                                    .getData().get("recordPics");
                            // Only the first entry of the list is used; any further RecordPic
                            // objects are ignored.
                            if (recordPics != null && recordPics.size() > 0) {

                                // A value is added only when the record's own image is not empty,
                                // so an empty record image never adds a trailing comma.
                                if (StringUtil.isNull(bill.getFullImage())) {
                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getFullImage()))
                                        bill.setFullImage(StringUtil
                                                .getFirstImage(recordPics.get(0)
                                                        .getFullImage()));
                                } else {

                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getFullImage())) {

                                        bill.setFullImage(bill.getFullImage()
                                                + ","
                                                + StringUtil
                                                .getFirstImage(recordPics
                                                        .get(0)
                                                        .getFullImage()));

                                    }

                                }

                                if (StringUtil.isNull(bill.getSpecialImage())) {
                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getSpecialImage()))
                                        bill.setSpecialImage(StringUtil
                                                .getFirstImage(recordPics.get(0)
                                                        .getSpecialImage()));
                                } else {

                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getSpecialImage())) {

                                        bill.setSpecialImage(bill.getSpecialImage()
                                                + ","
                                                + StringUtil
                                                .getFirstImage(recordPics
                                                        .get(0)
                                                        .getSpecialImage()));

                                    }

                                }

                                if (StringUtil.isNull(bill.getPlateImage())) {
                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getPlateImage()))
                                        bill.setPlateImage(StringUtil
                                                .getFirstImage(recordPics.get(0)
                                                        .getPlateImage()));
                                } else {

                                    if (!StringUtil.isNull(recordPics.get(0)
                                            .getPlateImage())) {

                                        bill.setPlateImage(bill.getPlateImage()
                                                + ","
                                                + StringUtil
                                                .getFirstImage(recordPics
                                                        .get(0)
                                                        .getPlateImage()));

                                    }

                                }
                                // The carousel is rebuilt only after a merge; a fetch that returns
                                // no pictures leaves it as it was.
                                showImages();
                            }
                        }

                        // Chains from the entry record to the exit record once. For
                        // example, recordID 5 and recordOutID 9 fetch 5 then 9, and the
                        // call for 9 stops because id equals recordOutID. If both are
                        // equal only one fetch happens. An empty or failed first fetch
                        // still reaches the exit record.
                        if (id != bill.getRecordOutID() && bill.getRecordOutID()
                                > 0) {
                            getRecordPic(bill.getRecordOutID());
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String message) {
                        // The error path chains in the same way. Each call appends to the same
                        // bill, so in every image field the entry images come before the exit
                        // images.
                        if (id != bill.getRecordOutID() && bill.getRecordOutID() > 0) {
                            getRecordPic(bill.getRecordOutID());
                        }
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }

}
