/*
 * About screen. onCreate hides the title bar, inflates the layout and binds views with
 * ButterKnife, then initView sets the title and version text and wires two rows. Each row opens
 * LoginNoticeActivity with a heading and a page from the app's assets. onResume and onPause report
 * the page start and end, and the session resume and pause, to Umeng analytics through
 * MobclickAgent under TAG.
 */
package cn.com.pelrara.parksmanager.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.login.LoginNoticeActivity;

import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "AboutActivity";
    @Bind(R.id.home_title)
    TextView homeTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_provicy)
    RelativeLayout rlProvicy;
    @Bind(R.id.rl_service)
    RelativeLayout rlService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about2);
        // Binding must follow setContentView, so the views exist, and precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        homeTitle.setText("关于我们");
        // The version name comes from SysConfig and is inserted into the format's %s placeholder.
        tvVersion.setText(String.format("版本:%s", SysConfig.getVersionName()));
        rlService.setOnClickListener(this);
        rlProvicy.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is reported before MobclickAgent.onPause, mirroring the start and resume
        // order in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both rows go to the same activity and differ only in the two extras: the heading and the
        // asset URL.
        switch (v.getId()) {
            case R.id.rl_service:
                intent = new Intent(this, LoginNoticeActivity.class);
                intent.putExtra("contentTittle", "用户服务协议");
                intent.putExtra("contentUrl", "file:///android_asset/tongtongguanjiatext.htm");
                startActivity(intent);
                break;
            case R.id.rl_provicy:
                intent = new Intent(this, LoginNoticeActivity.class);
                intent.putExtra("contentTittle", "隐私协议");
                intent.putExtra("contentUrl", "file:///android_asset/terms_of_service.htm");
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
