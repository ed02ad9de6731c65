/*
 * Shows a pull-to-refresh list of key-attention records for one park, fetched page by page from
 * the server's focusdetail endpoint. onCreate binds the views, then initView wires the click and
 * list listeners. initData then reads the launching extras (focus type, park, operator, time
 * range), sets the title, builds the popup menu and starts the first load. getKeyAttentionDetails
 * serves the first load, retry taps, pull-to-refresh and load-more, all over one shared item list.
 * Tapping a row opens either the car image screen or the bill detail screen.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.adapter.KeyAttentionDetailsAdapter;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.FreeUserListActivity;
import cn.com.pelrara.parksmanager.park.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.PopuGroupAdapter;
import cn.com.pelrara.util.LogUtil;
import cn.com.pelrara.util.ShareUtil;
import cn.com.pelrara.util.StringUtil;
import cn.com.pelrara.util.ToastUtil;
import cn.com.pelrara.util.view.DateUtils;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyAttentionDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * 刷新
     */
    public static final int TYPE_LOAD = 1;
    /**
     * 加载更多
     */
    public static final int TYPE_MORE = 2;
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
    /**
     * Synchronized because network callbacks and the adapter both use this list. The adapter and
     * ViewUtils.getList are handed this same instance.
     */
    private List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList = Collections
            .synchronizedList(new ArrayList<KeyAttentionDetailsItem>());
    private KeyAttentionDetailsAdapter mKeyAttentionDetailsAdapter;
    private KeyAttentionDetailsActivity mActivity = this;
    /**
     * Sent to the server as-is. It is -1 when the caller's currentIndex is 0 or when no operatorID
     * extra was given.
     */
    private int operatorID;
    private int parkID;
    private String startTime;
    private String endTime;
    /**
     * Counts pull-to-refresh gestures; its value at request time is handed to ViewUtils.getList
     * with each response.
     */
    private int refreshTimes = 0;
    /**
     * 1, 2 or 3 selects the title and whether the free-user button shows. It defaults to 1 and is
     * also sent as a request parameter.
     */
    private int focusType;
    private String parkName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests Window.FEATURE_NO_TITLE; the framework requires this to happen before
        // setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.common_xlist_activity);
        // Binding must precede initView and initData, because both dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // groupAdapter and menuOperate are inherited. The adapter is built over the still-empty
        // menu list, which initPopuMenu fills later.
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        xListView.setXListViewListener(new KeyAttentionDetailsXlistViewListener());
        xListView.setRefreshTime("从未");
        // Load-more starts disabled, so only pull-to-refresh is available until it is enabled.
        xListView.setPullLoadEnable(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row item comes from the view tag under R.string.secondparm rather than from
                // the position, so a row without that tag is ignored.
                KeyAttentionDetailsItem keyAttentionDetailsItem = (KeyAttentionDetailsItem) view
                        .getTag(R.string.secondparm);
                if (keyAttentionDetailsItem != null) {
                    // Device type 0 is an entry record and can only show the entry image, with
                    // INOUT 0. Otherwise a bill ID wins over the image: billID 12 with recordID 5
                    // opens bill details, while billID 0 with recordID 5 opens the image with
                    // INOUT 1.
                    if (keyAttentionDetailsItem.getDevicetype() == 0) {
                        if (keyAttentionDetailsItem.getRecordID() > 0) {
                            gotoCarViewActivity(keyAttentionDetailsItem, 0);
                        } else {
                            ToastUtil.showToast(KeyAttentionDetailsActivity.this,"没有车辆进场图片信息!");
                        }
                    } else {
                        if ((keyAttentionDetailsItem.getBillID() > 0)) {
                            gotoCarOutDetailActivity(keyAttentionDetailsItem);
                        } else if (keyAttentionDetailsItem.getRecordID() > 0) {
                            gotoCarViewActivity(keyAttentionDetailsItem, 1);
                        } else {
                            ToastUtil.showToast(KeyAttentionDetailsActivity.this,"没有账单详情信息!");
                        }
                    }
                }
            }

        });
    }

    private void gotoCarViewActivity(KeyAttentionDetailsItem keyAttentionDetailsItem, int inOutType) {
        // The image URL is built from the record ID and this activity's parkID, not the item's
        // parkID.
        String inImage = StringUtil
                .getImageLoadURL(keyAttentionDetailsItem.getRecordID(), parkID);
        Intent tempIntent = new Intent(mActivity, CarViewActivity.class);
        tempIntent.putExtra("searchType", 1);
        tempIntent.putExtra("imageUrl1", inImage);
        tempIntent.putExtra("INOUT", inOutType);
        startActivity(tempIntent);
    }

    private void gotoCarOutDetailActivity(KeyAttentionDetailsItem keyAttentionDetailsItem) {
        Intent intent = new Intent(this, CarOutDetailActivity.class);
        Bundle bundle = new Bundle();
        // Unlike the image path, the bill detail screen gets the item's own parkID, together with
        // this screen's parkName.
        bundle.putInt("parkID", keyAttentionDetailsItem.getParkID());
        bundle.putInt("billID", keyAttentionDetailsItem.getBillID());
        bundle.putString("parkName", parkName);
        bundle.putString("carBusinessType", keyAttentionDetailsItem.getCarBusinessType());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initData() {
        NetUtil.queryBusinessType(this);
        mKeyAttentionDetailsAdapter = new KeyAttentionDetailsAdapter(
                this,mKeyAttentionDetailsItemList);
        xListView.setAdapter(mKeyAttentionDetailsAdapter);
        Bundle b = getIntent().getExtras();
        // Without extras nothing further is set up: no title, no progress dialog and no request.
        if (b != null) {
             // Values other than 1 to 3 leave the title and the operate button as the layout
             // defines them.
             focusType = b.getInt(Constant.KEY_FOCUS_TYPE, 1);
            switch (focusType) {
                case 1:
                    tvTitleName.setText("异常金额");
                    llImgOperate.setVisibility(View.GONE);
                    break;
                case 2:
                    tvTitleName.setText("异常放行");
                    llImgOperate.setVisibility(View.GONE);
                    break;
                case 3:
                    tvTitleName.setText("免单车辆");
                    imgOperate.setImageResource(R.drawable.free_user_icon);
                    llImgOperate.setVisibility(View.VISIBLE);
                    break;
            }
            Date now = new Date();
            parkID = b.getInt("parkID", -1);
            parkName = b.getString("parkName");
            mKeyAttentionDetailsAdapter.setParkID(parkID);
            int currentIndex = b.getInt("currentIndex", 0);
            // currentIndex 0 forces operatorID to -1, whatever operatorID extra was passed.
            if (currentIndex == 0) {
                operatorID = -1;
            } else {
                operatorID = b.getInt("operatorID", -1);
            }

            int currentViewType = b.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            // Bundle.getString with a default value exists only from API 12 (HONEYCOMB_MR1), so
            // older devices take the times exactly as given, possibly null. On newer devices the
            // defaults cover the current day, month or year of now. An unknown view type leaves
            // both times null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            switch (currentViewType) {
                case 1:// 按日
                    startTime = b.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(now)));
                    endTime = b.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(now)));
                    break;
                case 2:// 按月
                    startTime = b.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(now)));
                    endTime = b.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(now)));
                    break;
                case 3:// 按年
                    startTime = b.getString("startTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(now)));
                    endTime = b.getString("endTime",
                            DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(now)));
                    break;
            }
            }else{
                startTime = b.getString("startTime");
                endTime = b.getString("endTime");
            }
          
            // The inherited pd dialog is shown once for the first load and is passed to both
            // response handlers.
            if (!pd.isShowing()) {
            	pd.show();
            }
            // Fills menuOperate, the list groupAdapter was built over, so the popup opened from
            // ll_img_more offers these entries.
            initPopuMenu();
            mKeyAttentionDetailsAdapter.setFocusType(focusType);
            // Offset 0 with rows 0 means a fresh load of the first 15 records.
            getKeyAttentionDetails(0, 0);
        }
    }

    private void initPopuMenu() {
        // Each call appends three entries to menuOperate; it is called only once, from initData.
        popuWindowType = 0;
        OperateItem shareOperater = new OperateItem();
        shareOperater.setName("分享");
        shareOperater.setPic(R.drawable.screen_share_icon);
        shareOperater.setTag("SHARE");
        menuOperate.add(shareOperater);

        OperateItem parkMsgOperater = new OperateItem();
        parkMsgOperater.setName("消息动态");
        parkMsgOperater.setPic(R.drawable.icon_msg);
        parkMsgOperater.setTag("MSG");
        menuOperate.add(parkMsgOperater);

        OperateItem homeOperater = new OperateItem();
        homeOperater.setName("返回首页");
        homeOperater.setPic(R.drawable.white_go_home_icon);
        homeOperater.setTag("GO_HOME");
        menuOperate.add(homeOperater);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_xlist_no_data:
            case R.id.ll_no_network:
                // Both empty-state panels act as retry buttons: they show the dialog again and
                // reload from offset 0.
                pd.show();
                getKeyAttentionDetails(0, 0);
                break;
            case R.id.ll_img_operate:
                onFreeUser();
                break;
            default:
                break;
        }
    }

    private void onFreeUser() {
        Intent intent = new Intent(this, FreeUserListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("startTime", startTime);
        // endTime is stored with putSerializable; because the value is a String, a receiver can
        // still read it back with getString.
        bundle.putSerializable("endTime", endTime);
        bundle.putString("parkName",parkName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onParkMsg(View view) {
        // Opens park dynamics for this screen's parkID only.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 查询重点关注详情列表
     */
    private void getKeyAttentionDetails(int offset, int rows) {
        // Offset 0 is treated as a refresh (TYPE_LOAD) and any other offset as load-more
        // (TYPE_MORE). The value is final so that both callbacks below can capture it.
        final int listType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(parkID));
        params.put("operatorID", String.valueOf(operatorID));
        params.put(Constant.KEY_FOCUS_TYPE,String.valueOf(focusType));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", String.valueOf(offset));
        // Rows of 0 or less fall back to a page of 15. For example, onLoadMore with 15 items
        // already loaded sends offset 15 and rows 15.
        params.put("rows", rows <= 0 ? Integer.toString(15) : String
                .valueOf(rows));
        // The TAG parameter travels with the query; onStop cancels requests by the same TAG.
        params.put("TAG", TAG);
        NetUtil.requestGet(mActivity, SysConfig.getServerURL() + "/app/group/focusdetail", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String jsonObject) throws ParseException {
                        if (this != null) {
                            // The parsed result goes to ViewUtils.getList together with the list,
                            // adapter, empty-state views, dialog and current refreshTimes, which
                            // then decides the display for this listType.
                            ResultInfo resultInfo= JsonParse.parseKeyAttentionDetailsList(jsonObject);
                            ViewUtils.getList(mActivity, mKeyAttentionDetailsItemList,
                                    pd, "keyAttentionDetailsList",
                                    listType, xListView, llNoNetwork, llXlistNoData, refreshTimes,
                                    mKeyAttentionDetailsAdapter, resultInfo);
                        }
                    }

                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String jsonObject) {
                        // Errors get the same views and listType, but not the list or the adapter.
                        ViewUtils.onErrorResponse(mActivity,  pd,
                                listType, xListView, llNoNetwork, llXlistNoData);
                    }
                });
    }

    /* 刷新或者加载更多 */
    class KeyAttentionDetailsXlistViewListener implements XListView.IXListViewListener {
        /* 下拉刷新 */
        @Override
        public void onRefresh() {
            // The counter is increased before the request, so this refresh's response carries the
            // new count.
            refreshTimes += 1;
            getKeyAttentionDetails(0, 0);
        }

        /* 加载更多 */
        @Override
        public void onLoadMore() {
            // The current item count becomes the offset, so the next page starts right after the
            // last loaded item.
            getKeyAttentionDetails(mKeyAttentionDetailsItemList.size(), 0);
        }
    }

    @Override
    protected void onStop() {
        LogUtil.i(TAG, "cancel request");
        // Cancels this screen's requests by TAG on every stop. Returning later does not reload by
        // itself; only a retry tap or pull-to-refresh does.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released after super.onDestroy; from here on the bound fields are null.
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
        // Umeng page tracking is paired: onPageEnd and onPause here match onPageStart and onResume
        // in onResume, both keyed by TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
