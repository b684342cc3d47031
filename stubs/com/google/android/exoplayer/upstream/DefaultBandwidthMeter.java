// Stand-in for the media engine's bandwidth meter: the bandwidth event a player can listen to.
package com.google.android.exoplayer.upstream;

public class DefaultBandwidthMeter {

    public interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }
}
