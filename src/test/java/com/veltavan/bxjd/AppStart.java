/*
 * Walks the app under Robolectric and captures each screen it reaches. It points the app at the
 * server from AppDriver, launches either the launcher intent or the class named by start.activity,
 * and then launches whatever activity the current one started, as AppDriver.nextStarted reports
 * it. On a screen with tabs, each tab is selected and captured, and the walk ends there. On a
 * pager screen, each page is captured and then the shown enter button is clicked. Any other screen
 * is captured once after a pause.
 */
package com.veltavan.bxjd;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * Starts the app in Robolectric (mvn test -Pstart): the stand-in server, the launcher's intent (or
 * -Dstart.activity=CLASS), each activity the app starts in turn, the guide's pages and MainActivity's
 * four tabs, saving a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = AppDriver.pointAppAtServer();
        System.out.println("stand-in server: " + server.url());
        AppDriver driver = new AppDriver();
        String only = System.getProperty("start.activity");
        // An unset or empty property falls back to the launcher; otherwise the class name is
        // resolved in the application's own package.
        Intent intent = only == null || only.isEmpty() ? AppDriver.launcherIntent()
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), only);
        // The walk stops when nothing new was started or after ten screens, so screens that keep
        // starting one another still end the run.
        for (int step = 0; intent != null && step < 10; step++) {
            Activity activity = driver.launch(intent);
            String name = activity.getClass().getSimpleName();
            System.out.println("started " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            ViewPager pager = AppDriver.find(root, ViewPager.class);
            TabLayout tabs = AppDriver.find(root, TabLayout.class);
            // Tabs are checked before the pager, so a screen holding both is captured tab by tab
            // only, and the break ends the walk on it.
            if (tabs != null) {
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).select();
                    AppDriver.settle(1500);
                    AppDriver.screenshot(activity, name + "-tab" + (i + 1));
                    // An activity started by selecting a tab is launched too, and its capture is
                    // named after the tab's number and its class.
                    Intent other = AppDriver.nextStarted();
                    if (other != null) {
                        Activity opened = driver.launch(other);
                        AppDriver.screenshot(opened, name + "-tab" + (i + 1) + "-" + opened.getClass().getSimpleName());
                        System.out.println("tab " + (i + 1) + " opened " + opened.getClass().getName());
                    }
                }
                break;
            }
            if (pager != null && pager.getAdapter() != null) {
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    pager.setCurrentItem(i);
                    AppDriver.settle(200);
                    AppDriver.screenshot(activity, name + "-page" + (i + 1));
                }
                // Clicking the shown enter button after the last page starts the next screen,
                // which nextStarted picks up at the end of the step.
                View enter = AppDriver.findShown(root, R.id.btn_enter);
                if (enter != null) {
                    enter.performClick();
                }
            } else {
                AppDriver.settle(1000);
                AppDriver.screenshot(activity, name);
            }
            intent = AppDriver.nextStarted();
        }
        System.out.println("screens saved under target/screens/");
    }
}
