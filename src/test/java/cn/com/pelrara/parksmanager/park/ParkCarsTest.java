/*
 * Exercises park 101's cars tab for park_admin. It covers the device flow and usage chart on the
 * home fragment, the entrance and exit lists with their filter panels, the bill and car details,
 * and plate and fixed-user search. Each check asks Harness.ask for the same path and query the
 * screen uses, reading private fields such as llNear10mFlow and llInOutChart by name. The helpers
 * find views by the type of object in their tag, pick a filter cell by its ConditionItem value,
 * and count one colour's pixels of a screenshot inside a view's bounds.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.field;
import static cn.com.pelrara.parksmanager.Harness.openNext;
import static cn.com.pelrara.parksmanager.Harness.pickDate;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.search;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.tapRow;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.car.InParkCarsActivity;
import cn.com.pelrara.parksmanager.park.car.OutParkCarsActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.FixedUserDetailActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/** Car park 101's cars tab (park_admin): flow, lists with their filters, car and bill details, plate search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkCarsTest {
    /**
     * Today as yyyy-MM-dd in the default time zone, fixed when the class loads.
     */
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The whole of today, from 00:00:00 to 23:59:59, as a query fragment.
     */
    private static final String TODAY = "startTime=" + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59";
    private Activity home;

    @Before
    public void openCarsTab() throws Exception {
        home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        tap(home.findViewById(R.id.ll_car));
    }

    @Test
    public void carsTabShowsFlowUsageAndHistory() throws Exception {
        JsonArray near = ask("/app/park/device/carflow", "parkID=101").getAsJsonArray();
        Object cars = ((ParkManagerActivity) home).getSupportFragmentManager().findFragmentById(R.id.fCars);
        // Each device in the server's answer must have one child in this layout, in the same
        // order.
        ViewGroup devices = (ViewGroup) field(cars, "llNear10mFlow");
        assertEquals(near.size(), devices.getChildCount());
        for (int i = 0; i < near.size(); i++) {
            JsonObject d = near.get(i).getAsJsonObject();
            assertEquals(d.get("deviceName").getAsString(), text(devices.getChildAt(i), R.id.tv_device_name));
            assertEquals(d.get("carFlow").getAsInt() + "", text(devices.getChildAt(i), R.id.tv_flow_num));
        }
        // the usage line is drawn (in its colour) where the chart shows on the screen
        View usage = ((ViewGroup) home.findViewById(R.id.lly_saturability)).getChildAt(0);
        // More than 50 pixels of exactly this colour must fall inside the chart's first child in
        // the screenshot.
        assertTrue("no usage line drawn", pixels(Harness.screenshot(home, "park_cars_tab"), usage, Color.rgb(86, 71, 113)) > 50);

        tap(home.findViewById(R.id.ll_car_flow));
        // statType 0 asks for today's per-gate statistics, and each gate becomes one tagged view
        // in llInOutChart.
        JsonArray flow = ask("/app/park/car/carflowstat", "parkID=101&statType=0&" + TODAY).getAsJsonArray();
        assertEquals(flow.size(), tagged((View) field(((ParkManagerActivity) home).getSupportFragmentManager().findFragmentById(R.id.fCars), "llInOutChart"), ParkCarsInOut.class).size());
        // Harness.shown is applied to the first chart item before the screenshot is taken.
        Harness.shown(((ViewGroup) field(cars, "llInOutChart")).getChildAt(0).findViewById(R.id.ll_chart_item));
        Harness.screenshot(home, "park_cars_flow");

        // The total flow the home asks for fills the history drawer, newest day first.
        ListView history = (ListView) field(home, "xListView");
        @SuppressWarnings("unchecked")
        List<ParkCarFlow> days = (List<ParkCarFlow>) field(home, "parkFlowData");
        // From nine days ago at 00:00 to tomorrow at 00:00, ten days with today, matching rows=10.
        // On the 15th this runs from the 6th to the 16th.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 9 * 86400000L));
        JsonArray total = ask("/app/park/car/totalcarflowstat", "parkID=101&type=0&statType=1&offset=0&rows=10&startTime="
                + start + " 00:00:00&endTime=" + end + " 00:00:00").getAsJsonArray();
        // The home's data must have one entry per day in the answer, and the first entries must
        // agree.
        assertEquals(total.size(), days.size());
        assertEquals(total.get(0).getAsJsonObject().get("carFlowNum").getAsInt(), days.get(0).getCarFlowNum());
        // The history adapter must hold at least every day of the data.
        assertTrue(history.getAdapter().getCount() >= days.size());
    }

    @Test
    public void entranceListFiltersByEntranceAndPlateAndOpensPictures() throws Exception {
        // The first DeviceFlow-tagged view is the first device row. The list it opens is checked
        // against deviceID 1011 below.
        Harness.tap(tagged((View) field(((ParkManagerActivity) home).getSupportFragmentManager().findFragmentById(R.id.fCars), "llNear10mFlow"), DeviceFlow.class).get(0));
        Activity in = openNext(home, InParkCarsActivity.class);
        assertEquals("入场列表", text(in, R.id.tv_title_name));
        String q = "parkID=101&offset=0&rows=15&" + TODAY;
        // An empty plate parameter means no plate filter.
        assertEquals(ask("/app/park/car/carinlist",
                q + "&deviceID=1011&plate=").getAsJsonArray().size(), rows(in.findViewById(R.id.xListView)).size());

        Harness.openPanel(in);
        // Picks the entrance cell whose ConditionItem value is 1013, which the list query below
        // then uses.
        Harness.tap(condition(in, "llEntranceLayout", "1013"));
        tap(in.findViewById(R.id.tv_entrance_ok));
        JsonArray north = ask("/app/park/car/carinlist", q + "&deviceID=1013&plate=").getAsJsonArray();
        assertEquals(north.size(), rows(in.findViewById(R.id.xListView)).size());
        assertTrue(north.size() > 0);
        tapRow(in.findViewById(R.id.xListView), 0);
        Intent pictures = Harness.next(in, CarViewActivity.class);
        int record = north.get(0).getAsJsonObject().get("recordID").getAsInt();
        // The picture URL is built from the first row's recordID, and INOUT 0 marks an entrance.
        assertEquals("/pic/special_" + record + ".png", pictures.getStringExtra("imageUrl1"));
        assertEquals(0, pictures.getIntExtra("INOUT", -1));
        // the pictures screen pages the car's picture, loaded from the server
        Activity view = Harness.open(pictures);
        ViewFlow flow = view.findViewById(R.id.pic_viewflow);
        assertEquals(1, flow.getAdapter().getCount());
        View pic = flow.getSelectedView().findViewById(R.id.iv_item);
        // Tag value 1 under secondparm means still loading. Each round sleeps 50 ms of real time
        // for the download, then moves the main looper 100 ms so batched delivery can run; at most
        // 100 rounds.
        for (int i = 0; i < 100 && Integer.valueOf(1).equals(pic.getTag(R.string.secondparm)); i++) {
            Thread.sleep(50); // the download; then the clock moves on for Picasso's batched delivery
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The loop may also end with the tag still 1, so value 3 is asserted here.
        assertEquals(3, pic.getTag(R.string.secondparm)); // 3: loaded
        assertTrue(pic.getTag(R.string.firstparm).toString().endsWith("/pic/special_" + record + ".png"));
        Harness.screenshot(view, "park_car_pictures");

        Harness.openPanel(in);
        ((EditText) in.findViewById(R.id.et_plate)).setText("粤Z00000");
        // The server is expected to have no entry for this plate, so the list must give way to the
        // no-data layout.
        tap(in.findViewById(R.id.tv_entrance_ok));
        assertEquals(View.GONE, in.findViewById(R.id.xListView).getVisibility());
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    @Test
    public void exitListFiltersByTypeExceptionAndWeekThenOpensBillAndCar() throws Exception {
        tap(home.findViewById(R.id.ll_car_flow));
        List<View> gates = tagged((View) field(((ParkManagerActivity) home).getSupportFragmentManager().findFragmentById(R.id.fCars), "llInOutChart"), ParkCarsInOut.class);
        View exit = null;
        for (View g : gates) {
            // The exit == null test keeps the first gate with device type 1.
            if (((ParkCarsInOut) g.getTag()).getDeviceType() == 1 && exit == null) {
                exit = g;
            }
        }
        Harness.tap(exit);
        Activity out = openNext(home, OutParkCarsActivity.class);
        int device = ((ParkCarsInOut) exit.getTag()).getDeviceID();
        // inDeviceID -1 leaves entrances unfiltered; the exit is the gate tapped above.
        String base = "parkID=101&offset=0&rows=15&inDeviceID=-1&outDeviceID=" + device + "&plate=";
        assertEquals(ask("/app/park/car/caroutlist", base + "&carBusinessType=&exceptionType=-1&" + TODAY).getAsJsonArray().size(),
                rows(out.findViewById(R.id.xListView)).size());

        // The last seven days (a range of the user's own: this week is today alone on a Monday), owners only.
        Harness.openPanel(out);
        tap(out.findViewById(R.id.ll_user_defined));
        // Six days back to today inclusive makes seven days.
        pickDate(out.findViewById(R.id.tv_start_time), new Date(System.currentTimeMillis() - 6 * 86400000L));
        pickDate(out.findViewById(R.id.tv_end_time), new Date());
        // OWNER is the ConditionItem value of the owners-only car-type cell.
        Harness.tap(condition(out, "llCarType", "OWNER"));
        tap(out.findViewById(R.id.tv_filter_ok));
        // The screen's own resolved start and end times, so the query matches the user-defined
        // range.
        String week = "startTime=" + field(out, "startTime") + "&endTime=" + field(out, "endTime");
        JsonArray owners = ask("/app/park/car/caroutlist", base + "&carBusinessType=OWNER&exceptionType=-1&" + week).getAsJsonArray();
        assertTrue(owners.size() > 0);
        assertEquals(owners.size(), rows(out.findViewById(R.id.xListView)).size());

        tapRow(out.findViewById(R.id.xListView), 0);
        Activity bill = openNext(out, CarOutDetailActivity.class);
        JsonObject b = owners.get(0).getAsJsonObject();
        assertEquals(b.get("plate").getAsString(), text(bill, R.id.tv_plate));
        Harness.tap(bill.findViewById(R.id.ll_car));
        Activity car = openNext(bill, CarDetailActivity.class);
        tap(car.findViewById(R.id.ll_expired_user));
        // The car's info supplies the userID that the payment list is queried with.
        JsonObject info = ask("/app/park/car/info", "parkID=101&plate=" + b.get("plate").getAsString() + "&" + TODAY).getAsJsonObject();
        JsonArray payments = ask("/app/park/car/userexpiredetail", "parkID=101&offset=0&rows=15&userID=" + info.get("userID").getAsInt()).getAsJsonArray();
        assertEquals(payments.size(), rows(car.findViewById(R.id.xListView)).size());
        ListView list = car.findViewById(R.id.xListView);
        Harness.shown(list);
        // After layout the list must show at least one row beyond its headers.
        assertTrue("the payments have no room", list.getChildCount() > list.getHeaderViewsCount());
        Harness.screenshot(car, "park_car_detail");
        // chargeType 1, 2 and 3 map to the labels at those indexes.
        String[] fees = {"", "车位租赁费", "车位服务费", "用户充值"};
        for (int i = 0; i < payments.size(); i++) {
            int type = payments.get(i).getAsJsonObject().get("chargeType").getAsInt();
            // Payment i sits at adapter position i + 1, one past position 0.
            assertTrue(texts(list.getAdapter().getView(i + 1, null, list)).contains(fees[type]));
        }

        // Manual releases (exception type 2) only: none of them is an owner's.
        Harness.openPanel(out);
        // The OWNER car type chosen earlier stays selected, so the query keeps
        // carBusinessType=OWNER and adds exceptionType 2.
        Harness.tap(condition(out, "llExceptionType", "2"));
        tap(out.findViewById(R.id.tv_filter_ok));
        JsonArray manual = ask("/app/park/car/caroutlist", base + "&carBusinessType=OWNER&exceptionType=2&" + week).getAsJsonArray();
        assertEquals(manual.size(), rows(out.findViewById(R.id.xListView)).size());
    }

    @Test
    public void plateSearchFindsTheCarAndTheFixedUser() throws Exception {
        Harness.tap(home.findViewById(R.id.ll_img_operate));
        Activity search = openNext(home, PlateSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search_text);
        search(box, "粤B1");
        // The same prefix and first page the search screen sends.
        JsonArray plates = ask("/app/park/car/queryforcar", "parkID=101&plate=粤B1&offset=0&rows=15").getAsJsonArray();
        assertEquals(plates.size(), rows(search.findViewById(R.id.xlv_plate)).size());
        // Taps the last plate found; the car screen must title itself with that plate.
        tapRow(search.findViewById(R.id.xlv_plate), plates.size() - 1);
        Activity car = openNext(search, CarDetailActivity.class);
        String plate = plates.get(plates.size() - 1).getAsString();
        assertEquals(plate, text(car, R.id.tv_title_name));
        JsonObject info = ask("/app/park/car/info", "parkID=101&plate=" + plate + "&" + TODAY).getAsJsonObject();
        assertEquals(ask("/app/park/car/infodetail", "parkID=101&type=-1&offset=0&rows=15&plate=" + plate + "&" + TODAY).getAsJsonArray().size(),
                rows(car.findViewById(R.id.xListView)).size());
        assertTrue(info.get("recordNum").getAsInt() >= 0);

        // User search: the type menu, then a name.
        Harness.tap(search.findViewById(R.id.ll_search_type));
        // lvOperate is the search-type menu; row 1 switches to fixed-user search, sent as
        // queryType 1.
        ListView menu = (ListView) field(search, "lvOperate");
        Harness.tapRow(menu, 1);
        search(box, "周");
        JsonArray users = ask("/app/park/fixeduser/queryfixeduser", "parkID=101&queryType=1&value=周&offset=0&rows=15").getAsJsonArray();
        // The data must hold exactly one fixed user matching this name.
        assertEquals(1, users.size());
        assertEquals(1, rows(search.findViewById(R.id.xlv_fixed_user)).size());
        tapRow(search.findViewById(R.id.xlv_fixed_user), 0);
        Activity user = openNext(search, FixedUserDetailActivity.class);
        assertEquals("周先生", text(user, R.id.tv_title_name));

        // A name with no match must show the no-data layout.
        search(box, "无此人");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The views under root that carry an object of the type as their tag, in layout order. */
    static List<View> tagged(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        // Checks both the plain tag and the tag kept under the firstparm key.
        if (type.isInstance(root.getTag()) || type.isInstance(root.getTag(R.string.firstparm))) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Recurses into children in child order, so a parent comes before its descendants.
                out.addAll(tagged(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The filter cell for a condition value in one of a list screen's filter groups. */
    static View condition(Activity a, String group, String value) throws Exception {
        for (View v : tagged((View) field(a, group), ConditionItem.class)) {
            Object item = v.getTag(R.string.firstparm);
            // Only the firstparm tag is read here, so a view matched by its plain tag alone is
            // passed over.
            if (item instanceof ConditionItem && value.equals(((ConditionItem) item).getValue())) {
                return v;
            }
        }
        throw new AssertionError("no filter " + value + " in " + group);
    }

    /** Pixels of a screenshot in the colour, within the place of a view on the screen. */
    public static int pixels(File png, View view, int color) {
        Bitmap shot = BitmapFactory.decodeFile(png.getPath());
        int[] at = new int[2];
        // The view's place in the window is used as the pixel origin in the screenshot.
        view.getLocationInWindow(at);
        int n = 0;
        // Both loops are clamped to the bitmap, so a view partly outside the shot counts only its
        // visible part.
        for (int y = Math.max(0, at[1]); y < Math.min(shot.getHeight(), at[1] + view.getHeight()); y++) {
            for (int x = Math.max(0, at[0]); x < Math.min(shot.getWidth(), at[0] + view.getWidth()); x++) {
                // Exact ARGB equality, so blended edge pixels of another shade are not counted.
                n += shot.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
