// Stand-in for the media engine's metadata renderer: the callback that receives a stream's metadata.
package com.google.android.exoplayer.metadata;

public class MetadataTrackRenderer {

    public interface MetadataRenderer<T> {
        void onMetadata(T metadata);
    }
}
