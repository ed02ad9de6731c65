/*
 * Lets a logged-in user change their password: the screen takes the current password, a new one
 * and a confirmation, checks them locally and posts them to the server. onCreate inflates the
 * layout, binds the widgets, wires click and text listeners and builds the progress dialog. A
 * submit click goes through onClick to changePassword, which calls verify first; verify leaves the
 * trimmed inputs in oldPassword and newPassword, which changePassword encodes with MD5.encrypt
 * before sending. On success the encoded new password replaces the one held in UserConfig, so
 * later checks compare against it.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.MD5;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.home_title)
    TextView homeTitle;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_new_password)
    EditText etPassword;
    @Bind(R.id.et_new_password_confirm)
    EditText etPasswordConfirm;
    @Bind(R.id.home_right_llt)
    LinearLayout homeRightLlt;
    @Bind(R.id.ll_submit)
    LinearLayout llSubmit;
    @Bind(R.id.iv_clear_oldpwd)
    ImageView ivClearOldpwd;
    @Bind(R.id.iv_clear_newpwd)
    ImageView ivClearNewpwd;
    @Bind(R.id.iv_clear_confirmpwd)
    ImageView ivClearConfirmpwd;
    /**
     * Created once in initView and shown during the request; onDestroy dismisses it.
     */
    private ProgressDialog pd;
    /**
     * Trimmed plain text of the old password, set by verify only after it matches the stored
     * value.
     */
    private String oldPassword;
    /**
     * Trimmed plain text of the new password, set by verify only when every check passes, and read
     * again by the success callback.
     */
    private String newPassword;
    private BroadcastReceiver receiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so it sits ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设定窗口的属性 去除title

        setContentView(R.layout.password_update);
        // Binding must follow setContentView because widgets are looked up in the inflated layout;
        // initView relies on every @Bind field being set.
        ButterKnife.bind(this);

        initView();
        // Paired with unregisterReceivers in onDestroy.
        registerReceivers();
    }

    private void initView() {
        homeTitle.setText("修改密码");
        homeRightLlt.setVisibility(View.GONE);
        llSubmit.setOnClickListener(this);
        ivClearOldpwd.setOnClickListener(this);
        ivClearNewpwd.setOnClickListener(this);
        ivClearConfirmpwd.setOnClickListener(this);

        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon's parent once the field holds any text and hides it when
                // emptied, including after the clear icon sets the text to "".
                if (etOldPassword.getText().toString().length() > 0) {
                    ((View) ivClearOldpwd.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) ivClearOldpwd.getParent()).setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the new password field and its clear icon.
                if (etPassword.getText().toString().length() > 0) {
                    ((View) ivClearNewpwd.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) ivClearNewpwd.getParent()).setVisibility(View.GONE);
                }
            }
        });

        etPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the confirmation field and its clear icon.
                if (etPasswordConfirm.getText().toString().length() > 0) {
                    ((View) ivClearConfirmpwd.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) ivClearConfirmpwd.getParent()).setVisibility(View.GONE);
                }
            }
        });
        pd = new ProgressDialog(ModifyPasswordActivity.this);
        pd.setMessage("修改密码中...");
    }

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
     * Uses the instance kept in the field by registerReceivers; unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered.
     */
    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // pd is null only if initView never ran.
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks NetUtil to cancel requests filed under this activity's TAG each time the screen
        // stops.
        NetUtil.cancel(TAG);
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    public void changePassword(View view) {
        // verify shows its own toast on failure, so nothing more is needed here.
        if (!verify()) {
            return;
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // Appending "" turns the id into a String for the map whatever its type.
            params.put("loginUserID", UserConfig.getUserID() + "");
            // Both passwords travel only as MD5.encrypt output of login name, plain text and
            // configured style, the same form verify compares with UserConfig.getPassword().
            params.put("password", MD5.encrypt(UserConfig.getUser().getLoginName(), oldPassword, SysConfig.getMD5Style()));
            params.put("newPwd", MD5.encrypt(UserConfig.getUser().getLoginName(), newPassword, SysConfig.getMD5Style()));

            // Shown before the request; both the response and the error callback hide it.
            pd.show();
            NetUtil.requestPost(SysConfig.getServerURL() + "/app/common/changepwd", params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String response) {
                    pd.hide();
                    ResultInfo resultInfo = JsonParse.parseIsSuccessed(response);
                    if (resultInfo.isSuccess()) {
                        // The local variable shadows the field, so the field is reached through
                        // ModifyPasswordActivity.this; the result equals the newPwd value sent.
                        // Storing it in UserConfig and the user object, then saving, makes a later
                        // verify compare against the new password.
                        String newPassword = MD5.encrypt(UserConfig.getUser().getLoginName(), ModifyPasswordActivity.this.newPassword, SysConfig.getMD5Style());
                        UserConfig.setPassword(newPassword);
                        UserConfig.getUser().setPassword(newPassword);
                        UserConfig.save(ModifyPasswordActivity.this);

                        ToastUtil.showToast(ModifyPasswordActivity.this, "修改密码成功。");
                        finish();
                    } else {
                        // The activity stays open with the entered text so the user can correct it
                        // and submit again.
                        ToastUtil.showToast(ModifyPasswordActivity.this, "修改密码失败：" + resultInfo.getMessage());
                        return;
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String volleyErrorDescribe) {
                    pd.hide();
                    // The error description passed in is not shown to the user.
                    ToastUtil.showToast(ModifyPasswordActivity.this, "网络请求失败");
                }

                @Override
                public void onReLogin() {
                }
            });
        }
    }

    /**
     * 对输入的数据进行校验
     */
    private boolean verify() {
        // Checks run in order and stop at the first failure with its own toast: old password
        // matches, new one non-empty, long enough, equal to the confirmation, different from the
        // old. Input is trimmed first, so "  abc " is checked as "abc".
        String input = etOldPassword.getText().toString().trim();
        if (!UserConfig.getPassword().equals(MD5.encrypt(UserConfig.getUser().getLoginName(), input, SysConfig.getMD5Style()))) {
            ToastUtil.showToast(this, "密码错误,请重新输入！");
            LogUtil.i(TAG, "old password mismatch");
            return false;
        }

        oldPassword = input;

        input = etPassword.getText().toString().trim();
        if (StringUtil.isNull(input)) {
            ToastUtil.showToast(this, String.format("新密码不能为空！"));
            return false;
        }

        // With a minimum of 6, "abc12" (5 characters) is rejected and %d puts 6 into the toast.
        int minLen = SysConfig.getPasswordMinLength();
        if (input.length() < minLen) {
            ToastUtil.showToast(this, String.format("密码长度小于%d,请重新输入！", minLen));
            return false;
        }

        // The confirmation is trimmed too, so "abc123 " confirms "abc123".
        if (!input.equals(etPasswordConfirm.getText().toString().trim())) {
            ToastUtil.showToast(this, "密码不同,请重新输入！");
            return false;
        }

        // Compared as plain trimmed text, not in encoded form.
        if (oldPassword.equals(input)) {
            ToastUtil.showToast(this, "新旧密码相同,请重新输入！");
            return false;
        }

        // Assigned only here, after all checks, so changePassword never sends a value that failed
        // them.
        newPassword = input;

        return true;
    }

    @Override
    public void onClick(View view) {
        // Clearing a field with setText("") fires its text watcher, which then hides that clear
        // icon's parent.
        switch (view.getId()) {
            case R.id.ll_submit:
                changePassword(view);
                break;
            case R.id.iv_clear_oldpwd:
                etOldPassword.setText("");
                break;
            case R.id.iv_clear_newpwd:
                etPassword.setText("");
                break;
            case R.id.iv_clear_confirmpwd:
                etPasswordConfirm.setText("");
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart and onResume in onResume, using the same TAG.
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
