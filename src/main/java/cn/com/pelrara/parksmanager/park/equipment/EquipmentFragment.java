/*
 * Shows a car park's device health as a percentage on a circular gauge and lists each client
 * station with the status of its devices. A refresh can come from a pull-down or from the hosting
 * activity, and either one goes through requestDeviceInfo. That method fetches the health
 * percentage first. The health callback, on success or error, then starts the device-status
 * request, so the two calls are chained rather than parallel. The flags DeviceStateFinish and
 * DeviceHealthFinish record which responses have arrived, and the status callback uses them to
 * decide when to close the progress dialog and end the pull-to-refresh. Status results fill the
 * shared client and device lists, which createLowView turns into the lower part of the screen.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.view.CustomCircleBar;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.equipment.log.LogManagementActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车场设备页面
 */
public class EquipmentFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener
{
    /**
     * Car park id from the fragment arguments, or -1 when none was passed; sent as the parkID
     * query parameter on both requests.
     */
    private int parkID;
    private final static String TAG = "EquipmentFragment";
    private ListView xvDevice;
    private ClientStatusAdapter adapter;
    private PullToRefreshScrollView refreshView;// 下拉控件
    /**
     * Client and device lists shared between the status callback, which fills them, and
     * createLowView, which reads them.
     */
    private List<ParkClient> ParkClientList = new ArrayList<>();
    private List<ParkDevice> ParkDeviceList = new ArrayList<>();

    private static int NUM_PER_PAGE = 15;
    private CustomCircleBar circleBar;
    private ProgressDialog dlg;
    private LinearLayout highLayout;
    private LinearLayout lowLayout;
    private Activity activity;
    private View view;
    /**
     * Completion flags for the two requests of one refresh round; they are cleared together
     * whenever the dialog is closed.
     */
    private boolean DeviceStateFinish = false;
    private boolean DeviceHealthFinish = false;
    /**
     * Negative values leave the gauge unchanged. The health callback clamps to 0..100 before
     * calling, so the gauge normally gets a valid percentage.
     */
    private void showData(int num)
    {

        if (num < 0)
            return;
        circleBar.setPercent(num);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // initView must run before initData, because the request started from initData shows dlg
        // and may end the refresh on refreshView, and both are created in initView.
        view = inflater.inflate(R.layout.equipment_fragment, container, false);
        activity = getActivity();
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * @Discription:初始化view
     */
    private void initView()
    {
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.equipment_pull_refresh_scrollview);
        refreshView.setOnRefreshListener(this);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        circleBar = (CustomCircleBar) view.findViewById(R.id.circle_bar);
        xvDevice = (ListView) view.findViewById(R.id.xListView);
        highLayout = (LinearLayout) view.findViewById(R.id.equipment_zhishu);
        lowLayout = (LinearLayout) view.findViewById(R.id.equipment_low_layout);

        // The upper area takes 57% of the screen height left after a 120dp allowance. For example,
        // with a 1920 px screen and dip2px(120) returning 360, big is 1560 and layout_height is
        // (int)(1560 * 0.57) = 889.
        int big = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dip2px(120);
        int layout_height = (int) ((float) big * 0.57);
        int other = ScreenUtil.dip2px(120);
        highLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layout_height));
        lowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        int padding = ScreenUtil.dip2px(70);
        // The gauge is a square, 70dp smaller than the upper area. In the example above, with
        // dip2px(70) returning 210, that gives 679 px per side, centred in its FrameLayout parent.
        int circle_big = layout_height - padding;

        FrameLayout.LayoutParams layout_p = new FrameLayout.LayoutParams(circle_big, circle_big);
        layout_p.gravity = Gravity.CENTER;
        circleBar.setLayoutParams(layout_p);
        // One dialog is created per view and reused for every refresh; requestDeviceHealth shows
        // it and the status callbacks hide it.
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    /**
     * @Discription:初始化 数据
     */
    private void initData()
    {
        parkID = getArguments().getInt("parkID", -1);
        requestDeviceInfo();
    }

    /**
     * Rebuilds the lower area from scratch: one client_item card per client, each holding one
     * device_item row for every device whose clientID and parkID both match that client. Each
     * client card is followed by a 10dp spacer. The cost grows with clients times devices, since
     * every client scans the whole device list.
     */
    private void createLowView()
    {
        // 设备显示 小界面
        lowLayout.removeAllViews();
        if (ParkClientList != null)
        {
            for (int i = 0; i < ParkClientList.size(); i++)
            {
                ParkClient client = ParkClientList.get(i);
                View f1 = LayoutInflater.from(activity).inflate(R.layout.client_item, null);
                TextView tv_client_name = (TextView) f1.findViewById(R.id.tv_client_name);
                LinearLayout ll_device_status = (LinearLayout) f1.findViewById(R.id.ll_device_status);
                tv_client_name.setText(client.getClientName());
                ll_device_status.removeAllViews();
                if (ParkDeviceList != null)
                {
                    for (int j = 0; j < ParkDeviceList.size(); j++)
                    {
                        if (ParkDeviceList.get(j).getClientID() == client.getClientID() && ParkDeviceList.get(j).getParkID() == client.getParkID())
                        {
                            ParkDevice device = ParkDeviceList.get(j);
                            View f2 = LayoutInflater.from(activity).inflate(R.layout.device_item, null);
                            RelativeLayout rl_device1 = (RelativeLayout) f2.findViewById(R.id.rl_device1);
                            TextView tv_device1_name = (TextView) f2.findViewById(R.id.tv_device1_name);
                            ImageView img_device1_status = (ImageView) f2.findViewById(R.id.img_device1_status);
                                RelativeLayout rl_device2 = (RelativeLayout) f2.findViewById(R.id.rl_device2);
                            TextView tv_device2_name = (TextView) f2.findViewById(R.id.tv_device2_name);
                            ImageView img_device2_status = (ImageView) f2.findViewById(R.id.img_device2_status);
                            RelativeLayout rl_device3 = (RelativeLayout) f2.findViewById(R.id.rl_device3);
                            TextView tv_device3_name = (TextView) f2.findViewById(R.id.tv_device3_name);
                            ImageView img_device3_status = (ImageView) f2.findViewById(R.id.img_device3_status);
                            // Slot 1 is shown only when the device name contains 入口 or 出口.
                            // Otherwise the slot keeps the visibility set in the layout.
                            if (device.getDeviceName().indexOf("入口", 0) >= 0)
                            {
                                rl_device1.setVisibility(View.VISIBLE);
                                tv_device1_name.setText(device.getDeviceName());
                                setStatus(img_device1_status, device.getDeviceStatus());
                            }
                            else if (device.getDeviceName().indexOf("出口", 0) >= 0)
                            {
                                rl_device1.setVisibility(View.VISIBLE);
                                tv_device1_name.setText(device.getDeviceName());
                                setStatus(img_device1_status, device.getDeviceStatus());
                            }
                            // Slot 2 (道闸) shows iostatus only when the device has a non-empty IO
                            // com name. INVISIBLE rather than GONE keeps its space, so the slots
                            // stay aligned across rows.
                            if (device.getIoComName() != null && !"".equals(device.getIoComName()))
                            {
                                rl_device2.setVisibility(View.VISIBLE);
                                tv_device2_name.setText("道闸");
                                setStatus(img_device2_status, device.getIostatus());
                            }
                            else
                            {
                                rl_device2.setVisibility(View.INVISIBLE);
                            }
                            if (device.getDisplaycomname() != null && !"".equals(device.getDisplaycomname()))
                            {
                                rl_device3.setVisibility(View.VISIBLE);
                                tv_device3_name.setText("费显");
                                setStatus(img_device3_status, device.getDisplayStatus());
                            }
                            else
                            {
                                rl_device3.setVisibility(View.INVISIBLE);
                            }

                            ll_device_status.addView(f2);
                        }
                    }
                }
                // The client travels as the view's tag, so the click handler reads it from the
                // clicked view and opens the log screen for that park and client.
                f1.setTag(client);
                f1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ParkClient client = (ParkClient) v.getTag();
                        Intent intent = new Intent(activity, LogManagementActivity.class);
                        intent.putExtra("parkID", client.getParkID());
                        intent.putExtra("clientID", client.getClientID());
                        activity.startActivity(intent);
                    }
                });
                lowLayout.addView(f1);
                View f3 = new View(activity);
                lowLayout.addView(f3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dip2px(10)));

            }
        }
    }

    private void requestDeviceStatus()
    {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("parkID", parkID + "");
        maps.put("userID", UserConfig.getUserID() + "");
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/getparkdevice", maps,
                new NetUtil.NetListener()
                {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String json) throws ParseException
                    {

                        // Set before parsing, so the flag counts a reply that arrived even if it
                        // reports failure.
                        DeviceStateFinish = true;

                        ResultInfo info = JsonParse.parseParkDeviceStatus(json);
                        if (info.isSuccess())
                        {
                            // 客户端数据
                            if (info.getData().containsKey("clientList"))
                            {
                                List<ParkClient> clientList = (List<ParkClient>) info.getData().get("clientList");
                                // A missing, null or empty list keeps the previous contents. A
                                // refresh that returns no clients therefore still shows the old
                                // cards.
                                if (clientList != null && clientList.size() > 0)
                                {
                                    ParkClientList.clear();
                                    ParkClientList.addAll(clientList);
                                }
                            }
                            // 设备数据
                            if (info.getData().containsKey("deviceList"))
                            {
                                List<ParkDevice> list = (List<ParkDevice>) info.getData().get("deviceList");
                                if (list != null && list.size() > 0)
                                {
                                    ParkDeviceList.clear();
                                    ParkDeviceList.addAll(list);
                                }
                            }
                            // The dialog and pull-to-refresh indicator close here only when the
                            // health call has also finished. The error path below closes them
                            // unconditionally.
                            if (DeviceStateFinish && DeviceHealthFinish)
                            {
                                dlg.hide();
                                refreshView.onRefreshComplete();
                                DeviceStateFinish = false;
                                DeviceHealthFinish = false;
                            }
                            // 界面绘制
                            createLowView();
                        }
                        else
                        {
                            Toast.makeText(activity, "刷新列表失败：" + info.getMessage(), Toast.LENGTH_SHORT).show();
                            // On a reported failure the dialog and refresh indicator close at
                            // once, and both flags are reset for the next round.
                            dlg.hide();
                            refreshView.onRefreshComplete();
                            DeviceStateFinish = false;
                            DeviceHealthFinish = false;
                        }

                    }
                }, new NetUtil.NetListenerError()
                {

                    @Override
                    public void onErrorResponse(String error)
                    {
                        // A transport error ends the round the same way as a reported failure, but
                        // without a toast.
                        dlg.hide();
                        refreshView.onRefreshComplete();
                        DeviceStateFinish = false;
                        DeviceHealthFinish = false;
                    }

                    @Override
                    public void onReLogin()
                    {
                    }
                });

    }

    private void requestDeviceInfo()
    {
        // Does nothing unless the host is the activity's fourth fragment (index 3). The cast
        // assumes the host is a ParkManagerActivity.
        if (activity == null || ((ParkManagerActivity) activity).getCurFragment() != 3)
        {
            return;
        }
        requestDeviceHealth();
        // Ends the round here only if both flags are already set when requestDeviceHealth returns.
        // Otherwise the status callback does it.
        if (DeviceStateFinish && DeviceHealthFinish)
        {
            dlg.hide();
            refreshView.onRefreshComplete();
            DeviceStateFinish = false;
            DeviceHealthFinish = false;
        }
    }

    private void requestDeviceHealth()
    {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("parkID", parkID + "");
        maps.put("userID", UserConfig.getUserID() + "");
        // The dialog opens before the health call and stays open through the chained status call.
        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/getparkdevicehealth", maps,
                new NetUtil.NetListener()
                {

                    @Override
                    public void onResponse(String json) throws ParseException
                    {
                        // The status request is started from here, so device status is fetched
                        // only after the health reply, success or not. DeviceHealthFinish is set
                        // right after the call is issued.
                        requestDeviceStatus();
                        DeviceHealthFinish = true;

                        ResultInfo info = JsonParse.parseDeviceHealth(json);
                        if (info.isSuccess())
                        {
                            if (info.getData().containsKey("healthPercentage"))
                            {
                                // The value is unboxed as a Float, clamped to 0..1 and scaled, and
                                // the cast truncates the fraction. For example, 0.876 becomes 87,
                                // 1.3 becomes 100, and -0.2 becomes 0.
                                float dataf = (Float) info.getData().get("healthPercentage");
                                if (dataf < 0) dataf = 0;
                                else if (dataf > 1) dataf = 1;
                                int percent = (int) (dataf * 100);
                                showData(percent);
                            }
                        }
                        else
                        {
                            // A failed health reply only shows a toast. The dialog stays open
                            // until the status request that was already started finishes.
                            Toast.makeText(activity, "刷新列表失败：" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new NetUtil.NetListenerError()
                {

                    @Override
                    public void onErrorResponse(String error)
                    {
                        // Even when the health call fails, the status list is still requested and
                        // the health flag is marked done, so the round can finish.
                        requestDeviceStatus();
                        DeviceHealthFinish = true;
                    }

                    @Override
                    public void onReLogin()
                    {
                    }
                });

    }

    /**
     * A pull-down goes through the same path as an activity-driven refresh, including the check on
     * which fragment is current.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
    {
        requestDeviceInfo();
    }

    @Override
    public void handleRereshView()
    {
        requestDeviceInfo();
    }

    /**
     * Any positive status shows the normal icon; zero or negative shows the abnormal one.
     */
    private void setStatus(ImageView img, int status)
    {
        if (status > 0)
        {
            img.setImageResource(R.drawable.device_normal);
        }
        else
        {
            img.setImageResource(R.drawable.device_abnormal);
        }
    }

    @Override
    public void onClick(View v)
    {
        v.getId();
    }

    @Override
    public void handleFragment(Intent intent)
	{
		if(intent == null) return;
	}
}
