/*
 * Builds its UI in code and runs two chains of requests from one button, each step started only
 * from the previous step's onNext. The start chain registers the address, sets status 1, switches
 * to live and schedules countTick. The end chain stops polling, reads the counts, sets status 0
 * and sends the end request with the classroom id and final counts. The live flag chooses the
 * chain, and progress is shown on each tap and closed on each outcome.
 */
package com.veltavan.bxjd.live.push.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.live.play.TCLiveInfo;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.live.LiveAddressRequest;
import com.veltavan.bxjd.network.live.LiveEndRequest;
import com.veltavan.bxjd.network.live.LiveListRequest;
import com.veltavan.bxjd.network.live.LiveStatusChangeRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 发起直播: the host's live room. "开始直播" registers the room with the live server and marks it
 * live; while live the viewer and like counts are read from the server's list of live rooms.
 * "结束直播" reads the counts a last time, marks the room ended and ends the class with them, and
 * returns result 101, so the caller reloads the host's page. Leaving before starting returns
 * nothing.
 */
public class TCLivePublisherActivity extends BaseActivity {

    /**
     * Set only after the end request answers; backing out before going live leaves the default
     * result.
     */
    public static final int RESULT_LIVE_ENDED = 101;
    private static final long COUNT_INTERVAL_MS = 5000;

    private final LiveAddressRequest addressRequest = new LiveAddressRequest();
    private final LiveStatusChangeRequest statusRequest = new LiveStatusChangeRequest();
    private final LiveListRequest listRequest = new LiveListRequest();
    private final LiveEndRequest endRequest = new LiveEndRequest();
    /**
     * Main-looper handler, so ticks and the view updates they lead to run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView statusView;
    private TextView countView;
    private TextView actionView;
    /**
     * False until status 1 is accepted; it decides whether the button and back key start or end
     * the live.
     */
    private boolean live;
    private String userId;
    private int viewers;
    private int likes;

    /**
     * Re-posts itself every COUNT_INTERVAL_MS while live, so counts refresh every 5 seconds.
     * Passing null means nothing follows the read.
     */
    private final Runnable countTick = new Runnable() {
        @Override
        public void run() {
            readCounts(1, null);
            handler.postDelayed(this, COUNT_INTERVAL_MS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        String title = intent.getStringExtra("room_title");
        String nick = intent.getStringExtra("user_nick");
        String headPic = intent.getStringExtra("user_headpic");
        String cover = intent.getStringExtra("cover_pic");
        String location = intent.getStringExtra("user_location");
        String classroomId = intent.getStringExtra("classroomId");
        // Reservation count, 0 when the extra is missing; it is only displayed, never sent.
        long reservations = intent.getLongExtra("liveNumber", 0);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.parseColor("#222222"));
        // Top padding is double the 20dp side padding.
        root.setPadding(padding, padding * 2, padding, padding);
        root.addView(text(title, 20));
        root.addView(text("主播：" + nick, 15));
        root.addView(text("预约人数：" + reservations, 15));
        statusView = text("未开始", 15);
        root.addView(statusView);
        countView = text("观看 0  点赞 0", 15);
        root.addView(countView);
        actionView = text("开始直播", 17);
        actionView.setBackgroundColor(Color.parseColor("#FF6000"));
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(padding, padding / 2, padding, padding / 2);
        root.addView(actionView);
        setContentView(root);

        actionView.setOnClickListener(v -> {
            showMProgress();
            if (!live) {
                // The user id goes in as both of the first two arguments, alongside the room's
                // title, cover and host details from the intent.
                addressRequest.configureAddress(userId, userId, title, cover, nick, headPic, location);
                addressRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
                    @Override
                    public void onNext(LiveBean result) {
                        super.onNext(result);
                        if (result.getReturnValue() == 0) {
                            // The room goes live on screen only after the status change succeeds.
                            // A failure there closes the progress and shows its own message.
                            changeStatus(1, () -> {
                                closeProgress();
                                live = true;
                                statusView.setText("直播中");
                                actionView.setText("结束直播");
                                // The first count read comes one interval after going live, not at
                                // once.
                                handler.postDelayed(countTick, COUNT_INTERVAL_MS);
                            });
                        } else {
                            closeProgress();
                            showErrorMessage("直播开启失败");
                        }
                    }
                });
            } else {
                // Polling stops before the final read, so a tick cannot reconfigure the shared
                // listRequest in the middle of the chain.
                handler.removeCallbacks(countTick);
                readCounts(1, () -> changeStatus(0, () -> {
                    // Uses the counts from the final read, or the last polled ones if the room was
                    // not found.
                    endRequest.configureEnd(classroomId, likes, viewers);
                    endRequest.execute(new ActivityErrorObserver<StringResult>(this) {
                        @Override
                        public void onNext(StringResult result) {
                            super.onNext(result);
                            closeProgress();
                            // Result and finish follow onNext whatever the StringResult holds.
                            setResult(RESULT_LIVE_ENDED);
                            finish();
                        }
                    });
                }));
            }
        });
    }

    /** Marks the host's room live (1) or ended (0) on the live server, then goes on. */
    private void changeStatus(int status, Runnable then) {
        statusRequest.configureStatusChange(userId, status);
        statusRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
            @Override
            public void onNext(LiveBean result) {
                super.onNext(result);
                // A non-zero return stops the chain here: then never runs, progress closes and
                // live keeps its value.
                if (result.getReturnValue() == 0) {
                    then.run();
                } else {
                    closeProgress();
                    showErrorMessage("直播状态更新失败");
                }
            }
        });
    }

    /** Reads the room's viewer and like counts from the live server's list, a page of 20 at a time until the room is on it, then goes on (if given). */
    private void readCounts(int pageNo, Runnable then) {
        // Example: with 45 rooms listed, page 1 covers 20 (20 < 45, go on), page 2 covers 40 (40 <
        // 45, go on), and page 3 stops because 60 is not below 45.
        listRequest.configureList(1, pageNo, 20);
        listRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
            @Override
            public void onNext(LiveBean result) {
                super.onNext(result);
                if (result.getReturnValue() == 0 && result.getReturnData() != null) {
                    boolean found = false;
                    for (TCLiveInfo room : result.getReturnData().getPusherlist()) {
                        // Rooms are matched on the host's user id. Every room on the page is
                        // checked, so a later match overwrites an earlier one.
                        if (room.userid.equals(userId)) {
                            viewers = room.viewercount;
                            likes = room.likecount;
                            found = true;
                        }
                    }
                    // Fetches the next page only when the room was not on this one and more rooms
                    // remain. The recursion passes then along, so it runs once, at the end.
                    if (!found && pageNo * 20 < result.getReturnData().getTotalcount()) {
                        readCounts(pageNo + 1, then);
                        return;
                    }
                    countView.setText("观看 " + viewers + "  点赞 " + likes);
                }
                // then also runs when the response failed or had no data, so a failed read does
                // not block ending the live.
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // 12 is in pixels, not dp.
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    @Override
    public void onBackPressed() {
        if (live) {
            // While live, back runs the end chain instead of leaving; the screen closes once that
            // chain finishes.
            actionView.performClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops polling and cancels pending requests, whose callbacks touch this screen's views.
        handler.removeCallbacks(countTick);
        addressRequest.cancel();
        statusRequest.cancel();
        listRequest.cancel();
        endRequest.cancel();
        super.onDestroy();
    }
}
