/*
 * Drives the group account's screens under Robolectric and checks what they show against answers
 * the test server gives for the same requests, so expected figures come from the server rather
 * than being typed in. Every test starts from home(), which logs in as the group account and opens
 * EnterpriseMainActivity. The park-list and search tests then follow taps into MainActivity and
 * ParkSearchActivity through Harness.openNext. The day and money helpers build request bounds and
 * expected amounts the same way for every test. Harness.settle is called after actions whose
 * results arrive later, before anything is asserted.
 */
package cn.com.pelrara.parksmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.taptwo.android.widget.ViewFlow;

/** The group home, its paged banner, refresh and version check; the park list and the park search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupHomeTest {

    /**
     * Returns the date offset days from today at its first or last second, so a pair of calls
     * brackets one whole day; for example, day(-1, false) and day(-1, true) give yesterday at "
     * 00:00:00" and yesterday at " 23:59:59". Calendar.add carries across month and year ends.
     */
    public static String day(int offset, boolean end) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + (end ? " 23:59:59" : " 00:00:00");
    }

    /**
     * Expected amounts go through the app's own number formatter with the same argument each time,
     * so assertions compare text formatted alike rather than a hand-written format.
     */
    public static String money(double v) {
        return cn.com.pelrara.common.util.StringUtil.formatNum(v, 1);
    }

    /**
     * The group login every test in this class begins with; it returns the home activity already
     * opened.
     */
    public static EnterpriseMainActivity home() throws Exception {
        return Harness.home(EnterpriseMainActivity.class, "group_admin", "group123");
    }

    /**
     * Keeps row order, so assertions on this list also check the order the screen lists parks in;
     * each row object is cast to ParkItem.
     */
    public static List<String> parkNames(ListView list) {
        List<String> out = new ArrayList<>();
        for (Object park : Harness.rows(list)) {
            out.add(((ParkItem) park).getParkName());
        }
        return out;
    }

    @Test
    public void homeShowsTheGroupAndTodaysFiguresAndOffersTheNewVersion() throws Exception {
        EnterpriseMainActivity home = home();
        Harness.screenshot(home, "group_home");
        // data.json: group 10 has parks 101 (200 spaces), 102 (120), 201 (40)
        assertEquals("示例集团", ((TextView) home.findViewById(R.id.tv_enterprise_name)).getText().toString());
        // Three parks in the group's fixture.
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_park_num)).getText().toString());
        // The total of the three parks' spaces: 200 + 120 + 40 = 360.
        assertEquals("360", ((TextView) home.findViewById(R.id.tv_parkspace_num)).getText().toString());
        // Today's figures are fetched with the same user and day bounds the home uses, so the
        // expected values follow whatever the fixture holds.
        JsonObject today = Harness.ask("/app/group/home/stat",
                "loginUserID=1&startTime=" + day(0, false) + "&endTime=" + day(0, true)).getAsJsonObject();
        // The banner is a ViewFlow of day pages; the selected view is the page showing when the
        // home opens, today's.
        View page = ((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView();
        // endsWith, because the income text has a prefix in front of the amount.
        assertTrue(((TextView) page.findViewById(R.id.tv_income_num)).getText().toString()
                .endsWith(money(today.get("totalPaid").getAsDouble())));
        // The flow count is shown with a leading space, hence the space in the expected text.
        assertEquals(" " + today.get("carFlowNum").getAsInt(),
                ((TextView) page.findViewById(R.id.tv_flow_num)).getText().toString());
        assertEquals(String.valueOf(today.get("expireUserNum").getAsInt()),
                ((TextView) page.findViewById(R.id.tv_expired_user_num)).getText().toString());
        // the offer, among the dialogs shown (the progress dialog may show again after it, as answers come in)
        List<String> shown = new ArrayList<>();
        // Every shown dialog is collected, not just the latest; dialogs that are not AlertDialogs
        // add an empty string and so can never match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown.add(d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : "");
        }
        // The failure message lists every collected dialog message, to show what appeared instead
        // of the version offer.
        assertTrue(shown.toString(), shown.stream().anyMatch(m -> m.contains("2.0.0")));
    }

    @Test
    public void bannerPagesBackToYesterdayAndPullToRefreshRedrawsFromTheServer() throws Exception {
        EnterpriseMainActivity home = home();
        ViewFlow flow = home.findViewById(R.id.viewflow);
        flow.setSelection(0); // the swipe to the previous page
        // Changing the page makes the home request that day's figures; settling lets the answer be
        // drawn before the page is read.
        Harness.settle();
        JsonObject yesterday = Harness.ask("/app/group/home/stat",
                "loginUserID=1&startTime=" + day(-1, false) + "&endTime=" + day(-1, true)).getAsJsonObject();
        View page = flow.getSelectedView();
        assertTrue(((TextView) page.findViewById(R.id.tv_income_num)).getText().toString()
                .endsWith(money(yesterday.get("totalPaid").getAsDouble())));
        assertEquals(money(yesterday.get("tempExceptionMoney").getAsDouble()),
                ((TextView) page.findViewById(R.id.tv_exception_money)).getText().toString());
        assertEquals(String.valueOf(yesterday.get("exceptionNum").getAsInt()),
                ((TextView) page.findViewById(R.id.tv_exception_num)).getText().toString());
        // 86400000 ms is 24 hours, so this is the label for yesterday, formatted by the same
        // Harness helper the header is compared with.
        assertEquals(Harness.dayLabel(new Date(System.currentTimeMillis() - 86400000L)),
                ((TextView) home.findViewById(R.id.tv_selected_date)).getText().toString());

        // Blanking the name first means the later assertion proves the refresh redrew it, not that
        // the old text stayed.
        TextView name = home.findViewById(R.id.tv_enterprise_name);
        name.setText("");
        SwipeRefreshLayout swipe = home.findViewById(R.id.main_swipe_refresh);
        // Refreshing is set on first so the final check shows the activity itself turned the
        // spinner off.
        swipe.setRefreshing(true);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a pull gesture would; this
        // depends on that field name in the support library.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        Harness.settle();
        assertEquals("示例集团", name.getText().toString());
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void parkListFiltersByKindAndOpensEachKindOfPark() throws Exception {
        EnterpriseMainActivity home = home();
        // Tapping the park summary on the home opens the park list.
        Harness.tap(home.findViewById(R.id.ll_parks_info));
        MainActivity parks = Harness.openNext(home, MainActivity.class);
        Harness.screenshot(parks, "group_park_list");
        ListView list = parks.findViewById(R.id.xListView);
        assertEquals(List.of("东门停车场", "南区停车场", "中山路路边停车"), parkNames(list));

        Harness.tapRow(list, 0);
        // The first row, park 101, opens ParkManagerActivity with its ParkItem in the parkDetail
        // extra.
        Intent carPark = Harness.next(parks, ParkManagerActivity.class);
        assertEquals(101, ((ParkItem) carPark.getSerializableExtra("parkDetail")).getParkID());

        Harness.openPanel(parks);
        // Choosing roadside and confirming leaves only the roadside park, whose row opens
        // RoadSideParkManagerActivity rather than the car-park screen, so the screen chosen
        // depends on the park's kind.
        Harness.tap(parks.findViewById(R.id.ll_by_roadside));
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        assertEquals(List.of("中山路路边停车"), parkNames(list));
        Harness.tapRow(list, 0);
        Harness.next(parks, RoadSideParkManagerActivity.class);

        // all kinds again, only the parks not online (data.json: 102)
        Harness.openPanel(parks);
        // The kind filter is set back to all first; otherwise the roadside choice made above would
        // still apply together with the offline filter.
        Harness.tap(parks.findViewById(R.id.ll_by_all));
        Harness.tap(parks.findViewById(R.id.ll_by_offline));
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        assertEquals(List.of("南区停车场"), parkNames(list));

        // a refused range: the code's own message, no request
        Harness.openPanel(parks);
        ((EditText) parks.findViewById(R.id.et_flow_min)).setText("10");
        ((EditText) parks.findViewById(R.id.et_flow_max)).setText("2");
        Harness.tap(parks.findViewById(R.id.tv_filter_ok));
        // A minimum of 10 above a maximum of 2 is refused with this toast.
        assertEquals("最小车流量大于最大车流量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parkSearchFindsByNameKeepsHistoryAndClearsIt() throws Exception {
        EnterpriseMainActivity home = home();
        Harness.tap(home.findViewById(R.id.ll_parks_info));
        MainActivity parks = Harness.openNext(home, MainActivity.class);
        Harness.tap(parks.findViewById(R.id.tv_park_search));
        ParkSearchActivity search = Harness.openNext(parks, ParkSearchActivity.class);
        EditText box = search.findViewById(R.id.et_park_search);
        ListView results = search.findViewById(R.id.xListView);

        // Harness.search enters the text and submits it; only one name contains this term.
        Harness.search(box, "南区");
        assertEquals(List.of("南区停车场"), parkNames(results));

        Harness.search(box, "停车");
        // This term is in all three park names.
        assertEquals(3, parkNames(results).size());
        Harness.screenshot(search, "group_park_search");

        Harness.search(box, "没有这个");
        // With no match the result list is hidden and the no-data view takes its place.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_xlist_no_data).getVisibility());

        // Emptying the box brings back the history panel.
        box.setText("");
        ListView history = search.findViewById(R.id.lv_search_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            kept.add(String.valueOf(history.getAdapter().getItem(i)));
        }
        // History keeps each submitted term in the order searched, including the one that found
        // nothing.
        assertEquals(List.of("南区", "停车", "没有这个"), kept);

        Harness.tap(search.findViewById(R.id.tv_clear_history));
        assertEquals("搜索历史已清除", ShadowToast.getTextOfLatestToast());
        // With text in the box the history panel stays hidden.
        box.setText("南");
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
    }
}
