/*
 * The tests check the group income screens against answers fetched directly from the server with
 * Harness.ask. incomeOfToday opens the income screen from the home banner. parksIncome taps a tile
 * on that screen to open one per-park income list, and today gives the bounds of the current day.
 * The tests cover the day's shares and the bar chart, the temporary-parking list with its sort
 * order, roadside filter and min/max check, and the fixed-user and coupon lists. The fixed-user
 * and coupon parts follow a park into its payments and its coupon bills and narrow those bills by
 * a custom date range.
 */
package cn.com.pelrara.parksmanager.enterprise;

import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.chosenBarShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.PayType;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DiscountBill;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseIncomeActivity;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseParksIncomeActivity;
import cn.com.pelrara.parksmanager.home.GroupHomeTest;
import cn.com.pelrara.parksmanager.park.income.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkTempPaidDetailActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.taptwo.android.widget.ViewFlow;

/** Group income: the day's chart, the parks' income by kind with filters and sort, and each park's bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupIncomeTest {

    /**
     * The total is rounded to cents, so the floating-point sums of many fractions compare cleanly.
     * For example, 0.1 + 0.2 gives 0.30000000000000004, which is rounded to 0.3. A row without the
     * key throws.
     */
    static double sum(JsonArray a, String key) {
        double s = 0;
        for (JsonElement e : a) {
            s += e.getAsJsonObject().get(key).getAsDouble();
        }
        return Math.round(s * 100) / 100.0;
    }

    /** Logs in, taps today's income on the home banner and returns the income screen. */
    static EnterpriseIncomeActivity incomeOfToday() throws Exception {
        EnterpriseMainActivity home = GroupHomeTest.home();
        // The figure is taken from the selected banner page, which the home screen shows for
        // today.
        Harness.tap(((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView().findViewById(R.id.ll_income_num));
        return Harness.openNext(home, EnterpriseIncomeActivity.class);
    }

    /** From the income screen, the parks' income of one kind (1 temp, 2 fixed users, 3 coupons). */
    static EnterpriseParksIncomeActivity parksIncome(EnterpriseIncomeActivity income, int tile) throws Exception {
        // The tile argument is a view id on the income screen. The tests pass R.id.ll_temp_paid,
        // ll_fixed_paid and ll_discount_paid.
        Harness.tap(income.findViewById(tile));
        return Harness.openNext(income, EnterpriseParksIncomeActivity.class);
    }

    static String today(boolean end) {
        // false gives the start of today and true gives the end. The tests use them as the start
        // and end bounds of their queries.
        return GroupHomeTest.day(0, end);
    }

    @Test
    public void incomeScreenShowsTheDaysSharesAndOneBarPerDay() throws Exception {
        EnterpriseIncomeActivity income = incomeOfToday();
        // The answer lists one entry per day. Today's entry is found by matching its statTime
        // against a yyyyMMdd key.
        JsonArray days = Harness.ask("/app/group/incomestatlist", "loginUserID=1&statType=1&statTime=" + today(false)).getAsJsonArray();
        String key = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JsonObject day = null;
        int index = -1;
        // The loop keeps the last entry that matches. If no entry matches, day stays null and the
        // next assertion throws.
        for (int i = 0; i < days.size(); i++) {
            if (key.equals(days.get(i).getAsJsonObject().get("statTime").getAsString())) {
                day = days.get(i).getAsJsonObject();
                index = i;
            }
        }
        assertEquals(GroupHomeTest.money(day.get("tempPaid").getAsDouble()), text(income, R.id.tv_temp_paid));
        assertEquals(GroupHomeTest.money(day.get("fixedPaid").getAsDouble()), text(income, R.id.tv_fixed_paid));
        assertEquals(GroupHomeTest.money(day.get("discountValuePaid").getAsDouble()), text(income, R.id.tv_discount_paid));
        // the shares add up to the day's total that the home banner shows
        JsonObject stat = Harness.ask("/app/group/home/stat",
                "loginUserID=1&startTime=" + today(false) + "&endTime=" + today(true)).getAsJsonObject();
        // Temporary, fixed-user and coupon income must add up to the banner's totalPaid for the
        // same day, within 0.001.
        assertEquals(stat.get("totalPaid").getAsDouble(), day.get("tempPaid").getAsDouble()
                + day.get("fixedPaid").getAsDouble() + day.get("discountValuePaid").getAsDouble(), 0.001);
        BarDataSet bars = (BarDataSet) ((BarChart) income.findViewById(R.id.chart_bar)).getData().getDataSets().get(0);
        // The chart must have one bar per day in the answer. The first value of each stacked bar
        // is that day's temporary income.
        assertEquals(days.size(), bars.getYVals().size());
        assertEquals(day.get("tempPaid").getAsDouble(), bars.getYVals().get(index).getVals()[0], 0.001);
        // the day's bar, chosen, shows its temporary cars' part against the highest day's total
        int top = 0;
        for (JsonElement d : days) {
            // Each day's total is truncated to an int before the highest one is kept.
            top = Math.max(top, (int) d.getAsJsonObject().get("totalPaid").getAsDouble());
        }
        // The chosen bar's share is its temporary part divided by the highest total, with a
        // tolerance of 0.05. For example, tempPaid 300 against a top of 1200 gives 0.25, and
        // anything from 0.20 to 0.30 passes.
        assertEquals(day.get("tempPaid").getAsDouble() / top, chosenBarShare(income, "group_income"), 0.05);
    }

    @Test
    public void tempIncomeByParkSortsFiltersAndOpensEachParksBills() throws Exception {
        EnterpriseParksIncomeActivity parks = parksIncome(incomeOfToday(), R.id.ll_temp_paid);
        Harness.screenshot(parks, "group_parks_temp_income");
        assertEquals("临停收入", text(parks, R.id.tv_title_name));
        ListView list = parks.findViewById(R.id.xListView);
        // The list must hold one row per park in the server's answer.
        JsonArray all = Harness.ask("/app/group/parkbilllist",
                "loginUserID=1&startTime=" + today(false) + "&endTime=" + today(true)).getAsJsonArray();
        List<EnterpriseParkIncomeItem> shown = rows(list);
        assertEquals(all.size(), shown.size());
        // By default the rows are ordered by temporary income, from most to least.
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getTempPaid() >= shown.get(i).getTempPaid());
        }

        // Opening the panel, picking ascending and confirming re-sorts the same list from least to
        // most.
        Harness.openPanel(parks);
        Harness.tap(parks.findViewById(R.id.ll_by_asc));
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        shown = rows(list);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.get(i - 1).getTempPaid() <= shown.get(i).getTempPaid());
        }

        // the car park with the most paid: its bills add up to the row
        EnterpriseParkIncomeItem top = shown.get(shown.size() - 1);
        assertEquals(0, top.getIsRoadSide());
        Harness.tapRow(list, shown.size() - 1);
        Activity detail = Harness.openNext(parks, ParkTempPaidDetailActivity.class);
        Harness.screenshot(detail, "group_park_temp_bills");
        List<cn.com.pelrara.parksmanager.bo.ParkTempBill> paid = rows(detail.findViewById(R.id.xListView));
        double sum = 0;
        for (cn.com.pelrara.parksmanager.bo.ParkTempBill b : paid) {
            sum += b.getPay();
        }
        // The bills shown for that park must add up to the row's figure, within 0.001.
        assertEquals(top.getTempPaid(), sum, 0.001);

        Harness.openPanel(parks);
        // The roadside filter leaves only the roadside park, whose row opens the roadside bill
        // screen.
        Harness.tap(parks.findViewById(R.id.ll_by_roadside));
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        shown = rows(list);
        assertEquals(1, shown.size());
        assertEquals("中山路路边停车", shown.get(0).getParkName());
        Harness.tapRow(list, 0);
        Harness.next(parks, RoadSideParkTempPaidDetailActivity.class);

        Harness.openPanel(parks);
        ((EditText) parks.findViewById(R.id.et_temp_paid_min)).setText("100");
        ((EditText) parks.findViewById(R.id.et_temp_paid_max)).setText("10");
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        assertEquals("临停实收最小值大于最大值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedUserAndCouponIncomeOpenTheParksPaymentsAndCouponBills() throws Exception {
        // One income screen is used for both lists, and each parksIncome call taps a tile on it.
        EnterpriseIncomeActivity income = incomeOfToday();
        EnterpriseParksIncomeActivity fixed = parksIncome(income, R.id.ll_fixed_paid);
        assertEquals("固定用户收入", text(fixed, R.id.tv_title_name));
        ListView list = fixed.findViewById(R.id.xListView);
        List<EnterpriseParkIncomeItem> shown = rows(list);
        EnterpriseParkIncomeItem first = shown.get(0); // sorted by fixedpaid, most first
        Harness.tapRow(list, 0);
        Activity pays = Harness.openNext(fixed, ParkFixedUserActivity.class);
        Harness.screenshot(pays, "group_park_fixed_payments");
        // This query names its start bound beginTime, unlike the other queries in this file.
        JsonArray expected = Harness.ask("/app/group/parkfixedbilllist",
                "parkID=" + first.getParkID() + "&beginTime=" + today(false) + "&endTime=" + today(true)).getAsJsonArray();
        assertEquals(expected.size(), rows(pays.findViewById(R.id.xListView)).size());
        // The payments returned for that park, summed and rounded to cents, must equal the row's
        // fixed-user income.
        assertEquals(first.getFixedpaid(), sum(expected, "paid"), 0.001);

        EnterpriseParksIncomeActivity coupons = parksIncome(income, R.id.ll_discount_paid);
        assertEquals("停车券收入", text(coupons, R.id.tv_title_name));
        list = coupons.findViewById(R.id.xListView);
        Harness.openPanel(coupons);
        Harness.tap(coupons.findViewById(R.id.ll_by_asc));
        Harness.tap(coupons.findViewById(R.id.tv_filter_ok));
        shown = rows(list);
        for (int i = 1; i < shown.size(); i++) { // sorted by discountValuePaid, least first
            assertTrue(shown.get(i - 1).getDiscountValuePaid() <= shown.get(i).getDiscountValuePaid());
        }
        Harness.openPanel(coupons);
        // Sorting descending puts the park with the highest coupon income first. That income must
        // be above 0, so the park has bills to open.
        Harness.tap(coupons.findViewById(R.id.ll_by_desc));
        Harness.tap(coupons.findViewById(R.id.tv_filter_ok));
        shown = rows(list);
        assertTrue(shown.get(0).getDiscountValuePaid() > 0);
        Harness.tapRow(list, 0);
        DisCountBillListActivity bills = Harness.openNext(coupons, DisCountBillListActivity.class);
        Harness.screenshot(bills, "group_discount_bills");
        ListView billList = bills.findViewById(R.id.xListView);
        // With no filter set yet, the bill list shows today's bills. Their paid amounts must add
        // up to the park's row.
        List<DiscountBill> today = rows(billList);
        double paid = 0;
        for (DiscountBill b : today) {
            paid += b.getPaid();
        }
        assertEquals(shown.get(0).getDiscountValuePaid(), paid, 0.001);
        // The first data row is built from the adapter after the header rows, to read the pay type
        // name it shows.
        View row = billList.getAdapter().getView(billList.getHeaderViewsCount(), null, billList);
        String payName = ((TextView) row.findViewById(R.id.tv_pay_type)).getText().toString();
        boolean known = false;
        // The shown name must belong to the PayType whose id equals the first bill's pay type. Any
        // one match among the values passes.
        for (PayType t : PayType.values()) {
            known |= t.getId() == today.get(0).getPayType() && t.getName().equals(payName);
        }
        assertTrue(payName, known);

        // the last seven days (a range of the user's own, that holds more than today even on the 1st of a month)
        Harness.openPanel(bills);
        Harness.tap(bills.findViewById(R.id.ll_user_defined));
        // The range runs from six days ago (6 × 86 400 000 ms) to now, which is seven days
        // including today.
        Harness.pickDate(bills.findViewById(R.id.tv_start_time), new Date(System.currentTimeMillis() - 6 * 86400000L));
        Harness.pickDate(bills.findViewById(R.id.tv_end_time), new Date());
        Harness.tap(bills.findViewById(R.id.tv_filter_ok));
        JsonArray week = Harness.ask("/app/park/discount/billlist", "parkID=" + shown.get(0).getParkID()
                + "&startTime=" + GroupHomeTest.day(-6, false) + "&endTime=" + today(true)).getAsJsonArray();
        assertEquals(week.size(), rows(billList).size());
        // The week must hold strictly more bills than today alone.
        assertTrue(week.size() > today.size());

        // a range without bills: the empty answer shows the no-data view
        Harness.openPanel(bills);
        // A one-day range from 400 to 399 days ago is expected to hold no bills.
        Harness.pickDate(bills.findViewById(R.id.tv_start_time), new Date(System.currentTimeMillis() - 400 * 86400000L));
        Harness.pickDate(bills.findViewById(R.id.tv_end_time), new Date(System.currentTimeMillis() - 399 * 86400000L));
        Harness.tap(bills.findViewById(R.id.tv_filter_ok));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }
}
