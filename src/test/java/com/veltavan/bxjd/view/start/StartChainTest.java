package com.veltavan.bxjd.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as the launcher runs it (splash, the four guide pages on a first run, then the four tabs) and as a deep link runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheFourTabs() {
        // The app must point at the server before launch, since the home feed is loaded from it.
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();

        Activity splash = driver.launch(AppDriver.launcherIntent());
        // The splash finishes once it has started the next screen.
        assertTrue(splash.isFinishing());
        Intent guide = AppDriver.nextStarted();
        assertEquals(GuidanceActivity.class.getName(), guide.getComponent().getClassName());

        Activity guidance = driver.launch(guide);
        ViewPager pages = AppDriver.find(guidance.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pages.getAdapter().getCount());
        // Moves to the last page, index 3; btn_enter is looked up only among shown views.
        pages.setCurrentItem(3);
        AppDriver.settle(100);
        AppDriver.findShown(guidance.getWindow().getDecorView(), R.id.btn_enter).performClick();
        assertTrue(guidance.isFinishing());

        Activity main = driver.launch(AppDriver.nextStarted());
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = AppDriver.find(main.getWindow().getDecorView(), TabLayout.class);
        assertEquals(4, tabs.getTabCount());
        RecyclerView feed = AppDriver.find(main.getWindow().getDecorView(), RecyclerView.class);
        // More than three items means the feed was filled from the server.
        assertTrue("the home feed shows what the server holds",
                AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 3, 10000));

        // Tab 2 needs a login: selecting it without one starts LoginSelectActivity and moves the
        // selection off tab 2.
        tabs.getTabAt(2).select();
        AppDriver.settle(300);
        Intent login = AppDriver.nextStarted();
        assertNotNull(login);
        assertEquals(LoginSelectActivity.class.getName(), login.getComponent().getClassName());
        assertTrue("without a login the family tab goes back", tabs.getSelectedTabPosition() != 2);
    }

    @Test
    public void laterRunsGoStraightToTheTabs() {
        AppDriver.pointAppAtServer();
        // With isFirst set, the guide is skipped.
        SpUtils.putBoolean("isFirst", true);
        Activity splash = new AppDriver().launch(AppDriver.launcherIntent());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachDeepLinkOpensItsScreenWithTheServersItem() {
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();
        String[][] links = {
                {"answerId=202", "AnswerDetailActivity", "多数百万医疗险只报销住院及特殊门诊"},
                {"questionId=101", "QuestionDetailActivity", "30岁买重疾险，保额多少合适？"},
                {"videoId=301", "VideoPlayActivity", "重疾险怎么买才不踩坑"},
                {"audioId=302", "ClassroomDetailActivity", "五分钟听懂医疗险"},
                {"card=20002", "ConsultantMainActivity", "李芳"},
                {"main=1", "MainActivity", "首页"}};
        // The first link finds the app not running (it goes on through MainActivity); the later ones find it running.
        for (String[] link : links) {
            driver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("bxjd://open?" + link[0]), RuntimeEnvironment.getApplication(), SplashActivity.class));
            Activity shown = null;
            // Follows started intents until none is left; the last one launched is the screen
            // shown. For the first link, the splash leads to MainActivity and then to
            // AnswerDetailActivity.
            for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
                shown = driver.launch(next);
            }
            assertNotNull(link[0], shown);
            assertEquals(link[0], link[1], shown.getClass().getSimpleName());
            View root = shown.getWindow().getDecorView();
            // Polls for up to 10 s, since the item's text comes from the server.
            assertTrue(link[0] + " shows " + link[2], AppDriver.settleUntil(() -> texts(root).contains(link[2]), 10000));
        }
    }

    /** Every text the views under root show, laid out as on a phone screen. */
    private static String texts(View root) {
        // Lays the tree out at an exact 480 × 854 before reading, so what is shown reflects a real
        // screen's layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // isShown is true only when the view and all its ancestors are visible, so texts on hidden
        // pages are left out.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // Walks children in order, depth first, so the texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
