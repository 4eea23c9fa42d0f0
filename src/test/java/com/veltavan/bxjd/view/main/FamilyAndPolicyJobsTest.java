package com.veltavan.bxjd.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 25 to 32: the evaluation, the family tab's H5 bridge, the design plan and the policies. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndPolicyJobsTest {

    private final AppDriver driver = new AppDriver();

    /** Signs in and opens the tabs from the launcher. */
    private Activity mainAs(String phone) {
        AppDriver.pointAppAtServer();
        driver.signInByPhone(phone);
        SpUtils.putBoolean("isFirst", true);
        driver.launch(AppDriver.launcherIntent());
        return driver.launch(AppDriver.nextStarted());
    }

    @Test
    public void evaluationScoresTheAnswersOfAllNinePages() {
        Activity main = mainAs("13800130025");
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(3).select();
        AppDriver.settle(300);
        click(withText(main.getWindow().getDecorView(), main.getString(R.string.mine_no_evaluation)));
        Activity intro = driver.launch(AppDriver.nextStarted());
        intro.findViewById(R.id.tv_immediate_evaluation).performClick();
        Activity evaluation = driver.launch(AppDriver.nextStarted());
        ViewPager pager = evaluation.findViewById(R.id.viewpager);
        assertTrue("the questions load", AppDriver.settleUntil(() -> pager.getAdapter() != null, 10000));

        pager.setCurrentItem(8);
        AppDriver.settle(100);
        evaluation.findViewById(R.id.tv_submit).performClick();
        assertEquals(evaluation.getString(R.string.evaluation_not_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("an unanswered page is refused", 0, pager.getCurrentItem());

        for (int page = 0; page < 8; page++) {
            // the last tap of a question counts: tapping its options from the end chooses its first option
            List<View> options = clickables(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
            for (int i = options.size() - 1; i >= 0; i--) {
                click(options.get(i));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the page turns after 500 ms
            assertEquals("page " + (page + 1) + " answered", page + 1, pager.getCurrentItem());
        }
        // page nine: "yes" to the first risk, the others stay "no"
        click(clickables(((FragmentPagerAdapter) pager.getAdapter()).getItem(8).getView()).get(0));
        evaluation.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppDriver.settleUntil(evaluation::isFinishing, 10000));

        Activity results = driver.launch(AppDriver.nextStarted());
        TextView score = results.findViewById(R.id.tv_number);
        AppDriver.settleUntil(() -> !score.getText().toString().isEmpty(), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // first options of pages 1-8: 810; page nine: 0 + 3 x 40
        assertEquals("930", score.getText().toString());
    }

    private static void click(View view) {
        view.performClick();
        AppDriver.settle(30);
    }

    private static List<View> clickables(View root) {
        List<View> found = new ArrayList<>();
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(clickables(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
