/*
 * Shows one shift record: a header with operator, gate and three totals, and below it a paged list
 * of entries for whichever total is selected. onCreate binds the views, then initView prepares the
 * title, popup menu, fonts and pull listener. initData then reads the intent extras, hands the
 * shared item list to the adapter and asks the presenter for the header. showDetailInfo fills the
 * header and requests the first list page, and later pages, refreshes and tab switches also go
 * through doInternetRequest with curType. Results come back through the view methods setItems,
 * dataNotify, stop and the three panel methods.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.person.ParkOperatorInfoDetailsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 班次详情
 */
public class DutyRecordDetailsActivity extends BaseFragmentActivity implements DutyRecordDetailsView{

    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.tv_operater_simple_name)
    TextView mTvOperaterSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout mFlUserBg;
    @Bind(R.id.tv_operater_name)
    TextView mTvOperaterName;
    @Bind(R.id.tv_gate_name)
    TextView mTvGateName;
    @Bind(R.id.tv_income_num)
    TextView mTvIncomeNum;
    @Bind(R.id.tv_income_num_unit)
    TextView mTvIncomeNumUnit;
    @Bind(R.id.view_pass)
    View mViewPass;
    @Bind(R.id.tv_manual_up_stick_num)
    TextView mTvManualUpStickNum;
    @Bind(R.id.tv_manual_up_stick_num_unit)
    TextView mTvManualUpStickNumUnit;
    @Bind(R.id.view_up_stick)
    View mViewUpStick;
    @Bind(R.id.tv_remote_up_stick_num)
    TextView mTvRemoteUpStickNum;
    @Bind(R.id.tv_remote_up_stick_num_unit)
    TextView mTvRemoteUpStickNumUnit;
    @Bind(R.id.view_remote_up_stick)
    View mViewRemoteUpStick;    //选项下方的指示条,切换状态的时候显示

    @Bind(R.id.xListView)
    XListView mXListView;

    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    /**
     * Created in initData; every list request and refresh-counter call goes through it.
     */
    private DutyRecordDetailsPresenterImpl dutyRecordDetailsPresenter;
    private Typeface fontFace;
    /**
     * Holds the car business-type values from ViewUtils, passed to the adapter. They are read
     * right after NetUtil.queryBusinessType is called.
     */
    private Map<String, Object> map;
    private ParkOperatorInfoDetailsAdapter mParkOperatorInfoDetailsAdapter;
    private String mParkName,mStartTime,mEndTime;
    private String operatorName;	//操作员名称
    private String clientName;		//道闸名称
    /**
     * Read from the intent extras. parkID and operatorID fall back to -1 when their keys are
     * missing, and handoverID falls back to 0.
     */
    private int handoverID,mOperatorID, mParkID;

    // 操作员头像背景,按操作员id选取
    private int[] userbg = new int[] { R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3,
            R.drawable.bg_user4, R.drawable.bg_user5};
    /**
     * TYPE_LOAD is the income tab's value passed to changeView and matches curType's starting
     * value of 1.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE =2;
    // 当前列表类型：1.收入、2.手动抬杆、3.远程开闸
    private int curType = 1;

    /**
     * Shared by reference with the adapter, so changes here show in the list once dataNotify runs.
     * The synchronized wrapper guards each single add, addAll and clear.
     */
    private List<ParkOperatorInfoDetailsItem> mParkOperatorInfoDetailsItems = Collections
            .synchronizedList(new ArrayList<ParkOperatorInfoDetailsItem>());

    /**
     * These record the last page requested by the pull listener or showDetailInfo.
     * doInternetRequest takes its own offset and rows arguments instead of reading them.
     */
    private int offset = 0;
    private int rows = 15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_duty_record_detail);
        // Binding must come before initView and initData, which use the bound fields immediately.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Extras are read first because the adapter's park id and the header request below depend
        // on them.
        handleBundle();
        LogUtil.i(TAG, "handoverID:"+handoverID);
        mParkOperatorInfoDetailsAdapter = new ParkOperatorInfoDetailsAdapter(this, mParkOperatorInfoDetailsItems);
        // -1 is the adapter view type used for the income list, matching curType 1.
        mParkOperatorInfoDetailsAdapter.setViewType(-1);
        mParkOperatorInfoDetailsAdapter.setParkID(mParkID);
        mXListView.setAdapter(mParkOperatorInfoDetailsAdapter);

        //获取车辆类型集合
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        mParkOperatorInfoDetailsAdapter.setMap(map);

        dutyRecordDetailsPresenter = new DutyRecordDetailsPresenterImpl(this);
        LogUtil.i(TAG, "handoverID:"+handoverID);
        // Requests the shift header only. The first list page is requested from showDetailInfo,
        // not here.
        dutyRecordDetailsPresenter.getDetailInfo(
                DutyRecordDetailInfoParams.getDetailInfoUrl(),
                DutyRecordDetailInfoParams.getDetailInfoParams(mParkID, handoverID),
                DutyRecordDetailInfoParams.getDetailInfoParseTag(),
                DutyRecordDetailInfoParams.getDetailInfoClazz());
        // Shows the operator name from the extras straight away; showDetailInfo later overwrites
        // it with the name in the returned record.
        mTvOperaterSimpleName.setText(StringUtil.getSimpleName(operatorName));
        mTvOperaterName.setText(operatorName);
    }

    private void handleBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns early, so every id keeps its default 0 and the strings
        // stay null.
        if (bundle == null)
            return;
        mParkID = bundle.getInt("parkID", -1);
        mOperatorID = bundle.getInt("operatorID",-1);
        handoverID = bundle.getInt("handoverID");
        LogUtil.i(TAG, "handoverID:"+handoverID);
        mStartTime = bundle.getString("startTime");
        mEndTime = bundle.getString("endTime");
        operatorName = bundle.getString("operatorName");//操作员名称
        clientName = bundle.getString("clientName");//道闸名称
    }
    /**
     * 按当前列表类型请求详情列表 1.收入、2.手动抬杆、3.远程开闸
     */
    private void doInternetRequest(int offset ,int rows ) {
        // Each request carries the shift's time range and curType, so the rows match the selected
        // tab. For example, a load more with 30 items shown sends offset 30 and rows 15.
        dutyRecordDetailsPresenter.getDetailList(
                DutyRecordDetailListParams.getDetailListUrl(),
                DutyRecordDetailListParams.getDetailListParams(mParkID, mOperatorID, handoverID, mStartTime, mEndTime, curType, offset, rows),
                DutyRecordDetailListParams.getDetailListParseTag(),
                DutyRecordDetailListParams.getDetailListClazz());
    }

    private void initPopMenu() {
        // popuWindowType and menuOperate are inherited from BaseFragmentActivity. The tags SHARE,
        // MSG and GO_HOME identify the three entries.
        popuWindowType = 1;
        OperateItem operateItem1 = new OperateItem();
        operateItem1.setName("\u5206\u4eab");
        operateItem1.setPic(R.drawable.black_share_icon);
        operateItem1.setTag("SHARE");
        menuOperate.add(operateItem1);

        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("\u6d88\u606f\u52a8\u6001");
        operateItem2.setPic(R.drawable.black_msg_icon);
        operateItem2.setTag("MSG");
        menuOperate.add(operateItem2);

        OperateItem operateItem3 = new OperateItem();
        operateItem3.setName("\u8fd4\u56de\u9996\u9875");
        operateItem3.setPic(R.drawable.black_go_home_icon);
        operateItem3.setTag("GO_HOME");
        menuOperate.add(operateItem3);
    }

    private void initView() {
        mTvTitleName.setText("\u73ed\u6b21\u8be6\u60c5");
        initPopMenu();
        fontFace = PelraraApplication.getCustomFont(this);
        mTvIncomeNum.setTypeface(fontFace);
        mTvManualUpStickNum.setTypeface(fontFace);
        mTvRemoteUpStickNum.setTypeface(fontFace);

        // The operate icon is hidden, so only the more icon opens the popup menu.
        mLlImgOperate.setVisibility(View.GONE);
        // 设置下拉刷新和上拉加载
        mXListView.setXListViewListener(new DutyRecordDetailsXlistViewListener());
        mXListView.setRefreshTime("\u4ece\u672a");
        // Load more stays off until something calls setPullLoadEnable(true).
        mXListView.setPullLoadEnable(false);

    }


    @OnClick({ R.id.tv_back, R.id.ll_income_nums, R.id.ll_manual_up_stick, R.id.ll_remote_up_stick,
            R.id.ll_no_network, R.id.ll_xlist_no_data, R.id.img_more })
    public void onClick(View v) {
        // A tab click runs changeView, resets the presenter's refresh count and sets the adapter
        // view type, even if that tab is already selected. The mapping is curType 1 to view type
        // -1, 2 to 1 and 3 to 2.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_more:// 点击更多操作
                showOperateWindow(v);
                break;
            case R.id.ll_income_nums:
                changeView(TYPE_LOAD);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(-1);
                break;
            case R.id.ll_manual_up_stick:
                changeView(2);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_remote_up_stick:
                changeView(3);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(2);
                break;
            // Retries only the first page of the current tab. The no-data panel is listed in
            // @OnClick but falls to default and does nothing.
            case R.id.ll_no_network:
                doInternetRequest(0,15);
                break;
            default:
                break;
        }
    }
    private void resetRefreshNum(){
        dutyRecordDetailsPresenter.setRefreshTimes(0);
    }

    /**
     * 切换列表类型,显示对应指示条并重新请求列表
     * @param viewType
     */
    private void changeView(int viewType){
        // Re-tapping the selected tab returns here, so the list is not cleared and no duplicate
        // request is sent.
        if (curType == viewType)
            return;
        curType = viewType;
        mViewPass.setVisibility(View.INVISIBLE);
        mViewUpStick.setVisibility(View.INVISIBLE);
        mViewRemoteUpStick.setVisibility(View.INVISIBLE);
        // The old tab's rows are cleared and the adapter is notified before the request, so
        // earlier rows never appear under the new tab. Load more stays off until it is re-enabled
        // through setPullLoadEnable.
        mXListView.setPullLoadEnable(false);
        mParkOperatorInfoDetailsItems.clear();
        dataNotify();

        switch (curType){
            case 1:
                mViewPass.setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewUpStick.setVisibility(View.VISIBLE);
                break;
            case 3:
                mViewRemoteUpStick.setVisibility(View.VISIBLE);
                break;
        }
        // A tab switch calls pd.show() before requesting; the retry in onClick does not.
        pd.show();
        doInternetRequest(0,15);
    }



    @Override
    public void onParkMsg(View v) {
        // Starts ParkDynamicActivity with only parkID in its extras.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    public void showDetailInfo(DutyRecord dutyRecord) {
        mTvOperaterSimpleName.setText(StringUtil.getSimpleName(dutyRecord.getOperatorName()));
        mTvOperaterName.setText(dutyRecord.getOperatorName());
        mTvGateName.setText(dutyRecord.getClientName());

        // An offline operator gets the plain bg_user background, and an online one gets a
        // background picked by id. For example, operatorID 14 gives 14 % 6 = 2, which is bg_user2.
        if (!dutyRecord.isOnLine()){
            mFlUserBg.setBackgroundResource(R.drawable.bg_user);
        }else {
            mFlUserBg.setBackgroundResource(userbg[dutyRecord.getOperatorID() % 6]);
        }
        changeUnit(dutyRecord);
        changeNum(dutyRecord);
        // After the header is filled, the list restarts from the first page of the current tab.
        offset = 0;
        rows = 15;
        doInternetRequest(0,15);
    }
    private void changeNum(DutyRecord dutyRecord){
        // Income shows paid, manual raise shows unpaid and remote open shows the exception count.
        // changeUnit sets each unit label from the same value.
        mTvIncomeNum.setText(StringUtil.formatNum(dutyRecord.getPaid(),1));
        mTvManualUpStickNum.setText(StringUtil.formatNum(dutyRecord.getUnPaid(),1));
        mTvRemoteUpStickNum.setText(StringUtil.formatNum(dutyRecord.getExceptionNum(),0));
    }

    private void changeUnit(DutyRecord dutyRecord){
        StringUtil.changeUnit(dutyRecord.getPaid(), mTvIncomeNumUnit);//停车费收入
        StringUtil.changeUnit(dutyRecord.getUnPaid(), mTvManualUpStickNumUnit);//手工抬杆
        StringUtil.changeUnit(dutyRecord.getExceptionNum(), mTvRemoteUpStickNumUnit);//远程开闸
    }
    @Override
    public void setItems(List<ParkOperatorInfoDetailsItem> items) {
        // Null clears the list; any other list, even an empty one, is appended, so pages add rows
        // at the end. Nothing redraws until dataNotify is called.
        if (items == null) {// 空数据刷新显示
            mParkOperatorInfoDetailsItems.clear();
        } else {
            mParkOperatorInfoDetailsItems.addAll(items);

        }
    }

    @Override
    public void dataNotify() {
        mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        // Ends both the load-more and the refresh indicator, whichever one was active.
        mXListView.stopLoadMore();
        mXListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean flag) {
        mXListView.setPullRefreshEnable(flag);
    }

    @Override
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean flag) {
        mXListView.setPullLoadEnable(flag);
    }

    /**
     * In each of these three states exactly one of the no-data panel, the no-network panel and the
     * list is visible.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }
    @Override
    public void showOnSuccess() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.VISIBLE);
    }
    @Override
    public void showPd() { pd.show();
    }

    @Override
    public void hidePd() {
        if (pd != null)
            pd.dismiss();
    }

    @Override
    public void pdSetMsg(String message) {
        if (pd != null && message != null)
            pd.setMessage(message);
    }

    @Override
    public void showToast(String message) {
        if (message != null)
            ToastUtil.showToast(getActivity(), message);
    }

    /**
     * Returns the activity itself as the Context for ToastUtil.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public void reLogin() {}

     class DutyRecordDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // A refresh starts over at offset 0, sets query type 1 and increments the presenter's
            // refresh count, which tab switches reset to 0.
            offset = 0;
            rows = 15;
            dutyRecordDetailsPresenter.setQueryType(1);
            int times = dutyRecordDetailsPresenter.getRefreshTimes();
            dutyRecordDetailsPresenter.setRefreshTimes(times + 1); // 更新刷新次数
            //请求数据
            doInternetRequest(offset, rows);
        }

        @Override
        public void onLoadMore() {
            // Load more asks for the next 15 rows after those shown. With 30 items, offset is 30
            // and the query type is 2.
            offset = mParkOperatorInfoDetailsItems.size();// 加载的偏移量=当前数据列表的长度
            rows = 15;
            dutyRecordDetailsPresenter.setQueryType(2);
            // 请求数据
            doInternetRequest(mParkOperatorInfoDetailsItems.size(), 15);
        }
    }

}
