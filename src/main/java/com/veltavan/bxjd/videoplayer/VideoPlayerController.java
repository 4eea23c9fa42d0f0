/*
 * Draws the overlay controls for a video player and turns taps on them into calls on a
 * PlayerControl. The player reports back through updateState, which switches overlay panels and
 * the play/pause drawable and drives two RxJava timers on the main thread. One is a 300 ms ticker
 * that copies position, duration and buffer into the seek bar and labels; the other is a 3 s timer
 * that hides the top and bottom bars. setVideoPlayerControl must be called before any click or
 * updateState, since every handler dereferences the control.
 */
package com.veltavan.bxjd.videoplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.ActivityUtils;
import com.utils.DateUtils;

import java.util.concurrent.TimeUnit;

/**
 * Video播放器controller
 */
public class VideoPlayerController extends FrameLayout {

    /**
     * Set by setVideoPlayerControl and null until then.
     */
    private PlayerControl playerControl;
    private Context context;

    // 底部布局
    private LinearLayout bottomLayout;
    private SeekBar seekBar;
    private TextView positionText;
    private TextView durationText;
    private ImageView playPauseImage;

    // 顶部布局
    private RelativeLayout topLayout;
    private ImageView backImage;
    private ImageView shareImage;

    // 加载失败
    private LinearLayout errorLayout;
    private TextView retryText;

    // 封面图
    private ImageView coverImage;

    // 加载中
    private LinearLayout loadingLayout;

    // 继续播放提示
    private LinearLayout continuePlayLayout;
    private TextView continueText;

    private ImageView fullScreenImage;

    // top和bottom布局是否显示
    private boolean topBottomVisible;
    /**
     * Handle for the 300 ms progress ticker; null when no ticker runs, which is what
     * startProgressUpdates checks before subscribing.
     */
    private Disposable progressDisposable;
    /**
     * Handle for the pending 3 s hide timer; disposed and nulled on cancel, so the next schedule
     * starts a fresh countdown.
     */
    private Disposable hideDisposable;
    /**
     * Created on the first showSharePanel and reused afterwards.
     */
    private SharePopupWindow sharePanel;

    /**
     * Read only when a share target is picked, so values set through setShareInfo after the panel
     * exists still take effect.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImageUrl;

    public VideoPlayerController(@NonNull Context context) {
        super(context);
        this.context = context;
        // Views must be inflated before bindListeners attaches handlers to them.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.video_player_controller, this, true);

        seekBar = (SeekBar) findViewById(R.id.video_seek);
        continuePlayLayout = (LinearLayout) findViewById(R.id.ll_continue_play);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);

        continueText = (TextView) findViewById(R.id.tv_continue);
        retryText = (TextView) findViewById(R.id.tv_retry);
        positionText = (TextView) findViewById(R.id.tv_position);
        durationText = (TextView) findViewById(R.id.tv_duration);

        coverImage = (ImageView) findViewById(R.id.iv_cover);
        backImage = (ImageView) findViewById(R.id.iv_back);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        playPauseImage = (ImageView) findViewById(R.id.iv_play_pause);
        fullScreenImage = (ImageView) findViewById(R.id.iv_full_screen);
    }

    private void bindListeners() {
        this.setOnClickListener(v -> onVideoClick(v));

        continueText.setOnClickListener(v -> onContinueClick(v));
        retryText.setOnClickListener(v -> onRetryClick(v));

        backImage.setOnClickListener(v -> onBackClick(v));
        shareImage.setOnClickListener(v -> onShareClick(v));

        playPauseImage.setOnClickListener(v -> onPlayPauseClick(v));
        fullScreenImage.setOnClickListener(v -> onFullScreenClick(v));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek made while paused resumes playback first, so releasing the bar leaves the
                // video playing.
                if (playerControl.isBufferingPaused() || playerControl.isPaused()) {
                    playerControl.resume();
                }
                long duration = playerControl.getDuration();
                // Progress is a percentage of the duration: with duration 200000 ms and progress
                // 25, 200000*25/100f gives a seek to 50000 ms.
                int seekTo = (int) (duration * seekBar.getProgress() / 100f);
                playerControl.seekTo(seekTo);
                // Restarts the hide countdown so the bars stay up for 3 s after the drag ends.
                scheduleHideControls();
            }
        });
    }

    /**
     * 点击视频
     */
    void onVideoClick(View v) {
        // Taps toggle the bars only in these four states; in any other state the tap is ignored.
        if (playerControl.isPlaying() || playerControl.isPaused() || playerControl.isBufferingPlaying()
                || playerControl.isBufferingPaused()) {
            boolean b = !topBottomVisible;
            setTopBottomVisible(b);
        }
    }

    /**
     * 点击继续播放
     */
    void onContinueClick(View v) {
        hideContinuePlay();
    }

    /**
     * 重试
     */
    void onRetryClick(View v) {
        retry();
    }

    void onBackClick(View v) {
        exitPlayer();
    }

    void onShareClick(View v) {
        showSharePanel();
    }

    void onPlayPauseClick(View v) {
        togglePlayPause();
    }

    void onFullScreenClick(View v) {
        toggleFullScreen();
    }

    public void setVideoPlayerControl(PlayerControl control) {
        this.playerControl = control;
        // An idle player starts with both bars hidden; updateState brings them back.
        if (playerControl.isIdle()) {
            bottomLayout.setVisibility(GONE);
            topLayout.setVisibility(GONE);
        }
    }

    public void showContinuePlay() {
        continuePlayLayout.setVisibility(VISIBLE);
    }

    public void hideContinuePlay() {
        // Only an idle player is started here; in any other state the prompt is simply dismissed.
        if (playerControl.isIdle()) {
            playerControl.start();
        }
        continuePlayLayout.setVisibility(GONE);
    }

    public void retry() {
        // Releasing before start means start always begins from a released player.
        playerControl.release();
        playerControl.start();
        errorLayout.setVisibility(GONE);
    }

    public void togglePlayPause() {
        // Each buffering state is handled like its playing or paused counterpart; a completed
        // video starts again, and any other state is ignored.
        if (playerControl.isPlaying() || playerControl.isBufferingPlaying()) {
            playerControl.pause();
        } else if (playerControl.isPaused() || playerControl.isBufferingPaused()) {
            playerControl.resume();
        } else if (playerControl.isCompleted()) {
            playerControl.start();
        }
    }

    public void setShareInfo(String title, String content, String shareUrl, String imageUrl) {
        this.shareTitle = title;
        this.shareContent = content;
        this.shareUrl = shareUrl;
        this.shareImageUrl = imageUrl;
    }

    public void showSharePanel() {
        if (sharePanel == null) {
            // The context must resolve to a BaseActivity, or this cast throws ClassCastException.
            sharePanel = new SharePopupWindow((BaseActivity) ActivityUtils.getActivity(context));
            sharePanel.setShareActionListener(new SharePopupWindow.ShareActionListener() {
                @Override
                public void share(SHARE_MEDIA share_media) {
                    // 分享
                    ShareHelper.share(ActivityUtils.getActivity(context), shareTitle,
                            shareContent, shareUrl, shareImageUrl, share_media);
                }

                @Override
                public void other() {

                }

                @Override
                public void dismiss() {
                    // Only closes the window; the instance stays cached in sharePanel for the next
                    // call.
                    sharePanel.dismiss();
                }
            });
        }
        sharePanel.showAtBottom();
    }

    public void toggleFullScreen() {
        // Only these two screen modes toggle; in any other mode the button does nothing.
        if (playerControl.isNormal()) {
            playerControl.enterFullScreen();
        } else if (playerControl.isFullScreen()) {
            playerControl.exitFullScreen();
        }
    }

    public void exitPlayer() {
        // Back unwinds one level: leave full screen, else leave the tiny window, else finish the
        // hosting activity.
        if (playerControl.isFullScreen()) {
            playerControl.exitFullScreen();
        } else if (playerControl.isTinyWindow()) {
            playerControl.exitTinyWindow();
        } else {
            ActivityUtils.getActivity(context).finish();
        }
    }

    public void updateState(int playerScreen, int playerState) {
        // Screen 10 shows the share and full-screen buttons; 11 and 12 hide share and make
        // full-screen INVISIBLE, which keeps its layout space; other values leave both untouched.
        switch (playerScreen) {
            case 10:
                shareImage.setVisibility(VISIBLE);
                fullScreenImage.setVisibility(VISIBLE);
                break;
            case 11:
                shareImage.setVisibility(GONE);
                fullScreenImage.setVisibility(INVISIBLE);
                break;
            case 12:
                shareImage.setVisibility(GONE);
                fullScreenImage.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }

        // Each state changes only the views it names, so everything else keeps what earlier states
        // set.
        switch (playerState) {
            case -1:
                // Stopping both timers keeps a late tick or hide from touching the views while the
                // error panel and top bar are shown.
                stopProgressUpdates();
                cancelHideControls();
                // 加载失败
                errorLayout.setVisibility(VISIBLE);
                topLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(GONE);
                break;
            case 1:
                loadingLayout.setVisibility(VISIBLE);
                break;
            case 2:
                // Only starts the ticker; the loading panel stays until a later state hides it.
                startProgressUpdates();
                break;
            case 3:
                // States 3 and 5 schedule the 3 s hide and show video_play; 4 and 6 cancel it and
                // show video_pause, so the bars stay up in those two.
                scheduleHideControls();
                loadingLayout.setVisibility(GONE);
                playPauseImage.setImageResource(R.drawable.video_play);
                break;
            case 4:
                cancelHideControls();
                playPauseImage.setImageResource(R.drawable.video_pause);
                break;
            case 5:
                scheduleHideControls();
                loadingLayout.setVisibility(VISIBLE);
                playPauseImage.setImageResource(R.drawable.video_play);
                break;
            case 6:
                cancelHideControls();
                loadingLayout.setVisibility(VISIBLE);
                playPauseImage.setImageResource(R.drawable.video_pause);
                break;
            case 7:
                // Stops the ticker, cancels any hide and forces both bars visible.
                stopProgressUpdates();
                cancelHideControls();
                topLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);
                playPauseImage.setImageResource(R.drawable.video_pause);
                break;
            default:
                break;
        }
    }

    public void reset() {
        // Clears the flag, both timers and both seek bar values, but leaves view visibility as it
        // was.
        topBottomVisible = false;
        stopProgressUpdates();
        cancelHideControls();
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
    }

    private void startProgressUpdates() {
        // Stopping first keeps repeated starts from stacking intervals.
        stopProgressUpdates();
        if (progressDisposable == null) {
            // Emits on the Android main thread, so updateProgress can set views directly.
            progressDisposable = Observable.interval(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onProgressTick(aLong));
        }
    }

    /**
     * 更新进度
     */
    void onProgressTick(Long aLong) throws Exception {
        // The tick count is ignored; each tick re-reads the player.
        updateProgress();
    }

    private void stopProgressUpdates() {
        // Nulled after disposing so startProgressUpdates sees the slot as free.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    private void updateProgress() {
        long position = playerControl.getCurrentPosition();
        long duration = playerControl.getDuration();
        int bufferPercentage = playerControl.getBufferPercentage();
        // Both bar values are percentages, the same 0..100 scale that onStopTrackingTouch uses for
        // seeking.
        seekBar.setSecondaryProgress(bufferPercentage);
        // Float division: 45000 of 180000 ms gives 25. With duration 0 the result is NaN, cast to
        // 0, or Infinity, cast to Integer.MAX_VALUE.
        int progress = (int) (100f * position / duration);
        seekBar.setProgress(progress);

        positionText.setText(DateUtils.formatTime(position));
        durationText.setText(DateUtils.formatTime(duration));
    }

    /**
     * 延时隐藏界面
     */
    private void scheduleHideControls() {
        // Cancelling first makes each call restart the full 3 s countdown.
        cancelHideControls();
        if (hideDisposable == null) {
            hideDisposable = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onHideTimeout(aLong));
        }
    }

    /**
     * 超时隐藏界面
     */
    void onHideTimeout(Long aLong) throws Exception {
        // Hides both bars; setTopBottomVisible(false) also clears the finished timer's handle.
        setTopBottomVisible(false);
    }

    /**
     * 取消延时隐藏
     */
    private void cancelHideControls() {
        if (hideDisposable != null && !hideDisposable.isDisposed()) {
            hideDisposable.dispose();
            hideDisposable = null;
        }
    }

    public void setTopBottomVisible(boolean topBottomVisible) {
        topLayout.setVisibility(topBottomVisible ? VISIBLE : GONE);
        bottomLayout.setVisibility(topBottomVisible ? VISIBLE : GONE);
        this.topBottomVisible = topBottomVisible;
        if (topBottomVisible) {
            // While paused the bars stay until tapped away; in other states they hide after 3 s.
            if (!playerControl.isPaused() && !playerControl.isBufferingPaused()) {
                scheduleHideControls();
            }
        } else {
            // Hiding by hand drops any pending timer so it cannot fire later.
            cancelHideControls();
        }
    }

    public void setVideoType(int videoType) {
        // Passed straight through; the value is interpreted by the PlayerControl.
        playerControl.setVideoType(videoType);
    }
}
