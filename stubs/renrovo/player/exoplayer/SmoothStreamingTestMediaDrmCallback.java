// Stand-in for the Smooth Streaming test DRM callback: a marker passed to the builder (no DRM here).
package renrovo.player.exoplayer;

public class SmoothStreamingTestMediaDrmCallback {
}
