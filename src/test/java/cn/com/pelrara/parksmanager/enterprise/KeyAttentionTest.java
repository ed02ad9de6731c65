/*
 * The tests cover the key-attention screens that the group home banner opens. tapYesterdays
 * selects the banner's first page and taps one figure on it. list finds a screen's xListView,
 * sumMoney totals rows to the cent, and yesterdaysDetail asks the server for the previous day's
 * bills. The first test follows exception money from parks to bills and filters the bills by
 * reason. The second test ranks operators by count and by money and opens one operator's bills.
 * The third test follows expired fixed users from the banner, through their park and the days
 * since their term ended, to their recent passes.
 */
package cn.com.pelrara.parksmanager.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.home.GroupHomeTest;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkExpiredUserRecordActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/** Key attention from the home banner: by park, by person, the bills behind a figure, expired users. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyAttentionTest {

    /** Logs in, pages the banner back to yesterday, taps one of its figures; returns the home. */
    static EnterpriseMainActivity tapYesterdays(int figure) throws Exception {
        EnterpriseMainActivity home = GroupHomeTest.home();
        ViewFlow flow = home.findViewById(R.id.viewflow);
        // This selects the banner's first page. Its figures are compared with queries bounded by
        // day(-1), the previous day.
        flow.setSelection(0);
        // Settling lets the page change take effect before the selected view is read.
        Harness.settle();
        Harness.tap(flow.getSelectedView().findViewById(figure));
        return home;
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.xListView);
    }

    static double sumMoney(List<FocusItem> rows) {
        double s = 0;
        for (FocusItem f : rows) {
            s += f.getMoney();
        }
        // The total is rounded to cents to match the formatted tile.
        return Math.round(s * 100) / 100.0;
    }

    static JsonArray yesterdaysDetail(String query) throws Exception {
        // The caller adds the park, focus type and any filters after the day bounds.
        return Harness.ask("/app/group/focusdetail", "startTime=" + GroupHomeTest.day(-1, false) + "&endTime="
                + GroupHomeTest.day(-1, true) + "&" + query).getAsJsonArray();
    }

    @Test
    public void exceptionMoneyByParkAddsUpToTheHomeFigureAndItsBillsFilterByReason() throws Exception {
        EnterpriseMainActivity home = tapYesterdays(R.id.ll_exception_money);
        String tile = ((TextView) ((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView()
                .findViewById(R.id.tv_exception_money)).getText().toString();
        Intent next = Harness.next(home, KeyAttentionActivity.class);
        // This screen is built from the intent with a controller, and not with Harness.openNext,
        // so the test can drive the screen's lifecycle at its end.
        ActivityController<KeyAttentionActivity> focus = Robolectric.buildActivity(KeyAttentionActivity.class, next).setup();
        Harness.settle();
        Harness.screenshot(focus.get(), "group_focus_by_park");
        List<FocusItem> parks = Harness.rows(list(focus.get()));
        // The banner tile must show the sum of the park rows, formatted the way
        // GroupHomeTest.money formats money.
        assertEquals(tile, GroupHomeTest.money(sumMoney(parks)));
        assertEquals(101, parks.get(0).getParkID()); // most money first

        Harness.tapRow(list(focus.get()), 0);
        KeyAttentionDetailsActivity bills = Harness.openNext(focus.get(), KeyAttentionDetailsActivity.class);
        Harness.screenshot(bills, "group_focus_bills");
        assertEquals("异常金额", ((TextView) bills.findViewById(R.id.tv_title_name)).getText().toString());
        List<KeyAttentionDetailsItem> shown = Harness.rows(list(bills));
        double unpaid = 0;
        for (KeyAttentionDetailsItem b : shown) {
            unpaid += b.getUnPaid();
        }
        // The unpaid amounts of the park's bills must add up to the park's money row.
        assertEquals(parks.get(0).getMoney(), unpaid, 0.001);

        ListView reasons = bills.findViewById(R.id.lv_operation_reason);
        assertEquals(4, reasons.getAdapter().getCount() - 2); // data.json reasons, between header and footer
        Harness.openPanel(bills);
        Harness.tapRow(reasons, 0); // 设备故障
        Harness.settle();
        // focusType 1 is the exception-money view. The filtered list must hold as many bills as
        // the server returns for the reason.
        assertEquals(yesterdaysDetail("parkID=101&focusType=1&operationReason=设备故障").size(),
                Harness.rows(list(bills)).size());
        // Every bill left after filtering must carry the chosen reason.
        for (KeyAttentionDetailsItem b : Harness.<KeyAttentionDetailsItem>rows(list(bills))) {
            assertEquals("设备故障", b.getReMark());
        }
        Harness.openPanel(bills);
        Harness.tapRow(reasons, 2); // 车主已线上支付: none yesterday
        Harness.settle();
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
        Harness.openPanel(bills);
        ((CheckBox) bills.findViewById(R.id.cb_all)).setChecked(true);
        Harness.settle();
        assertEquals(shown.size(), Harness.rows(list(bills)).size());

        focus.pause().stop().destroy(); // leaving the screen
    }

    @Test
    public void byPersonListsOperatorsAndOpensOnlyTheirBills() throws Exception {
        // This starts from the exception-count figure, which the query below asks for as focusType
        // 2.
        EnterpriseMainActivity home = tapYesterdays(R.id.ll_exception_num);
        KeyAttentionActivity focus = Harness.openNext(home, KeyAttentionActivity.class);
        Harness.tap(focus.findViewById(R.id.tv_by_person));
        Harness.screenshot(focus, "group_focus_by_person");
        List<FocusItem> people = Harness.rows(list(focus));
        JsonArray expected = Harness.ask("/app/group/focusbyoperator",
                "focusType=2&userID=1&startTime=" + GroupHomeTest.day(-1, false) + "&endTime=" + GroupHomeTest.day(-1, true))
                .getAsJsonArray();
        assertEquals(expected.size(), people.size());
        // Operators are ranked by their count, from highest to lowest.
        for (int i = 1; i < people.size(); i++) {
            assertTrue(people.get(i - 1).getNum() >= people.get(i).getNum());
        }
        FocusItem top = people.get(0);
        Harness.tapRow(list(focus), 0);
        // The intent is read from the shadow before the screen opens, so its operatorID can be
        // checked. Reading it removes it from the shadow's queue of started activities.
        Intent next = shadowOf(focus).getNextStartedActivity();
        assertEquals(top.getOperatorID(), next.getIntExtra("operatorID", -1));
        KeyAttentionDetailsActivity bills = (KeyAttentionDetailsActivity) Harness.open(next);
        assertEquals("异常放行", ((TextView) bills.findViewById(R.id.tv_title_name)).getText().toString());
        List<KeyAttentionDetailsItem> shown = Harness.rows(list(bills));
        // The operator's bill list must hold exactly as many bills as the count shown on the
        // operator's row, and every bill must name that operator.
        assertEquals(top.getNum(), shown.size());
        for (KeyAttentionDetailsItem b : shown) {
            assertEquals(top.getOperatorName(), b.getOperatorName());
        }

        // the exception-money tab of the same screen ranks by money
        Harness.tap(focus.findViewById(R.id.rl_exception_money_by_operator));
        people = Harness.rows(list(focus));
        for (int i = 1; i < people.size(); i++) {
            assertTrue(people.get(i - 1).getMoney() >= people.get(i).getMoney());
        }
    }

    @Test
    public void expiredUsersByParkOpenTheParksUsersAndTheirRecentPasses() throws Exception {
        EnterpriseMainActivity home = GroupHomeTest.home();
        View page = ((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView();
        // The expired-users figure is tapped on the current banner page, not on the previous day's
        // page.
        Harness.tap(page.findViewById(R.id.ll_expired_user));
        KeyAttentionActivity focus = Harness.openNext(home, KeyAttentionActivity.class);
        List<FocusItem> parks = Harness.rows(list(focus));
        int expiring = 0;
        for (FocusItem f : parks) {
            expiring += f.getNum();
        }
        // The banner figure must equal the sum of the per-park counts.
        assertEquals(((TextView) page.findViewById(R.id.tv_expired_user_num)).getText().toString(), String.valueOf(expiring));
        // the figure counts the fixed users whose term has ended
        Map<Integer, String> ends = new HashMap<>();
        // Every fixed user in the test data whose validEnd is before now counts as expired, and
        // the map keeps each one's end time by userID.
        for (JsonObject u : Harness.data("fixedUsers")) {
            String end = u.get("validEnd").getAsString();
            if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).before(new Date())) {
                ends.put(u.get("userID").getAsInt(), end);
            }
        }
        assertEquals(ends.size(), expiring);
        // Park 101 must come first, and its row opens that park's expired users.
        assertEquals(101, parks.get(0).getParkID());
        Harness.tapRow(list(focus), 0);
        Activity users = Harness.openNext(focus, KeyAttentionExpiredDetailsActivity.class);
        Harness.screenshot(users, "group_expired_users");
        List<KeyAttentionExpiredDetailsItem> expired = Harness.rows(list(users));
        assertEquals(parks.get(0).getNum(), expired.size());
        // each row shows the days since the user's term ended
        for (int i = 0; i < expired.size(); i++) {
            // Each row view is built from the adapter after the header rows, so the text shown can
            // be read.
            View row = list(users).getAdapter().getView(i + list(users).getHeaderViewsCount(), null, list(users));
            // The first ten characters are the yyyy-MM-dd part of the end time.
            LocalDate end = LocalDate.parse(ends.get(expired.get(i).getUserID()).substring(0, 10));
            // The row shows whole days from the end date to today. For example, a term that ended
            // seven days ago shows "7".
            assertEquals(ChronoUnit.DAYS.between(end, LocalDate.now()) + "", Harness.text(row, R.id.tv_max_expired_days));
        }
        Harness.tapRow(list(users), 0);
        Activity records = Harness.openNext(users, ParkExpiredUserRecordActivity.class);
        Harness.screenshot(records, "group_expired_user_passes");
        // The passes asked for cover from 31 days back to the end of today, one page of 15. The
        // screen must show as many as the server returns.
        JsonArray recs = Harness.ask("/app/park/fixeduser/recordlist",
                "parkID=101&userID=" + expired.get(0).getUserID() + "&startTime=" + GroupHomeTest.day(-31, false)
                + "&endTime=" + GroupHomeTest.day(0, true) + "&rows=15").getAsJsonArray();
        assertEquals(recs.size(), Harness.rows(list(records)).size());
    }
}
