package com.veltavan.bxjd.view.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.main.OperationalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
