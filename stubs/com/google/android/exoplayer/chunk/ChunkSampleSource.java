// Stand-in for the media engine's chunk source: the loading events a player can listen to.
package com.google.android.exoplayer.chunk;

import java.io.IOException;

public class ChunkSampleSource {

    public interface EventListener {
        void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, int mediaStartTimeMs, int mediaEndTimeMs);
        void onLoadCompleted(int sourceId, long bytesLoaded);
        void onLoadCanceled(int sourceId, long bytesLoaded);
        void onLoadError(int sourceId, IOException e);
        void onUpstreamDiscarded(int sourceId, int mediaStartTimeMs, int mediaEndTimeMs);
        void onDownstreamFormatChanged(int sourceId, Format format, int trigger, int mediaTimeMs);
    }
}
