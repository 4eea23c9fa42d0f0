package com.veltavan.bxjd.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start as the launcher runs it: splash, the four guide pages on a first run, then the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunGoesThroughTheGuideToTheFourTabs() {
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();

        Activity splash = driver.launch(AppDriver.launcherIntent());
        assertTrue(splash.isFinishing());
        Intent guide = AppDriver.nextStarted();
        assertEquals(GuidanceActivity.class.getName(), guide.getComponent().getClassName());

        Activity guidance = driver.launch(guide);
        ViewPager pages = AppDriver.find(guidance.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        AppDriver.settle(100);
        AppDriver.findShown(guidance.getWindow().getDecorView(), R.id.btn_enter).performClick();
        assertTrue(guidance.isFinishing());

        Activity main = driver.launch(AppDriver.nextStarted());
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = AppDriver.find(main.getWindow().getDecorView(), TabLayout.class);
        assertEquals(4, tabs.getTabCount());
        RecyclerView feed = AppDriver.find(main.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("the home feed shows what the server holds",
                AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 3, 10000));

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
        SpUtils.putBoolean("isFirst", true);
        Activity splash = new AppDriver().launch(AppDriver.launcherIntent());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
