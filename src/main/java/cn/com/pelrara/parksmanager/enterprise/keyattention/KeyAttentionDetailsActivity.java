/*
 * Shows a paged list of flagged parking records for one park, one focus type and one time range,
 * all read from the launching intent. onCreate binds the views, then initData sets the title and
 * drawer mode, works out default time bounds, and requests the operation-reason list and the first
 * page. getKeyAttentionDetails builds its query from shared fields (parkID, operatorID, focusType,
 * operationReason, startTime, endTime). The filter drawer, the all checkbox, the empty-state views
 * and the pull listeners change those fields and then call it again. Each page that loads triggers
 * one picture request per record, and each request fills that record's image URLs. pendingOffset
 * remembers an unanswered page request so onRestart can resend it after onStop cancels it.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.NameValueBO;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserListActivity;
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
 * 重点关注跳转页面
 */
public class KeyAttentionDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {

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
    @Bind(R.id.img_more)
    ImageView imgMore;

    @Bind(R.id.lv_operation_reason)
    ListView lvOperationReason;

    @Bind(R.id.right)
    LinearLayout right;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Bind(R.id.cb_all)
    CheckBox cbAll;
    /**
     * Stays -1 when the intent carries no parkID, and is sent as text with every request.
     */
    private int parkID;
    private String parkName;
    /**
     * An empty string means no reason filter. A drawer row sets it to that row's text, and
     * checking the all box resets it to empty.
     */
    private String operationReason = "";
    /**
     * Query bounds kept as formatted strings; initData picks their defaults from the view type
     * extra.
     */
    private String startTime;
    private String endTime;
    /**
     * Type 1 or 2 unlocks the reason drawer and type 3 opens the free-user list instead. It stays
     * 0 when the activity starts without extras.
     */
    private int focusType;
    /**
     * -1 means no operator filter; it is only taken from the intent when currentIndex is non-zero.
     */
    private int operatorID;
    /**
     * Backs the main list adapter and is handed to ViewUtils.getList with every page response; its
     * size is the offset that onLoadMore requests next.
     */
    private List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList = Collections.synchronizedList(new ArrayList<KeyAttentionDetailsItem>());
    private KeyAttentionDetailsAdapter mKeyAttentionDetailsAdapter;
    private OperationReasonAdapter mOperationReasonAdapter;
    /**
     * Backs the drawer adapter and only grows, because getOperationReasonList appends to it and
     * nothing clears it.
     */
    private List<NameValueBO> operationReasonList = new ArrayList<NameValueBO>();
    private KeyAttentionDetailsActivity mActivity = this;
    /**
     * Offset 0 maps to TYPE_LOAD and any other offset maps to TYPE_MORE; the chosen type goes to
     * ViewUtils with the response or the error.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Counts pull-to-refresh gestures and is passed to ViewUtils.getList with each response.
     */
    private int refreshTimes = 0;
    // Offset of the request awaiting a response, or -1 when none is pending.
    private int pendingOffset = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.key_attention_detail_activity);
        // Binding has to happen before initView and initData, because both dereference the bound
        // fields straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化控件及参数
     */
    private void initView() {
        // menuOperate receives its three entries later, in initPopuMenu called from initData.
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        xListView.setXListViewListener(new KeyAttentionDetailsXlistViewListener());
        xListView.setRefreshTime("从未");
        xListView.setPullLoadEnable(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows carry their item under the R.string.secondparm tag; a clicked view without
                // that tag is ignored.
                KeyAttentionDetailsItem mKeyAttentionDetailsItem = (KeyAttentionDetailsItem) view.getTag(R.string.secondparm);
                if (mKeyAttentionDetailsItem == null) {
                    return;
                }
               // Device type 0 is an entry record and opens the car picture only if recordID > 0.
               // Any other type prefers the bill: billID 5 opens the bill detail; billID 0 with
               // recordID 9 opens the picture with inOut 1; both 0 shows a toast.
               if(mKeyAttentionDetailsItem.getDevicetype()==0){
                   //表示入场
                   if(mKeyAttentionDetailsItem.getRecordID()>0){

                       gotoCarViewActivity(mKeyAttentionDetailsItem,0);
                   }else{
                       ToastUtil.showToast(KeyAttentionDetailsActivity.this, "没有车辆进场图片信息!");
                   }
               }else{
                   if(mKeyAttentionDetailsItem.getBillID()>0){
                          gotoCarOutDetailActivity(mKeyAttentionDetailsItem);
                   }else if(mKeyAttentionDetailsItem.getRecordID()>0){
                       gotoCarViewActivity(mKeyAttentionDetailsItem,1);
                   }
                   else{
                       ToastUtil.showToast(KeyAttentionDetailsActivity.this, "没有账单详情信息!");
                   }
               }

            }
        });

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box clears the reason filter and the drawer's selection, then
                // reloads from offset 0. Unchecking only recolours the text, because a drawer row
                // unchecks it just before setting its own reason.
                if(isChecked){
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                    operationReason="";
                    lvOperationReason.clearChoices();
                    cbAll.setTextColor(Color.rgb(113,67,118));
                    getKeyAttentionDetails(0, 0);
                }else{
                    cbAll.setTextColor(Color.rgb(92, 92, 92));
                }
            }
        });

        lvOperationReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer closes before the null check, so clicks on the ViewStub header or
                // footer, which carry no tag, just close it.
                NameValueBO operationReasonInfo = (NameValueBO) view.getTag(R.string.secondparm);
                drawerlayout.closeDrawer(Gravity.RIGHT);
                if (operationReasonInfo == null) {
                    return;
                } else {
                    // Unchecking first runs the checkbox listener with false, which only recolours
                    // the box, so the reload below is the only request issued.
                    cbAll.setChecked(false);
                    operationReason = operationReasonInfo.getText();
                    getKeyAttentionDetails(0, 0);
                }

            }
        });
    }
    /***
     * 跳转查看车辆图片 如果是出场,需要加上INOUT参数用于标识
     * @param mKeyAttentionDetailsItem
     * @param inOut 表示进场还是出场  进场 0   出场1
     */
    private void gotoCarViewActivity(KeyAttentionDetailsItem mKeyAttentionDetailsItem ,int inOut){
        // The imageUrl1 extra receives the item's special image. getRecordPic fills that value
        // asynchronously, so before its response arrives the extra holds what the list response
        // carried.
        String fullImgUrl = mKeyAttentionDetailsItem.getSpecialImage();
        Intent intent = new Intent(mActivity, CarViewActivity.class);
        intent.putExtra("searchType", 1);
        intent.putExtra("imageUrl1", fullImgUrl);
        intent.putExtra("INOUT", inOut);
        startActivity(intent);
    }
    /**
     * 跳转账单详情页面
     *
     * @param mKeyAttentionDetailsItem
     */
    private void gotoCarOutDetailActivity(KeyAttentionDetailsItem mKeyAttentionDetailsItem) {
        Intent intent = new Intent(this, CarOutDetailActivity.class);
        Bundle bundle = new Bundle();
        // parkID comes from the item, while parkName is this screen's value taken from the intent.
        bundle.putInt("parkID", mKeyAttentionDetailsItem.getParkID());
        bundle.putInt("billID", mKeyAttentionDetailsItem.getBillID());
        bundle.putString("parkName", parkName);
        bundle.putString("carBusinessType", mKeyAttentionDetailsItem.getCarBusinessType());
        bundle.putString("fullImage",mKeyAttentionDetailsItem.getSpecialImage());

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        /**
         * 获取业务类型
         */
        NetUtil.queryBusinessType(this);
        mOperationReasonAdapter = new OperationReasonAdapter(this, operationReasonList);
        // The stub header and footer shift adapter positions by one, so the row click handler
        // reads the tag rather than the position.
        lvOperationReason.addHeaderView(new ViewStub(this));
        lvOperationReason.addFooterView(new ViewStub(this));
        lvOperationReason.setAdapter(mOperationReasonAdapter);
        mKeyAttentionDetailsAdapter = new KeyAttentionDetailsAdapter(this, mKeyAttentionDetailsItemList);
        xListView.setAdapter(mKeyAttentionDetailsAdapter);
        // Without extras only the adapters are set up; the title, the time bounds, the dialog and
        // both requests are all skipped.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        focusType = extras.getInt(Constant.KEY_FOCUS_TYPE, 1);

        /**
         * 初始化按钮是否可见,设置操作图片
         */
        switch (focusType) {

            case 1:
                tvTitleName.setText("异常金额");
                imgOperate.setImageResource(R.drawable.filter_icon);
                llImgOperate.setVisibility(View.VISIBLE);
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case 2:
                tvTitleName.setText("异常放行");
                imgOperate.setImageResource(R.drawable.filter_icon);
                llImgOperate.setVisibility(View.VISIBLE);
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case 3:
                tvTitleName.setText("免单车辆");
                imgOperate.setImageResource(R.drawable.free_user_icon);
                llImgOperate.setVisibility(View.VISIBLE);
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            default:
                break;

        }

        Date curDate = DateUtils.getCurDate();

        parkID = extras.getInt("parkID", -1);
        parkName = extras.getString("parkName");
        mKeyAttentionDetailsAdapter.setParkID(parkID);
        // currentIndex 0 forces operatorID to -1; otherwise the passed operatorID is used, and it
        // is still -1 if absent.
        int currentIndex = extras.getInt("currentIndex", 0);
        if (currentIndex == 0) {
            operatorID = -1;
        } else {
            operatorID = extras.getInt("operatorID", -1);
        }
        // The view type sets defaults only when startTime or endTime is absent or null: 1 means
        // today, 2 this month, 3 the year start to the end of 31 December. For example, type 3 on
        // 15 March runs from that year's start. Any other view type leaves both bounds null.
        int currentviewtype = extras.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        //Android 版本大于等于3.1的情况用这些代码,其他版本使用bundle
        if (Build.VERSION.SDK_INT >= 12) {
            // Bundle.getString with a default exists only from API 12; below that, absent bounds
            // stay null.
            switch (currentviewtype) {
                case 1:
                    startTime = extras.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate)));
                    endTime = extras.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate)));
                    break;
                case 2:
                    startTime = extras.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate)));
                    endTime = extras.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate)));
                    break;
                case 3:
                    startTime = extras.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate)));
                    endTime = extras.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(getLastDayOfYear(curDate))));
                    break;

            }
        } else {
            startTime = extras.getString("startTime");
            endTime = extras.getString("endTime");
        }
        /**
         * 弹窗等待操作
         */
        if (!pd.isShowing()) {
            pd.show();
        }

        // initPopuMenu appends to menuOperate every time it runs, and this is its only call site.
        initPopuMenu();
        mKeyAttentionDetailsAdapter.setFocusType(focusType);
        // The reason list and the first page are requested together, and nothing orders their
        // replies.
        getOperationReasonList();
        getKeyAttentionDetails(0, 0);
    }

    /**
     * Keeps the year and the time of day and moves the date to 31 December; for example, 15 March
     * 10:20 becomes 31 December 10:20, which the caller then passes to getCurrentDayEndTime.
     */
    private Date getLastDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return calendar.getTime();
    }

    /**
     * 初始化右上角弹出框
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        // The entries are added to menuOperate, the list groupAdapter wraps, in the order SHARE,
        // MSG, GO_HOME; the tags identify each entry.
        OperateItem share = new OperateItem();
        share.setName("分享");
        share.setPic(R.drawable.screen_share_icon);
        share.setTag("SHARE");
        menuOperate.add(share);
        OperateItem msg = new OperateItem();
        msg.setName("消息动态");
        msg.setPic(R.drawable.icon_msg);
        msg.setTag("MSG");
        menuOperate.add(msg);
        OperateItem home = new OperateItem();
        home.setName("返回首页");
        home.setPic(R.drawable.white_go_home_icon);
        home.setTag("GO_HOME");
        menuOperate.add(home);
    }
    /**
     * 界面中按钮的统一监听
     *
     * @param v 需要监听的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //更多
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            //操作
            case R.id.ll_img_operate:
                /**
                 * 操作类型,免单车辆 按人员
                 * 异常放行和异常金额按照 操作原因
                 */
                    if (focusType == 3) {
                        // Type 3 leaves this screen for the free-user list with the same park and
                        // time range; types 1 and 2 toggle the reason drawer; any other type does
                        // nothing.
                        onFreeUser();
                    } else if (focusType == 1 || focusType == 2) {
                        if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                            drawerlayout.closeDrawers();
                        } else {
                            drawerlayout.openDrawer(Gravity.RIGHT);
                        }
                    }
                break;
            /**
             * 列表无数据和无网络的监听
             */
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                // Tapping either empty-state view reloads from offset 0 with whatever filters are
                // current.
                pd.show();
                getKeyAttentionDetails(0, 0);
                break;
        }
    }

    /**
     * 免单车辆统计分析
     */
    private void onFreeUser() {
        Intent intent = new Intent(this, FreeUserListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("startTime", startTime);
        // A String is Serializable, so the receiver can read endTime back with getString just like
        // startTime.
        bundle.putSerializable("endTime", endTime);
        bundle.putString("parkName", parkName);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * 消息动态
     *
     * @param view 当前消息动态的view
     */
    @Override
    public void onParkMsg(View view) {
        // Only parkID is forwarded; the time range and filters stay on this screen.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取停车场操作原因
     */
    private void getOperationReasonList() {
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("parkID", parkID + "");
        // TAG is the same value onStop passes to NetUtil.cancel.
        parames.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/operator/getparkoperationreasonlist", parames, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) throws ParseException {

                ResultInfo ri = JsonParse.parseKeyOperationReasonList(response);
                // Results are appended, never replacing earlier rows. An empty list or a failed
                // parse leaves the drawer unchanged, and both error callbacks do nothing.
                if (ri.isSuccess() && ri.getData().containsKey("keyOperationReasonList")) {

                    List<NameValueBO> operationReasonList2 = (List<NameValueBO>) ri.getData().get("keyOperationReasonList");
                    if (operationReasonList2 != null && operationReasonList2.size() > 0) {
                        operationReasonList.addAll(operationReasonList2);
                        mOperationReasonAdapter.notifyDataSetChanged();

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

    /**
     * 获取重点关注详情列表
     *
     * @param offset 起始偏移量
     * @param rows   每页显示个数
     */
    private void getKeyAttentionDetails(int offset, int rows) {

        // Offset 0 is a fresh load (refresh, filter change or retry) and any other offset appends
        // a page. For example, with 15 rows held, load-more sends offset 15 as TYPE_MORE.
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        // Set before sending so onRestart can reissue a request that onStop cancelled; each
        // callback below sets it back to -1.
        pendingOffset = offset;
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("parkID", parkID + "");
        parames.put("operatorID", operatorID + "");
        parames.put(Constant.KEY_FOCUS_TYPE, focusType + "");
        // Sent even when empty, which is how "no reason filter" reaches the server.
        parames.put(Constant.KEY_OPERATION_REASON, operationReason);
        parames.put("startTime", startTime);
        parames.put("endTime", endTime);
        parames.put("offset", offset + "");
        // A rows value of 0 or less means the default page size of 15; every caller in this class
        // passes 0.
        parames.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        parames.put("TAG", TAG);

        if (pd != null && !pd.isShowing()) {
            pd.show();

        }
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusdetail", parames, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) throws ParseException {
                // Cleared first so that an answered request is never resent after a restart.
                pendingOffset = -1;
                pd.hide();
                ResultInfo ri = JsonParse.parseKeyAttentionDetailsList(response);
                // The page list, the empty-state views, the adapter and the parsed result all go
                // to ViewUtils.getList together with queryType and refreshTimes.
                ViewUtils
                        .getList(mActivity, mKeyAttentionDetailsItemList, pd, "keyAttentionDetailsList", queryType, xListView, llNoNetwork,
                                llXlistNoData, refreshTimes,mKeyAttentionDetailsAdapter, ri);
                if (ri != null && ri.isSuccess()) {
                    /**
                     * 获取返回的List,并获取每条记录的图片信息
                     */
                    List<KeyAttentionDetailsItem> deatilsList = (List<KeyAttentionDetailsItem>) ri.getData().get("keyAttentionDetailsList");
                    // Picture lookups start only for this page's records, not for the whole list.
                    if (deatilsList != null && deatilsList.size() > 0) {

                        getRecordPic(deatilsList);
                    }

                }
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String response) {
                pendingOffset = -1;
                pd.hide();
                // Failures are passed to ViewUtils.onErrorResponse with the same queryType and
                // empty-state views as a success.
                ViewUtils.onErrorResponse(mActivity, pd, queryType, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {
                pendingOffset = -1;
                pd.hide();
            }
        });
    }

    @Override
    protected void onStop() {
        // Cancels the requests registered under TAG. pendingOffset is kept, so onRestart knows
        // which page to resend.
        LogUtil.i(TAG, "cancel request");
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0) {
            // Only the detail page is resent, with the default page size; for example, a load-more
            // at offset 30 cut off by onStop becomes getKeyAttentionDetails(30, 0). A cancelled
            // reason-list request is not repeated.
            getKeyAttentionDetails(pendingOffset, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every @Bind field through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page timing that onResume starts under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    class KeyAttentionDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // Incremented before the reload so the new count accompanies that response.
            refreshTimes = refreshTimes + 1;
            getKeyAttentionDetails(0, 0);
        }

        /**
         * 上拉加载更多
         */
        @Override
        public void onLoadMore() {
            // Asks for rows starting after the last item held, so pages follow on from the current
            // list length.
            getKeyAttentionDetails(mKeyAttentionDetailsItemList.size(), 0);


        }
    }

    /**
     * 获取记录图片
     * @param deatilsList
     */
    public void getRecordPic(List<KeyAttentionDetailsItem> deatilsList) {
        // Sends one request per record, all at once. Replies can arrive in any order; each writes
        // only to its own item and then refreshes the whole list.
        for (int i = 0; i < deatilsList.size(); i++){
            /**
             * 先获取第一张图片
             */
            final KeyAttentionDetailsItem keyAttentionDetailsItem = deatilsList.get(i);
            NetUtil.requestGetPics(parkID, deatilsList.get(i).getRecordID(), new NetUtil.NetListener() {

                @Override
                public void onResponse(String response) throws ParseException {
                    ResultInfo resultInfo = JsonParse.parseRecordPicList(response);
                    if (resultInfo != null && resultInfo.isSuccess()) {

                        List<RecordPic> recordPicList = (List<RecordPic>) resultInfo.getData().get("recordPics");
                        // Only the first RecordPic is used. Its full, special and plate image
                        // fields each pass through StringUtil.getFirstImage before being stored on
                        // the item.
                        if (recordPicList != null && recordPicList.size() > 0) {
                            /**
                             * 获取真实有效url地址
                             */
                            keyAttentionDetailsItem.setFullImage(StringUtil.getFirstImage(recordPicList.get(0).getFullImage()));
                            keyAttentionDetailsItem.setSpecialImage(StringUtil.getFirstImage(recordPicList.get(0).getSpecialImage()));
                            keyAttentionDetailsItem.setPlateImage(StringUtil.getFirstImage(recordPicList.get(0).getPlateImage()));
                            mKeyAttentionDetailsAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }, new NetUtil.NetListenerError() {

                // A failed picture lookup is ignored, and the item keeps its earlier image values.
                @Override
                public void onErrorResponse(String response) {

                }

                @Override
                public void onReLogin() {

                }
            });
        }

    }

}
