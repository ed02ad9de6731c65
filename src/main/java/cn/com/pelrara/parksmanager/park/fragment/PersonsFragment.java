/*
 * Shows a park's staff list inside ParkNewManagerActivity and opens a detail screen for a tapped
 * entry. onCreateView binds the views, sets up the list, adapter and progress dialog, reads parkID
 * from the arguments and asks for the first page. onResume, the no-network panel and
 * handleRereshView ask again through queryList, which sends only while the host reports fragment
 * index 2 as current. queryRefreshList sends the GET, and its result goes to ViewUtils together
 * with the shared list and adapter. onStop cancels requests under TAG, and onDestroyView dismisses
 * the dialog and releases the bound views.
 */
package cn.com.pelrara.parksmanager.park.fragment;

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

import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.netaccess.ResultInfo;
import cn.com.pelrara.parksmanager.netutil.JsonParse;
import cn.com.pelrara.parksmanager.netutil.NetURL;
import cn.com.pelrara.parksmanager.netutil.NetUtil;
import cn.com.pelrara.parksmanager.park.ParkNewManagerActivity;
import cn.com.pelrara.parksmanager.park.PersonDetailActivity;
import cn.com.pelrara.util.LogUtil;
import cn.com.pelrara.util.view.ViewUtils;
import cn.com.pelrara.util.view.XListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位人员
 */
public class PersonsFragment extends BaseFragment
{
    /** 普通加载 */
    public static final int TYPE_LOAD = 1;

    /** 加载更多 */
    public static final int TYPE_MORE = 2;

    /** TAG */
    private static final String TAG = PersonsFragment.class.getSimpleName();

    /** 车场人员View */
    private View view;

    /** 车场人员列表 */
    @Bind(R.id.xListView)
    XListView xvPerson;

    /** 网络错误显示界面 */
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /** 车场人员列表无数据显示界面 */
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /** 车场人员适配器 */
    private NewPersonsAdapter mNewPersonsAdapter;

    /**
     * Read from the arguments in initData; -1 means no "parkID" argument was given, and the value
     * is sent as-is in the request and the detail intent.
     */
    private int parkID = -1;

    /**
     * Set in onAttach and passed to ViewUtils as the context for showing results and errors.
     */
    private ParkNewManagerActivity mActivity;

    /**
     * Taken from getActivity in onCreateView and used as the context for the adapter, dialog,
     * request and detail intent; the response callback checks it before touching the views.
     */
    private Activity activity;

    /**
     * Backing list shared with mNewPersonsAdapter and passed to ViewUtils.getList; its size is the
     * offset of the next load-more request, so 15 held entries make the next page start at 15.
     */
    private List<ParkOperatorInfo> mParkOperatorInfoList = Collections
            .synchronizedList(new ArrayList<ParkOperatorInfo>());

    /**
     * Created in initView, so queryList must not run before initView has finished.
     */
    private ProgressDialog dlg;

    /**
     * queryList sends nothing while this is true.
     */
    private boolean changeRefresh = false;

    /** 刷新次数 */
    private int refreshTimes = 0;

    @Override
    public void handleFragment(Intent intent)
    {
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a ParkNewManagerActivity; any other
        // host throws ClassCastException here.
        mActivity = (ParkNewManagerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.xlist, container, false);
        activity = getActivity();
        // Views are bound before initView touches them, and initView creates dlg and the adapter
        // before initData's queryList shows the dialog.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume()
    {

        // Reloads from offset 0 each time the fragment resumes, subject to the same gate as every
        // other load.
        queryList(0, 0);
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initView()
    {
        // 调整listview之间的距离
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvPerson.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvPerson.setLayoutParams(p);
        xvPerson.setPullLoadEnable(false);

        xvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                gotoParkOperatorInfoActivity(view);
            }

        });

        mNewPersonsAdapter = new NewPersonsAdapter(activity, mParkOperatorInfoList);
        xvPerson.setAdapter(mNewPersonsAdapter);
        xvPerson.setXListViewListener(new PersonsXListViewListener());
        xvPerson.setRefreshTime("从未");
        xvPerson.setPullRefreshEnable(false);

        llNoNetwork.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the no-network panel retries the first page.
                queryList(0, 0);
            }
        });

        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    private void gotoParkOperatorInfoActivity(View view)
    {
        // The adapter must store each row's entry as the view tag under key R.string.secondparm; a
        // row without it yields null, and getOperatorID then throws. The entrance name is sent
        // under the key "clientName".
        ParkOperatorInfo parkOperatorInfo = (ParkOperatorInfo) view.getTag(R.string.secondparm);
        Intent i = new Intent(activity, PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("operatorID", parkOperatorInfo.getOperatorID());
        bundle.putString("operatorName", parkOperatorInfo.getOperatorName());
        bundle.putString("clientName", parkOperatorInfo.getEntranceName());
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    private void initData()
    {
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        parkID = getArguments().getInt("parkID", -1);
        xvPerson.setPullLoadEnable(false);
        queryList(0, 0);
    }

    /**
     * 查询车场人员列表
     * 
     * @param offset
     *            开始条目
     * @param rows
     *            条目数量
     */
    private void queryList(int offset, int rows)
    {

        // 刷新之前先判断当前activity
        if (!changeRefresh && activity != null
                && ((ParkNewManagerActivity) activity).getCurFragment() == 2)
        {
            // Reached only when changeRefresh is false, activity is set and the host's current
            // fragment index is 2; a request made while another page is showing is dropped, not
            // queued.
            dlg.show();
            queryRefreshList(offset, rows);
        }
    }

    /**
     * 刷新数据
     * 
     * @param offset
     *            开始条目
     * @param rows
     *            条目数量
     */
    private void queryRefreshList(final int offset, int rows)
    {
        // Offset 0 marks a fresh load and any other offset a page append; for example, load-more
        // with 30 entries held sends offset 30 as TYPE_MORE.
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        // This entry carries the same tag that onStop passes to NetUtil.cancel.
        params.put("TAG", TAG);
        params.put("parkID", "" + parkID);
        params.put("offset", "" + offset);
        // Rows of zero or less fall back to a page size of 15, and every caller here passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);

        NetUtil.requestGet(activity, SysConfig.getServerURL() + NetURL.URL_PARK_PERSON_INFO_LIST, params,
                           new NetUtil.NetListener()
                           {
                               @Override
                               public void onResponse(String result)
                               {
                                   // Responses that arrive after the activity is gone, is not
                                   // running according to PelraraApplication, or is finishing are
                                   // ignored, so the list and dialog are left untouched.
                                   if (activity != null
                                           && true == PelraraApplication.isRunning(activity) && !activity.isFinishing())
                                   {
                                       ResultInfo resultInfo = JsonParse.parseParkPersonList(result);
                                       ViewUtils.getList(mActivity, mParkOperatorInfoList, dlg, "parkPersonList", type,
                                                         xvPerson, llNoNetwork, llXlistNoData, refreshTimes,
                                                         mNewPersonsAdapter, resultInfo);
                                   }

                               }
                           }, new NetUtil.NetListenerError()
                           {
                               @Override
                               public void onErrorResponse(String result)
                               {
                                   // Errors go to ViewUtils without the activity check and with
                                   // the same load type as the request.
                                   ViewUtils.onErrorResponse(mActivity, dlg, type, xvPerson, llNoNetwork, llXlistNoData);
                               }
                           });
    }

    /**
     * 车场人员列表的回调
     * 
     */
    private class PersonsXListViewListener implements XListView.IXListViewListener
    {

        @Override
        public void onRefresh()
        {
            // Counts pull-refreshes; the value is read when the response arrives and passed to
            // ViewUtils.getList.
            refreshTimes = refreshTimes + 1;
            // Refresh and load-more call queryRefreshList directly, so they bypass queryList's
            // gate and do not show the dialog.
            queryRefreshList(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            queryRefreshList(mParkOperatorInfoList.size(), 0);
        }
    }

    @Override
    public void onStop()
    {
        LogUtil.i(TAG, "cancel request");
        // Cancels requests sent with this fragment's TAG before it stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        if (dlg != null)
        {
            // The dialog is dismissed before unbind nulls the three bound view fields.
            dlg.dismiss();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void handleRereshView()
    {
        // External refresh entry point; it goes through queryList's gate like the other loads.
        queryList(0, 0);
    }
}
