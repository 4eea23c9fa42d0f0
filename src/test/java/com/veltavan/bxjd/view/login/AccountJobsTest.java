/*
 * Robolectric tests that drive the app's sign-in, token refresh, settings and update flows against
 * a StandInServer, one screen at a time. Each screen is launched through AppDriver from the intent
 * the previous screen started. A test checks outcomes in three places: the "account" preference
 * store, the Me tab's user-name text and the server's request log. Waits go through
 * AppDriver.settle or settleUntil with a timeout. A request count taken before an action lets a
 * test wait for that request to arrive. Server state and system properties that a test changes are
 * put back in finally blocks.
 */
package com.veltavan.bxjd.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.user.FeedbackActivity;
import com.veltavan.bxjd.view.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.server.StandInServer;

/** The account and settings jobs as a user reaches them from the Me tab: sign-in, token refresh, 设置. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit builds a new instance of the class for every test, so each test gets its own
     * AppDriver.
     */
    private final AppDriver driver = new AppDriver();

    /** A later run from the launcher, on the Me tab. */
    private Activity startOnMe() {
        // Written before the launch, so the launch that follows already finds it.
        SpUtils.putBoolean("isFirst", true);
        // The launcher activity starts the main screen, and the next line launches that intent as
        // the activity returned.
        driver.launch(AppDriver.launcherIntent());
        Activity main = driver.launch(AppDriver.nextStarted());
        // Tab indexes start at zero, so 3 is the fourth tab; the 300 ms settle lets its views show
        // before findShown looks for them.
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(3).select();
        AppDriver.settle(300);
        return main;
    }

    private static TextView userName(Activity main) {
        // The view is looked up on every call, so a view rebuilt after a refresh is still found.
        return (TextView) AppDriver.findShown(main.getWindow().getDecorView(), R.id.tv_mine_user_name);
    }

    private static boolean shows(Activity main, String name) {
        // Polls for up to 10000 ms and returns false on timeout; callers wrap the result in
        // assertTrue.
        return AppDriver.settleUntil(() -> name.equals(userName(main).getText().toString()), 10000);
    }

    private static String token() {
        // Reads from the "account" store with "" as the default, so "" means no token is saved.
        return SpUtils.getString("access_token", "", "account");
    }

    /** The next activity the app starts, once it has started one. */
    private static Intent startedNext() {
        // peek does not remove the intent, so nextStarted can still take it; on timeout the wait's
        // result is ignored and nextStarted may return null.
        AppDriver.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        return AppDriver.nextStarted();
    }

    private static long logged(StandInServer server, String start) {
        // Counts log lines that start with the method and path; tests take this count before an
        // action and wait for it to grow.
        return server.log().stream().filter(l -> l.startsWith(start)).count();
    }

    @Test
    public void phoneSignInRefusesAWrongCodeAndLogsInWithTheRightOne() {
        StandInServer server = AppDriver.pointAppAtServer();
        Activity main = startOnMe();
        assertEquals("请登录", userName(main).getText().toString());
        userName(main).performClick();
        Activity select = driver.launch(AppDriver.nextStarted());
        select.findViewById(R.id.iv_login_phone).performClick();
        Activity login = driver.launch(AppDriver.nextStarted());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800008021");
        login.findViewById(R.id.btn_send_captcha).performClick();
        // Read only after the send button, since the code exists only once it has been sent.
        String code = AppDriver.smsCode("13800008021");

        // The count before the wrong attempt shows when that attempt's request has reached the
        // server.
        long tries = logged(server, "POST /jiadao/api/public/verifyCodeLogin");
        ((EditText) login.findViewById(R.id.et_captcha)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_sign_in).performClick();
        // Waits until the server has seen the request; the 300 ms settle that follows lets the
        // reply be handled before the screen and token are checked.
        assertTrue(AppDriver.settleUntil(() -> logged(server, "POST /jiadao/api/public/verifyCodeLogin") > tries, 10000));
        AppDriver.settle(300);
        assertFalse("a wrong code is refused", login.isFinishing());
        assertEquals("", token());

        ((EditText) login.findViewById(R.id.et_captcha)).setText(code);
        login.findViewById(R.id.btn_sign_in).performClick();
        // A good code closes both the login screen and the sign-in choice.
        assertTrue(AppDriver.settleUntil(() -> login.isFinishing() && select.isFinishing(), 10000));
        assertNotEquals("", token());
        // The phone is shown with its middle four digits masked: 13800008021 becomes 138****8021.
        assertTrue("Me shows the user", shows(main, "138****8021"));
    }

    @Test
    public void weChatSignInLinksAPhoneOnceThenSignsStraightIn() {
        AppDriver.pointAppAtServer();
        // Set before the WeChat tap and cleared in finally, so later tests in the same JVM start
        // without them.
        System.setProperty("umeng.wechat.openid", "wx-linked-user");
        System.setProperty("umeng.wechat.name", "微信八号");
        try {
            Activity main = startOnMe();
            userName(main).performClick();
            Activity select = driver.launch(AppDriver.nextStarted());
            select.findViewById(R.id.iv_login_weixin).performClick();
            // On this first pass the app must start a screen that asks for a phone; null here
            // fails the next assert.
            Intent link = startedNext();
            assertNotNull("a new WeChat user is asked for a phone", link);
            Activity first = driver.launch(link);
            ((EditText) first.findViewById(R.id.et_login_phone)).setText("13800008031");
            first.findViewById(R.id.btn_next).performClick();
            String code = AppDriver.smsCode("13800008031");
            Activity second = driver.launch(startedNext());
            ((EditText) second.findViewById(R.id.et_captcha)).setText(code);
            second.findViewById(R.id.btn_complete).performClick();
            // Finishing the code step closes the two phone screens and the sign-in choice.
            assertTrue(AppDriver.settleUntil(() -> second.isFinishing() && first.isFinishing() && select.isFinishing(), 10000));
            assertTrue("Me shows the linked user", shows(main, "微信八号"));

            // Only local state is cleared; the server keeps the link made above, so the second
            // WeChat tap must sign in without asking for it again.
            SpUtils.clear("account"); // signed out
            Activity again = driver.launch(new Intent(RuntimeEnvironment.getApplication(), LoginSelectActivity.class));
            again.findViewById(R.id.iv_login_weixin).performClick();
            assertTrue(AppDriver.settleUntil(again::isFinishing, 10000));
            // Drains every intent still queued, and none of them may be the linking screen.
            for (Intent next; (next = AppDriver.nextStarted()) != null; ) {
                assertNotEquals("no linking the second time", link.getComponent(), next.getComponent());
            }
            // The phone linked on the first pass is saved locally again after the direct sign-in.
            assertEquals("13800008031", SpUtils.getString("phoneNumber", "", "account"));
            assertNotEquals("", token());
        } finally {
            System.clearProperty("umeng.wechat.openid");
            System.clearProperty("umeng.wechat.name");
        }
    }

    @Test
    public void anExpiredTokenIsRefreshedAndARefusedRefreshLogsOut() throws Exception {
        AppDriver.pointAppAtServer();
        driver.signInByPhone("13800008041");
        String first = token();
        // After this admin call a fresh start on Me must still show the user and hold a new token,
        // which shows the refresh happened silently.
        AppDriver.admin("expire", "{}");
        Activity main = startOnMe();
        assertTrue("Me shows the user after a silent refresh", shows(main, "138****8041"));
        assertNotEquals(first, token());

        // This broader expiry makes the refresh fail too, so the app drops the token and restarts
        // MainActivity.
        AppDriver.admin("expire?what=all", "{}");
        startOnMe();
        Intent relogin = startedNext();
        assertEquals("", token());
        assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());
        driver.launch(relogin);
        // Lets the relaunched main screen post its start of the sign-in choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the sign-in choice opens", LoginSelectActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** From the Me tab: 设置. */
    private Activity openSettings(Activity main) {
        ((View) AppDriver.findShown(main.getWindow().getDecorView(), R.id.iv_setting).getParent()).performClick();
        // The tap goes to the parent of the settings icon rather than the icon itself; the intent
        // that follows must be SettingActivity.
        Intent settings = AppDriver.nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return driver.launch(settings);
    }

    @Test
    public void logoutFromSettingsClearsTheLogin() {
        AppDriver.pointAppAtServer();
        driver.signInByPhone("13800008051");
        Activity settings = openSettings(startOnMe());
        settings.findViewById(R.id.btn_logout).performClick();
        // The logout button opens a confirmation dialog; its tv_right button confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.settleUntil(settings::isFinishing, 10000));
        assertEquals("", token());
        // After settings finishes, the app returns to MainActivity.
        Intent back = AppDriver.nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Me shows 请登录", "请登录", userName(startOnMe()).getText().toString());
    }

    @Test
    public void settingsOpenHelpAndSendFeedback() {
        StandInServer server = AppDriver.pointAppAtServer();
        Activity settings = openSettings(startOnMe());
        settings.findViewById(R.id.rl_user_agreement).performClick();
        Activity help = driver.launch(AppDriver.nextStarted());
        assertTrue(help instanceof WebViewActivity);
        // Takes the URL last loaded by the first WebView in the help screen.
        String loaded = shadowOf(AppDriver.find(help.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The loaded URL is the failure message, so a mismatch shows it.
        assertTrue(loaded, loaded.startsWith(server.url() + "/help/"));

        settings.findViewById(R.id.rl_feedback).performClick();
        Activity feedback = driver.launch(AppDriver.nextStarted());
        assertTrue(feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.et_feedback_phone)).setText("13800008061");
        // Only the phone is filled in, so the empty description is refused with a toast.
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("empty text is refused", "请填写建议和问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("问答页希望能按时间排序");
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertTrue(AppDriver.settleUntil(feedback::isFinishing, 10000));
        // The line says "guest" because this test never signs in.
        assertTrue("the server stored it", server.log().contains("feedback from guest: 问答页希望能按时间排序"));
    }

    @Test
    public void aNewerVersionDeclinedStaysAwayAndAcceptedIsDownloadedAndInstalled() throws Exception {
        StandInServer server = AppDriver.pointAppAtServer();
        // Serves version 1801 / 3.2.8 without a forced update; the finally block puts back version
        // 17 / 3.1.0.
        AppDriver.admin("version", "{\"versionCode\": 1801, \"versionName\": \"3.2.8\", \"title\": \"发现新版本\", \"content\": \"新功能\", \"forceUpdate\": 0}");
        try {
            long checks = logged(server, "GET /jiadao/api/public/appVersion/");
            startOnMe();
            Dialog offer = updateDialog(server, checks);
            assertNotNull("the start offers the newer version", offer);
            // tv_left declines the offer.
            offer.findViewById(R.id.tv_left).performClick();
            assertFalse(offer.isShowing());

            checks = logged(server, "GET /jiadao/api/public/appVersion/");
            Activity settings = openSettings(startOnMe());
            // Null means the check answered and no dialog is showing.
            assertNull("declined once, the offer stays away on the next start", updateDialog(server, checks));

            // Granted before the download starts, since the APK is written to external storage.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            checks = logged(server, "GET /jiadao/api/public/appVersion/");
            settings.findViewById(R.id.rl_version).performClick();
            // An update asked for from the settings row still offers the dialog, and tv_right
            // accepts it.
            updateDialog(server, checks).findViewById(R.id.tv_right).performClick();
            AppDriver.settle(300);
            // A second dialog follows the acceptance.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // off Wi-Fi: 继续下载
            Intent[] install = new Intent[1];
            // Each poll takes one started intent; the first ACTION_VIEW intent is kept, and the
            // one-element array lets the lambda store it.
            assertTrue("the install prompt goes out once the APK is in", AppDriver.settleUntil(() -> {
                Intent next = AppDriver.nextStarted();
                install[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
                return install[0] != null;
            }, 15000));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The installer gets a content URI from the app's provider, not a file path.
            assertEquals("content://com.veltavan.bxjd.provider/external/Download/bxjd-3.2.8.apk", install[0].getData().toString());
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "bxjd-3.2.8.apk");
            // The file holds exactly what the server served for this version.
            assertEquals("stand-in APK 3.2.8 (1801)", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            AppDriver.admin("version", "{\"versionCode\": 17, \"versionName\": \"3.1.0\", \"apkName\": \"bxjd-3.1.0.apk\", \"title\": \"发现新版本\", \"content\": \"1. 优化问答体验\\n2. 修复已知问题\", \"forceUpdate\": 0}");
        }
    }

    /** The update dialog once the version check has answered, or null when none shows. */
    private static Dialog updateDialog(StandInServer server, long checksBefore) {
        // The wait's result is ignored, so a check that never arrives still leads to the dialog
        // test below after 10 s.
        AppDriver.settleUntil(() -> logged(server, "GET /jiadao/api/public/appVersion/") > checksBefore, 10000);
        // Gives the reply time to open its dialog.
        AppDriver.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed earlier, like the declined offer, may still be the latest
        // one; isShowing keeps it from counting.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
