package com.veltavan.bxjd.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/** The Me tab's jobs, each from the launcher through the tab's own rows, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    private final AppDriver driver = new AppDriver();
    private StandInServer server;
    private Activity main;

    /** Signs in by phone, starts the app from the launcher and opens the Me tab. */
    private void openMeTab(String phone) {
        server = AppDriver.pointAppAtServer();
        SpUtils.putBoolean("isFirst", true);
        driver.signInByPhone(phone);
        driver.launch(AppDriver.launcherIntent());
        main = driver.launch(AppDriver.nextStarted());
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(3).select();
        AppDriver.settle(300);
    }

    /** Taps the Me tab's row holding the given icon and opens the screen it starts. */
    private Activity openRow(int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
        return driver.launch(AppDriver.nextStarted());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void customerServiceCallGoesToTheServiceNumber() {
        openMeTab("13800110035");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((View) main.findViewById(R.id.iv_consumer).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.settle(100);
        assertNull("cancel calls nothing", AppDriver.nextStarted());

        ((View) main.findViewById(R.id.iv_consumer).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
        Intent call = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());
    }

    @Test
    public void nicknameAndIntroAreStoredAndShown() {
        openMeTab("13800110036");
        Activity personal = openPersonal();
        personal.findViewById(R.id.rl_username).performClick();
        Activity username = driver.launch(AppDriver.nextStarted());
        ((EditText) username.findViewById(R.id.et_username)).setText("a!");
        username.findViewById(R.id.iv_right).performClick();
        assertEquals(username.getString(R.string.nickname_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!username.isFinishing());
        ((EditText) username.findViewById(R.id.et_username)).setText("小明11");
        username.findViewById(R.id.iv_right).performClick();
        returnResult(username, personal);
        assertTrue("the Me tab shows the stored nickname",
                AppDriver.settleUntil(() -> text(main, R.id.tv_mine_user_name).equals("小明11"), 5000));

        personal.findViewById(R.id.rl_personal_profile).performClick();
        Activity intro = driver.launch(AppDriver.nextStarted());
        ((EditText) intro.findViewById(R.id.et_personal_profile)).setText("十年老司机");
        intro.findViewById(R.id.iv_right).performClick();
        returnResult(intro, personal);
        assertTrue("a fresh profile screen shows the stored intro",
                AppDriver.findText(openPersonal().getWindow().getDecorView(), "十年老司机") != null);
    }

    @Test
    public void coinsShowARewardTheServerRecorded() {
        openMeTab("13800110037");
        AppDriver.admin("invite", "inviter=13800110037&mobile=13900110037");
        Activity coins = openRow(R.id.iv_integral);
        assertTrue(AppDriver.settleUntil(() -> text(coins, R.id.tv_coins).equals("50"), 5000));
        coins.findViewById(R.id.tv_right).performClick();
        Activity history = driver.launch(AppDriver.nextStarted());
        View list = history.findViewById(R.id.rv_integral);
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(list, "邀请好友奖励") != null, 5000));
        assertTrue(AppDriver.findText(list, "+50") != null);
    }

    @Test
    public void inviteesShowAndTheSharedLinkCarriesTheUser() {
        openMeTab("13800110038");
        AppDriver.admin("invite", "inviter=13800110038&mobile=13900110038");
        Activity invite = openRow(R.id.iv_recommend);
        assertTrue(AppDriver.settleUntil(() -> text(invite, R.id.tv_invite_integral_count).equals("累计获得50保贝"), 5000));

        ShadowLog.clear();
        invite.findViewById(R.id.iv_share_weixin).performClick();
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        String link = shared.substring(shared.indexOf("web page ") + 9, shared.indexOf(" \""));
        String prefix = server.url() + "/invite/";
        assertTrue(link, link.startsWith(prefix) && link.matches("\\S+"));
        String json = new String(Base64.decode(link.substring(prefix.length()), Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"userId\":\"" + SpUtils.getString("userId", "", "account") + "\"")
                && json.contains("\"name\":\"138****0038\""));

        invite.findViewById(R.id.tv_invite_integral_count).performClick();
        Activity list = driver.launch(AppDriver.nextStarted());
        assertEquals("已邀请1位好友", text(list, R.id.tv_invite_count));
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(list.findViewById(R.id.rv_invite), "139****0038") != null, 5000));
    }

    /** Opens 个人信息 from the Me tab and waits for the user's data. */
    private Activity openPersonal() {
        AppDriver.findText(main.getWindow().getDecorView(), main.getString(R.string.mine_personal_info)).performClick();
        Activity personal = driver.launch(AppDriver.nextStarted());
        AppDriver.settleUntil(() -> personal.findViewById(R.id.rl_username).hasOnClickListeners(), 5000);
        return personal;
    }

    /** Waits for the editor to finish, then hands its result to the screen that started it, as Android does. */
    private static void returnResult(Activity editor, Activity caller) {
        assertTrue(AppDriver.settleUntil(editor::isFinishing, 5000));
        shadowOf(caller).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppDriver.settle(100);
    }
}
