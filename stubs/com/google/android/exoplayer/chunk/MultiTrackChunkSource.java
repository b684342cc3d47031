// Stand-in for the media engine's switchable chunk source: counts the tracks and remembers the selected one.
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MultiTrackSource;

public class MultiTrackChunkSource implements MultiTrackSource {

    private final int trackCount;
    private int selectedTrack;

    public MultiTrackChunkSource(int trackCount) {
        this.trackCount = trackCount;
    }

    @Override
    public int getTrackCount() {
        return trackCount;
    }

    @Override
    public void selectTrack(ExoPlayer player, int index) {
        selectedTrack = index;
    }

    public int getSelectedTrack() {
        return selectedTrack;
    }
}
