/*
 * Shows a paged list of bills for one park over a time range passed in by the starting screen.
 * onCreate binds the views, then initData reads the extras, builds the share, message and home
 * menu, and fires the first page request. queryList sends the GET and hands the reply to
 * ViewUtils.getList together with billList and the adapter; getRecordPic then fetches one picture
 * set per bill and refreshes the list. pendingOffset ties the network calls to the lifecycle:
 * onStop cancels requests by TAG, and onRestart repeats the one still outstanding. Tapping a row
 * with a positive bill ID opens its detail screen.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [收入详情页面]
 */
public class ParkIncomeDetailActivity extends BaseFragmentActivity implements View.OnClickListener
{
    	
	//下拉刷新
	public final static int TYPE_LOAD = 1;
	//上拉加载
	public final static int TYPE_MORE = 2;
    
	/*------Control Id : 控件ID------*/
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.img_setting)
	ImageView imgSetting;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.xListView)
	XListView xListView;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	
	/*------Member Variable : 成员变量------*/
	//接收广播的实例
	private BroadcastReceiver receiver = null;

	/**
	 * Created in initView, so initView must run before initData, which calls setMap, setParkID and
	 * setIncomeType on it.
	 */
	private ParkIncomeDetailAdapter incomeAdapter;
	/**
	 * Given to the adapter and to ViewUtils.getList; its size is the offset for the next page in
	 * onLoadMore.
	 */
	private List<ParkBill> billList = new ArrayList<ParkBill>();
	/**
	 * Stays -1 when the extras lack parkID; it is sent as-is in every request and passed on to the
	 * detail, search and message screens.
	 */
	private int parkID = -1; //当前停车场id

	//本页面是被哪个页面跳转的，收入类别
	private int searchType = 0;

	//下拉刷新次数
	private int refreTimes = 0;
	/**
	 * Set to the offset of each request as it goes out, and reset to -1 in both response
	 * callbacks. After onStop cancels a request it therefore still holds that offset; for example,
	 * a cancelled load-more at offset 15 is re-sent as queryList(15, 0) in onRestart.
	 */
	private int pendingOffset = -1;//未完成请求的偏移量，-1表示没有
	
	private String sortColumn = "";
	private String order = "desc";
	private String startTime;
	private String endTime;
	//停车场名称
	private String parkName;
	// 记录当前查询标识
	private int curDateType;
	private int curType;
	private Map<String, Object> map;

	//region Activity 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_xlist_activity);
		// Fills the @Bind fields through the generated ViewBinder; initView uses those fields, so
		// this call has to come first.
		ButterKnife.bind(this);
		
		initView();
		// initData relies on the incomeAdapter created in initView and starts the first request,
		// so the order of these two calls matters.
		initData();
		//注册广播接收器
		registerReceivers();
	}

	/**
	 * [在页面从创建到可见状态调用，用来做数据初始化]
	 */
	private void initData() {
		//查询业务类型
		NetUtil.queryBusinessType(this);

		map = ViewUtils.getCarBusniessValue();
		incomeAdapter.setMap(map);
		
		//获取activity传递的数据
		Bundle extras = getIntent().getExtras();
		// Without extras the fields keep their defaults (searchType 0, parkID -1 and null times),
		// and these are still put into the first request.
		if(extras != null){
			searchType = extras.getInt("searchType", 0);
			parkID = extras.getInt("parkID", -1);
			startTime = extras.getString("startTime");
			endTime = extras.getString("endTime");

			LogUtil.i(TAG, "startTime:" + startTime);
			LogUtil.i(TAG, "endTime:" + endTime);

			//停车场名称存在的话赋值给页面title
			parkName = extras.getString("parkName");
			// 获取片段的类型
			curDateType = extras.getInt(Constant.KEY_CURRENT_VIEW_TYPE, -1);
			curType = extras.getInt("SERVICE_TYPE", 1);
		}

		incomeAdapter.setParkID(parkID);
		tvTitleName.setText(StringUtil.isNull(parkName) ? "收入详情" : parkName);
		// groupAdapter was given this same menuOperate list in initView, before these items were
		// added.
		initPopMenu();

		incomeAdapter.setIncomeType(searchType);
		
		//根据时间参数，查询收入列表
		pd.show();
		// Offset 0 marks a fresh load, and rows 0 falls back to the page size of 15.
		queryList(0, 0);

	}
	
	/**
	 * 初始化PopMenu菜单
	 */
	private void initPopMenu() 	{
		OperateItem operateItem = new OperateItem();
		operateItem.setName("分享");
		operateItem.setPic(R.drawable.screen_share_icon);
		operateItem.setTag("SHARE");

		menuOperate.add(operateItem);
		operateItem = new OperateItem();
		operateItem.setName("消息动态");
		operateItem.setPic(R.drawable.icon_msg);
		operateItem.setTag("MSG");
		menuOperate.add(operateItem);
		//添加返回首页
		operateItem = new OperateItem();
		operateItem.setName("返回首页");
		operateItem.setPic(R.drawable.white_go_home_icon);
		operateItem.setTag("GO_HOME");
		menuOperate.add(operateItem);

	}
	//endregion
	
	/**
	 * [findViewById]
	 */
	private void initView() {		
		
		//没有设置停车场按钮：隐藏设置入口，只显示返回按钮
		llImgOperate.setVisibility(View.GONE);
		//配置更多按钮
		llImgMore.setOnClickListener(this);
		//配置请求失败按钮
		llNoNetwork.setOnClickListener(this);

		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		
		//去除分割线
		xListView.setDividerHeight(0);
		// The cast requires the list's layout params to be LinearLayout params; the margins are
		// zeroed before the params are set back.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xListView.getLayoutParams();
		linearParams.setMargins(0, 0, 0, 0); 
		xListView.setLayoutParams(linearParams);	
		
		//配置xlistview的参数
		xListView.setPullLoadEnable(false);

		// The adapter is given billList itself, the same list passed to ViewUtils.getList and
		// measured by onLoadMore.
		incomeAdapter = new ParkIncomeDetailAdapter(this, billList);		
		xListView.setAdapter(incomeAdapter);
		xListView.setXListViewListener(new BillXListViewListener());
		
		//单击事件
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the bill the adapter stored on the row view under R.string.secondparm; a
				// row without such a tag gives null, and the tap is ignored.
				ParkBill bill= (ParkBill)view.getTag(R.string.secondparm);
				if(bill != null){
					// A bill ID of 0 or less means there is no detail record, so only a toast is
					// shown.
					if(bill.getBillID() > 0){
						Intent intent = new Intent(ParkIncomeDetailActivity.this, CarOutDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("parkID", parkID);
						bundle.putInt("billID", bill.getBillID());
						bundle.putString("parkName", parkName);
						bundle.putString("carBusinessType", bill.getCarBusinessType());
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						ToastUtil.showToast(ParkIncomeDetailActivity.this, "没有账单详情信息");
					}
				}

			}
		});
		xListView.setRefreshTime("从未");
	}

	/**
	 * [根据开始时间、结束时间、offset、rows，查询收入列表]
	 */
	//region 停车场管理列表相关操作
	private void queryList(int offset, int rows) {
		// Offset 0 is a fresh load and any other offset appends. Both callbacks capture this type,
		// so each reply is handled as its own request meant, even if another request has started
		// since.
		final int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
		pendingOffset = offset;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID); //必填
		params.put("startTime", startTime); //必填
		params.put("endTime", endTime); //必填
		params.put("searchType", "" + searchType); //必填
		params.put("order", "desc");
		params.put("offset", "" + offset);
		// Zero or negative rows use the default page size of 15; every caller in this class passes
		// 0.
		if(rows <= 0) {
			params.put("rows", 15 + "");
		} else {
			params.put("rows", rows + "");
		}
		// TAG is put in the params and is also the key passed to NetUtil.cancel in onStop.
		params.put("TAG", TAG);

		String url = SysConfig.getServerURL() + NetURL.URL_APP_PARK_FINACIAL_BILLINFOLIST;

		NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String body) {
				pendingOffset = -1;
				ResultInfo resultInfo = JsonParse.parseParkBillInfoList(body);
				// The list, the views, the adapter and the type all go to the shared helper, which
				// receives the parsed result even when it is null or failed.
				ViewUtils.getList(ParkIncomeDetailActivity.this, billList, pd,
						"parkBillList", type, xListView,
						llNoNetwork, llXlistNoData, refreTimes, incomeAdapter,
						resultInfo);
				// Picture lookups start only for a successful page that holds bills; that page
				// list comes from the same parsed result passed to getList.
				if(resultInfo!=null&&resultInfo.isSuccess()){
					List<ParkBill> companyList = (List<ParkBill>) resultInfo
							.getData().get("parkBillList");
					//获取记录图片
					if (companyList != null && companyList.size() > 0)
						getRecordPic(companyList);
				}
            }
        },
		new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String var) {
				// Cleared here too, so a failed request is not retried by onRestart.
				pendingOffset = -1;
				ViewUtils.onErrorResponse(ParkIncomeDetailActivity.this, pd,
						type, xListView, llNoNetwork,
						llXlistNoData);
			}

			@Override
			public void onReLogin() {}
		});
	}

	class BillXListViewListener implements XListView.IXListViewListener{

		@Override
		public void onRefresh() {
			// Counts pull-to-refresh gestures; the count is passed to ViewUtils.getList with each
			// reply.
			refreTimes += 1;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The number of bills already shown is the next offset: with 15 loaded, the next
			// request asks for rows from 15 onward.
			queryList(billList.size(), 0);
		}
	}

	/**
	 * [注册接收广播]
	 */
	//region 注册接收广播
	private void registerReceivers() {
		// The filter has no actions and onReceive has an empty body; this registration is paired
		// with the unregister in onDestroy.
		IntentFilter filter = new IntentFilter();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

			}
		};
		registerReceiver(receiver, filter); // 注册广播
	}

	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}
	//endregion
	
	@Override
	public void onClick(View v) 
	{
		// Only ll_img_more and ll_no_network get this listener in initView.
		switch (v.getId()) 
		{		
		case R.id.tv_user_search:
			onSearch();
			break;	

			// Retries the first page after the no-network view is tapped.
			case R.id.ll_no_network:
				queryList(0, 0);
				break;
			//PopMenu
			case R.id.ll_img_more:
                showOperateWindow(v);
            	break;
		}
	}
    	
	/**
	 * [页面停止，停止网络请求]
	 */
    @Override
    protected void onStop() {
    	// Cancels requests keyed by TAG. pendingOffset is left as it is, so onRestart can send the
    	// list request again.
    	NetUtil.cancel(TAG);
    	super.onStop();
    }

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			queryList(pendingOffset, 0);
		}
	}
	
	private void onSearch() 
	{
		Intent intent = new Intent(this, FreeUserSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	获取每条账单的记录图片
	 */
	public void getRecordPic(List<ParkBill> companyList) {
		// Sends one request per bill, so a page of 15 bills gives 15 calls, and each reply updates
		// only its own bill.
		for(int position = 0; position < companyList.size(); position++) {
			// Captured as final so each callback writes to the bill it was made for, whatever
			// order the replies come in.
			final ParkBill item = companyList.get(position);
			NetUtil.requestGetPics(parkID, companyList.get(position).getRecordID(), new NetUtil.NetListener() {
	            @Override
	            public void onResponse(String body) throws ParseException {
	            	ResultInfo result = JsonParse.parseRecordPicList(body);
	        		if (result != null && result.isSuccess()) {
	        			List<RecordPic> picList = (List<RecordPic>) result.getData().get("recordPics");
	        			if (picList != null && picList.size() > 0) {
	        				// Only the first picture record in the reply is used for the three
	        				// images.
	        				item.setFullImage(StringUtil.getFirstImage(picList.get(0).getFullImage()));
	        				item.setSpecialImage(StringUtil.getFirstImage(picList.get(0).getSpecialImage()));
	        				item.setPlateImage(StringUtil.getFirstImage(picList.get(0).getPlateImage()));
	        				// Refreshes the list after each bill's pictures arrive, so a page
	        				// redraws once per successful reply.
	        				incomeAdapter.notifyDataSetChanged();
	        			}
	        		}
	            }
	        },
			new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String var) {}

				@Override
				public void onReLogin() {}
			});
		}
	}
	// endregion

	//分享
	@Override
	public void recommendToFriend(View v) {
		// 分享,
		ShareUtil.shareToFriend(this);
	}

	//消息动态
	@Override
	public void onParkMsg(View v) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	//返回首页
	@Override
	public void goHome(View v) {
		// User type 1 goes to the enterprise home, and type 0 goes to the park or roadside manager
		// home depending on getIsRoadSide. Any other type stays on this screen.
		User user = UserConfig.getUser();
		int userType = user.getUserType();
		if(userType == 1)	{
			Intent intent = new Intent(this, EnterpriseMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}	else if(userType == 0) {
			//区分接入方是停车场管理员，还是路侧停车管理员
			if(user.getIsRoadSide() == 0) {
				Intent intent = new Intent(this, ParkManagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("fromPage", 0);
				intent.putExtras(bundle);
				// CLEAR_TOP drops the screens above the home activity when that activity is
				// already in the stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, RoadSideParkManagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("fromPage", 0);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 取消注册广播
		unregisterReceivers();
		super.onDestroy();
	}
	//友盟代码统计
	@Override
	protected void onPause() {
		super.onPause();
		// The page end is logged under TAG, matching the onPageStart in onResume.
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
