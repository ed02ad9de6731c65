/*
 * Shows a paged list of park bills for the park, regions, date and statistic type passed in the
 * starting Intent, and opens a bill's detail when its row is tapped. onCreate binds the views,
 * builds the list and its adapter, reads the extras, and then requests the first page. queryList
 * sends the paged request, and its response or error is handed to the shared ViewUtils helpers
 * along with billList, the adapter and the empty and no-network views. Pull to refresh, load more,
 * a tap on the no-network view and onRestart all go through queryList. pendingOffset records the
 * unfinished request so that a request cancelled in onStop can be sent again.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.person.ParkRegionIncomeDetailAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 收入详情
public class ParkRegionsIncomeDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * These fields are filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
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
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * The values of statType, statTime and regionIDs come from the Intent extras and are sent
     * unchanged as request parameters.
     */
    private int statType;//统计类型
    private String statTime;//统计日期
    private String regionIDs;

    private String parkName;
    /**
     * Stays -1 when the Intent carries no parkID. That value is then sent to the server and to the
     * adapter.
     */
    private int parkID = -1;
    private ParkRegionIncomeDetailAdapter incomeAdapter;//收入数据适配器

    private List<ParkBill> billList = new ArrayList<>();//收入账单数据集合

    private BroadcastReceiver receiver = null;
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private Map<String, Object> map;
    /**
     * Counts pull-to-refresh actions and is passed to ViewUtils.getList with each response.
     */
    private int refreTimes = 0;//下拉刷新的加载次数
    private int pendingOffset = -1;//未完成请求的偏移量，-1表示没有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Fields are bound before initView uses them, and initView creates
        // incomeAdapter before initData calls setMap and setParkID on it.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_xlist_activity);
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    private void initData() {
        NetUtil.queryBusinessType(ParkRegionsIncomeDetailActivity.this);
        // The business-type map is read right after queryBusinessType is called and is handed to
        // the adapter.
        map = ViewUtils.getCarBusniessValue();
        incomeAdapter.setMap(map);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            parkName = bundle.getString("parkName");
            statTime = bundle.getString("statDate");
            statType = bundle.getInt("statType", 0);
            regionIDs = bundle.getString("regionIDs");
        }
        incomeAdapter.setParkID(parkID);
        tvTitleName.setText(StringUtil.isNull(parkName) ? "收入详情" : parkName);
        initPopMenu();
        // pd comes from the base activity and is passed to ViewUtils, which handles it when the
        // first page returns or fails.
        pd.show();
        // Offset 0 with rows 0 asks for the first page of 15 bills, as a full load.
        queryList(0, 0);
    }

    private void initPopMenu() {
        OperateItem item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        // The three menu entries are added to the base class's menuOperate list after groupAdapter
        // was created over that list in initView. Each entry's tag names the action it stands for.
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

    private void initView() {
        llImgOperate.setVisibility(View.GONE);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        // The popup menu adapter takes menuOperate, which is still empty at this point.
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        xListView.setDividerHeight(0);//去掉分割线
		/* 去掉XListView的外边距 */
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xListView.getLayoutParams();
        // The margins are cleared through the list's existing LinearLayout params, so the list's
        // parent in the layout must be a LinearLayout or the cast fails.
        layoutParams.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(layoutParams);

        // Load-more starts disabled.
        xListView.setPullLoadEnable(false);
        incomeAdapter = new ParkRegionIncomeDetailAdapter(this, billList);
        xListView.setAdapter(incomeAdapter);
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped bill is read from the row's secondparm tag. Rows without that tag are
                // ignored.
                ParkBill parkBill = (ParkBill) view.getTag(R.string.secondparm);
                if (parkBill != null) {
                    // Only a positive billID has a detail screen. For example, billID 0 shows the
                    // toast instead.
                    if (parkBill.getBillID() > 0) {
                        Intent intent = new Intent(ParkRegionsIncomeDetailActivity.this, CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", parkID);
                        bundle.putInt("billID", parkBill.getBillID());
                        bundle.putString("parkName", parkName);
                        bundle.putString("carBusinessType", parkBill.getCarBusinessType());
                        intent.putExtras(bundle);

                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ParkRegionsIncomeDetailActivity.this, "没有账单详情信息");
                    }
                }
            }
        });
        xListView.setRefreshTime("从未");
    }

    // 分页加载停车账单数据
    private void queryList(int offset, int rows) {
        // An offset of 0 marks a fresh load, and any other offset marks an appended page. For
        // example, load more with 15 bills in billList sends offset 15 as TYPE_MORE.
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        // This is set before sending so that onStop can cancel the request and onRestart can
        // resend it.
        pendingOffset = offset;
        Map<String, String> param = new HashMap<String, String>();
        param.put("parkID", parkID + "");
        param.put("regionIDs", regionIDs);
        param.put("statDate", statTime);
        param.put("statType", statType+"");
        param.put("offset", "" + offset);
        // A rows value of zero or less falls back to the page size of 15.
        param.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        // The TAG parameter labels the request so that NetUtil.cancel(TAG) in onStop can find it.
        param.put("TAG", TAG);
        String url = SysConfig.getServerURL() + NetURL.URL_APP_PARK_FINACIAL_GET_PARK_REGION_INCOME_DETAIL;
        NetUtil.requestGet(url, param, new NetUtil.NetListener() {

            @Override
            public void onResponse(String result) {
                // The request is finished, so onRestart must not repeat it.
                pendingOffset = -1;
                ResultInfo resultInfo = JsonParse.parseParkBillInfoList(result);

                // ViewUtils.getList takes type, so a fresh load and an appended page are handled
                // differently.
                ViewUtils.getList(ParkRegionsIncomeDetailActivity.this, billList, pd, "parkBillList", type, xListView, llNoNetwork, llXlistNoData, refreTimes,
                        incomeAdapter, resultInfo);
            }
        }, new NetUtil.NetListenerError() {

            @Override
            public void onErrorResponse(String result) {
                // Clearing the marker means a failed request is not retried by onRestart. The
                // no-network view's click retries from offset 0.
                pendingOffset = -1;
                ViewUtils.onErrorResponse(ParkRegionsIncomeDetailActivity.this, pd, type, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Pull to refresh reloads from offset 0. Load more asks for the page after the bills already
     * held.
     */
    class BillXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The current list size is used as the next offset. For example, 30 loaded bills
            // request offset 30.
            queryList(billList.size(), 0);
        }
    }

    private void registerReceivers() {
        // The filter has no actions.
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        // The receiver is registered in onCreate and unregistered in onDestroy. The two must stay
        // paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_no_network:
                // The no-network view retries from the first page, whatever offset had failed.
                queryList(0, 0);
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
        }
    }

    @Override
    protected void onStop() {
        // Cancels requests labelled with TAG when the screen is hidden. pendingOffset keeps its
        // value, so onRestart can send the request again.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop is issued again when the screen returns.
        if (pendingOffset >= 0) {
            // For example, if the app stops while offset 30 is loading, returning to the screen
            // calls queryList(30, 0) again, which sends offset 30 as TYPE_MORE.
            queryList(pendingOffset, 0);
        }
    }

    @Override
    public void recommendToFriend(View v) {
        // This is called for the popup menu's share entry.
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View v) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        // Only parkID is passed on to the message screen, and it may be -1.
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goHome(View v) {
        User user = UserConfig.getUser();
        // userType 1 goes to the enterprise home. userType 0 goes to a park manager home, chosen
        // by getIsRoadSide. Any other value does nothing.
        int userType = user.getUserType();

        if (userType == 1) {
            Intent intent = new Intent(this, EnterpriseMainActivity.class);
            // With CLEAR_TOP, if the home activity is already in the task, the activities above
            // it, including this one, are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (userType == 0) {
            // getIsRoadSide of 0 picks ParkManagerActivity, and any other value picks
            // RoadSideParkManagerActivity. Both get fromPage 0.
            if (user.getIsRoadSide() == 0) {
                Intent intent = new Intent(this, ParkManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", 0);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, RoadSideParkManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", 0);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng page-end and pause calls here pair with the page-start and resume calls in
        // onResume, all under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking opens here and is closed in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
