/*
 * Checks the roadside home's income tab and the screens it opens against park 201's bills table.
 * assertPage compares a page's paid, due and arrears amounts with sums over the bills charged in
 * the chosen range, where arrears is due minus paid. The first test moves through today, yesterday
 * and the month, then opens the chart. There it checks the month's totals and each of the 30 daily
 * bars, then taps across the bars to check each day's arrears. The second test opens the paid
 * bills list directly, with the extras the group's income list would send, and filters it by
 * plate.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.chosenBarShare;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.bills;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.fmt;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.money;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.period;
import static cn.com.pelrara.parksmanager.roadsidepark.RoadSide.sum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkIncomeActivity;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkTempPaidDetailActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import org.taptwo.android.widget.ViewFlow;

/** The roadside home's income tab, its day/month/date choice, the income chart, the paid bills list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadSideIncomeTest {

    private static void assertPage(View page, List<JsonObject> bills) {
        // money drops the ￥ sign and thousands commas, so a label of ￥1,092.0 compares as 1092.0;
        // 0.001 absorbs rounding in the sums.
        assertEquals(sum(bills, "pay"), money(page, R.id.tv_income_num), 0.001);
        assertEquals(sum(bills, "should"), money(page, R.id.tv_should_income), 0.001);
        // Arrears are due less paid, e.g. 1,500.0 due and 1,092.0 paid gives 408.0.
        assertEquals(sum(bills, "should") - sum(bills, "pay"), money(page, R.id.tv_arrearage), 0.001);
    }

    @Test
    public void incomeTabFollowsTheDateChoiceAndOpensTheChart() throws Exception {
        RoadSideParkManagerActivity home = RoadSide.home();
        View tab = home.findViewById(R.id.fShouRu);
        ViewFlow flow = tab.findViewById(R.id.roadside_view_flow);
        assertEquals(View.VISIBLE, tab.getVisibility());
        // With nothing chosen, the tab shows today's bills.
        assertPage(flow.getSelectedView(), bills(period(Calendar.DATE, 0)));

        // pick yesterday in the date dialog
        Date[] yesterday = period(Calendar.DATE, -1);
        // pickDate drives the date dialog, and the label then shows Harness.dayLabel of that day.
        Harness.pickDate(tab.findViewById(R.id.tv_selected_date), yesterday[0]);
        assertEquals(Harness.dayLabel(yesterday[0]), text(tab, R.id.tv_selected_date));
        assertPage(flow.getSelectedView(), bills(yesterday));

        // this month
        tap(tab.findViewById(R.id.tv_cur_month));
        Date[] month = period(Calendar.MONTH, 0);
        // The month is labelled yyyy-MM, unlike the single-day label.
        assertEquals(fmt(month[0], "yyyy-MM"), text(tab, R.id.tv_selected_date));
        assertPage(flow.getSelectedView(), bills(month));
        Harness.screenshot(home, "roadside_income_month");

        // the paid figure opens the chart of the month
        tap(flow.getSelectedView().findViewById(R.id.img_income));
        Activity chart = Harness.openNext(home, RoadSideParkIncomeActivity.class);
        List<JsonObject> monthBills = bills(month);
        assertEquals(sum(monthBills, "should"), money(chart.getWindow().getDecorView(), R.id.tv_should_pay), 0.001);
        assertEquals(sum(monthBills, "pay"), money(chart.getWindow().getDecorView(), R.id.tv_income_real_pay), 0.001);
        assertEquals(sum(monthBills, "should") - sum(monthBills, "pay"),
                money(chart.getWindow().getDecorView(), R.id.tv_not_paid), 0.001);

        // by day: 30 bars ending today, each the day's paid amount, today's figures shown
        tap(chart.findViewById(R.id.ll_by_day));
        List<BarEntry> bars = ((BarDataSet) ((BarChart) chart.findViewById(R.id.chart_bar)).getData()
                .getDataSets().get(0)).getYVals();
        // Bar i is the day i - 29 days from today, so bar 0 is 29 days ago and bar 29 is today.
        assertEquals(30, bars.size());
        double top = 0;
        for (int i = 0; i < 30; i++) {
            assertEquals(sum(bills(period(Calendar.DATE, i - 29)), "pay"), bars.get(i).getVals()[0], 0.001);
            // top is the highest daily paid sum over the 30 days, the base for the chosen bar's
            // share.
            top = Math.max(top, sum(bills(period(Calendar.DATE, i - 29)), "pay"));
        }
        List<JsonObject> today = bills(period(Calendar.DATE, 0));
        assertEquals(fmt(new Date(), "yyyy-MM-dd"), text(chart.getWindow().getDecorView(), R.id.tv_income_date));
        assertEquals(sum(today, "pay"), money(chart.getWindow().getDecorView(), R.id.tv_income_real_pay), 0.001);
        // today's bar, chosen, shows its paid part against the highest day's
        assertEquals(sum(today, "pay") / top, chosenBarShare(chart, "roadside_income_chart_day"), 0.05);

        // a tap on each bar in view shows its day's arrears as the home does: due less paid
        View decor = chart.getWindow().getDecorView();
        BarChart bar = chart.findViewById(R.id.chart_bar);
        Set<String> days = new HashSet<>();
        // Taps at mid-height, stepping a fortieth of the chart width, so about 40 points cover the
        // bars in view.
        for (int x = 0; x < bar.getWidth(); x += bar.getWidth() / 40) {
            long t = SystemClock.uptimeMillis();
            bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
            bar.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
            days.add(text(decor, R.id.tv_income_date));
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(text(decor, R.id.tv_income_date));
            // Each day's range ends 86,399,000 ms after midnight, at 23:59:59, matching period's
            // one-second end.
            List<JsonObject> dayBills = bills(new Date[]{day, new Date(day.getTime() + 86399000L)});
            assertEquals(sum(dayBills, "should") - sum(dayBills, "pay"), money(decor, R.id.tv_not_paid), 0.001);
        }
        // At least 10 distinct days must have been hit, so the taps did move across the bars.
        assertTrue(days.size() >= 10);
    }

    @Test
    public void paidBillsListFiltersByPlateAndShowsTheEmptyState() throws Exception {
        // Only logs in; the list is opened by intent below, not from the home.
        RoadSide.home();
        Date[] month = period(Calendar.MONTH, 0);
        // as the group's income list opens a roadside park's paid bills
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RoadSideParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", RoadSide.PARK);
        bundle.putString("startTime", fmt(month[0], "yyyy-MM-dd HH:mm:ss"));
        bundle.putString("endTime", fmt(month[1], "yyyy-MM-dd HH:mm:ss"));
        bundle.putString("parkName", "中山路路边停车");
        intent.putExtras(bundle);
        Activity list = Harness.open(intent);
        ListView lv = list.findViewById(R.id.xListView);
        // A predicate that rejects every row yields an empty list to collect the paid bills into.
        List<JsonObject> paid = RoadSide.rows("bills", b -> false);
        for (JsonObject b : bills(month)) {
            // Only bills with a paid amount above zero count as paid.
            if (b.get("pay").getAsDouble() > 0) {
                paid.add(b);
            }
        }
        // The first page holds at most 15 rows.
        assertEquals(Math.min(15, paid.size()), rows(lv).size());
        Harness.screenshot(list, "roadside_paid_bills");

        // filter by one plate
        String plate = paid.get(0).get("plate").getAsString();
        // Counts the month's paid bills for that plate, the number the filtered list must show.
        int n = 0;
        for (JsonObject b : paid) {
            n += b.get("plate").getAsString().equals(plate) ? 1 : 0;
        }
        Harness.openPanel(list);
        ((android.widget.EditText) list.findViewById(R.id.et_plate)).setText(plate);
        tap(list.findViewById(R.id.tv_filter_ok));
        assertEquals(n, rows(lv).size());
        System.out.println("paid bills of " + plate + ": " + Harness.texts(list));

        // a plate with no bills
        Harness.openPanel(list);
        ((android.widget.EditText) list.findViewById(R.id.et_plate)).setText("粤Z00000");
        tap(list.findViewById(R.id.tv_filter_ok));
        // An unknown plate hides the list and shows ll_xlist_no_data.
        RoadSide.assertEmptyShown(list.getWindow().getDecorView(), lv);
    }
}
