package cn.com.pelrara.parksmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /**
     * Gives the class name of the next activity started from a, or null when none was; Robolectric
     * removes the intent it returns, so a second call sees the start after it.
     */
    private static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The start page as the launcher runs it: its silent login, then LoginActivity after 2 s. */
    private static Intent startPage() throws Exception {
        // Settling lets the start page's silent login answer arrive before the clock is moved.
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Harness.settle();
        // 2100 ms moves the main looper just past the page's 2 s delay, so its delayed start has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Fills a valid-looking form with the agreement ticked, so each validation case changes one
     * field at a time.
     */
    private static LoginActivity loginScreen(String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        return login;
    }

    @Test
    public void groupUserLogsInToTheGroupHome() throws Exception {
        // Harness.login returns the intent the login started, or null when it was refused.
        Intent next = Harness.login("group_admin", "group123");
        assertEquals(EnterpriseMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Harness.texts(Harness.open(next)).contains("示例集团"));
    }

    @Test
    public void carParkAndRoadsideUsersLogInToTheirHomes() throws Exception {
        Intent park = Harness.login("park_admin", "park123");
        assertEquals(ParkManagerActivity.class.getName(), park.getComponent().getClassName());
        assertEquals(101, UserConfig.getUser().getParkID());
        // MD5 in SysConfig's style "all": MD5(loginName + password), upper case, is what is kept and sent
        assertEquals(Harness.md5("park_adminpark123"), UserConfig.getPassword());
        // Clearing the login flag matters because LoginActivity forwards a logged-in user straight
        // to the home without a login.
        UserConfig.setLogin(false);
        Intent road = Harness.login("road_admin", "road123");
        assertEquals(RoadSideParkManagerActivity.class.getName(), road.getComponent().getClassName());
        assertEquals(201, UserConfig.getUser().getParkID());
    }

    @Test
    public void startPageLeadsToLoginWhichFillsInTheRememberedUser() throws Exception {
        Harness.server();
        Intent first = startPage();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        LoginActivity empty = (LoginActivity) Harness.open(first);
        // On a first start no user is remembered, so the name field is empty.
        assertEquals("", ((EditText) empty.findViewById(R.id.etUserName)).getText().toString());

        Harness.login("park_admin", "park123");
        UserConfig.setLogin(false);
        UserConfig.setPassword("WRONG");            // the silent login of the next start is refused
        // The refused silent login still leads to LoginActivity, now showing the name kept from
        // the earlier login.
        LoginActivity again = (LoginActivity) Harness.open(startPage());
        assertEquals("park_admin", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
        Harness.screenshot(again, "login_remembered");
    }

    @Test
    public void loggedInUserStartsStraightAtTheHome() throws Exception {
        Harness.login("road_admin", "road123");
        Intent login = startPage();
        // Even for a logged-in user the start page hands over to LoginActivity.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(UserConfig.isLogin());
        LoginActivity skip = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Built from that intent, LoginActivity forwards to the roadside home on its own, with no
        // tap.
        assertEquals(RoadSideParkManagerActivity.class.getName(), next(skip));
    }

    @Test
    public void rememberedPasswordLogsInAgain() throws Exception {
        Harness.login("park_admin", "park123");
        UserConfig.setLogin(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("park_admin", ((EditText) login.findViewById(R.id.etUserName)).getText().toString());
        // The remembered password is shown as typed, though what UserConfig keeps is the hash
        // checked earlier.
        assertEquals("park123", ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        Harness.tap(login.findViewById(R.id.btn_login));
        assertEquals(ParkManagerActivity.class.getName(), next(login));
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        // Refusal gives no started intent and shows the server's message.
        assertNull(Harness.login("park_admin", "park999"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!UserConfig.isLogin());
    }

    @Test
    public void inputMistakesAreRefusedBeforeAnyRequest() throws Exception {
        Harness.server();
        // An enterprise code is set so only the field under test fails.
        UserConfig.setParkPassword("PLR2024");
        // The space in the name breaks the allowed-characters rule.
        LoginActivity login = loginScreen("park admin", "park123");
        Harness.tap(login.findViewById(R.id.btn_login));
        assertEquals("用户名只能由汉字、数字、字母、下划线组成，且不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etUserName)).setText("park_admin");
        ((EditText) login.findViewById(R.id.etPassword)).setText("");
        Harness.tap(login.findViewById(R.id.btn_login));
        // The expected text is built from SysConfig's minimum length, so it follows that setting.
        assertEquals(String.format("密码长度小于%d,请重新输入！", SysConfig.getPasswordMinLength()),
                ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etPassword)).setText("park123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        Harness.tap(login.findViewById(R.id.btn_login));
        assertEquals("抱歉, 不同意用户服务协议和隐私协议，应用将不能运行", ShadowToast.getTextOfLatestToast());

        // The missing enterprise code is checked after the other fields; only with all else valid
        // is this message reached.
        UserConfig.setParkPassword("");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        Harness.tap(login.findViewById(R.id.btn_login));
        assertEquals("请先设置企业标识码", ShadowToast.getTextOfLatestToast());
        Harness.settle();
        // Nothing was started, so none of the refused attempts got as far as a login.
        assertNull(next(login));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheNotice() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Harness.find looks the link up by its visible text in the window's view tree.
        Harness.tap(Harness.find(login.getWindow().getDecorView(), "用户服务协议"));
        Intent notice = Harness.next(login, LoginNoticeActivity.class);
        assertTrue(Harness.texts(Harness.open(notice)).contains("用户服务协议"));
        Harness.tap(Harness.find(login.getWindow().getDecorView(), "隐私协议"));
        Intent privacy = shadowOf(login).getNextStartedActivity();
        // The privacy link is opened with an asset page given in the contentUrl extra.
        assertEquals("file:///android_asset/terms_of_service.htm", privacy.getStringExtra("contentUrl"));
        assertTrue(Harness.texts(Harness.open(privacy)).contains("隐私协议"));
    }

    @Test
    public void linkLoginChecksCodeAndUserThenOpensTheHome() throws Exception {
        Harness.server();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("parksmanager://login?username=park_admin&parkpass=0000PLR2024"));
        // Resolving the VIEW intent through the package manager proves the manifest routes the
        // parksmanager scheme to LoginActivity; setClass then makes the intent explicit so it can
        // be opened directly.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        link.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity byLink = (LoginActivity) Harness.open(link);
        assertEquals(ParkManagerActivity.class.getName(), next(byLink));
        // The link's code "0000PLR2024" is stored as "PLR2024", without its first four characters.
        assertEquals("PLR2024", UserConfig.getParkPassword());

        UserConfig.setLogin(false);
        Intent road = new Intent(Intent.ACTION_VIEW,
                Uri.parse("parksmanager://login?username=road_admin&parkpass=6666PLR2024"));
        road.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The same code with a "6666" prefix also logs the roadside user in.
        assertEquals(RoadSideParkManagerActivity.class.getName(), next(Harness.open(road)));

        UserConfig.setLogin(false);             // no prefix: the production server, the code as it is
        road.setData(Uri.parse("parksmanager://login?username=road_admin&parkpass=PLR2024"));
        assertEquals(RoadSideParkManagerActivity.class.getName(), next(Harness.open(road)));
        // After a link whose code has no prefix, the stored server type is 0.
        assertEquals(0, UserConfig.getServerType(RuntimeEnvironment.getApplication()));

        UserConfig.setLogin(false);
        Intent missing = new Intent(Intent.ACTION_VIEW, Uri.parse("parksmanager://login?username=road_admin"));
        missing.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // A link without parkpass is refused with a toast and starts nothing.
        assertNull(next(Harness.open(missing)));
        assertEquals("提供账号信息不全", ShadowToast.getTextOfLatestToast());
    }
}
