/*
 * The controller issues commands through this contract: it reads state and screen flags that match
 * VideoPlayer's constants, and progress values for its seek bar.
 */
package com.veltavan.bxjd.videoplayer;

/**
 * What VideoPlayerController asks of the player it drives (VideoPlayer implements it).
 */
public interface PlayerControl {

    void start();

    void restart();

    void pause();

    void resume();

    void seekTo(long position);

    void release();

    void setVideoType(int videoType);

    boolean isIdle();

    boolean isPlaying();

    boolean isPaused();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isCompleted();

    boolean isNormal();

    boolean isFullScreen();

    boolean isTinyWindow();

    void enterFullScreen();

    /**
     * In VideoPlayer, both exit methods return false when that screen mode was not active.
     */
    boolean exitFullScreen();

    boolean exitTinyWindow();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();
}
