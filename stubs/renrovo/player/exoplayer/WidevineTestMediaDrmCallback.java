// Stand-in for the Widevine test DRM callback: a marker passed to the builder (no DRM here).
package renrovo.player.exoplayer;

public class WidevineTestMediaDrmCallback {

    public WidevineTestMediaDrmCallback(String contentId) {
    }
}
