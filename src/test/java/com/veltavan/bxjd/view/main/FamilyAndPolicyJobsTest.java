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
import android.webkit.WebView;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.view.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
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

    @Test
    public void familyPageBridgeSignsInSharesAndOpensAChat() throws Exception {
        Activity main = mainAs("13800130026");
        WebView page = familyPage(main);
        Object bridge = shadowOf(page).getJavascriptInterface("test");

        call(bridge, "login");
        AppDriver.settle(100);
        String token = SpUtils.getString("access_token", "", "account");
        assertEquals("javascript:androidLoginData('" + token + "')", shadowOf(page).getLastEvaluatedJavascript());

        call(bridge, "share", "家庭保障", "看看我家的保障", "https://example.org/family", "", 0);
        AppDriver.settle(100);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        assertTrue("the share is logged", ShadowLog.getLogsForTag("ShareAction").stream()
                .anyMatch(l -> l.msg.startsWith("share to WEIXIN") && l.msg.contains("https://example.org/family")));
        assertEquals("javascript:androidShareCode(2)", shadowOf(page).getLastEvaluatedJavascript());

        call(bridge, "toChat", "20001", "王顾问", "", "你好，想咨询重疾险");
        Intent[] chat = new Intent[1];
        assertTrue(AppDriver.settleUntil(() -> (chat[0] = AppDriver.nextStarted()) != null, 10000));
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("20001", chat[0].getStringExtra("identify"));
    }

    /** The family tab's H5 page, signed in. */
    private static WebView familyPage(Activity main) {
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(2).select();
        AppDriver.settle(300);
        WebView page = AppDriver.find(main.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/myHome?token="));
        return page;
    }

    /** Calls the page's bridge as the page's script does. */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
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
