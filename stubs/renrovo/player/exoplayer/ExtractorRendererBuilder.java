// Stand-in for the file renderer builder (MP4): checks the file opens and gives one video and one audio track.
package renrovo.player.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;

import renrovo.playback.exoplayer.DivaExoplayer;

public class ExtractorRendererBuilder implements DivaExoplayer.RendererBuilder {

    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(String userAgent, Uri uri, Object debugTextView, Mp4Extractor extractor) {
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(DivaExoplayer player, DivaExoplayer.RendererBuilderCallback callback) {
        Streams.buildUnparsed(uri.toString(), userAgent, callback);
    }
}
