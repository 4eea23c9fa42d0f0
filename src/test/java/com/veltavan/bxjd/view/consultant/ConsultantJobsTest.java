package com.veltavan.bxjd.view.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.live.push.camera.TCLivePublisherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
