package cn.com.pelrara.parksmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Test support: starts the server stand-in once per JVM where the JVM's HTTP proxy setting points
 * (so the addresses that the app fixes reach it), logs in as a user does, waits for the app's Volley requests to be answered, and
 * reads what a screen shows.
 */
public final class Harness {
    private static HttpServer server;
    private static Application dataOf;

    private Harness() {
    }

    /**
     * Makes sure the server stand-in answers on the port that the JVM's HTTP proxy setting names
     * (the build sets it): starts it there unless one, such as the README's, already listens. One
     * started here reloads its data file once in each test (each test has an application of its
     * own), so each test begins with the same data.
     */
    public static synchronized void server() throws Exception {
        int port = Integer.getInteger("http.proxyPort");
        if (server != null) {
            if (dataOf != RuntimeEnvironment.getApplication()) {
                StubServer.load();
            }
        } else {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notListening) {
                server = StubServer.start(port);
            }
        }
        dataOf = RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in through the login screen, as a user does, with the enterprise code of the stand-in's
     * data, and returns the intent of the screen that the login opens (null when it opens none).
     */
    public static Intent login(String loginName, String password) throws Exception {
        server();
        // PelraraApplication.isRunning drops answers unless a task of the app is listed, and
        // Robolectric lists none unless told: the app's task is listed as a device lists it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), LoginActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        UserConfig.setParkPassword("PLR2024");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(loginName);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Starts the screen that an intent names, as the system does, and waits for its requests. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no Volley request is in flight and the looper is idle. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = inFlight() == 0 ? quiet + 1 : 0;
            Thread.sleep(60);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int inFlight() throws Exception {
        if (NetUtil.queue == null) {
            return 0;
        }
        Field f = NetUtil.queue.getClass().getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        Set<?> current = (Set<?>) f.get(NetUtil.queue);
        synchronized (current) {
            return current.size();
        }
    }

    /** The texts (or [hints]) of every visible TextView, buttons and edit fields included, of the screen. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen's window into target/screens/NAME.png (needs GraphicsMode NATIVE). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
