/*
 * Plays video with an IjkMediaPlayer drawn on a TextureView. The TextureView sits in an inner
 * black container, with the controller laid on top of it. For full screen, the container is moved,
 * not this view. start builds the player and the texture view. openMediaPlayer attaches the
 * VideoPlayer*Listener adapters, and the onPlayer* callbacks move the state field forward. Every
 * state or screen change goes through setState or setScreen, which hand both values to the
 * controller. release undoes everything and returns to idle, the only state from which start runs.
 */
package com.veltavan.bxjd.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.utils.ActivityUtils;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view of the classroom video page: an ijk media player drawn on a TextureView, with the
 * VideoPlayerController laid over it. States and screens are the numbers the controller's
 * updateState switches on.
 */
public class VideoPlayer extends FrameLayout implements PlayerControl, TextureView.SurfaceTextureListener {

    /**
     * Flow: IDLE, then PREPARING when the player opens, then PREPARED, then PLAYING once rendering
     * starts. Buffering info switches between the states 5 and 6 and their plain forms. COMPLETED
     * and ERROR end a run, and only release goes back to IDLE.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int SCREEN_NORMAL = 10;
    public static final int SCREEN_FULL = 11;
    public static final int SCREEN_TINY = 12;

    private int state = STATE_IDLE;
    private int screen = SCREEN_NORMAL;

    /**
     * The container holds the texture view at index 0 and the controller above it, so moving the
     * container moves both.
     */
    private final FrameLayout container;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * This is null before start and after release, so each run after a release gets a new player.
     */
    private IMediaPlayer mediaPlayer;
    private VideoPlayerController controller;

    private String url;
    private Map<String, String> headers;
    /**
     * Holds the last percent reported while buffering; release resets it to 0.
     */
    private int bufferPercentage;
    private int videoType;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This only stores the source; openMediaPlayer reads it on the next start.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * Replaces the controller shown over the video.
     */
    public void setController(VideoPlayerController controller) {
        // The old controller is removed, so only one controller sits over the video.
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        // reset runs before binding, so the new controller starts from the idle display.
        controller.reset();
        controller.setVideoPlayerControl(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setVideoType(int videoType) {
        // The classroom state the video came with (1 video, 3 replay); playback is the same for both.
        this.videoType = videoType;
    }

    @Override
    public void start() {
        // Any state except idle is ignored; restart goes through release to get back here.
        if (state != STATE_IDLE) {
            return;
        }
        VideoPlayerHolder.getInstance().setPlayer(this);
        if (mediaPlayer == null) {
            IjkMediaPlayer player = new IjkMediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer = player;
        }
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
        }
        // Removing before adding avoids adding a view that still has a parent, which would throw.
        // Index 0 keeps the video under the controller.
        container.removeView(textureView);
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        openMediaPlayer();
    }

    /**
     * Continues where playback stopped: paused states resume, an error or completion starts over.
     */
    @Override
    public void restart() {
        // Idle, preparing, prepared, playing and buffering-playing states are left as they are.
        if (state == STATE_PAUSED || state == STATE_BUFFERING_PAUSED) {
            resume();
        } else if (state == STATE_COMPLETED || state == STATE_ERROR) {
            // release comes first because start only runs from idle.
            release();
            start();
        }
    }

    @Override
    public void pause() {
        // The buffering part is kept: PLAYING becomes PAUSED, and BUFFERING_PLAYING becomes
        // BUFFERING_PAUSED. Other states are ignored.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override
    public void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void release() {
        // Full screen is left first, so the container is back inside this view before teardown.
        if (screen == SCREEN_FULL) {
            exitFullScreen();
        } else if (screen == SCREEN_TINY) {
            exitTinyWindow();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The texture is freed here because onSurfaceTextureDestroyed declines to free it while it
        // is held.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        bufferPercentage = 0;
        // The state is set directly, without setState, so the controller gets no updateState; the
        // controller.reset call below updates it instead.
        state = STATE_IDLE;
        if (controller != null) {
            controller.reset();
        }
    }

    private void openMediaPlayer() {
        // The screen stays on from opening until completion.
        setKeepScreenOn(true);
        // Listeners are attached on every open, because each run after a release has a new player.
        mediaPlayer.setOnPreparedListener(VideoPlayerPreparedListener.create(this));
        mediaPlayer.setOnVideoSizeChangedListener(VideoPlayerSizeChangedListener.create(this));
        mediaPlayer.setOnCompletionListener(VideoPlayerCompletionListener.create(this));
        mediaPlayer.setOnErrorListener(VideoPlayerErrorListener.create(this));
        mediaPlayer.setOnInfoListener(VideoPlayerInfoListener.create(this));
        mediaPlayer.setOnBufferingUpdateListener(VideoPlayerBufferingListener.create(this));
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            // Without a surface yet the player prepares anyway; the picture joins when the
            // TextureView reports its surface.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    /**
     * Playback starts as soon as the player is prepared; PLAYING arrives later, with the
     * rendering-start info.
     */
    void onPlayerPrepared(IMediaPlayer mp) {
        setState(STATE_PREPARED);
        mp.start();
    }

    void onPlayerVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (textureView == null || width == 0 || height == 0) {
            return;
        }
        // Fits the video into the container keeping its aspect ratio.
        int viewWidth = container.getWidth();
        int viewHeight = container.getHeight();
        // A container that has not been laid out yet reports 0 sizes; the texture keeps its
        // current size then.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        // Worked examples. A 1920x1080 video (1.78) in a 1080x1080 container (1.0) is wider, so
        // its width is 1080 and its height is 1080*1080/1920 = 607. A 720x1280 video in a 1080x600
        // container gets height 600 and width 600*720/1280 = 337.
        if ((float) width / height > (float) viewWidth / viewHeight) {
            params.width = viewWidth;
            params.height = viewWidth * height / width;
        } else {
            params.height = viewHeight;
            params.width = viewHeight * width / height;
        }
        textureView.setLayoutParams(params);
    }

    void onPlayerCompletion(IMediaPlayer mp) {
        setKeepScreenOn(false);
        setState(STATE_COMPLETED);
    }

    boolean onPlayerError(IMediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        // Returning true reports the error as handled.
        return true;
    }

    boolean onPlayerInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setState(STATE_PLAYING);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // A pause is kept across buffering: PAUSED becomes BUFFERING_PAUSED, and PLAYING,
            // PREPARED or any other state becomes BUFFERING_PLAYING.
            setState(state == STATE_PAUSED || state == STATE_BUFFERING_PAUSED
                    ? STATE_BUFFERING_PAUSED : STATE_BUFFERING_PLAYING);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // Only BUFFERING_PAUSED returns to PAUSED; every other state goes to PLAYING.
            setState(state == STATE_BUFFERING_PAUSED ? STATE_PAUSED : STATE_PLAYING);
        }
        return true;
    }

    void onPlayerBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.updateState(screen, state);
        }
    }

    private void setScreen(int screen) {
        this.screen = screen;
        if (controller != null) {
            controller.updateState(screen, state);
        }
    }

    @Override
    public void enterFullScreen() {
        if (screen == SCREEN_FULL) {
            return;
        }
        // Full screen hides the status bar, forces landscape and moves the container into the
        // window's content view so it covers everything; this view stays in its layout, empty.
        Activity activity = ActivityUtils.getActivity(getContext());
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        moveContainer((ViewGroup) activity.findViewById(android.R.id.content),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScreen(SCREEN_FULL);
    }

    @Override
    public boolean exitFullScreen() {
        if (screen != SCREEN_FULL) {
            return false;
        }
        Activity activity = ActivityUtils.getActivity(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The container goes back into this view, in portrait, with the status bar shown again.
        moveContainer(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScreen(SCREEN_NORMAL);
        return true;
    }

    @Override
    public boolean exitTinyWindow() {
        if (screen != SCREEN_TINY) {
            return false;
        }
        moveContainer(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScreen(SCREEN_NORMAL);
        return true;
    }

    /**
     * The container is detached first, because a view can have only one parent.
     */
    private void moveContainer(ViewGroup parent, LayoutParams params) {
        ((ViewGroup) container.getParent()).removeView(container);
        parent.addView(container, params);
    }

    @Override
    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    @Override
    public boolean isBufferingPlaying() {
        return state == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    @Override
    public boolean isNormal() {
        return screen == SCREEN_NORMAL;
    }

    @Override
    public boolean isFullScreen() {
        return screen == SCREEN_FULL;
    }

    @Override
    public boolean isTinyWindow() {
        return screen == SCREEN_TINY;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // On first attach, the texture is kept and a surface is made for the player. On later
        // attaches, after the container moves, the saved texture is put back into the TextureView,
        // so the player keeps drawing to the same surface.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Kept so that moving the view between full screen and normal keeps the picture.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
