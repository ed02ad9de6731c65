/*
 * The tests reach the group's free-user screens from the home banner's monthly free-car figure.
 * freeUsersOfTheMonth is the shared setup that both tests call. It walks from the home screen to
 * the key-attention list, then to the first park's free bills, then to that park's free-user list.
 * On the way it asserts that the banner figure equals the sum of the per-park counts and that
 * every bill is of type FREE. The first test follows users into their pass records, filters them
 * by plate and by month, and compares them with a server query. The second test checks search by
 * name and by plate, the empty state, and which user a result opens.
 */
package cn.com.pelrara.parksmanager.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserListActivity;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserRecordListActivity;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.home.GroupHomeTest;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/** Free cars of the month from the home banner, the park's free users, their search and their cars' passes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeUserTest {

    /** Home, month view, free cars figure, the top park's free bills, then the park's free users. */
    static FreeUserListActivity freeUsersOfTheMonth() throws Exception {
        EnterpriseMainActivity home = GroupHomeTest.home();
        // Switching the banner to the month view happens before the selected page is read, so the
        // page below shows monthly figures.
        Harness.tap(home.findViewById(R.id.ll_by_month));
        View page = ((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView();
        // The free-cars figure is looked up inside the selected banner page.
        Harness.tap(page.findViewById(R.id.ll_free_cars));
        KeyAttentionActivity focus = Harness.openNext(home, KeyAttentionActivity.class);
        List<FocusItem> parks = Harness.rows(KeyAttentionTest.list(focus));
        int free = 0;
        for (FocusItem f : parks) {
            // The park counts are added and compared as a whole number, as the tile shows them.
            // For example, counts of 3 and 2 must match a tile of "5".
            free += f.getNum();
        }
        assertEquals(((TextView) page.findViewById(R.id.tv_free_money)).getText().toString(), String.valueOf(free));
        // Park 101 must head the list, because the names asserted later are park 101's free users.
        assertEquals(101, parks.get(0).getParkID());
        Harness.tapRow(KeyAttentionTest.list(focus), 0);
        KeyAttentionDetailsActivity bills = Harness.openNext(focus, KeyAttentionDetailsActivity.class);
        assertEquals("免单车辆", ((TextView) bills.findViewById(R.id.tv_title_name)).getText().toString());
        List<KeyAttentionDetailsItem> freeBills = Harness.rows(KeyAttentionTest.list(bills));
        // The park's bill list must hold exactly as many bills as that park's row counts.
        assertEquals(parks.get(0).getNum(), freeBills.size());
        for (KeyAttentionDetailsItem b : freeBills) {
            assertEquals("FREE", b.getCarBusinessType());
        }
        // The free-user list is reached from the bill screen's operate button, not from the
        // key-attention list.
        Harness.tap(bills.findViewById(R.id.ll_img_operate));
        return Harness.openNext(bills, FreeUserListActivity.class);
    }

    /**
     * Each row is cast to FreeUser, so this helper fits only lists of free users.
     */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (Object u : Harness.rows(list)) {
            out.add(((FreeUser) u).getUserName());
        }
        return out;
    }

    @Test
    public void freeUsersOfTheParkOpenTheirCarsPassesWithBillsAndPictures() throws Exception {
        FreeUserListActivity users = freeUsersOfTheMonth();
        Harness.screenshot(users, "group_free_users");
        ListView list = KeyAttentionTest.list(users);
        assertEquals(List.of("物业服务中心", "消防救援"), names(list)); // data.json: park 101's free users

        // 物业服务中心's passes of the month, then only those of its plate 粤B00002, which has none
        Harness.tapRow(list, 0);
        // Row 0 opens the first user's pass records. The users screen stays open for the second
        // tap further down.
        Activity first = Harness.openNext(users, FreeUserRecordListActivity.class);
        assertTrue(Harness.rows(KeyAttentionTest.list(first)).size() > 0);
        Harness.openPanel(first);
        // The tap goes to the parent of the view that shows the plate.
        Harness.tap((View) Harness.find(first.findViewById(R.id.ll_plate), "粤B00002").getParent());
        Harness.tap(first.findViewById(R.id.tv_filter_ok));
        // Filtering by a plate with no passes must show the no-data view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_xlist_no_data).getVisibility());

        Harness.tapRow(list, 1);
        Activity passes = Harness.openNext(users, FreeUserRecordListActivity.class);
        ListView recs = KeyAttentionTest.list(passes);
        // the screen opens on the period it was given; the filter's "this month" shows the month's
        Harness.openPanel(passes);
        Harness.tap(passes.findViewById(R.id.ll_this_month));
        Harness.tap(passes.findViewById(R.id.tv_filter_ok));
        List<FreeUserCarRecord> shown = Harness.rows(recs);
        Harness.screenshot(passes, "group_free_user_passes_month");
        // The expected answer covers the first day of the current month at 00:00:00 to the end of
        // today. The "01" in the pattern is literal, so only the year and month come from the
        // clock. With rows=15, only one page of records is compared. UserID 602 belongs to the
        // second user tapped.
        JsonArray expected = Harness.ask("/app/park/car/freecarrecord",
                "parkID=101&userID=602&startTime=" + new java.text.SimpleDateFormat("yyyy-MM-01 00:00:00").format(new java.util.Date())
                + "&endTime=" + GroupHomeTest.day(0, true) + "&rows=15").getAsJsonArray();
        assertEquals(expected.size(), shown.size());
        assertTrue(shown.size() > 0);
        for (FreeUserCarRecord r : shown) {
            assertEquals("粤B11911", r.getPlate());
        }
        int billed = -1;
        int unbilled = -1;
        // This finds the first record that has a bill (billID > 0) and the first that has none
        // (billID == 0). The month's data must hold both kinds for the two taps below.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getBillID() > 0 && billed < 0) {
                billed = i;
            } else if (shown.get(i).getBillID() == 0 && unbilled < 0) {
                unbilled = i;
            }
        }
        Harness.tapRow(recs, billed);
        Intent detail = Harness.next(passes, CarOutDetailActivity.class);
        // The detail screen must receive the tapped record's billID. The default of -1 fails the
        // test if the extra is missing.
        assertEquals(shown.get(billed).getBillID(), detail.getIntExtra("billID", -1));
        Harness.tapRow(recs, unbilled); // a car still inside: its pictures
        Harness.next(passes, CarViewActivity.class);
    }

    @Test
    public void freeUserSearchFindsByNameOrPlateAndShowsTheEmptyState() throws Exception {
        FreeUserListActivity users = freeUsersOfTheMonth();
        Harness.tap(users.findViewById(R.id.tv_user_search));
        FreeUserSearchActivity search = Harness.openNext(users, FreeUserSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        ListView list = KeyAttentionTest.list(search);

        // Searching by part of a name returns only the matching user.
        Harness.search(box, "消防");
        assertEquals(List.of("消防救援"), names(list));

        // Searching by a plate returns the user who owns it.
        Harness.search(box, "粤B00002");
        assertEquals(List.of("物业服务中心"), names(list));
        Harness.screenshot(search, "group_free_user_search");

        box.setText("社区医院"); // a free user of park 102, not of this park
        // Sending the search action is the same as pressing the keyboard's search key. The settle
        // lets the answer arrive before the views are checked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.settle();
        // With no match, the list is hidden and the no-data view is shown in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_xlist_no_data).getVisibility());

        // A search with a result comes first, because the row tap needs a row.
        Harness.search(box, "消防");
        Harness.tapRow(list, 0);
        Intent next = Harness.next(search, FreeUserRecordListActivity.class);
        // The record screen must receive the tapped user's ID, which is the same 602 used in the
        // month's query above.
        assertEquals(602, next.getIntExtra("userID", -1));
    }
}
