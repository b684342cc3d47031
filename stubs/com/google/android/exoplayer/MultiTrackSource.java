// Stand-in for the media engine's multi-track source: a source whose track can be switched.
package com.google.android.exoplayer;

public interface MultiTrackSource {
    int getTrackCount();
    void selectTrack(ExoPlayer player, int index);
}
