/*
 * Opens a set of park and roadside screens one at a time, each built straight from an Intent
 * holding the extras it reads. The checks go through Robolectric's record of started services,
 * which is where each screen's network request shows up. A screen counts as opened when it is not
 * finishing and its content view has children. List screens must request their path with offset 0.
 * Search screens are checked after a keyword is typed into the search box. Detail screens get a
 * ParkCharge built from stubs/server/data.json and must show its plate and amount.
 */
package cn.com.pelrara.parksmanager.otherversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCharge;
import cn.com.pelrara.parksmanager.park.BillSerchActivity;
import cn.com.pelrara.parksmanager.park.CarInOutRecordListActivity;
import cn.com.pelrara.parksmanager.park.ManualReleaseListActivity;
import cn.com.pelrara.parksmanager.park.OrderDetailActivity;
import cn.com.pelrara.parksmanager.park.ParkSerchActivity;
import cn.com.pelrara.parksmanager.park.SerchActivity;
import cn.com.pelrara.parksmanager.park.UnpaidAmountReasonListActivity;
import cn.com.pelrara.parksmanager.park.VipListActivity;
import cn.com.pelrara.parksmanager.park.VipRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.PersonDutyHistoryActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideOrderDetailActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSidePlateSerchActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The compiled screens of other versions, each started directly with the extras it reads (as its
 * callers in those versions put them), open; list screens ask for their first page through the
 * refresh listener they build, search screens ask when a keyword is typed, detail screens show
 * the bill they are given (taken from the stand-in's data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherVersionScreensTest {

    @Test
    public void listScreensOpenAndAskForTheirFirstPage() throws Exception {
        firstPage(open(VipListActivity.class, new Intent().putExtra("parkID", 101)),
                "/home/public/mobile/getVipUsers");
        firstPage(open(VipRecordListActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("searchType", 7).putExtra("parkUserID", 501)), "/home/public/mobile/chargelist");
        firstPage(open(CarInOutRecordListActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("clientID", 11).putExtra("searchType", 0)), "/home/public/mobile/getparkFlowlist");
        firstPage(open(ManualReleaseListActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("clientID", 11)), "/home/public/getoperatorlog");
        firstPage(open(UnpaidAmountReasonListActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("searchType", 3)), "/home/public/mobile/chargelist");
        // These two screens are checked through request only, so their path is asserted but not
        // their offset.
        Intent operators = request(open(SerchActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("searchType", 3)));
        assertTrue(operators.getStringExtra("url").endsWith("/home/log/getOperator"));
        Intent duty = request(open(PersonDutyHistoryActivity.class, new Intent().putExtra("dutyOfficeId", 1)));
        assertTrue(duty.getStringExtra("url").endsWith("/home/public/roadside/getparkattendancehistory"));
        // The duty office id given to the screen must reach its request unchanged.
        assertEquals(1, duty.getIntExtra("dutyOfficeId", 0));
    }

    @Test
    public void searchScreensOpenAndSearchForTheTypedKeyword() throws Exception {
        Activity parks = open(ParkSerchActivity.class, new Intent());
        ((EditText) parks.findViewById(R.id.plate_search_keyword)).setText("东门");
        // Typing alone must have sent the query, since request takes the last service the screen
        // started.
        Intent parkQuery = request(parks);
        assertTrue(parkQuery.getStringExtra("url").endsWith("/home/public/mobile/getparklist"));
        // The keyword is sent as the parkName extra.
        assertEquals("东门", parkQuery.getStringExtra("parkName"));

        Activity bills = open(BillSerchActivity.class, new Intent().putExtra("parkID", 101)
                .putExtra("clientID", 11).putExtra("searchType", 1));
        ((EditText) bills.findViewById(R.id.plate_search_keyword)).setText("粤B6");
        Intent billQuery = request(bills);
        assertTrue(billQuery.getStringExtra("url").endsWith("/home/public/mobile/chargelist"));
        // The typed plate prefix is sent as the plate extra.
        assertEquals("粤B6", billQuery.getStringExtra("plate"));

        Activity roadside = open(RoadSidePlateSerchActivity.class, new Intent().putExtra("parkID", 201)
                .putExtra("searchType", 1));
        ((EditText) roadside.findViewById(R.id.plate_search_keyword)).setText("粤B");
        Intent roadsideQuery = request(roadside);
        assertTrue(roadsideQuery.getStringExtra("url").endsWith("/home/public/roadside/getparkcarlist"));
    }

    @Test
    public void detailScreensShowTheBillTheyAreGiven() throws Exception {
        // A relative path, so the test expects to run from the project directory.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/server/data.json")).getAsJsonObject();

        ParkCharge bill = charge(data, 101);
        // Empty picture URLs are passed, so the screen opens with no image to load.
        Activity order = open(OrderDetailActivity.class, new Intent().putExtra("searchType", 1)
                .putExtra("imageUrl1", "").putExtra("imageUrl2", "").putExtra("parkCharge", bill));
        assertEquals(bill.getPlate(), text(order, R.id.tv_plate));
        // The order screen shows pay plus the currency suffix, while the roadside screen below
        // shows should.
        assertEquals(bill.getPay() + "元", text(order, R.id.tv_rp));

        ParkCharge roadsideBill = charge(data, 201);
        Activity roadsideOrder = open(RoadSideOrderDetailActivity.class,
                new Intent().putExtra("parkCharge", roadsideBill));
        assertEquals(roadsideBill.getPlate(), text(roadsideOrder, R.id.tv_plate));
        assertEquals(roadsideBill.getShould() + "元", text(roadsideOrder, R.id.tv_sp));
        Harness.screenshot(order, "otherversions-order-detail");
    }

    /** Starts the screen directly and checks that it opened: not finishing, its content view present. */
    private static Activity open(Class<? extends Activity> type, Intent extras) {
        // Clears earlier starts so request sees only what this screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        // setup takes the activity through create, start, resume and becoming visible before the
        // checks.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        assertFalse(type.getSimpleName() + " finishes", activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(type.getSimpleName() + " has no content view", content.getChildCount() > 0);
        return activity;
    }

    /** The request the screen handed to its network service last. */
    private static Intent request(Activity activity) {
        Intent request = null;
        // Drains the recorded starts until getNextStartedService returns null, keeping the last.
        // Drained entries are gone, so a second call sees only newer starts.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            request = next;
        }
        // An empty queue leaves request null and fails here, naming the screen.
        assertNotNull(activity.getClass().getSimpleName() + " asked for nothing", request);
        return request;
    }

    private static void firstPage(Activity activity, String path) {
        Intent request = request(activity);
        assertTrue(request.getStringExtra("url"), request.getStringExtra("url").endsWith(path));
        // The offset extra is compared through String.valueOf, so an Integer 0 and a String "0"
        // both pass.
        assertEquals("0", String.valueOf(request.getExtras().get("offset")));
    }

    /** The first paid bill of a park in the stand-in's data, as the bill list hands it on. */
    private static ParkCharge charge(JsonObject data, int parkId) {
        for (JsonElement e : data.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            // Takes the first bill of the park in file order with pay above zero. A bill with pay
            // 0 is skipped.
            if (b.get("parkID").getAsInt() == parkId && b.get("pay").getAsBigDecimal().compareTo(BigDecimal.ZERO) > 0) {
                JsonObject c = new JsonObject();
                // Only these six fields are copied before Gson maps them to ParkCharge, so every
                // other field keeps its default.
                for (String f : new String[] {"parkID", "plate", "should", "pay", "freeMoney", "autoFreeMoney"}) {
                    c.add(f, b.get(f));
                }
                return new Gson().fromJson(c, ParkCharge.class);
            }
        }
        // Reached when the park has no bill with pay above zero.
        throw new AssertionError("no paid bill of park " + parkId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
