/*
 * Shows a park's system logs in a pull-to-refresh list with two tabs, device run logs and manual
 * barrier-lift logs. onCreate reads the park, client and log type from the intent, then initView
 * builds the adapter over logsList and issues the first query. Every refresh, retry, tab switch
 * and load-more goes through queryList, whose reply either replaces or extends that shared list
 * depending on the offset. showType holds the server log type code (6 or 3) and curLogType the
 * selected tab (1 or 2), and the click handlers change them together.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogManagementActivity extends BaseFragmentActivity implements View.OnClickListener{
    private static final String TAG = "LogManagementActivity";
    @Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more) LinearLayout llImgMore;
    @Bind(R.id.view_device_logs) View viewDeviceLogs;
    @Bind(R.id.ll_device_logs) LinearLayout llDeviceLogs;
    @Bind(R.id.view_manual_up_logs) View viewManualUpLogs;
    @Bind(R.id.ll_manual_up_logs) LinearLayout llManualUpLogs;
    @Bind(R.id.xListView) XListView xListView;
    @Bind(R.id.ll_no_network) LinearLayout llNoNetwork;  // 没有网络
    @Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData; // 列表无数据

    /**
     * Both default to -1 when the intent omits them and are sent to the server as they are.
     */
    private int parkID;
    private int clientID;
    private BroadcastReceiver receiver = null;
    private ProgressDialog pd;
    private LogAdapter logAdapter;
    private int showType = 6; // 3 手动抬杆日志；6设备运行日志
    private int curLogType = 1; // 1设备运行日志；2手动抬杆日志

    private static final int TYPE_LOAD = 1; // 加载
    private static final int TYPE_LOAD_MORE = 2; // 更多
    /**
     * The same list object backs logAdapter, so its size is the offset for the next page.
     */
    private List<ParkLogManage> logsList = new ArrayList<>(); // 日志数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.log);
        ButterKnife.bind(this);
        tvTitleName.setText("日志管理");
        // initData must run before initView, which reads parkID and showType to set up the
        // adapter, the tab and the first query.
        initData();
        registerReceivers();
        initView();
    }
    private void initView() {
        logAdapter = new LogAdapter(this, logsList, showType);
        if (parkID == -1) {
            logAdapter.setShowParkName(true);
        }
        llImgOperate.setVisibility(View.GONE);
        llImgMore.setVisibility(View.VISIBLE);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        xListView.setPullRefreshEnable(true);  // 设置可刷新
        xListView.setRefreshTime("从未");
        // queryList turns load-more on only after a full page of 15 records arrives.
        xListView.setPullLoadEnable(false);   // 默认不能加载
        xListView.setAdapter(logAdapter);
        xListView.setXListViewListener(new LogsXListViewListener());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the row's record set by LogAdapter.getView; a null tag means there is
                // nothing to open.
                if(view.getTag(R.string.secondparm)==null){
                    return;
                }
                Intent intent=new Intent(LogManagementActivity.this, CarViewActivity.class);
                intent.putExtra("searchType",0);
                ParkLogManage log=(ParkLogManage)view.getTag(R.string.secondparm);
                // Only manual lift rows react: a nonzero param2 opens CarViewActivity with the
                // record's special image, otherwise a toast says there is no photo; taps on device
                // log rows do nothing.
                if(showType==3&&log!=null){//抬杆图片
                    if(log.getParam2()!=0){
                        intent.putExtra("imageUrl1", log.getSpecialImage());
                        LogManagementActivity.this.startActivity(intent);
                    }else{
                        Toast.makeText(LogManagementActivity.this,"没有对应的照片",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        if (showType == 6) {
            tvTitleName.setText("设备运行日志");
        } else if (showType == 3) {
            // Starting on the manual lift type moves the tab from its default 1 to 2; for type 6
            // the tab stays at 1 and changeTab is not called.
            changeTab(2);
            tvTitleName.setText("手动抬杠日志");
        }

        initPopuMenu();
        llDeviceLogs.setOnClickListener(this);
        llManualUpLogs.setOnClickListener(this);

        // The dialog must exist before queryList, which shows it before sending the request.
        pd = new ProgressDialog(this);
        pd.setMessage("正在获取...");
        queryList(showType, 0, 0);
    }
    private void initPopuMenu(){
        popuWindowType = 0;
        // Adds two entries, share and message, to the inherited menuOperate list.
        OperateItem onoffItem = new OperateItem();
        onoffItem.setName("分享");
        onoffItem.setPic(R.drawable.screen_share_icon);
        onoffItem.setTag("SHARE");
        menuOperate.add(onoffItem);
        // 消息动态
        onoffItem = new OperateItem();
        onoffItem.setName("消息动态");
        onoffItem.setPic(R.drawable.icon_msg);
        onoffItem.setTag("MSG");
        menuOperate.add(onoffItem);
    }
    private void initData() {
        parkID = getIntent().getIntExtra("parkID", -1);
        clientID = getIntent().getIntExtra("clientID", -1);
        showType = getIntent().getIntExtra("showType", 6);
    }
    private void queryList(int type, int offset, int rows) {
        int queryType;
        // An offset of zero or less is a fresh load that replaces the list; a positive offset
        // appends a page.
        if(offset <= 0){
            queryType = TYPE_LOAD;
        }else{
            queryType = TYPE_LOAD_MORE;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", Integer.toString(UserConfig.getUserID()));
        params.put("parkID", parkID+"");
        params.put("clientID", clientID+"");
        params.put("type", type+"");
        params.put("offset", Integer.toString(offset));
        // A row count of zero or less becomes 15, the page size the reply handler compares
        // against.
        if (rows<=0) {
            rows = 15;
            params.put("rows", Integer.toString(rows));
        } else {
            params.put("rows", rows+"");
        }
        pd.show();
        String url = SysConfig.getServerURL() + "/app/park/device/getsysmanagelog";
        NetUtil.requestGet(url, params, new NetUtil.NetListener(){
            @Override
            public void onResponse(String response) throws ParseException {
                // type and queryType are captured per request, so a reply that arrives after the
                // user switched tabs is ignored rather than mixed into the other type's list.
                if (type != showType) {
                    return;
                }
                pd.hide();
                final ResultInfo info = JsonParse.parseSystemLogs(response);
                if(info.isSuccess()){
                    if (info.getData().containsKey("parkManageLogs")) {
                        List<ParkLogManage> parkLogManages = (List<ParkLogManage>)info.getData().get("parkManageLogs");
                        // A fresh load empties the list before adding, so pulling to refresh never
                        // duplicates rows.
                        if (queryType == TYPE_LOAD) {
                            logAdapter.getData().clear();
                            Date curDate = DateUtils.getCurDate();
                            xListView.setRefreshTime(curDate);//刷新时间
                        }
                        if(parkLogManages.size()>0){
                            logAdapter.getData().addAll(parkLogManages);
                        }
                        logAdapter.notifyDataSetChanged();
                        // A short page means the server has no more: a first load of 15 enables
                        // load-more, the next call uses offset 15, and if it returns 7 the list
                        // holds 22 and load-more turns off.
                        if(parkLogManages.size() < 15) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                        xListView.setVisibility(View.VISIBLE);
                        llNoNetwork.setVisibility(View.GONE);
                        llXlistNoData.setVisibility(View.GONE);
                    } else {
                        xListView.setVisibility(View.GONE);
                        llNoNetwork.setVisibility(View.GONE);
                        llXlistNoData.setVisibility(View.VISIBLE);
                        xListView.setPullLoadEnable(false);
                    }
                }else{
                    Toast.makeText(LogManagementActivity.this,"刷新列表失败："+info.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // Ends both pull animations whichever way the reply went.
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                // A request error swaps the list for the no-network panel, which retries with a
                // fresh load when tapped.
                xListView.setVisibility(View.GONE);
                llXlistNoData.setVisibility(View.GONE);
                llNoNetwork.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReLogin() {
            }
        });
    }
    private void registerReceivers() {
        IntentFilter intFilter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(receiver, intFilter);
    }
    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the receiver unregistered before super.onDestroy; the
        // receiver was registered in onCreate, so each create has one matching unregister.
        pd.dismiss();
        unregisterReceivers();
        super.onDestroy();
    }
    private void changeTab(int index) {
        // A repeat call for the current tab is ignored; otherwise both indicators are hidden and
        // only the chosen one is shown, with its title.
        if (curLogType == index) {
            return;
        }
        curLogType = index;
        viewDeviceLogs.setVisibility(View.INVISIBLE);
        viewManualUpLogs.setVisibility(View.INVISIBLE);

        switch (curLogType) {
            case 1:
                viewDeviceLogs.setVisibility(View.VISIBLE);
                tvTitleName.setText("设备运行日志");
                break;
            case 2:
                viewManualUpLogs.setVisibility(View.VISIBLE);
                tvTitleName.setText("手动抬杆日志");
                break;
        }
    }
    class LogsXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            queryList(showType, 0, 0);
        }
        @Override
        public void onLoadMore() {
            // Counts the records already loaded, so the next page starts right after them.
            int size = logsList.size();
            queryList(showType, size, 0);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_no_network: // 刷新
                queryList(showType, 0, 0);
                break;
            case R.id.ll_device_logs:
                // Tab 1 maps to log type 6 and tab 2 to type 3; each switch updates the adapter's
                // type and reloads from offset 0, and tapping the current tab does nothing.
                if (curLogType != 1) {
                    changeTab(1);
                    showType = 6;
                    logAdapter.setType(showType);
                    queryList(showType, 0, 0);
                }
                break;
            case R.id.ll_manual_up_logs:
                if (curLogType != 2) {
                    changeTab(2);
                    showType = 3;
                    logAdapter.setType(showType);
                    queryList(showType, 0, 0);
                }
                break;
        }
    }
}
