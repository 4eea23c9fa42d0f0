package com.veltavan.bxjd.view.insurance.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityVideoPlayBinding;
import com.veltavan.bxjd.binding.ItemVideoPlayTopBinding;
import com.veltavan.bxjd.binding.LiveDetailBinding;
import com.veltavan.bxjd.live.play.TCLivePlayerActivity;
import com.veltavan.bxjd.view.LiveDetailActivity;
import com.veltavan.bxjd.videoplayer.VideoPlayer;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.server.StandInServer;

/** The classroom jobs: the list, the recorded video class, live classes. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {

    private StandInServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Runs before each test, so every test works with the server returned for it.
        server = AppDriver.pointAppAtServer();
    }

    @Test
    public void theListShowsTheServersClassesAndOpensAudioAndVideo() {
        Activity list = driver.launch(new Intent(RuntimeEnvironment.getApplication(), ClassroomListActivity.class));
        RecyclerView rows = AppDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        // Waits for at least four rows before searching them by title.
        assertTrue(AppDriver.settleUntil(() -> rows.getAdapter().getItemCount() >= 4, 10000));

        // Class 301 opens the video player, and class 302 opens the detail screen; each passes its
        // id in the classroomId extra.
        clickRow(AppDriver.scrollToText(rows, "重疾险怎么买才不踩坑"));
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("301", video.getStringExtra("classroomId"));

        clickRow(AppDriver.scrollToText(rows, "五分钟听懂医疗险"));
        Intent audio = AppDriver.nextStarted();
        assertEquals(ClassroomDetailActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("302", audio.getStringExtra("classroomId"));
    }

    @Test
    public void theVideoClassPlaysItsFileAndKeepsACommentALikeAndAReport() {
        driver.signInByPhone("13800100181");
        Activity video = openVideoClass();
        VideoPlayer player = video.findViewById(R.id.video_player);
        // The message assumes an off-Wi-Fi connection, where the player shows a continue prompt
        // before it plays.
        assertTrue("off Wi-Fi the player asks first", AppDriver.settleUntil(() -> AppDriver.findShown(player, R.id.tv_continue) != null, 10000));
        AppDriver.findShown(player, R.id.tv_continue).performClick();
        // Advancing the main looper clock by two seconds must move playback to at least 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.isPlaying());
        assertTrue("the file plays on", player.getCurrentPosition() >= 2000);

        ActivityVideoPlayBinding page = DataBindingUtil.getBinding(((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0));
        String comment = "等待期讲得很清楚，谢谢老师";
        page.etComment.setText(comment);
        // tvFourth sends the text typed into etComment.
        page.tvFourth.performClick();
        assertTrue("the stored comment comes back in the list", AppDriver.settleUntil(() -> page.rvClassroomDetail.getAdapter().getItemCount() > 1
                && AppDriver.scrollToText(page.rvClassroomDetail, comment) != null, 10000));
        // Row 0 is scrolled into view and laid out so that its binding and classroom model can be
        // read.
        page.rvClassroomDetail.scrollToPosition(0);
        AppDriver.settle(50);
        ItemVideoPlayTopBinding top = DataBindingUtil.getBinding(page.rvClassroomDetail.getChildAt(0));
        // The count is read before the tap. The wait then watches the same bound model rise by
        // exactly one.
        int likes = top.getClassroom().getPraiseCount();
        ((View) top.praiseIcon.getParent()).performClick();
        assertTrue("the server counted the like", AppDriver.settleUntil(() -> top.getClassroom().getPraiseCount() == likes + 1, 10000));

        driver.signInByPhone("13800100182");
        RecyclerView list = ((ActivityVideoPlayBinding) DataBindingUtil.getBinding(((ViewGroup) openVideoClass().findViewById(android.R.id.content)).getChildAt(0))).rvClassroomDetail;
        assertTrue(AppDriver.settleUntil(() -> list.getAdapter().getItemCount() > 1, 10000));
        View row = AppDriver.scrollToText(list, comment);
        // Climbs to the list's direct child, the item view that takes the long click which opens
        // the report popup.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppDriver.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报").performClick();
        Activity reasons = driver.launch(AppDriver.nextStarted());
        View root = reasons.getWindow().getDecorView();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(root, "垃圾广告") != null, 10000));
        clickRow(AppDriver.findText(root, "垃圾广告"));
        AppDriver.findText(root, "提交").performClick();
        assertTrue(AppDriver.settleUntil(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aLiveClassOnAirIsEnteredAndAnUpcomingOneReservedOnce() throws IOException {
        driver.signInByPhone("13800100191");
        Activity detail = driver.launch(new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class));
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "进入直播") != null, 10000));
        AppDriver.tap(AppDriver.findText(detail.getWindow().getDecorView(), "进入直播"));
        // peekNextStartedActivity waits without taking the intent, so nextStarted below still gets
        // it.
        assertTrue(AppDriver.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent watch = AppDriver.nextStarted();
        assertEquals(TCLivePlayerActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(server.url() + "/files/live/303.flv", watch.getStringExtra("play_url"));
        // The extras come as strings. With 5 viewers and 2 likes, the player is expected to show
        // "观看 6  点赞 2", with two spaces before 点赞.
        int viewers = Integer.parseInt(watch.getStringExtra("member_count")), likes = Integer.parseInt(watch.getStringExtra("heart_count"));
        View player = driver.launch(watch).getWindow().getDecorView();
        assertTrue("the viewer count read back from the group counts this viewer",
                AppDriver.settleUntil(() -> AppDriver.findText(player, "观看 " + (viewers + 1) + "  点赞 " + likes) != null, 10000));
        AppDriver.findText(player, "点赞").performClick();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(player, "观看 " + (viewers + 1) + "  点赞 " + (likes + 1)) != null, 10000));

        // its host (王明) ends class 303, as his publisher's 结束直播 does: the page then shows the next class, upcoming
        driver.signInByPhone("13900000001");
        // The end call goes out under the host's token; "code":0 in the reply means it succeeded.
        assertTrue(AppDriver.post("/jiadao/api/classroom/endLiveClass/303", "{}").contains("\"code\":0"));
        // Signs back in as the viewer before reopening the page, so the reservation is made by the
        // viewer.
        driver.signInByPhone("13800100191");
        Activity next = driver.launch(new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class));
        LiveDetailBinding page = DataBindingUtil.getBinding(((ViewGroup) next.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppDriver.settleUntil(() -> page.reserveButton.isShown() && "立即预约".contentEquals(page.reserveButton.getText()), 10000));
        // Reservations are counted from the request log before the first tap.
        long sent = reservationsSent();
        AppDriver.tap(page.reserveButton);
        assertTrue("the page reloads the stored reservation", AppDriver.settleUntil(() -> "已预约".contentEquals(page.reserveButton.getText()), 10000));
        // The second tap must add no request, so the count stays one above its value before the
        // first tap.
        AppDriver.tap(page.reserveButton);
        AppDriver.settle(300);
        assertEquals("a second reserve sends nothing", sent + 1, reservationsSent());
    }

    private long reservationsSent() {
        // Log lines begin with the method, so this counts only POSTs to the appointment path.
        return server.log().stream().filter(l -> l.startsWith("POST /jiadao/api/classroom/appointment/")).count();
    }

    private Activity openVideoClass() {
        return driver.launch(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("classroomId", "301"));
    }

    /** Taps the clickable row that holds the view. */
    static void clickRow(View view) {
        assertNotNull(view);
        View row = view;
        // A null view fails at assertNotNull. If no ancestor is clickable, the climb ends in an
        // exception.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Lets the click's effects, such as a started screen, land before the caller checks them.
        AppDriver.settle(100);
    }
}
