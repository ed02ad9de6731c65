/*
 * Searches one park's free users by the text in the search box, using the same free-user endpoint
 * as the list screen with that text as queryValue. A search starts only on the keyboard's search
 * action or Enter, and requests the first page. Load-more requests the page that begins at the
 * current list size. Typing updates serchString and shows or hides the clear button's parent. As
 * on the list screen, pendingOffset lets onRestart reissue a request cancelled in onStop. Tapping
 * a result opens the user's record list.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FreeUserSearchActivity extends BaseFragmentActivity implements View.OnClickListener {
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.tv_cancel)
	TextView tvCancel;
	@Bind(R.id.img_clear_search_text)
	ImageView imgClearSearchText;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.xListView)
	XListView xlvFreeUser;
	@Bind(R.id.ll_serch_content)
	LinearLayout llSerchContent;
	@Bind(R.id.rl_search)
	LinearLayout rlSearch;

	private int parkID = -1;
	/**
	 * Empty until the user types; it is sent as queryValue on every request, load-more pages
	 * included.
	 */
	private String serchString = "";
	/**
	 * The synchronized wrapper makes each single call, such as size or add, atomic. The same list
	 * is given to the adapter and to ViewUtils.getList.
	 */
	private List<FreeUser> freeUserList = Collections.synchronizedList(new ArrayList<FreeUser>());
	private BroadcastReceiver receiver = null;
	private FreeUserAdapter userAdapter;
	private int refreTimes = 0;
	private String startTime;
	private String endTime;
	// Offset of the request awaiting a response, or -1 when none is pending.
	private int pendingOffset = -1;
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_search_activity);
		ButterKnife.bind(this);
		// Unlike the list screen, nothing is requested at creation; the list stays empty until the
		// first search.
		initData();
		initView();
		registerReceivers();
	}
	
	@Override
	protected void onDestroy() {
	    this.unregisterReceivers();
	    // unbind nulls the bound view fields. Dismissing pd keeps the dialog from outliving the
	    // activity's window.
	    ButterKnife.unbind(this);
	    if(pd!=null){
	    	pd.dismiss();
	    }
	    super.onDestroy();
	}

	private void initView() {
		this.tvCancel.setOnClickListener(this);
		this.imgClearSearchText.setOnClickListener(this);
		this.etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				// Example: typing "A1" sets serchString to "A1" and shows the clear button's
				// parent; emptying the box resets it to "" and hides it.
				if (s != null && s.length() > 0) {
					serchString = s.toString();
					((View) imgClearSearchText.getParent()).setVisibility(View.VISIBLE);
				} else {
					serchString = "";
					((View) imgClearSearchText.getParent()).setVisibility(View.GONE);
				}
			}
		});
		this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// event is null for a plain IME action, so it is checked before its key code is
				// read.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ||(event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
					KeyBoardUtils.closeKeybord(etSearch, FreeUserSearchActivity.this);
					serchString = etSearch.getText().toString();
					// This screen's queryList does not show pd itself, so the search path shows it
					// here.
					pd.show();
					queryList(0, 0);
					return true;
				}
				return false;
			}
		});

		xlvFreeUser.setDividerHeight(0);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xlvFreeUser.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		xlvFreeUser.setLayoutParams(layoutParams);
		xlvFreeUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FreeUser freeUser = (FreeUser) view.getTag(R.string.secondparm);
				// Uses the same tag lookup as the list screen, but parkName is not passed on from
				// here.
				if (freeUser != null) {
					Intent intent = new Intent(FreeUserSearchActivity.this, FreeUserRecordListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("parkID", parkID);
					bundle.putInt("userID", freeUser.getUserID());
					bundle.putString("startTime", startTime);
					bundle.putString("endTime", endTime);
					bundle.putString("plate", freeUser.getPlates());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		userAdapter = new FreeUserAdapter(this, freeUserList);
		xlvFreeUser.setAdapter(userAdapter);
		xlvFreeUser.setXListViewListener(new ParkXListViewListener());
		xlvFreeUser.setRefreshTime("从未");
		xlvFreeUser.setPullRefreshEnable(false);
		xlvFreeUser.setPullLoadEnable(false);
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, parkID stays -1 and both times stay null.
		if (bundle == null) {
			return;
		}
		this.parkID = bundle.getInt("parkID", -1);
		this.startTime = bundle.getString("startTime");
		this.endTime = bundle.getString("endTime");
	}
	
	private void queryList(int offset, int rows) {
		final int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
		// Recorded before sending, so onRestart can repeat a request that onStop cancelled.
		pendingOffset = offset;
		HashMap<String,String> param =new HashMap<>();
		param.put("parkID",""+parkID);
		param.put("queryValue", serchString);
		param.put("offset", "" + offset);
		// rows of 0 or less falls back to 15, so queryList(0, 0) asks for the first 15 matches as
		// TYPE_LOAD.
		param.put("rows", (rows <= 0) ? Integer.toString(15) : "" + rows);
		param.put("TAG",TAG);
		NetUtil.requestGet(SysConfig.getServerURL()+NetURL.URL_APP_PARK_GET_FREE_USER, param,new NetUtil.NetListener(){

			@Override
			public void onResponse(String responseString) {
				// Cleared on response and on error alike, so a finished request is never resent.
				pendingOffset = -1;
				ResultInfo resultInfo =JsonParse.parseFreeUserList(responseString);
				ViewUtils.getList(FreeUserSearchActivity.this, freeUserList, pd, "freeUser",type, xlvFreeUser, llNoNetwork, llXlistNoData, refreTimes, userAdapter, resultInfo);
			}
		}, new NetUtil.NetListenerError(){

			@Override
			public void onErrorResponse(String errorString) {
				pendingOffset = -1;
				ViewUtils.onErrorResponse(FreeUserSearchActivity.this, pd, type, xlvFreeUser, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {
				
			}
		});
	}
	
	@Override
	protected void onStop() {
		// Cancels requests sent under this TAG while the screen is hidden; pendingOffset is left
		// for onRestart.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A request cancelled in onStop is issued again when the screen returns.
		if (pendingOffset >= 0) {
			// The request is resent with whatever serchString holds at that moment.
			queryList(pendingOffset, 0);
		}
	}
	
	private void registerReceivers() {
		 IntentFilter intentFilter = new IntentFilter();
	     receiver =new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtil.d(TAG,"onReceive"+intent.getAction());
			}
		};
		this.registerReceiver(receiver, intentFilter);
	}
	
	private void unregisterReceivers() {
		this.unregisterReceiver(this.receiver);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.tv_cancel:
				super.finish();
				break;
			case R.id.img_clear_search_text:
				// setText fires onTextChanged, which resets serchString to "" and hides the clear
				// button; results already shown stay in the list.
				etSearch.setText("");
			break;
		}
	}
	
	class ParkXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			refreTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The next page starts at the current list size, e.g. 30 loaded matches gives offset
			// 30 with 15 rows.
			queryList(freeUserList.size(), 0);

		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // Umeng page timing ends here and starts again in onResume, both under TAG.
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
