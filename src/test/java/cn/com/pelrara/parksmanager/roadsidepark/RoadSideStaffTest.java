/*
 * Checks the roadside staff screens against the server's own rows. Each test logs in as road_admin
 * and taps through the staff tab, the duty history and the shift records. It then compares the
 * counts and values each list shows with what the helpers here work out from the same tables.
 * shifts rebuilds the shift records list from park 201's bills, and operatorName gives the name
 * that a name filter is matched against. Most expected counts are capped at 15, the most rows a
 * list's first load is expected to show.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.fmt;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.in;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.period;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.roadsidepark.person.DutyHistoryActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.RoadSideDutyRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord.RoadSideDutyRecordDetailsActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The staff tab (attendance), the duty history, the shift records (MVP) and a shift's bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadSideStaffTest {

    /**
     * Takes the first operators row with this ID; an ID with no row makes get(0) throw
     * IndexOutOfBoundsException instead of returning null.
     */
    private static String operatorName(int id) throws Exception {
        return RoadSide.rows("operators", o -> o.get("operatorID").getAsInt() == id).get(0).get("operatorName").getAsString();
    }

    /** Park 201's bills in the range by operator, area and day, as the shift records list them. */
    private static Map<String, List<JsonObject>> shifts(String name, Date[] r) throws Exception {
        // The key is operatorID|regionID|charge day as yyyyMMdd, the same form the test rebuilds
        // from a shown record. So the bills of one operator in one area on one day count as one
        // shift: two bills of operator 5 in area 3 on one day plus a third on the next day give
        // two keys. LinkedHashMap keeps the keys in the order their first bill was met.
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject b : RoadSide.bills(r)) {
            int op = b.get("operatorID").getAsInt();
            // contains("") is true for every name, so an empty name keeps all of the park's bills
            // in the range.
            if (operatorName(op).contains(name)) {
                out.computeIfAbsent(op + "|" + b.get("regionID").getAsInt() + "|"
                        + fmt(time(b, "chargeTime"), "yyyyMMdd"), k -> new ArrayList<>()).add(b);
            }
        }
        return out;
    }

    @Test
    public void staffTabShowsAttendanceAndTheDutyHistory() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        // Tapping ll_person switches home to the staff tab; the list used is the one inside the
        // fPerson view, not another xListView on the screen.
        tap(home.findViewById(R.id.ll_person));
        ListView lv = home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        List<JsonObject> operators = RoadSide.rows("operators", o -> o.get("parkID").getAsInt() == RoadSide.PARK);
        // One row per operator of park 201, checked by count only; the loop below matches each row
        // through its own operator ID, not through the order of operators.
        assertEquals(operators.size(), rows(lv).size());
        for (int i = 0; i < operators.size(); i++) {
            // Adapter positions include the list's header views, so row i sits at i plus
            // getHeaderViewsCount.
            HandOver shown = (HandOver) lv.getAdapter().getItem(i + lv.getHeaderViewsCount());
            JsonObject last = null;
            for (JsonObject h : RoadSide.rows("handovers", h -> h.get("operatorID").getAsInt() == shown.getOperatorID())) {
                // Keeps the handover with the latest loginTime; on equal times the row met first
                // stays.
                last = last == null || time(h, "loginTime").after(time(last, "loginTime")) ? h : last;
            }
            assertEquals(last.get("loginTime").getAsString(), shown.getLoginTime());
            // State 1 is expected when that latest handover has a JSON null logoutTime, and 0 when
            // it has a logout time.
            assertEquals(last.get("logoutTime").isJsonNull() ? 1 : 0, shown.getState());
        }
        Harness.screenshot(home, "roadside_staff");

        // the menu's duty history: the park's shifts begun in the last 32 days
        Harness.menu(home.findViewById(R.id.ll_img_more), "上岗历史");
        Activity history = Harness.openNext(home, DutyHistoryActivity.class);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -32);
        // The range runs from 32 days before now, to the second, up to now; it is not cut at
        // midnight the way period cuts its ranges.
        Date[] last32 = {c.getTime(), new Date()};
        int n = 0;
        for (JsonObject h : RoadSide.rows("handovers", h -> h.get("parkID").getAsInt() == RoadSide.PARK)) {
            n += in(h, "loginTime", last32) ? 1 : 0;
        }
        // Only the first 15 shifts are expected on the first load: 20 matching handovers give 15
        // rows, and 4 give 4.
        assertEquals(Math.min(15, n), rows(history.findViewById(R.id.xListView)).size());
        System.out.println("duty history: " + Harness.texts(history));
    }

    @Test
    public void shiftRecordsFilterByNameAndMonthAndOpenAShiftsBills() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        tap(home.findViewById(R.id.ll_person));
        tap(home.findViewById(R.id.ll_img_operate));
        Activity records = Harness.openNext(home, RoadSideDutyRecordListActivity.class);
        // A non-null mPresenter shows that the list screen set up its presenter when it opened.
        assertNotNull(Harness.field(records, "mPresenter"));
        ListView lv = records.findViewById(R.id.xListView);
        // From the epoch to Long.MAX_VALUE covers any charge time, so shifts("", all) is every
        // shift of the park.
        Date[] all = {new Date(0), new Date(Long.MAX_VALUE)};
        assertEquals(Math.min(15, shifts("", all).size()), rows(lv).size());

        // 刘洋, this month
        Date[] month = period(Calendar.MONTH, 0);
        // period(MONTH, 0) runs from the first second of this month up to one second before the
        // next month starts; the expected shifts come from the same range the this-month choice
        // should apply.
        Map<String, List<JsonObject>> liu = shifts("刘洋", month);
        Harness.openPanel(records);
        ((EditText) records.findViewById(R.id.et_operator_name)).setText("刘洋");
        tap(records.findViewById(R.id.ll_this_month));
        tap(records.findViewById(R.id.tv_ok));
        // tv_ok applies both the typed name and the this-month choice, so the count must match
        // shifts filtered by both.
        assertEquals(Math.min(15, liu.size()), rows(lv).size());
        RoadSideDutyRecord first = (RoadSideDutyRecord) lv.getAdapter().getItem(lv.getHeaderViewsCount());
        // Rebuilds the map key from the shown record, so getStatDay must give the day in the
        // yyyyMMdd form that shifts uses.
        List<JsonObject> shift = liu.get(first.getOperatorID() + "|" + first.getResponsibilityAreaID() + "|" + first.getStatDay());
        // Should and pay are sums of doubles, so they are compared within 0.001 instead of
        // exactly.
        assertEquals(RoadSide.sum(shift, "should"), first.getShould(), 0.001);
        assertEquals(RoadSide.sum(shift, "pay"), first.getPay(), 0.001);
        Harness.screenshot(records, "roadside_shift_records");

        // the shift's bills
        Harness.tapRow(lv, 0);
        Activity bills = Harness.openNext(records, RoadSideDutyRecordDetailsActivity.class);
        assertNotNull(Harness.field(bills, "dutyRecordDetailsPresenter"));
        assertEquals("刘洋", text(bills.getWindow().getDecorView(), R.id.tv_operater_name));
        // The details screen lists that one shift's bills, again up to 15.
        assertEquals(Math.min(15, shift.size()), rows(bills.findViewById(R.id.xListView)).size());
        System.out.println("shift bills: " + Harness.texts(bills));
        // the menu's 返回首页 opens the roadside home again
        Harness.menu(bills.findViewById(R.id.img_more), "返回首页");
        // The reopened roadside home is recognised by the park title it shows.
        assertEquals("中山路路边停车", text(Harness.openNext(bills, RoadSideParkManagerActivity.class), R.id.tv_title_name));

        // nobody of that name: the list's no-data view
        Harness.openPanel(records);
        ((EditText) records.findViewById(R.id.et_operator_name)).setText("无此人");
        tap(records.findViewById(R.id.tv_ok));
        // With no operator of that name the list is hidden and the no-data view shows in its
        // place, the same state RoadSide.assertEmptyShown checks.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_xlist_no_data).getVisibility());
        assertEquals(View.GONE, lv.getVisibility());

        // a start after the end is refused
        Harness.openPanel(records);
        tap(records.findViewById(R.id.ll_user_defined));
        Harness.pickDate(records.findViewById(R.id.tv_start_time), new Date());
        // The start is set to now and the end to the start of yesterday, so the start falls after
        // the end and tv_ok only shows the refusal toast.
        Harness.pickDate(records.findViewById(R.id.tv_end_time), period(Calendar.DATE, -1)[0]);
        tap(records.findViewById(R.id.tv_ok));
        assertEquals("开始时间应小于结束时间", ShadowToast.getTextOfLatestToast());

        // 重置 clears the dates: 陈杰 by name alone, all his shifts
        tap(records.findViewById(R.id.tv_reset));
        ((EditText) records.findViewById(R.id.et_operator_name)).setText("陈杰");
        // After tv_reset no date range applies, so the expected count is taken from the all range
        // with the name typed after the reset.
        tap(records.findViewById(R.id.tv_ok));
        assertEquals(Math.min(15, shifts("陈杰", all).size()), rows(lv).size());
    }
}
