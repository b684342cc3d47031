// Stand-in for the media engine's video renderer: the video events a player can listen to.
package com.google.android.exoplayer;

import android.view.Surface;

public class MediaCodecVideoTrackRenderer {

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
        void onDroppedFrames(int count, long elapsed);
        void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);
        void onDrawnToSurface(Surface surface);
    }
}
