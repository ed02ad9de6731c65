/*
 * Logs in as park_admin before each test, then walks car park 101's home: the income pages in the
 * ViewFlow, the charts and bill lists they open, the region drawer, the settings entry, the more
 * menu, and the temp bill list with its plate filter. Expected figures come from ask with the path
 * and query each screen is compared with, for today, yesterday or the month so far. openNext takes
 * the activity started from a screen, so a test taps first and calls openNext after.
 * chosenBarShare measures a chart's highlighted bar from the pixels of a saved screenshot.
 * todayPage returns the income flow's selected page.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.field;
import static cn.com.pelrara.parksmanager.Harness.openNext;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tapRow;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.income.ParkIncomeActivity;
import cn.com.pelrara.parksmanager.park.income.ParkIncomeDetailActivity;
import cn.com.pelrara.parksmanager.park.income.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

/** Car park 101's home (park_admin) and its income tab, through the screens the tab opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkHomeIncomeTest {
    /**
     * Formatted once when the class loads, in the default time zone, so every test in a run uses
     * the same date.
     */
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private Activity home;

    @Before
    public void logInToCarPark() throws Exception {
        home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
    }

    @Test
    public void todaysIncomeOpensTheChartTheBillsAndABill() throws Exception {
        // A day covers 00:00:00 through 23:59:59 of DAY.
        JsonObject today = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonObject();
        View page = todayPage();
        assertEquals("东门停车场", text(home, R.id.tv_title_name));
        // Figures are compared as Double's string form, so a value of 12 must show as "12.0" and
        // 12.5 as "12.5". The real income also carries the prefix written here.
        assertEquals("\uffe5" + today.get("tempPaid").getAsDouble(), text(page, R.id.tv_real_income_num));
        assertEquals("" + today.get("tempShould").getAsDouble(), text(page, R.id.tv_should_income));
        assertEquals(today.get("expireUserNum").getAsInt() + "", text(page, R.id.tv_expired_user));
        Harness.screenshot(home, "park_home_income");

        Harness.tap(page.findViewById(R.id.rl_park_income));
        Activity chart = openNext(home, ParkIncomeActivity.class);
        assertEquals("临停实收", text(chart, R.id.tv_title_name));
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(chart.findViewById(R.id.ll_discount_money).isShown() && chart.findViewById(R.id.ll_free_money).isShown());
        assertEquals("" + today.get("tempPaid").getAsDouble(), text(chart, R.id.tv_income_real_pay));
        // the day's bar, chosen, shows its paid part against the highest day's paid of the list
        JsonArray days = ask("/app/park/finacial/incomestatlist", "parkID=101&incomeType=1&statType=1&statTime=" + DAY + " 00:00:00").getAsJsonArray();
        // top is the highest paid value in the list, each value truncated to int. For example,
        // paid values 250.8 and 120 give top 250, so today's 125.4 expects a share near 0.50,
        // within 0.05.
        int top = 0;
        for (int i = 0; i < days.size(); i++) {
            top = Math.max(top, (int) days.get(i).getAsJsonObject().get("paid").getAsDouble());
        }
        assertEquals(today.get("tempPaid").getAsDouble() / top, chosenBarShare(chart, "park_income_chart"), 0.05);

        Harness.tap(chart.findViewById(R.id.ll_real_income));
        Activity bills = openNext(chart, ParkIncomeDetailActivity.class);
        JsonArray expected = ask("/app/park/finacial/billinfolist", "parkID=101&searchType=0&order=desc&offset=0&rows=15&startTime="
                + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonArray();
        assertEquals(expected.size(), rows(bills.findViewById(R.id.xListView)).size());
        // Guarantees that row 0 exists for the tap that follows.
        assertTrue(expected.size() > 0);
        tapRow(bills.findViewById(R.id.xListView), 0);
        Activity bill = openNext(bills, CarOutDetailActivity.class);
        // The bill screen passes if the first bill's plate appears anywhere among its texts.
        assertTrue(Harness.texts(bill).contains(expected.get(0).getAsJsonObject().get("plate").getAsString()));
        // the bills' menu: 返回首页 opens the car park home again
        Harness.menu(bills.findViewById(R.id.ll_img_more), "返回首页");
        // openNext is called on bills because the menu item was chosen there.
        assertEquals("东门停车场", text(openNext(bills, ParkManagerActivity.class), R.id.tv_title_name));
    }

    @Test
    public void swipingBackShowsYesterdayAndMonthShowsTheMonth() throws Exception {
        ViewFlow flow = home.findViewById(R.id.flow_income);
        // Page 0 of the flow, once settled, is expected to show yesterday's figures.
        flow.setSelection(0);
        Harness.settle();
        // Yesterday is the current time minus 86,400,000 ms, which is 24 hours.
        Date day = new Date(System.currentTimeMillis() - 86400000L);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(day);
        JsonObject stat = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + yesterday + " 00:00:00&endTime=" + yesterday + " 23:59:59").getAsJsonObject();
        View shown = flow.getSelectedView();
        assertEquals("\uffe5" + stat.get("tempPaid").getAsDouble(), text(shown, R.id.tv_real_income_num));
        assertEquals(Harness.dayLabel(day), text(home, R.id.tv_selected_date));

        Harness.tap(home.findViewById(R.id.tv_cur_month));
        // The first seven characters of DAY give its yyyy-MM part.
        String month = DAY.substring(0, 7);
        assertEquals(month, text(home, R.id.tv_selected_date));
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The month runs from day 01 at 00:00:00 through the end of today.
        JsonObject m = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + month + "-01 00:00:00&endTime=" + end + " 23:59:59").getAsJsonObject();
        // Commas are removed, so grouped text such as "1,234.5" matches "1234.5".
        assertEquals("" + m.get("rentFeePaid").getAsDouble(), text(flow.getSelectedView(), R.id.tv_rent_fee).replace(",", ""));
    }

    @Test
    public void couponSalesOpenTheDiscountBills() throws Exception {
        // The coupon tile opens the same ParkIncomeActivity class, under a different title.
        Harness.tap(todayPage().findViewById(R.id.ll_car_coupon_sell));
        Activity chart = openNext(home, ParkIncomeActivity.class);
        assertEquals("停车券销售", text(chart, R.id.tv_title_name));
        // only the temp income chart shows the discount, member-free, exception and free rows
        assertFalse(chart.findViewById(R.id.ll_discount_money).isShown() || chart.findViewById(R.id.ll_free_money).isShown());
        Harness.tap(chart.findViewById(R.id.ll_real_income));
        Activity discounts = openNext(chart, DisCountBillListActivity.class);
        // The discount list is compared with the payType=0 first page for today.
        JsonArray expected = ask("/app/park/discount/billlist", "parkID=101&payType=0&offset=0&rows=15&startTime="
                + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonArray();
        assertEquals(expected.size(), rows(discounts.findViewById(R.id.xListView)).size());
        Harness.screenshot(discounts, "park_discount_bills");
    }

    @Test
    public void regionDrawerOpensRegionIncomeAndItsBills() throws Exception {
        Harness.openPanel(home);
        // tv_upground is in the panel that openPanel opens; its figures are asked for with
        // regionIDs=1.
        Harness.tap(home.findViewById(R.id.tv_upground));
        Activity region = openNext(home, ParkRegionIncomeActivity.class);
        JsonObject stat = ask("/app/park/finacial/getparkregionincomestat", "parkID=101&regionIDs=1&statType=1&statDate=" + DAY + " 00:00:00").getAsJsonObject();
        assertEquals("\uffe5" + stat.get("paid").getAsDouble(), text(region, R.id.tv_real_income_num));
        // yesterday from the date dialog, then 今日 brings today's figure back
        Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
        // Picking a date in the dialog reloads the figure for that day.
        Harness.pickDate(region.findViewById(R.id.tv_selected_date), yesterday);
        JsonObject before = ask("/app/park/finacial/getparkregionincomestat", "parkID=101&regionIDs=1&statType=1&statDate="
                + new SimpleDateFormat("yyyy-MM-dd").format(yesterday) + " 00:00:00").getAsJsonObject();
        assertEquals("\uffe5" + before.get("paid").getAsDouble(), text(region, R.id.tv_real_income_num));
        Harness.tap(region.findViewById(R.id.tv_cur_day));
        // Compared with the stat fetched before the date change, so today's figure must come back
        // unchanged.
        assertEquals("\uffe5" + stat.get("paid").getAsDouble(), text(region, R.id.tv_real_income_num));
        Harness.tap(region.findViewById(R.id.rl_park_income));
        Activity bills = openNext(region, ParkRegionsIncomeDetailActivity.class);
        // Today's detail is expected, because tv_cur_day switched the screen back to today before
        // the tap.
        JsonArray expected = ask("/app/park/finacial/getparkregionincomedetail", "parkID=101&regionIDs=1&statType=1&offset=0&rows=15&statDate="
                + DAY + " 00:00:00").getAsJsonArray();
        assertEquals(expected.size(), rows(bills.findViewById(R.id.xListView)).size());
    }

    @Test
    public void settingEntryAndMessageMenu() throws Exception {
        Harness.tap(home.findViewById(R.id.img_setting));
        assertNotNull(openNext(home, SettingActivity.class));
        Harness.tap(home.findViewById(R.id.ll_img_more));
        // The menu list is read from home's lvOperate field through Harness.field.
        ListView menu = (ListView) field(home, "lvOperate");
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each row is inflated by getView with no recycled view, and its texts are turned into
            // a string such as "[分享]".
            items.add(texts(menu.getAdapter().getView(i, null, menu)).toString());
        }
        // Both the labels and their order must match exactly.
        assertEquals("[[分享], [消息动态]]", items.toString());
        // Row 1 is the second item; the intent it starts must carry parkID 101.
        Harness.tapRow(menu, 1);
        Intent dynamic = Harness.next(home, ParkDynamicActivity.class);
        assertEquals(101, dynamic.getIntExtra("parkID", 0));
    }

    @Test
    public void tempBillsFilterByPlateAndShowEmptyState() throws Exception {
        // The group's income list opens this screen so, for one car park and a period.
        Intent in = new Intent(home, ParkTempPaidDetailActivity.class);
        // Starting six days back at 00:00:00 and ending today at 23:59:59 covers seven calendar
        // days.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 6 * 86400000L)) + " 00:00:00";
        String end = DAY + " 23:59:59";
        in.putExtra("parkID", 101);
        in.putExtra("startTime", start);
        in.putExtra("endTime", end);
        in.putExtra("parkName", "东门停车场");
        Activity bills = Harness.open(in);
        // deviceID=-1 with an empty plate is the unfiltered query; the filter checks append a
        // plate to the same range.
        String range = "parkID=101&offset=0&rows=15&deviceID=-1&startTime=" + start + "&endTime=" + end;
        assertEquals(ask("/app/group/parktempbilllist",
                range + "&plate=").getAsJsonArray().size(), rows(bills.findViewById(R.id.xListView)).size());

        Harness.openPanel(bills);
        ((EditText) bills.findViewById(R.id.et_plate)).setText("粤B24680");
        Harness.tap(bills.findViewById(R.id.tv_filter_ok));
        JsonArray one = ask("/app/group/parktempbilllist", range + "&plate=粤B24680").getAsJsonArray();
        // Checks that the data holds bills for this plate, so the count comparison is meaningful.
        assertTrue(one.size() > 0);
        assertEquals(one.size(), rows(bills.findViewById(R.id.xListView)).size());

        Harness.openPanel(bills);
        ((EditText) bills.findViewById(R.id.et_plate)).setText("粤Z00000");
        Harness.tap(bills.findViewById(R.id.tv_filter_ok));
        assertEquals(View.GONE, bills.findViewById(R.id.xListView).getVisibility());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Saves the screen once the chart has scrolled, and measures on it the bar that the income chart
     * highlights: its paid part (drawn purple) over the whole bar (the rest drawn light gray). Fails
     * unless that bar shows inside the chart's place on the screen.
     */
    public static double chosenBarShare(Activity screen, String name) throws Exception {
        // One second of main-looper time lets the chart finish scrolling before the screenshot is
        // taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap shot = BitmapFactory.decodeFile(Harness.screenshot(screen, name).getPath());
        View chart = screen.findViewById(R.id.chart_bar);
        int[] at = new int[2];
        // The chart's top-left corner in window coordinates bounds the scan, which is clamped to
        // the bitmap's size.
        chart.getLocationInWindow(at);
        int paid = 0;
        int rest = 0;
        for (int y = Math.max(0, at[1]); y < Math.min(shot.getHeight(), at[1] + chart.getHeight()); y++) {
            for (int x = Math.max(0, at[0]); x < Math.min(shot.getWidth(), at[0] + chart.getWidth()); x++) {
                // Only exact colour matches count, so antialiased edge pixels fall into neither
                // total.
                paid += shot.getPixel(x, y) == Color.rgb(86, 71, 113) ? 1 : 0;
                rest += shot.getPixel(x, y) == Color.rgb(200, 200, 200) ? 1 : 0;
            }
        }
        // Requires more than 100 matching pixels, so a few stray pixels cannot pass as a bar.
        assertTrue("no bar drawn: " + name, paid + rest > 100);
        // For example, 300 paid pixels and 700 gray pixels give 300 / 1000 = 0.3.
        return (double) paid / (paid + rest);
    }

    private View todayPage() {
        ViewFlow flow = home.findViewById(R.id.flow_income);
        // The flow must have pages; the selected page is the one the tests treat as today.
        assertTrue(flow.getAdapter().getCount() > 0);
        return flow.getSelectedView();
    }
}
