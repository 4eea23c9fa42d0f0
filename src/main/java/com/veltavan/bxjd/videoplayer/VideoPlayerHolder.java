/*
 * Keeps one process-wide slot for the active VideoPlayer: getInstance lazily creates the holder
 * under the class lock, setPlayer replaces the held player, and release releases it and empties
 * the slot.
 */
package com.veltavan.bxjd.videoplayer;

public class VideoPlayerHolder {
    private VideoPlayer player;

    private static VideoPlayerHolder instance;

    private VideoPlayerHolder() {

    }

    public synchronized static VideoPlayerHolder getInstance() {
        if (instance == null) {
            instance = new VideoPlayerHolder();
        }
        return instance;
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Back press steps out of full screen or the tiny window and returns what that exit call
     * returns; otherwise, and with no player, it returns false, releasing any held player.
     */
    public boolean handleBackPressed() {
        boolean inFullScreen = false;
        if(player != null) {
            if (player.isFullScreen()) {
                inFullScreen = player.exitFullScreen();
            } else if (player.isTinyWindow()) {
                inFullScreen = player.exitTinyWindow();
            } else {
                player.release();
            }
        }
        return inFullScreen;
    }
}
