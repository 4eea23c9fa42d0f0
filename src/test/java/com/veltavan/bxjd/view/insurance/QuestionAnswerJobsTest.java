package com.veltavan.bxjd.view.insurance;

import static com.veltavan.bxjd.AppDriver.withText;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ItemCompanyBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskAlreadyBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskWantBinding;
import com.veltavan.bxjd.view.insurance.question.QuestionDemandActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionSelectActivity;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.main.OperationalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/** The question and answer jobs, from the home and 保答 tabs to asking, answering, commenting and reporting. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerJobsTest {

    private final StandInServer server = AppDriver.pointAppAtServer();
    private final AppDriver driver = new AppDriver();

    @Test
    @Config(qualifiers = "h1000dp")
    public void homeFeedBannersPagingAndTopicsOfTheAnswerTab() {
        driver.signInByPhone("13800090801");
        for (int i = 0; i < 3; i++) {
            call("POST", "/jiadao/api/question/add", "{\"title\":\"少儿保险第" + i + "问怎么选？\",\"topicIds\":[\"6\"]}");
        }
        SpUtils.clear("account");

        Activity main = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView feed = (RecyclerView) AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_home);
        assertTrue(AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 10, 10000));
        feed.scrollBy(0, 100000);
        assertTrue("load-more adds the next page", AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 3 + 10 + 1, 10000));

        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_insurance_answer) != null, 10000));
        RecyclerView answers = (RecyclerView) AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_insurance_answer);
        assertTrue(AppDriver.settleUntil(() -> AppDriver.find(answers, TabLayout.class) != null, 10000));
        TabLayout topics = AppDriver.find(answers, TabLayout.class);
        int headerRows = 2; // the top classroom and the topic tabs
        for (int tab : new int[]{2, 6, 6, 0}) {
            String topic = "topicId=" + (tab == 0 ? "" : tab);
            int rows = call("GET", "/jiadao/api/public/qanda/index?page=0&" + topic, null).getAsJsonArray("result").size();
            int asked = server.log().size();
            if (topics.getSelectedTabPosition() == tab) {
                pullDown((View) answers.getParent());
            } else {
                topics.getTabAt(tab).select();
            }
            assertTrue("page 0 of " + topic, AppDriver.settleUntil(() -> server.log().subList(asked, server.log().size()).stream()
                    .anyMatch(l -> l.contains("qanda/index?page=0&" + topic + " ")), 5000));
            AppDriver.settle(200);
            assertEquals("topic " + tab + " shows its own rows", headerRows + rows + 1, answers.getAdapter().getItemCount());
        }

        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(0).select();
        AppDriver.settle(300);
        feed.scrollBy(0, -100000);
        ViewPager banners = AppDriver.find(feed, ViewPager.class);
        banners.setCurrentItem(3);
        banners.getChildAt(0).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(OperationalActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("bannerUrl").endsWith("/classroom/301?data="));
        banners.setCurrentItem(4);
        banners.getChildAt(0).performClick();
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginSelectActivity.class.getName(), login.getComponent().getClassName());
        driver.signInByPhone(login, "13800090802");
        page = AppDriver.nextStarted();
        assertEquals(OperationalActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("bannerUrl").endsWith("/familyAssure?data="));
    }

    @Test
    public void bothGuidedPathsEndInAGeneratedQuestionThatOpens() {
        driver.signInByPhone("13800091001");
        Activity bought = openWizard(QuestionSelectActivity.class, "allAskType", R.id.ll_ask_already);
        QuestionAutoAskAlreadyBinding b = binding(bought);
        assertTrue("nothing is recommended before a question is made", !b.tvMore.isShown() && !b.rlToggle.isShown() && !b.llRecommend.isShown());
        b.tvBack.performClick();
        press(b.rvOptionsFour, "重疾险");
        press(b.rlItemTwo, "确定");
        b.tvActionThree.performClick();
        IntentForResult toInsurers = shadowOf(bought).getNextStartedActivityForResult();
        Activity insurers = driver.launch(toInsurers.intent);
        RecyclerView list = AppDriver.find(insurers.getWindow().getDecorView(), RecyclerView.class);
        ItemCompanyBinding insurer = DataBindingUtil.getBinding(list.getChildAt(0));
        AppDriver.tap(insurer.nameText);
        shadowOf(bought).receiveResult(toInsurers.intent, shadowOf(insurers).getResultCode(), shadowOf(insurers).getResultIntent());
        assertEquals(insurer.getModel().getName(), b.tvActionThree.getText().toString());
        press(b.rlItemThree, "确定");
        press(b.rvOptionsOne, "理赔问题");
        press(b.rlItemOne, "确定");
        b.etAnswer.setText("重疾理赔被拒了应该怎么申诉？");
        press(b.rlItemFour, "确定");
        assertGeneratedQuestionOpens(bought, b.tvMore, "已买保险：重疾险，理赔问题");

        Activity want = openWizard(QuestionDemandActivity.class, "demand/center", R.id.tv_want);
        QuestionAutoAskWantBinding w = binding(want);
        assertTrue("nothing is recommended before a question is made", !w.tvItemAction2.isShown() && !w.rlItem0.isShown() && !w.llRecommend.isShown());
        w.tvSubmit.performClick();
        press(w.rvItem1, "子女");
        press(w.rlItem2, "确定");
        press(w.rvItem3, "女儿");
        press(w.rlItem1, "确定");
        assertTrue(AppDriver.settleUntil(() -> withText(w.rlItem4, "子女今年多大了？") != null, 1000));
        w.tvItemAction.performClick();
        assertTrue("a step back reopens the child step", AppDriver.settleUntil(() -> w.rvItem3.isShown() && !w.rlItem4.isShown(), 1000));
        press(w.rvItem3, "儿子");
        press(w.rlItem1, "确定");
        w.etInput.setText("6");
        press(w.rlItem4, "确定");
        press(w.rvItem6, "有社保");
        press(w.rlItem6, "确定");
        press(w.rvItem4, "重疾险");
        press(w.rvItem4, "少儿险");
        press(w.rlItem3, "确定");
        press(w.rvItem2, "3000元以下");
        press(w.rlItem0Extra, "确定");
        assertGeneratedQuestionOpens(want, w.tvItemAction2, "想买保险：子女（儿子），有社保，重疾险、少儿险，3000元以下");
    }

    /** Opens the screen, waits for its ask types, taps the entry and returns the wizard once its steps are shown. */
    private Activity openWizard(Class<? extends Activity> screen, String loaded, int entry) {
        Activity from = driver.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        assertTrue(AppDriver.settleUntil(() -> server.log().stream().anyMatch(l -> l.contains(loaded)), 10000));
        AppDriver.tap(from.findViewById(entry));
        int asked = server.log().size();
        Activity wizard = driver.launch(AppDriver.nextStarted());
        assertTrue(AppDriver.settleUntil(() -> server.log().subList(asked, server.log().size()).stream()
                .anyMatch(l -> l.contains("question/express/askType/")), 10000));
        AppDriver.settle(200);
        return wizard;
    }

    /** The wizard shows the generated question once the server made it; tapping it opens the question's detail. */
    private void assertGeneratedQuestionOpens(Activity wizard, TextView question, String title) {
        assertTrue(AppDriver.settleUntil(() -> question.isShown() && title.contentEquals(question.getText()), 10000));
        question.performClick();
        Intent opened = AppDriver.nextStarted();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = driver.launch(opened);
        assertTrue(AppDriver.settleUntil(() -> withText(detail.getWindow().getDecorView(), title) != null, 10000));
        assertTrue(wizard.isFinishing());
    }

    /**
     * Presses the row that shows the text, as a finger on it would (the scroll view of the wizards keeps its scroll
     * animation running in Robolectric, which draws no frames, and takes a touch sent through the window for a drag).
     */
    private static void press(View root, String text) {
        AppDriver.settle(100);
        for (View row = withText(root, text); ; row = (View) row.getParent()) {
            View clickable = clickable(row);
            if (clickable != null) {
                clickable.performClick();
                return;
            }
        }
    }

    private static View clickable(View view) {
        if (view.isClickable()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void pullDown(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }

    /** Calls the stand-in server as the signed-in user; returns its envelope. */
    private JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "bearer " + SpUtils.getString("access_token", "", "account"));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
