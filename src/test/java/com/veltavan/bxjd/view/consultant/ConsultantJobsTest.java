package com.veltavan.bxjd.view.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantHomeBinding;
import com.veltavan.bxjd.binding.ConsultantMainBinding;
import com.veltavan.bxjd.binding.ConsultantVerifiedBinding;
import com.veltavan.bxjd.binding.FragmentMineBinding;
import com.veltavan.bxjd.binding.ItemConsultantBinding;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/** The consultant jobs: hosting a live class, finding consultants, chat, call-backs, certification. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantJobsTest {

    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppDriver.pointAppAtServer();
    }

    @Test
    public void aConsultantStartsAndEndsTheirScheduledClassFromTheirOwnPage() {
        driver.signInByPhone("13800100200");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity page = driver.launch(new Intent(app, ConsultantMainActivity.class));
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(pageRoot, "开启直播") != null, 10000));

        AppDriver.findText(pageRoot, "开启直播").performClick();
        assertTrue(AppDriver.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent room = AppDriver.nextStarted();
        assertEquals(TCLivePublisherActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("305", room.getStringExtra("classroomId"));

        Activity publisher = driver.launch(room);
        View root = publisher.getWindow().getDecorView();
        AppDriver.findText(root, "开始直播").performClick();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(root, "直播中") != null, 10000));
        AppDriver.findText(root, "结束直播").performClick();
        assertTrue(AppDriver.settleUntil(publisher::isFinishing, 10000));

        shadowOf(page).receiveResult(room, shadowOf(publisher).getResultCode(), null);
        assertTrue("the class is over: nothing left to host", AppDriver.settleUntil(() -> AppDriver.findText(pageRoot, "开启直播") == null, 10000));
    }

    @Test
    public void consultantsByCityAndAConsultantsPageAndAnswers() {
        driver.signInByPhone("13800100211");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity list = driver.launch(new Intent(app, ConsultantListActivity.class));
        RecyclerView rows = AppDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("全国 lists the certified consultants", AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "王明") != null
                && AppDriver.scrollToText(rows, "李芳") != null, 10000));
        AppDriver.find(list.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        assertTrue("同城 lists those of the located city (Shenzhen)", AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "赵强") != null
                && AppDriver.scrollToText(rows, "王明") == null, 10000));

        AppDriver.find(list.getWindow().getDecorView(), TabLayout.class).getTabAt(0).select();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.scrollToText(rows, "王明") != null, 10000));
        View row = AppDriver.scrollToText(rows, "王明");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        ((ItemConsultantBinding) DataBindingUtil.getBinding(row)).chatView.performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals("20001", open.getStringExtra("consultantId"));
        ConsultantMainBinding page = pageOf(driver.launch(open));
        assertTrue(AppDriver.settleUntil(() -> "王明".contentEquals(page.nameText.getText()), 10000));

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
        page.shareLayout.performClick();
        assertTrue(AppDriver.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Activity chat = driver.launch(AppDriver.nextStarted());
        assertTrue(chat instanceof ChatActivity);
        String text = "您好，想了解少儿医疗险";
        ((ChatInput) chat.findViewById(R.id.chat_input)).getEditText().setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(chat.getWindow().getDecorView(), text) != null, 5000));

        View conversations = driver.launch(new Intent(app, ConversationActivity.class)).getWindow().getDecorView();
        assertTrue("the conversation shows its last message", AppDriver.settleUntil(() -> AppDriver.findText(conversations, text) != null, 5000));
    }

    @Test
    public void aCallBackRequestIsStoredAndARepeatTheSameDayRefused() {
        driver.signInByPhone("13800100231");
        ConsultantMainBinding page = pageOf(driver.launch(new Intent(app, ConsultantMainActivity.class).putExtra("consultantId", "20001")));
        assertTrue(AppDriver.settleUntil(() -> "约见".contentEquals(page.liveButton.getText()), 10000));
        for (String answer : new String[]{"约见成功，顾问将尽快与您联系", "您今天已约见过该顾问，请耐心等待回复"}) {
            page.liveButton.performClick();
            AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续提交").performClick();
            assertTrue(answer, AppDriver.settleUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 10000));
        }
    }

    @Test
    public void certificationFromMeRefusesAWrongIdNumberAndOpensTheDossier() {
        driver.signInByPhone("13800100241");
        Activity main = driver.launch(new Intent(app, MainActivity.class));
        AppDriver.find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        AppDriver.settle(300);
        FragmentMineBinding me = DataBindingUtil.findBinding(AppDriver.findShown(main.getWindow().getDecorView(), R.id.civ_mine_avatar));
        assertTrue(AppDriver.settleUntil(() -> me.getUserViewModel() != null, 10000));
        me.rlItem2.performClick();
        Activity transition = driver.launch(AppDriver.nextStarted());
        transition.findViewById(R.id.tv_verified).performClick();
        Activity verified = driver.launch(AppDriver.nextStarted());
        ConsultantVerifiedBinding form = DataBindingUtil.getBinding(((ViewGroup) verified.findViewById(android.R.id.content)).getChildAt(0));
        form.etName.setText("孙立");
        form.etIdCard.setText("110105194912310021");
        form.etBank.setText("6222020200112233445");
        form.btnVerified.performClick();
        assertEquals("请输入真实的身份证", ShadowToast.getTextOfLatestToast());

        form.etIdCard.setText("11010519491231002X");
        form.btnVerified.performClick();
        assertTrue(AppDriver.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof VerifiedDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent dossier = AppDriver.nextStarted();
        assertEquals(ConsultantHomeActivity.class.getName(), dossier.getComponent().getClassName());
        ConsultantHomeBinding home = DataBindingUtil.getBinding(((ViewGroup) driver.launch(dossier).findViewById(android.R.id.content)).getChildAt(0));
        assertTrue("the dossier shows the verified name", AppDriver.settleUntil(() -> "孙立".contentEquals(home.userName.getText()), 10000));
    }

    private static ConsultantMainBinding pageOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
