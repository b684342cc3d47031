// Stand-in for the media engine's decoding renderer: its decoder error and the decoder events a player can listen to.
package com.google.android.exoplayer;

import android.media.MediaCodec;

public class MediaCodecTrackRenderer {

    public static class DecoderInitializationException extends Exception {
    }

    public interface EventListener {
        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
        void onDecoderInitializationError(DecoderInitializationException e);
        void onCryptoError(MediaCodec.CryptoException e);
    }
}
