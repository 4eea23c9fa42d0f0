/*
 * Builds its views in code over a black FrameLayout and starts playback once the VideoView is
 * prepared. Joining, reading viewers and liking each reuse one request object held in a field. A
 * successful join (return value 0) triggers the member-list read, whose total count replaces the
 * viewer number taken from the intent. onDestroy stops playback, cancels the three requests and
 * sends the leave request.
 */
package com.veltavan.bxjd.live.play;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.veltavan.bxjd.live.im.TCUserInfoMgr;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.live.LiveCountChangeRequest;
import com.veltavan.bxjd.network.live.LiveEnterGroupRequest;
import com.veltavan.bxjd.network.live.LiveMemberListRequest;
import com.veltavan.bxjd.network.live.LiveQuitGroupRequest;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 观看直播: plays the stream at "play_url" full screen, with the room title, the host's name and
 * the viewer and like counts over it, a like button and a button to leave. The viewer joins the
 * room's group on entering (the viewer count is then read back from the group) and leaves it on
 * closing.
 */
public class TCLivePlayerActivity extends BaseActivity {

    private final LiveEnterGroupRequest enterGroupRequest = new LiveEnterGroupRequest();
    private final LiveMemberListRequest memberListRequest = new LiveMemberListRequest();
    private final LiveCountChangeRequest likeRequest = new LiveCountChangeRequest();
    private final LiveQuitGroupRequest quitGroupRequest = new LiveQuitGroupRequest();
    private VideoView videoView;
    private TextView countView;
    private String pusherId;
    private String groupId;
    /**
     * Shown counts start from the intent extras. viewers is replaced by the group's total after
     * joining, and likes rises by one per accepted like.
     */
    private int viewers;
    private int likes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pusherId = intent.getStringExtra("pusher_id");
        groupId = intent.getStringExtra("group_id");
        // count() turns a missing or non-numeric extra into 0: "12" gives 12, and null gives 0
        // because parseInt throws NumberFormatException.
        viewers = count(intent.getStringExtra("member_count"));
        likes = count(intent.getStringExtra("heart_count"));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        // 14dp converted to pixels for the screen density, shared by the info block and both
        // buttons.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        info.setPadding(padding, padding, padding, padding);
        info.addView(text(intent.getStringExtra("room_title"), 17));
        info.addView(text("主播：" + intent.getStringExtra("pusher_name"), 14));
        countView = text("", 13);
        info.addView(countView);
        // Must follow countView's creation, as showCounts writes into it.
        showCounts();
        root.addView(info, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView close = text("关闭", 15);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        TextView like = text("点赞", 15);
        like.setPadding(padding, padding, padding, padding);
        // The file id is read from the intent on each tap, and each tap sends its own like
        // request.
        like.setOnClickListener(v -> like(intent.getStringExtra("file_id")));
        root.addView(like, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        String playUrl = intent.getStringExtra("play_url");
        // Without a play address the screen still shows and joins the room, but nothing plays.
        if (playUrl != null) {
            videoView.setVideoURI(Uri.parse(playUrl));
            videoView.setOnPreparedListener(mp -> videoView.start());
            videoView.setOnErrorListener((mp, what, extra) -> {
                // Returning true marks the error handled, so VideoView does not also show its own
                // error dialog.
                showErrorMessage("直播加载失败");
                return true;
            });
        }
        enterGroup(intent.getStringExtra("username"));
    }

    private void enterGroup(String nickname) {
        TCUserInfoMgr me = TCUserInfoMgr.getInstance();
        // Joins as the signed-in IM user with the cached avatar. The nickname comes from the
        // intent's "username" extra, not from TCUserInfoMgr.
        enterGroupRequest.configureEnterGroup(me.getUserId(), pusherId, groupId, nickname, me.getHeadPic(), 1);
        enterGroupRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
            @Override
            public void onNext(LiveBean result) {
                super.onNext(result);
                // Only a return value of 0 counts as joined; otherwise the viewer number stays as
                // the intent gave it.
                if (result.getReturnValue() == 0) {
                    readViewers();
                }
            }
        });
    }

    private void readViewers() {
        // Only the response's total count is used; the listed members are ignored.
        memberListRequest.configureMemberList(pusherId, groupId, 1, 20);
        memberListRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
            @Override
            public void onNext(LiveBean result) {
                super.onNext(result);
                if (result.getReturnValue() == 0 && result.getReturnData() != null) {
                    viewers = result.getReturnData().getTotalcount();
                    showCounts();
                }
            }
        });
    }

    private void like(String fileId) {
        likeRequest.configureCountChange(pusherId, 1, 0, 1, fileId);
        likeRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
            @Override
            public void onNext(LiveBean result) {
                super.onNext(result);
                if (result.getReturnValue() == 0) {
                    // The count goes up locally on success instead of being read back, so likes
                    // from other viewers are not reflected here.
                    likes++;
                    showCounts();
                }
            }
        });
    }

    private void showCounts() {
        countView.setText("观看 " + viewers + "  点赞 " + likes);
    }

    private static int count(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    @Override
    protected void onDestroy() {
        // Playback stops and pending requests are cancelled first, since their callbacks update
        // this screen's views.
        videoView.stopPlayback();
        enterGroupRequest.cancel();
        memberListRequest.cancel();
        likeRequest.cancel();
        // Leaving the room is sent as the screen goes, so nothing here waits for its answer.
        quitGroupRequest.configureQuitGroup(TCUserInfoMgr.getInstance().getUserId(), pusherId, groupId, 1);
        quitGroupRequest.execute(new ActivityErrorObserver<LiveBean>(null));
        super.onDestroy();
    }
}
