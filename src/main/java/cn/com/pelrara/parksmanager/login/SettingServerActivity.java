/*
 * Lets the user type in, or fetch, the server, core and MQTT addresses and the MQTT port, then
 * saves them to the app config. initData fills the fields from values already stored. The
 * get-address button checks the code typed into etParkPass. It then asks a fixed server, chosen by
 * the code's prefix, for the addresses and fills the fields with the reply. The OK button runs
 * verify and, when it passes, stores the values and closes. parkPass and the address and port
 * fields are shared scratch state, refilled from the edit texts before each use.
 */
package cn.com.pelrara.parksmanager.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ServerAddress;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置服务器地址
 */
public class SettingServerActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = "SettingServerActivity";

    @Bind(R.id.home_title)
    TextView homeTitle;
    @Bind(R.id.home_right_llt)
    LinearLayout homeRightLlt;
    @Bind(R.id.et_server_addr)
    EditText etServerAddr;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.et_park_pass)
    EditText etParkPass;
    @Bind(R.id.btn_get_address)
    Button btnGetAddress;
    @Bind(R.id.et_core_server)
    EditText etCoreServer;
    @Bind(R.id.et_mqtt_server)
    EditText etMqttServer;
    @Bind(R.id.et_mqtt_port)
    EditText etMqttPort;
    @Bind(R.id.et_cloudpark_server_addr)
    EditText etCloudparkServerAddr;
    /**
     * Created once in initView and reused for every request. It is not cancelable, so the user
     * waits until a response or error callback hides it.
     */
    private ProgressDialog pd;  // 网络请求等待进度条
    /**
     * Starts empty, so verifyParkPass fails until text has been read from etParkPass.
     */
    private String parkPass = "";   // 企业标识码
    private String serverAddress = null;
    private String coreAddress = null;
    private String mqttAddress = null;
    private String mqttPort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_server);
        ButterKnife.bind(this);
        initView();    // 初始化View
        initData();     // 初始化数据
    }

    /**
     * 方法内容摘要：初始化试图
     */
    private void initView() {
        homeTitle.setText("服务器地址设置");
        btnGetAddress.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // The dialog must exist before any click can reach getAddress, which shows it.
        pd = new ProgressDialog(this);
        pd.setMessage("正在处理...");
        pd.setCancelable(false);
    }

    /**
     * 方法内容摘要：初始化数据
     */
    private void initData() {
        // Each field is filled only when a value is stored. A stored port of 0 counts as unset and
        // leaves the port field empty.
        if (!StringUtils.isEmpty(UserConfig.getParkPassword()))
            etParkPass.setText(UserConfig.getParkPassword());
        if (!StringUtils.isEmpty(SysConfig.getServerURL()))
            etServerAddr.setText(SysConfig.getServerURL());
        if (!StringUtils.isEmpty(SysConfig.getCoreServerURL()))
            etCoreServer.setText(SysConfig.getCoreServerURL());
        if (!StringUtils.isEmpty(SysConfig.getMQTTServer()))
            etMqttServer.setText(SysConfig.getMQTTServer());
        if (SysConfig.getMQTTPort() != 0)
            etMqttPort.setText(SysConfig.getMQTTPort() + "");
    }

    private boolean verify() {
        // 获取界面上的数据
        parkPass = etParkPass.getText().toString().trim();
        serverAddress = etServerAddr.getText().toString().trim();
        coreAddress = etCoreServer.getText().toString().trim();
        mqttAddress = etMqttServer.getText().toString().trim();
        mqttPort = etMqttPort.getText().toString().trim();
        // 截取企业标识，去掉前四位
        if (parkPass.startsWith("0000")) {
            parkPass = parkPass.substring(4);
        } else if (parkPass.startsWith("6666")) {
            parkPass = parkPass.substring(4);
        }
        // The checks run in field order and stop at the first empty one, so only one prompt
        // appears at a time.
        if (StringUtils.isEmpty(parkPass)) {
            showToast("请输入企业标识码");
            return false;
        }
        if (StringUtils.isEmpty(serverAddress)) {
            showToast("请设置服务器地址");
            return false;
        }
        if (StringUtils.isEmpty(coreAddress)) {
            showToast("请设置Core地址");
            return false;
        }
        if (StringUtils.isEmpty(mqttAddress)) {
            showToast("请设置MQTT服务器地址");
            return false;
        }
        if (StringUtils.isEmpty(mqttPort)) {
            showToast("请设置MQTT端口");
            return false;
        }
        return true;
    }

    private void setServerAddress() {
        if (verify()) {
            // Values are written only after every check in verify has passed. A rejected input
            // therefore leaves all stored settings unchanged.
            UserConfig.setParkPassword(parkPass);
            SysConfig.setServerURL(serverAddress);
            SysConfig.setCoreServerURL(coreAddress);
            SysConfig.setMQTTPort(Integer.parseInt(mqttPort));
            SysConfig.setMQTTServer(mqttAddress);
            showToast("设置成功");
            finish();
        }
    }

    /**
     * 从云服务器获取地址信息
     */
    public void getAddress() {
        // The prefix picks the fixed server: "0000" selects type 2, "6666" type 3, and anything
        // else type 1. The prefix is stripped before the code is sent, so "6666ABC" sends
        // userGroupCode "ABC" to the type-3 server.
        final int serverType;
        // 截取企业标识，去掉前四位
        if (parkPass.startsWith("0000")) {
            parkPass = parkPass.substring(4);
            serverType = 2;
        } else if (parkPass.startsWith("6666")) {
            parkPass = parkPass.substring(4);
            serverType = 3;
        } else {
            serverType = 1;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("appType", "1");
        map.put("userGroupCode", parkPass);
        map.put("platformType", "1");
        // Shown before the request. Every callback below hides it again.
        pd.show();
        NetUtil.requestGet(SysConfig.getFixServerURL(serverType) + "/usergroup/geturlinfobyusergroupcode", map,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        pd.hide();
                        ResultInfo resultInfo = JsonParse.parseServerInfo(response);
                        // Fields are filled only on a successful parse that carries an address.
                        // Nothing is stored until the user presses OK, which runs verify again on
                        // the edit texts.
                        if (resultInfo != null && resultInfo.isSuccess()) {
                            ServerAddress addr = (ServerAddress) resultInfo.getData().get("address");
                            if (addr != null) {
                                etServerAddr.setText(addr.getServer_url());
                                etCoreServer.setText(addr.getCore_url());
                                etMqttServer.setText(addr.getMqtt_server());
                                etCloudparkServerAddr.setText(addr.getCloud_park_server_url());
                                etMqttPort.setText(addr.getMqtt_server_port() + "");
                            }
                        } else {
                            showToast("获取服务器地址失败");

                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String errMsg) {
                        pd.hide();
                        showToast("网络请求失败");
                    }

                    @Override
                    public void onReLogin() {
                        pd.hide();
                        showToast("获取服务器地址失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps it from staying attached to the
        // closing window.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Checks the code as typed, before any prefix is stripped, so the 20-character limit counts
     * the prefix. For example, "0000" plus 17 characters is 21 characters and is rejected.
     */
    public boolean verifyParkPass() {
        if (StringUtils.isEmpty(parkPass)) {
            showToast("企业标识码不能为空");
            return false;
        }
        if (parkPass.length() > 20) {
            showToast("企业标识码位数过长");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_address:
                // The edit text is read here because verifyParkPass checks the parkPass field, not
                // the view.
                parkPass = etParkPass.getText().toString().trim();
                if (verifyParkPass())
                    getAddress();
                break;
            case R.id.btn_ok:
                setServerAddress();
                break;
        }
    }

}
