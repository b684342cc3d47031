// Stand-in for the media engine's player control: reads the position and play state of an ExoPlayer and pauses it.
package com.google.android.exoplayer.util;

import com.google.android.exoplayer.ExoPlayer;

public class PlayerControl {

    private final ExoPlayer player;

    public PlayerControl(ExoPlayer player) {
        this.player = player;
    }

    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && (state == ExoPlayer.STATE_READY || state == ExoPlayer.STATE_BUFFERING);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }
}
