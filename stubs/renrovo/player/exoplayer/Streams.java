// Stand-in for the renderer builders' stream access: opens a stream address (file path, file: or http(s) URL) and makes the renderers.
package renrovo.player.exoplayer;

import com.google.android.exoplayer.TrackRenderer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import renrovo.playback.exoplayer.DivaExoplayer;

final class Streams {

    private Streams() {
    }

    static URL toUrl(String address) throws MalformedURLException {
        return address.contains(":") ? new URL(address) : new File(address).toURI().toURL();
    }

    static InputStream open(String address, String userAgent) throws IOException {
        URLConnection connection = toUrl(address).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        return connection.getInputStream();
    }

    static String read(String address, String userAgent) throws IOException {
        try (InputStream in = open(address, userAgent)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String resolve(String base, String reference) throws MalformedURLException {
        return new URL(toUrl(base), reference).toString();
    }

    // A video and an audio renderer, each reporting durationMs (-1 when unknown), in the player's slots.
    static TrackRenderer[] renderers(long durationMs) {
        TrackRenderer[] renderers = new TrackRenderer[DivaExoplayer.RENDERER_COUNT];
        renderers[DivaExoplayer.TYPE_VIDEO] = new TrackRenderer(durationMs);
        renderers[DivaExoplayer.TYPE_AUDIO] = new TrackRenderer(durationMs);
        return renderers;
    }

    // For the streams that are not parsed: checks the address opens, then gives one unnamed track
    // of each kind with no known duration.
    static void buildUnparsed(String address, String userAgent, DivaExoplayer.RendererBuilderCallback callback) {
        try {
            open(address, userAgent).close();
        } catch (IOException e) {
            callback.onRenderersError(e);
            return;
        }
        callback.onRenderers(null, null, renderers(-1));
    }
}
