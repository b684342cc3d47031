// Stand-in for the media engine's HLS source: its loading events are those of the chunk source.
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.chunk.ChunkSampleSource;

public class HlsSampleSource {

    public interface EventListener extends ChunkSampleSource.EventListener {
    }
}
