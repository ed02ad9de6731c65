/*
 * Lists park dynamic messages, either all of the user's messages (parkID -1) or those of the park
 * passed in the "parkID" extra. The first page of 15 rows is loaded on every resume, on
 * pull-to-refresh and when the BROADCAST_GET_NEW_PARK_DYNAMIC broadcast arrives. ViewUtils.getList
 * then replaces or extends showListData and switches the no-data and no-network views. Tapping an
 * item, or choosing mark-all-read, calls a core server endpoint and reloads the first page on
 * success. isResumeStatus exposes whether the screen is in the foreground.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkDynamicActivity extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG = ParkDynamicActivity.class.getSimpleName();
    @Bind(R.id.xListView)
    XListView listView;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.ll_no_network)
	LinearLayout mLlNoNetwork;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
	 */
	private BroadcastReceiver receiver = null;
	/**
	 * -1 means no park filter; it also selects between the user-wide and per-park read-status
	 * endpoints.
	 */
	private int parkID = -1;
	private ParkDynamicAdapter adapter;
	/**
	 * Counts pull-to-refresh actions since the last reset and is passed to ViewUtils.getList.
	 * Resume, the refresh broadcast and a successful mark-read all reset it to 0.
	 */
	private int refreshTimes = 0;

    public static final int TYPE_LOAD = 1;// 首次进行列表页面数据加载的操作的Type
	public static final int TYPE_MORE = 2;// 查看更多数据时的Type
	/**
	 * Shared with the adapter and filled by ViewUtils from network callbacks; the synchronized
	 * wrapper guards the individual list operations.
	 */
	private List<AppMsg> showListData = Collections.synchronizedList(new ArrayList<AppMsg>());
    /**
     * True only between onResume and onPause.
     */
    private boolean resumeStatus;
	private ParkDynamicActivity mActivity = this;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_dynamic_activity);
		// Binding has to follow setContentView and precede initView, which uses the bound fields.
		ButterKnife.bind(this);
		initData();
		initView();
		registerReceivers();
		PelraraApplication.getInstance().setIsParkDynamicActivityCreated(true,this);
	}

	private void initData() {
		// A missing extra leaves the default of -1, which means the user-wide list.
		parkID = getIntent().getIntExtra("parkID", -1);
		initPopuMenu();
	}

	private void initPopuMenu() {

		// Appends four entries to the inherited menuOperate list; each entry's tag identifies the
		// action.
		popuWindowType = 0;
		OperateItem shareOperate = new OperateItem();
		shareOperate.setName("分享");
		shareOperate.setPic(R.drawable.screen_share_icon);
		shareOperate.setTag("SHARE");
		menuOperate.add(shareOperate);
		OperateItem returnHomeOperate = new OperateItem();
		returnHomeOperate.setName("返回首页");
		returnHomeOperate.setPic(R.drawable.white_go_home_icon);
		returnHomeOperate.setTag("GO_HOME");
		menuOperate.add(returnHomeOperate);
		OperateItem setReadedOperate = new OperateItem();
		setReadedOperate.setName("全部设置已读");
		setReadedOperate.setPic(R.drawable.set_msg_read);
		setReadedOperate.setTag("SET_READED");
		menuOperate.add(setReadedOperate);
		OperateItem msgSetOperate = new OperateItem();
		msgSetOperate.setName("接收消息设置");
		msgSetOperate.setPic(R.drawable.new_icon_setting);
		msgSetOperate.setTag("SET_MSG");
		menuOperate.add(msgSetOperate);
	}

	public boolean isResumeStatus() {
        return resumeStatus;
    }

    @Override
	protected void onPause() {
        // Cleared before super.onPause so that no broadcast-triggered refresh is requested once
        // the screen is leaving the foreground.
        resumeStatus = false;
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
        // Every return to the screen resets the refresh count and reloads the first page, so the
        // list is fresh after reading elsewhere.
        resumeStatus = true;
        refreshTimes = 0;
		queryList(0,0);
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}


	private void initView() {
		tvTitleName.setText("车场动态");
		llImgMore.setOnClickListener(this);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
		// Pull-up loading is switched off, so the list normally shows only the first page.
		listView.setPullLoadEnable(false);
		adapter = new ParkDynamicAdapter(this, showListData);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ParkXListViewListener());
		listView.setRefreshTime("从未");

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter stores each row's AppMsg as a view tag keyed by R.string.secondparm;
				// a row without one is ignored.
				AppMsg msg = (AppMsg) view.getTag(R.string.secondparm);
				if (msg == null) {
					return;
				}
				// With no park filter the user-wide endpoint is used; otherwise the per-park
				// endpoint, which also sends parkID.
				if (parkID == -1) {
					setMsgIsReadStatus(msg);
				} else {
					setParkMsgIsReadStatus(msg, parkID);
				}

			}
		});
	}

	class ParkXListViewListener implements XListView.IXListViewListener {
		@Override
		public void onRefresh() {
            refreshTimes++;
			queryList(0,0);
		}

		@Override
		public void onLoadMore() {
			// The offset is the number of rows already shown, e.g. 15 loaded gives offset 15,
			// which queryList treats as TYPE_MORE.
			int offset = showListData.size();
            queryList(offset,0);
		}
	}
	private void setMsgIsReadStatus(AppMsg msg) {
		HashMap<String, String> params = new HashMap<>();
		params.put("userID", String.valueOf(UserConfig.getUser().getUserID()));
		if (msg != null) {
			params.put("msgID", String.valueOf(msg.getMsgID()));
		} else {
			// setAllMsgRead passes null, so -1 is the msgID sent for the mark-all action.
			params.put("msgID", String.valueOf(-1));
		}
		params.put("deviceToken", "");
		NetUtil.requestGet(SysConfig.getCoreServerURL() + "/home/updateIosMsgByUser", params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String result) throws ParseException {
				ResultInfo resultInfo = JsonParse.parseIsSuccessed(result);
				if (resultInfo.isSuccess()) {
					// On success the refresh count is reset and page one is reloaded so that the
					// read state shows.
					refreshTimes = 0;
					queryList(0,0);
				} else {
					ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String e) {
				ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
			}

			@Override
			public void onReLogin() {
			}
		});

	}
	/** 查询列表数据 */
	private void queryList( int offset, int rows) {
		// Without a logged-in user no request is made and the list stays unchanged.
		User user = UserConfig.getUser();
		if (user == null) return;
		Map params = new HashMap();
		params.put("userID", user.getUserID() + "");
		LogUtil.i(TAG,"userID:"+user.getUserID());
		params.put("TAG", TAG);
		params.put("parkID",String.valueOf(parkID));
		LogUtil.i(TAG,"TAG:"+TAG);
		params.put("offset", Integer.toString(offset));
		LogUtil.i(TAG,"offset:"+offset);
		// A rows value of 0 or less falls back to 15; every caller here passes 0, so pages hold 15
		// rows.
		params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
		LogUtil.i(TAG,"rows:"+rows);
		final int queryType;
		// An offset of 0 marks a fresh load and anything else marks an append.
		if(offset ==0){
			// ViewUtils uses TYPE_LOAD and TYPE_MORE to replace or append rows.
			queryType = TYPE_LOAD;
		}else{
			queryType = TYPE_MORE;
		}
		LogUtil.i(TAG,"queryType(1-TYPE_LOAD,2-TYPE_MORE):"+queryType);
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/getmsginfo", params, new NetUtil.NetListener() {
			@Override
			public void onResponse(String result) throws ParseException {
				ResultInfo info = JsonParse.parseMsg(result);
				// ViewUtils.getList reads the list from the parsed result under "msgContent" and
				// updates the list, the adapter and the empty and no-network views; pd is
				// inherited from the base activity.
				ViewUtils.getList(mActivity, showListData, pd, "msgContent", queryType, listView, mLlNoNetwork,
						llXlistNoData, refreshTimes, adapter, info);
			}

		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String e) {

				// On failure ViewUtils resets the same views for the same queryType.
				ViewUtils.onErrorResponse(mActivity, pd, queryType, listView, mLlNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "onReceive" + intent.getAction());
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC")) {
					// A new message arrived, so the list reloads from the first page as a fresh
					// load.
					refreshTimes = 0;

					queryList( 0,0);
				}
			}
		};
		registerReceiver(receiver, intentFilter);
	}

	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before super.onDestroy, matching its registration in
		// onCreate.
		unregisterReceivers();
		super.onDestroy();
	}

	@Override
	public void msgSetting(View v) {
		startActivity(new Intent(this, MessageSettingActivity.class));

	}

	@Override
	public void recommendToFriend(View v) {
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void setAllMsgRead(View v) {
		// Marks everything read through the same endpoints as a single tap, by passing a null
		// message.
		if (parkID == -1) {
			setMsgIsReadStatus(null);
		} else {
			setParkMsgIsReadStatus(null, parkID);
		}
	}

	private void setParkMsgIsReadStatus(AppMsg msg, int parkID) {
		HashMap<String, String> params = new HashMap<>();
		params.put("userID", String.valueOf(UserConfig.getUser().getUserID()));
		if (msg != null) {
			params.put("msgID", String.valueOf(msg.getMsgID()));
		} else {
			params.put("msgID", String.valueOf(-1));
		}
		// Unlike setMsgIsReadStatus, this call also sends parkID and targets the per-park
		// endpoint.
		params.put("parkID", String.valueOf(parkID));
		params.put("deviceToken", "");
		NetUtil.requestGet(SysConfig.getCoreServerURL() + "/home/updateIosMsgByUserPark", params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String result) throws ParseException {
				ResultInfo resultInfo = JsonParse.parseIsSuccessed(result);
				if (resultInfo.isSuccess()) {
					refreshTimes = 0;

					queryList( 0,0);
				} else {
					ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String e) {
				ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
			}

			@Override
			public void onReLogin() {
			}
		});

	}

    @Override
    public void onClick(View v) {

        // Only the overflow button is handled; it opens the inherited operation menu.
        switch (v.getId()){
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;

            default:
                break;
        }
    }
}
