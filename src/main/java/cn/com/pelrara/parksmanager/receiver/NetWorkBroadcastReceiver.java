package cn.com.pelrara.parksmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.ArrayList;

/**
 * On CONNECTIVITY_ACTION stores the new network state (0 is offline) in
 * PelraraApplication.mNetWorkState and in the "isConnected" flag SysConfig.getNetWorkAvailable
 * reads, then tells every listener in mListeners.
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver
{
    public static ArrayList<netEventHandlerListener> mListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            PelraraApplication.mNetWorkState = NetWorkUtils.getNetworkState(context);
            SharedPrefTool.setValue(Constant.SP_SYSCONFIG, "isConnected",
                    String.valueOf(PelraraApplication.mNetWorkState != 0));
            // A copy, so a listener may remove itself while being told.
            for (netEventHandlerListener listener : new ArrayList<>(mListeners))
            {
                listener.onNetChange();
            }
        }
    }
}
