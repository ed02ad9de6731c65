/*
 * Forces a logout when three disconnect broadcasts arrive within ten seconds while the user is
 * logged in. It then clears the login flag, stops the push service, saves settings, opens the
 * login screen in a new task and shows a toast. Timestamps live in a static list that all
 * instances share.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MQTTDisconnectedReceiver extends BroadcastReceiver
{
    //事件队列，大于指定数量的一个时间约束就要强制下线
    private static List<Date> events = new ArrayList<>();

    @Override
    public synchronized void onReceive(Context context, Intent intent)
    {
        if (UserConfig.isLogin())
        {
            events.add(new Date());
            if (events.size() >= 3)
            {
                // Despite the names, first holds the newest time and end the oldest. For example,
                // events at 0 s, 4 s and 9 s give 9000 − 0 = 9000 ms, which is below 10000, so the
                // logout runs.
                long first = events.get(events.size()-1).getTime();
                long end = events.get(0).getTime();
                if (first - end < 1 * 10000)
                {
                    UserConfig.setLogin(false);
                    PelraraApplication.stopPushService();
                    UserConfig.save(context);

                    Intent mqttSerivceIntent = new Intent(context, LoginActivity.class);
                    mqttSerivceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mqttSerivceIntent);

                    Toast.makeText(context, "网络不稳定或用户在其它地方登录，您被迫下线", Toast.LENGTH_LONG).show();
                }
                // The list is emptied after every third event, whether or not the logout ran, so
                // each check looks at a fresh group of three.
                events.clear();
            }
        }
        else
        {
            // Events that arrive while logged out are dropped, and the count starts over.
            events.clear();
        }
    }
}
