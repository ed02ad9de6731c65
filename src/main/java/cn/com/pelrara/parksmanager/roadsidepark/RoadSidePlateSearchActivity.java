/*
 * Searches roadside parking flow records by plate number. The park, direction type and time range
 * come from the launching intent. A search key press or a list refresh sends a paged GET to the
 * carlist endpoint. ViewUtils.getList turns each response into rows in recordList and the adapter.
 * Tapping a row opens its single image in CarViewActivity, or several images in
 * RoadSidePicturesActivity. Clearing the search box empties and hides the list.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideParkFlowRecordAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSidePicturesActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSidePlateSearchActivity extends BaseFragmentActivity implements View.OnClickListener
{
    @Bind(R.id.llyTitle)
    LinearLayout llyTitle;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    @Bind(R.id.et_plate_search)
    EditText etPlateSearch; // 输入车牌号搜索
    @Bind(R.id.img_clear_search_text)
    ImageView imgClearSearchText; // 清除按钮
    @Bind(R.id.rl_plate_search)
    RelativeLayout rlPlateSearch;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.xListView)
    XListView xvRecord;

    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * The plate sent as the "plate" parameter. The text watcher keeps it in sync, and it is read
     * again on each search.
     */
    private String serchString = "";
    /**
     * queryList picks TYPE_LOAD for offset 0 and TYPE_MORE for any other offset, and ViewUtils
     * gets that value.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Read from the "searchType" extra with a default of 0. It sets the title, is passed to the
     * adapter and is sent as the "type" parameter.
     */
    private int type;

    private List<RoadSideParkFlowRecord> recordList = new ArrayList<RoadSideParkFlowRecord>();
    private RoadSideParkFlowRecordAdapter recordAdapter;
    private BroadcastReceiver receiver = null;
    /**
     * Set to -1 when the launching intent has no "parkID"; in that case the adapter shows park
     * names.
     */
    private int parkID;
    private String startTime = "";
    private String endTime = "";
    /**
     * Counts pull refreshes and is passed on to ViewUtils.getList with each response.
     */
    private int refreshTimes = 0; //统计刷新次数

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android only accepts window features before content is set, so this must come before
        // setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.roadside_park_plate_search_activity);
        // Binding must happen before initView and initData, because both use the bound views.
        ButterKnife.bind(this);//绑定控件

        // initView runs before initData creates recordAdapter, which is why the text watcher
        // checks the adapter for null.
        initView();
        initData();

        registerReceivers();
    }

    private void registerReceivers()
    {
        IntentFilter intentFilter = new IntentFilter();
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

            }
        };
        // The receiver is registered here and released in onDestroy, so the two calls must stay
        // paired.
        registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceivers()
    {
        // unregisterReceiver throws if the receiver is not registered, so this depends on
        // registerReceivers having run in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceivers();
        super.onDestroy();
    }

    private void initData()
    {
        Bundle extras = getIntent().getExtras();
        // With no extras the method stops here, so no adapter, item click listener or title is
        // set.
        if (null == extras)
        {
            return;
        }
        parkID = extras.getInt("parkID", -1);
        type = extras.getInt("searchType", 0);
        startTime = extras.getString("startTime");
        endTime = extras.getString("endTime");

        xvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only rows tagged with a RoadSideParkFlowRecord open images.
                if (view.getTag() == null)
                    return;
                RoadSideParkFlowRecord record = (RoadSideParkFlowRecord) view.getTag();
                String url = record.getPanoramaURL();

                // 无图片
                if (StringUtil.isNull(url))
                {
                    ToastUtil.showToast(RoadSidePlateSearchActivity.this, "此车辆没有相关图片");
                    return;
                }
                // The field holds comma-separated paths. String.split drops trailing empty
                // strings, so "a.jpg," gives one entry, while ",a.jpg" gives two, "" and "a.jpg",
                // and takes the list branch below.
                String[] urls = url.split(",");

                // 有一张图片
                if (urls.length == 1 && !StringUtil.isNull(urls[0]))
                {
                    Intent intent = new Intent(RoadSidePlateSearchActivity.this, CarViewActivity.class);
                    intent.putExtra("searchType", 0);
                    // Only this single-image path adds the image server prefix; the list path
                    // passes the entries unchanged.
                    intent.putExtra("imageUrl1", SysConfig.getLuLuImageServer()
                            + urls[0]);
                    startActivity(intent);
                }
                else
                {
                    // 过滤空的图片地址
                    ArrayList<String> picList = new ArrayList<String>();
                    // Drops empty entries, so ",a.jpg" produces a one-item picList.
                    for (int i = 0; i < urls.length; i++)
                    {
                        if (!StringUtil.isNull(urls[i]))
                        {
                            picList.add(urls[i]);
                        }
                    }
                    Intent intent = new Intent(RoadSidePlateSearchActivity.this, RoadSidePicturesActivity.class);
                    intent.putStringArrayListExtra("picList", picList);
                    startActivity(intent);
                }
            }
        });

        xvRecord.setPullLoadEnable(false);
        recordAdapter = new RoadSideParkFlowRecordAdapter(this, recordList, type);
        if (parkID == -1)
            recordAdapter.setShowParkName(true);
        xvRecord.setAdapter(recordAdapter);
        // The listener is set before startRefresh, so any refresh callback it triggers reaches
        // ParkXListViewListener.
        xvRecord.setXListViewListener(new ParkXListViewListener());
        xvRecord.setRefreshTime("从未");
        xvRecord.setPullRefreshEnable(false);
        xvRecord.setPullLoadEnable(false);
        xvRecord.startRefresh();
        // The title follows type, and the same value is sent as the "type" query parameter. 1 is
        // entering, 2 is leaving, and anything else covers both.
        if (type == 1)
            tvTitleName.setText("进入车辆查询");
        else if (type == 2)
            tvTitleName.setText("离开车辆查询");
        else
            tvTitleName.setText("进入/离开车辆记录");

        initPopMenu();
    }

    private void initPopMenu()
    {
        // Adds Share and Go Home entries to the inherited menuOperate. Each entry has a name, an
        // icon and a tag string.
        OperateItem item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        menuOperate.add(item);

        item = new OperateItem();
        item.setName("回到主页");
        item.setPic(R.drawable.white_go_home_icon);
        item.setTag("GO_HOME");
        menuOperate.add(item);
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        // Title, clear icon and cancel clicks all go to onClick.
        llyTitle.setOnClickListener(this);
        imgClearSearchText.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        etPlateSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Non-empty text stores the plate and shows the list and the clear icon's
                // container. Empty text resets the plate, empties recordList and hides both.
                if (s != null && s.length() > 0)
                {
                    serchString = s.toString();
                    ((View) imgClearSearchText.getParent()).setVisibility(View.VISIBLE);
                    xvRecord.setVisibility(View.VISIBLE);
                } else
                {
                    serchString = "";
                    ((View) imgClearSearchText.getParent()).setVisibility(View.GONE);
                    recordList.clear();
                    if (recordAdapter != null)
                        recordAdapter.notifyDataSetChanged();
                    xvRecord.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        etPlateSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Accepts the keyboard's search action, or a hardware Enter on key-down only. That
                // avoids one press firing on both down and up, and the event can be null for
                // keyboard actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
                {
                    serchString = etPlateSearch.getText().toString();

                    KeyBoardUtils.closeKeybord(etPlateSearch, RoadSidePlateSearchActivity.this);
                    // The dialog is hidden in onResponse; on failure it is handed to
                    // ViewUtils.onErrorResponse.
                    pd.show();
                    // Offset 0 makes this a fresh TYPE_LOAD, and rows 0 falls back to the default
                    // page size.
                    queryList(0, 0);
                    return true;
                }
                return false;
            }
        });

        xvRecord.setDividerHeight(0);
        // The cast requires xvRecord's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xvRecord.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        xvRecord.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancle:
                finish();
                break;
            // Tapping the title bar also closes the screen.
            case R.id.llyTitle:
                finish();
                break;
            case R.id.img_clear_search_text:
                // Setting empty text fires the text watcher, which clears and hides the list.
                etPlateSearch.setText("");
                break;
            default:
                break;
        }
    }

    private void queryList(int offset, int rows)
    {
        // For example, queryList(30, 0) sends offset "30" and rows "15", and marks the result as
        // TYPE_MORE.
        final int queryType = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("plate", serchString);
        params.put("type", type + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", offset + "");
        // Any rows value of zero or below sends the default page size of 15.
        String rowCount = (rows > 0) ? rows + "" : Integer.toString(15);
        params.put("rows", rowCount);
        String url = SysConfig.getServerURL() + "/app/park/roadside/carlist";
        NetUtil.requestGet(url, params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String response)
            {
                // The dialog is hidden before parsing, so it closes even when the response yields
                // no rows.
                pd.hide();
                ResultInfo info = JsonParse.parseRoadSideCarsRecordList(response);
                // Filling recordList, refreshing the adapter and choosing between the list,
                // no-network and no-data views are all left to ViewUtils.getList.
                ViewUtils.getList(RoadSidePlateSearchActivity.this, recordList, pd, "roadsideCarList", queryType, xvRecord, llNoNetwork, llXlistNoData,
                        refreshTimes, recordAdapter, info);
            }
        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String errorMsg)
            {
                ViewUtils.onErrorResponse(RoadSidePlateSearchActivity.this, pd, queryType, xvRecord, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin()
            {

            }
        });
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Cancels NetUtil requests filed under this screen's TAG once the screen is no longer
        // visible.
        NetUtil.cancel(TAG);
    }

    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(this);
    }

    /**
     * 拉去列表
     */
    class ParkXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            //统计刷新次数
            refreshTimes++;
            //点击刷新时给默认的开始行和行数
            queryList(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // For example, with 15 records loaded the next request asks for offset 15, the start
            // of the second page.
            queryList(recordList.size(), 0);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Ends Umeng page tracking under TAG; it is paired with the start calls in onResume.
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
