// Stand-in for the media engine's AC-3 audio renderer: the audio output events a player can listen to.
package com.google.android.exoplayer;

import com.google.android.exoplayer.audio.AudioTrack;

public class Ac3PassthroughAudioTrackRenderer {

    public interface EventListener {
        void onAudioTrackInitializationError(AudioTrack.InitializationException e);
        void onAudioTrackWriteError(AudioTrack.WriteException e);
    }
}
