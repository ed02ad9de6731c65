/*
 * Shows paid and due income for a park's set of regions over a day, month or year, lets the user
 * move between dates and opens a detail screen. onCreate binds the views, reads the park and
 * region list from the Intent extras and wires the listeners; initData then sets curDate to today
 * with hours, minutes and seconds cleared and fires the first request. Each date change follows
 * the same path: update curDate, refresh statTime through getTime, redraw the label with
 * showCurDate, then request again with parkID, the comma-joined region ids, statTime and
 * curViewType. The response either fills the income views or swaps them for the reload panel. The
 * Calendar cal is shared scratch state that several methods write.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车区收入统计
 * 
 */

public class ParkRegionIncomeActivity extends BaseFragmentActivity implements View.OnClickListener
{
	@Bind(R.id.home_title)
	TextView homeTitle;
	@Bind(R.id.home_right_llt)
	LinearLayout homeRightLlt;
	@Bind(R.id.img_toleft)
	ImageView imgToleft;// 日期左箭头
	@Bind(R.id.tv_selected_date)
	TextView tvSelectedDate;// 选择日期
	@Bind(R.id.img_toRight)
	ImageView imgToRight;// 日期右箭头
	@Bind(R.id.tv_cur_day)
	TextView tvCurDay;// 日
	@Bind(R.id.tv_cur_month)
	TextView tvCurMonth;// 月
	@Bind(R.id.tv_real_income_num)
	TextView tvRealIncomeNum;// 实际收入
	@Bind(R.id.tv_income_hundred_million_unit)
	TextView tvIncomeHundredMillionUnit;// 实际收入单位标识
	@Bind(R.id.tv_income_unit)
	TextView tvIncomeUnit;// 实际收入单位
	@Bind(R.id.ll_income)
	LinearLayout llIncome;
	@Bind(R.id.rl_park_income)
	RelativeLayout rlParkIncome; // 停车区收入
	@Bind(R.id.income_high_layout)
	LinearLayout incomeHighLayout;
	@Bind(R.id.ll_home_page_refresh)
	LinearLayout llHomePageRefresh;
	@Bind(R.id.park_swipe_refresh)
	VerticalSwipeRefreshLayout parkSwipeRefresh;// 区域收入下拉刷新
	@Bind(R.id.tv_should_income)
	TextView tvShouldIncome;// 应该收缴金额
	/**
	 * Serves both as the analytics page name in onResume and onPause and as the tag on every
	 * request, so NetUtil.cancel(TAG) drops this screen's pending requests.
	 */
	private static final String TAG = ParkRegionIncomeActivity.class.getSimpleName();// 页面统计及请求标记
	/**
	 * Null until initData runs; after that every date change replaces it before statTime is
	 * recomputed.
	 */
	private Date						curDate				= null;																								// 当前日期
	/**
	 * Text form of curDate set by getTime; it is sent as statDate and passed on to the detail
	 * screen, so it must be refreshed after every change to curDate.
	 */
	private String statTime ="";
	private String parkName = "";
	private int countType = 0;//停车场地上地下
	/**
	 * Stays -1 when the Intent has no extras; with extras, a missing parkID reads as 0.
	 */
	private int parkID = -1; // 停车场id
	private List<Region> mRegionList = new ArrayList<Region>();//区域列表
	private ProgressDialog				dlg;
	private Typeface fontFace;
	/**
	 * Also sent as statType; the code here only ever sets 1 or 2, though showCurDate and the
	 * picker handle 3 as well.
	 */
	private int curViewType = 1;//当前查看类型（1日，2月，3年）
	/**
	 * Written by initData, showCurDate, getDataPickerDialog and the date listener, so its contents
	 * only last until the next of these runs.
	 */
	private Calendar cal                = Calendar.getInstance(); // 日历类
	private Calendar tempCal            = Calendar.getInstance();
	private SimpleDateFormat dayFormat = new SimpleDateFormat( "yyyy-MM-dd" );
	private SimpleDateFormat monthFormat = new SimpleDateFormat( "yyyy-MM" );
	private SimpleDateFormat yearFormat = new SimpleDateFormat( "yyyy" );
	
	// 下拉刷新动作监听
	SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			requestIncomeStat();
		}
	};
	private CustomerDatePickerDialog mDialog;
	// 选择日期监听
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
													{
														// Only year, month and day are replaced, so the time
														// fields keep whatever cal last held.
														// requestParkIncomeStat then decides whether a
														// request is sent at all.
														public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
														{// 用户修改日期时发生此函数。
															cal.set(Calendar.YEAR, year);// 更改日历的年
															cal.set(Calendar.MONTH, monthOfYear);// 更改日历的月
															cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);// 更改当前日
															curDate = cal.getTime();
															getTime(curDate);
															showCurDate();
															requestParkIncomeStat();
														}
													};
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Order matters: views are bound before initView uses them, and the extras are read first
		// because the title depends on countType and mRegionList. initData comes last because it
		// uses the bound views and starts the first request.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_region_income_activity);
		ButterKnife.bind(this);
		parseIntent();
		initView();
		initData();
	}

	/**
	 * 解析Intent参数
	 */
	private void parseIntent(){
		Bundle bundle = this.getIntent().getExtras();
		if(bundle !=null){
			parkName = bundle.getString("parkName");
			mRegionList  = (List<Region>) bundle.getSerializable("regions");
			parkID =  bundle.getInt("parkID",0);
			countType = bundle.getInt("countType",0);
		}
	}
	
	@Override
	public void onResume()
	{// 当Activity可见时触发
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
	}
	
	@Override
	public void onPause()
	{// 当Activity不可见时触发
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	@Override
	public void onStop()
	{// 当Activity被停止时触发
		super.onStop();
		// Cancels any request still tagged with TAG once the screen is no longer visible.
		NetUtil.cancel(TAG);// 取消请求
	}
	
	@Override
	protected void onDestroy()
	{// 当Activity被注销时触发时触发
		// The dialog is dismissed before unbind clears the view fields.
		if (dlg != null) dlg.dismiss();
		ButterKnife.unbind(this);
		super.onDestroy();
	}
	
	/**
	 * 初始化对象
	 */
	private void initView()
	{
		tvSelectedDate.setOnClickListener(this);
		tvCurDay.setOnClickListener(this);
		tvCurMonth.setOnClickListener(this);
		llHomePageRefresh.setOnClickListener(this);
		// The title is only set for countType 0 or 1 with at least one region. Several regions get
		// a fixed label, and a single region gets its own name plus a suffix; otherwise the
		// layout's text stays.
		if(countType ==0){
			if(mRegionList.size() >1){
				homeTitle.setText("地上区域");
			}else if(mRegionList.size() == 1){
				homeTitle.setText(mRegionList.get(0).getRegionName() + "(地上)");
			}
		} else if(countType == 1){
			if(mRegionList.size() >1){
				homeTitle.setText("地下区域");
			}else if(mRegionList.size() == 1){
				homeTitle.setText(mRegionList.get(0).getRegionName() + "(地下)");
			}
		}
		homeRightLlt.setVisibility(View.GONE);
		
		parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color,R.color.refresh_color);		
		parkSwipeRefresh.setOnRefreshListener(onRefreshListener);// 下拉刷新动作监听
		
		// The trigger distance depends on the parent's height, so it is computed once the first
		// layout pass has measured it.
		ViewTreeObserver vto = parkSwipeRefresh.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@TargetApi( Build.VERSION_CODES.JELLY_BEAN )
			@Override
			public void onGlobalLayout()
			{
				
				Resources resource = getResources();
				DisplayMetrics dm = resource.getDisplayMetrics();
				// 通过反射调整触发下拉刷新的距离
				float endDis = Math.min(((View) parkSwipeRefresh.getParent()).getHeight() * 0.4f,dm.density * 500);
				try
				{
					// Writes SwipeRefreshLayout's private mDistanceToTriggerSync field; if that
					// field is absent, the exception is only printed and the default distance
					// stays.
					Field declaredField = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
					declaredField.setAccessible(true);
					declaredField.setFloat(parkSwipeRefresh, endDis);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				// Removed after the first call so the distance is set only once;
				// removeOnGlobalLayoutListener needs API 16, hence the TargetApi mark.
				parkSwipeRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		fontFace = PelraraApplication.getCustomFont(this);
		tvRealIncomeNum.setTypeface(fontFace);

		rlParkIncome.setOnClickListener(this);

		// Shown by requestIncomeStat and by the reload panel, and hidden in every response
		// callback except one that arrives after the screen has stopped running.
		dlg = new ProgressDialog(this);
		dlg.setMessage("数据加载中...");
	}

	/**
	 * 初始化数据
	 */
	private void initData(){
		cal.setTime(DateUtils.getCurDate());
		tempCal.setTime(DateUtils.getCurDate());
		// curDate is only null on the first run; clearing hours, minutes and seconds makes
		// statTime start at the beginning of the day.
		if(curDate ==null){
			curDate = DateUtils.getCurDate();
			cal.setTime(curDate);
			cal.set( Calendar.HOUR_OF_DAY, 0 );
			cal.set( Calendar.MINUTE, 0 );
			cal.set( Calendar.SECOND, 0 );
			curDate = cal.getTime();
		}
		getTime(curDate);
	 //当前日期
		showCurDate();
		// curViewType still holds its initial 1 here, so this applies the day-view font sizes.
		changeViewType( curViewType );//当前页面年月
		requestIncomeStat();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_selected_date:
				// The picker's granularity follows the current view type.
				getDataPickerDialog(curViewType);
				break;
			// Switching type resets the date to today instead of keeping the date being viewed;
			// the month case below does the same.
			case R.id.tv_cur_day:
				changeViewType( 1 );
				curDate  = DateUtils.getCurDate();
				getTime(curDate);
				showCurDate();
				requestParkIncomeStat();
				break;
			case R.id.tv_cur_month:
				changeViewType( 2 );
				curDate  = DateUtils.getCurDate();
				getTime(curDate);
				showCurDate();
				requestParkIncomeStat();
				break;
			case R.id.ll_home_page_refresh:// 重新加载
				dlg.show();
				requestIncomeStat();
				break;
			case R.id.rl_park_income:
				// 区域收入账目界面
				gotoRegionBillInfo();
				break;

		}
	}
	
	/**
	 * Hands the detail screen the current park, region ids, view type and statTime, so both
	 * screens cover the same period.
	 */
	private void gotoRegionBillInfo(){
		Intent intent = new Intent();
		intent.setClass(ParkRegionIncomeActivity.this,ParkRegionsIncomeDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("parkName",parkName);
		bundle.putString("regionIDs", getRegionIDs());
		bundle.putInt("statType", curViewType);
		bundle.putString("statDate", statTime);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}
	/**
	 * 时间选择控件
	 * @param showType 显示类型（1日，2月，3年）
	 */
	private void getDataPickerDialog(int showType){
		// cal is reset to curDate first because other methods leave it holding other dates.
		cal.setTime( curDate );
		// 创建日期选择器，当用户设置好日期后，返回给用户。
		mDialog = new CustomerDatePickerDialog(this, dateSetListener,
		// 初始显示此日期的数据
		cal.get(Calendar.YEAR), cal.get( Calendar.MONTH),
		// 此日：所以很多时候的Month属性不用加一
		cal.get(Calendar.DAY_OF_MONTH));

		mDialog.setIcon(R.drawable.calendar);// 图标
		mDialog.setTitle("请设置时间:");// 标题
		mDialog.show();// 显示日期选择器
		mDialog.setShowType(showType);
		DatePicker picker = findDatePicker(
				(ViewGroup) mDialog.getWindow().getDecorView());
		picker.setMaxDate(DateUtils.getCurDate().getTime());

		// Walks the picker layout by child index, taking the first child's first child as the
		// holder of the date fields. Month view hides the field at index 2, and year view hides
		// the fields at indexes 1 and 2.
		if (picker != null) {
			if (showType == 2) {
				((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);
			} else if (showType == 3) {
				((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
						.getChildAt(1).setVisibility(View.GONE);
				((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示当前选择时间
	 */
	private void showCurDate()
	{
		// For day view, a date in an earlier year shows the full year-month-day text, while a date
		// in the current year uses the shorter month-day format.
		switch(curViewType){
		case 1:
			if(curDate.getYear() < DateUtils.getCurDate().getYear()){
				tvSelectedDate.setText( dayFormat.format( curDate ));
			}else{
				tvSelectedDate.setText( DateUtils.dateToFormatStr( curDate, Format.DATE_FORMAT_MD_EN.toString() ));
			}
			break;
		case 2:
			tvSelectedDate.setText( DateUtils.dateToFormatStr( curDate, Format.DATA_FORMAT_YM_EN.toString() ));
			break;
		case 3:
			tvSelectedDate.setText( DateUtils.dateToFormatStr( curDate, Format.DATE_FORMAT_Y_EN.toString() ));
			break;
		}
		
		// dmin is the limit for stepping forward: today in day view, the first of this month in
		// month view, and January 1st of this year in year view. The right arrow is hidden
		// whenever daysOfTwoDate(curDate, dmin) is zero or less, for example when curDate equals
		// dmin.
		Date dmin = DateUtils.getCurDate();//当前时间
		if(curViewType == 2 ){//月
			// Overwrites cal, which is why getDataPickerDialog resets it before use.
			cal.setTime(dmin);
			cal.set(Calendar.DAY_OF_MONTH,1);
			cal.set( Calendar.HOUR_OF_DAY, 0 );
			cal.set( Calendar.MINUTE, 0 );
			cal.set( Calendar.SECOND, 0 );
			dmin = cal.getTime();
		}else if(curViewType == 3 ){
			cal.setTime(dmin);
			cal.set(Calendar.MONTH,Calendar.JANUARY);
			cal.set(Calendar.DAY_OF_MONTH,1);
			cal.set( Calendar.HOUR_OF_DAY, 0 );
			cal.set( Calendar.MINUTE, 0 );
			cal.set( Calendar.SECOND, 0 );
			dmin = cal.getTime();
		}

		if(DateUtils.daysOfTwoDate(curDate , dmin) <=0){
			imgToRight.setVisibility(View.INVISIBLE);
		}else{
			imgToRight.setVisibility(View.VISIBLE);
		}
	}



	/**
	 * 获取区域id （逗号分隔）
	 */
	private String getRegionIDs(){
		// Example: regions with ids 3 and 7 give "3,7", a single region gives its id with no
		// comma, and an empty list gives an empty string.
		if(mRegionList.size() ==0)
			return "";
		StringBuilder regionIDs =new StringBuilder("");
		for(int i=0 ;i< mRegionList.size();i++){
			if(i == mRegionList.size()-1){
				regionIDs.append(mRegionList.get(i).getRegionID());
			}else{
				regionIDs.append(mRegionList.get(i).getRegionID() + ",");
			}
		}
		return regionIDs.toString();
	}
	/**
	 * 请求收入统计
	 */
	private void requestIncomeStat(){
		// Every request reads the current fields, so callers must update curDate, statTime and
		// curViewType before calling.
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("parkID", parkID + "");
		mParams.put("regionIDs", getRegionIDs());
		mParams.put("statDate", statTime);
		mParams.put("statType", curViewType+"");
		// Tags the request so that NetUtil.cancel(TAG) in onStop and in requestParkIncomeStat can
		// drop it.
		mParams.put("TAG", TAG);// 请求标识
		dlg.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/getparkregionincomestat"
				,mParams, new NetUtil.NetListener()
				{
					@Override
					public void onResponse(String result)
					{
						// A response that arrives after the screen is finishing or no longer
						// running is ignored, and the dialog and spinner are left as they are.
						if (null == ParkRegionIncomeActivity.this || !PelraraApplication.isRunning( ParkRegionIncomeActivity.this ) || isFinishing()) return;

						dlg.hide();
						parkSwipeRefresh.setRefreshing(false);
						ResultInfo resultInfo = JsonParse.parseParkRegionIncomeData(result);
						if (resultInfo.isSuccess())
						{// 请求成功
							RegionIncomeStat data =null;
							// A successful reply with no regionIncome entry, or with a null one,
							// changes no views; only an actual value shows the data panel and
							// fills it.
							if(resultInfo.getData().containsKey("regionIncome")){
								data = (RegionIncomeStat) resultInfo.getData().get("regionIncome");
								if(data==null)
									return;
								showDataAndHideError(llHomePageRefresh,incomeHighLayout);
								showCurDate();
								// Sets the two unit labels to match the size of the paid amount
								// before the figure is written. Both amounts go through
								// StringUtil.formatNum with 1 as its second argument.
								StringUtil.changeHundredMillionUnit(data.getPaid(), tvIncomeUnit,
										tvIncomeHundredMillionUnit);
								tvRealIncomeNum.setText("￥"+StringUtil.formatNum(data.getPaid(), 1));
								tvShouldIncome.setText("￥"+StringUtil.formatNum(data.getShould(), 1));
							}

						}else{// 请求失败
							// A failed result shows the reload panel in place of the income
							// figures; tapping the panel runs requestIncomeStat again.
							showErrorAndHideData(llHomePageRefresh,incomeHighLayout);
							ToastUtil.showToast(ParkRegionIncomeActivity.this, "获取数据信息失败");
						}
					}
				},new NetUtil.NetListenerError(){
					@Override
					public void onErrorResponse(String errorCode)
					{
						// A network error gets the same panel swap as a failed result, but a
						// different toast.
						dlg.hide();
						parkSwipeRefresh.setRefreshing(false);
						showErrorAndHideData(llHomePageRefresh,incomeHighLayout);
						ToastUtil.showToast(ParkRegionIncomeActivity.this, "网络请求失败");
					}
					@Override
					public void onReLogin() {
						// A re-login only hides the dialog and stops the refresh spinner. The data
						// and error views keep their current visibility.
						dlg.hide();
						parkSwipeRefresh.setRefreshing(false);
					}
				});
	}

	
	/**
	 * 显示错误信息接口，隐藏数据信息
	 * @param errorView  -- 显示错误信息的控件
	 * @param dataView -- 显示数据的控件
	 */
	private void showErrorAndHideData(View errorView,View dataView){
		errorView.setVisibility(View.VISIBLE);
		dataView.setVisibility(View.GONE);
	}
	
	/**
	 * 隐藏错误信息，并显示数据界面
	 */
	private void showDataAndHideError(View errorView,View dataView){
		errorView.setVisibility(View.GONE);
		dataView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 改变统计类型（日、月）
	 * 
	 * @param type 统计类型（1日，2月）
	 */
	private void changeViewType( int type )
	{
		// Only font sizes change, and only for types 1 and 2; any other value is just stored.
		curViewType = type;
		if (curViewType == 1)
		{// 变换为按日统计
			tvCurDay.setTextSize( 18f );
			tvCurMonth.setTextSize(14f);
		}
		else if (curViewType== 2)
		{// 变换为按月统计
			tvCurDay.setTextSize( 14f );
			tvCurMonth.setTextSize(18f);
		}
	}
	
	@Override
	public void onBack(View v)
	{
		finish();
	}


	/**
	 * 更新停车区实时缴费金额
	 */
	private void requestParkIncomeStat()
	{
		// Drops any pending request tagged TAG before a new one is sent for the changed date.
		NetUtil.cancel(TAG);//取消上次请求
		
		// A negative day count from curDate to today means no request is sent, and the views keep
		// their earlier figures.
		int days = DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate());
		if (days < 0)
		{// 日期写错不进行服务器请求
			return;
		}
		requestIncomeStat();
	}


	/**
	 * 返回时间格式
	 * @param date 要转换的日期
	 */
	private void getTime(Date date){
		// The format comes from DateUtils.dateTimeToStr; the same string is used as statDate in
		// requests and in the detail Intent.
		statTime = DateUtils.dateTimeToStr(date);
	}

	/**
	 * 查找日期控件 --- 查找年月日
	 * @param group 视图
	 */
	private DatePicker findDatePicker( ViewGroup group )
	{
		// Depth-first search of the view tree: returns the first DatePicker found in child order,
		// or null when group is null or holds none.
		if (group != null)
		{
			for (int i = 0, j = group.getChildCount(); i < j; i++)
			{
				View child = group.getChildAt(i);
				if (child instanceof DatePicker)
				{
					return (DatePicker) child;
				}
				else if (child instanceof ViewGroup)
				{
					DatePicker result = findDatePicker((ViewGroup) child );
					if (result != null) return result;
				}
			}
		}
		return null;
	}
}
