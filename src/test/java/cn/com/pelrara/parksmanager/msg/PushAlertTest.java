/*
 * Drives the push path end to end against a real mosquitto broker. Before each test a free port is
 * chosen, the broker is started on it and polled until it accepts TCP connections; the test then
 * logs in and runs the PushService that the login asked for. Alerts are published by a separate
 * Paho client. Because delivery happens on other threads, the tests poll the Robolectric
 * notification manager or count PushService's "[connect]connected" log lines. Alert lists are
 * compared with what the HTTP server at the http.proxyPort system property answers for the same
 * query. After each test the service is destroyed first, then the broker process is stopped and
 * awaited.
 */
package cn.com.pelrara.parksmanager.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Push alerts: a car-park user's MQTT alert becomes a notification that opens the
 * alert list; an open list reloads on a new alert; repeated broker drops force a logout.
 * Each test runs its own mosquitto on a free port, set as the app's MQTT server setting.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps the reads of the first test for the second
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAlertTest {
    /**
     * mosquitto child process started in startBroker; stopBroker destroys it and waits for it to
     * exit.
     */
    private Process broker;
    private int port;
    /**
     * Stays null until loginAsParkUser builds the service, which is why stopBroker checks it.
     */
    private ServiceController<PushService> service;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBroker() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket is closed again at once so
        // mosquitto can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // stderr is merged into stdout and written to a per-port log under target, so each test's
        // broker output is kept apart.
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(new File("target/mosquitto-" + port + ".log")).start();
        // Up to 100 probes 50 ms apart, about 5 s in all; the first probe that connects ends the
        // method.
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        // Reached only when every probe failed to connect.
        throw new AssertionError("mosquitto did not start");
    }

    @After
    public void stopBroker() throws Exception {
        // A test that failed before logging in never built the service.
        if (service != null) {
            service.destroy();
        }
        broker.destroy();
        broker.waitFor();
    }

    /** Sets the MQTT setting as SettingServerActivity saves it, logs in, and runs the push service the login starts. */
    private void loginAsParkUser() throws Exception {
        // Points the app at the loopback broker on this test's port before the login reads the
        // settings.
        SysConfig.setMQTTServer("127.0.0.1");
        SysConfig.setMQTTPort(port);
        assertEquals(ParkManagerActivity.class.getName(),
                Harness.login("park_admin", "park123").getComponent().getClassName());
        // Robolectric only records the start request. The service is built from that same Intent
        // and given one start command, which is what makes it connect.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        // Blocks until the first successful connect has been logged.
        awaitConnections(1);
    }

    /**
     * Polls up to 200 times at 50 ms (10 s) and stops early once n connects are logged. The final
     * equality means one reconnect too many fails as well as one too few.
     */
    private void awaitConnections(int n) throws Exception {
        for (int i = 0; i < 200 && connections() < n; i++) {
            Thread.sleep(50);
        }
        assertEquals(n, connections());
    }

    private static long connections() {
        // ShadowLog keeps every line logged in the test, so after two reconnects this count is 3.
        return ShadowLog.getLogsForTag("PushService").stream().filter(l -> l.msg.equals("[connect]connected")).count();
    }

    private void publish(String suffix, String payload) throws Exception {
        // Its own client id keeps this publisher from displacing the app's session. Memory
        // persistence writes no files.
        MqttClient pub = new MqttClient("tcp://127.0.0.1:" + port, "test-pub", new MemoryPersistence());
        pub.connect();
        // Topic is the app's client path plus the suffix, sent at QoS 2 and not retained.
        pub.publish(MsgProcessor.getClientPath() + suffix, payload.getBytes(StandardCharsets.UTF_8), 2, false);
        pub.disconnect();
        pub.close();
    }

    /**
     * Polls up to 100 times at 50 ms for any posted notification whose text contains the given
     * string.
     */
    private Notification awaitNotification(String text) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100; i++) {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // String.valueOf turns a missing EXTRA_TEXT into "null" instead of throwing, so
                // such notifications are simply skipped.
                if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
                    // Settles before returning, so the caller's next assertions see what the alert
                    // set off, such as the open list's reload.
                    Harness.settle();
                    return n;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no notification with " + text);
    }

    private static List<AppMsg> rows(ParkDynamicActivity list) {
        // The list can hold items that are not AppMsg; only AppMsg items are returned, in adapter
        // order.
        ListAdapter adapter = ((ListView) list.findViewById(R.id.xListView)).getAdapter();
        List<AppMsg> out = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof AppMsg) {
                out.add((AppMsg) adapter.getItem(i));
            }
        }
        return out;
    }

    /** The stand-in's own answer for the user's alert list (parkID as the screen sends it). */
    private static String stand(String path) throws Exception {
        // Reads the server port from the http.proxyPort system property and returns the whole body
        // as UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** isRead of each alert, newest first, as the stand-in answers the screen's query. */
    private static List<Integer> standReads(int parkID) throws Exception {
        List<Integer> out = new java.util.ArrayList<>();
        // Page 0 of 15 rows, the same query the screen sends. parkID -1 is what the list opened
        // from a notification uses.
        JsonParser.parseString(stand("/app/common/getmsginfo?userID=" + UserConfig.getUserID() + "&parkID=" + parkID
                + "&offset=0&rows=15")).getAsJsonObject().getAsJsonArray("data")
                .forEach(e -> out.add(e.getAsJsonObject().get("isRead").getAsInt()));
        return out;
    }

    private static List<Integer> reads(ParkDynamicActivity list) {
        List<Integer> out = new java.util.ArrayList<>();
        rows(list).forEach(m -> out.add(m.getIsRead()));
        return out;
    }

    @Test
    public void alertShowsNotificationWhoseTapOpensTheListThatReloadsAndMarksRead() throws Exception {
        loginAsParkUser();
        publish("unPaidMoney", "{\"msgID\":901,\"parkID\":101,\"parkName\":\"东门停车场\",\"msgType\":1,"
                + "\"msg\":\"粤B12345 欠费 15.0 元\",\"msgTime\":\"2024-05-01 10:00:00\"}");
        Notification n = awaitNotification("粤B12345 欠费 15.0 元");

        // Firing the notification's PendingIntent opens the screen it targets, which openNext then
        // picks up.
        n.contentIntent.send();
        ParkDynamicActivity list = Harness.openNext(app, ParkDynamicActivity.class);
        Harness.screenshot(list, "push_alert_list");
        assertEquals(standReads(-1), reads(list));
        // The just-published alert 901 is newest and so first, and it arrives unread.
        assertEquals(0, rows(list).get(0).getIsRead());

        // A row tapped is marked read through the core URL's updateIosMsgByUser, then the list reloads.
        ListView lv = list.findViewById(R.id.xListView);
        // Tapping the first row marks it read, which row 0's isRead then shows.
        Harness.tapRow(lv, 0);
        assertEquals(1, rows(list).get(0).getIsRead());

        // Another device marks the second alert read; a new alert makes the open list reload.
        stand("/home/updateIosMsgByUser?userID=" + UserConfig.getUserID() + "&msgID=" + rows(list).get(1).getMsgID());
        publish("carUnPaid", "{\"msgID\":902,\"parkID\":101,\"msgType\":3,\"msg\":\"第二条\"}");
        awaitNotification("第二条");
        // Passes only if the second alert made the already-open list fetch again.
        assertEquals(1, rows(list).get(1).getIsRead());
        assertEquals(standReads(-1), reads(list));
    }

    @Test
    public void parkListOpenedFromParkHomeMarksAllReadForThatPark() throws Exception {
        loginAsParkUser();
        Intent parkMsg = new Intent(app, ParkDynamicActivity.class);
        // The parkID extra narrows the list to park 101, and the server is queried with 101 in the
        // same way.
        parkMsg.putExtra("parkID", 101);   // as ParkManagerActivity.onParkMsg builds it
        ParkDynamicActivity list = (ParkDynamicActivity) Harness.open(parkMsg);
        assertEquals(standReads(101), reads(list));
        // At least one unread alert must exist, or the mark-all check below would prove nothing.
        assertTrue(reads(list).contains(0));
        // A null menu item is passed because the method is called directly, not from the menu.
        list.setAllMsgRead(null);   // the "全部设置已读" menu item
        Harness.settle();
        assertTrue(reads(list).stream().allMatch(r -> r == 1));
    }

    @Test
    public void threeDroppedConnectionsWithinTenSecondsLogOut() throws Exception {
        loginAsParkUser();
        // The same client name connecting elsewhere makes the broker drop the app's connection.
        for (int drop = 1; drop <= 3; drop++) {
            MqttClient other = new MqttClient("tcp://127.0.0.1:" + port, "ParksManager" + UserConfig.getUserID(),
                    new MemoryPersistence());
            other.connect();
            other.disconnect();
            other.close();
            Harness.settle();
            if (drop < 3) {
                // The service's 3 s reconnect delay runs on Robolectric's clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                awaitConnections(drop + 1);
            }
        }
        Harness.settle();
        // The logout shows in four places: the login flag is cleared, LoginActivity is started,
        // the toast is shown and PushService is stopped.
        assertFalse(UserConfig.isLogin());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("网络不稳定或用户在其它地方登录，您被迫下线", ShadowToast.getTextOfLatestToast());
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
