/*
 * Checks park 101's fixed-user screens for park_admin, each reached by tapping this month on the
 * home's income flow. Every check sends Harness.ask the same path and query the screen uses and
 * compares counts or texts. The query is built from the screen's own fields read by Harness.field,
 * such as startTime, endTime and mUserID, so the dates match whatever the screen chose. Covered
 * are the rent bills with their charge-type and date filters, one fixed user's detail with its
 * statistics and three lists, and the expiring users leading to one user's passes.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.field;
import static cn.com.pelrara.parksmanager.Harness.openNext;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.tapRow;
import static cn.com.pelrara.parksmanager.Harness.text;
import static cn.com.pelrara.parksmanager.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.park.income.ParkIncomeActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.FixedUserDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkExpiredUserRecordActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/** Car park 101's fixed users (park_admin), reached from this month's income on the home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixedUserTest {
    /**
     * This month as yyyy-MM in the default time zone, worked out once when the class loads.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private Activity home;
    private ViewFlow flow;

    @Before
    public void openThisMonthsIncome() throws Exception {
        // Runs before each test, so every test starts from a fresh login and home.
        home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        tap(home.findViewById(R.id.tv_cur_month));
        // After tapping the current month, the selected page of this ViewFlow holds this month's
        // income cells.
        flow = home.findViewById(R.id.flow_income);
    }

    @Test
    public void rentIncomeListsRentBillsAndTheChargeTypeAndDateFiltersChangeThem() throws Exception {
        Harness.tap(flow.getSelectedView().findViewById(R.id.ll_rent_fee));
        Activity chart = openNext(home, ParkIncomeActivity.class);
        assertEquals("车位租赁费", text(chart, R.id.tv_title_name));
        Harness.tap(chart.findViewById(R.id.ll_real_income));
        Activity bills = openNext(chart, ParkFixedUserActivity.class);
        // Holds the parameters shared by the three bill queries below, in the order the screen
        // sends them; the charge type is appended per filter.
        String month = "parkID=101&userName=&chargeTargetName=&offset=0&rows=15&beginTime=" + field(bills, "startTime")
                + "&endTime=" + field(bills, "endTime");
        // Opened from this month's income, the screen's range must begin on the first day of the
        // month.
        assertTrue(field(bills, "startTime").toString().startsWith(MONTH + "-01"));
        // chargeType 1 is rent, the type this screen opened with.
        JsonArray rent = ask("/app/group/parkfixedbilllist", month + "&chargeType=1").getAsJsonArray();
        assertTrue(rent.size() > 0);
        assertEquals(rent.size(), rows(bills.findViewById(R.id.xListView)).size());
        ListView list = bills.findViewById(R.id.xListView);
        // Adapter positions 1 to rent.size() hold the bills, so position 0 is not checked. Each
        // bill row must show the rent label.
        for (int i = 1; i <= rent.size(); i++) {
            assertTrue(texts(list.getAdapter().getView(i, null, list)).contains("车位租赁费"));
        }
        Harness.screenshot(bills, "park_fixed_user_bills");

        Harness.openPanel(bills);
        Harness.tap(bills.findViewById(R.id.ll_by_all));
        tap(bills.findViewById(R.id.tv_filter_ok));
        // chargeType -1 covers all types, so the count must exceed the rent-only count.
        JsonArray all = ask("/app/group/parkfixedbilllist", month + "&chargeType=-1").getAsJsonArray();
        assertTrue(all.size() > rent.size());
        assertEquals(all.size(), rows(bills.findViewById(R.id.xListView)).size());

        // Service fees today: none in the data, so the list gives way to the empty state.
        Harness.openPanel(bills);
        Harness.tap(bills.findViewById(R.id.ll_by_parkspace_service_fee));
        Harness.tap(bills.findViewById(R.id.ll_today));
        tap(bills.findViewById(R.id.tv_filter_ok));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The server must have no service-fee bills for today, which is what makes the empty state
        // expected.
        assertEquals(0, ask("/app/group/parkfixedbilllist", "parkID=101&userName=&chargeTargetName=&offset=0&rows=15&chargeType=2&beginTime="
                + day + " 00:00:00&endTime=" + day + " 23:59:59").getAsJsonArray().size());
        // With no rows the list is hidden and the no-data layout is shown instead.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    @Test
    public void fixedUserDetailShowsStatsPassesPaymentsAndTempBills() throws Exception {
        Harness.tap(flow.getSelectedView().findViewById(R.id.ll_rent_fee));
        Activity chart = openNext(home, ParkIncomeActivity.class);
        Harness.tap(chart.findViewById(R.id.ll_real_income));
        Activity bills = openNext(chart, ParkFixedUserActivity.class);
        tapRow(bills.findViewById(R.id.xListView), 0);
        Activity user = openNext(bills, FixedUserDetailActivity.class);
        // The user id the detail screen holds for the tapped first bill row.
        int userID = (Integer) field(user, "mUserID");
        JsonObject basic = ask("/app/park/fixeduser/basicinfo", "parkID=101&userID=" + userID).getAsJsonObject();
        assertEquals(basic.get("userName").getAsString(), text(user, R.id.tv_title_name));
        assertEquals(basic.get("phone").getAsString(), text(user, R.id.tv_user_tel_num));
        assertEquals(basic.get("plates").getAsString(), text(user, R.id.tv_plates_num));
        Harness.screenshot(user, "park_fixed_user_detail");

        // By month: the statistics and the three lists for the whole month.
        tap(user.findViewById(R.id.tv_by_month));
        // The lists take startTime/endTime, while the statistics use beginTime/endTime.
        String range = "parkID=101&userID=" + userID + "&offset=0&rows=15&startTime=" + field(user, "mStartTime") + "&endTime=" + field(user, "mEndTime");
        JsonObject stat = ask("/app/park/fixeduser/statinfo", "parkID=101&userID=" + userID + "&beginTime=" + field(user, "mStartTime")
                + "&endTime=" + field(user, "mEndTime")).getAsJsonObject();
        // Concatenating with "" gives Java's own text for int and double, so a money value of 12
        // must show as "12.0".
        assertEquals(stat.get("recordNum").getAsInt() + "", text(user, R.id.tv_pass_num));
        assertEquals(stat.get("paymentMoney").getAsDouble() + "", text(user, R.id.tv_pay_num));
        assertEquals(stat.get("tempMoney").getAsDouble() + "", text(user, R.id.tv_temp_park_num));

        tap(user.findViewById(R.id.ll_pass_nums));
        assertEquals(ask("/app/park/fixeduser/recordlist",
                range).getAsJsonArray().size(), rows(user.findViewById(R.id.xlv_pass_record)).size());
        tap(user.findViewById(R.id.ll_pay_num));
        // The payment list takes beginTime instead of startTime, and chargeType -1 for all types.
        JsonArray paid = ask("/app/park/fixeduser/paymentlist", range.replace("startTime", "beginTime") + "&chargeType=-1").getAsJsonArray();
        assertTrue(paid.size() > 0);
        assertEquals(paid.size(), rows(user.findViewById(R.id.xlv_pay_record)).size());
        tap(user.findViewById(R.id.ll_temp_park_num));
        assertEquals(ask("/app/park/fixeduser/tempbilllist",
                range).getAsJsonArray().size(), rows(user.findViewById(R.id.xlv_temp_park_record)).size());
    }

    @Test
    public void expiringUsersOpenTheirRecentPasses() throws Exception {
        Harness.tap(flow.getSelectedView().findViewById(R.id.ll_expired_user));
        Activity expiring = openNext(home, KeyAttentionExpiredDetailsActivity.class);
        JsonObject stat = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + field(expiring, "startTime")
                + "&endTime=" + field(expiring, "endTime")).getAsJsonObject();
        // The list must have exactly as many rows as expireUserNum in the income statistics for
        // the screen's range.
        assertEquals(stat.get("expireUserNum").getAsInt(), rows(expiring.findViewById(R.id.xListView)).size());
        tapRow(expiring.findViewById(R.id.xListView), 0);
        // The Intent is fetched without opening it, so the userID extra it carries can go into the
        // query.
        Intent next = Harness.next(expiring, ParkExpiredUserRecordActivity.class);
        Activity passes = Harness.open(next);
        String range = "parkID=101&offset=0&rows=15&userID=" + next.getIntExtra("userID", 0) + "&startTime=" + field(passes, "startTime")
                + "&endTime=" + field(passes, "endTime");
        JsonArray records = ask("/app/park/fixeduser/recordlist", range).getAsJsonArray();
        assertTrue(records.size() > 0);
        assertEquals(records.size(), rows(passes.findViewById(R.id.xListView)).size());
    }
}
