/*
 * Shows the last 32 days of duty records for the park whose parkID the launching intent supplies,
 * in a list that can load further pages. onCreate binds the views, then initView builds the
 * adapter over the shared dutyHistory list, and then initData fixes the time window, adds the
 * share and message menu items and sends the first query. queryDutyHistory sends a GET request
 * tagged with TAG and hands each response or error to ViewUtils together with the list, adapter,
 * dialog and the empty and no-network panels. pendingOffset records the request still in flight,
 * so a request that onStop cancels is sent again in onRestart.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyHistoryActivity extends BaseFragmentActivity implements View.OnClickListener {

    //region fields
    /**
     * 表示是刷新
     */
    public static final int TYPE_LOAD = 1;
    /**
     * 表示是加载更多
     */
    public static final int TYPE_MORE = 2;

    /**
     * Backing list shared by reference with dutyAdapter and filled by ViewUtils.getList from
     * responses; its size is the offset for the next page.
     */
    private List<HandOver> dutyHistory = new ArrayList<>();
    private DutyHistoryAdapter dutyAdapter = null;
    /**
     * Stays -1 until initData reads the parkID extra, and also stays -1 when the extra is absent.
     */
    private int parkID = -1;
    /**
     * The query window is set once in initData and is then sent, formatted by sdf, with every page
     * request.
     */
    private Date startTime = null;
    private Date endTime = null;
    private SimpleDateFormat sdf = new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());
    private Calendar cal = Calendar.getInstance();
    private ProgressDialog pd;
    private BroadcastReceiver receiver;
    /**
     * Counts pull-to-refresh gestures; the callback reads it when a response arrives and passes it
     * to ViewUtils.getList.
     */
    private int refreshTimes = 0;
    // Offset of the request awaiting a response, or -1 when none is pending.
    private int pendingOffset = -1;
    //endregion

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.xListView)
    XListView xlvDutyHistory;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    //region override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.roadside_park_duty_history_activity);
        // Binding has to come before initView, which uses the bound fields. initData runs after
        // initView because it uses the groupAdapter and pd that initView creates.
        ButterKnife.bind(this);
        initView();
        registerReceivers();
        initData();
    }
    //endregion

    //region initView
    private void initView() {
        // groupAdapter and menuOperate are inherited; the adapter is built over the still-empty
        // menu list, which initData fills and then notifies.
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        tvTitleName.setText("上岗历史记录");
        llImgOperate.setVisibility(View.GONE);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        dutyAdapter = new DutyHistoryAdapter(this, dutyHistory);
        xlvDutyHistory = (XListView) findViewById(R.id.xListView);
        xlvDutyHistory.setRefreshTime("从未");
        xlvDutyHistory.setPullLoadEnable(false);
        xlvDutyHistory.setPullRefreshEnable(false);
        xlvDutyHistory.setXListViewListener(new DutyHistoryXListViewListener());
        xlvDutyHistory.setAdapter(dutyAdapter);
        pd = new ProgressDialog(DutyHistoryActivity.this);
        pd.setMessage("查询中...");
    }
    //endregion

    //region initData
    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        parkID = getIntent().getIntExtra("parkID", -1);
        Date curDate = DateUtils.getCurDate();
        // Formatting and then parsing trims each date to the precision of the sdf pattern. For
        // example, if the current time is 31 May 12:00:00, endTime is 31 May 12:00:00 and
        // startTime is 29 April 12:00:00, which is 32 days earlier. On a ParseException the stack
        // trace is printed.
        try {
            endTime = sdf.parse(sdf.format(curDate));
            cal.setTime(endTime);
            cal.add(Calendar.DAY_OF_MONTH, -32);
            startTime = sdf.parse(sdf.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        OperateItem shareItem = new OperateItem();
        shareItem.setName("分享");
        shareItem.setPic(R.drawable.screen_share_icon);
        shareItem.setTag("SHARE");
        menuOperate.add(shareItem);
        OperateItem msgItem = new OperateItem();
        msgItem.setName("消息动态");
        msgItem.setPic(R.drawable.icon_msg);
        msgItem.setTag("MSG");
        menuOperate.add(msgItem);
        groupAdapter.setPopuWindowType(0);
        groupAdapter.notifyDataSetChanged();
        // The dialog is shown before the first request, and the response and error handlers
        // receive it as pd.
        pd.show();
        queryDutyHistory(0, 0);
    }
    //endregion

    //region 请求上岗历史记录
    /**
     * 请求上岗历史记录
     * @param offset 偏移量，为0时表示刷新
     * @param rows 每页行数，不大于0时取默认值
     */
    private void queryDutyHistory(int offset, int rows) {
        // An offset of 0 means a fresh load (TYPE_LOAD) and any other offset means the next page
        // (TYPE_MORE). The type is copied into a final local so that each callback reports the
        // kind of request that produced it.
        int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
        // Recorded before sending, so that if onStop cancels this request, onRestart knows which
        // offset to send again.
        pendingOffset = offset;
        Map<String, String> param = new HashMap<String, String>();
        param.put("parkID", parkID + "");
        param.put("startTime", sdf.format(startTime));
        param.put("endTime", sdf.format(endTime));
        param.put("offset",Integer.toString(offset));
        // A rows value of 0 or less becomes 15. Every caller in this class passes 0, so each page
        // asks for 15 rows.
        param.put("rows",(rows<=0?Integer.toString(15):rows)+"");
        // Tagging the request lets NetUtil.cancel(TAG) in onStop drop it.
        param.put("TAG",TAG);
        final int queryType = type;
        String url = SysConfig.getServerURL()+"/app/park/roadside/operatorattendancehistory";
        NetUtil.requestGet(url, param, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
               // Cleared first in both callbacks, so a request that has finished is not sent again
               // by onRestart.
               pendingOffset = -1;
               ResultInfo resultInfo = JsonParse.parseRoadSideParkPersonHistoryList(s);
                //展示上岗历史记录列表
                ViewUtils.getList(DutyHistoryActivity.this, dutyHistory, pd, "parkPersonList", queryType, xlvDutyHistory, llNoNetwork, llXlistNoData, refreshTimes, dutyAdapter, resultInfo);
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                pendingOffset = -1;
                ViewUtils.onErrorResponse(DutyHistoryActivity.this, pd, queryType, xlvDutyHistory, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }
    //endregion

    //region onStop
    @Override
    protected void onStop() {
        // Pending requests are dropped when the screen stops; onRestart sends a cancelled load
        // again.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // For example, a load-more request at offset 15 that onStop cancelled is sent again with
        // offset 15 when the screen returns; when nothing is pending, the offset is -1 and no
        // request is sent.
        if (pendingOffset >= 0)
            queryDutyHistory(pendingOffset, 0);
    }
    //endregion

    //region receiver
    private void registerReceivers() {
        IntentFilter receiverFilter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(receiver, receiverFilter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }
    //endregion

    //region menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region onDestroy
    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed prevents Android from reporting a
        // leaked window.
        if (pd != null)
            pd.dismiss();
        unregisterReceivers();
        super.onDestroy();
    }
    //endregion

    //region onClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(view);
                break;
            // Tapping either the no-network panel or the no-data panel shows the dialog and
            // reloads from offset 0.
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                pd.show();
                queryDutyHistory(0, 0);
                break;
        }
    }
    //endregion

    //region 推荐给朋友
    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }
    //endregion

    //region 消息动态
    @Override
    public void onParkMsg(View view) {
        // The message screen is opened for the same park, with the parkID passed in the bundle.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    //endregion

    //region onPause
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session begun in onResume, using the same TAG so that the
        // start and end match.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    //endregion

    //region onResume
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
    //endregion

    //region XLV上岗历史XListViewListener
    private class DutyHistoryXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // The counter is raised before the request, so the response reads the new value.
            refreshTimes++;
            queryDutyHistory(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next page starts after the rows already held; for example, 30 loaded records
            // give offset 30. With an empty list the offset is 0, which queryDutyHistory treats as
            // a fresh load.
            queryDutyHistory(dutyHistory.size(), 0);
        }
    }
    //endregion

}
