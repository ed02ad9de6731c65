/*
 * Shows one fixed user's pass records for one park over the last month, in a pull-to-refresh list
 * that loads pages of 15. onCreate binds the views and wires the list, then initData reads the
 * park and user from the intent extras, sets the time window and asks for the first page.
 * getFixedUserPassRecord is the only loader: offset 0 replaces the list and any other offset
 * appends to it. Its response switches between the list, no-data and error views and turns paging
 * on or off, then getRecordPic fills in pictures for each record. pendingOffset is shared with
 * onStop and onRestart so that a request left without a response is sent again.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Intent;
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
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RecordPic;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 临近到期固定用户通行记录
 */
public class ParkExpiredUserRecordActivity extends BaseFragmentActivity implements View.OnClickListener {
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.ll_right)
	LinearLayout llRight;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.xListView)
	XListView xListView;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	/**
	 * Taken from the extras, or -1 when the key is missing; it stays 0 when there are no extras at
	 * all, because initData returns early. Every list and picture request sends it.
	 */
	private int parkID;
	private String userName = "";
	private int userID;

	private FixedUserPassRecordAdapter fixedUserPassRecordAdapter;
	/**
	 * Query window formatted with DateUtils.longSdf; both stay empty when the intent has no
	 * extras.
	 */
	private String startTime = "";
	private String endTime = "";
	private Date tmpDate;
	private Calendar cal = Calendar.getInstance();
	/**
	 * The query kind comes from the offset: 0 gives TYPE_LOAD, which replaces the rows, and
	 * anything else gives TYPE_MORE, which appends.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	/**
	 * Handed to the adapter in initView; the response handler clears or extends it and then calls
	 * notifyDataSetChanged.
	 */
	private List<FixedUserPassRecord> fixedUserPassRecordList = new ArrayList<FixedUserPassRecord>();
	private int refreTimes = 0;
	// Offset of the request awaiting a response, or -1 when none is pending.
	private int pendingOffset = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature has to be requested before setContentView, and the binding needs the
		// inflated layout, so these steps keep this order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_expired_user_record_activity);
		ButterKnife.bind(this);
		initView();
		initData();

	}

	private void initView() {
		setOnClickListener();

		fixedUserPassRecordAdapter = new FixedUserPassRecordAdapter(this, fixedUserPassRecordList);
		xListView.setAdapter(fixedUserPassRecordAdapter);
		xListView.setXListViewListener(new ExpiredUserRecordXlistViewListener());
		xListView.setRefreshTime("从未");
		// Paging stays off until a response brings a full page.
		xListView.setPullLoadEnable(false);

		// 查看记录详情
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Expects each row view to carry its record under R.string.secondparm; a row
				// without one is ignored. A bill id opens the exit details, otherwise a record id
				// opens the entry picture, otherwise a toast is shown.
				FixedUserPassRecord fixedUserPassRecord = (FixedUserPassRecord) view.getTag(R.string.secondparm);
				if (fixedUserPassRecord != null) {
					if (fixedUserPassRecord.getBillID() > 0) {
						gotoCarOutDetailsActivity(fixedUserPassRecord);
					} else {
						if (fixedUserPassRecord.getRecordID() > 0) {
							showCarInPicture(fixedUserPassRecord);
						} else {
							ToastUtil.showToast(ParkExpiredUserRecordActivity.this, "没有详情信息");
						}
					}
				}
			}
		});

	}

	private void gotoCarOutDetailsActivity(FixedUserPassRecord fixedUserPassRecord) {
		Intent intent = new Intent(this, CarOutDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", this.parkID);
		bundle.putInt("billID", fixedUserPassRecord.getBillID());
		bundle.putString("carBusinessType", "OWNER");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void showCarInPicture(FixedUserPassRecord fixedUserPassRecord) {
		// This image is filled in by getRecordPic, so it can still be null if that record's
		// picture request has not answered yet.
		String specialImage = fixedUserPassRecord.getSpecialImage();
		Intent intent = new Intent(ParkExpiredUserRecordActivity.this, CarViewActivity.class);
		intent.putExtra("searchType",
			1);
		intent.putExtra("imageUrl1", specialImage);
		intent.putExtra("INOUT", 0);
		startActivity(intent);
	}
	private void setOnClickListener() {
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		llImgOperate.setOnClickListener(this);
	}
	private void initData() {
		cal.setTime(DateUtils.getCurDate());
		Bundle savedInstanceState = this.getIntent().getExtras();
		// With no extras, the time window stays empty and no request is sent until a pull refresh.
		if (savedInstanceState == null) {
			return;
		}

		/*获取到该Activity的开始结束时间*/
		cal.setTime(DateUtils.getCurDate());
		tmpDate = cal.getTime();
		this.endTime = DateUtils.longSdf.format(tmpDate);
		// Calendar.add clamps the day when the previous month is shorter, so the window is one
		// calendar month ending at the current date.
		cal.add(Calendar.MONTH, -1);
		this.tmpDate = cal.getTime();
		this.startTime = DateUtils.longSdf.format(tmpDate);

		/*获取到parkId*/
		this.parkID = savedInstanceState.getInt("parkID", -1);
		/*临近到期的用户记录列表 里面用户名*/
		this.userName = savedInstanceState.getString("userName");
		/*临近到期的用户记录列表 里面用户ID*/
		this.userID = savedInstanceState.getInt("userID", -1);
		tvTitleName.setText("近期通行记录");
		initPopuMenu();

		/*显示加载dialog*/
		if (!pd.isShowing()) {
			pd.show();
		}
		getFixedUserPassRecord(0, 0);
	}

	private void initPopuMenu() {
		// popuWindowType and menuOperate belong to BaseFragmentActivity. The three entries are
		// added in this order and told apart by their tags, and they are added once, from
		// initData.
		this.popuWindowType = 0;
		OperateItem operate = new OperateItem();
		operate.setName("分享");
		operate.setPic(R.drawable.screen_share_icon);
		operate.setTag("SHARE");
		menuOperate.add(operate);
		operate = new OperateItem();
		operate.setName("消息动态");
		operate.setPic(R.drawable.icon_msg);
		operate.setTag("MSG");
		menuOperate.add(operate);
		operate = new OperateItem();
		operate.setName("返回首页");
		operate.setPic(R.drawable.white_go_home_icon);
		operate.setTag("GO_HOME");
		menuOperate.add(operate);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			case R.id.ll_no_network:
			case R.id.ll_xlist_no_data:
				// Tapping the no-network or no-data view reloads from the first page.
				pd.show();
				getFixedUserPassRecord(0, 0);
				break;
			default:
				break;
		}
	}


	@Override
	protected void onStop() {
		// pendingOffset is left unchanged here, so onRestart can repeat a request that had no
		// response yet.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			getFixedUserPassRecord(pendingOffset, 0);
		}
	}

	/**
	 * 获取单个车主记录
	 */
	private void getFixedUserPassRecord(int offSet, int pageSize) {
		/*获取到数据类型标记,offSet是偏移量,如果是0的话是刷新否则就是加载*/
		final int queryType = offSet == 0 ? TYPE_LOAD : TYPE_MORE;
		// Records which page is outstanding. For example, a load-more with 30 rows shown stores 30
		// until a callback resets it to -1.
		pendingOffset = offSet;
		/*请求参数*/
		Map<String, String> map = new HashMap<String, String>();
		map.put("parkID", "" + parkID);
		map.put("startTime", startTime);
		map.put("endTime", endTime);
		map.put("userID", "" + userID);
		map.put("offset", "" + offSet);
		// A page size of 0 or less means the default of 15 rows, and every caller in this class
		// passes 0.
		map.put("rows", pageSize <= 0 ? Integer.toString(15) : "" + pageSize);
		// The same TAG that onStop passes to NetUtil.cancel.
		map.put("TAG", TAG);
		pd.setMessage("正在请求...");
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/recordlist", map,
			new NetUtil.NetListener() {
				@Override
				public void onResponse(String result) {
					// Cleared before anything else, so a response is never repeated on restart.
					pendingOffset = -1;
					pd.hide();
					ResultInfo resultInfo = JsonParse.parseFixedUserPassRecordList(result);
					if (resultInfo.isSuccess()) {
						// A successful result without the list key is shown with view state 3, the
						// same one the error callback uses.
						if (resultInfo.getData().containsKey("fixedUserPassRecordList")) {
							List<FixedUserPassRecord> list = (List<FixedUserPassRecord>) resultInfo.getData().get("fixedUserPassRecordList");
							if (list != null && list.size() > 0) {
								if (queryType == TYPE_LOAD) {
									// A first-page result replaces all rows and stamps the refresh
									// time; a later page only appends.
									fixedUserPassRecordList.clear();
									//下拉刷新 更新刷新的时间
									Date curDate = DateUtils.getCurDate();
									xListView.setRefreshTime(curDate);
								}
								fixedUserPassRecordList.addAll(list);
								//显示数据
								ViewUtils.showDifferentViewWithXListView(ParkExpiredUserRecordActivity.this, 1, xListView, llNoNetwork, llXlistNoData);
								//判断是否还能上拉加载
								if (list.size() < 15) {
									// A short page, such as 7 of 15 rows, turns paging off.
									// Exactly 15 keeps it on, and a following empty page turns it
									// off in the TYPE_MORE branch.
									xListView.setPullLoadEnable(false);
								} else {
									xListView.setPullLoadEnable(true);
								}
								/*刷新列表*/
								fixedUserPassRecordAdapter.notifyDataSetChanged();
								if (list != null && list.size() > 0) {
									// Pictures are requested only for the rows this response
									// added.
									getRecordPic(list);
								}

							} else {
								// An empty later page keeps the rows already shown, while an empty
								// first page shows the no-data view without clearing the old rows.
								if (queryType == TYPE_MORE) {
									ViewUtils.showDifferentViewWithXListView(ParkExpiredUserRecordActivity.this, 1, xListView, llNoNetwork, llXlistNoData);
									xListView.setPullLoadEnable(false);
									ToastUtil.showToast(ParkExpiredUserRecordActivity.this, "没有更多数据...");
								} else {
									//没有数据显示
									ViewUtils.showDifferentViewWithXListView(ParkExpiredUserRecordActivity.this, 2, xListView, llNoNetwork, llXlistNoData);
								}
							}

						} else {
							ViewUtils.showDifferentViewWithXListView(ParkExpiredUserRecordActivity.this, 3, xListView, llNoNetwork, llXlistNoData);
						}
					}

					// This runs for every response that reaches onResponse, whatever its content,
					// so the header and footer animations stop. onErrorResponse stops them too.
					xListView.stopRefresh();
					xListView.stopLoadMore();
				}

			}, new NetUtil.NetListenerError() {

				public void onReLogin() {
				}

				@Override
				public void onErrorResponse(String result) {
					// A failure resets the pending offset and shows the same view state as a
					// missing list key.
					pendingOffset = -1;
					pd.hide();
					ViewUtils.showDifferentViewWithXListView(ParkExpiredUserRecordActivity.this, 3, xListView, llNoNetwork, llXlistNoData);
					xListView.stopRefresh();
					xListView.stopLoadMore();
				}
			});
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before the activity goes away, and unbinding after
		// super nulls the bound view fields.
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
		ButterKnife.unbind(this);
	}


	/* 重写BaseFragmentActivity的方法 */

	@Override
	public void onBack(View view) {
		this.finish();
	}

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void onParkMsg(View view) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", this.parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	//XListView刷新记录
	private class ExpiredUserRecordXlistViewListener implements XListView.IXListViewListener {
		@Override
		public void onRefresh() {
			// Counts pull refreshes; each one reloads from offset 0.
			refreTimes++;
			getFixedUserPassRecord(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The next offset is the number of rows already held; with 15 rows it asks from offset
			// 15.
			getFixedUserPassRecord(fixedUserPassRecordList.size(), 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end and pause calls pair with the start and resume calls in onResume, both
		// under TAG.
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
	 * 获取记录图片
	 *
	 * @param fixedUserPassRecords 通行记录列表
	 */
	public void getRecordPic(List<FixedUserPassRecord> fixedUserPassRecords){
		// Sends one picture request per record, so 15 rows start 15 requests, which may answer in
		// any order.
		for (int i = 0; i < fixedUserPassRecords.size(); i++) {
			final FixedUserPassRecord item = fixedUserPassRecords.get(i);
			// The callback writes to the captured record object, and each success calls
			// notifyDataSetChanged so the row picks up its images.
			NetUtil.requestGetPics(parkID, fixedUserPassRecords.get(i).getRecordID(), new NetUtil.NetListener() {

				@Override
				public void onResponse(String result) throws ParseException {
					ResultInfo resultInfo = JsonParse.parseRecordPicList(result);
					if (resultInfo != null && resultInfo.isSuccess()) {
						List<RecordPic> recordPics = (List<RecordPic>) resultInfo.getData().get("recordPics");
						if (recordPics != null && recordPics.size() > 0) {
							// Only the first picture entry of the response is used for all three
							// image fields.
							item.setFullImage(StringUtil.getFirstImage(recordPics.get(0).getFullImage()));
							item.setSpecialImage(StringUtil.getFirstImage(recordPics.get(0).getSpecialImage()));
							item.setPlateImage(StringUtil.getFirstImage(recordPics.get(0).getPlateImage()));
							fixedUserPassRecordAdapter.notifyDataSetChanged();
						}
					}


				}

			}, new NetUtil.NetListenerError() {

				public void onReLogin() {
				}

				// A failed picture request is ignored, and the record keeps whatever image fields
				// it already had.
				@Override
				public void onErrorResponse(String result) {
				}
			});
		}

	}
}
