// Stand-in for the media engine's playback error: the error the player reports to its listeners.
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {
}
