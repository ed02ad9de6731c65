/*
 * Shows a paged list of expired users for one park and opens a user's record when a row is tapped.
 * onCreate binds the views and wires the list and its listeners. It then reads the park id, view
 * type and start and end times from the Intent and requests the first page. Every request goes
 * through getKeyAttentionExpiredDetails, which records pendingOffset so that a request cancelled
 * in onStop can be sent again in onRestart. Results and errors go to ViewUtils together with the
 * item list that the adapter reads. statDate, the date sent with each request, is only assigned in
 * changeDateTypeView.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkExpiredUserRecordActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超期用户详情界面
 */
public class KeyAttentionExpiredDetailsActivity extends BaseFragmentActivity implements View.OnClickListener,
    JudgeISCurrentDateListener {
  // 首次加载
  public static final int TYPE_LOAD = 1;
  // 加载更多
  public static final int TYPE_MORE = 2;
  /**
   * This same list instance goes to the adapter and to ViewUtils.getList, so rows filled in from a
   * response are the rows the adapter shows; its size is the offset of the next page.
   */
  private List<KeyAttentionExpiredDetailsItem> mKeyAttentionExpiredDetailsItems = Collections.synchronizedList(new ArrayList<KeyAttentionExpiredDetailsItem>());
  private KeyAttentionExpiredDetailsAdapter mKeyAttentionExpiredDetailsAdapter;
  // 停车场ID
  private int parkID;
  // 刷新次数
  private int refreTimes = 0;
  // 未完成请求的偏移量，-1表示没有
  private int pendingOffset = -1;
  // 统计日期
  private String statDate;
  // 视图类型
  private int currentViewType;
  @Bind(R.id.xListView)
  XListView xListView;
  @Bind(R.id.ll_no_network)
  LinearLayout llNoNetwork;
  @Bind(R.id.ll_xlist_no_data)
  LinearLayout llXlistNoData;
  @Bind(R.id.tv_title_name)
  MarqueeTextView tvTitleName;
  @Bind(R.id.ll_img_more)
  LinearLayout llImgMore;
  private String endTime;
  private String startTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView, which Android enforces by throwing.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

    setContentView(R.layout.common_xlist_activity);
    // Fills the @Bind fields; initView uses them right after, so binding has to come first.
    ButterKnife.bind(this);

    initView();
    initData();
  }

  private void initView() {
    tvTitleName.setText("超期用户");
    llImgMore.setOnClickListener(this);
    llNoNetwork.setOnClickListener(this);
    llXlistNoData.setOnClickListener(this);
    mKeyAttentionExpiredDetailsAdapter = new KeyAttentionExpiredDetailsAdapter(mKeyAttentionExpiredDetailsItems, this);
    xListView.setAdapter(mKeyAttentionExpiredDetailsAdapter);
    xListView.setXListViewListener(new KeyAttentionExpiredDetailsXlistViewListener());
    xListView.setRefreshTime("从未");
    xListView.setPullLoadEnable(false);
    xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter stores each row's item under R.string.secondparm; that item can be null, and
        // then the tap does nothing.
        KeyAttentionExpiredDetailsItem tag = (KeyAttentionExpiredDetailsItem) view.getTag(R.string.secondparm);
        if (tag != null) {
          Intent intent = new Intent(KeyAttentionExpiredDetailsActivity.this, ParkExpiredUserRecordActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("parkID", parkID);
          bundle.putInt("userID", tag.getUserID());
          bundle.putSerializable("userName", tag.getUserName());
          intent.putExtras(bundle);
          startActivity(intent);
        }
      }
    });
  }

  private void initData() {
    Bundle bundle = getIntent().getExtras();
    // Without extras nothing loads: no progress dialog, no popup menu entries and no request.
    if (bundle == null) {
      return;
    }
    // parkID stays -1 when the extra is absent; currentViewType falls back to TYPE_LOAD (1).
    parkID = bundle.getInt("parkID", -1);
    // 视图类型
    currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, TYPE_LOAD);
    // 开始时间
    startTime = bundle.getString("startTime");

    endTime = bundle.getString("endTime");
    ViewUtils.setDateView(this, startTime, currentViewType);// 设置时间显示
    LogUtil.i(TAG, "statDate:" + statDate);
    if (!pd.isShowing()) {
      pd.show();
    }
    // 初始化弹窗
    initPopuMenu();
    // Offset 0 marks a first load, and rows 0 selects the default page size of 15.
    getKeyAttentionExpiredDetails(0, 0);
  }

  private void initPopuMenu() {
    // menuOperate and popuWindowType come from the base class; each call appends three more
    // entries, and this is only called from initData.
    popuWindowType = 0;
    OperateItem shareOI = new OperateItem();
    shareOI.setName("分享");
    shareOI.setPic(R.drawable.screen_share_icon);
    shareOI.setTag("SHARE");
    menuOperate.add(shareOI);
    OperateItem msgOI = new OperateItem();
    msgOI.setName("消息动态");
    msgOI.setPic(R.drawable.icon_msg);
    msgOI.setTag("MSG");
    menuOperate.add(msgOI);
    OperateItem goHomeOI = new OperateItem();
    goHomeOI.setName("返回首页");
    goHomeOI.setPic(R.drawable.white_go_home_icon);
    goHomeOI.setTag("GO_HOME");
    menuOperate.add(goHomeOI);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_img_more:// 操作弹窗
        showOperateWindow(v);
        break;
      case R.id.ll_no_network:// 没网络的显示view
      // Both empty-state layouts work as retry buttons: they show the progress dialog and reload
      // from the first page.
      case R.id.ll_xlist_no_data:// 没数据的显示布局
        // 显示加载动画
        pd.show();
        getKeyAttentionExpiredDetails(0, 0);
        break;
    }
  }

  @Override
  public void changeDateTypeView(int dateType) {
    // Picks statDate: 0 uses startTime as is, 2 uses the month-based date and 4 the year-based
    // date that DateUtils derives from startTime. 5 maps the view type onto one of these, e.g.
    // view type 3 calls changeDateTypeView(4). Any other value, or case 5 with a view type outside
    // 1 to 3, leaves statDate unchanged.
    switch (dateType) {
      case 0:
        statDate = startTime;
        break;
      case 5:
        // 按当前视图类型选择日期类型
        switch (currentViewType) {
          case 1:
            changeDateTypeView(0);
            break;
          case 2:
            changeDateTypeView(2);
            break;
          case 3:
            changeDateTypeView(4);
            break;
        }
        break;
      case 2:
        statDate = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTimeOfLastDay(DateUtils.strToDate(startTime)));
        break;
      case 4:
        statDate = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTimeOfLastDay(DateUtils.strToDate(startTime)));
        break;
    }
  }

  @Override
  protected void onStop() {
    // 停止请求
    NetUtil.cancel(TAG);
    LogUtil.i(TAG, "cancel request");
    super.onStop();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // A request cancelled in onStop is issued again when the screen returns.
    if (pendingOffset >= 0) {
      getKeyAttentionExpiredDetails(pendingOffset, 0);
    }
  }

  /**
   * 获取超期用户详情
   */
  private void getKeyAttentionExpiredDetails(int offset, int rows) {
    // Offset 0 is a first load or refresh, and anything else is a further page. For example, after
    // 15 rows onLoadMore sends offset 15 and queryType becomes TYPE_MORE, which tells ViewUtils
    // which case the result belongs to.
    final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
    // Set before sending and reset to -1 in both callbacks, so only a request still unanswered
    // leaves a value for onRestart; that resend uses rows 0.
    pendingOffset = offset;
    Map<String, String> maps = new HashMap<>();
    maps.put("parkID", parkID + "");
    maps.put("offset", "" + offset);
    maps.put("statDate", statDate);
    // A rows value of 0 or less sends the default of 15.
    maps.put("rows", rows > 0 ? (rows + "") : Integer.toString(15));
    maps.put("TAG", TAG);
    NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/expireuserdetail", maps,
        new NetUtil.NetListener() {
          @Override
          public void onResponse(String response) throws ParseException {
            // Cleared before parsing, so a response that fails to parse is not repeated in
            // onRestart.
            pendingOffset = -1;
            ResultInfo resultInfo = JsonParse.parseKeyAttentionExpiredDetailsList(response);
            ViewUtils.getList(KeyAttentionExpiredDetailsActivity.this,
                mKeyAttentionExpiredDetailsItems, pd, "keyAttentionExpiredDetailsList", queryType,
                xListView, llNoNetwork, llXlistNoData, refreTimes, mKeyAttentionExpiredDetailsAdapter,
                resultInfo);
          }
        }, new NetUtil.NetListenerError() {
          @Override
          public void onReLogin() {

          }

          @Override
          public void onErrorResponse(String volleyError) {
            pendingOffset = -1;
            ViewUtils.onErrorResponse(KeyAttentionExpiredDetailsActivity.this, pd, queryType, xListView,
                llNoNetwork, llXlistNoData);
          }
        });
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before super.onDestroy so it is not left attached to the finished
    // window; unbind then nulls the bound view fields through the ViewBinder.
    if (pd != null) {
      pd.dismiss();
    }
    super.onDestroy();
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
  public void onParkMsg(View view) {
    // Opens the message feed for the same park, passing only parkID.
    Intent msgIntent = new Intent(this, ParkDynamicActivity.class);
    Bundle data = new Bundle();
    data.putInt("parkID", parkID);
    msgIntent.putExtras(data);
    startActivity(msgIntent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Page start and end both use TAG as the page name, pairing this analytics span with the one
    // opened in onResume.
    MobclickAgent.onPageEnd(TAG);
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
    MobclickAgent.onResume(this);
  }

  /**
   * 超期用户详情列表监听器
   */
  private class KeyAttentionExpiredDetailsXlistViewListener implements XListView.IXListViewListener {
    @Override
    public void onRefresh() {
      // refreTimes counts pull-to-refreshes and is passed to ViewUtils.getList with each later
      // response.
      refreTimes++;
      getKeyAttentionExpiredDetails(0, 0);
    }

    @Override
    public void onLoadMore() {
      // The current row count is the next offset, so each page continues where the list ends.
      getKeyAttentionExpiredDetails(mKeyAttentionExpiredDetailsItems.size(), 0);
    }
  }
}
