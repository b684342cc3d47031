// Stand-in for the media engine's adaptive streaming settings: the bitrate and rendering limits the player is given.
package com.google.android.exoplayer;

public class AdaptiveStreamingSettings {
    public long maxBitrate;
    public long minBitrate;
    public long startingBitrate;
    public boolean allowStreamsLargerThanView;
    public String problematicDecoderNames;
    public long problematicDecoderMinBitrate;
    public long problematicDecoderStartingBitrate;
    public long problematicDecoderMaxBitrate;
    public boolean honourNoAdaptiveStreamingCapability;
    public int renderingWidth;
    public int renderingHeight;
}
