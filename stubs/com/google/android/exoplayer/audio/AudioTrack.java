// Stand-in for the media engine's audio output: the errors it reports.
package com.google.android.exoplayer.audio;

public class AudioTrack {

    public static class InitializationException extends Exception {
    }

    public static class WriteException extends Exception {
    }
}
