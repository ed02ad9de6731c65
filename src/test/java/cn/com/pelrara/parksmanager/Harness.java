package cn.com.pelrara.parksmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        return texts(activity.getWindow().getDecorView());
    }

    /** The same for the views under one view (a row, a page). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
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

    // ------------------------------------------------------------ a user's steps and what they show

    /** Logs in, checks that the login opens a screen of the type, and opens it. */
    public static <T extends Activity> T home(Class<T> type, String loginName, String password) throws Exception {
        return type.cast(open(next(login(loginName, password), type)));
    }

    /** The screen that a screen (or the app) started last, checked to be of the type. */
    public static Intent next(ContextWrapper from, Class<?> type) {
        return next(shadowOf(from).getNextStartedActivity(), type);
    }

    private static Intent next(Intent next, Class<?> type) {
        assertNotNull("no screen started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that an activity started last, checked to be of the type. */
    public static <T extends Activity> T openNext(ContextWrapper from, Class<T> type) throws Exception {
        return type.cast(open(next(from, type)));
    }

    /** A user's tap, then the app's requests are answered (ButterKnife also ignores a tap until the looper ran). */
    public static void tap(View v) throws Exception {
        shown(v);
        worded(v);
        assertTrue(v.performClick());
        settle();
    }

    /**
     * Checks that a user can reach the view: shown, at least a fingertip (16 dp) wide and high, and
     * that much of it on the screen once its scroll view (if any) is scrolled to it, as a user scrolls.
     */
    public static void shown(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(v);
        int tip = (int) (16 * v.getResources().getDisplayMetrics().density);
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() >= tip && v.getHeight() >= tip);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(seen) && seen.width() >= tip && seen.height() >= tip);
    }

    /**
     * Checks that the control shows a word: its own text, a TextView's inside it, or, for an image
     * that takes the tap itself, the word laid over it in its FrameLayout.
     */
    private static void worded(View v) {
        View over = v instanceof ImageView && v.getParent() instanceof FrameLayout ? (View) v.getParent() : v;
        assertFalse(name(v) + " shows no word", texts(over).isEmpty());
    }

    /** The view's id name, as a failed check names it. */
    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Taps data row i of a list (header rows not counted) as a user does; returns the row's view. */
    public static View tapRow(ListView list, int i) throws Exception {
        int pos = i + list.getHeaderViewsCount();
        View row = row(list, pos);
        list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
        settle();
        return row;
    }

    /** Long-presses data row i of a list as a user does. */
    public static void pressRow(ListView list, int i) throws Exception {
        int pos = i + list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, pos), pos, list.getAdapter().getItemId(pos));
        settle();
    }

    /** Row pos of a list that is shown with room for its rows. */
    private static View row(ListView list, int pos) {
        shown(list);
        assertTrue("the list has no room for a row", list.getChildCount() > 0);
        return list.getAdapter().getView(pos, null, list);
    }

    /** Taps a screen's more button, then the item of the menu it opens that shows the label. */
    public static void menu(View more, String label) throws Exception {
        tap(more);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_listview);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (texts(items.getAdapter().getView(i, null, items)).contains(label)) {
                tapRow(items, i);
                return;
            }
        }
        fail("no menu item " + label);
    }

    /**
     * Opens a screen's side panel with its handle (ll_img_operate), as a user does. A panel slides
     * only as the screen is drawn (Robolectric draws only when a test does), so the screen is drawn a
     * second after the tap, and a second before it, while a panel just closed may still be sliding shut.
     */
    public static void openPanel(Activity screen) throws Exception {
        slide(screen);
        tap(screen.findViewById(R.id.ll_img_operate));
        slide(screen);
    }

    private static void slide(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Types into a search box and sends it with the keyboard's search key. */
    public static void search(EditText box, String text) throws Exception {
        shown(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Taps a date field and picks the day in the date dialog that it opens. */
    public static void pickDate(View field, Date day) throws Exception {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A day as the homes' date label shows it: MM-dd in this year, yyyy-MM-dd in an earlier one. */
    public static String dayLabel(Date day) {
        boolean thisYear = new SimpleDateFormat("yyyy").format(day).equals(new SimpleDateFormat("yyyy").format(new Date()));
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd").format(day);
    }

    /** The data rows of a list, its header and footer rows left out. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(View list) {
        ListView lv = (ListView) list;
        List<T> out = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            out.add((T) lv.getAdapter().getItem(i));
        }
        return out;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The TextView under root that shows the label, or null. */
    public static View find(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A field of an object (a screen's state that it shows no view of), looked up its class and superclasses. */
    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException notHere) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    // ------------------------------------------------------------ the stand-in's data

    /** The "data" of the stand-in's answer to a query ("parkID=101&rows=15"), asked past the proxy. */
    public static JsonElement ask(String path, String query) throws Exception {
        StringBuilder q = new StringBuilder();
        for (String pair : query.isEmpty() ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            q.append(q.length() == 0 ? "?" : "&").append(pair, 0, eq + 1)
                    .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + path + q);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    /** MD5 in upper-case hex, as the app and the stand-in hash a login name and password. */
    public static String md5(String s) throws Exception {
        return String.format("%032X",
                new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    /** The rows of one of the stand-in's tables as it holds them now (relative times made absolute). */
    public static List<JsonObject> data(String table) throws Exception {
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        JsonObject db = (JsonObject) f.get(null);
        List<JsonObject> out = new ArrayList<>();
        if (db.has(table)) {
            db.getAsJsonArray(table).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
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
