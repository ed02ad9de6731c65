package cn.com.pelrara.parksmanager.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListActivity;
import cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail.DutyRecordDetailsActivity;
import cn.com.pelrara.parksmanager.park.person.PersonDetailActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 3 of issue #11: the car park's staff tab, a person's day and month, the duty records and a shift's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkStaffTest {

    @Test
    public void staffTabListsTheOperatorsAndAPersonsDayAndMonth() throws Exception {
        Activity home = parkHome();
        tap(home.findViewById(R.id.ll_person));
        Harness.settle();
        ListView list = (ListView) home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        List<String> names = new ArrayList<>();
        for (Object o : rows(list)) {
            names.add(((ParkOperatorInfo) o).getOperatorName());
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement e : ask("/app/park/operator/list", "parkID", "101", "offset", "0", "rows", "15").getAsJsonArray()) {
            expected.add(e.getAsJsonObject().get("operatorName").getAsString());
        }
        assertEquals(expected, names);
        Harness.screenshot(home, "staff_tab");

        Activity person = Harness.open(click(home, list, 0));
        assertEquals(PersonDetailActivity.class, person.getClass());
        Date now = DateUtils.getCurDate();
        String operatorID = String.valueOf(((ParkOperatorInfo) rows(list).get(0)).getOperatorID());
        assertEquals(income("/app/park/operator/info", "operatorID", operatorID,
                DateUtils.getCurrentDayStartTime(now), DateUtils.getCurrentDayEndTime(now)), text(person, R.id.tv_income_num));
        tap(person.findViewById(R.id.tv_by_month));
        Harness.settle();
        assertEquals(income("/app/park/operator/info", "operatorID", operatorID,
                DateUtils.getCurrentMonthStartTime(now), DateUtils.getCurrentMonthEndTime(now)), text(person, R.id.tv_income_num));
        Harness.screenshot(person, "person_month");
    }

    @Test
    public void dutyRecordsFollowTheClientSortAndDateAndOpenAShift() throws Exception {
        Activity duty = dutyRecords();
        ListView list = (ListView) duty.findViewById(R.id.xListView);
        JsonArray all = ask("/app/park/operator/operatorhandoverinfo", "parkID", "101", "offset", "0", "rows", "15").getAsJsonArray();
        assertEquals(all.size(), rows(list).size());

        tap(duty.findViewById(R.id.ll_img_operate));
        tap(chip(duty, R.id.ll_client_layout, "北门岗亭"));
        tap(chip(duty, R.id.ll_sort_type_layout, "实收金额"));
        tap(duty.findViewById(R.id.ll_by_asc));
        // a range of the user's own: the last ten days
        Date now = DateUtils.getCurDate();
        Date from = new Date(now.getTime() - 10 * 86400000L);
        tap(duty.findViewById(R.id.ll_user_defined));
        pickDate(duty.findViewById(R.id.tv_start_time), from);
        pickDate(duty.findViewById(R.id.tv_end_time), now);
        tap(duty.findViewById(R.id.tv_ok));
        Harness.settle();
        JsonArray chosen = ask("/app/park/operator/operatorhandoverinfo", "parkID", "101", "clientID", "12",
                "sortName", "paid", "orderType", "asc", "offset", "0", "rows", "15",
                "startTime", DateUtils.sdfStart.format(from), "endTime", DateUtils.sdfEnd.format(now)).getAsJsonArray();
        // the screen puts the shifts that ended ahead of those still on duty, each group in the stand-in's order
        List<Integer> expected = new ArrayList<>();
        for (boolean onLine : new boolean[]{false, true}) {
            for (JsonElement e : chosen) {
                if (e.getAsJsonObject().get("onLine").getAsBoolean() == onLine) {
                    expected.add(e.getAsJsonObject().get("handoverID").getAsInt());
                }
            }
        }
        List<Integer> shown = new ArrayList<>();
        for (Object o : rows(list)) {
            shown.add(((DutyRecord) o).getHandoverID());
            assertEquals("北门岗亭", ((DutyRecord) o).getClientName());
        }
        assertTrue(expected.size() > 1);
        assertEquals(expected, shown);
        Harness.screenshot(duty, "duty_records_filtered");

        int i = 0;
        while (((DutyRecord) rows(list).get(i)).getPaid() == 0) {
            i++;
        }
        DutyRecord paid = (DutyRecord) rows(list).get(i);
        Activity shift = Harness.open(click(duty, list, i));
        assertEquals(DutyRecordDetailsActivity.class, shift.getClass());
        JsonObject row = ask("/app/park/operator/operatorhandoverinfobyid", "parkID", "101",
                "handoverID", String.valueOf(paid.getHandoverID())).getAsJsonObject();
        assertEquals(StringUtil.formatNum(row.get("paid").getAsDouble(), 1), text(shift, R.id.tv_income_num));
        assertEquals("北门岗亭", text(shift, R.id.tv_gate_name));
        // the income tab lists the shift's bills
        JsonArray shiftBills = ask("/app/park/operator/operatorhandoverdetail", "parkID", "101",
                "handoverID", String.valueOf(paid.getHandoverID()), "type", "1", "offset", "0", "rows", "15").getAsJsonArray();
        assertTrue(shiftBills.size() > 0);
        assertEquals(shiftBills.size(), rows((ListView) shift.findViewById(R.id.xListView)).size());
        Harness.screenshot(shift, "duty_shift");
    }

    @Test
    public void dutyRecordsOfAnUnknownOperatorShowTheEmptyState() throws Exception {
        Activity duty = dutyRecords();
        tap(duty.findViewById(R.id.ll_img_operate));
        ((EditText) duty.findViewById(R.id.et_operator_name)).setText("无此人");
        tap(duty.findViewById(R.id.ll_this_month));
        tap(duty.findViewById(R.id.tv_ok));
        Harness.settle();
        assertEquals(View.VISIBLE, duty.findViewById(R.id.ll_xlist_no_data).getVisibility());
        assertEquals(View.GONE, duty.findViewById(R.id.xListView).getVisibility());
    }

    private static Activity dutyRecords() throws Exception {
        Activity home = parkHome();
        tap(home.findViewById(R.id.ll_person));
        Harness.settle();
        tap(home.findViewById(R.id.ll_img_operate));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DutyRecordListActivity.class.getName(), next.getComponent().getClassName());
        return Harness.open(next);
    }

    private static String income(String path, String key, String id, Date from, Date to) throws Exception {
        JsonObject o = ask(path, "parkID", "101", key, id, "startTime", DateUtils.dateTimeToStr(from),
                "endTime", DateUtils.dateTimeToStr(to)).getAsJsonObject();
        return StringUtil.formatNum(o.get("income").getAsDouble(), 1);
    }

    // ---- shared by the park tests of this helper (ParkDevicesTest, PlateReviewTest)

    /** Logs in as the car park's manager and opens the home that the login leads to. */
    static Activity parkHome() throws Exception {
        // the app drops answers unless one of its tasks runs (PelraraApplication.isRunning)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), ParkManagerActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        Intent next = Harness.login("park_admin", "park123");
        assertEquals(ParkManagerActivity.class.getName(), next.getComponent().getClassName());
        return Harness.open(next);
    }

    /** The stand-in's data for a query, asked directly. */
    static JsonElement ask(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + path + q);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(r).getAsJsonObject().get("data");
        }
    }

    /** The data rows of a list (header and footer left out). */
    static List<Object> rows(ListView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** Taps data row i of a list as a user does and returns the screen it starts. */
    static Intent click(Activity screen, ListView list, int i) {
        int pos = i + list.getHeaderViewsCount();
        View row = list.getAdapter().getView(pos, null, list);
        list.performItemClick(row, pos, pos);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** A user's tap; the looper runs after it, as between a user's taps (ButterKnife ignores a tap until then). */
    static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field and picks a day in the date dialog it opens, as a user does. */
    static void pickDate(View field, Date day) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The clickable chip showing a text inside a filter layout. */
    static View chip(Activity screen, int layout, String label) {
        View found = find(screen.findViewById(layout), label);
        assertNotNull(label, found);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
