/*
 * Drives the settings screen and the screens it opens, logged in as one of three accounts. Each
 * screen is checked against what the server then holds or what Robolectric records: started
 * activities, toasts, dialogs, Volley requests, broadcasts, stopped services and log lines. Every
 * test logs in through home, which clears UserConfig's login flag first, and reaches the settings
 * through settings or, for the group account, the view showing 设置. Tests that change park_admin on
 * the server, its password or its message mask, write the old values back in a finally block, so
 * later logins with the data file's password and checks on its mask still hold. Robolectric's
 * started-intent and stopped-service queues lose an entry on each read, so the order of next calls
 * matters.
 */
package cn.com.pelrara.parksmanager.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.login.LoginNoticeActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.view.SwitchButton;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {

    // ------------------------------------------------------------------ helpers

    private static Intent next(Activity a) {
        // Robolectric queues started intents; each call takes the oldest one not yet taken, or
        // null when there is none left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in and opens the home screen the login opens. */
    private static Activity home(String user, String pwd) throws Exception {
        // Clears the stored login flag before Harness.login. Its result, the intent the login
        // starts or null when the login is refused, is then opened by Harness.open as the home
        // screen.
        UserConfig.setLogin(false);
        return Harness.open(Harness.login(user, pwd));
    }

    /** The settings screen as a car-park manager reaches it: the home screen's setting icon. */
    private static SettingActivity settings(Activity home) throws Exception {
        Harness.tap(home.findViewById(R.id.img_setting));
        return Harness.openNext(home, SettingActivity.class);
    }

    /**
     * Taps the view and opens the activity the tap started; a tap that started nothing leaves next
     * returning null, which is what Harness.open then receives.
     */
    private static Activity click(Activity from, int id) throws Exception {
        Harness.tap(from.findViewById(id));
        return Harness.open(next(from));
    }

    /**
     * A linear scan of the users rows by login name, returning null when none matches; callers
     * that chain get(...) on the result assume the user exists. The finally blocks below write
     * their restores into the object it returns.
     */
    private static JsonObject stubUser(String loginName) throws Exception {
        for (JsonObject u : Harness.data("users")) {
            if (loginName.equals(u.get("loginName").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // ------------------------------------------------------------------ tests

    @Test
    public void eachHomeScreenReachesTheSettings() throws Exception {
        // The group home's settings entry is found by its text 设置 rather than through img_setting
        // as for the other two homes.
        Activity group = home("group_admin", "group123");
        Harness.tap(Harness.find(group.getWindow().getDecorView(), "设置"));
        Harness.next(group, SettingActivity.class);

        Activity road = home("road_admin", "road123");
        SettingActivity s = settings(road);
        // The settings screen writes the version as 版本 followed directly by SysConfig's version
        // name, unlike the about screen's 版本: form.
        assertTrue(Harness.texts(s).contains("版本" + SysConfig.getVersionName()));
        Harness.screenshot(s, "settings");

        settings(home("park_admin", "park123"));
    }

    @Test
    public void changedPasswordLogsInNextTime() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        // Everything from here on may change park_admin's password on the server, so the finally
        // block resets the stored hash whichever assertion fails.
        try {
            Activity m = click(s, R.id.setting_change_password);
            assertTrue(Harness.texts(m).containsAll(List.of("[原密码]", "[新密码]", "[再次输入新密码]")));
            // The first submit uses a wrong old password and must be refused with a toast.
            type(m, R.id.et_old_password, "park999");
            type(m, R.id.et_new_password, "newpass1");
            type(m, R.id.et_new_password_confirm, "newpass1");
            Harness.tap(m.findViewById(R.id.ll_submit));
            assertEquals("密码错误,请重新输入！", ShadowToast.getTextOfLatestToast());
            type(m, R.id.et_old_password, "park123");
            // The old password is now right but the confirmation differs from the new one, so the
            // second refusal is the mismatch toast.
            type(m, R.id.et_new_password_confirm, "newpass2");
            Harness.tap(m.findViewById(R.id.ll_submit));
            assertEquals("密码不同,请重新输入！", ShadowToast.getTextOfLatestToast());
            type(m, R.id.et_new_password_confirm, "newpass1");
            List<Request<?>> sent = new ArrayList<>();
            // The listener is added only now, so the first request it records, sent.get(0), is the
            // successful submit.
            NetUtil.queue.addRequestFinishedListener(sent::add);
            Harness.tap(m.findViewById(R.id.ll_submit));
            assertEquals("修改密码成功。", ShadowToast.getTextOfLatestToast());
            // A successful change also closes the screen.
            assertTrue(m.isFinishing());
            // the passwords go in the request body, not in the address
            assertEquals(Request.Method.POST, sent.get(0).getMethod());
            // The URL is passed as the assertion message, so a failure shows the address that
            // carried a query.
            assertFalse(sent.get(0).getUrl(), sent.get(0).getUrl().contains("?"));

            UserConfig.setLogin(false);
            // After the change the old password no longer logs in, so Harness.login returns null,
            // while the new one leads to ParkManagerActivity.
            assertNull(Harness.login("park_admin", "park123"));
            assertEquals(ParkManagerActivity.class.getName(),
                    Harness.login("park_admin", "newpass1").getComponent().getClassName());

            // second input: back to the data file's password, which then logs in again
            Activity back = click(settings(home("park_admin", "newpass1")),
                    R.id.setting_change_password);
            // A second change from the new password back to the data file's one checks that a
            // changed password can itself be changed and then used to log in.
            type(back, R.id.et_old_password, "newpass1");
            type(back, R.id.et_new_password, "park123");
            type(back, R.id.et_new_password_confirm, "park123");
            Harness.tap(back.findViewById(R.id.ll_submit));
            assertEquals("修改密码成功。", ShadowToast.getTextOfLatestToast());
            UserConfig.setLogin(false);
            assertEquals(ParkManagerActivity.class.getName(),
                    Harness.login("park_admin", "park123").getComponent().getClassName());
        } finally {
            JsonObject u = stubUser("park_admin");       // leave the stand-in as the data file has it
            u.remove("changed");
            // The stored hash is MD5 of the login name followed by the password, here park_admin
            // and park123 joined into one string.
            u.addProperty("pwdHash", Harness.md5("park_adminpark123"));
        }
    }

    @Test
    public void aboutShowsTheVersionAndTheNotices() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        Activity about = click(s, R.id.setting_about);
        // The about screen writes the version as 版本: plus the version name.
        assertTrue(Harness.texts(about).contains("版本:" + SysConfig.getVersionName()));
        // texts of a single row's view is a list, so one text prints as [text].
        assertEquals("[用户服务协议]", Harness.texts(about.findViewById(R.id.rl_service)).toString());
        Harness.tap(about.findViewById(R.id.rl_service));
        Intent service = next(about);
        // The service agreement row opens LoginNoticeActivity, and the opened screen must show
        // that agreement's title; the privacy row is checked the same way by its title alone.
        assertEquals(LoginNoticeActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(Harness.texts(Harness.open(service)).contains("用户服务协议"));
        assertEquals("[隐私协议]", Harness.texts(about.findViewById(R.id.rl_provicy)).toString());
        Harness.tap(about.findViewById(R.id.rl_provicy));
        assertTrue(Harness.texts(Harness.open(next(about))).contains("隐私协议"));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyIsRefused() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        // Counted before any submit, so the two new feedbacks are expected at before and before+1,
        // in the order they were sent.
        int before = Harness.data("feedbacks").size();
        Activity f = click(s, R.id.setting_advice);
        // Submitting with nothing typed must be refused before the fields are filled.
        Harness.tap(Harness.find(f.getWindow().getDecorView(), "提交"));
        assertEquals("请填写意见或建议", ShadowToast.getTextOfLatestToast());
        type(f, R.id.etContent, "出口道闸反应慢");
        type(f, R.id.etContactInfo, "13800000000");
        // The counter counts the content's characters out of 500: the seven-character content
        // gives 7/500, and the contact field adds nothing.
        assertTrue(Harness.texts(f).contains("7/500"));
        Harness.tap(f.findViewById(R.id.bSubmit));
        assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
        // A second feedback screen opened from the same settings, sent with content only and no
        // contact.
        Activity f2 = click(s, R.id.setting_advice);
        type(f2, R.id.etContent, "希望增加月报");
        Harness.tap(f2.findViewById(R.id.bSubmit));
        List<JsonObject> all = Harness.data("feedbacks");
        assertEquals(before + 2, all.size());
        JsonObject first = all.get(before);
        assertEquals("出口道闸反应慢", first.get("content").getAsString());
        assertEquals("13800000000", first.get("contactInfo").getAsString());
        // The server stores the logged-in user's ID with each feedback.
        assertEquals(UserConfig.getUserID(), first.get("userID").getAsInt());
        assertEquals("希望增加月报", all.get(before + 1).get("content").getAsString());
    }

    @Test
    public void imageScreenShowsTheCodeImage() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        Activity img = click(s, R.id.setting_qrcode);
        assertEquals(ImageActivity.class, img.getClass());
        // The cast fails unless the image view holds a bitmap drawable, and a width above zero
        // shows that the bitmap is not empty.
        BitmapDrawable d = (BitmapDrawable) ((ImageView) img.findViewById(R.id.image)).getDrawable();
        assertNotNull(d);
        assertTrue(d.getBitmap().getWidth() > 0);
    }

    @Test
    public void messageTypeSwitchesAreKept() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        // The mask is read before the screen opens, so the finally block can write it back.
        int saved = stubUser("park_admin").get("msgTypes").getAsInt();
        try {
            MessageSettingActivity m = (MessageSettingActivity) click(s, R.id.setting_msg_layout);
            SwitchButton black = m.findViewById(R.id.sb_black_car);
            SwitchButton offline = m.findViewById(R.id.sb_park_offline);
            // a set bit of the stand-in's mask (getmsgtype) is a type received: 0x40 park online, 0x02 black car,
            // 0x01 device exception
            assertEquals((saved & 0x40) != 0, ((SwitchButton) m.findViewById(R.id.sb_park_online)).isChecked());
            assertEquals((saved & 0x01) != 0, ((SwitchButton) m.findViewById(R.id.sb_device_exception)).isChecked());
            // Switches are compared to their own state before the click, not to fixed values, so
            // the test holds for whatever mask the data file starts with.
            boolean blackBefore = black.isChecked();
            assertEquals((saved & 0x02) != 0, blackBefore);
            assertEquals("[黑名单车辆]", Harness.texts(m.findViewById(R.id.rl_black_car)).toString());
            Harness.shown(black);
            black.performClick();
            Harness.tap(m.findViewById(R.id.ll_submit));
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            // Only the black-car bit flips: a saved mask with bit 0x02 clear has it set after
            // submit, while bit 0x01 keeps its saved value.
            assertEquals(!blackBefore, (stubUser("park_admin").get("msgTypes").getAsInt() & 0x02) != 0);
            assertEquals(saved & 0x01, stubUser("park_admin").get("msgTypes").getAsInt() & 0x01);
            // A fresh screen must show the stored state: the black-car switch flipped, and the
            // untouched offline switch as on the first screen.
            MessageSettingActivity again = (MessageSettingActivity) click(s, R.id.setting_msg_layout);
            assertEquals(!blackBefore, ((SwitchButton) again.findViewById(R.id.sb_black_car)).isChecked());
            assertEquals(offline.isChecked(), ((SwitchButton) again.findViewById(R.id.sb_park_offline)).isChecked());

            Harness.screenshot(again, "message_settings");
            // second input: another switch
            SwitchButton manual = again.findViewById(R.id.sb_manual_up);
            // A second change, made on the reopened screen, must not undo the first: the third
            // screen shows both the manual-up switch and the black-car switch flipped.
            boolean manualBefore = manual.isChecked();
            Harness.shown(manual);
            manual.performClick();
            Harness.tap(again.findViewById(R.id.ll_submit));
            MessageSettingActivity third = (MessageSettingActivity) click(s, R.id.setting_msg_layout);
            assertEquals(!manualBefore, ((SwitchButton) third.findViewById(R.id.sb_manual_up)).isChecked());
            assertEquals(!blackBefore, ((SwitchButton) third.findViewById(R.id.sb_black_car)).isChecked());
        } finally {
            // Writes back the mask read at the start, even when an assertion failed.
            stubUser("park_admin").addProperty("msgTypes", saved);
        }
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadOpensTheInstaller() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        // Checking for updates offers a newer version in an AlertDialog titled 有新版本 whose message
        // carries 2.0.0.
        Harness.tap(s.findViewById(R.id.setting_checkupdate));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("2.0.0"));
        Harness.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming hands the file to the download manager; idling the main looper runs the work
        // the tap posted, after which DownloadComplete's ID must have changed from -1.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(DownloadComplete.APK_DOWNLOAD_ID != -1);

        // the system's part: fetch the file, mark the download done and announce it
        DownloadManager dm = (DownloadManager) s.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Robolectric's download manager only records requests, so the test does the system's
        // part. It fetches the recorded URL to check the server serves the APK, marks the request
        // successful and sends the completion broadcast with the same ID.
        ShadowDownloadManager sdm = shadowOf(dm);
        DownloadManager.Request req = sdm.getRequest(DownloadComplete.APK_DOWNLOAD_ID);
        URL url = new URL(shadowOf(req).getUri().toString());
        assertTrue(url.getPath().endsWith("ParksManager-2.0.0.apk"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        shadowOf(req).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadComplete.APK_DOWNLOAD_ID);
        RuntimeEnvironment.getApplication().sendBroadcast(done);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The install screen is read from the application's shadow after the broadcast has been
        // delivered by idling the looper.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_VIEW with the APK MIME type is the intent that asks the system to install a
        // package.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // second input: this version is already the newest one
        SysConfig.setVersionCode(200);
        // With the version code set to 200 the same check finds nothing newer and titles its
        // dialog 无新版本.
        Harness.tap(s.findViewById(R.id.setting_checkupdate));
        assertEquals("无新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void shareHandsTheScreenToTheSharingService() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Both the car-park home and the roadside home are checked, each starting with the storage
        // permissions denied.
        for (String[] account : new String[][] {{"park_admin", "park123"}, {"road_admin", "road123"}}) {
            app.denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);    // as on a new install
            Activity home = home(account[0], account[1]);
            // The log is cleared after the login, so only this share's entries are checked.
            ShadowLog.clear();
            Harness.menu(home.findViewById(R.id.ll_img_more), "分享");
            // the share asks for the storage permission, and the user grants it
            ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
            app.grantPermissions(ask.requestedPermissions);
            home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The share is seen through UMSocial log lines: one naming the home activity the share
            // started from, and one for an image that carries a bitmap.
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("UMSocial");
            String all = log.toString();
            assertTrue(all, all.contains("openShare from " + home.getClass().getSimpleName()));
            assertTrue(all, all.contains("UMImage[") && !all.contains("no bitmap"));
        }
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        SettingActivity s = settings(home("park_admin", "park123"));
        // Logs out from the park home's settings, then from the group home's, whose settings come
        // from the 设置 text; the login screen left by the second logout is kept.
        logOut(s, "park_admin");
        Activity group = home("group_admin", "group123");
        Harness.tap(Harness.find(group.getWindow().getDecorView(), "设置"));
        LoginActivity screen = logOut((SettingActivity) Harness.open(next(group)), "group_admin");

        // not logged in: the settings refuse to log out
        SettingActivity out = (SettingActivity) Harness.open(new Intent(screen, SettingActivity.class));
        Harness.tap(out.findViewById(R.id.setting_exit));
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
    }

    private static LoginActivity logOut(SettingActivity s, String loginName) throws Exception {
        // Exit first asks for confirmation; the logout itself happens only when the positive
        // button is tapped below.
        Harness.tap(s.findViewById(R.id.setting_exit));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Empties the stopped-service queue before confirming, so the next stop read after the tap
        // is this logout's; the loop body is empty because each check of the condition takes one
        // entry.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // earlier stops (each login screen stops the push service) are not this logout's
        }
        Harness.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = next(s);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries FLAG_ACTIVITY_CLEAR_TOP; logout also clears the stored login
        // flag and stops PushService.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(UserConfig.isLogin());
        assertEquals(PushService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        LoginActivity screen = (LoginActivity) Harness.open(login);
        // The login screen opened after logout starts nothing on its own and shows the last user's
        // login name in etUserName.
        assertNull(next(screen));                          // stays on the login screen
        assertEquals(loginName, ((EditText) screen.findViewById(R.id.etUserName)).getText().toString());
        return screen;
    }
}
