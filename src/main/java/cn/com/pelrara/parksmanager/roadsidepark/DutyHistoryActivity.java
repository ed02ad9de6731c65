/*
 * Lists a roadside park's duty records over a 32-day window, with paging, retry and a popup menu.
 * onCreate binds views, builds the list, dialog and menu adapter, registers a receiver, computes
 * the window and requests the first page. queryDutyHistory records the requested offset in
 * pendingOffset until a response or error arrives, then hands the result to ViewUtils along with
 * dutyHistory and the adapter. onStop cancels requests under TAG, and onRestart resends any
 * request whose offset is still pending. onDestroy dismisses the dialog and unregisters the
 * receiver.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.PopuGroupAdapter;
import cn.com.pelrara.util.Format;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyHistoryActivity extends BaseFragmentActivity implements View.OnClickListener
{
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

    /**
     * Registered in onCreate and unregistered in onDestroy; its filter has no actions.
     */
    private BroadcastReceiver receiver;

    /**
     * Shown before the first load and before each reload from the empty or no-network panels, and
     * passed to ViewUtils with every result.
     */
    private ProgressDialog pd;

    /**
     * Shared with dutyAdapter; its size is the offset of the next load-more page.
     */
    private List<HandOver> dutyHistory = new ArrayList<HandOver>();

    private DutyHistoryAdapter dutyAdapter = null;

    /** 停车场编号 */
    private int parkID = -1;

    /**
     * Window start, set in initData to 32 days before endTime and formatted into every request.
     */
    private Date startTime = null;

    private Date endTime = null;

    /**
     * Used both to build the window and to format it into requests, so the sent times carry only
     * what this pattern prints.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());

    /**
     * Scratch calendar, used only to step 32 days back from endTime.
     */
    private Calendar cal = Calendar.getInstance();

    /** 分项刷新次数 */
    private int refreshTimes = 0;

    /** Offset of the request awaiting a response, or -1 when none is pending. */
    private int pendingOffset = -1;

    /**
     * 普通加载
     */
    public static final int TYPE_LOAD = 1;

    /**
     * 加载更多
     */
    public static final int TYPE_MORE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);
        // initView runs before initData, because initData uses the groupAdapter and pd that
        // initView creates.
        setContentView(R.layout.roadside_park_duty_history_activity);
        ButterKnife.bind(this);

        initView();
        registerReceivers();
        initData();

    }

    private void initView()
    {

        // The adapter is built over menuOperate before initData adds the share and message items,
        // which is why initData calls notifyDataSetChanged.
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

        pd = new ProgressDialog(this);
        pd.setMessage("查询中...");
    }

    private void initData()
    {
        parkID = getIntent().getIntExtra("parkID", -1);
        Date curTime = new Date();
        try
        {
            // Formatting and then parsing drops any part of the time the pattern does not print,
            // so the window edges match what is sent.
            endTime = sdf.parse(sdf.format(curTime));
            cal.setTime(endTime);
            // Steps back 32 days; for example, an end at noon on day 40 of a year gives a start at
            // noon on day 8.
            cal.add(Calendar.DAY_OF_MONTH, -32);
            startTime = sdf.parse(sdf.format(cal.getTime()));
        }
        catch (ParseException e)
        {
            // On ParseException the trace is printed, and the window keeps its earlier values,
            // which are null on first creation.
            e.printStackTrace();
        }
        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.screen_share_icon);
        item1.setTag("SHARE");
        menuOperate.add(item1);

        OperateItem item2 = new OperateItem();
        item2.setName("消息动态");
        item2.setPic(R.drawable.icon_msg);
        item2.setTag("MSG");
        menuOperate.add(item2);

        groupAdapter.setPopuWindowType(0);
        groupAdapter.notifyDataSetChanged();

        // 发送请求获取数据
        pd.show();
        // The dialog is shown here because queryDutyHistory does not show it itself.
        queryDutyHistory(0, 0);

    }

    /**
     * 查询上岗历史记录
     * 
     * @param offset
     *            记录起始位置
     * @param rows
     *            总行数
     */
    private void queryDutyHistory(int offset, int rows)
    {
        // Offset 0 requests a fresh load and anything else appends; for example, load-more with 15
        // records held sends offset 15 as TYPE_MORE.
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        // Kept until a callback clears it, so onRestart can resend a request that onStop
        // cancelled.
        pendingOffset = offset;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("startTime", sdf.format(startTime));
        params.put("endTime", sdf.format(endTime));
        params.put("offset", Integer.toString(offset));
        // Zero or negative rows fall back to 15 per page, and every caller passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        // Tags the request with the same TAG that onStop passes to NetUtil.cancel.
        params.put("TAG", TAG);
        NetUtil.requestGet(this, SysConfig.getServerURL() + "/app/park/roadside/operatorattendancehistory", params,
                           new NetUtil.NetListener()
                           {
                               @Override
                               public void onResponse(String result)
                               {
                                   // Cleared first, so onRestart does not resend a completed
                                   // request.
                                   pendingOffset = -1;
                                   if (null != this)
                                   {
                                       // The parsed result goes to ViewUtils.getList together with
                                       // the list, dialog, panels, load type, refresh count and
                                       // adapter.
                                       ResultInfo resultInfo = JsonParse.parseRoadSideParkPersonHistoryList(result);
                                       ViewUtils.getList(DutyHistoryActivity.this, dutyHistory, pd, "parkPersonList",
                                                         type, xlvDutyHistory, llNoNetwork, llXlistNoData,
                                                         refreshTimes, dutyAdapter, resultInfo);
                                   }
                               }
                           }, new NetUtil.NetListenerError()
                           {

                               @Override
                               public void onErrorResponse(String error)
                               {
                                   // Also cleared on error, so onRestart resends only a request
                                   // cut off before any callback ran, never a failed one.
                                   pendingOffset = -1;
                                   ViewUtils.onErrorResponse(DutyHistoryActivity.this, pd, type, xlvDutyHistory,
                                                             llNoNetwork, llXlistNoData);
                               }
                           });

    }

    private class DutyHistoryXListViewListener implements XListView.IXListViewListener
    {

        @Override
        public void onRefresh()
        {
            // Counts pull-refreshes; the value is read when the response arrives and passed to
            // ViewUtils.
            refreshTimes = refreshTimes + 1;
            queryDutyHistory(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // The next page starts at the number of records already held.
            queryDutyHistory(dutyHistory.size(), 0);
        }
    }

    @Override
    protected void onStop()
    {
        // Pending requests under TAG are dropped; onRestart sends a cancelled load again.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Only a request still awaiting its callback is resent, at its own offset and without
        // showing the dialog; for example, a load-more at 30 cancelled by onStop is sent again at
        // 30 as TYPE_MORE.
        if (pendingOffset >= 0)
        {
            queryDutyHistory(pendingOffset, 0);
        }
    }

    private void registerReceivers()
    {
        IntentFilter filterReportService = new IntentFilter();

        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
            }
        };

        // Registered once in onCreate, which matches the single unregisterReceiver call in
        // onDestroy.
        registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        if (pd != null)
        {
            // Dismissing here keeps the dialog from staying attached to the destroyed window.
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 点击更多按钮
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_no_network:
            // Tapping either panel triggers a fresh load from offset 0 with the dialog shown.
            case R.id.ll_xlist_no_data:
                //页面刷新，去网络加载数据
                pd.show();
                queryDutyHistory(0, 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(DutyHistoryActivity.this);
    }

    @Override
    public void onParkMsg(View view)
    {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        // Passes on the parkID read from the launching intent, or -1 if the intent had none.
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Page tracking under TAG ends here and starts again in onResume, so each visible period
        // is recorded as a pair.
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
}
