package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.ask;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.clickRow;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.field;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.open;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.rows;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.text;
import static cn.com.pelrara.parksmanager.park.ParkHomeIncomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/** Car park 101's fixed users (park_admin), reached from this month's income on the home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixedUserTest {
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private Activity home;
    private ViewFlow flow;

    @Before
    public void openThisMonthsIncome() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(c, ParkManagerActivity.class);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
        home = Harness.open(Harness.login("park_admin", "park123"));
        home.findViewById(R.id.tv_cur_month).performClick();
        Harness.settle();
        flow = (ViewFlow) home.findViewById(R.id.flow_income);
    }

    @Test
    public void rentIncomeListsRentBillsAndTheChargeTypeAndDateFiltersChangeThem() throws Exception {
        flow.getSelectedView().findViewById(R.id.ll_rent_fee).performClick();
        Activity chart = open(home, ParkIncomeActivity.class);
        assertEquals("车位租赁费", text(chart, R.id.tv_title_name));
        chart.findViewById(R.id.ll_real_income).performClick();
        Activity bills = open(chart, ParkFixedUserActivity.class);
        String month = "parkID=101&userName=&chargeTargetName=&offset=0&rows=15&beginTime=" + field(bills, "startTime")
                + "&endTime=" + field(bills, "endTime");
        assertTrue(field(bills, "startTime").toString().startsWith(MONTH + "-01"));
        JsonArray rent = ask("/app/group/parkfixedbilllist", month + "&chargeType=1").getAsJsonArray();
        assertTrue(rent.size() > 0);
        assertEquals(rent.size(), rows(bills, R.id.xListView));
        ListView list = (ListView) bills.findViewById(R.id.xListView);
        for (int i = 1; i <= rent.size(); i++) {
            assertTrue(texts(list.getAdapter().getView(i, null, list)).contains("车位租赁费"));
        }
        Harness.screenshot(bills, "park_fixed_user_bills");

        bills.findViewById(R.id.ll_by_all).performClick();
        bills.findViewById(R.id.tv_filter_ok).performClick();
        Harness.settle();
        JsonArray all = ask("/app/group/parkfixedbilllist", month + "&chargeType=-1").getAsJsonArray();
        assertTrue(all.size() > rent.size());
        assertEquals(all.size(), rows(bills, R.id.xListView));

        // Top-ups today: none in the data, so the list gives way to the empty state.
        bills.findViewById(R.id.ll_by_user_recharge).performClick();
        bills.findViewById(R.id.ll_today).performClick();
        bills.findViewById(R.id.tv_filter_ok).performClick();
        Harness.settle();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(0, ask("/app/group/parkfixedbilllist", "parkID=101&userName=&chargeTargetName=&offset=0&rows=15&chargeType=3&beginTime="
                + day + " 00:00:00&endTime=" + day + " 23:59:59").getAsJsonArray().size());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    @Test
    public void fixedUserDetailShowsStatsPassesPaymentsAndTempBills() throws Exception {
        flow.getSelectedView().findViewById(R.id.ll_rent_fee).performClick();
        Activity chart = open(home, ParkIncomeActivity.class);
        chart.findViewById(R.id.ll_real_income).performClick();
        Activity bills = open(chart, ParkFixedUserActivity.class);
        clickRow(bills, R.id.xListView, 0);
        Activity user = open(bills, FixedUserDetailActivity.class);
        int userID = (Integer) field(user, "mUserID");
        JsonObject basic = ask("/app/park/fixeduser/basicinfo", "parkID=101&userID=" + userID).getAsJsonObject();
        assertEquals(basic.get("userName").getAsString(), text(user, R.id.tv_title_name));
        assertEquals(basic.get("phone").getAsString(), text(user, R.id.tv_user_tel_num));
        assertEquals(basic.get("plates").getAsString(), text(user, R.id.tv_plates_num));
        Harness.screenshot(user, "park_fixed_user_detail");

        // By month: the statistics and the three lists for the whole month.
        user.findViewById(R.id.tv_by_month).performClick();
        Harness.settle();
        String range = "parkID=101&userID=" + userID + "&offset=0&rows=15&startTime=" + field(user, "mStartTime") + "&endTime=" + field(user, "mEndTime");
        JsonObject stat = ask("/app/park/fixeduser/statinfo", "parkID=101&userID=" + userID + "&beginTime=" + field(user, "mStartTime")
                + "&endTime=" + field(user, "mEndTime")).getAsJsonObject();
        assertEquals(stat.get("recordNum").getAsInt() + "", text(user, R.id.tv_pass_num));
        assertEquals(stat.get("paymentMoney").getAsDouble() + "", text(user, R.id.tv_pay_num));
        assertEquals(stat.get("tempMoney").getAsDouble() + "", text(user, R.id.tv_temp_park_num));

        user.findViewById(R.id.ll_pass_nums).performClick();
        Harness.settle();
        assertEquals(ask("/app/park/fixeduser/recordlist", range).getAsJsonArray().size(), rows(user, R.id.xlv_pass_record));
        user.findViewById(R.id.ll_pay_num).performClick();
        Harness.settle();
        JsonArray paid = ask("/app/park/fixeduser/paymentlist", range.replace("startTime", "beginTime") + "&chargeType=-1").getAsJsonArray();
        assertTrue(paid.size() > 0);
        assertEquals(paid.size(), rows(user, R.id.xlv_pay_record));
        user.findViewById(R.id.ll_temp_park_num).performClick();
        Harness.settle();
        assertEquals(ask("/app/park/fixeduser/tempbilllist", range).getAsJsonArray().size(), rows(user, R.id.xlv_temp_park_record));
    }

    @Test
    public void expiringUsersOpenTheirRecentPasses() throws Exception {
        flow.getSelectedView().findViewById(R.id.ll_expired_user).performClick();
        Activity expiring = open(home, KeyAttentionExpiredDetailsActivity.class);
        JsonObject stat = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + field(expiring, "startTime")
                + "&endTime=" + field(expiring, "endTime")).getAsJsonObject();
        assertEquals(stat.get("expireUserNum").getAsInt(), rows(expiring, R.id.xListView));
        clickRow(expiring, R.id.xListView, 0);
        Intent next = shadowOf(expiring).getNextStartedActivity();
        assertEquals(ParkExpiredUserRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity passes = Harness.open(next);
        String range = "parkID=101&offset=0&rows=15&userID=" + next.getIntExtra("userID", 0) + "&startTime=" + field(passes, "startTime")
                + "&endTime=" + field(passes, "endTime");
        JsonArray records = ask("/app/park/fixeduser/recordlist", range).getAsJsonArray();
        assertTrue(records.size() > 0);
        assertEquals(records.size(), rows(passes, R.id.xListView));
    }
}
