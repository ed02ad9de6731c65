/*
 * Shows a settings screen whose rows start other screens or run local actions: feedback, sharing,
 * QR code, cache and image-folder clearing, update check, message settings, password change and
 * logout. onCreate sets the layout, binds the views, wires every row to the single onClick
 * dispatcher and registers a broadcast receiver. onDestroy unregisters that receiver. The update
 * check sends a GET request, parses the reply and, when it holds a version list, saves the first
 * entry and offers it for download through the system DownloadManager. Network requests are
 * cancelled by this activity's TAG when the activity stops or the progress dialog is cancelled.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.FileOperation;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 程序设置 1. 修改密码 2. 意见反馈 3. 推荐给朋友 4. 二维码 5. 检查更新 6. 清除缓存 7. 帮助 8. 关于
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener
{
    /* 图片文件夹地址字符串 */
    private static final String PICTURE_FOLDER_URL = PelraraApplication.getRootPath() + "/picture/park/";
    
    /**
     * The view fields are filled by ButterKnife.bind in onCreate and stay null until then, so
     * initView must only run after binding.
     */
    @Bind(R.id.setting_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.setting_advice)
    RelativeLayout rlAdvice;
    @Bind(R.id.setting_recommend)
    RelativeLayout rlRecommend;
    @Bind(R.id.setting_qrcode)
    RelativeLayout rlQrcode;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.setting_checkupdate)
    RelativeLayout rlCheckupdate;
    @Bind(R.id.setting_cleancache)
    RelativeLayout rlCleancache;
    @Bind(R.id.setting_help)
    RelativeLayout rlHelp;
    @Bind(R.id.setting_clearimage)
    RelativeLayout rlCleanImage;
    @Bind(R.id.setting_about)
    RelativeLayout rlAbout;
    @Bind(R.id.setting_exit)
    RelativeLayout rlExit;
    @Bind(R.id.setting_msg_layout)
    RelativeLayout rlMessage;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    /* 检查更新进度框 */
    private ProgressDialog pdUpdateApk;
    /**
     * Created in registerReceivers and passed to unregisterReceivers. The two calls must stay
     * paired across onCreate and onDestroy.
     */
    private BroadcastReceiver receiver = null;
    
    /**
     * Order matters here. The window feature is requested before setContentView, as Android
     * requires. The layout is set before binding so the ids resolve. Binding happens before
     * initView touches the fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting);
        ButterKnife.bind(this);
        initView();
        registerReceivers();
    }
    
    /**
     * Fills the title and version text, hides the header's extra-action area and routes every
     * row's click to onClick.
     */
    private void initView()
    {
        tvTitleName.setText("设置");
        llImgMore.setVisibility(View.GONE);
        tvVersion.setText(String.format("版本%s", SysConfig.getVersionName()));
        // 设置监听器
        rlChangePassword.setOnClickListener(this);
        rlAdvice.setOnClickListener(this);
        rlRecommend.setOnClickListener(this);
        rlQrcode.setOnClickListener(this);
        rlCheckupdate.setOnClickListener(this);
        rlCleancache.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlCleanImage.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        
        // When no user is logged in, three layout sections are hidden by id. Only their visibility
        // changes; their click listeners stay attached.
        if (!UserConfig.isLogin())
        {// 未登录则隐藏需要登录的设置项
            this.findViewById(R.id.needLogin1).setVisibility(View.GONE);
            this.findViewById(R.id.needLogin2).setVisibility(View.GONE);
            this.findViewById(R.id.setting_msg).setVisibility(View.GONE);
        }
    }
    
    /**
     * Unregisters first, then dismisses any progress dialog still showing from an update check,
     * then lets the base class finish.
     */
    @Override
    public void onDestroy()
    {
        unregisterReceivers();
        if (pdUpdateApk != null)
        {
            pdUpdateApk.dismiss();
        }
        super.onDestroy();
    }
    
    /**
     * 注册一些广播
     */
    private void registerReceivers()
    {
        // The filter is created without any actions added to it.
        IntentFilter filter = new IntentFilter();
        // The receiver only logs the action of each broadcast it receives.
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                LogUtil.d(TAG, "onReceive" + intent.getAction());
            }
        };
        // The activity registers here, and unregisterReceivers must undo it. Each registration
        // needs exactly one unregistration.
        registerReceiver(receiver, filter);
    }
    
    /**
     * 注销一些广播
     */
    private void unregisterReceivers()
    {
        // Assumes registerReceivers already ran. onCreate always calls it before onDestroy can
        // run.
        unregisterReceiver(receiver);
    }
    
    /**
     * 意见反馈
     * @param view
     */
    public void sendAdvice(View view)
    {
        // Starts FeedbackActivity with an explicit intent; no data is passed.
        Intent intent = new Intent();
        intent.setClass(this, FeedbackActivity.class);
        startActivity(intent);
    }
    
    /**
     * 推荐给朋友
     * @param view
     */
    public void recommendTo(View view)
    {
        // Builds a plain-text ACTION_SEND intent with a subject and the download message as its
        // text, then wraps it in a chooser so the user picks the app to share with.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "请下载使用智泊管家APP，http://127.0.0.1:8080/MobileParkServer/latest/MobilePark.apk"); // 分享的内容
        // The new-task flag is set on the intent that the chooser wraps.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sharingIntent, "推荐给朋友"));
    }
    
    /**
     * 查看二维码
     * @param view
     */
    public void qrcode(View view)
    {
        startActivity(new Intent(this, ImageActivity.class));
    }
    
    /**
     * 清除缓存
     * @param view
     */
    public void cleanCache(View view)
    {
        // The cache is cleared on the calling thread, so the dialog is shown and dismissed within
        // this one call before the toast appears.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "清除缓存", "清除缓存中");
        ACache aCache = ACache.get(this);
        aCache.clear();
        progressDialog.dismiss();
        ToastUtil.showToast(this, "缓存清除完毕");
    }
    
    /**
     * 清空图片文件夹
     * @param view
     */
    public void clearImage(View view)
    {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "清空图片文件夹中", "清空图片文件夹中");
        // Deletes the contents of the fixed picture folder under the application root path, also
        // on the calling thread.
        FileOperation.delAllFile(PICTURE_FOLDER_URL);
        progressDialog.dismiss();
        ToastUtil.showToast(this, "图片文件夹清空完毕");
    }
    
    /**
     * 帮助
     * @param view
     */
    public void help(View view)
    {
        
    }
    
    /**
     * 更新apk
     * @param view
     */
    public void updateApk(View view)
    {
        // A null view selects a silent check: no dialog is created and pdUpdateApk is set to null.
        // Because the reply handler checks pdUpdateApk, the "no new version" dialog and the
        // failure toast are then skipped. The network-error toast is still shown.
        if (view == null)
        {
            pdUpdateApk = null;
        }
        else
        {
            pdUpdateApk = new ProgressDialog(this);
            pdUpdateApk.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    // Cancelling the dialog cancels the requests tagged with this activity's TAG,
                    // so a late reply is not handled.
                    NetUtil.cancel(TAG);
                }
            });
            pdUpdateApk.setMessage("正在检查更新");
            pdUpdateApk.show();
        }
        // The request carries the TAG and the installed versionCode, sent as a decimal string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("TAG", TAG);
        params.put("versionCode", String.valueOf(SysConfig.getVersionCode()));
        String methodName = "/app/common/checkversion";
        String url = SysConfig.getServerURL() + methodName;
        // 向服务端获取最新版本
        NetUtil.requestGet(url, (Map)params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String response)
            {
                // The response is parsed first; the dialog is dismissed whatever the outcome.
                ResultInfo result = JsonParse.parseAppVersionInfo(response);
                if (pdUpdateApk != null)
                {
                    pdUpdateApk.dismiss();
                }
                if (result != null && result.isSuccess())
                {
                    // Any reply with an appVersionList key counts as an update offer. A list that
                    // is null or empty shows nothing at all, not even the "no new version"
                    // message.
                    if (result.getData().containsKey("appVersionList"))
                    {
                        List<AppVersion> appVersionList = (List<AppVersion>)result.getData()
                                .get("appVersionList");
                        if (appVersionList != null && appVersionList.size() > 0)
                        {
                            // Only the first entry is used. For example, a list [v5, v4] offers
                            // v5.
                            AppVersion ver = appVersionList.get(0);
                            // 保存版本信息
                            SharedPrefTool.setValue("SP_APK", "clientVersion", ver);
                            processVerion(ver);
                        }
                    }
                    else
                    {// 无可用的新版本
                        // The "up to date" dialog appears only for a check started with a view,
                        // that is, a non-silent check.
                        if (pdUpdateApk != null)
                            new AlertDialog.Builder(SettingActivity.this).setTitle("无新版本")
                                    .setMessage("您已安装最新版本")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                    }
                }
                else
                {
                    // A null result or a reply that is not a success counts as a failure. The
                    // toast appears only for a non-silent check.
                    if (pdUpdateApk != null)
                        ToastUtil.showToast(SettingActivity.this, "检查更新失败");
                }
            }
        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String error)
            {
                if (pdUpdateApk != null)
                {
                    pdUpdateApk.dismiss();
                }
                ToastUtil.showToast(SettingActivity.this, "网络请求失败");
            }
            
            @Override
            public void onReLogin()
            {
            }
        });
        
    }
    
    /**
     * 处理版本号
     * 
     * @param ver
     */
    protected void processVerion(final AppVersion ver)
    {// 提示是否下载
        // Shows the version name and remark. Only the positive button starts a download.
        new AlertDialog.Builder(this).setTitle("有新版本")
                .setMessage("版本号：" + ver.getVersionName() + "\n" + ver.getRemark())
                .setPositiveButton("下载", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {// 下载最新版本
                        try
                        {
                            // The outer try catches failures that occur before the destination is
                            // set.
                            DownloadManager dm = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(ver.getDownloadUrl());
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            // An exception while setting the destination or enqueuing is treated
                            // as missing external storage, and warnNoSdCard is shown instead of
                            // the generic failure toast.
                            try
                            {
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                        uri.getLastPathSegment());
                                // The enqueue id is stored in a static field of DownloadComplete,
                                // so code outside this activity can match it against download
                                // events.
                                DownloadComplete.APK_DOWNLOAD_ID = dm.enqueue(request);
                            }
                            catch (Exception e)
                            {
                                LogUtil.e(TAG, "[processVerion]" + e.getMessage());
                                dialog.dismiss();
                                warnNoSdCard();
                            }
                        }
                        catch (Exception e)
                        {
                            LogUtil.e(TAG, "[processVerion]" + e.getMessage());
                            dialog.dismiss();
                            ToastUtil.showToast(SettingActivity.this, "下载失败");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    
    /**
     * 警告无sd卡
     */
    private void warnNoSdCard()
    {
        // The dialog has no buttons, so the user can only close it by dismissing it.
        new AlertDialog.Builder(this).setTitle("未发现sd卡")
                .setMessage("未发现有效的sd卡，请安装好sd卡后重试。")
                .show();
    }
    
    /**
     * 关于
     * @param view
     */
    public void about(View view)
    {
        // Opens AboutActivity with no extras.
        startActivity(new Intent(this, AboutActivity.class));
    }
    
    @Override
    public void onClick(View view)
    {
        // Sends each row id to its handler. Ids that are not listed are ignored.
        switch (view.getId()) {
            case R.id.setting_about:
                about(view);
                break;
            case R.id.setting_advice:
                sendAdvice(view);
                break;
            case R.id.setting_change_password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.setting_checkupdate:
                updateApk(view);
                break;
            case R.id.setting_cleancache:
                cleanCache(view);
                break;
            case R.id.setting_clearimage:
                clearImage(view);
                break;
            case R.id.setting_exit:
                logout(view);
                break;
            case R.id.setting_help:
                help(view);
                break;
            case R.id.setting_msg_layout:
                startActivity(new Intent(this, MessageSettingActivity.class));
                break;
            case R.id.setting_qrcode:
                qrcode(view);
                break;
            case R.id.setting_recommend:
                recommendTo(view);
                break;
            default:
                break;
        }
    }
    
    /**
     * When logged in, asks for confirmation first; when not logged in, only shows a toast.
     */
    private void logout(View view)
    {
        if (UserConfig.isLogin())
        {// 已经登陆,退出登录到登录界面
            new AlertDialog.Builder(this).setTitle("退出登录")
                    .setMessage("是否退出登录")
                    .setPositiveButton(R.string.button_positive, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The logout request is sent without waiting for it. Local logout goes
                            // ahead whether or not the server replies, and only a network error
                            // produces a toast.
                            PelraraApplication.stopPushService();
                            final Map<String, String> params = new HashMap<String, String>();
                            String methodName = "/app/login/logout";
                            String url = SysConfig.getServerURL() + methodName;
                            NetUtil.requestGet(url, (Map)params, new NetUtil.NetListener()
                            {
                                @Override
                                public void onResponse(String response)
                                {
                                }
                            }, new NetUtil.NetListenerError()
                            {
                                @Override
                                public void onErrorResponse(String error)
                                {
                                    ToastUtil.showToast(SettingActivity.this, "网络请求失败");
                                }
                                
                                @Override
                                public void onReLogin()
                                {
                                }
                            });
                            // 标记为未登录并停止推送
                            UserConfig.setLogin(false);
                            // The login flag is cleared and the push service stopped before the
                            // user config is saved, so the saved state shows the user as logged
                            // out.
                            PelraraApplication.stopPushService();
                            // 更新用户信息
                            UserConfig.save(getApplication());
                            // Opens the login screen with CLEAR_TOP, so an existing LoginActivity
                            // in the task and any activities above it are cleared.
                            Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(loginIntent);
                        }
                    })
                    .setNegativeButton(R.string.button_negative, null)
                    .create()
                    .show();
        }
        else
        {// 未登录
            ToastUtil.showToast(this, "您尚未登录");
        }
    }
    
    @Override
    protected void onStop()
    {
        // Cancels the outstanding requests tagged with TAG, so their callbacks do not reach a
        // stopped activity.
        super.onStop();
        NetUtil.cancel(TAG);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Page end and pause are reported to the analytics agent here and pair with the start and
        // resume calls in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Called on every resume so that each visible period is tracked as its own page view.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
    
}
