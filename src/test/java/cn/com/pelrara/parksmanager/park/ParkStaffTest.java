/*
 * Checks the car park's staff tab, a person's income by day and by month, the duty records list
 * with its filter panel, and a shift's detail, against what ask returns for the same paths and
 * queries. Each test logs in as park_admin, and dutyRecords goes from the staff tab to
 * DutyRecordListActivity. income asks for one operator's income over a range and formats it to one
 * decimal place with StringUtil.formatNum, the same way the screen's text is compared. chip finds
 * a label inside a filter layout and climbs to the view that takes the click.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.pickDate;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.tapRow;
import static cn.com.pelrara.parksmanager.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The car park's staff tab, a person's day and month, the duty records and a shift's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkStaffTest {

    @Test
    public void staffTabListsTheOperatorsAndAPersonsDayAndMonth() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        tap(home.findViewById(R.id.ll_person));
        // Looking inside fPerson keeps any other xListView in home from being picked.
        ListView list = home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        List<String> names = new ArrayList<>();
        for (Object o : rows(list)) {
            names.add(((ParkOperatorInfo) o).getOperatorName());
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement e : ask("/app/park/operator/list", "parkID=101&offset=0&rows=15").getAsJsonArray()) {
            expected.add(e.getAsJsonObject().get("operatorName").getAsString());
        }
        // Names are compared in order against the first page (offset 0, 15 rows).
        assertEquals(expected, names);
        Harness.screenshot(home, "staff_tab");

        tapRow(list, 0);
        Activity person = Harness.openNext(home, PersonDetailActivity.class);
        // The day and month bounds come from DateUtils, applied to one captured now, so both
        // queries refer to the same moment.
        Date now = DateUtils.getCurDate();
        // The operator is the first row, the same row tapped above.
        String operatorID = String.valueOf(((ParkOperatorInfo) rows(list).get(0)).getOperatorID());
        assertEquals(income("/app/park/operator/info", "operatorID", operatorID,
                DateUtils.getCurrentDayStartTime(now), DateUtils.getCurrentDayEndTime(now)), text(person, R.id.tv_income_num));
        // Switching to the month reloads tv_income_num for the month's bounds.
        tap(person.findViewById(R.id.tv_by_month));
        assertEquals(income("/app/park/operator/info", "operatorID", operatorID,
                DateUtils.getCurrentMonthStartTime(now), DateUtils.getCurrentMonthEndTime(now)), text(person, R.id.tv_income_num));
        Harness.screenshot(person, "person_month");
    }

    @Test
    public void dutyRecordsFollowTheClientSortAndDateAndOpenAShift() throws Exception {
        Activity duty = dutyRecords();
        ListView list = duty.findViewById(R.id.xListView);
        JsonArray all = ask("/app/park/operator/operatorhandoverinfo", "parkID=101&offset=0&rows=15").getAsJsonArray();
        // The unfiltered list must match the first page's row count.
        assertEquals(all.size(), rows(list).size());

        Harness.openPanel(duty);
        tap(chip(duty, R.id.ll_client_layout, "北门岗亭"));
        // The client, sort and ascending choices line up with clientID=12, sortName=paid and
        // orderType=asc in the query below.
        tap(chip(duty, R.id.ll_sort_type_layout, "实收金额"));
        tap(duty.findViewById(R.id.ll_by_asc));
        // a range of the user's own: the last ten days
        Date now = DateUtils.getCurDate();
        // The range starts ten days back, at 10 × 86,400,000 ms.
        Date from = new Date(now.getTime() - 10 * 86400000L);
        // The user-defined range is chosen before the two dates are picked.
        tap(duty.findViewById(R.id.ll_user_defined));
        pickDate(duty.findViewById(R.id.tv_start_time), from);
        pickDate(duty.findViewById(R.id.tv_end_time), now);
        tap(duty.findViewById(R.id.tv_ok));
        // sdfStart and sdfEnd format the bounds of the start and end days.
        JsonArray chosen = ask("/app/park/operator/operatorhandoverinfo", "parkID=101&clientID=12&sortName=paid&orderType=asc"
                + "&offset=0&rows=15&startTime=" + DateUtils.sdfStart.format(from) + "&endTime=" + DateUtils.sdfEnd.format(now))
                .getAsJsonArray();
        // the screen puts the shifts that ended ahead of those still on duty, each group in the stand-in's order
        List<Integer> expected = new ArrayList<>();
        // Ended shifts (onLine false) come first, then shifts still on line, each kept in the
        // order the query returned them.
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
            // Every row shown must belong to the chosen booth.
            assertEquals("北门岗亭", ((DutyRecord) o).getClientName());
        }
        // More than one row is needed for the order comparison to mean anything.
        assertTrue(expected.size() > 1);
        assertEquals(expected, shown);
        Harness.screenshot(duty, "duty_records_filtered");

        int i = 0;
        // Finds the first row with a non-zero paid value, so the detail checks a real amount.
        while (((DutyRecord) rows(list).get(i)).getPaid() == 0) {
            i++;
        }
        DutyRecord paid = (DutyRecord) rows(list).get(i);
        tapRow(list, i);
        Activity shift = Harness.openNext(duty, DutyRecordDetailsActivity.class);
        JsonObject row = ask("/app/park/operator/operatorhandoverinfobyid",
                "parkID=101&handoverID=" + paid.getHandoverID()).getAsJsonObject();
        // The shift's income is compared at one decimal place, as formatNum gives it.
        assertEquals(StringUtil.formatNum(row.get("paid").getAsDouble(), 1), text(shift, R.id.tv_income_num));
        assertEquals("北门岗亭", text(shift, R.id.tv_gate_name));
        // the income tab lists the shift's bills
        JsonArray shiftBills = ask("/app/park/operator/operatorhandoverdetail", "parkID=101&handoverID=" + paid.getHandoverID()
                + "&type=1&offset=0&rows=15").getAsJsonArray();
        assertTrue(shiftBills.size() > 0);
        assertEquals(shiftBills.size(), rows(shift.findViewById(R.id.xListView)).size());
        Harness.screenshot(shift, "duty_shift");
    }

    @Test
    public void dutyRecordsOfAnUnknownOperatorShowTheEmptyState() throws Exception {
        Activity duty = dutyRecords();
        Harness.openPanel(duty);
        ((EditText) duty.findViewById(R.id.et_operator_name)).setText("无此人");
        tap(duty.findViewById(R.id.ll_this_month));
        tap(duty.findViewById(R.id.tv_ok));
        assertEquals(View.VISIBLE, duty.findViewById(R.id.ll_xlist_no_data).getVisibility());
        assertEquals(View.GONE, duty.findViewById(R.id.xListView).getVisibility());
    }

    /**
     * The duty records are reached from the staff tab through the ll_img_operate entry.
     */
    private static Activity dutyRecords() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        tap(home.findViewById(R.id.ll_person));
        tap(home.findViewById(R.id.ll_img_operate));
        return Harness.openNext(home, DutyRecordListActivity.class);
    }

    private static String income(String path, String key, String id, Date from, Date to) throws Exception {
        // Both bounds are formatted with DateUtils.dateTimeToStr.
        JsonObject o = ask(path, "parkID=101&" + key + "=" + id + "&startTime=" + DateUtils.dateTimeToStr(from)
                + "&endTime=" + DateUtils.dateTimeToStr(to)).getAsJsonObject();
        return StringUtil.formatNum(o.get("income").getAsDouble(), 1);
    }

    /** The clickable chip showing a text inside a filter layout. */
    private static View chip(Activity screen, int layout, String label) {
        View found = Harness.find(screen.findViewById(layout), label);
        // The label is passed as the failure message, so a missing chip names itself.
        assertNotNull(label, found);
        // Climbs parents until it reaches a view with a click listener, since the label itself may
        // be a child of the clickable chip.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }
}
