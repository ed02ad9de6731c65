package cn.com.pelrara.parksmanager.roadsidepark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test support for the roadside screens: login as road_admin, the stand-in's data (times made absolute). */
final class RoadSide {
    static final int PARK = 201;

    private RoadSide() {
    }

    /**
     * The screens drop a server answer unless PelraraApplication.isRunning finds a task of the app;
     * Robolectric lists no running tasks unless told, so the app's task is listed as a device lists it.
     */
    static void appTask() {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), RoadSideParkManagerActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(t));
    }

    /** Logs in as road_admin and opens the screen the login leads to (the roadside home). */
    static RoadSideParkManagerActivity home() throws Exception {
        appTask();
        Intent next = Harness.login("road_admin", "road123");
        assertEquals(RoadSideParkManagerActivity.class.getName(), next.getComponent().getClassName());
        return (RoadSideParkManagerActivity) Harness.open(next);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void click(View v) throws Exception {
        v.performClick();
        Harness.settle();
    }

    /**
     * The code's empty state of a list: ViewUtils.getList hides the list and shows its blank view,
     * ll_xlist_no_data.
     */
    static void assertEmptyShown(View root, View list) {
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(cn.com.pelrara.parksmanager.R.id.ll_xlist_no_data).getVisibility());
    }

    /** Row count of a list without its header and footer views. */
    static int count(android.widget.ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Texts of the TextViews under a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A shown amount ("￥1,092.0") as a number. */
    static double money(View root, int id) {
        return Double.parseDouble(text(root, id).replace("￥", "").replace(",", ""));
    }

    /** The stand-in's loaded data, its relative times made absolute. */
    static List<JsonObject> rows(String table, Predicate<JsonObject> p) throws Exception {
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        JsonObject db = (JsonObject) f.get(null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static Date time(JsonObject o, String key) throws Exception {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(e.getAsString());
    }

    static boolean in(JsonObject o, String key, Date[] r) throws Exception {
        Date d = time(o, key);
        return d != null && !d.before(r[0]) && !d.after(r[1]);
    }

    /** [start, end] of the day (field DATE) or month (MONTH) holding the date, plus offset units. */
    static Date[] period(int field, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(field, offset);
        if (field == Calendar.MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date start = c.getTime();
        c.add(field, 1);
        return new Date[]{start, new Date(c.getTimeInMillis() - 1000)};
    }

    /** Park 201's bills charged within the range. */
    static List<JsonObject> bills(Date[] r) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows("bills", b -> b.get("parkID").getAsInt() == PARK)) {
            if (in(b, "chargeTime", r)) {
                out.add(b);
            }
        }
        return out;
    }

    static double sum(List<JsonObject> rows, String key) {
        double s = 0;
        for (JsonObject o : rows) {
            s += o.get(key).getAsDouble();
        }
        return s;
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }
}
