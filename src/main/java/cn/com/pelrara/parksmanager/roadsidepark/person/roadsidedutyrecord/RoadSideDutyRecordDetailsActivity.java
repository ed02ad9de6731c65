/*
 * Shows one roadside duty shift's billing records as a paged list. onCreate binds the views.
 * initView then sets up the title, the menu and the pull listener. initData reads the shift's ids
 * and time range from the launching intent, attaches the adapter and requests 15 rows at offset 0.
 * The presenter runs the request and calls back through the view-interface methods at the bottom:
 * it appends rows, notifies the adapter, stops the pull indicators and switches between the list,
 * the no-data panel and the no-network panel. The activity and the adapter share one list, so rows
 * added in setItems appear once dataNotify runs.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.content.Context;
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

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordDetailsActivity extends BaseFragmentActivity implements
        RoadSideDutyRecordDetailsView {
    /**
     * Query types handed to the presenter so it can tell a first load or refresh apart from a
     * load-more page.
     */
    public static final int TYPE_LOAD = 1;// 普通加载
    public static final int TYPE_MORE = 2;// 加载更多

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.tv_operater_simple_name)
    TextView tvOperaterSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout flUserBg;
    @Bind(R.id.tv_operater_name)
    TextView tvOperaterName;
    @Bind(R.id.tv_area_name)
    TextView tvAreaName;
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
    private int[] userbg = { R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2,
            R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5 };
    private int mParkID;
    private int mOperatorID;
    private String mOperatorName;
    private String mStartTime;
    private String mEndTime;
    private int mResponsibilityAreaID;
    private String mResponsibilityAreaName;

    private RoadSideDutyRecordDetailsAdapter mRoadSideDutyRecordDetailsAdapter;
    /**
     * This same list object is handed to the adapter, so it must be changed in place and never
     * reassigned; otherwise the adapter would keep reading the old list.
     */
    private List<RoadSideDutyRecordItem> mRoadSideDutyRecordDetailsItems = Collections
            .synchronizedList(new ArrayList<RoadSideDutyRecordItem>());
    private RoadSideDutyRecordDetailsPresenterImpl dutyRecordDetailsPresenter;
    /**
     * The paging window: offset counts the rows already requested, and rows is the page size,
     * which is 15 on every path.
     */
    private int offset = 0;
    private int rows = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_roadside_duty_record_detail);
        ButterKnife.bind(this);
        // initView runs first. The pull listener it installs calls the presenter, which initData
        // only creates afterward.
        initView();
        initData();
    }

    private void initData() {
        handleBundle();
        mRoadSideDutyRecordDetailsAdapter = new RoadSideDutyRecordDetailsAdapter(this,
                mRoadSideDutyRecordDetailsItems);
        xListView.setAdapter(mRoadSideDutyRecordDetailsAdapter);
        dutyRecordDetailsPresenter = new RoadSideDutyRecordDetailsPresenterImpl(this);
        // The header card shows the short form from StringUtil.getSimpleName next to the full
        // operator name and the area name.
        tvOperaterSimpleName.setText(StringUtil.getSimpleName(mOperatorName));
        tvOperaterName.setText(mOperatorName);
        tvAreaName.setText(mResponsibilityAreaName);
        flUserBg.setBackgroundResource(R.drawable.bg_user);
        offset = 0;
        rows = 15;
        // The first page covers rows 0 to 14.
        doInternetRequest(offset, rows);

    }

    private String getURL() {
        return SysConfig.getServerURL() + "/app/park/roadside/rsbillinfo";
    }

    private Map<String, String> getParams(int offset, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", mParkID + "");
        params.put("operatorID", mOperatorID + "");
        params.put("operatorName", mOperatorName);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("responsibilityAreaID", mResponsibilityAreaID + "");
        params.put("offset", offset + "");
        params.put("rows", rows + "");
        return params;
    }

    /**
     * Without extras this returns early, leaving the ids at 0 and the strings null. A missing
     * parkID or operatorID key gives -1, and a missing area id gives 0.
     */
    private void handleBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mParkID = bundle.getInt("parkID", -1);
        mOperatorID = bundle.getInt("operatorID", -1);
        mOperatorName = bundle.getString("operatorName");
        mResponsibilityAreaID = bundle.getInt("responsibilityAreaID");
        mResponsibilityAreaName = bundle.getString("responsibilityAreaName");
        mStartTime = bundle.getString("statTime");
        mEndTime = bundle.getString("statTime");

    }

    /**
     * 发起班次详情列表请求
     */
    private void doInternetRequest(int offset, int rows) {
        // Every parameter is a string. The int fields go through String.valueOf, so an unset id is
        // sent as "-1" or "0". The tag string and item class are passed straight on to the
        // presenter.
        String url = SysConfig.getServerURL() + "/app/park/roadside/rsbillinfo";
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("operatorID", String.valueOf(mOperatorID));
        params.put("responsibilityAreaID", String.valueOf(mResponsibilityAreaID));
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        dutyRecordDetailsPresenter.getDetailList(url, params, "RoadSideDutyRecordDetail",
                RoadSideDutyRecordItem.class);
    }

    private void initPopMenu() {
        // Marks the menu as belonging to this screen. The three entries (share, messages, home)
        // are told apart by their tag strings.
        popuWindowType = 1; // 判断是哪个界面的操作菜单
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.black_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);
        operateItem = new OperateItem();
        operateItem.setName("消息动态");
        operateItem.setPic(R.drawable.black_msg_icon);
        operateItem.setTag("MSG");
        menuOperate.add(operateItem);
        operateItem = new OperateItem();
        operateItem.setName("返回首页");
        operateItem.setPic(R.drawable.black_go_home_icon);
        operateItem.setTag("GO_HOME");
        menuOperate.add(operateItem);
    }

    /**
     * 初始化View组件
     */
    private void initView() {
        tvTitleName.setText("班次详情");
        initPopMenu();
        // The operate icon is hidden, so only the more icon is reachable; it opens the menu
        // through onClick.
        llImgOperate.setVisibility(View.GONE);
        xListView.setXListViewListener(new DutyRecordDetailsXlistViewListener());
        xListView.setRefreshTime("从未");
        // Load-more starts off and stays off until the presenter turns it on through
        // setPullLoadEnable.
        xListView.setPullLoadEnable(false);
    }

    /**
     * 下拉刷新/加载更多滑动回调
     */
    class DutyRecordDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {// 下拉刷新，第一次加载
            // Resets to the first page and marks the query as TYPE_LOAD. It then bumps the
            // presenter's refresh counter by one (for example 2 becomes 3) before sending the
            // request.
            offset = 0;
            rows = 15;
            dutyRecordDetailsPresenter.setQueryType(RoadSideDutyRecordDetailsActivity.TYPE_LOAD);
            int refreshTimes = dutyRecordDetailsPresenter.getRefreshTimes();
            dutyRecordDetailsPresenter.setRefreshTimes(++refreshTimes);
            doInternetRequest(offset, rows);
        }

        @Override
        public void onLoadMore() {
            // The offset is the number of rows already in the shared list. For example, with 30
            // rows shown the request asks for rows 30 to 44. The call passes size() and 15
            // directly, which are the same values just stored in the fields.
            offset = mRoadSideDutyRecordDetailsItems.size();
            rows = 15;
            dutyRecordDetailsPresenter.setQueryType(RoadSideDutyRecordDetailsActivity.TYPE_MORE);
            doInternetRequest(mRoadSideDutyRecordDetailsItems.size(), 15);
        }

    }

    @OnClick({ R.id.tv_back, R.id.img_more, R.id.ll_no_network, R.id.ll_xlist_no_data })
    public void onClick(View v) {
        // tv_back closes the screen, and img_more passes the tapped view to showOperateWindow.
        // ll_no_network retries with offset 0 and 15 rows. Any other id does nothing.
        switch (v.getId()) {
        case R.id.tv_back:
            finish();
            break;
        case R.id.img_more:
            showOperateWindow(v);
            break;
        case R.id.ll_no_network:
            doInternetRequest(0, 15);
            break;
        default:
            break;
        }
    }

    private void resetRefreshNum() {
        dutyRecordDetailsPresenter.setRefreshTimes(0);
    }

    // 实现接口
    /** 设置数据 */
    @Override
    public void setItems(List<RoadSideDutyRecordItem> mRoadSideDutyRecordDetailsItems) {
        // 注意线程安全
        if (mRoadSideDutyRecordDetailsItems == null) {
            // A null argument clears the shared list. Any other list, even an empty one, is
            // appended to what is already there. The adapter only redraws after dataNotify.
            this.mRoadSideDutyRecordDetailsItems.clear();
        } else {
            this.mRoadSideDutyRecordDetailsItems.addAll(mRoadSideDutyRecordDetailsItems);
        }
    }

    /** 刷新数据 */
    @Override
    public void dataNotify() {
        mRoadSideDutyRecordDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        // Ends both the load-more and refresh indicators, whichever one the finished request
        // started.
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        xListView.setPullRefreshEnable(enable);
    }

    @Override
    public void setRefreshTime(Date date) {
        xListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        xListView.setPullLoadEnable(enable);
    }

    @Override
    public void showDataException() {
        // The three show methods always leave exactly one of the list, the no-data panel and the
        // no-network panel visible.
        llXlistNoData.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
        llXlistNoData.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showOnSuccess() {
        llXlistNoData.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPd() {
        pd.show();
    }

    @Override
    public void hidePd() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void pdSetMsg(String msg) {
        if (pd != null && msg != null) {
            pd.setMessage(msg);
        }
    }

    @Override
    public void showToast(String pro) {
        if (pro != null) {
            ToastUtil.showToast(getActivity(), pro);
        }
    }

    /**
     * Returns the activity itself, which serves as the Context for the toast.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public void reLogin() {
    }

}
