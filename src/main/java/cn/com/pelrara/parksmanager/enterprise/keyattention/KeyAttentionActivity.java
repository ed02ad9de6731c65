/*
 * Hosts the by-park and by-person fragments in keyattention_content and switches between them with
 * the two tab labels. It holds the shared state the fragments read through getters: focus type,
 * view type, start and end times, and user id, all taken from the launch intent. ByPersonFragment
 * writes the focus type back with setCurType. The activity also builds the more menu (share,
 * message dynamics) in the base-class menu list and reports page start and end to MobclickAgent.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

/**
 * 重点关注：按车场来关注和按人来关注
 *
 */
public class KeyAttentionActivity extends BaseFragmentActivity implements
	View.OnClickListener {
	/**
	 * Both fragments are created once in setDefaultFragment and reused on later tab switches.
	 */
	private ByParkFragment byParkFg;
	private ByPersonFragment byPersonFg;
	@Bind(R.id.tv_by_park)TextView tvByPark;
	@Bind(R.id.tv_by_person)TextView tvByPerson;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

	/**
	 * 0 means the by-park tab and 1 means the by-person tab; it starts at 0 to match the fragment
	 * loaded by default.
	 */
	private int currentIndex;
	private BroadcastReceiver receiver;
	private String startTime, endTime;
	private int currentViewType, userID;
	/**
	 * Starts at 1 and is replaced by the "tab" extra when the intent has extras.
	 */
	private int curType = 1;
	private static String TAG = KeyAttentionActivity.class
			.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.key_attention_activity);
        ButterKnife.bind(this);

		// initData fills in the state that the fragments read when they attach, so it runs before
		// initView creates them.
		initData();
		initView();
		registerReceivers();
	}

	@Override
	protected void onDestroy() {
		if(pd != null)
			pd.dismiss();  //可能数据没有返回，这边关闭掉
		// Pairs with registerReceivers in onCreate.
		unregisterReceivers();
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	public int getCurrentViewType() {
		return currentViewType;
	}

	public int getUserID() {
		return userID;
	}

	public int getCurType() {
		return curType;
	}

	public void setCurType(int curIndex) {
		curType = curIndex;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	private void initView() {
		tvTitleName.setText("重点关注");
        llImgMore.setOnClickListener(this);
        setDefaultFragment(); // 默认载入 ByParkFragment
		setOnClickListener();
	}

	/**
	 * 设置默认显示的Fragment
	 */
	private void setDefaultFragment() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		byParkFg = new ByParkFragment();
		byPersonFg = new ByPersonFragment();
		// Only the by-park fragment is attached here; the by-person fragment waits until its tab
		// is tapped.
		transaction.replace(R.id.keyattention_content, byParkFg);
		transaction.commit();
	}

	/**
	 * 设置组件的点击事件监听
	 */
	private void setOnClickListener() {
		tvByPark.setOnClickListener(this);
		tvByPerson.setOnClickListener(this);
	}

	/**
	 * 该 Activity 数据初始化
	 */
	private void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		Date nowDate = DateUtils.getCurDate();
		// Without extras, curType stays 1, the times stay null, userID stays 0 and the more menu
		// is never built.
		if (bundle == null)
			return;
		curType = bundle.getInt("tab", 1);
		currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
		// The getString overload that takes a default needs API 12; below that, missing times come
		// back as null.
		int apiVersionCode = android.os.Build.VERSION.SDK_INT;
		// API Level 12 及以上时的时间设置
		if(apiVersionCode>=12){
			String timeStr;
			switch (currentViewType) {
			// View type 1 uses today's bounds, 2 uses this month's bounds and 3 uses this year's
			// bounds; a time passed in the bundle takes precedence.
			case 1:
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentDayStartTime(nowDate));
				startTime = bundle.getString("startTime", timeStr);
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentDayEndTime(nowDate));
				endTime = bundle.getString("endTime", timeStr);
				break;
			case 2:
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentMonthStartTime(nowDate));
				startTime = bundle.getString("startTime", timeStr);
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentMonthEndTime(nowDate));
				endTime = bundle.getString("endTime", timeStr);
				break;
			case 3:
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentYearStartTime(nowDate));
				startTime = bundle.getString("startTime", timeStr);
				Calendar yearEnd = Calendar.getInstance();
				yearEnd.setTime(nowDate);
				// The year's end is the end of December in the current year; for example, any date
				// in March gives the end of that year's December.
				yearEnd.set(Calendar.MONTH, Calendar.DECEMBER);
				timeStr = DateUtils.dateTimeToStr(DateUtils
						.getCurrentMonthEndTime(yearEnd.getTime()));
				endTime = bundle.getString("endTime", timeStr);
				break;

			// Any other view type leaves both times null.
			default:
				break;
			}
		}else{
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
		}
		// A missing userID becomes -1, unlike the field's own default of 0.
		userID = bundle.getInt("userID", -1);

		initPopuMenu();
	}

	@Override
	public void onBack(View v) {
		finish();
	}
	
	/**
	 * 重点关注消息动态响应
	 */
	@Override
	public void onParkMsg(View v) {
		startActivity(new Intent(this, ParkDynamicActivity.class));
	}

	@Override
	public void  recommendToFriend(View v){
		ShareUtil.shareToFriend(this);
	}

	private void initPopuMenu()
	{
		// popuWindowType and menuOperate belong to the base class; the entries are added in the
		// order share, then message dynamics.
		popuWindowType = 0;

		//初始化操作事件
		OperateItem operateItem=null;

		//分享
		operateItem= new OperateItem();
		operateItem.setName("分享");
		operateItem.setPic(R.drawable.screen_share_icon);
		operateItem.setTag("SHARE");
		menuOperate.add(operateItem);
		//消息动态
		operateItem= new OperateItem();
		operateItem.setName("消息动态");
		operateItem.setPic(R.drawable.icon_msg);
		operateItem.setTag("MSG");
		menuOperate.add(operateItem);

	}

	/**
	 * 注册接收器
	 */
	private void registerReceivers() {
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				
			}
			
		};
		registerReceiver(receiver, new IntentFilter());
	}

	/**
	 * 注销接收器
	 */
	private void unregisterReceivers(){
		unregisterReceiver(receiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// A transaction is started on every click and committed at the end, even when nothing was
		// replaced, such as on the more button or on the tab already shown.
		FragmentManager fm = getFragmentManager();

		FragmentTransaction transaction = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;

		case R.id.tv_by_park:
			// Tapping the tab already shown changes nothing.
			if (currentIndex != 0) {
				changeType(0);
				currentIndex = 0;
				if (null == byParkFg) {
					byParkFg = new ByParkFragment();
				}
				transaction.replace(R.id.keyattention_content, byParkFg);
			}
			break;

		case R.id.tv_by_person:
			if (currentIndex != 1) {
				changeType(1);
				currentIndex = 1;
				if (null == byPersonFg) {
					byPersonFg = new ByPersonFragment();
				}
				transaction.replace(R.id.keyattention_content, byPersonFg);
			}
			break;
			
		default:
			break;
		}
		transaction.commit();
	}

	/**
	 * 改变底部选项卡
	 * 
	 * @param currentIndex
	 */
	private void changeType(int currentIndex) {
		// Both labels are reset to grey and then the selected one is set to purple; an index other
		// than 0 or 1 leaves both grey.
		tvByPark.setTextColor(Color.rgb(92, 92, 92));
		tvByPerson.setTextColor(Color.rgb(92, 92, 92));

		switch (currentIndex) {
		case 0:
			tvByPark.setTextColor(Color.rgb(108, 56, 113));
			break;

		case 1:
			tvByPerson.setTextColor(Color.rgb(108, 56, 113));
			break;
		
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	    // Page end is reported before the pause and page start after the resume, using the same
	    // TAG, so the two reports pair up.
	    MobclickAgent.onPageEnd(TAG); // 友盟根据页面统计
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);  // 友盟根据页面统计
		MobclickAgent.onResume(this);
	}

}
