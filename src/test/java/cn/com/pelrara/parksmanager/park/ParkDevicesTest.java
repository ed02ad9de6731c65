/*
 * Drives the car park's devices tab under Robolectric and checks what it shows against what ask
 * returns for the same paths. Each test logs in as park_admin through devicesTab, which taps the
 * devices entry. boothLogs then taps one booth's card and returns the intent that the tap started,
 * so LogManagementActivity can be opened from it, once or more than once. names builds the
 * expected log remarks for a client and a log type, and logNames reads the remarks held by the
 * list's rows, so the two lists can be compared in order.
 */
package cn.com.pelrara.parksmanager.park;

import static cn.com.pelrara.parksmanager.Harness.ask;
import static cn.com.pelrara.parksmanager.Harness.rows;
import static cn.com.pelrara.parksmanager.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.common.view.CustomCircleBar;
import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.park.equipment.log.LogManagementActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The car park's devices tab (health, each booth's devices) and the booths' system logs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkDevicesTest {

    @Test
    public void devicesTabShowsTheHealthAndEachBoothsDevices() throws Exception {
        Activity home = devicesTab();
        CustomCircleBar circle = home.findViewById(R.id.circle_bar);
        // The ring's private percent field is read by reflection. The health fraction is expected
        // as a truncated whole percent, so 0.876 becomes (int) 87.6 = 87.
        Field percent = CustomCircleBar.class.getDeclaredField("percent");
        percent.setAccessible(true);
        double health = ask("/app/park/device/getparkdevicehealth", "parkID=101").getAsDouble();
        assertEquals((int) (health * 100), percent.getInt(circle));

        JsonObject park = ask("/app/park/device/getparkdevice", "parkID=101").getAsJsonObject();
        ViewGroup cards = home.findViewById(R.id.equipment_low_layout);
        List<String> shown = new ArrayList<>();
        // Expected runs client by client: each client's name, then its devices in deviceList
        // order, marked ok when deviceStatus > 0 and down otherwise.
        List<String> expected = new ArrayList<>();
        for (JsonElement c : park.getAsJsonArray("clientList")) {
            expected.add(c.getAsJsonObject().get("clientName").getAsString());
            for (JsonElement d : park.getAsJsonArray("deviceList")) {
                JsonObject dev = d.getAsJsonObject();
                // A device belongs to a client only when the clientIDs match, so a device with no
                // matching client is never expected.
                if (dev.get("clientID").getAsInt() == c.getAsJsonObject().get("clientID").getAsInt()) {
                    expected.add(dev.get("deviceName").getAsString() + (dev.get("deviceStatus").getAsInt() > 0 ? " ok" : " down"));
                }
            }
        }
        // A child with no tv_client_name is skipped, so only booth cards take part in the
        // comparison.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            TextView name = card.findViewById(R.id.tv_client_name);
            if (name == null) {
                continue;
            }
            shown.add(name.getText().toString());
            ViewGroup devices = card.findViewById(R.id.ll_device_status);
            for (int j = 0; j < devices.getChildCount(); j++) {
                View dev = devices.getChildAt(j);
                ImageView status = dev.findViewById(R.id.img_device1_status);
                // The status is read from the drawable resource the image was created from; any
                // drawable other than device_normal counts as down.
                boolean ok = shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.device_normal;
                shown.add(((TextView) dev.findViewById(R.id.tv_device1_name)).getText() + (ok ? " ok" : " down"));
            }
        }
        // Makes sure the data holds at least one down device, so the down branch of both lists is
        // exercised.
        assertTrue(expected.contains("北门入口 down"));
        // Names, devices and their order must all match, not just the set of entries.
        assertEquals(expected, shown);
        // the ring counts up a step each time it is drawn (a screen redraws it each frame; here only a screenshot draws)
        for (int i = 0; i < 10; i++) {
            // Each pass draws onto a throwaway bitmap of the ring's size, then lets 20 ms pass on
            // the main looper so anything the draw posted runs before the next pass.
            circle.draw(new Canvas(Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Harness.screenshot(home, "devices_tab");
    }

    @Test
    public void aBoothOpensItsDeviceLogsAndItsManualLifts() throws Exception {
        // The same intent is opened here as it is, and later again with showType added.
        Intent booth = boothLogs(devicesTab(), "东门岗亭");
        Activity logs = Harness.open(booth);
        ListView list = logs.findViewById(R.id.xListView);
        // The expected remarks take this booth as client 11, with the logs opening on type 6 and
        // the manual-lift tab loading type 3.
        assertEquals(names("11", "6"), logNames(list));
        // Without this, two empty lists would also pass the equality check.
        assertTrue(logNames(list).size() > 0);
        Harness.screenshot(logs, "device_logs");
        tap(logs.findViewById(R.id.ll_manual_up_logs));
        assertEquals(names("11", "3"), logNames(list));
        assertTrue(logNames(list).size() > 0);

        // opened on the manual lifts, as a manual-lift alert opens it: the device logs tab still switches
        booth.putExtra("showType", 3);
        // A second activity is started from the same intent, which now carries showType 3.
        Activity lifts = Harness.open(booth);
        ListView liftList = lifts.findViewById(R.id.xListView);
        assertEquals(names("11", "3"), logNames(liftList));
        tap(lifts.findViewById(R.id.ll_device_logs));
        // Switching tabs reloads type 6 into the same ListView instance.
        assertEquals(names("11", "6"), logNames(liftList));
    }

    @Test
    public void aBoothWithoutManualLiftsShowsAnEmptyList() throws Exception {
        // This booth is taken to be client 12.
        Activity logs = Harness.open(boothLogs(devicesTab(), "北门岗亭"));
        tap(logs.findViewById(R.id.ll_manual_up_logs));
        // Proves that the data itself is empty, so the empty list is not a load that failed.
        assertEquals(0, names("12", "3").size());
        assertEquals(0, logNames((ListView) logs.findViewById(R.id.xListView)).size());
    }

    private static Activity devicesTab() throws Exception {
        Activity home = Harness.home(ParkManagerActivity.class, "park_admin", "park123");
        tap(home.findViewById(R.id.ll_equipment));
        return home;
    }

    /**
     * Taps every card whose client name matches, then takes the LogManagementActivity intent that
     * the tap started from home through Harness.next.
     */
    private static Intent boothLogs(Activity home, String booth) throws Exception {
        ViewGroup cards = home.findViewById(R.id.equipment_low_layout);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.tv_client_name);
            // contentEquals compares against the CharSequence shown, whatever its span type.
            if (name != null && booth.contentEquals(name.getText())) {
                tap(cards.getChildAt(i));
            }
        }
        return Harness.next(home, LogManagementActivity.class);
    }

    private static List<String> names(String clientID, String type) throws Exception {
        // Only the first page is asked for (offset 0, 15 rows), and that page is what the list is
        // compared with.
        JsonArray logs = ask("/app/park/device/getsysmanagelog", "parkID=101&clientID=" + clientID + "&type=" + type
                + "&offset=0&rows=15").getAsJsonArray();
        List<String> out = new ArrayList<>();
        for (JsonElement e : logs) {
            out.add(e.getAsJsonObject().get("remark").getAsString());
        }
        return out;
    }

    /**
     * Each row must be a ParkLogManage; any other type fails with a ClassCastException.
     */
    private static List<String> logNames(ListView list) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(list)) {
            out.add(((ParkLogManage) o).getRemark());
        }
        return out;
    }
}
