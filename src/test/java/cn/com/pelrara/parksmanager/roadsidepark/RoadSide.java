package cn.com.pelrara.parksmanager.roadsidepark;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.com.pelrara.parksmanager.Harness;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/** Test support for the roadside screens: login as road_admin, the stand-in's data (times made absolute). */
final class RoadSide {
    static final int PARK = 201;

    private RoadSide() {
    }

    /** Logs in as road_admin and opens the screen the login leads to (the roadside home). */
    static RoadSideParkManagerActivity home() throws Exception {
        return Harness.home(RoadSideParkManagerActivity.class, "road_admin", "road123");
    }

    /**
     * The code's empty state of a list: ViewUtils.getList hides the list and shows its blank view,
     * ll_xlist_no_data.
     */
    static void assertEmptyShown(View root, View list) {
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(cn.com.pelrara.parksmanager.R.id.ll_xlist_no_data).getVisibility());
    }

    /** A shown amount ("￥1,092.0") as a number. */
    static double money(View root, int id) {
        return Double.parseDouble(Harness.text(root, id).replace("￥", "").replace(",", ""));
    }

    /** The rows of one of the stand-in's tables that pass the test. */
    static List<JsonObject> rows(String table, Predicate<JsonObject> p) throws Exception {
        List<JsonObject> out = Harness.data(table);
        out.removeIf(p.negate());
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
