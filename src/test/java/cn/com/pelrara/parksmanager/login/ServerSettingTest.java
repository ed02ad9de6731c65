/*
 * Covers SettingServerActivity: looking up server and MQTT addresses from an enterprise code,
 * refusing incomplete or bad input, saving into SysConfig and UserConfig, and the effect of the
 * saved address on a later login. fromLogin reaches the screen from the login page. Each test then
 * types into fields and taps its buttons, and reads back the fields, the toasts or the saved
 * configuration. Saved values stay for the rest of a test, so a later opening of the screen shows
 * what an earlier one saved.
 */
package cn.com.pelrara.parksmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    /**
     * The test server's address, built from the http.proxyPort system property it is reached
     * through.
     */
    private static final String STUB = "http://127.0.0.1:" + Integer.getInteger("http.proxyPort");

    private static void type(SettingServerActivity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    private static String field(SettingServerActivity s, int id) {
        return ((EditText) s.findViewById(id)).getText().toString();
    }

    /** Opens the server setting from the login screen's setting icon, as a user does. */
    private static SettingServerActivity fromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Harness.tap(login.findViewById(R.id.iv_setting));
        Intent i = Harness.next(login, SettingServerActivity.class);
        Harness.shown(login.findViewById(R.id.iv_logo));
        login.findViewById(R.id.iv_logo).performLongClick();
        Harness.next(login, SettingServerActivity.class);
        return (SettingServerActivity) Harness.open(i);
    }

    @Test
    public void lookupFillsTheAddressesAndTheSavedOnesAreUsed() throws Exception {
        Harness.server();
        SettingServerActivity s = fromLogin();
        type(s, R.id.et_park_pass, "PLR2024");
        Harness.tap(s.findViewById(R.id.btn_get_address));
        // the stand-in answers its own address (the lookup reached it as api.service.example), its Core,
        // and the enterprise's MQTT broker (data.json enterprises[PLR2024].mqttPort 1883)
        assertEquals("http://api.service.example", field(s, R.id.et_server_addr));
        assertEquals("http://api.service.example/Core", field(s, R.id.et_core_server));
        assertEquals("127.0.0.1", field(s, R.id.et_mqtt_server));
        assertEquals("1883", field(s, R.id.et_mqtt_port));

        // a server address nobody answers on: saved, the login then fails
        type(s, R.id.et_server_addr, "http://127.0.0.1:1");
        // Saving does not check that the address answers; the unreachable address is stored as
        // typed.
        Harness.tap(s.findViewById(R.id.btn_ok));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A successful save closes the screen.
        assertTrue(s.isFinishing());
        assertEquals("http://127.0.0.1:1", SysConfig.getServerURL());
        assertEquals("PLR2024", UserConfig.getParkPassword());
        assertEquals(1883, SysConfig.getMQTTPort());
        assertEquals("127.0.0.1", SysConfig.getMQTTServer());
        // The login now goes to port 1, where nothing answers, and so returns no intent.
        assertNull(Harness.login("park_admin", "park123"));

        // second input: a "0000"-prefixed code and the stand-in's own address
        SettingServerActivity again = fromLogin();
        // The reopened screen shows the address saved above.
        assertEquals("http://127.0.0.1:1", field(again, R.id.et_server_addr));
        type(again, R.id.et_park_pass, "0000PLR2024");
        Harness.tap(again.findViewById(R.id.btn_get_address));
        // The "0000"-prefixed code is accepted by the lookup too.
        assertEquals("1883", field(again, R.id.et_mqtt_port));
        type(again, R.id.et_server_addr, STUB);
        // the port is typed key by key, a letter among the digits: the field takes digits only
        EditText port = again.findViewById(R.id.et_mqtt_port);
        port.setText("");
        // KeyCharacterMap turns each character into the key events a virtual keyboard sends, so
        // the field's input rules see every key; the letter is dropped and "1884" remains.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("18a84".toCharArray())) {
            port.dispatchKeyEvent(key);
        }
        assertEquals("1884", field(again, R.id.et_mqtt_port));
        Harness.tap(again.findViewById(R.id.btn_ok));
        // The prefix is not kept: the stored code is the bare "PLR2024".
        assertEquals("PLR2024", UserConfig.getParkPassword());
        assertEquals(STUB, SysConfig.getServerURL());
        // The port field's text is stored as the number 1884.
        assertEquals(1884, SysConfig.getMQTTPort());
        // With the server address pointing at the test server, the same login now succeeds.
        Intent home = Harness.login("park_admin", "park123");
        assertEquals(ParkManagerActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void anErrorAnswerWithoutAMessageEndsTheLogin() throws Exception {
        Harness.server();
        SettingServerActivity s = fromLogin();
        type(s, R.id.et_park_pass, "PLR2024");
        Harness.tap(s.findViewById(R.id.btn_get_address));
        // a server that answers every path with 404, an error that carries no message
        HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        none.start();
        type(s, R.id.et_server_addr, "http://127.0.0.1:" + none.getAddress().getPort());
        Harness.tap(s.findViewById(R.id.btn_ok));
        assertNull(Harness.login("park_admin", "park123"));
        // The server is stopped only after the login has had its answer.
        none.stop(0);
        // the login's progress dialog closes
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFieldsAndBadCodesAreRefused() throws Exception {
        Harness.server();
        SettingServerActivity s = fromLogin();
        // The address saved before is kept so the refused saves can be shown to change nothing.
        String savedServer = SysConfig.getServerURL();
        type(s, R.id.et_park_pass, "PLR2024");
        type(s, R.id.et_server_addr, "");
        Harness.tap(s.findViewById(R.id.btn_ok));
        // The empty server address is refused first.
        assertEquals("请设置服务器地址", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_server_addr, STUB);
        type(s, R.id.et_mqtt_port, "");
        Harness.tap(s.findViewById(R.id.btn_ok));
        assertEquals("请设置MQTT端口", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open.
        assertFalse(s.isFinishing());
        assertEquals(savedServer, SysConfig.getServerURL());

        type(s, R.id.et_park_pass, "");
        Harness.tap(s.findViewById(R.id.btn_get_address));
        // The lookup refuses an empty code without a request.
        assertEquals("企业标识码不能为空", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_park_pass, "PLR2024PLR2024PLR2024");
        Harness.tap(s.findViewById(R.id.btn_get_address));
        // A 21-character code is refused as too long before any lookup.
        assertEquals("企业标识码位数过长", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_park_pass, "NOSUCH");
        Harness.tap(s.findViewById(R.id.btn_get_address));
        // A code the server does not know makes the lookup fail with this toast.
        assertEquals("获取服务器地址失败", ShadowToast.getTextOfLatestToast());
    }
}
