/*
 * Shows the attendance list of roadside operators for one park in a pull-to-refresh list.
 * queryList only starts a request while the hosting activity reports fragment index 2 as current,
 * and it shows the progress dialog first. queryRefreshList sends a GET with park, offset and page
 * size, parses the reply and hands it to ViewUtils.getList together with the shared personsList
 * that the adapter reads. The no-network panel, the no-data panel, resume and pull-to-refresh all
 * reload from offset 0, and onStop cancels NetUtil requests under the activity's simple class
 * name.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSideParkPersonsFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Used as the analytics page name in onResume and onPause, and also sent as the "TAG" request
	 * parameter.
	 */
	private static String TAG = "RoadSideParkPersonsFragment";
	@Bind(R.id.xListView)
	XListView xvPerson;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	private RoadSideParkManagerActivity activity;
	private ProgressDialog dlg;
	private View view;
	private int parkID = -1;
	private int personID = -1;
	/**
	 * queryRefreshList picks TYPE_LOAD for offset 0 and TYPE_MORE for any other offset, then
	 * passes the value to ViewUtils.
	 */
	public static final int TYPE_LOAD = 1;
	// 加载更多
	public static final int TYPE_MORE = 2;
	/**
	 * The adapter holds this same list object, so it must be changed in place and never
	 * reassigned.
	 */
	private List<HandOver> personsList = Collections
			.synchronizedList(new ArrayList<HandOver>());
	/**
	 * queryList does nothing while this is true.
	 */
	private boolean changeRefresh = false;
	private RoadSidePersonsAdapter personsAdapter;




	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the fragment is attached to any other activity; getCurFragment
		// depends on this type.
		this.activity = (RoadSideParkManagerActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		view = paramLayoutInflater
				.inflate(R.layout.xlist, paramViewGroup, false);
		ButterKnife.bind(this, view);
		initView();
		initData();
		return view;
	}

	@Override
	public void onResume() {
		// Reloads each time the fragment resumes; queryList itself checks whether this fragment is
		// the one currently shown.
		queryList(0, 0);
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onStop() {
		super.onStop();
		NetUtil.cancel(activity.getClass().getSimpleName());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissing the dialog here keeps it from staying on screen after its fragment's views
		// are gone.
		ButterKnife.unbind(this);
		if (dlg != null) {
			dlg.dismiss();
		}
	}

	private void initView() {
		// The cast assumes the list's parent in R.layout.xlist is a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xvPerson
				.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		xvPerson.setLayoutParams(params);
		xvPerson.setPullLoadEnable(false);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);

		xvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
			}
		});
		personsAdapter = new RoadSidePersonsAdapter(this.activity, personsList);
		xvPerson.setAdapter(personsAdapter);
		xvPerson.setXListViewListener(new PersonsXListViewListener());
		// The initial last-refresh text means "never".
		xvPerson.setRefreshTime("从未");
		dlg = new ProgressDialog(this.activity);
		dlg.setMessage("数据加载中...");
	}

	private void initData() {
		// getArguments() is dereferenced directly, so arguments must be set before the view is
		// created; a missing "parkID" leaves -1, which is still sent to the server.
		parkID = getArguments().getInt("parkID", -1);
		activity.getSharedPreferences("SP_USER_INFO", 0);
		personID = UserConfig.getUserID();
		xvPerson.setPullLoadEnable(false);
		xvPerson.setPullRefreshEnable(false);
		personsAdapter = new RoadSidePersonsAdapter(this.activity, personsList);
		xvPerson.setAdapter(personsAdapter);
		xvPerson.setXListViewListener(new PersonsXListViewListener());
		xvPerson.setRefreshTime("从未");
		queryList(0, 0);
	}

	private void queryList(int offset, int count) {

		// All three checks must pass, otherwise neither the dialog nor the request happens; dlg is
		// created in initView, so this relies on onCreateView having run.
		if (!changeRefresh && null != activity
				&& activity.getCurFragment() == 2) {
			dlg.show();
			queryRefreshList(offset, count);
		}
	}

	private int refreshTimes = 0;

	// 查询列表(分页 下拉刷新,加载更多) rows<=0 时使用默认 15 条
	private void queryRefreshList(final int offset, int rows) {
		// Example: the first load uses offset 0 and gets TYPE_LOAD; a load-more call with 15 rows
		// held uses offset 15 and gets TYPE_MORE.
		final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", parkID + "");
		params.put("offset", offset + "");
		// Every caller here passes 0, which becomes "15", so each page requests 15 rows.
		params.put("rows", rows > 0 ? rows + "" : Integer.toString(15));
		params.put("TAG", TAG);
		NetUtil.requestGet(SysConfig.getServerURL()
				+ NetURL.URL_PARK_ROADSIDE_OPERATOR_ATTENDENCE, params,
				new NetUtil.NetListener() {

					@Override
					public void onResponse(String response) {
						// The reply can arrive after the activity has finished or the app has
						// stopped running, and in that case it is dropped without touching any
						// view or the dialog.
						if (activity == null
								|| !PelraraApplication.isRunning(activity)
								|| activity.isFinishing()) {
							return;
						}
						ResultInfo result = JsonParse
								.parseRoadSideParkPersonList(response);
						// refreshTimes is read when the response arrives, not when the request was
						// sent.
						ViewUtils.getList(activity, personsList, dlg,
								"parkPersonList", queryType, xvPerson,
								llNoNetwork, llXlistNoData, refreshTimes, personsAdapter,
								result);
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String e) {
						if (activity == null || !PelraraApplication.isRunning(activity)
								|| activity.isFinishing()) {
							return;
						}
						// queryType was captured for this request, so the error handling knows
						// whether a first page or a later page failed.
						ViewUtils.onErrorResponse(activity, dlg, queryType, xvPerson,
								llNoNetwork, llXlistNoData);
					}

					@Override
					public void onReLogin() {
						// A re-login signal is handled like an error with an empty message.
						onErrorResponse("");
					}
				});

	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		// Both status panels share one retry path.
		case R.id.ll_no_network:
		case R.id.ll_xlist_no_data:
			// 无网络 无数据 点击请求
			this.queryList(0, 0);
			break;

		default:
			break;
		}

	}

	@Override
	public void handleRereshView() {
		// Runs through the same guarded reload as onResume.
		queryList(0, 0);
	}

	@Override
	public void handleFragment(Intent intent) {
		if (null == intent) {
			return;
		}
	}

	private class PersonsXListViewListener implements XListView.IXListViewListener {
		public PersonsXListViewListener() {
		}

		@Override
		public void onRefresh() {
			// Counts pull-to-refresh gestures for ViewUtils.getList, and calls queryRefreshList
			// directly, so queryList's checks and the dialog are skipped.
			refreshTimes++;
			queryRefreshList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// The current list size is the next offset; for example, 30 loaded rows request from
			// offset 30.
			queryRefreshList(personsList.size(), 0);
		}

	}
}
