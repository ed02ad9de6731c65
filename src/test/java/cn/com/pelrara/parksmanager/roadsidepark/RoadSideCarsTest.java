/*
 * Checks the roadside cars tab for road_admin against park 201's device and record tables. Each
 * expected figure is counted from raw rows with RoadSide.rows, in and period, then compared with
 * the text the screen shows. The tests cover the per-device counts for the last 10 minutes, the
 * day and month entry/exit bars, pull to refresh, and the in/out record lists those bars open.
 * They also cover each record's pictures and the plate search. The helper records filters rows by
 * time field, and pull sends the touch sequence the refresh needs.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.park.ParkCarsTest.pixels;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.fmt;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.in;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.period;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideCarInOutRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSidePicturesActivity;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The cars tab (last 10 minutes, day/month flow, pull to refresh), the in/out records, plate search, pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadSideCarsTest {

    /** Park 201's records whose time field lies in the range. */
    private static List<JsonObject> records(String field, Date[] r) throws Exception {
        // A predicate that rejects every row yields an empty list, which then collects the
        // matches.
        List<JsonObject> out = RoadSide.rows("records", x -> false);
        for (JsonObject x : RoadSide.rows("records", x -> x.get("parkID").getAsInt() == RoadSide.PARK)) {
            // RoadSide.in includes both ends of the range and rejects a missing or empty time, so
            // a car still parked never counts as leaving.
            if (in(x, field, r)) {
                out.add(x);
            }
        }
        return out;
    }

    /** Scrolls back to the top, as a user does before pulling the screen down. */
    private static void pull(PullToRefreshScrollView v) {
        v.getRefreshableView().scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        // A drag at x 100 from y 0 down to y 900, with down, move and up 50 ms apart.
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 900, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    @Test
    public void carsTabShowsTodaysFlowAndOpensItsRecords() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        tap(home.findViewById(R.id.ll_car));
        View cars = home.findViewById(R.id.fCars);
        assertEquals(View.VISIBLE, cars.getVisibility());

        // last 10 minutes, one row per device: entries at an entry device, exits at an exit device
        Date[] last10m = {new Date(System.currentTimeMillis() - 600000L), new Date()};
        ViewGroup near = cars.findViewById(R.id.ll_near10m_flow);
        // The strip shows one row per device of park 201, so the child count must match the device
        // rows.
        List<JsonObject> devices = RoadSide.rows("devices", d -> d.get("parkID").getAsInt() == RoadSide.PARK);
        assertEquals(devices.size(), near.getChildCount());
        View exitRow = null;
        for (int i = 0; i < near.getChildCount(); i++) {
            // Each row carries its DeviceFlow under the R.string.secondparm tag, which gives the
            // device ID and type.
            DeviceFlow flow = (DeviceFlow) near.getChildAt(i).getTag(R.string.secondparm);
            // Type 1 rows count departures; every other type counts arrivals.
            boolean out = flow.getDeviceType() == 1;
            int n = 0;
            // For a type 1 device with ID d, this counts records whose outTime falls in the last
            // 10 minutes and whose outDeviceID is d. Other devices use inTime and inDeviceID
            // instead.
            for (JsonObject x : records(out ? "outTime" : "inTime", last10m)) {
                n += x.get(out ? "outDeviceID" : "inDeviceID").getAsInt() == flow.getDeviceID() ? 1 : 0;
            }
            assertEquals(String.valueOf(n), text(near.getChildAt(i), R.id.tv_flow_num));
            // Remembers an exit row so its count can be tapped below.
            exitRow = out ? near.getChildAt(i) : exitRow;
        }
        // the exit device's count opens the leaving cars
        tap(exitRow.findViewById(R.id.ll_near10m_flow));
        // The leaving-cars list is started with type 2 in its extras; 0 is only the default when
        // the extra is missing.
        assertEquals(2, Harness.next(home, RoadSideCarInOutRecordListActivity.class).getIntExtra("type", 0));

        // today's entering and leaving cars
        tap(cars.findViewById(R.id.img_car_flow));
        // Today from 00:00:00 to 23:59:59, because period ends one second before the next day
        // starts.
        Date[] today = period(Calendar.DATE, 0);
        ViewGroup bars = cars.findViewById(R.id.ll_in_out_chart);
        // Two bars, entering first, then leaving.
        assertEquals(2, bars.getChildCount());
        assertEquals("进入", text(bars.getChildAt(0), R.id.tv_park_gate_name));
        assertEquals(String.valueOf(records("inTime", today).size()), text(bars.getChildAt(0), R.id.tv_cur_flow));
        assertEquals(String.valueOf(records("outTime", today).size()), text(bars.getChildAt(1), R.id.tv_cur_flow));
        // the usage line is drawn (in its colour) where the chart shows on the screen
        View usage = ((ViewGroup) cars.findViewById(R.id.lly_saturability)).getChildAt(0);
        // Passes when pixels, given the day screenshot, the usage view and colour rgb(86, 71,
        // 113), reports more than 50.
        assertTrue("no usage line drawn", pixels(Harness.screenshot(home, "roadside_cars_day"), usage, Color.rgb(86, 71, 113)) > 50);
        // 近10分钟 stands beside 车流量 and brings the last 10 minutes back
        tap(cars.findViewById(R.id.img_near10m_flow));
        assertEquals(View.VISIBLE, near.getVisibility());
        assertEquals(devices.size(), near.getChildCount());

        // pull to refresh asks again and ends the refresh with the answer
        PullToRefreshScrollView scroll = cars.findViewById(R.id.cars_pull_refresh_scrollview);
        pull(scroll);
        // The refreshing label is present while the request is pending, and Harness.settle lets
        // the answer arrive and clear it.
        assertTrue(Harness.texts(scroll).contains("正在刷新..."));
        Harness.settle();
        assertFalse(Harness.texts(scroll).contains("正在刷新..."));

        // the refresh shows today's last 10 minutes again; the entering cars' bar opens today's entering cars
        tap(cars.findViewById(R.id.img_car_flow));
        // Taps the entering bar, reached again through img_car_flow because the refresh returned
        // the tab to the last 10 minutes.
        tap(bars.getChildAt(0).findViewById(R.id.ll_chart_item));
        Activity list = Harness.openNext(home, RoadSideCarInOutRecordListActivity.class);
        assertEquals("进入车辆查询", text(list.getWindow().getDecorView(), R.id.tv_title_name));
        // The list's first page holds at most 15 rows, so 23 entries today would show 15 and 9
        // would show 9.
        assertEquals(Math.min(15, records("inTime", today).size()), rows(list.findViewById(R.id.xListView)).size());
    }

    /**
     * With the month chosen, both bars count the whole month's records; the leaving bar opens that
     * list, and a row opens its two pictures.
     */
    @Test
    public void monthChoiceCountsTheMonthAndLeavingCarsShowTheirPictures() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        tap(home.findViewById(R.id.ll_car));
        View cars = home.findViewById(R.id.fCars);
        tap(cars.findViewById(R.id.tv_curMonth));
        // From the first of the month at 00:00:00 to the last day at 23:59:59.
        Date[] month = period(Calendar.MONTH, 0);
        assertEquals(fmt(month[0], "yyyy年MM月"), text(cars, R.id.tv_date));
        ViewGroup bars = cars.findViewById(R.id.ll_in_out_chart);
        assertEquals(String.valueOf(records("inTime", month).size()), text(bars.getChildAt(0), R.id.tv_cur_flow));
        List<JsonObject> left = records("outTime", month);
        assertEquals(String.valueOf(left.size()), text(bars.getChildAt(1), R.id.tv_cur_flow));

        // the leaving cars' bar opens the month's leaving cars
        tap(bars.getChildAt(1).findViewById(R.id.ll_chart_item));
        Activity list = Harness.openNext(home, RoadSideCarInOutRecordListActivity.class);
        assertEquals("离开车辆查询", text(list.getWindow().getDecorView(), R.id.tv_title_name));
        ListView lv = list.findViewById(R.id.xListView);
        assertEquals(Math.min(15, left.size()), rows(lv).size());
        Harness.screenshot(list, "roadside_leaving_cars");

        // a car that came and left has two pictures
        RoadSideParkFlowRecord record = (RoadSideParkFlowRecord) Harness.tapRow(lv, 0).getTag();
        Activity pictures = Harness.openNext(list, RoadSidePicturesActivity.class);
        ListView pics = pictures.findViewById(R.id.lv_roadside_pictures);
        assertEquals(2, pics.getAdapter().getCount());
        // getPanoramaURL holds both picture addresses joined by a comma, in the order the adapter
        // lists them.
        assertEquals(record.getPanoramaURL(), pics.getAdapter().getItem(0) + "," + pics.getAdapter().getItem(1));

        // the list's menu: 回到主页 opens the roadside home again
        Harness.menu(list.findViewById(R.id.ll_img_more), "回到主页");
        // Harness.next is given the list and the home's class, checking that the menu item started
        // the roadside home.
        Harness.next(list, RoadSideParkManagerActivity.class);
    }

    @Test
    public void plateSearchListsThePlatesRecordsAndAnUnknownPlateNone() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        tap(home.findViewById(R.id.ll_car));
        // The month is chosen before opening the search, and the expected count below uses the
        // same month.
        tap(home.findViewById(R.id.fCars).findViewById(R.id.tv_curMonth));
        tap(home.findViewById(R.id.ll_img_operate));
        Activity search = Harness.openNext(home, RoadSidePlateSearchActivity.class);

        Date[] month = period(Calendar.MONTH, 0);
        // The plate comes from a month's departure, so the search has at least one match.
        String plate = records("outTime", month).get(0).get("plate").getAsString();
        int n = 0;
        for (JsonObject x : RoadSide.rows("records", x -> x.get("parkID").getAsInt() == RoadSide.PARK)) {
            // A record counts once if it entered or left within the month, even when both happen
            // inside it.
            n += x.get("plate").getAsString().equals(plate) && (in(x, "inTime", month) || in(x, "outTime", month)) ? 1 : 0;
        }
        EditText et = search.findViewById(R.id.et_plate_search);
        Harness.search(et, plate);
        ListView lv = search.findViewById(R.id.xListView);
        assertEquals(n, rows(lv).size());
        System.out.println("plate search " + plate + ": " + Harness.texts(search));
        Harness.screenshot(search, "roadside_plate_search");

        // its pictures, the list handed over as a string list
        RoadSideParkFlowRecord record = null;
        int row = 0;
        // Rows are tapped in turn until one has a non-empty end time, skipping cars still parked.
        while (record == null || record.getEndTime() == null || record.getEndTime().isEmpty()) {
            record = (RoadSideParkFlowRecord) Harness.tapRow(lv, row++).getTag();
        }
        Intent pics = shadowOf(search).getNextStartedActivity();
        // Each tap may start an activity, so started intents are drained until the pictures one is
        // reached.
        while (!RoadSidePicturesActivity.class.getName().equals(pics.getComponent().getClassName())) {
            pics = shadowOf(search).getNextStartedActivity();
        }
        Activity pictures = Harness.open(pics);
        assertEquals(2, ((ListView) pictures.findViewById(R.id.lv_roadside_pictures)).getAdapter().getCount());

        // A plate with no records leaves the list hidden and the blank view shown.
        Harness.search(et, "粤Z00000");
        RoadSide.assertEmptyShown(search.getWindow().getDecorView(), lv);
    }
}
