/*
 * Splash screen shown at launch. onCreate sets the server configuration from the stored server
 * type and starts a silent login with the stored credentials. After two seconds it opens
 * LoginActivity and finishes. If the login response arrives, it updates the login flag and the
 * stored user in UserConfig. A launch that only brings an existing task to the front closes the
 * splash immediately.
 */
package cn.com.pelrara.parksmanager.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述内容摘要 惠民停车系统引导登陆界面
 */
public class StartPageActivity extends BaseFragmentActivity {
    /**
     * Kept so that onDestroy can remove the delayed runnable if the activity goes away first.
     */
    private Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start_page);
        ButterKnife.bind(this);
        // If the launch only brought an existing task forward, the splash finishes at once. The
        // return skips the login request and the timer.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // initServer runs first, so SysConfig is set from the stored server type before
        // loginRequest reads the server URL from it.
        initServer();
        loginRequest();
        initData();
    }

    /**
     * 方法内容摘要：设置服务器参数
     */
    private void initServer() {
        int serverType = UserConfig.getServerType(this);
        SysConfig.setServerURLByType(serverType);

    }

    /**
     * 方法内容摘要：初始化数据
     */
    private void initData() {
        // The flag is read once, before the delay. Both branches open LoginActivity; the flag only
        // decides whether the stored preference is cleared.
        final SharedPreferences preferences = getSharedPreferences("first_start", MODE_PRIVATE);
        final boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
        handler = new Handler();
        // After 2000 ms the screen moves to LoginActivity whether or not the silent login has
        // answered.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isFirstIn) {// 第一次启动
                    // commit writes synchronously, so false is stored before the activity
                    // finishes.
                    preferences.edit().putBoolean("isFirstIn", false).commit();
                    Intent intent = new Intent(StartPageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    NetUtil.cancel(TAG);
                } else {
                    Intent intent = new Intent(StartPageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    NetUtil.cancel(TAG);
                }
            }
        }, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also runs when the user leaves the splash before the timer fires, not only after it.
        NetUtil.cancel(TAG);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, so the
            // delayed jump to LoginActivity cannot fire after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 静默登陆(隐藏等待窗口)
     */
    public void loginRequest() {
        // The flag is cleared first, so it stays false unless a successful response arrives. A
        // missing user or any empty credential returns without sending a request.
        UserConfig.setLogin(false);
        User user = UserConfig.getUser();
        if (user == null) {
            return;
        }
        String user_id = user.getLoginName();
        String parkPwd = UserConfig.getParkPassword();
        String pass = UserConfig.getPassword();
        if (StringUtil.isNull(user_id) || StringUtil.isNull(parkPwd) || StringUtil.isNull(pass)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", user_id);
        map.put("password", pass);
        map.put("parkpass", parkPwd);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/login", map,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        ResultInfo resultInfo = JsonParse.parseUserLoginInfo(response);
                        // Login is marked true on any successful result, even one without
                        // loginUserInfo.
                        if (resultInfo != null && resultInfo.isSuccess()) {
                            UserConfig.setLogin(true);
                            Map<?, ?> data = resultInfo.getData();
                            UserInfo info = (UserInfo) data.get("loginUserInfo");
                            if (info != null) {
                                String userName = info.getUserName();
                                int userId = info.getUserID();
                                int userType = info.getUserType();
                                int parkID = info.getParkID();
                                int isRoadSide = info.getIsRoadSide();
                                int userGroupId = info.getUserGroupID();
                                String parkName = info.getParkName();
                                List<String> sysData = info.getRightList();
                                //登陆用户名称写本地文件
                                UserConfig.setUserID(userId);
                                UserConfig.setLogin(true);
                                // The response values are written into the user object from
                                // UserConfig and saved through the application context. The rights
                                // list is replaced only when it has at least one entry, so an
                                // empty list keeps the earlier rights.
                                User u = UserConfig.getUser();
                                u.setUserID(userId);
                                u.setUserName(userName);
                                u.setUserType(userType);
                                u.setParkID(parkID);
                                u.setUserGroupID(userGroupId);
                                u.setIsRoadSide(isRoadSide);
                                parkName = StringUtil.isNull(parkName) ? "" : parkName;
                                u.setParkName(parkName);
                                UserConfig.save(getApplication());
                                if (sysData != null && sysData.size() > 0) {
                                    UserConfig.setSysData(sysData);
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // A network error leaves the flag false. onReLogin below does nothing.
                        UserConfig.setLogin(false);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }
}
