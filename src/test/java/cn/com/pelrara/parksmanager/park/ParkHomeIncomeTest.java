package cn.com.pelrara.parksmanager.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.income.ParkIncomeActivity;
import cn.com.pelrara.parksmanager.park.income.ParkIncomeDetailActivity;
import cn.com.pelrara.parksmanager.park.income.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

/** Car park 101's home (park_admin) and its income tab, through the screens the tab opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkHomeIncomeTest {
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private Activity home;

    @Before
    public void logInToCarPark() throws Exception {
        // On a device the app's own task is running; the income and cars tabs draw only then.
        Context c = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(c, ParkManagerActivity.class);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
        Intent next = Harness.login("park_admin", "park123");
        assertEquals(ParkManagerActivity.class.getName(), next.getComponent().getClassName());
        home = Harness.open(next);
    }

    @Test
    public void todaysIncomeOpensTheChartTheBillsAndABill() throws Exception {
        JsonObject today = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonObject();
        View page = todayPage();
        assertEquals("东门停车场", text(home, R.id.tv_title_name));
        assertEquals("\uffe5" + today.get("tempPaid").getAsDouble(), text(page, R.id.tv_real_income_num));
        assertEquals("" + today.get("tempShould").getAsDouble(), text(page, R.id.tv_should_income));
        assertEquals(today.get("expireUserNum").getAsInt() + "", text(page, R.id.tv_expired_user));
        Harness.screenshot(home, "park_home_income");

        page.findViewById(R.id.rl_park_income).performClick();
        Activity chart = open(home, ParkIncomeActivity.class);
        assertEquals("临停实收", text(chart, R.id.tv_title_name));
        assertEquals("" + today.get("tempPaid").getAsDouble(), text(chart, R.id.tv_income_real_pay));
        Harness.screenshot(chart, "park_income_chart");

        chart.findViewById(R.id.ll_real_income).performClick();
        Activity bills = open(chart, ParkIncomeDetailActivity.class);
        JsonArray expected = ask("/app/park/finacial/billinfolist", "parkID=101&searchType=0&order=desc&offset=0&rows=15&startTime="
                + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonArray();
        assertEquals(expected.size(), rows(bills, R.id.xListView));
        if (expected.size() > 0) {
            clickRow(bills, R.id.xListView, 0);
            Activity bill = open(bills, CarOutDetailActivity.class);
            String plate = expected.get(0).getAsJsonObject().get("plate").getAsString();
            assertTrue(Harness.texts(bill).contains(plate));
        }
    }

    @Test
    public void swipingBackShowsYesterdayAndMonthShowsTheMonth() throws Exception {
        ViewFlow flow = (ViewFlow) home.findViewById(R.id.flow_income);
        flow.setSelection(0);
        Harness.settle();
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        JsonObject stat = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + yesterday + " 00:00:00&endTime=" + yesterday + " 23:59:59").getAsJsonObject();
        View shown = flow.getSelectedView();
        assertEquals("\uffe5" + stat.get("tempPaid").getAsDouble(), text(shown, R.id.tv_real_income_num));
        assertEquals(yesterday.substring(5), text(home, R.id.tv_selected_date));

        home.findViewById(R.id.tv_cur_month).performClick();
        Harness.settle();
        String month = DAY.substring(0, 7);
        assertEquals(month, text(home, R.id.tv_selected_date));
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject m = ask("/app/park/finacial/incomestat", "parkID=101&startTime=" + month + "-01 00:00:00&endTime=" + end + " 23:59:59").getAsJsonObject();
        assertEquals("" + m.get("rentFeePaid").getAsDouble(), text(flow.getSelectedView(), R.id.tv_rent_fee).replace(",", ""));
    }

    @Test
    public void couponSalesOpenTheDiscountBills() throws Exception {
        todayPage().findViewById(R.id.ll_car_coupon_sell).performClick();
        Activity chart = open(home, ParkIncomeActivity.class);
        assertEquals("停车券销售", text(chart, R.id.tv_title_name));
        chart.findViewById(R.id.ll_real_income).performClick();
        Activity discounts = open(chart, DisCountBillListActivity.class);
        JsonArray expected = ask("/app/park/discount/billlist", "parkID=101&payType=0&offset=0&rows=15&startTime="
                + DAY + " 00:00:00&endTime=" + DAY + " 23:59:59").getAsJsonArray();
        assertEquals(expected.size(), rows(discounts, R.id.xListView));
        Harness.screenshot(discounts, "park_discount_bills");
    }

    @Test
    public void regionDrawerOpensRegionIncomeAndItsBills() throws Exception {
        home.findViewById(R.id.tv_upground).performClick();
        Activity region = open(home, ParkRegionIncomeActivity.class);
        JsonObject stat = ask("/app/park/finacial/getparkregionincomestat", "parkID=101&regionIDs=1&statType=1&statDate=" + DAY + " 00:00:00").getAsJsonObject();
        assertEquals("\uffe5" + stat.get("paid").getAsDouble(), text(region, R.id.tv_real_income_num));
        region.findViewById(R.id.rl_park_income).performClick();
        Activity bills = open(region, ParkRegionsIncomeDetailActivity.class);
        JsonArray expected = ask("/app/park/finacial/getparkregionincomedetail", "parkID=101&regionIDs=1&statType=1&offset=0&rows=15&statDate="
                + DAY + " 00:00:00").getAsJsonArray();
        assertEquals(expected.size(), rows(bills, R.id.xListView));
    }

    @Test
    public void settingEntryAndMessageMenu() throws Exception {
        home.findViewById(R.id.img_setting).performClick();
        assertNotNull(open(home, SettingActivity.class));
        home.findViewById(R.id.ll_img_more).performClick();
        ListView menu = (ListView) field(home, "lvOperate");
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            items.add(texts(menu.getAdapter().getView(i, null, menu)).toString());
        }
        assertEquals("[[分享], [消息动态]]", items.toString());
        View msg = menu.getAdapter().getView(1, null, menu);
        menu.performItemClick(msg, 1, 1);
        Intent dynamic = shadowOf(home).getNextStartedActivity();
        assertEquals(ParkDynamicActivity.class.getName(), dynamic.getComponent().getClassName());
        assertEquals(101, dynamic.getIntExtra("parkID", 0));
    }

    @Test
    public void tempBillsFilterByPlateAndShowEmptyState() throws Exception {
        // The group's income list opens this screen so, for one car park and a period.
        Intent in = new Intent(home, ParkTempPaidDetailActivity.class);
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 6 * 86400000L)) + " 00:00:00";
        String end = DAY + " 23:59:59";
        in.putExtra("parkID", 101);
        in.putExtra("startTime", start);
        in.putExtra("endTime", end);
        in.putExtra("parkName", "东门停车场");
        Activity bills = Harness.open(in);
        String range = "parkID=101&offset=0&rows=15&deviceID=-1&startTime=" + start + "&endTime=" + end;
        assertEquals(ask("/app/group/parktempbilllist", range + "&plate=").getAsJsonArray().size(), rows(bills, R.id.xListView));

        ((EditText) bills.findViewById(R.id.et_plate)).setText("粤B24680");
        bills.findViewById(R.id.tv_filter_ok).performClick();
        Harness.settle();
        JsonArray one = ask("/app/group/parktempbilllist", range + "&plate=粤B24680").getAsJsonArray();
        assertTrue(one.size() > 0);
        assertEquals(one.size(), rows(bills, R.id.xListView));

        ((EditText) bills.findViewById(R.id.et_plate)).setText("粤Z00000");
        bills.findViewById(R.id.tv_filter_ok).performClick();
        Harness.settle();
        assertEquals(View.GONE, bills.findViewById(R.id.xListView).getVisibility());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.ll_xlist_no_data).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private View todayPage() {
        ViewFlow flow = (ViewFlow) home.findViewById(R.id.flow_income);
        assertTrue(flow.getAdapter().getCount() > 0);
        return flow.getSelectedView();
    }

    static Activity open(Activity from, Class<?> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Harness.open(next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int listId) {
        ListAdapter adapter = ((ListView) a.findViewById(listId)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    static void clickRow(Activity a, int listId, int i) {
        ListView list = (ListView) a.findViewById(listId);
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** What the stand-in answers (its "data") for the same query as the screen. */
    static JsonElement ask(String path, String query) throws Exception {
        StringBuilder q = new StringBuilder();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            q.append(q.length() == 0 ? "?" : "&").append(pair, 0, eq + 1)
                    .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + path + q);
        HttpURLConnection con = (HttpURLConnection) url.openConnection(java.net.Proxy.NO_PROXY);
        try (InputStream in = con.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }
}
