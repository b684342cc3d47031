// Stand-in for the media engine's empty renderer: fills a renderer slot that has nothing to play.
package com.google.android.exoplayer;

public class DummyTrackRenderer extends TrackRenderer {

    public DummyTrackRenderer() {
        super(-1);
    }
}
