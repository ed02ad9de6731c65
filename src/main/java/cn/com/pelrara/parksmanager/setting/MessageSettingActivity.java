/*
 * Lets the logged-in user choose which message types to receive, stored as a seven-bit mask with
 * one switch per bit. onCreate binds the views, then initView shows the progress dialog and sends
 * a getmsgtype request, and initData fills the switches from the mask cached in shared
 * preferences. A successful response goes through showData, which hides rows the user lacks rights
 * for, overwrites the switches with the server's mask and sets isInited. Tapping the submit row
 * calls sendRequest, which rebuilds the mask from the switches, sends it to setmsgtype and caches
 * it only when the server reports success.
 */
package cn.com.pelrara.parksmanager.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.common.view.SwitchButton;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.UserMsgType;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息设置
 */
public class MessageSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these through MessageSettingActivity$$ViewBinder, so they must stay
     * non-private and their ids must exist in msg_setting_activity.
     */
    @Bind(R.id.home_title)
    TextView homeTitle;

    @Bind(R.id.home_right_llt)
    LinearLayout homeRightLlt;

    /**
     * Each SwitchButton carries one bit of the mask, and the RelativeLayout after it is the row
     * that showData may hide.
     */
    @Bind(R.id.sb_should_not_pay)
    SwitchButton sbShouldNotPay;
    @Bind(R.id.rl_should_not_pay)
    RelativeLayout rlShouldNotPay;
    @Bind(R.id.sb_manual_up)
    SwitchButton sbManualUp;
    @Bind(R.id.rl_manual_up)
    RelativeLayout rlManualUp;
    @Bind(R.id.sb_car_not_paid)
    SwitchButton sbCarNotPaid;
    @Bind(R.id.rl_car_not_paid)
    RelativeLayout rlCarNotPaid;
    @Bind(R.id.sb_black_car)
    SwitchButton sbBlackCar;
    @Bind(R.id.rl_black_car)
    RelativeLayout rlBlackCar;
    @Bind(R.id.sb_device_exception)
    SwitchButton sbDeviceException;
    @Bind(R.id.rl_device_exception)
    RelativeLayout rlDeviceException;
    @Bind(R.id.ll_submit)
    LinearLayout llSubmit;
    @Bind(R.id.sb_park_offline)
    SwitchButton sbParkOffline;
    @Bind(R.id.rl_park_offline)
    RelativeLayout rlParkOffline;
    @Bind(R.id.sb_park_online)
    SwitchButton sbParkOnline;
    @Bind(R.id.rl_park_reonline)
    RelativeLayout rlParkReonline;

    /**
     * Created by registerReceivers in onCreate and passed to unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver receiver = null;// 消息接收器
    /**
     * Kept as a field because the success callback reads it again, so the cached value is exactly
     * the mask that was sent.
     */
    private int curSettingValue=0;

    /**
     * Stays false until a fetched mask reaches showData; while false, sendRequest refuses to
     * submit, even though the switches show the cached mask.
     */
    private boolean isInited=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.msg_setting_activity);
        // Binding must come before initView, which writes to homeTitle and llSubmit.
        ButterKnife.bind(this);
        // initView starts the fetch and initData then shows the cached mask at once; showData
        // replaces it whenever a successful response arrives.
        initView();
        initData();
        registerReceivers();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        NetUtil.cancel(TAG);

    }


    @Override
    public void onDestroy() {
        // The receiver is unregistered first, matching registerReceivers in onCreate.
        // ButterKnife.unbind then nulls every bound view field, so nothing after it may touch
        // them.
        unregisterReceivers();
        ButterKnife.unbind(this);
        if (pd != null) pd.dismiss();
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        homeTitle.setText("接收消息设置");
        llSubmit.setOnClickListener(this);
        // The dialog stays up until one of getSettingValue's listeners hides it.
        pd.show();
        getSettingValue();
    }


    private void showData(int setting){
        // These rights checks only hide rows. The bits of hidden switches are still set below, and
        // sendRequest still sends them.
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            rlShouldNotPay.setVisibility(View.GONE);
            rlCarNotPaid.setVisibility(View.GONE);
        }

        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR")) {
            rlBlackCar.setVisibility(View.GONE);
        }

        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
            rlManualUp.setVisibility(View.GONE);
        }

        // Bits map 0x40 park online, 0x20 park offline, 0x10 should-not-pay, 0x08 manual up, 0x04
        // car not paid, 0x02 black car, 0x01 device exception. For example, 61 (0x3D) leaves park
        // online and black car off and turns the other five on.
        if ((setting & 0x40)==0){
            sbParkOnline.setChecked(false);
        }else{
            sbParkOnline.setChecked(true);
        }

        if ((setting & 0x20)==0){
            sbParkOffline.setChecked(false);
        }else{
            sbParkOffline.setChecked(true);
        }

        if ((setting & 0x10)==0){
            sbShouldNotPay.setChecked(false);
        }else{
            sbShouldNotPay.setChecked(true);
        }

        if ((setting & 0x08)==0){
            sbManualUp.setChecked(false);
        }else{
            sbManualUp.setChecked(true);
        }

        if ((setting & 0x04)==0){
            sbCarNotPaid.setChecked(false);
        }else{
            sbCarNotPaid.setChecked(true);
        }

        if ((setting & 0x02)==0){
            sbBlackCar.setChecked(false);
        }else{
            sbBlackCar.setChecked(true);
        }

        if ((setting & 0x01)==0){
            sbDeviceException.setChecked(false);
        }else{
            sbDeviceException.setChecked(true);
        }

        // This is the only place isInited becomes true. A success response with no userMsgType
        // never reaches here.
        isInited=true;
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // 63 is the default for both the lookup and the parse. It has bits 0x01 to 0x20 set and
        // 0x40 clear, so sbParkOnline starts unchecked and the rest start checked (a set bit is a
        // type received, as sendRequest builds the mask).
        int setting=TypeConvert.parseInt(SharedPrefTool.getValue("SP_MSG_SETTING", "msgSetting", "63"),63);
        // Uses the same bit-to-switch mapping as showData, but applied to the cached mask and
        // without hiding any rows.
        if ((setting & 0x40)==0){
            sbParkOnline.setChecked(false);
        }else{
            sbParkOnline.setChecked(true);
        }

        if ((setting & 0x20)==0){
            sbParkOffline.setChecked(false);
        }else{
            sbParkOffline.setChecked(true);
        }

        if ((setting & 0x10)==0){
            sbShouldNotPay.setChecked(false);
        }else{
            sbShouldNotPay.setChecked(true);
        }

        if ((setting & 0x08)==0){
            sbManualUp.setChecked(false);
        }else{
            sbManualUp.setChecked(true);
        }

        if ((setting & 0x04)==0){
            sbCarNotPaid.setChecked(false);
        }else{
            sbCarNotPaid.setChecked(true);
        }

        if ((setting & 0x02)==0){
            sbBlackCar.setChecked(false);
        }else{
            sbBlackCar.setChecked(true);
        }

        if ((setting & 0x01)==0){
            sbDeviceException.setChecked(false);
        }else{
            sbDeviceException.setChecked(true);
        }
    }





    /**
     * 注册监听
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        registerReceiver(receiver, filter);
    }

    /**
     * 取消注册
     */
    private void unregisterReceivers() {
        // Android throws if receiver is not registered, so this must run once for each
        // registerReceivers call.
        unregisterReceiver(receiver);
    }


    private void sendRequest() {
        // Blocks submission until the server's mask has been shown, so a mask built from
        // unconfirmed switch states is never sent.
        if (!isInited){
            ToastUtil.showToast(MessageSettingActivity.this, "消息设置状态获取失败， 不能设置");
            return;
        }

        // The mask is rebuilt from scratch each time. For example, with park offline,
        // should-not-pay and device exception on, 32 + 16 + 1 gives 49.
        curSettingValue=0;
        curSettingValue=curSettingValue+(sbParkOnline.isChecked()?1:0)*64;
        curSettingValue=curSettingValue+(sbParkOffline.isChecked()?1:0)*32;
        curSettingValue=curSettingValue+(sbShouldNotPay.isChecked()?1:0)*16;
        curSettingValue=curSettingValue+(sbManualUp.isChecked()?1:0)*8;
        curSettingValue=curSettingValue+(sbCarNotPaid.isChecked()?1:0)*4;
        curSettingValue=curSettingValue+(sbBlackCar.isChecked()?1:0)*2;
        curSettingValue=curSettingValue+(sbDeviceException.isChecked()?1:0)*1;

        pd.show();


        Map<String, String> params = new HashMap<String, String>();
        params.put("loginUserID", "" + UserConfig.getUserID());
        params.put("msgTypes", ""+curSettingValue);
        NetUtil.requestGet(SysConfig.getServerURL()+ "/app/common/setmsgtype", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                pd.hide();
                ResultInfo ret = JsonParse.parseSetMsgTypeInfo(result);
                if (ret.isSuccess()) {
                    showToast("设置成功");
                    // The cache is written only on success, so the next initData starts from the
                    // mask the server accepted; a failure leaves the old cache.
                    SharedPrefTool.setValue("SP_MSG_SETTING", "msgSetting",""+curSettingValue);
                } else ToastUtil.showToast(MessageSettingActivity.this, "消息接收修改失败");
            }

        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                ToastUtil.showToast(MessageSettingActivity.this, "网络请求失败");
            }

            @Override
            public void onReLogin() {
                // On onReLogin this listener only hides the dialog, with no toast.
                pd.hide();
            }
        });
    }

    private void getSettingValue(){
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", "" + UserConfig.getUserID());

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/getmsgtype", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                pd.hide();
                ResultInfo ret = JsonParse.parseGetMsgTypeInfo(result);
                if (ret.isSuccess()) {
                    // The mask comes from the "userMsgType" entry of the parsed data. If that
                    // entry is absent, the switches keep their cached values and isInited stays
                    // false.
                    UserMsgType userMsgType = (UserMsgType) ret.getData().get("userMsgType");
                    if (null != userMsgType) {
                        showData(userMsgType.getMsgTypeSet());
                    }
                }
            }

        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                ToastUtil.showToast(MessageSettingActivity.this, "网络请求失败");
            }

            @Override
            public void onReLogin() {
                pd.hide();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only llSubmit is registered with this listener, in initView.
            case R.id.ll_submit:
                sendRequest();
                break;
        }
    }
}
