/*
 * Shows the operators of one park in a pull list and opens an operator's detail screen when a row
 * is tapped. queryList is reached from initData, onResume, the no-network retry and
 * handleRereshView. It shows a progress dialog and calls queryRefreshList, which requests a page
 * from the server. queryRefreshList hands the parsed result, the shared operator list, the dialog
 * and the state views to ViewUtils.getList. Requests are cancelled by TAG in onStop, and the
 * dialog and view bindings are released in onDestroyView.
 */
package cn.com.pelrara.parksmanager.park.person;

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
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonsFragment extends BaseFragment {
    public static final int TYPE_LOAD = 1; //首次加载
    public static final int TYPE_MORE = 2; //加载更多

    private ProgressDialog dlg;
    private ParkManagerActivity mActivity;
    private Activity activity;
    private View view;
    private PersonsAdapter mPersonsAdapter;

    /**
     * Stays -1 until initData reads the parkID argument. Every request and the detail screen use
     * this value.
     */
    private int parkID = -1;
    /**
     * Shared with mPersonsAdapter and passed to ViewUtils.getList. Its size is the offset used
     * when loading more.
     */
    private List<ParkOperatorInfo> mParkOperatorInfoList = Collections.synchronizedList(new ArrayList<ParkOperatorInfo>());
    private static final String TAG = "PersonsFragment";
    @Bind(R.id.xListView)
    XListView xvPerson;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    public PersonsFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ParkManagerActivity; otherwise this cast throws ClassCastException.
        mActivity = (ParkManagerActivity) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. The fields must be bound before initView uses them, and initView
        // must create dlg before initData's queryList can show it.
        view = inflater.inflate(R.layout.xlist, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // A query also runs on every resume, in addition to the one from initData, and is still
        // subject to queryList's checks.
        queryList(0, 0);
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * queryList only proceeds while changeRefresh is false. refreshTimes counts pull refreshes and
     * is passed to ViewUtils.getList.
     */
    private boolean changeRefresh = false;
    private int refreshTimes = 0;

    private void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xvPerson.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        xvPerson.setLayoutParams(layoutParams);
        // Pull load here and pull refresh below are both switched off, so the XListView listener
        // is reached only if one of them is enabled again.
        xvPerson.setPullLoadEnable(false);
        xvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoParkOperatorInfoActivity(view);
            }
        });
        mPersonsAdapter = new PersonsAdapter(activity, mParkOperatorInfoList);
        xvPerson.setAdapter(mPersonsAdapter);
        xvPerson.setXListViewListener(new PersonsXListViewListener());
        xvPerson.setRefreshTime("从未");
        xvPerson.setPullRefreshEnable(false);
        llNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryList(0, 0);
            }
        });
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }


    private void gotoParkOperatorInfoActivity(View view) {
        // The tapped row's record is read from the tag the adapter stored, rather than by indexing
        // the list with the position.
        ParkOperatorInfo parkOperatorInfo = (ParkOperatorInfo) view.getTag(R.string.secondparm);
        Intent intent = new Intent(activity,
                PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID",parkID );
        bundle.putInt("operatorID", parkOperatorInfo.getOperatorID());
        bundle.putString("operatorName", parkOperatorInfo.getOperatorName());
        bundle.putString("clientName", parkOperatorInfo.getEntranceName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private class PersonsXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // A pull refresh always restarts from offset 0, making it a TYPE_LOAD request. It
            // skips queryList's checks and progress dialog.
            refreshTimes++;
            queryRefreshList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next page starts after the items already held. With 15 operators loaded, the
            // offset is 15, which makes a TYPE_MORE request.
            queryRefreshList(mParkOperatorInfoList.size(), 0);
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments must not return null, so the fragment has to be created with an arguments
        // Bundle. Without a parkID entry, the id stays -1.
        parkID = bundle.getInt("parkID", -1);
        xvPerson.setPullLoadEnable(false);
        queryList(0, 0);
    }


    private void queryList(int offset, int rows) {
        // only query while the persons page is the current fragment
        if ((!changeRefresh) && (activity != null) && ((ParkManagerActivity) activity).getCurFragment() == 2) {
            dlg.show();
            queryRefreshList(offset, rows);
        }
    }

    private void queryRefreshList(int offset, int rows) {
        // Offset 0 means a first load; any other offset means loading more.
        final int queryType = (offset == 0) ? PersonsFragment.TYPE_LOAD : PersonsFragment.TYPE_MORE;
        Map<String, String> params = new HashMap<>();
        params.put("TAG", TAG);
        params.put("parkID", parkID + "");
        params.put("offset", offset + "");
        // Zero or negative rows ask for 15, so queryList(0, 0) sends offset 0 and rows 15.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_PERSON_INFO_LIST, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // Ignores the result once the activity is gone, no longer running or
                        // finishing, so the views of a closed screen are not updated.
                        if ((null != activity) && (PelraraApplication.isRunning(activity)) && (activity.isFinishing() == false)) {
                            ResultInfo resultInfo = JsonParse.parseParkPersonList(response);
                            ViewUtils.getList(
                                    mActivity,
                                    mParkOperatorInfoList,
                                    dlg,
                                    "parkPersonList",
                                    queryType,
                                    xvPerson,
                                    llNoNetwork,
                                    llXlistNoData,
                                    refreshTimes,
                                    mPersonsAdapter,
                                    resultInfo);
                        }
                    }
                },

                new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // Errors are passed to ViewUtils.onErrorResponse without the activity
                        // check that responses get.
                        ViewUtils.onErrorResponse(mActivity, dlg, queryType, xvPerson,
                                llNoNetwork,
                                llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }
                }
        );
    }


    @Override
    public void onStop() {
        // Cancels pending network requests by the same TAG value that each request sends as a
        // parameter.
        LogUtil.i(TAG, "cancel request");
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the views are unbound. ButterKnife.unbind then sets the
        // bound view fields back to null.
        if (null != dlg) {
            dlg.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    @Override
    public void handleRereshView() {
        queryList(0, 0);
    }

    @Override
    public void handleFragment(Intent intent) {
        if (null == intent) {
            return;
        }
    }
}
