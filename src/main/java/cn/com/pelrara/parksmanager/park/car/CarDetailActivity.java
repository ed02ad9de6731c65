/*
 * Shows one car's in/out activity in a park for a chosen day or month. Every query starts with
 * getParkCarInfo, which fetches the car's summary figures and, on success, requests a page of
 * rows: getDatas for the pass and overtime panels, which then loads pictures per row through
 * getRecordPic, or getExpiredDatas for the expiry panel. curType picks the panel and curDateType
 * the period, and mStartTime and mEndTime must hold that period before any request. Changing the
 * panel, the period type or the date restarts at offset 0, and pendingOffset lets onRestart resend
 * a page that onStop cancelled.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.bo.ParkCarInfo;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆的明细,主要由车牌号查询车辆出入场的明细
 */

public class CarDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Shows the selected day or month. Tapping it opens the date picker in the mode that matches
	 * curDateType.
	 */
	@Bind(R.id.tv_date)
	TextView mTvDate;

	@Bind(R.id.tv_by_day)
	TextView mTvByDay;

	@Bind(R.id.tv_by_month)
	TextView mTvByMonth;

	@Bind(R.id.tv_car_simple_name)
	TextView mTvCarSimpleName;

	@Bind(R.id.fl_user_bg)
	FrameLayout mFlUserBg;

	@Bind(R.id.tv_build_room_num)
	TextView mTvBuildRoomNum;

	@Bind(R.id.tv_gate_name)
	TextView mTvGateName;

	/**
	 * Pass count for owner and lessee cars. changeNumForOwnerAndLessee fills it, using the custom
	 * typeface set in initView.
	 */
	@Bind(R.id.tv_pass_num)
	TextView mTvPassNum;

	@Bind(R.id.ll_pass_nums)
	LinearLayout mLlPassNums;

	@Bind(R.id.tv_expired_user_num)
	TextView mTvExpiredUserNum;

	@Bind(R.id.ll_expired_user)
	LinearLayout mLlExpiredUser;

	/**
	 * Marker under the active owner/lessee panel. changeView hides all four markers, then shows
	 * one.
	 */
	@Bind(R.id.view_pass)
	View mViewPass;

	@Bind(R.id.view_expired_user)
	View mViewExpiredUser;

	/**
	 * One list reused for both kinds of rows. changeView swaps its adapter between in/out records
	 * and expiry records.
	 */
	@Bind(R.id.xListView)
	XListView mXListView;

	/**
	 * Tapping this placeholder, or the no-data one, reruns the query from offset 0.
	 */
	@Bind(R.id.ll_no_network)
	LinearLayout mLlNoNetwork;

	@Bind(R.id.ll_xlist_no_data)
	LinearLayout mLlXlistNoData;

	@Bind(R.id.tv_no_net_notice_info)
	TextView mTvNoNetNoticeInfo;

	@Bind(R.id.tv_notice_info)
	TextView mTvNoticeInfo;

	/**
	 * 通行数-其它
	 */
	@Bind(R.id.tv_pass_num_other)
	TextView mTvPassNumOther;
	/**
	 * 通行数-其它
	 */
	@Bind(R.id.ll_pass_nums_other)
	LinearLayout mLlPassNumsOther;
	/**
	 * 通行数-其它-View
	 */
	@Bind(R.id.view_pass_other)
	View mViewPassOther;

	/**
	 * 产权车和租赁车的明细
	 */
	@Bind(R.id.ll_owner_lessee)
	LinearLayout mLlOwnerLessee;


	/**
	 * 其它的车辆明细
	 */
	@Bind(R.id.ll_car_details_other)
	LinearLayout mLlCarDetailsOther;

	/**
	 * 通行数的单位
	 */
	@Bind(R.id.tv_pass_num_unit)
	TextView mTvPassNumUnit;

	/**
	 * 过期车辆的单位
	 */
	@Bind(R.id.tv_expired_user_num_unit)
	TextView mTvExpiredUserNumUnit;

	/**
	 * 其它的通行数的单位
	 */
	@Bind(R.id.tv_pass_num_other_unit)
	TextView mTvPassNumOtherUnit;

	/**
	 * 超时费
	 */
	@Bind(R.id.tv_exception_money)
	TextView mTvExceptionMoney;

	/**
	 * 超时费单位
	 */
	@Bind(R.id.tv_exception_money_unit)
	TextView mTvExceptionMoneyUnit;

	@Bind(R.id.view_exception_money)
	View mViewExceptionMoney;

	@Bind(R.id.ll_exception_money)
	LinearLayout mLlExceptionMoney;

	/**
	 * 超时数（次）
	 */
	@Bind(R.id.tv_exception_num)
	TextView mTvExceptionNum;

	/**
	 * 超时数（次）->次
	 */
	@Bind(R.id.tv_exception_num_unit)
	TextView mTvExceptionNumUnit;

	@Bind(R.id.view_exception_num)
	View mViewExceptionNum;

	@Bind(R.id.ll_exception_num)
	LinearLayout mLlExceptionNum;

	/**
	 * 超时费-其它
	 */
	@Bind(R.id.tv_exception_money_other)
	TextView mTvExceptionMoneyOther;

	/**
	 * 超时费单位->其它
	 */
	@Bind(R.id.tv_exception_money_unit_other)
	TextView mTvExceptionMoneyUnitOther;

	@Bind(R.id.view_exception_money_other)
	View mViewExceptionMoneyOther;

	@Bind(R.id.ll_exception_money_other)
	LinearLayout mLlExceptionMoneyOther;

	/**
	 * 超时数（次）->其它
	 */
	@Bind(R.id.tv_exception_num_other)
	TextView mTvExceptionNumOther;

	/**
	 * 超时数（次）->次->其它
	 */
	@Bind(R.id.tv_exception_num_unit_other)
	TextView mTvExceptionNumUnitOther;

	/**
	 * Title text, set to mPlate in initCarInfo.
	 */
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;

	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;

	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;

	/**
	 * Visible only when RegularExpression.isNewEnergyPlate accepts mPlate.
	 */
	@Bind(R.id.iv_new_energy_logo)
	ImageView ivNewEnergyLogo;

	@Bind(R.id.view_exception_num_other)
	View mViewExceptionNumOther;

	@Bind(R.id.ll_exception_num_other)
	LinearLayout mLlExceptionNumOther;


	/**
	 * 联系车主或运营得电话
	 */
	@Bind(R.id.tv_phone)
	TextView tvPhone;

	/**
	 * Tapping opens the dialer with mPhone, but only when mPhone is not empty.
	 */
	@Bind(R.id.ll_user_info)
	LinearLayout llUserInfo;

	/**
	 * Read once, in initData, to check whether business types are already cached.
	 */
	private ACache mACache;

	/**
	 * 车辆进出场记录
	 */
	private List<ParkInOutRecord> mParkInOutRecordList = Collections
			.synchronizedList(new ArrayList<ParkInOutRecord>());

	/**
	 * 过期车辆记录
	 */
	private List<ParkCarExpired> mParkCarExpiredList = Collections
			.synchronizedList(new ArrayList<ParkCarExpired>());

	private String mDeviceName;

	/**
	 * 车辆查询字符串
	 */
	private String mPlate = "";

	/**
	 * -1 when the Intent has no parkID. It is sent with every request and passed on to the detail
	 * pages.
	 */
	private int mParkID;

	/**
	 * 明细类型，主要是按日(1)或月(2)查询
	 */
	private int curDateType = 1;

	/**
	 * 数据显示加载类型：初始化,下拉刷新
	 */
	public final static int TYPE_LOAD = 1;

	/**
	 * 数据显示加载类型：加载更多数据
	 */
	public final static int TYPE_MORE = 2;

	/**
	 * 当前的类型：-1 通行数，1 超时费，2 超时数，3 过期车辆
	 */
	private int curType = -1;

	/**
	 * 当前的车辆业务类型
	 */
	private String mCarBusinessType;

	/**
	 * Shown in mTvGateName, which is hidden when this is empty, and handed to
	 * CarOutDetailActivity.
	 */
	private String mParkName;

	/**
	 * Number used by the user-info row: the summary's phone, else its car connector, else empty.
	 * It is reset on each successful summary response that contains parkCarInfo.
	 */
	private String mPhone = "";

	/**
	 * 当前时间
	 */
	private Date curDate;

	// cal用于时间加减操作
	private Calendar cal = Calendar.getInstance();

	/**
	 * 开始时间
	 */
	private String mStartTime;

	/**
	 * 结束时间
	 */
	private String mEndTime;

	/**
	 * Colours and images per business type from ViewUtils, passed to showCarBg for the plate
	 * background.
	 */
	private Map<String, Object> map;

	/**
	 * Replaced by a new dialog each time the date is tapped.
	 */
	private CustomerDatePickerDialog mDialog;

	/**
	 * 通行数刷新的次数
	 */
	private int refreTimesPassNum = 0;

	/**
	 * 超时费刷新的次数
	 */
	private int refreTimesExceptionMoney = 0;

	/**
	 * 超时数刷新的次数
	 */
	private int refreTimesExceptionNum = 0;

	/**
	 * 过期车辆的刷新次数
	 */
	private int refreTimesExpiredUser = 0;

	/**
	 * 未完成请求的偏移量，-1表示没有
	 */
	private int pendingOffset = -1;

	/**
	 * Holds the same list object as mParkInOutRecordList, so clearing that list and notifying this
	 * adapter empties the rows on screen.
	 */
	private ParkCarInfoDetailsAdapter mParkCarInfoDetailsAdapter;

	/**
	 * Holds mParkCarExpiredList in the same way and is attached only while curType is 3.
	 */
	private ParkCarInfoExperedAdapter mParkCarInfoExperedAdapter;




	/**
	 * 是否为开始时间
	 */
	private boolean isStartTime = true;

	/**
	 * 日期选择后的回调
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Runs when a date is confirmed in the picker. It always reloads, even if the same date is
		// picked again.
		@Override
		public void onDateSet(DatePicker vw, int year, int month, int day) {
			// 修改日历控件的年，月，日
			cal.set(Calendar.YEAR, year);
			// The month is zero-based as DatePicker reports it and as Calendar expects it, so it
			// is stored unchanged.
			cal.set(Calendar.MONTH, month);
			cal.set(Calendar.DAY_OF_MONTH, day);
			// Keeping the choice in cal also makes the next picker open on this date.
			curDate = cal.getTime();
			getTime(curDate);
			// 更新日期显示
			showCurDate();
			// 查询历史数据
			pd.show();
			// Offset 0 and rows 0 mean the first page at the default size of 15.
			doInternetRequest(0, 0);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cars_detail_activity);
		// Binding must come before initView, which uses the bound fields at once.
		ButterKnife.bind(this);
		initView();
		// initData sends the first request, and its reply fills the adapters that initView
		// created.
		initData();
	}

	private void initView() {
		// Only the large figure text views get the custom typeface; the unit labels keep the
		// default.
		Typeface customFont = PelraraApplication.getCustomFont(this);
		mTvPassNum.setTypeface(customFont);
		mTvExceptionMoney.setTypeface(customFont);
		mTvExceptionNum.setTypeface(customFont);
		mTvExpiredUserNum.setTypeface(customFont);

		mTvPassNumOther.setTypeface(customFont);
		mTvExceptionMoneyOther.setTypeface(customFont);
		mTvExceptionNumOther.setTypeface(customFont);

		// The operate button stays hidden on this page. The more button opens the menu built in
		// initPopuMenu.
		llImgOperate.setVisibility(View.GONE);

		// These four views are not in the @OnClick list, so they are routed to onClick here
		// through the implemented View.OnClickListener.
		llImgMore.setOnClickListener(this);
		mLlNoNetwork.setOnClickListener(this);
		mLlXlistNoData.setOnClickListener(this);
		llUserInfo.setOnClickListener(this);
		/**
		 * 车辆明细
		 */
		mParkCarInfoDetailsAdapter = new ParkCarInfoDetailsAdapter(this,
				mParkInOutRecordList);
		
		/**
		 * 过期车辆
		 */
		mParkCarInfoExperedAdapter = new ParkCarInfoExperedAdapter(this,
				mParkCarExpiredList);
		
		// Starts on the in/out adapter because curType begins at -1, the pass panel.
		mXListView.setAdapter(mParkCarInfoDetailsAdapter);
		mXListView.setXListViewListener(new ParkCarDetailsXlistViewListener());
		mXListView.setRefreshTime("从未");
		// Load-more starts off. changeView, changeViewOther and changeDateView switch it off again
		// whenever they reset the list.
		mXListView.setPullLoadEnable(false);

		// Row taps read the record from the row's R.string.secondparm tag and choose a target. For
		// devicetype 0 they show the entry picture. Otherwise they open the bill details when
		// billID is positive, or else the entry picture. A recordID of 0 or less gives a toast
		// instead. Expiry rows (curType 3) go to gotoCarOutDetailsActivity4CarExpired.
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				switch (curType) {
					case -1:
					case 1:
					case 2:
						ParkInOutRecord item = (ParkInOutRecord) view.getTag(R.string.secondparm);
						// A row without a tag is ignored.
						if (item == null) {
							return;
						}

						if (item.getDevicetype() == 0) {
							if (item.getRecordID() <= 0) {
								ToastUtil.showToast(CarDetailActivity.this,
										"没有详情信息");
								return;
							}
							showCarInPicture(view);

						} else {
							if (item.getBillID() > 0) {
								gotoCarOutDetailsActivity(view);
							} else {
								if (item.getRecordID() <= 0) {
									ToastUtil.showToast(CarDetailActivity.this, "没有详情信息");
									return;
								}
								showCarInPicture(view);
							}
						}
							
						break;
					case 3:
						gotoCarOutDetailsActivity4CarExpired(view);
						break;

				}
			}
		});
	}

	/**
	 * 获取上个页面传的信息
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private void getBundleValue() {
		// With no extras, every field keeps its default: parkID 0, plate "" and business type
		// null.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null){
			return;
		}
		mParkID = bundle.getInt("parkID", -1);
		mPlate = bundle.getString("plate");
		mParkName = bundle.getString("parkName");
		// getString with a default value needs API 12, which is what the TargetApi annotation
		// covers. The business type becomes OTHER when the key is missing.
		mCarBusinessType = bundle.getString("carBusinessType", "OTHER");
		mDeviceName = bundle.getString("deviceName");
	}
	
	/**
	 * 跳转到车辆详情页面
	 *
	 * @param view
	 */
	private void gotoCarOutDetailsActivity(View view) {
		// Sends the park, bill id, park name and business type. By this point the business type
		// holds the server's value, set by initParkoperatorInfo.
		ParkInOutRecord item = (ParkInOutRecord) view.getTag(R.string.secondparm);
		if (item == null) {
			return;
		}
		Intent intent = new Intent(this, CarOutDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", mParkID);
		bundle.putInt("billID", item.getBillID());
		bundle.putString("parkName", mParkName);
		bundle.putString("carBusinessType", mCarBusinessType);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 查看进场图片
	 *
	 * @param view
	 */
	private void showCarInPicture(View view) {
		ParkInOutRecord item = (ParkInOutRecord) view.getTag(R.string.secondparm);
		if (item == null) {
			return;
		}
		if (item.getRecordID() <= 0) {
			ToastUtil.showToast(this, "没有进场图片");
			return;
		}
		// The special image is filled in by getRecordPic once the picture request for this record
		// has returned.
		String imageUrl1 = item.getSpecialImage();
		Intent intent = new Intent(this, CarViewActivity.class);
		intent.putExtra("searchType", 1);
		intent.putExtra("imageUrl1", imageUrl1);
		intent.putExtra("INOUT", 0);
		startActivity(intent);
	}

	private void initData() {
		Log.d(TAG, "mCarBusinessType:" + mCarBusinessType);
		// cal starts at DateUtils.getCurDate(), and curDateType starts at 1, so the first period
		// is that whole day.
		cal.setTime(DateUtils.getCurDate());
		getBundleValue();
		mACache = ACache.get(this);
		/**
		 * 车辆的业务类型
		 */
		List carBusinessTypeList = (ArrayList) mACache
				.getAsObject("carBusinessType");
		// 缓存中没有业务类型时去查询
		 if (carBusinessTypeList == null || carBusinessTypeList.size() == 0) 
			 NetUtil.queryBusinessType(this);
		

		/**
		 * 获取对应的颜色和图片
		 */
		map = ViewUtils.getCarBusniessValue();
		// curDate, then the period bounds, must be set before showCurDate and the first request,
		// because both read them.
		curDate = cal.getTime();
		getParams(curDate);
		showCurDate();
		initPopuMenu();
		pd.show();
		doInternetRequest(0, 0);
	}
	
	private void initPopuMenu() {
		// Sets the base activity's popup mode to 1 and appends three entries with SHARE, MSG and
		// GO_HOME tags. Each call appends again, so it runs once, from initData.
		popuWindowType=1;
		OperateItem item=new OperateItem();
		item.setName("分享");
		item.setPic(R.drawable.black_share_icon);
		item.setTag("SHARE");
		menuOperate.add(item);
		
		OperateItem item1=new OperateItem();
		item1.setName("消息动态");
		item1.setPic(R.drawable.black_msg_icon);
		item1.setTag("MSG");
		menuOperate.add(item1);
		
		OperateItem item2=new OperateItem();
		item2.setName("返回首页");
		item2.setPic(R.drawable.black_go_home_icon);
		item2.setTag("GO_HOME");
		menuOperate.add(item2);
	}

	/**
	 * 设置当前时间
	 */
	private void setDate() {
		// Formats today's date from a local Calendar, not the selected curDate. The month gets +1
		// because Calendar counts from 0: a Calendar month of 0 shows as 1月.
		Calendar cal = Calendar.getInstance();
		Date data = DateUtils.getCurDate();
		cal.setTime(data);
		switch (curDateType) {
		case 1:
			mTvDate.setText(cal.get(Calendar.MONTH) + 1 + "月"
					+ cal.get(Calendar.DAY_OF_MONTH) + "日");
			break;
		case 2:
			mTvDate.setText(cal.get(Calendar.MONTH) + 1 + "月");
			break;
		}
	}

	/**
	 * 初始化请求参的参数
	 */
	private void getParams(Date date) {
		// Turns date into the bounds of its day (curDateType 1) or its month (2) and stores them
		// as strings. Any other type leaves the previous bounds unchanged.
		switch (curDateType) {
		case 1:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayStartTime(date));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayEndTime(date));
			break;
		case 2:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthStartTime(date));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthEndTime(date));
			break;
		}
	}

	private void doInternetRequest(int start, int number) {
		
		
		// Cancels requests registered under TAG before a new chain starts. Every request here puts
		// TAG in its params. start is the row offset handed down to the detail request, and number
		// is the page size, where 0 or less means 15.
		NetUtil.cancel(TAG);
		
		getParkCarInfo(start, number);

	}

	private void getParkCarInfo(final int start, final int rows) {
		// Marked pending before sending, so that an onStop before the reply lets onRestart resend
		// this offset.
		pendingOffset = start;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("plate", "" + mPlate);
		params.put("startTime", mStartTime);
		params.put("endTime", mEndTime);
		params.put("TAG", TAG);

		String url = SysConfig.getServerURL()
				+ NetURL.URL_PARK_CAR_INFO;

		// The outcome selects the view. Success with a non-null parkCarInfo goes on to the detail
		// request for curType. A null parkCarInfo gives viewShow(2), a missing key gives 3, a
		// failed result gives 4, and a network error gives 5.
		NetUtil.requestGet(url, params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String json) {
				// The list request started below marks itself pending again.
				pendingOffset = -1;
				// The progress dialog is hidden as soon as the summary arrives, before the detail
				// request is sent.
				if (pd.isShowing()) {
					pd.hide();
				}
				ResultInfo resultInfo = JsonParse.parseParkCarInfo(json);
				if(resultInfo.isSuccess()){
					if(resultInfo.getData().containsKey("parkCarInfo")){
						ParkCarInfo mParkCarInfo = (ParkCarInfo) resultInfo.getData().get("parkCarInfo");
						if(mParkCarInfo != null){
							// Header figures are filled from the summary now, and again after the
							// detail response.
							initParkoperatorInfo(mParkCarInfo);
						}
						// Phone first, then the car connector. When both are empty, mPhone is
						// cleared so the user-info tap does nothing.
						if(mParkCarInfo != null && !StringUtil.isNull(mParkCarInfo.getPhone())){
							mPhone = mParkCarInfo.getPhone();
						}else if(mParkCarInfo != null && !StringUtil.isNull(mParkCarInfo.getCarConnector())){
							mPhone = mParkCarInfo.getCarConnector();
						}else{
							mPhone = "";
						}
						if(mParkCarInfo != null){
							switch(curType){
								case -1:
									getDatas(start, rows, mParkCarInfo, refreTimesPassNum);
									break;
								case 1:
									getDatas(start, rows, mParkCarInfo, refreTimesExceptionMoney);
									break;
								case 2:
									getDatas(start, rows, mParkCarInfo, refreTimesExceptionNum);
									break;
								case 3:
									getExpiredDatas(start, rows, mParkCarInfo, refreTimesExpiredUser);
									break;
							}
						}else{
							viewShow(2);
						}
					}else{
						viewShow(3);
					}
				}else{
					viewShow(4);
				}
				
			}

		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String tag) {
				pendingOffset = -1;
				viewShow(5);
			}

			@Override
			public void onReLogin() {

			}
		});

	}

	/**
	 * 显示对应布局界面的处理
	 * 
	 * @param showType
	 *            显示的view类型
	 */
	private void viewShow(int showType){
		LogUtil.i(TAG, "" + showType);
		// ViewUtils.showDifferentViewBoth interprets the codes and switches among the list, the
		// two placeholders and pd.
		ViewUtils.showDifferentViewBoth(this, showType, mXListView, mLlNoNetwork, mLlXlistNoData, pd);
	}

	/**
	 * 根据车辆业务类型显示车辆信息
	 * 
	 * @param carBusinessType
	 *            车辆类型
	 */
	private void initViewByCarBusinessType(String carBusinessType) {
		// Hides both panel blocks and then shows one: the owner/lessee block for OWNER and LESSEE,
		// and the other block for every other value. A null type throws, because a String switch
		// does on null.
		mLlCarDetailsOther.setVisibility(View.GONE);
		mLlOwnerLessee.setVisibility(View.GONE);
		switch (carBusinessType) {
		case "OWNER":
		case "LESSEE":
			mLlOwnerLessee.setVisibility(View.VISIBLE);

			break;
		case "TEMP":
		case "FREE":
		case "TAXI":
		case "VISITOR":
			mLlCarDetailsOther.setVisibility(View.VISIBLE);

			break;
		default:
			mLlCarDetailsOther.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 过期车辆
	 * 
	 * @param start
	 * @param rows
	 * @param parkCarInfo
	 * @param refreTimes
	 */
	private void getExpiredDatas(final int start, final int rows, final ParkCarInfo parkCarInfo,final int refreTimes){
		// Offset 0 is a fresh load and anything else is a page append. For example, load-more with
		// 15 rows already held sends offset 15 and rows 15 as TYPE_MORE.
		int queryType = TYPE_LOAD;
		if (start == 0) {
			queryType = TYPE_LOAD;
		} else {
			queryType = TYPE_MORE;
		}
		final int finalQueryType = queryType;
		pendingOffset = start;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		// Expiry rows are looked up by the summary's userID, not by plate or period.
		params.put("userID", ""+parkCarInfo.getUserID());
		params.put("offset", "" + start);
		params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
		params.put("TAG", TAG);

		String url = SysConfig.getServerURL()
				+ "/app/park/car/userexpiredetail";

		NetUtil.requestGet(url, params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String json) {
				pendingOffset = -1;
				ResultInfo resultInfo = JsonParse.parseParkCarExpiredList(json);

				ViewUtils.getList(CarDetailActivity.this, mParkCarExpiredList, pd, "parkCarExpiredList", finalQueryType, mXListView, mLlNoNetwork,
						mLlXlistNoData, refreTimes, mParkCarInfoExperedAdapter, resultInfo);
				// The header is refreshed from the same summary after the list has been updated.
				initParkoperatorInfo(parkCarInfo);
			}

		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String tag) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(CarDetailActivity.this, pd, finalQueryType, mXListView, mLlNoNetwork, mLlXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});

	}

	/**
	 * 通行数、超时费、超时数的明细
	 *
	 * @param start
	 * @param rows
	 * @param parkCarInfo
	 * @param refreTimes
	 */
	private void getDatas(final int start, final int rows, final ParkCarInfo parkCarInfo, final int refreTimes) {
		int queryType = TYPE_LOAD;
		if (start == 0) {
			queryType = TYPE_LOAD;
		} else {
			queryType = TYPE_MORE;
		}
		final int finalQueryType = queryType;
		pendingOffset = start;

		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("plate", "" + mPlate);
		params.put("startTime", mStartTime);
		params.put("endTime", mEndTime);
		// curType -1, 1 or 2 tells the server which detail list to return for the plate and
		// period.
		params.put("type", ""+curType);
		params.put("offset", "" + start);
		params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
		params.put("TAG", TAG);

		String url = SysConfig.getServerURL() + "/app/park/car/infodetail";

		NetUtil.requestGet(url, params, new NetUtil.NetListener() {

			@Override
			public void onResponse(String json) {
				pendingOffset = -1;
				ResultInfo resultInfo = JsonParse.parseParkCarRecordList(json);
				ViewUtils.getList(CarDetailActivity.this, mParkInOutRecordList, pd, "parkCarRecordList", finalQueryType, mXListView, mLlNoNetwork,
						mLlXlistNoData, refreTimes, mParkCarInfoDetailsAdapter, resultInfo);
				// Only a successful result with rows leads to picture requests, one for each row
				// on this page.
				if(resultInfo != null && resultInfo.isSuccess()){
					List<ParkInOutRecord> list = (List<ParkInOutRecord>)resultInfo.getData().get("parkCarRecordList");
					if(list != null && list.size() > 0){
						getRecordPic(list);
					}
				}
				initParkoperatorInfo(parkCarInfo);
			}

		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String tag) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(CarDetailActivity.this, pd, finalQueryType, mXListView, mLlNoNetwork, mLlXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});
	}


	/**
	 * 初始化数据
	 * 
	 * @param parkCarInfo
	 */
	private void initParkoperatorInfo(ParkCarInfo parkCarInfo) {
		// Types other than the six listed leave the figures as they were but still update the
		// phone and layout. A null type throws.
		switch (parkCarInfo.getCarBusinessType()) {
			case "OWNER":
			case "LESSEE":
				changeNumForOwnerAndLessee(parkCarInfo);
				changeUnitForOwnerAndLessee(parkCarInfo);
				break;
			case "TEMP":
			case "FREE":
			case "TAXI":
			case "VISITOR":
				changeNumForOther(parkCarInfo);
				changeUnitForOther(parkCarInfo);
				break;
		}
		// Replaces the type from the Intent with the server's value, which later detail pages
		// receive.
		this.mCarBusinessType = parkCarInfo.getCarBusinessType();
		// When both the phone and the connector are empty, tvPhone keeps its previous text, unlike
		// mPhone, which is cleared.
		if(!StringUtil.isNull(parkCarInfo.getPhone())){
			tvPhone.setText(parkCarInfo.getPhone());
		}else if(!StringUtil.isNull(parkCarInfo.getCarConnector())){
			tvPhone.setText(parkCarInfo.getCarConnector());
		}
		initCarInfo();
		initViewByCarBusinessType(mCarBusinessType);
	}

	/**
	 * 显示车辆的车牌号或楼号，以及车牌的背景图片
	 */
	private void initCarInfo() {
		// The same background is applied with both the short-name and the room-number text views.
		ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvCarSimpleName, map);
		ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvBuildRoomNum, map);

		mTvGateName.setText(mParkName);
		
		// The gate line is shown only when a park name came with the Intent.
		if(!StringUtil.isNull(mParkName)){
			mTvGateName.setText(mParkName);
			mTvGateName.setVisibility(View.VISIBLE);
		}else{
			mTvGateName.setVisibility(View.GONE);
		}

		tvTitleName.setText(mPlate);
		if (RegularExpression.isNewEnergyPlate(mPlate)) {
			ivNewEnergyLogo.setVisibility(View.VISIBLE);
		} else {
			ivNewEnergyLogo.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取明细的一些数字
	 *
	 * @param parkCarInfo
	 */
	private void changeNumForOwnerAndLessee(ParkCarInfo parkCarInfo) {
		// The fee is formatted with 1 as formatNum's second argument and the counts with 0. The
		// unit labels are set separately by changeUnitForOwnerAndLessee.
		mTvPassNum.setText(StringUtil.formatNum(parkCarInfo.getRecordNum(), 0));
		mTvExceptionMoney.setText(StringUtil.formatNum(parkCarInfo.getExceptionMoney(), 1));
		mTvExceptionNum.setText(StringUtil.formatNum(parkCarInfo.getExceptionNum(), 0));
		mTvExpiredUserNum.setText(StringUtil.formatNum(parkCarInfo.getExpireDays(), 0));
	}

	/**
	 * 对有关单位进行处理或显示
	 *
	 * @param parkCarInfo
	 */
	private void changeUnitForOwnerAndLessee(ParkCarInfo parkCarInfo) {
		StringUtil.changeUnit(parkCarInfo.getRecordNum(), mTvPassNumUnit);
		StringUtil.changeUnit(parkCarInfo.getExceptionMoney(), mTvExceptionMoneyUnit);
		StringUtil.changeUnit(parkCarInfo.getExceptionNum(), mTvExceptionNumUnit);
		StringUtil.changeUnit(parkCarInfo.getExpireDays(), mTvExpiredUserNumUnit);
	}

	/**
	 * 获取明细的一些数字
	 * 
	 * @param parkCarInfo
	 */
	private void changeNumForOther(ParkCarInfo parkCarInfo) {
		// The other-type block has no expiry figure, so expiry days are shown only for owner and
		// lessee cars.
		mTvPassNumOther.setText(StringUtil.formatNum(parkCarInfo.getRecordNum(), 0));
		mTvExceptionMoneyOther.setText(StringUtil.formatNum(parkCarInfo.getExceptionMoney(), 1));
		mTvExceptionNumOther.setText(StringUtil.formatNum(parkCarInfo.getExceptionNum(), 0));
	}

	/**
	 * 对有关单位进行处理或显示
	 * 
	 * @param parkCarInfo
	 */
	private void changeUnitForOther(ParkCarInfo parkCarInfo) {
		StringUtil.changeUnit(parkCarInfo.getRecordNum(), mTvPassNumOtherUnit);
		StringUtil.changeUnit(parkCarInfo.getExceptionMoney(), mTvExceptionMoneyUnitOther);
		StringUtil.changeUnit(parkCarInfo.getExceptionNum(), mTvExceptionNumUnitOther);
	}

	/**
	 * 切换view的时候改变view
	 * 
	 */
	private void changeView(int type) {
		// Tapping the panel that is already active does nothing, so the list is neither cleared
		// nor reloaded.
		if (curType == type) {
			return;
		}
		curType = type;
		mViewPass.setVisibility(View.INVISIBLE);
		mViewExceptionMoney.setVisibility(View.INVISIBLE);
		mViewExceptionNum.setVisibility(View.INVISIBLE);
		mViewExpiredUser.setVisibility(View.INVISIBLE);

		switch (curType) {
			case 3:
				mViewExpiredUser.setVisibility(View.VISIBLE);
				mXListView.setPullLoadEnable(false);
				// The expiry list is emptied and its adapter attached before the reload, so old
				// rows do not show while waiting.
				mParkCarExpiredList.clear();
				mXListView.setAdapter(mParkCarInfoExperedAdapter);
				mParkCarInfoExperedAdapter.notifyDataSetChanged();
				break;
			case -1:
			case 1:
			case 2:
				switch (curType) {
					case -1:
						mViewPass.setVisibility(View.VISIBLE);
						break;
					case 1:
						mViewExceptionMoney.setVisibility(View.VISIBLE);
						break;
					case 2:
						mViewExceptionNum.setVisibility(View.VISIBLE);
						break;
				}
				mXListView.setPullLoadEnable(false);
				// All three in/out panels share one list and one adapter. Switching among them
				// clears the rows, and the server re-filters them by type.
				mParkInOutRecordList.clear();
				mXListView.setAdapter(mParkCarInfoDetailsAdapter);
				mParkCarInfoDetailsAdapter.notifyDataSetChanged();
				break;		
		}
		pd.show();
		doInternetRequest(0, 0);
	}
	
	@Override
	protected void onStop() {
		// Pending requests are cancelled when the page leaves the screen; onRestart sends a
		// cancelled load again.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Resends from the remembered offset with rows 0, which means 15. For example, a load-more
		// at offset 30 cancelled in onStop restarts as doInternetRequest(30, 0), again through the
		// summary request.
		if (pendingOffset >= 0) {
			doInternetRequest(pendingOffset, 0);
		}
	}
	
	@Override
	protected void onDestroy() {
		if(pd !=null){
			// Dismissed before super.onDestroy so the dialog's window does not outlive the
			// activity.
			pd.dismiss();
		}
		super.onDestroy();
		// Nulls every bound view field through the binder's unbind.
		ButterKnife.unbind(this);
	}

	@Override
	@OnClick({R.id.tv_date, R.id.tv_by_day, R.id.tv_by_month, R.id.ll_pass_nums, R.id.ll_expired_user,
			R.id.ll_pass_nums_other, R.id.ll_exception_money, R.id.ll_exception_num,
			R.id.ll_exception_money_other, R.id.ll_exception_num_other})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_date: {
				switch (curDateType) {
					case 1:
						// Day mode opens the picker with showType 3 and month mode with 2. In
						// month mode one column of the picker is hidden.
						getDataPickerDialog(3);
						break;
					case 2:
						getDataPickerDialog(2);
						break;
				}
				break;
			}
			case R.id.tv_by_day:
				changeDateView(1);
				// changeDateView already updates the label when the type changes. This call keeps
				// the label right when it does not change.
				showCurDate();
				mTvByDay.setTextSize(18);
				mTvByMonth.setTextSize(14);
				break;
			case R.id.tv_by_month:
				changeDateView(2);
				showCurDate();
				mTvByDay.setTextSize(14);
				mTvByMonth.setTextSize(18);
				break;
			case R.id.ll_pass_nums:
				// Owner/lessee panels go through changeView and other-type panels through
				// changeViewOther. Both check the shared curType, so a panel whose code is already
				// current does not reload.
				changeView(-1);
				mParkCarInfoDetailsAdapter.setViewType(-1);
				break;

			case R.id.ll_expired_user:
				changeView(3);
				break;
			case R.id.ll_no_network:
				// A retry from a placeholder reloads from offset 0 without showing pd.
				doInternetRequest(0, 0);
				break;
			case R.id.ll_xlist_no_data:
				doInternetRequest(0, 0);
				break;
			case R.id.ll_pass_nums_other:
				changeViewOther(-1);
				mParkCarInfoDetailsAdapter.setViewType(-1);
				break;

			case R.id.ll_exception_money_other:
				changeViewOther(1);
				mParkCarInfoDetailsAdapter.setViewType(1);
				break;

			case R.id.ll_exception_num_other:
				changeViewOther(2);
				mParkCarInfoDetailsAdapter.setViewType(2);
				break;
			case R.id.ll_exception_money:
				changeView(1);
				mParkCarInfoDetailsAdapter.setViewType(1);
				break;

			case R.id.ll_exception_num:
				changeView(2);
				mParkCarInfoDetailsAdapter.setViewType(2);
				break;
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			case R.id.ll_user_info:
				if(!StringUtil.isNull(mPhone )) {
					call(mPhone);
				}
				break;
		}
	}

	private void call(String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
		// involved. The intent is also flagged to start in a new task.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void getDataPickerDialog(int showType) {
		// A new dialog is built on each tap and opened on cal's date, which onDateSet keeps at the
		// last choice.
		mDialog = new CustomerDatePickerDialog(this, dateSetListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请设置时间:");
		mDialog.show();
		mDialog.setShowType(showType);
		// The DatePicker is located by walking the dialog's view tree after show(), when that tree
		// exists.
		DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
				.getDecorView());
		// android 3.0版本以上设置时间最大值
		dp.setMaxDate(DateUtils.getCurDate().getTime());
		// 按月选择时隐藏日的选择框
		if (dp != null && showType == 2) {
			((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
					.getChildAt(2).setVisibility(View.GONE);
		}

	}

	/**
	 * @param node
	 *            DatePicker所在的根视图
	 * @return 如果查询到则返回DatePicker,否则返回null
	 */
	private DatePicker findDatePicker(ViewGroup node) {
		if (node != null) {
			DatePicker datePicker;
			// Depth-first search in child order: the first DatePicker found wins. null means node
			// was null or the tree holds no DatePicker.
			for (int i = 0, j = node.getChildCount(); i < j; i++) {
				View child = node.getChildAt(i);
				if (child instanceof DatePicker) {
					datePicker = (DatePicker) child;
					return datePicker;
				} else if (child instanceof ViewGroup) {
					datePicker = findDatePicker((ViewGroup) child);
					if (datePicker != null) {
						return datePicker;
					}
				}
			}
		}
		return null;
	}

	private void getTime(Date curDate) {
		// The start comes from getStartAndEndTime with the flag true and the end with it false.
		// isStartTime is never reassigned here, so the two calls differ only in that flag.
		mStartTime = DateUtils.getStartAndEndTime(curDateType, curDate,
				isStartTime);
		mEndTime = DateUtils.getStartAndEndTime(curDateType, curDate,
				!isStartTime);
	}

	/**
	 * 显示当前时间
	 */
	private void showCurDate() {

		// Compares the selected year with today's. In day mode the year is shown only when they
		// differ; in month mode it is always shown.
		long time = curDate.getTime();
		Calendar calTemp = Calendar.getInstance();
		calTemp.setTime(DateUtils.getCurDate());

		int calYear = calTemp.get(Calendar.YEAR);
		calTemp.setTimeInMillis(time);
		int curYear = calTemp.get(Calendar.YEAR);
		LogUtil.i(TAG, "calYear:" + calYear + ",curYear:" + curYear);
		switch (curDateType) {
			case 1: {
				if (calYear != curYear) {
					mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
				} else {
					mTvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
				}
			}
			break;
			case 2:
				mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
				break;
		}
	}

	/**
	 * 切换view的时候改变view
	 */
	private void changeViewOther(int type) {
		// Like changeView, but it moves the three other-type markers and always uses the in/out
		// adapter.
		if (curType == type) {
			return;
		}
		curType = type;
		mViewPassOther.setVisibility(View.INVISIBLE);
		mViewExceptionMoneyOther.setVisibility(View.INVISIBLE);
		mViewExceptionNumOther.setVisibility(View.INVISIBLE);
		switch (curType) {
			case -1:
				mViewPassOther.setVisibility(View.VISIBLE);
				break;
			case 1:
				mViewExceptionMoneyOther.setVisibility(View.VISIBLE);
				break;
			case 2:
				mViewExceptionNumOther.setVisibility(View.VISIBLE);
				break;
		}
		mXListView.setPullLoadEnable(false);
		mParkInOutRecordList.clear();
		mXListView.setAdapter(mParkCarInfoDetailsAdapter);
		mParkCarInfoDetailsAdapter.notifyDataSetChanged();
		pd.show();
		doInternetRequest(0, 0);
	}


	/**
	 * 切换日月数据
	 * 
	 * @param type
	 */
	private void changeDateView(int type) {
		if (curDateType == type) {
			return;
		}
		mXListView.setPullLoadEnable(false);
		this.curDateType = type;
		showCurDate();
		// Only the in/out list is cleared here. On the expiry panel, the old rows stay until the
		// reload replaces them.
		mParkInOutRecordList.clear();
		mParkCarInfoDetailsAdapter.notifyDataSetChanged();
		// The bounds are recomputed from curDate for the new period type. Switching to month, for
		// example, gives the whole month that contains curDate.
		getParams(curDate);
		pd.show();
		doInternetRequest(0, 0);
	}

	/**
	 * listview的刷新事件
	 * 
	 */
	private class ParkCarDetailsXlistViewListener implements XListView.IXListViewListener {
		@Override
		public void onRefresh() {
			switch (curType) {
				case -1:
					refreTimesPassNum = refreTimesPassNum + 1;
					break;
				case 1:
					refreTimesExceptionMoney = refreTimesExceptionMoney + 1;
					break;
				case 2:
					refreTimesExceptionNum = refreTimesExceptionNum + 1;
					break;
				case 3:

					refreTimesExpiredUser = refreTimesExpiredUser + 1;
					break;
			}
			doInternetRequest(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The next page starts at the number of rows the active list already holds.
			int size = curType==3?mParkCarExpiredList.size():mParkInOutRecordList.size();
			doInternetRequest(size, 0);
		}

	}
	
	@OnItemClick(R.id.xListView)
	public void onItemClick(View view){
		
		// Routes by curType: in/out rows go to the bill page and expiry rows to the expiry bill
		// page.
		switch(curType){
			case -1:
			case 1:
			case 2:
				gotoCarOutDetailsActivity(view);
				break;
			case 3:
				gotoCarOutDetailsActivity4CarExpired(view);
				break;
		}
		
	}
	
	private void gotoCarOutDetailsActivity4CarExpired(View view) {
		ParkCarExpired item = (ParkCarExpired) view.getTag(R.string.secondparm);
		if (item == null) {
			return;
		}
		// Only rows with a positive billID open details. This page receives only the park and bill
		// ids, with no park name or business type.
		if (item.getBillID() > 0) {
			Intent intent = new Intent(this, CarOutDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("parkID", mParkID);
			bundle.putInt("billID", item.getBillID());
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			ToastUtil.showToast(this, "没有账单详情信息");
		}
	}
	
	@Override
	public void onParkMsg(View view){
		// Opens the park's message feed for mParkID.
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", mParkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page tracking: onPageEnd and onPause here pair with onPageStart and onResume in
		// onResume, keyed by TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	public void getRecordPic(final List<ParkInOutRecord> list){
		// Sends one picture request per record, all at once. Each reply fills that record's three
		// image fields from the first picture entry and redraws the list. A failed reply leaves
		// the record unchanged.
		for(int i = 0;i < list.size(); i++){
			// item is captured for each iteration, so each reply updates its own record whatever
			// order the replies arrive in.
			final ParkInOutRecord item = list.get(i);
			NetUtil.requestGetPics(mParkID, list.get(i).getRecordID(), new NetUtil.NetListener() {
				@Override
				public void onResponse(String content) throws ParseException {
					ResultInfo mResultInfo = JsonParse.parseRecordPicList(content);
					if (mResultInfo != null
							&& mResultInfo.isSuccess()) {
						List<RecordPic> recordPicList = (List<RecordPic>) mResultInfo
								.getData().get("recordPics");
						if (recordPicList != null && recordPicList.size() > 0) {
							item.setFullImage(StringUtil.getFirstImage(recordPicList.get(0).getFullImage()));
							item.setSpecialImage(StringUtil.getFirstImage(recordPicList.get(0).getSpecialImage()));
							item.setPlateImage(StringUtil.getFirstImage(recordPicList.get(0).getPlateImage()));
							mParkCarInfoDetailsAdapter.notifyDataSetChanged();
						}
					}
				}
			}, new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String tag) {

				}

				@Override
				public void onReLogin() {

				}
			});
		}

	}
}
