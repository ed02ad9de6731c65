/*
 * Walks park_admin through reviewing plate corrections, checking each screen against what the
 * server's plate log endpoints return for park 101. One test goes from the home's correction count
 * to the review list, narrows it to unchecked corrections and passes one with a long press.
 * Another denies one from the detail screen and checks that it can't be reviewed again. The last
 * checks the empty state when nothing is unchecked today. The shared helpers log in, apply the
 * list's filter panel, query the server for the expected log IDs and read the IDs the list shows,
 * in the same newest-first order.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.pickDate;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static cn.com.pelrara.parksmanager.Harness.tapRow;
import static cn.com.pelrara.parksmanager.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.platemodifyreview.detail.PlateModifyReviewDetailActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity;

import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Plate corrections, from the count on the income tab to the list, the detail and the review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlateReviewTest {

    /**
     * The home's count must equal today's corrections, and the list it opens must show the same
     * IDs; passing a correction then drops it from the list and lowers the server's count by one.
     */
    @Test
    public void theCountOpensTodaysCorrectionsAndPassingOneTakesItOffTheUncheckedList() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        // The income flow's selected page is the one the home opens on, taken here as today's.
        View today = ((android.widget.AdapterView<?>) home.findViewById(R.id.flow_income)).getSelectedView();
        Date now = DateUtils.getCurDate();
        // Queries all of today's logs with checkResult -1, the set the unfiltered list is compared
        // with below.
        List<Integer> todays = logIDs(DateUtils.getCurrentDayStartTime(now), DateUtils.getCurrentDayEndTime(now), "-1");
        assertEquals(StringUtil.formatNum(todays.size(), 0), text(today, R.id.tv_change_plate));
        tap(today.findViewById(R.id.ll_change_plate));
        Activity review = Harness.openNext(home, PlateModifyReviewListActivity.class);
        ListView list = review.findViewById(R.id.xListView);
        assertEquals(todays, shown(list));

        // 7 * 86400000 ms is 604,800,000 ms, so the range starts seven days before now.
        Date from = new Date(now.getTime() - 7 * 86400000L);
        uncheckedSince(review, from);
        List<Integer> unchecked = logIDs(DateUtils.getCurrentDayStartTime(from), DateUtils.getCurrentDayEndTime(now), "0");
        // At least two are needed so that after passing the first, the remaining list still has
        // rows to compare.
        assertTrue(unchecked.size() > 1);
        assertEquals(unchecked, shown(list));
        Harness.screenshot(review, "plate_review_unchecked");
        // Read before the pass, so the later read can show the drop of exactly one.
        int count = ask("/app/park/log/confirmplatelogcount", "parkID=101").getAsInt();

        // a long press on the first row offers pass or deny; pass it
        Harness.pressRow(list, 0);
        PopupWindow popup = popup(review);
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_pass));
        assertEquals("已审核通过！", ShadowToast.getTextOfLatestToast());
        // The passed row is gone and the rest keep their newest-first order, so the list equals
        // the expected IDs without the first.
        assertEquals(unchecked.subList(1, unchecked.size()), shown(list));
        assertEquals(count - 1, ask("/app/park/log/confirmplatelogcount", "parkID=101").getAsInt());
    }

    /**
     * Denying from the detail sets the result to not passed and hides the buttons; the list then
     * shows result 2 for that log and refuses a long press on it.
     */
    @Test
    public void theDetailDeniesACorrectionAndAReviewedOneIsRefused() throws Exception {
        Activity review = reviewList();
        uncheckedSince(review, new Date(DateUtils.getCurDate().getTime() - 7 * 86400000L));
        ListView list = review.findViewById(R.id.xListView);
        // Kept so the same log can be found again after the list is reloaded with every result.
        ConfirmPlateLog first = (ConfirmPlateLog) rows(list).get(0);
        tapRow(list, 0);
        Activity detail = Harness.openNext(review, PlateModifyReviewDetailActivity.class);
        assertEquals("未审核", text(detail, R.id.tv_check_result));
        assertEquals(first.getPlateNew(), text(detail, R.id.tv_plate_new));
        tap(detail.findViewById(R.id.ll_deny));
        assertEquals("已审核不通过！", ShadowToast.getTextOfLatestToast());
        assertEquals("未通过", text(detail, R.id.tv_check_result));
        // With ll_check gone the detail offers no second review.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_check).getVisibility());
        Harness.screenshot(detail, "plate_review_denied");

        // back on the list with every result shown, the denied correction can't be reviewed again
        Harness.openPanel(review);
        tap(review.findViewById(R.id.ll_by_all));
        tap(review.findViewById(R.id.tv_filter_ok));
        // The denied log is found by ID, because with every result shown its position can differ
        // from the first row.
        int i = shown(list).indexOf(first.getLogID());
        assertEquals(2, ((ConfirmPlateLog) rows(list).get(i)).getCheckResult());
        Harness.pressRow(list, i);
        assertEquals("该记录已审核过，不能再次审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noUncheckedCorrectionTodayShowsTheEmptyState() throws Exception {
        Activity review = reviewList();
        Harness.openPanel(review);
        tap(review.findViewById(R.id.ll_check_result_unchecked));
        tap(review.findViewById(R.id.tv_filter_ok));
        Date now = DateUtils.getCurDate();
        // A precondition on the server's data: with no unchecked log today, the applied filter
        // must leave the list empty.
        assertEquals(0, logIDs(DateUtils.getCurrentDayStartTime(now), DateUtils.getCurrentDayEndTime(now), "0").size());
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_xlist_no_data).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.xListView).getVisibility());
    }

    /**
     * Reaches the review list the same way the first test does, without checking the count.
     */
    private static Activity reviewList() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        View today = ((android.widget.AdapterView<?>) home.findViewById(R.id.flow_income)).getSelectedView();
        tap(today.findViewById(R.id.ll_change_plate));
        return Harness.openNext(home, PlateModifyReviewListActivity.class);
    }

    /** Opens the filter, picks a range from a day to today and unchecked corrections, and applies them. */
    private static void uncheckedSince(Activity review, Date from) throws Exception {
        Harness.openPanel(review);
        tap(review.findViewById(R.id.ll_user_defined));
        pickDate(review.findViewById(R.id.tv_start_time), from);
        pickDate(review.findViewById(R.id.tv_end_time), DateUtils.getCurDate());
        tap(review.findViewById(R.id.ll_check_result_unchecked));
        tap(review.findViewById(R.id.tv_filter_ok));
    }

    /**
     * Asks for the first page (offset 0, 15 rows, newest first) between the two times, so the
     * result lines up with the list's first page.
     */
    private static List<Integer> logIDs(Date from, Date to, String checkResult) throws Exception {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : ask("/app/park/log/confirmplatelog", "parkID=101&checkResult=" + checkResult + "&startTime="
                + DateUtils.dateTimeToStr(from) + "&endTime=" + DateUtils.dateTimeToStr(to) + "&order=desc&offset=0&rows=15").getAsJsonArray()) {
            out.add(e.getAsJsonObject().get("logID").getAsInt());
        }
        return out;
    }

    /**
     * Each row of the list's adapter is a ConfirmPlateLog; only its logID is kept for comparison.
     */
    private static List<Integer> shown(ListView list) {
        List<Integer> out = new ArrayList<>();
        for (Object o : rows(list)) {
            out.add(((ConfirmPlateLog) o).getLogID());
        }
        return out;
    }

    /**
     * The pass/deny popup is held in the activity's private mPopupWindow field, so reflection is
     * used to reach it; assertNotNull fails the test if the long press never created it.
     */
    private static PopupWindow popup(Activity review) throws Exception {
        Field f = PlateModifyReviewListActivity.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        PopupWindow p = (PopupWindow) f.get(review);
        assertNotNull(p);
        return p;
    }
}
