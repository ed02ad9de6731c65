/*
 * Shows the duty history for one duty office id in a pull-to-refresh XListView. The id comes from
 * the launching intent and is 0 when absent. Each request, whether at start or on pull-down, is a
 * GET handed to NetAccessService together with a broadcast action for the reply. A receiver
 * registered for that action ends the loading state and shows a toast when the reply has no result
 * or reports failure. onCreate builds the views before requesting, because requestDutyHistory
 * shows the dialog created in initViews, and it registers the receiver before the first request.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.roadsidepark.person.DutyHistoryAdapter;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class  PersonDutyHistoryActivity extends BaseFragmentActivity {
    private static final String TAG = PersonDutyHistoryActivity.class.getSimpleName();
    private TextView personNameView;
    private XListView listView;
    private List<HandOver> handOvers = new ArrayList<HandOver>();
    private DutyHistoryAdapter adapter = null;
    private BroadcastReceiver dutyHistoryReceiver;
    ProgressDialog progressDialog;

    /**
     * Stays 0 unless the intent carries a dutyOfficeId extra; pull-to-refresh reuses the stored
     * value.
     */
    private int dutyOfficeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlist);

        initViews();
        registerQueryReceiver();
        loadData();
    }

    private void initViews() {
        helper.initActionBar("上岗历史记录", null, null, true);

        personNameView = (TextView) findViewById(R.id.tv_person_name);
        adapter = new DutyHistoryAdapter(this, handOvers);
        listView = (XListView) findViewById(R.id.xListView);

        listView.setRefreshTime("从不");
        // Only pull-down refresh is enabled, so onLoadMore is left empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestDutyHistory(dutyOfficeId);
            }

            @Override
            public void onLoadMore() {
            }
        });
        listView.setAdapter(adapter);

        // Created once and reused: the receiver calls hide rather than dismiss, so later refreshes
        // can show it again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("查询中...");

    }

    private void loadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("dutyOfficeId")) {
            dutyOfficeId = bundle.getInt("dutyOfficeId");
        }
        requestDutyHistory(dutyOfficeId);
    }

    /**
     * Every call starts the service again and shows the dialog. The broadcastCode extra must match
     * the action registered in registerQueryReceiver, or the reply is never received here.
     */
    private void requestDutyHistory(int dutyOfficeId) {
        Intent service = new Intent(this, NetAccessService.class);
        service.putExtra("SERVICE_TYPE",
                "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
        service.putExtra("method", "get");

        service.putExtra("url", SysConfig.getServerURL()
                + "/home/public/roadside/getparkattendancehistory");
        service.putExtra("dutyOfficeId", dutyOfficeId);

        service.putExtra("broadcastCode",
                "cn.com.pelrara.parksmanager.BROADCAST_QUERY_DUTY_HISTORY");

        startService(service);
        progressDialog.show();
    }

    private void registerQueryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_QUERY_DUTY_HISTORY");

        dutyHistoryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The action is checked again even though the filter holds only this one.
                if (action.equals("cn.com.pelrara.parksmanager.BROADCAST_QUERY_DUTY_HISTORY")) {
                    progressDialog.hide();
                    // stopRefresh runs on every reply, ending a pull-to-refresh started from the
                    // list header whether the query succeeded or failed.
                    listView.stopRefresh();
                    ResultInfo result = (ResultInfo) intent
                            .getSerializableExtra("result");

                    if (result == null || !result.isSuccess()) {
                        showToast("查询失败");
                    }
                }
            }
        };
        registerReceiver(dutyHistoryReceiver, intentFilter);
    }

    private void unregisterQueryReceiver() {
        unregisterReceiver(dutyHistoryReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window is not leaked with the
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Pairs with the registration made in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterQueryReceiver();
        super.onDestroy();
    }

}
