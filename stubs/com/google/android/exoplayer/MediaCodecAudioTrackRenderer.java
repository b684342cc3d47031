// Stand-in for the media engine's audio renderer: its events are the decoder's and the audio output's.
package com.google.android.exoplayer;

public class MediaCodecAudioTrackRenderer {

    public interface EventListener extends MediaCodecTrackRenderer.EventListener,
            Ac3PassthroughAudioTrackRenderer.EventListener {
    }
}
