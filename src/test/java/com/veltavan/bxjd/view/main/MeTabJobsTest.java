/*
 * Drives the Me tab's jobs end to end under Robolectric. A test points the app at a server, signs
 * a phone number in, starts from the launcher intent, selects the fourth tab, then taps rows,
 * launching each intent the app started through the shared AppDriver. Assertions check the texts
 * the screens show, what the server recorded (its log, its admin endpoint, its file URLs) and
 * which intents were started. The helpers share state through the fields: signIn sets server, and
 * openMeTab sets main, which openRow, openPersonal and the tests read, so a test must open the tab
 * before it taps rows.
 */
package com.veltavan.bxjd.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.network.bean.uploadbean.QuestionUpBean;
import com.veltavan.bxjd.network.service.QuestionService;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import standin.server.StandInServer;

/** The Me tab's jobs, each from the launcher through the tab's own rows, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Set only by signIn; tests read its url and its log.
     */
    private StandInServer server;
    /**
     * The MainActivity that openMeTab launched; null until then.
     */
    private Activity main;

    /**
     * The app is pointed at the server before signing in, so the sign-in goes to that server and
     * the returned handle is kept in server.
     */
    private void signIn(String phone) {
        server = AppDriver.pointAppAtServer();
        driver.signInByPhone(phone);
    }

    /** Signs in by phone, then opens the Me tab. */
    private void openMeTab(String phone) {
        signIn(phone);
        openMeTab();
    }

    /** Starts the app from the launcher and opens the Me tab. */
    private void openMeTab() {
        // With isFirst set, the splash goes straight to MainActivity, as
        // laterRunsGoStraightToTheTabs shows; without it the next started screen would be the
        // guide, and main would not be MainActivity.
        SpUtils.putBoolean("isFirst", true);
        driver.launch(AppDriver.launcherIntent());
        // Launches what the splash started, which the flag above makes MainActivity.
        main = driver.launch(AppDriver.nextStarted());
        // Index 3 is the last of the four tabs, the Me tab.
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(3).select();
        AppDriver.settle(300);
    }

    /** Opens the Me tab of 138001100NN after the server recorded that 139001100NN signed up through the user's link. */
    private void openMeTabWithAnInvitee(String nn) throws IOException {
        openMeTab("138001100" + nn);
        // Records on the server that 139001100NN signed up through 138001100NN's link, and
        // requires a reply with "code":0. For nn "37" the inviter is 13800110037 and the invitee
        // 13900110037; the coin tests then expect a reward of 50.
        assertTrue(AppDriver.admin("invite?inviter=138001100" + nn + "&mobile=139001100" + nn, "{}").contains("\"code\":0"));
    }

    /** Taps the Me tab's row holding the given icon and opens the screen it starts. */
    private Activity openRow(int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
        // A one-element array, because the lambda below may only capture effectively final locals,
        // so it writes the intent it finds through the array.
        Intent[] next = new Intent[1];
        // Polls for up to 5000 ms instead of reading once, since the row's screen may start only
        // after the app's own work has settled.
        assertTrue(AppDriver.settleUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 5000));
        return driver.launch(next[0]);
    }

    /** Whether a TextView under root shows the text within a few seconds. */
    private static boolean shows(View root, String text) {
        // Returns false rather than failing when time runs out; callers wrap it in assertTrue.
        return AppDriver.settleUntil(() -> AppDriver.findText(root, text) != null, 5000);
    }

    /**
     * The view under id must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void customerServiceCallGoesToTheServiceNumber() {
        openMeTab("13800110035");
        // ACTION_CALL needs CALL_PHONE; it is granted before the dialog so the positive button can
        // start the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((View) main.findViewById(R.id.iv_consumer).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancel is checked first: after it, no intent may have been started.
        AppDriver.settle(100);
        assertNull("cancel calls nothing", AppDriver.nextStarted());

        ((View) main.findViewById(R.id.iv_consumer).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
        // The positive button starts ACTION_CALL with a tel: URI for the service number.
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
        // "a!" fails the nickname check: a toast shows nickname_error and the screen stays open.
        username.findViewById(R.id.iv_right).performClick();
        assertEquals(username.getString(R.string.nickname_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!username.isFinishing());
        ((EditText) username.findViewById(R.id.et_username)).setText("小明11");
        username.findViewById(R.id.iv_right).performClick();
        // Hands the nickname screen's result back to the profile screen. The Me tab's name is then
        // polled, since the stored name reaches it only after the app's own work.
        AppDriver.returnResult(username, personal);
        assertTrue("the Me tab shows the stored nickname",
                AppDriver.settleUntil(() -> text(main, R.id.tv_mine_user_name).equals("小明11"), 5000));

        personal.findViewById(R.id.rl_personal_profile).performClick();
        Activity intro = driver.launch(AppDriver.nextStarted());
        ((EditText) intro.findViewById(R.id.et_personal_profile)).setText("十年老司机");
        intro.findViewById(R.id.iv_right).performClick();
        AppDriver.returnResult(intro, personal);
        // A freshly opened profile screen is used, so the intro must come from the stored data,
        // not from the view that was just edited.
        assertTrue("a fresh profile screen shows the stored intro", shows(openPersonal().getWindow().getDecorView(), "十年老司机"));
    }

    @Test
    public void coinsShowARewardTheServerRecorded() throws IOException {
        openMeTabWithAnInvitee("37");
        Activity coins = openRow(R.id.iv_integral);
        // 50 is the reward for the invitation recorded by openMeTabWithAnInvitee.
        assertTrue(AppDriver.settleUntil(() -> text(coins, R.id.tv_coins).equals("50"), 5000));
        // tv_right opens the coin history.
        coins.findViewById(R.id.tv_right).performClick();
        Activity history = driver.launch(AppDriver.nextStarted());
        View list = history.findViewById(R.id.rv_integral);
        // The history list must show both the reward's label and "+50".
        assertTrue(shows(list, "邀请好友奖励") && shows(list, "+50"));
    }

    @Test
    public void inviteesShowAndTheSharedLinkCarriesTheUser() throws IOException {
        openMeTabWithAnInvitee("38");
        Activity invite = openRow(R.id.iv_recommend);
        // The total over all invitations, here the one reward of 50.
        assertTrue(AppDriver.settleUntil(() -> text(invite, R.id.tv_invite_integral_count).equals("累计获得50保贝"), 5000));

        // Clears the log so that entry 0 of the tag below belongs to this share.
        ShadowLog.clear();
        invite.findViewById(R.id.iv_share_weixin).performClick();
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        String link = shared.substring(shared.indexOf("web page ") + 9, shared.indexOf(" \""));
        String prefix = server.url() + "/invite/";
        // The link must sit under the server's /invite/ path and hold no whitespace.
        assertTrue(link, link.startsWith(prefix) && link.matches("\\S+"));
        // The part after the prefix is URL-safe Base64 of UTF-8 JSON.
        String json = new String(Base64.decode(link.substring(prefix.length()), Base64.URL_SAFE), StandardCharsets.UTF_8);
        // The JSON carries the stored userId and the masked phone: 13800110038 keeps its first
        // three and last four digits, giving 138****0038.
        assertTrue(json, json.contains("\"userId\":\"" + SpUtils.getString("userId", "", "account") + "\"")
                && json.contains("\"name\":\"138****0038\""));

        // Tapping the total opens the list of invitees.
        invite.findViewById(R.id.tv_invite_integral_count).performClick();
        Activity list = driver.launch(AppDriver.nextStarted());
        // One invitation was recorded, and the list masks the invitee's number the same way,
        // giving 139****0038.
        assertEquals("已邀请1位好友", text(list, R.id.tv_invite_count));
        assertTrue(shows(list.findViewById(R.id.rv_invite), "139****0038"));
    }

    @Test
    public void feedbackWithAPhotoIsStoredWithItsKey() throws Exception {
        openMeTab("13800110039");
        // Reading the album needs READ_EXTERNAL_STORAGE; it is granted before the photo sheet
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = openRow(R.id.iv_setting);
        settings.findViewById(R.id.rl_feedback).performClick();
        Activity feedback = driver.launch(AppDriver.nextStarted());
        feedback.findViewById(R.id.btn_feedback).performClick();
        // With no text, submitting is refused with a toast and nothing is sent.
        assertEquals("请填写建议和问题描述", ShadowToast.getTextOfLatestToast());

        // The first ImageView in rv_image is the tile that opens the photo sheet.
        AppDriver.find(feedback.findViewById(R.id.rv_image), ImageView.class).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the photo sheet shows on the first tap", sheet.isShowing());
        AppDriver.findText(sheet.getWindow().getDecorView(), "从相册选择").performClick();
        // Takes the album request the app started for a result and answers it with the test
        // picture's file URI, as a gallery would.
        IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.albumPicture())));

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("截图里的按钮点不动1380011");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // Up to 10 s for the photo upload and the submission; the screen finishes once both are
        // done.
        assertTrue(AppDriver.settleUntil(feedback::isFinishing, 10000));
        // Finds the server's log line with this test's text; get() throws if the feedback was
        // never stored.
        String stored = server.log().stream().filter(l -> l.contains("截图里的按钮点不动1380011")).findFirst().get();
        // Keeps what stands inside the trailing " images [...]". For "... images [p/abc.jpg]" the
        // key is "p/abc.jpg".
        String key = stored.replaceAll(".* images \\[(.*)\\]$", "$1");
        assertTrue(stored, key.startsWith(QiniuUploader.getFeedbackPath()) && key.endsWith(".jpg"));
        // The server must also serve the uploaded photo under /files/ plus its key.
        assertEquals(200, ((HttpURLConnection) new URL(server.url() + "/files/" + key).openConnection()).getResponseCode());
    }

    @Test
    public void myQuestionsAndAnswersListAndOpen() {
        // Signs in first without opening the tab, so the question and the answer below exist
        // before the Me tab loads.
        signIn("13800110040");
        String question = ask("我的问答里的提问1380011");
        // Answers question 101, one the server already holds.
        String answer = AppDriver.answer("101", "我的问答里的回答1380011");
        openMeTab();
        Activity mine = openRow(R.id.iv_question_answer);
        tapRowShowing(mine.getWindow().getDecorView(), "我的问答里的提问1380011");
        // The question row opens QuestionDetailActivity carrying the id that ask returned.
        assertEquals(question, opened(QuestionDetailActivity.class).getStringExtra("questionId"));

        // Tab 1 of this screen lists the user's answers.
        AppDriver.find(mine.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        tapRowShowing(mine.getWindow().getDecorView(), "我的问答里的回答1380011");
        assertEquals(answer, opened(AnswerDetailActivity.class).getStringExtra("answerId"));
    }

    @Test
    public void myMessagesShowUnreadNoticesAndOpenThem() {
        // 13800110041 asks; 13800110042 then answers, so the asker gets a notice.
        signIn("13800110041");
        String question = ask("谁来回答我1380011");
        signIn("13800110042");
        String answer = AppDriver.answer(question, "我来回答你1380011");
        // Signs the asker back in before opening their Me tab.
        openMeTab("13800110041");
        Activity messages = openRow(R.id.iv_message);
        View root = messages.getWindow().getDecorView();
        // The notice shows the answer's text and is marked with the unread label.
        assertTrue(shows(root, "我来回答你1380011") && shows(root, messages.getString(R.string.unread_message)));
        // The question's text in the notice opens the question; the answer's text opens the
        // answer.
        AppDriver.findText(root, "谁来回答我1380011").performClick();
        assertEquals(question, opened(QuestionDetailActivity.class).getStringExtra("questionId"));
        AppDriver.findText(root, "我来回答你1380011").performClick();
        assertEquals(answer, opened(AnswerDetailActivity.class).getStringExtra("answerId"));

        Activity again = openRow(R.id.iv_message);
        // Opening the screen again shows the read label, so opening a notice marks it read on the
        // server.
        assertTrue("opening marked them read", shows(again.getWindow().getDecorView(), again.getString(R.string.read_message)));
    }

    @Test
    public void aChatShowsItsPeerAndLastMessageInTheConversationList() {
        openMeTab("13800110043");
        Activity messages = openRow(R.id.iv_message);
        // Opens a C2C chat with peer "20001", named 王明, from main.
        ChatActivity.start(main, "20001", "王明", null, true, TIMConversationType.C2C);
        Activity chat = driver.launch(AppDriver.nextStarted());
        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("你好，想问重疾险1380011");
        chat.findViewById(R.id.chat_send).performClick();
        // Gives the send time to finish before the conversation list is read.
        AppDriver.settle(200);

        // ll_information on the messages screen opens the conversation list.
        messages.findViewById(R.id.ll_information).performClick();
        View list = driver.launch(AppDriver.nextStarted()).findViewById(R.id.rv_conversation);
        assertTrue(shows(list, "王明") && shows(list, "你好，想问重疾险1380011"));
        // The conversation's row reopens the chat, carrying the peer's name as the "name" extra.
        tapRowShowing(list, "王明");
        Intent reopened = AppDriver.nextStarted();
        assertEquals("王明", reopened.getStringExtra("name"));
    }

    /** The signed-in user asks a question through the app's own question service; returns its id. */
    private static String ask(String title) {
        QuestionUpBean bean = new QuestionUpBean();
        bean.setTitle(title);
        bean.setTopicIds(Collections.singletonList("1"));
        // Uses the app's own question service, so the signed-in session is sent. blockingFirst
        // waits for the first reply, whose data is the new question's id.
        return new QuestionService().submitQuestion(bean).blockingFirst().data;
    }

    /** Taps the row that shows the text: the nearest view, from the text up, that takes clicks. */
    private static void tapRowShowing(View root, String text) {
        // Fails with the text as message if it never shows.
        assertTrue(text, shows(root, text));
        View v = AppDriver.findText(root, text);
        // Climbs from the text view to the first view with a click listener; the text view counts
        // if it has one itself.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The screen of the given class that the app started last. */
    private static Intent opened(Class<?> screen) {
        // Lets the tap's work run, then takes the last started intent and checks that it names the
        // expected screen class.
        AppDriver.settle(100);
        Intent intent = AppDriver.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens 个人信息 from the Me tab and waits for the user's data. */
    private Activity openPersonal() {
        // The Me tab's row is found by its label text from the string resource.
        AppDriver.findText(main.getWindow().getDecorView(), main.getString(R.string.mine_personal_info)).performClick();
        Activity personal = driver.launch(AppDriver.nextStarted());
        // The username row gets its click listener once the user's data has loaded; this waits for
        // that.
        AppDriver.settleUntil(() -> personal.findViewById(R.id.rl_username).hasOnClickListeners(), 5000);
        return personal;
    }

}
