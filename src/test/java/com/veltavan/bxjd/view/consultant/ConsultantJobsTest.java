/*
 * Drives consultant flows end to end in Robolectric: hosting a scheduled live class, browsing
 * consultants by city, chatting, requesting a call-back and completing certification. Every test
 * signs in with its own phone number, launches screens through AppDriver and waits on asynchronous
 * loads with settleUntil. Robolectric only records the activities the app starts, so each one is
 * taken from the started-activity queue and launched by hand. Results between screens are handed
 * back with receiveResult. The private helpers open certification from the Me tab, answer the
 * photo sheet's album request, pick an option in a bottom popup and read a screen's data binding.
 */
package com.veltavan.bxjd.view.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantHomeBinding;
import com.veltavan.bxjd.binding.ConsultantMainBinding;
import com.veltavan.bxjd.binding.ConsultantProfileBinding;
import com.veltavan.bxjd.binding.ConsultantVerifiedBinding;
import com.veltavan.bxjd.binding.FragmentMineBinding;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.im.view.ChatInput;
import com.veltavan.bxjd.im.view.ConversationActivity;
import com.veltavan.bxjd.live.push.camera.TCLivePublisherActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.widget.VerifiedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/** The consultant jobs: hosting a live class, finding consultants, chat, call-backs, certification. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantJobsTest {

    /**
     * Holds the server that setUp points the app at before each test.
     */
    private StandInServer server;
    /**
     * JUnit makes a new instance for each test, so each test drives the app through its own
     * AppDriver.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Robolectric's application, used to build explicit intents and to grant permissions through
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so no screen is launched before the app points at this server.
        server = AppDriver.pointAppAtServer();
    }

    @Test
    public void aConsultantStartsAndEndsTheirScheduledClassFromTheirOwnPage() {
        driver.signInByPhone("13800100200");
        // Robolectric reports permissions as denied until they are granted, so microphone and
        // camera are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity page = driver.launch(new Intent(app, ConsultantMainActivity.class));
        View pageRoot = page.getWindow().getDecorView();
        // The start button appears only after the page has loaded the consultant's scheduled
        // class, so the click waits for it.
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(pageRoot, "开启直播") != null, 10000));

        AppDriver.findText(pageRoot, "开启直播").performClick();
        // peekNextStartedActivity waits for the start without consuming it, so nextStarted can
        // still take the intent on the next line.
        assertTrue(AppDriver.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent room = AppDriver.nextStarted();
        assertEquals(TCLivePublisherActivity.class.getName(), room.getComponent().getClassName());
        // The publisher must be opened for the id of the scheduled class that the server holds for
        // this consultant.
        assertEquals("305", room.getStringExtra("classroomId"));

        Activity publisher = driver.launch(room);
        View root = publisher.getWindow().getDecorView();
        AppDriver.findText(root, "开始直播").performClick();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(root, "直播中") != null, 10000));
        AppDriver.findText(root, "结束直播").performClick();
        assertTrue(AppDriver.settleUntil(publisher::isFinishing, 10000));

        // Robolectric does not pass a finished activity's result to its caller, so the page gets
        // the publisher's result code by hand. With the class over, the page must then drop its
        // start button.
        shadowOf(page).receiveResult(room, shadowOf(publisher).getResultCode(), null);
        assertTrue("the class is over: nothing left to host", AppDriver.settleUntil(() -> AppDriver.findText(pageRoot, "开启直播") == null, 10000));
    }

    @Test
    public void consultantsByCityAndAConsultantsPageAndAnswers() {
        driver.signInByPhone("13800100211");
        // The location permissions let the list locate the user for its city tab; storage is
        // granted alongside.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity list = driver.launch(new Intent(app, ConsultantListActivity.class));
        RecyclerView rows = AppDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        // scrollToText returns null for a name that is not in the list, so both lookups are
        // retried until the nationwide tab has loaded.
        assertTrue("全国 lists the certified consultants", AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "王明") != null
                && AppDriver.scrollToText(rows, "李芳") != null, 10000));
        AppDriver.find(list.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        // The city tab must show a consultant of the located city and no longer show one from
        // elsewhere, which proves it filters the list.
        assertTrue("同城 lists those of the located city (Shenzhen)", AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "赵强") != null
                && AppDriver.scrollToText(rows, "王明") == null, 10000));

        AppDriver.find(list.getWindow().getDecorView(), TabLayout.class).getTabAt(0).select();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "王明") != null, 10000));
        View row = AppDriver.scrollToText(rows, "王明");
        // Climbs from the matched text to the list's direct child, so the homepage button is
        // searched only within that consultant's row.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        AppDriver.tap(AppDriver.findText(row, "主页"));
        Intent open = AppDriver.nextStarted();
        // The row opens the consultant page by id, for the consultant whose name was matched.
        assertEquals("20001", open.getStringExtra("consultantId"));
        ConsultantMainBinding page = pageOf(driver.launch(open));
        assertTrue(AppDriver.settleUntil(() -> "王明".contentEquals(page.nameText.getText()), 10000));

        // The bottom bar of the consultant page opens that consultant's answers; the launched
        // screen is checked for one known answer.
        page.bottomLayout.performClick();
        View answers = driver.launch(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue("the consultant's answers", AppDriver.settleUntil(
                () -> AppDriver.findText(answers, "一般建议重疾保额不低于年收入的3到5倍，有房贷的话还要考虑贷款余额。") != null, 10000));
    }

    @Test
    public void aChatMessageToAConsultantShowsInTheChatAndTheConversationList() {
        driver.signInByPhone("13800100221");
        ConsultantMainBinding page = pageOf(driver.launch(new Intent(app, ConsultantMainActivity.class).putExtra("consultantId", "20002")));
        assertTrue(AppDriver.settleUntil(() -> "李芳".contentEquals(page.nameText.getText()), 10000));
        // The share layout on this page opens a chat; the peek waits for that start without
        // consuming it.
        page.shareLayout.performClick();
        assertTrue(AppDriver.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Activity chat = driver.launch(AppDriver.nextStarted());
        assertTrue(chat instanceof ChatActivity);
        String text = "您好，想了解少儿医疗险";
        ((ChatInput) chat.findViewById(R.id.chat_input)).getEditText().setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(chat.getWindow().getDecorView(), text) != null, 5000));

        // A fresh conversation list must show the sent text as the conversation's last message.
        View conversations = driver.launch(new Intent(app, ConversationActivity.class)).getWindow().getDecorView();
        assertTrue("the conversation shows its last message", AppDriver.settleUntil(() -> AppDriver.findText(conversations, text) != null, 5000));
    }

    @Test
    public void aCallBackRequestIsStoredAndARepeatTheSameDayRefused() {
        driver.signInByPhone("13800100231");
        ConsultantMainBinding page = pageOf(driver.launch(new Intent(app, ConsultantMainActivity.class).putExtra("consultantId", "20001")));
        // The call-back button is used only after its label has loaded.
        assertTrue(AppDriver.settleUntil(() -> "约见".contentEquals(page.liveButton.getText()), 10000));
        // The same request is sent twice: the first must be accepted and the second refused for
        // the same day, so the expected toasts come in that order.
        for (String answer : new String[]{"约见成功，顾问将尽快与您联系", "您今天已约见过该顾问，请耐心等待回复"}) {
            page.liveButton.performClick();
            // Each click opens a confirmation dialog, and its continue button sends the request.
            AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续提交").performClick();
            assertTrue(answer, AppDriver.settleUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 10000));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificationFromMeToSubmittedRefusingAWrongIdNumber() throws Exception {
        driver.signInByPhone("13800100241");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Before approval, the certification entry in Me starts the transition screen, and its
        // verify button opens the identity form.
        openCertificationFromMe();
        Activity transition = driver.launch(AppDriver.nextStarted());
        transition.findViewById(R.id.tv_verified).performClick();
        Activity verified = driver.launch(AppDriver.nextStarted());
        ConsultantVerifiedBinding form = DataBindingUtil.getBinding(((ViewGroup) verified.findViewById(android.R.id.content)).getChildAt(0));
        form.etName.setText("孙立");
        form.etIdCard.setText("110105194912310021");
        form.etBank.setText("6222020200112233445");
        form.btnVerified.performClick();
        // This id number differs from the accepted one only in its last character. It is refused
        // by a check that gives its toast synchronously, so the toast is read without waiting.
        assertEquals("请输入真实的身份证", ShadowToast.getTextOfLatestToast());
        form.etIdCard.setText("11010519491231002X");
        form.btnVerified.performClick();
        // The accepted form shows the VerifiedDialog, and its confirm button starts the dossier.
        assertTrue(AppDriver.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof VerifiedDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        // The dossier: the city comes from the location, then the photo, the fields, the licence and the profile.
        ConsultantHomeActivity dossier = driver.launch(AppDriver.nextStarted());
        ConsultantHomeBinding home = DataBindingUtil.getBinding(((ViewGroup) dossier.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppDriver.settleUntil(() -> "孙立".contentEquals(home.userName.getText()), 10000));
        // Advancing the main looper's clock by 100 ms runs tasks posted with a delay before the
        // wait for the located city begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppDriver.settleUntil(() -> home.myCity.getText().toString().contains("深圳"), 10000));

        // The avatar screen is started for a result; its right-hand button opens the photo sheet.
        AppDriver.tap(home.avatarImage);
        IntentForResult toAvatar = shadowOf(dossier).getNextStartedActivityForResult();
        Activity avatar = driver.launch(toAvatar.intent);
        AppDriver.tap(avatar.findViewById(R.id.iv_right));
        IntentForResult toClip = pickFromAlbum(avatar, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Activity clip = driver.launch(toClip.intent);
        View screen = clip.getWindow().getDecorView();
        // Draws the crop screen once into an off-screen bitmap of its current size before its
        // complete button is tapped.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        AppDriver.tap(clip.findViewById(R.id.tv_complete));
        // The crop's result intent is handed to the avatar screen, which must then set result code
        // 201. That code is passed on to the dossier.
        shadowOf(avatar).receiveResult(toClip.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        assertTrue(AppDriver.settleUntil(() -> shadowOf(avatar).getResultCode() == 201, 10000));
        shadowOf(dossier).receiveResult(toAvatar.intent, 201, null);

        // The first add link opens a popup of specialities, and the chosen one must then show in
        // the dossier.
        AppDriver.tap(AppDriver.findText(home.getRoot(), "去添加"));
        choose("重疾规划");
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(home.getRoot(), "重疾规划") != null, 10000));

        home.tvSendMessage.performClick();
        Activity license = driver.launch(AppDriver.nextStarted());
        AppDriver.tap(license.findViewById(R.id.rl_image));
        // The licence image comes from the album, and the picked file is returned to the licence
        // screen directly.
        shadowOf(license).receiveResult(pickFromAlbum(license, ShadowDialog.getLatestDialog().getWindow().getDecorView()).intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.albumPicture())));
        ((EditText) license.findViewById(R.id.et_license_number)).setText("02000111000080002019000241");
        AppDriver.findText(license.getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppDriver.settleUntil(license::isFinishing, 10000));

        // The remaining add link now opens the profile form; its three pickers and its free text
        // are filled before submitting.
        AppDriver.tap(AppDriver.findText(home.getRoot(), "去添加"));
        ConsultantProfileActivity profile = driver.launch(AppDriver.nextStarted());
        ConsultantProfileBinding about = DataBindingUtil.getBinding(((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0));
        AppDriver.settle(300);
        about.workExperienceText.performClick();
        choose("3-5年");
        about.customerText.performClick();
        choose("家庭客户");
        about.companyText.performClick();
        choose("保险经纪公司");
        about.otherInfoEdit.setText("为中年家庭规划养老金与重疾保障");
        AppDriver.findText(profile.getWindow().getDecorView(), "提交").performClick();
        assertTrue(AppDriver.settleUntil(profile::isFinishing, 10000));
        // Once the profile is saved, no add link is left in the dossier.
        assertTrue("the dossier shows the profile", AppDriver.settleUntil(() -> AppDriver.findText(home.getRoot(), "去添加") == null, 10000));

        AppDriver.findText(dossier.getWindow().getDecorView(), "提交认证").performClick();
        assertTrue("提交成功", AppDriver.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null, 10000));

        // The admin hook approves this user's review. Afterwards the same entry in Me must start
        // the consultant's own page instead of the transition screen.
        AppDriver.admin("consultant/review?user=13800100241", "{}");
        openCertificationFromMe();
        assertEquals("once approved, 顾问认证 opens the consultant's own page", ConsultantMainActivity.class.getName(),
                AppDriver.nextStarted().getComponent().getClassName());
    }

    /** Me → 顾问认证. */
    private void openCertificationFromMe() {
        Activity main = driver.launch(new Intent(app, MainActivity.class));
        // Index 3 is the pager's fourth page, Me; false jumps there without a scroll animation.
        AppDriver.find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        AppDriver.settle(300);
        // findBinding walks up from the shown avatar to its binding root, which gives the Me
        // page's binding.
        FragmentMineBinding me = DataBindingUtil.findBinding(AppDriver.findShown(main.getWindow().getDecorView(), R.id.civ_mine_avatar));
        // The entry is clicked only after the user's view model has loaded.
        assertTrue(AppDriver.settleUntil(() -> me.getUserViewModel() != null, 10000));
        me.rlItem2.performClick();
    }

    /** On the photo sheet, 从相册选择: the album request the screen sends. */
    private static IntentForResult pickFromAlbum(Activity screen, View sheet) throws Exception {
        AppDriver.tap(AppDriver.findText(sheet, "从相册选择"));
        IntentForResult toGallery = shadowOf(screen).getNextStartedActivityForResult();
        // A GET_CONTENT request is answered with the album picture, and the follow-up request the
        // screen then starts, such as the crop, is returned. Any other request is returned as it
        // is.
        if (toGallery.intent.getAction().equals(Intent.ACTION_GET_CONTENT)) {
            shadowOf(screen).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.albumPicture())));
            return shadowOf(screen).getNextStartedActivityForResult();
        }
        return toGallery;
    }


    /** In the picker that shows (a bottom popup), the option with this text, then 确定. */
    private static void choose(String option) {
        // The picker is a popup window, so its content is reached through the latest popup rather
        // than through the activity.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView options = AppDriver.find(content, RecyclerView.class);
        // The popup's list has no layout yet, so it is measured 480 wide and at most 854 high and
        // then laid out. This binds the rows, so the option text can be found.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, options.getMeasuredWidth(), options.getMeasuredHeight());
        View row = AppDriver.findText(options, option);
        // Climbs from the text to its first clickable ancestor, the row that takes the selection.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // tv_sure confirms the choice, and the settle lets the screen update.
        content.findViewById(R.id.tv_sure).performClick();
        AppDriver.settle(300);
    }

    private static ConsultantMainBinding pageOf(Activity activity) {
        // The activity's layout binding sits on the first child of the content frame.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
