/*
 * Lets a user search parks by name, keeps a short local history of search words, and opens a
 * park's management screen from the results. Typing filters the saved history shown in one panel.
 * Submitting from the keyboard or tapping a history entry runs queryList, whose response hides the
 * history panel and shows the results list, filled through ViewUtils.getList. serchString holds
 * the current keyword, shared by the text watcher, the history filter and every request, and
 * pendingOffset records the offset of a request in flight so one cancelled in onStop is sent again
 * in onRestart.
 */
package cn.com.pelrara.parksmanager.home;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkSearchActivity extends BaseFragmentActivity implements View.OnClickListener {
	
    @Bind(R.id.lv_search_history)
	ListView lvSearchHistory;
    @Bind(R.id.ll_search_history)
	LinearLayout llSearchHistory;
    @Bind(R.id.img_clear_search_text)
	ImageView imgClearSearchText;
    @Bind(R.id.et_park_search)
	EditText etParkSearch;
    @Bind(R.id.tv_cancel)
	TextView tvCancel;
    @Bind(R.id.tv_clear_history)
	TextView tvClearHistory;
	@Bind(R.id.plate_serch_content) LinearLayout plateSerchContent;
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.xListView) XListView xlvPark;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
	/**查询关键字*/
	private String serchString = "";
	/**历史记录*/
	private List<String> searchHistoryList = new ArrayList<String>();
	private ParkSearchHistoryAdapter historyAdapter;



	/**
	 * Results shown by parkAdapter; its size is the offset for the next page in onLoadMore.
	 */
	private List<ParkItem> parkList = Collections.synchronizedList(new ArrayList<ParkItem>());
	private ParkAdapter parkAdapter;

	/**
	 * Passed to ViewUtils with each response: TYPE_LOAD for a request from offset 0, TYPE_MORE for
	 * any later page.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	
	private BroadcastReceiver receiver = null;
	/**
	 * Counts pull-to-refresh reloads; handed to ViewUtils.getList with each response.
	 */
	private int refreshTimes = 0;
	private int pendingOffset = -1;//未完成请求的偏移量，-1表示没有

	/**
	 * Order matters: initData must create historyAdapter before showSearchHistory notifies it, and
	 * initView creates pd, which every query shows.
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_park_search_activity);
		ButterKnife.bind(this);
		initData();
		showSearchHistory();
		initView();
		registerReceivers();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceivers();
		ButterKnife.unbind(this);
		if (pd!=null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	private void initView() {
		pd = new ProgressDialog(this);
		pd.setMessage("查询数据中...");
		tvCancel.setOnClickListener(this);
		imgClearSearchText.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);

		// Every edit stores the text as serchString and refreshes the history panel filtered by
		// it; the clear button's parent is shown only while text is present, and the results panel
		// is hidden in both cases until a new query answers.
		etParkSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s != null && s.length() > 0) {
					serchString = s.toString();
					((View) imgClearSearchText.getParent()).setVisibility(View.VISIBLE);
					plateSerchContent.setVisibility(View.GONE);
					showSearchHistory();
				} else {
					serchString = "";
					((View) imgClearSearchText.getParent()).setVisibility(View.GONE);
					plateSerchContent.setVisibility(View.GONE);
					showSearchHistory();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		etParkSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
				// Handles either the search action or an Enter key; the keyword is saved only when
				// non-empty, but the query runs even for an empty keyword, and returning true
				// consumes the event.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					KeyBoardUtils.closeKeybord(etParkSearch, ParkSearchActivity.this);
					serchString = etParkSearch.getText().toString();
					if (!TextUtils.isEmpty(serchString)) {
						savaSearchHistory(serchString);
					}
                    pd.show();
					queryList(0, 0);
					return true;
				}
				return false;
			}
		});

		lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The history adapter tags each row with its word under secondparm; setText then
				// fires the text watcher, which sets the same serchString and shows the history
				// until the query's response hides it.
				serchString = (String) view.getTag(R.string.secondparm);
                etParkSearch.setText(serchString);
				KeyBoardUtils.closeKeybord(etParkSearch, ParkSearchActivity.this);
                pd.show();
				queryList(0, 0);
			}
		});

        LinearLayout.LayoutParams lp;
        xlvPark.setDividerHeight(ScreenUtil.dip2px(14));
        lp = (LinearLayout.LayoutParams) xlvPark.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        xlvPark.setLayoutParams(lp);

        xlvPark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // Rows that carry no ParkItem tag are ignored.
                if(view.getTag(R.string.secondparm) == null) return;
                ParkItem parkItem = (ParkItem)view.getTag(R.string.secondparm);
                // Roadside parks (isRoadSide 1) open RoadSideParkManagerActivity; any other park
                // first stores its park type in UserConfig and opens ParkManagerActivity, both
                // receiving the item as the parkDetail extra.
                if(parkItem!=null&&parkItem.getIsRoadSide()==1){
                    Intent intent = new Intent(ParkSearchActivity.this, RoadSideParkManagerActivity.class);
                    intent.putExtra("parkDetail", (ParkItem)view.getTag(R.string.secondparm));
                    startActivity(intent);
                }else {
                    UserConfig.setParkType(parkItem.getParkType());
                    Intent intent = new Intent(ParkSearchActivity.this, ParkManagerActivity.class);
                    intent.putExtra("parkDetail", (ParkItem)view.getTag(R.string.secondparm));
                    startActivity(intent);
                }
            }
        });

		tvClearHistory.setOnClickListener(this);
        parkAdapter = new ParkAdapter(this,parkList);
        xlvPark.setAdapter(parkAdapter);
        xlvPark.setXListViewListener(new ParkXListViewListener());
        xlvPark.setRefreshTime("从未");
        // Both pull gestures start disabled, so ParkXListViewListener is called only once they are
        // enabled.
        xlvPark.setPullRefreshEnable(false);
        xlvPark.setPullLoadEnable(false);
	}

	class ParkXListViewListener implements XListView.IXListViewListener{

		@Override
		public void onRefresh() {
			// refreshTimes is counted before the reload so the response passes the updated count
			// to ViewUtils.
			refreshTimes++;
			queryList(0,0);
		}

		@Override
		public void onLoadMore() {
			// The next page starts after the rows already loaded: with 15 items shown the request
			// asks for offset 15, which makes it a TYPE_MORE request.
			queryList(parkList.size(), 0);
		}

	}

	/**
	 * historyAdapter holds searchHistoryList itself, so showSearchHistory only has to refill that
	 * list and notify.
	 */
	private void initData() {
		historyAdapter = new ParkSearchHistoryAdapter(this, searchHistoryList);
		lvSearchHistory.setAdapter(historyAdapter);
	}

	/**
	 * 展示搜索历史
	 */
	private void showSearchHistory() {
		// The history is one comma-terminated string under the key history; for "a,b," split drops
		// the trailing empty piece and yields a and b. With no stored value the placeholder comes
		// back and the method ends before touching the list or the panels, so after a clear the
		// panel stays hidden.
		SharedPreferences searchHistorySharedPreferences = this.getSharedPreferences("park_search_history", 0);
		//搜索历史，最新的在末尾位置
		String history = searchHistorySharedPreferences.getString("history", "暂时没有搜索记录");
		String[] data = history.split(",");
		if (data == null || data.length < 1 || data[0].equals("暂时没有搜索记录")) {
			return;
		}
		searchHistoryList.clear();
		// A non-empty keyword keeps only entries containing it as a substring: keyword 12 keeps
		// A123 and 512 but not 21.
		if (!TextUtils.isEmpty(serchString)) {
			for (String rec : data) {
				if (rec.contains(serchString)) {
					searchHistoryList.add(rec);
				}
			}
		} else {
			for (String rec : data) {
				searchHistoryList.add(rec);
			}
		}
		historyAdapter.notifyDataSetChanged();
		plateSerchContent.setVisibility(View.GONE);
		llSearchHistory.setVisibility(View.VISIBLE);
	}

	/**
	 * 保存搜索历史
	 * @param param
	 */
	private void savaSearchHistory(String param) {
		// Appends the word after older entries, so the newest is last; a word already saved is
		// neither stored again nor moved.
		final int DEFAULT_SAVE_COUNT = 10;
		SharedPreferences searchHistorySharedPreferences = this.getSharedPreferences("park_search_history", 0);
		//搜索历史，最新的在末尾位置
		String history = searchHistorySharedPreferences.getString("history", "");
		StringBuilder newHistory = new StringBuilder(history);
		newHistory.append(param).append(",");
		List<String> historyList = new ArrayList<String>();
		String[] data = history.split(",");
		if (data != null && data.length > 0) {
			historyList = Arrays.asList(history.split(","));
		}
		if (!historyList.contains(param)) {
			SharedPreferences.Editor editor = searchHistorySharedPreferences.edit();
			data = newHistory.toString().split(",");
			// Only the last ten entries are kept: with eleven, the loop starts at index 1 and
			// drops the oldest.
			if (data.length > DEFAULT_SAVE_COUNT) {
				newHistory = new StringBuilder();
				for (int i = data.length - DEFAULT_SAVE_COUNT;i<data.length;i++) {
					newHistory.append(data[i]).append(",");
				}
			}
			editor.putString("history", newHistory.toString());
			editor.commit();
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 清楚历史记录
	 */
	private void clearSearchHistory() {
		SharedPreferences searchHistorySharedPreferences = this.getSharedPreferences("park_search_history", 0);
		SharedPreferences.Editor editor = searchHistorySharedPreferences.edit();
		// clear removes every key in the park_search_history preferences, not just history.
		editor.clear();
		editor.commit();
		llSearchHistory.setVisibility(View.GONE);
	}

    /**
     * offset is the index of the first row to fetch, and rows of 0 or less becomes 15; with no
     * stored user the method returns without a request and without showing pd.
     */
    private void queryList(int offset, int rows) {
        User user = UserConfig.getUser();
        if (user == null) return;

        // Set before sending so onRestart can resend a request that onStop cancelled; both
        // listeners reset it to -1.
        pendingOffset = offset;
        pd.show();
        Map<String, String> params = new HashMap<String, String>();
		params.put("userGroupID", user.getUserGroupID()+"");
        params.put("parkName", serchString);
        params.put("isRoadSide", "-1");
        params.put("minCarFlowNum", "-1");
        params.put("maxCarFlowNum", "-1");
        params.put("minTotalPaid", "-1");
        params.put("maxTotalPaid", "-1");
        params.put("minManualNum", "-1");
        params.put("maxManualNum", "-1");
        params.put("minRemoteNum", "-1");
        params.put("maxRemoteNum", "-1");
        params.put("minExpireUserNum", "-1");
        params.put("maxExpireUserNum", "-1");
        params.put("sortType", "-1");
        params.put("order", "desc");
        params.put("offset", Integer.toString(offset));
        rows = rows > 0 ? rows : 15;
        params.put("rows", rows + "");
        params.put("TAG", TAG);
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        NetUtil.requestPost(SysConfig.getServerURL() + "/app/group/getparklist",
                params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // pd is hidden here before ViewUtils.getList also receives it.
                        pendingOffset = -1;
                        if (pd.isShowing()) pd.hide();
                        ResultInfo result = JsonParse.parseParkList(response);
                        llSearchHistory.setVisibility(View.GONE);
                        plateSerchContent.setVisibility(View.VISIBLE);
                        ViewUtils.getList(ParkSearchActivity.this, parkList, pd, "parkList",
                                type, xlvPark, llNoNetwork, llXlistNoData, refreshTimes, parkAdapter,
                                result);
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onReLogin() {
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        pendingOffset = -1;
                        ViewUtils.onErrorResponse(ParkSearchActivity.this, pd, type, xlvPark,llNoNetwork, llXlistNoData);
                    }
                });
    }

	
	@Override
	protected void onStop() {
		// Requests tagged with TAG are cancelled, while pendingOffset is left unchanged here, so a
		// request that had not answered is resent by onRestart.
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
	
	/** 
	 * 注册相关的广播接受者 
	 */ 
	private void registerReceivers() { 
	    // The filter lists no actions; the receiver only logs the action of any intent it
	    // receives.
	    IntentFilter filter = new IntentFilter(); 
	    receiver = new BroadcastReceiver() { 
	        @Override 
	        public void onReceive(Context context, Intent intent) { 
	        	LogUtil.d(TAG, "onReceive" + intent.getAction());
	        } 
	    }; 
	    registerReceiver(receiver, filter); 
	} 

	/** 
	 * 注销广播接受者 
	 */ 
	private void unregisterReceivers() { 
	    // Unregisters the receiver created in registerReceivers, which onCreate runs.
	    unregisterReceiver(receiver); 
	} 
	
	@Override
	public void onClick(View view) {
		// The no-network and no-data views both act as retry buttons that reload from offset 0;
		// clearing the text fires the text watcher, which resets serchString.
		switch (view.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.img_clear_search_text:
				etParkSearch.setText("");
				break;
			case R.id.tv_clear_history:
				clearSearchHistory();
				ToastUtil.showToast(this, "搜索历史已清除");
				break;
			case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                pd.show();
                queryList(0, 0);
                break;
			default:
				break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    // Umeng page and session tracking, paired with the calls in onResume under the same TAG.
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
