// Stand-in for the DASH renderer builder: checks the manifest opens and gives one video and one audio track.
package renrovo.player.exoplayer;

import renrovo.playback.exoplayer.DivaExoplayer;

public class DashRendererBuilder implements DivaExoplayer.RendererBuilder {

    private final String userAgent;
    private final String url;

    public DashRendererBuilder(String userAgent, String url, WidevineTestMediaDrmCallback drmCallback,
                               Object debugTextView, Object audioCapabilities) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DivaExoplayer player, DivaExoplayer.RendererBuilderCallback callback) {
        Streams.buildUnparsed(url, userAgent, callback);
    }
}
