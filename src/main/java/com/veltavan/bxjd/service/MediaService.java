/*
 * Keeps at most one MediaPlayer. onStartCommand passes the URL to play, which releases any earlier
 * player and prepares the new one asynchronously. The prepared listener then starts playback
 * through resume. The player, the prepared flag and the main-thread handler that reposts
 * progressTick each second are shared by every method. pause, resume and stopPlayback are reached
 * from outside through the static instance. release is the common teardown, and it clears prepared
 * so that isPlaying and getProgress report nothing until the next prepare finishes.
 */
package com.veltavan.bxjd.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.veltavan.bxjd.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Plays an audio class in the background, from the "videoUrl" extra of the start intent. While
 * it runs, the running instance is reachable through getInstance(). It posts EventBus events:
 * 1000 playing, 1001 paused or finished, 1002 every second with new progress.
 */
public class MediaService extends Service {

    public static final int EVENT_PLAYING = 1000;
    public static final int EVENT_PAUSED = 1001;
    public static final int EVENT_PROGRESS = 1002;

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static MediaService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String videoUrl;
    private boolean prepared;

    /**
     * The tick checks isPlaying before it reposts, so the loop ends by itself once playback pauses
     * or stops.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                EventBus.getDefault().post(new MessageEvent(EVENT_PROGRESS));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** The running service, or null when none runs. */
    public static MediaService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, leaves the current playback untouched.
        String url = intent == null ? null : intent.getStringExtra("videoUrl");
        if (url != null) {
            play(url);
        }
        return START_NOT_STICKY;
    }

    private void play(String url) {
        // Releasing first stops the earlier player and its tick, and resets prepared to false so
        // nothing starts the new player before it is ready.
        release();
        videoUrl = url;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            resume();
        });
        // The player is kept and prepared stays true after completion, so a later resume starts
        // the class again.
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTick);
            EventBus.getDefault().post(new MessageEvent(EVENT_PAUSED));
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            EventBus.getDefault().post(new MessageEvent(EVENT_PAUSED));
        }
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Played share of the class, 0 to 100. */
    public int getProgress() {
        // A zero or negative duration means no duration is known; returning 0 here also avoids
        // dividing by zero.
        if (player == null || !prepared || player.getDuration() <= 0) {
            return 0;
        }
        // The 100L makes the product a long, so long positions cannot overflow an int. For
        // example, at 900,000ms of 1,800,000ms: 90,000,000 / 1,800,000 = 50.
        return (int) (player.getCurrentPosition() * 100L / player.getDuration());
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTick);
            EventBus.getDefault().post(new MessageEvent(EVENT_PAUSED));
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            EventBus.getDefault().post(new MessageEvent(EVENT_PLAYING));
            // Removing the tick before posting it keeps only one tick loop running, even after
            // repeated resumes.
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    /** Stops the class and the service (e.g. on logout). */
    public void stopPlayback() {
        // stopSelf leads to onDestroy, which clears the static instance.
        release();
        stopSelf();
    }

    private void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        release();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
