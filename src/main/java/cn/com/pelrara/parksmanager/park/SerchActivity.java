/*
 * Lets the user enter a licence plate and, for some search types, pick an operator from a
 * server-loaded list, then hands the choice back to the calling activity through setResult and
 * finishes. onCreate registers a broadcast receiver first, then builds the views, then setupList
 * reads the parkID and searchType extras to decide whether the operator list is shown and
 * refreshed. loadOperators asks NetAccessService for the operators, and the reply arrives as a
 * broadcast that the receiver uses to refill the shared operators list behind the adapter. The
 * plate field holds the upper-cased keyword and is returned with every result.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Operator;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.netaccess.NetAccessService;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 账单查询
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SerchActivity extends BaseFragmentActivity implements OnClickListener
{
	static final String TAG = SerchActivity.class.getSimpleName();

	XListView listView;
	PersonSelectAdapter adapter;
	EditText keywordEdit;
	private Button searchButton;
	ImageButton clearButton;

	private BroadcastReceiver receiver = null;

	/**
	 * The adapter is built over this list, and the receiver clears and refills it in place before
	 * calling notifyDataSetChanged.
	 */
	List<Operator> operators = new ArrayList<Operator>();
	int parkId;
	/**
	 * Starts at -1 and is only read in onClick when searchType is 0, where it becomes the
	 * operatorID extra.
	 */
	private int operatorId = -1;
	/**
	 * Last upper-cased text of the keyword field; starts empty so the first keystroke always
	 * differs from it.
	 */
	String plate = "";

	Handler handler = new Handler();

	/**
	 * Taken from the intent (default 0); chooses list mode and title in setupList and the server
	 * path in loadOperators.
	 */
	private int searchType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_serch_activity);
		helper.initActionBar("账单查询", UserConfig.localIconPath, UserConfig.localIconDownLoadUrl, true);
		// Registered before setupList calls startRefresh, so the receiver is in place before any
		// operator request is made.
		registerReceiver2();

		initViews();
		setupList();
	}

	private void initViews()
	{
		listView = (XListView) findViewById(R.id.xListView);

		keywordEdit = (EditText) findViewById(R.id.bill_search_keyword);
		keywordEdit.setAllCaps(true);

		searchButton = (Button) findViewById(R.id.bill_serch_button);
		searchButton.setOnClickListener(this);

		clearButton = (ImageButton) findViewById(R.id.bill_serch_clear_text);
		clearButton.setOnClickListener(this);

		keywordEdit.addTextChangedListener(new TextWatcher()
		{
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// 将输入的车牌自动变成大写

				if (s != null)
				{
					// After the posted setText writes the upper-cased text back, this callback
					// fires again with equal text and returns here, which stops the rewrite from
					// repeating; e.g. typing "a" sets plate to "A", the post writes "A", and the
					// second call sees "A" and stops.
					if (plate.equalsIgnoreCase(s.toString()))
					{
						return;
					}
					else
					{
						plate = s.toString().toUpperCase(Locale.US);
						// The rewrite is posted to run after this callback instead of editing the
						// text inside it, and the caret is then moved to the end so typing
						// continues after the last character.
						handler.post(new Runnable()
						{
							public void run()
							{
								keywordEdit.setText(plate);
								Selection.setSelection(keywordEdit.getEditableText(), plate.length());
							}
						});
					}
				}
				else
				{
					plate = "";
				}
				// "".endsWith(plate) is true only when plate is empty, so the clear button's
				// parent is hidden for empty input and shown otherwise.
				if (plate == null || "".endsWith(plate))
				{
					((View) clearButton.getParent()).setVisibility(View.GONE);
				}
				else
				{
					((View) clearButton.getParent()).setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		helper.initActionBar(null, null, null, true);
	}

	private void setupList()
	{
		Intent intent = getIntent();
		// -1 when no park is given; the adapter then shows each operator's park name.
		parkId = intent.getIntExtra("parkID", -1);
		searchType = getIntent().getIntExtra("searchType", 0);
		// Types 1 to 7 and type 10 set the list up the same way; they differ only in the title
		// here and in the server path chosen in loadOperators.
		if (searchType >= 1 && searchType <= 7)
		{
			listView.setPullLoadEnable(false);
			adapter = new PersonSelectAdapter(this, operators);
			if (parkId == -1)
			{
				adapter.setShowParkName(true);
			}
			listView.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent,
                             View view, int position, long id)
				{
					// Each row carries its Operator as the view tag; a click returns that
					// operator's ID (-1 for the leading 全部 row) together with the current plate.
					if (view.getTag() != null)
					{
						Operator operator = (Operator) view.getTag();
						Intent intent = new Intent();
						intent.putExtra("operatorID", operator.getOperatorID());
						intent.putExtra("plate", plate);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
			});
			listView.setAdapter(adapter);
			listView.setXListViewListener(new RefreshListener(this));
			listView.setRefreshTime("从未");
			listView.startRefresh();
			if (searchType == 1)
			{
				getActionBar().setTitle("应收金额列表查询");
			}
			else if (searchType == 2)
			{
				getActionBar().setTitle("实收金额列表查询");
			}
			else if (searchType == 3)
			{
				getActionBar().setTitle("应收未收列表查询");
			}
			else if (searchType == 4)
			{
				getActionBar().setTitle("用券列表查询");
			}
			else if (searchType == 5)
			{
				getActionBar().setTitle("异常列表查询");
			}
			else if (searchType == 6)
			{
				getActionBar().setTitle("免费列表查询");
			}
			else if (searchType == 7)
			{
				getActionBar().setTitle("VIP停车记录查询");
			}
		}
		else if (searchType == 10)
		{
			listView.setPullLoadEnable(false);
			adapter = new PersonSelectAdapter(this, operators);
			if (parkId == -1)
			{
				adapter.setShowParkName(true);
			}
			listView.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent,
                             View view, int position, long id)
				{
					if (view.getTag() != null)
					{
						Operator operator = (Operator) view.getTag();
						Intent intent = new Intent();
						intent.putExtra("operatorID", operator.getOperatorID());
						intent.putExtra("plate", plate);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
			});
			listView.setAdapter(adapter);
			listView.setXListViewListener(new RefreshListener(this));
			listView.setRefreshTime("从未");
			listView.startRefresh();
			getActionBar().setTitle("实收金额列表查询");
		}
		else
		{
			// Any other type is a plate-only search: the list is hidden and only the search button
			// returns a result.
			listView.setVisibility(View.GONE);
			getActionBar().setTitle("车辆查询");
		}
	}

	final void loadOperators(int start, int pagesize)
	{
		// Builds a GET request for NetAccessService: type 10 uses the roadside operators path, all
		// other types use getOperator.
		Intent intent = new Intent(this, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.parksmanager.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");

		if (searchType == 10)
		{
			intent.putExtra("url", SysConfig.getServerURL() + "/home/public/roadside/operators");
		}
		else
		{
			intent.putExtra("url", SysConfig.getServerURL() + "/home/log/getOperator");
		}
		// Must equal the action in the receiver's filter in registerReceiver2, or the reply is
		// never handled.
		intent.putExtra("broadcastCode",
				"cn.com.pelrara.parksmanager.BROADCAST_GET_DIC_PERSON");
		intent.putExtra("userID", Integer.toString(UserConfig.getUserID()));
		intent.putExtra("parkID", parkId);
		startService(intent);
	}

	private void registerReceiver2()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_DIC_PERSON");
		receiver = new BroadcastReceiver()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onReceive(Context context, Intent intent)
			{
				Log.i(TAG, "onReceive" + intent.getAction());
				// The progress indicator is turned off whatever the outcome of the request.
				setProgressBarIndeterminateVisibility(false);
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_DIC_PERSON"))
				{
					ResultInfo result = (ResultInfo) intent.getSerializableExtra("result");
					if (result.isSuccess())
					{
						// Replies may carry the list under "operators" or "operatorList"; both are
						// handled the same way.
						if (result.getData().containsKey("operators"))
						{
							List<Operator> data = (List<Operator>) result.getData().get("operators");
							operators.clear();
							// A non-empty reply gets a synthetic first entry with operatorID -1
							// named 全部; e.g. three operators from the server give four rows, and
							// row 0 returns -1. An empty reply leaves the list empty with no 全部
							// row.
							if (data.size() > 0)
							{
								Operator operator = new Operator();
								operator.setParkID(parkId);
								operator.setOperatorID(-1);
								operator.setParkName("全部");
								operator.setOperatorName("全部");
								operators.add(operator);

								operators.addAll(data);
							}
							adapter.notifyDataSetChanged();
							listView.setPullLoadEnable(false);
						}
						else if(result.getData().containsKey("operatorList")){
							List<Operator> data = (List<Operator>) result.getData().get("operatorList");
							operators.clear();
							if (data.size() > 0)
							{
								Operator operator = new Operator();
								operator.setParkID(parkId);
								operator.setOperatorID(-1);
								operator.setParkName("全部");
								operator.setOperatorName("全部");
								operators.add(operator);

								operators.addAll(data);
							}
							adapter.notifyDataSetChanged();
							listView.setPullLoadEnable(false);
						}
						else
						{
							listView.setPullLoadEnable(false);
						}
					}
					else
					{
						Toast.makeText(SerchActivity.this, "刷新列表失败：" + result.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
					// Runs after both success and failure so the list's refresh state always ends.
					listView.stopRefresh();
					listView.stopLoadMore();
				}
			}
		};
		registerReceiver(receiver, filter);
	}

	private void unregisterReceiver2()
	{
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the registration in onCreate.
		unregisterReceiver2();
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bill_serch_clear_text:
			// Clearing fires onTextChanged with empty text, which resets plate to empty.
			keywordEdit.getEditableText().clear();
			((View) clearButton.getParent()).setVisibility(View.GONE);
			break;
		case R.id.bill_serch_button:
			Intent intent = new Intent();
			// Only searchType 0 sends operatorID; the plate is sent for every type.
			if (this.searchType == 0)
			{
				intent.putExtra("operatorID", operatorId);
			}
			intent.putExtra("plate", plate);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
	}
}
