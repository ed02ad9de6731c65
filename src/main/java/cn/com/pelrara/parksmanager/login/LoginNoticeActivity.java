/*
 * Shows a titled web page whose title and address come in through the intent. onCreate inflates
 * the layout and binds the views. initView then sets up the WebView and its link-handling client,
 * and initData loads the page, so everything is configured before the first load. Links open
 * inside the same WebView. The back key steps through its history before leaving, and the OK
 * button closes the screen. onResume and onPause report page start and end to the analytics agent
 * under TAG.
 */
package cn.com.pelrara.parksmanager.login;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LoginNoticeActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private final static String TAG = "LoginNoticeActivity";

    @Bind(R.id.wv_content)
    WebView wvContent; // 公告或公告的内容
    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.home_title)
    TextView homeTitle;
    private String titleText;
    private String urlText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview_notice);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView uses them right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        btnOk.setOnClickListener(this);
        wvContent.getSettings().setJavaScriptEnabled(true); // 支持javascript脚本
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");
        wvContent.getSettings().setPluginState(WebSettings.PluginState.ON); // 支持插件
        wvContent.getSettings().setSupportZoom(true);
        // Clearing history, form data and cache, including disk files because the argument is
        // true, makes each visit fetch the page fresh and start with an empty back stack.
        wvContent.clearHistory();
        wvContent.clearFormData();
        wvContent.clearCache(true);
        wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvContent.setScrollbarFadingEnabled(false);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 载入网页
                return true;
            }
        }); // 不跳转系统浏览器,必须添加
    }

    private void initData() {
        // The extras are read under the exact keys "contentTittle" and "contentUrl". If either is
        // missing, no title is set and no page is loaded.
        titleText = getIntent().getStringExtra("contentTittle");
        urlText = getIntent().getStringExtra("contentUrl");
        if (titleText != null && urlText != null) {
            homeTitle.setText(titleText);
            // The WebView is resumed by reflection before the load starts.
            callWebViewMethod("onResume");
            wvContent.loadUrl(urlText);
        }
    }

    /**
     * 反射调用WebView的方法
     */
    private void callWebViewMethod(String pName) {
        // getDeclaredMethod searches only the methods declared directly on the runtime class of
        // wvContent, for a no-argument method with this name. A missing or inaccessible method is
        // only logged, so the caller continues either way.
        if (wvContent != null) {
            try {
                Class<?> webclass = wvContent.getClass();
                Method method = webclass.getDeclaredMethod(pName);
                // Any exception thrown by the invoked method arrives wrapped in
                // InvocationTargetException and is logged at error level.
                method.invoke(wvContent);
            } catch (NoSuchMethodException e) {
                Log.i("No such method: " + pName, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + pName, e.toString());
            } catch (InvocationTargetException e) {
                Log.e("Exception: " + pName, e.toString());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and consumes the key.
        // Otherwise the default handling runs, which normally closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvContent.canGoBack()) {
            wvContent.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        // These calls pair with the page-start and resume calls in onResume under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
