// Stand-in for the HLS renderer builder: reads the playlist for its audio track names and duration.
package renrovo.player.exoplayer;

import com.google.android.exoplayer.AdaptiveStreamingSettings;
import com.google.android.exoplayer.MultiTrackSource;
import com.google.android.exoplayer.chunk.MultiTrackChunkSource;
import com.renrovo.diva.common.IProductLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renrovo.playback.exoplayer.DivaExoplayer;

public class HlsRendererBuilder implements DivaExoplayer.RendererBuilder {

    private static final Pattern NAME = Pattern.compile("[:,]NAME=\"([^\"]*)\"");

    private final String userAgent;
    private final String url;

    // Nothing is loaded, so the live back-off and the streaming settings are not used.
    public HlsRendererBuilder(String userAgent, String url, Object drmCallback, int liveBackOffSeconds,
                              AdaptiveStreamingSettings settings, IProductLogger logger) {
        this.userAgent = userAgent;
        this.url = url;
    }

    // A master playlist gives one audio track per #EXT-X-MEDIA:TYPE=AUDIO line and the duration of
    // its first variant; a media playlist gives its own duration and one unnamed audio track.
    @Override
    public void buildRenderers(DivaExoplayer player, DivaExoplayer.RendererBuilderCallback callback) {
        List<String> audioNames = new ArrayList<>();
        long durationMs;
        try {
            String playlist = Streams.read(url, userAgent);
            String variant = null;
            boolean variantNext = false;
            for (String line : playlist.split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO")) {
                    Matcher name = NAME.matcher(line);
                    audioNames.add(name.find() ? name.group(1) : null);
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variantNext = true;
                } else if (variantNext && !line.isEmpty() && !line.startsWith("#")) {
                    variant = line;
                    break;
                }
            }
            durationMs = durationOf(variant == null ? playlist : Streams.read(Streams.resolve(url, variant), userAgent));
        } catch (IOException e) {
            callback.onRenderersError(e);
            return;
        }

        String[][] trackNames = new String[DivaExoplayer.RENDERER_COUNT][];
        MultiTrackSource[] sources = new MultiTrackSource[DivaExoplayer.RENDERER_COUNT];
        if (!audioNames.isEmpty()) {
            trackNames[DivaExoplayer.TYPE_AUDIO] = audioNames.toArray(new String[0]);
            sources[DivaExoplayer.TYPE_AUDIO] = new MultiTrackChunkSource(audioNames.size());
        }
        callback.onRenderers(trackNames, sources, Streams.renderers(durationMs));
    }

    // The sum of the segments' #EXTINF:<seconds>, in milliseconds.
    private static long durationOf(String mediaPlaylist) {
        double seconds = 0;
        for (String line : mediaPlaylist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                int comma = line.indexOf(',');
                seconds += Double.parseDouble(line.substring(8, comma < 0 ? line.length() : comma));
            }
        }
        return Math.round(seconds * 1000);
    }
}
