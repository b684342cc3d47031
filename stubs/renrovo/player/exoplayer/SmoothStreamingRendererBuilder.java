// Stand-in for the Smooth Streaming renderer builder: checks the manifest opens and gives one video and one audio track.
package renrovo.player.exoplayer;

import renrovo.playback.exoplayer.DivaExoplayer;

public class SmoothStreamingRendererBuilder implements DivaExoplayer.RendererBuilder {

    private final String userAgent;
    private final String url;

    public SmoothStreamingRendererBuilder(String userAgent, String url,
                                          SmoothStreamingTestMediaDrmCallback drmCallback, Object debugTextView) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DivaExoplayer player, DivaExoplayer.RendererBuilderCallback callback) {
        Streams.buildUnparsed(url, userAgent, callback);
    }
}
