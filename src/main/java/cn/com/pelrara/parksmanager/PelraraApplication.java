/*
 * Sets up the app process when it starts. It builds the shared Volley request queue on an OkHttp
 * client with a Stetho network interceptor, reads two persisted activity-created flags, and then
 * runs initAllRes. That loads system and user config, picks the server URL, records network state,
 * starts the MQTT push service for a logged-in user and asks the server for its time. Init
 * progress goes out as a local broadcast with no extras, so receivers read the static
 * initProgress. A static activity stack and AppExit let the app finish every tracked activity and
 * then kill its process.
 */
package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.OkHttpStack;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.msg.MsgProcessor;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.android.volley.toolbox.Volley;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.squareup.okhttp.OkHttpClient;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PelraraApplication extends Application
{
    /**
     * Set in onCreate and null before it; startPushService and stopPushService reach the
     * application context through it.
     */
    private static PelraraApplication mInstance;
    private static final String TAG = PelraraApplication.class.getName();

    public static final int MAX_PROGRESS = 100;

    /**
     * On success initRes moves progress 0 → 20 → 100; on config failure it reaches 20 and then
     * kills the process.
     */
    public static final int PROGRESS_STEP = 20; //初始化各步骤进度

    public static int initProgress;

    /**
     * Action of the local progress broadcast; the intent has no extras, so receivers read
     * initProgress.
     */
    public static final String BROADCAST_INIT_RES_PROGRESS_CHANGE = "cn.com.pelrara.parksmanager.INIT"; //初始化中处理进度

    public static int mNetWorkState;

    /**
     * When true, updateProgress sends only the final broadcast at MAX_PROGRESS.
     */
    public static boolean isHomeActivityCreated;

    private static final String IsHomeActivityCreated = "IsHomeActivityCreated";

    public MainActivity homeActivity = null;

    public static boolean isParkDynamicActivityCreated;

    private static final String IsParkDynamicActivityCreated = "IsParkDynamicActivityCreated";

    public ParkDynamicActivity parkDynamicActivity = null;

    public static PelraraApplication getInstance()
    {
        return mInstance;
    }

    /**
     * Static, so the stack outlives any one activity; it is filled by addActivity, trimmed by
     * removeActivity and emptied by AppExit.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();//activity栈

    /**
     * Set once the push service is started, before the system-time request answers.
     */
    public boolean isInitDone = false;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mInstance = this;
        // The queue must exist before initAllRes, because getSysTime sends its request through
        // NetUtil.
        OkHttpClient client = new OkHttpClient();
        client.networkInterceptors().add(new StethoInterceptor());
        NetUtil.queue = Volley.newRequestQueue(this, new OkHttpStack(client));
        LogUtil.i(TAG, "[onCreate] start");

        // Assignment inside the condition: a flag that is still true when a new process starts is
        // logged as coming from a terminated run, and it is read before initAllRes so
        // updateProgress can use it.
        if (isHomeActivityCreated = isHomeActivityCreated())
        {
            Log.e(TAG, "[onCreate] from terminated.");
        }
        isParkDynamicActivityCreated = isParkDynamicActivityCreated();
        initAllRes();

        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(
                                Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(
                                Stetho.defaultInspectorModulesProvider(this))
                        .build());

        LogUtil.i(TAG, "[onCreate] end");
    }


    /**
     * 初始化所有配置
     */
    public void initAllRes()
    {
        // Order matters: config first, then the server URL, then the push service, which reads the
        // MQTT host and port from SysConfig and the user from UserConfig.
        Base.initialize(this);
        initProgress = 0;
        initRes();
        initServer();
        mNetWorkState = NetWorkUtils.getNetworkState(this);
        LogUtil.i(TAG, "" + mNetWorkState);
        startPushService();
        isInitDone = true;
        // Asynchronous; the server time is stored only later, when the response arrives.
        getSysTime();
    }

    /**
     * 初始化系统配置及用户配置，失败时退出程序
     */
    private void initRes()
    {
        LogUtil.i(TAG, "[initRes]");
        if (!SysConfig.initialize(this))
        {
            updateProgress(initProgress + PROGRESS_STEP);
            Toast.makeText(this, "\u7cfb\u7edf\u914d\u7f6e\u521d\u59cb\u5316\u5931\u8d25\uff0c\u5c06\u9000\u51fa\u7a0b\u5e8f.", Toast.LENGTH_LONG).show();
            stop();
        }
        else
        {
            updateProgress(initProgress + PROGRESS_STEP);
            UserConfig.initialize(this);
            // Jumps straight to MAX_PROGRESS, which is always broadcast whatever the home-activity
            // flag is.
            updateProgress(MAX_PROGRESS);
        }
    }

    private void initServer()
    {
        SysConfig.setServerURLByType(UserConfig.getServerType(this));
    }

    private void stop()
    {
        // Ends the process at once, without finishing activities; AppExit finishes them before
        // doing the same.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public boolean isHomeActivityCreated()
    {
        SharedPreferences shared = getSharedPreferences("pelrara", Context.MODE_PRIVATE);
        // The flag is stored in the private "pelrara" preferences, and a missing key reads as false.
        return shared.getBoolean(PelraraApplication.IsHomeActivityCreated, false);
    }

    /**
     * commit writes synchronously, so the flag is on disk before the method returns and the next
     * process start reads it in onCreate.
     */
    public void setIsHomeActivityCreated(boolean isCreated, MainActivity activity)
    {
        homeActivity = activity;
        SharedPreferences shared = getSharedPreferences("pelrara", Context.MODE_PRIVATE);
        shared.edit().putBoolean(PelraraApplication.IsHomeActivityCreated, isCreated).commit();
    }

    public boolean isParkDynamicActivityCreated()
    {
        SharedPreferences shared = getSharedPreferences("pelrara", Context.MODE_PRIVATE);
        return shared.getBoolean(PelraraApplication.IsParkDynamicActivityCreated, false);
    }

    public void setIsParkDynamicActivityCreated(boolean isCreated, ParkDynamicActivity activity)
    {
        parkDynamicActivity = activity;
        SharedPreferences shared = getSharedPreferences("pelrara", Context.MODE_PRIVATE);
        shared.edit().putBoolean(PelraraApplication.IsParkDynamicActivityCreated, isCreated).commit();
    }

    private void updateProgress(final int progress)
    {
        initProgress = progress;
        // For example, with isHomeActivityCreated true the step to 20 is stored silently and only
        // the 100 is announced.
        if (!isHomeActivityCreated || progress == MAX_PROGRESS)
        {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_INIT_RES_PROGRESS_CHANGE));
        }
    }

    /**
     * Does nothing unless a user is logged in and present.
     */
    public static void startPushService()
    {
        User user = UserConfig.getUser();

        if (!UserConfig.isLogin() || user == null)
        {
            return;
        }

        String ip = SysConfig.getMQTTServer();
        int port = SysConfig.getMQTTPort();
        // Reuses the processor list held by PushService and adds a MsgProcessor only when the list
        // is empty, so repeated starts don't stack duplicates.
        List bps = PushService.getMsgProcessor();
        if (bps == null)
        {
            bps = new ArrayList<>();
        }
        if (bps.size() == 0)
        {
            bps.add(new MsgProcessor());
        }

        int userID = UserConfig.getUserID();
        // For example, user ID 42 gives the client name "ParksManager42".
        String clientName = "ParksManager" + userID;

        // Subscribes to one topic, the client path followed by the MQTT multi-level wildcard "#",
        // at QoS 2 (exactly once).
        PushService.setup(clientName, ip, port,
                new String[]{MsgProcessor.getClientPath() + "#"}, new int[]{2}, bps);
        LogUtil.v("mqtt", "try Connecting:" + clientName + "@" + ip + ":" + port);
        PushService.actionStart(getInstance().getApplicationContext());
    }

    public static void stopPushService()
    {
        PushService.actionStop(getInstance().getApplicationContext());
    }


    public static String getRootPath()
    {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/parkManager";
    }

    public static String getVersionName(Context context)
    {
        // Falls back to an empty string when the package lookup throws.
        String versionName = "";
        try
        {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }

    public static Typeface getCustomFont(Context context)
    {
        // Loads a new Typeface from the asset on every call.
        return Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    /**
     * Scans installed packages for an exact package-name match and returns false if the list is
     * null.
     */
    public static boolean isWXClientInstalled(Activity activity)
    {
        List<PackageInfo> packageInfos = activity.getPackageManager()
                .getInstalledPackages(0);
        if (packageInfos != null)
        {
            for (int i = 0; i < packageInfos.size(); i++)
            {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mm"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQQClientInstalled(Activity activity)
    {
        List<PackageInfo> packageInfos = activity.getPackageManager()
                .getInstalledPackages(0);
        if (packageInfos != null)
        {
            for (int i = 0; i < packageInfos.size(); i++)
            {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRunning(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to Integer.MAX_VALUE tasks, and returns true if any task's base activity
        // belongs to this package, ignoring case.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo info : list)
        {
            if (context.getPackageName().equalsIgnoreCase(info.baseActivity.getPackageName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a GET with no parameters. On success it parses the "data" value with the YMDHMS
     * pattern and stores it again in longSdf form. A failed parse, an unsuccessful result or a
     * network error leaves the stored time unchanged.
     */
    public static void getSysTime()
    {
        HashMap map = new HashMap<>();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/getsystime", map, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String response) throws ParseException
            {
                ResultInfo resultInfo = JsonParse.parseSystemTimeInfo(response);
                if (resultInfo.isSuccess())
                {
                    Date date = DateUtils.strToFormatDate(resultInfo.getData().get("data").toString(), Format.DATA_FORMAT_YMDHMS_EN.toString());
                    if (date != null)
                    {
                        UserConfig.setSystime(DateUtils.longSdf.format(date));
                    }
                }

            }
        }, new NetUtil.NetListenerError()
        {

            @Override
            public void onErrorResponse(String reason)
            {

            }

            @Override
            public void onReLogin()
            {

            }
        });
    }


    public void addActivity(Activity activity)
    {
        // Recreates the stack if it was ever nulled, so adding never fails on a null stack.
        if (activityStack == null)
        {
            activityStack = new Stack<Activity>();
        }
        // Each activity stays until its onDestroy removes it or AppExit clears the stack.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity)
    {
        // Removes by equality and does nothing if the activity isn't on the stack.
        activityStack.remove(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public void AppExit()
    {
        // Null entries are skipped; after the loop the stack is cleared and the process killed, so
        // nothing after this call runs.
        for (Activity activity : activityStack)
        {
            if (activity == null)
            {
                continue;
            }
            activity.finish();
        }
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
