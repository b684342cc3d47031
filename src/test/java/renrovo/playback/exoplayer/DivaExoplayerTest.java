/*
 * Drives DivaExoplayer over the ExoPlayer class in this codebase. That class moves its position
 * with the Robolectric main-looper clock, so idling n ms advances playback by n ms. setUp collects
 * logger messages and every status code, and the tests compare those lists together with listener
 * call counts. The field helper uses reflection to read or replace private state: the chunk
 * sources, the renderer builder, the offset and the audio renderer.
 */
package renrovo.playback.exoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer.AdaptiveStreamingSettings;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.MultiTrackChunkSource;
import com.renrovo.diva.reactive.Observer;
import com.renrovo.playback.PlayerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DivaExoplayerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> logs = new ArrayList<>();
    private final List<String> statuses = new ArrayList<>();
    private DivaExoplayer player;

    @Before
    public void setUp() {
        // The logger lambda keeps only the message text m.
        player = new DivaExoplayer(ctx, (l, m, t, g) -> logs.add(m), new AdaptiveStreamingSettings());
        player.getStatusSubject().subscribe(new Observer<PlayerInfo>() {
            @Override
            public void onNext(PlayerInfo info) {
                statuses.add(info.getCode());
            }
        });
    }

    private void prepare(String path, String type) throws Exception {
        player.setDataSource(ctx, Uri.parse(new File(path).getAbsolutePath()), type);
        player.prepareAsync();
    }

    private void prepareHls() throws Exception {
        prepare("stubs/streams/master.m3u8", "HLS");
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Field field(String name) throws Exception {
        Field f = DivaExoplayer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private long enginePosition() {
        return ((ExoPlayer) player.getPlaybackComponent()).getCurrentPosition();
    }

    @Test
    public void playsPausesSeeksAndEnds() throws Exception {
        int[] calls = new int[3];
        player.setOnPreparedListener(p -> calls[0]++);
        player.setOnSeekCompleteListener(p -> calls[1]++);
        player.setOnCompletionListener(p -> calls[2]++);
        prepareHls();
        // The prepared listener has already fired inside prepareAsync, before any idling.
        assertEquals(1, calls[0]);
        player.start();
        // idleFor(0) runs the posted readyTask, which moves the engine from BUFFERING to READY.
        idleFor(0);
        assertEquals(ExoPlayer.STATE_READY, ((ExoPlayer) player.getPlaybackComponent()).getPlaybackState());
        idleFor(1000);
        assertEquals(1000, player.getCurrentPosition());
        player.pause();
        idleFor(500);
        // While paused, elapsed clock time is not added, so the position stays at 1000.
        assertEquals(1000, player.getCurrentPosition());
        player.start();
        player.seekTo(6000);
        // The seek shows up at once, and the seek-complete listener has already been called.
        assertEquals(6000, player.getCurrentPosition());
        assertEquals(1, calls[1]);
        // Idling 7000 ms from 6000 passes the end: scheduleEnd posts endTask with a delay of
        // duration minus position, and that task fires the completion.
        idleFor(7000);
        assertEquals(1, calls[2]);
        // The start after a pause reports RESUME and then PLAY. A seek reports SEEKSTART and
        // SEEKEND, and the end reports ENDPLAY.
        assertEquals(Arrays.asList("PLAY", "PAUSE", "RESUME", "PLAY", "SEEKSTART", "SEEKEND", "ENDPLAY"), statuses);
    }

    @Test
    public void audioTrackChosenByNameOnceReady() throws Exception {
        player.setCurrentAudioName("spanish");
        prepareHls();
        player.start();
        MultiTrackChunkSource audio = (MultiTrackChunkSource) ((Object[]) field("multiTrackSources").get(player))[DivaExoplayer.TYPE_AUDIO];
        // The audio choice is not applied yet; only after idleFor(0) brings the engine to READY
        // does track 1 become selected.
        assertEquals(0, audio.getSelectedTrack());
        idleFor(0);
        assertEquals(1, audio.getSelectedTrack());
        player.setCurrentAudioName("French");
        assertEquals(1, audio.getSelectedTrack());
        // A later name does not switch the track; the log quotes the name that was asked for.
        assertTrue(logs.toString().contains("'French'"));
    }

    @Test
    public void seekAddsStreamOffsetAndPositionIsRelative() throws Exception {
        prepareHls();
        player.start();
        idleFor(0);
        player.seekTo(3000);
        assertEquals(3000, enginePosition());
        // With offset 2000, the reported position is engine minus offset: 3000 - 2000 = 1000.
        // seekTo(3000) then sends 3000 + 2000 = 5000 to the engine and reads back 5000 - 2000 =
        // 3000.
        field("offset").set(player, 2000L);
        assertEquals(1000, player.getCurrentPosition());
        player.seekTo(3000);
        assertEquals(5000, enginePosition());
        assertEquals(3000, player.getCurrentPosition());
    }

    @Test
    public void resetTakesANewSource() throws Exception {
        int[] completions = {0};
        player.setOnCompletionListener(p -> completions[0]++);
        prepareHls();
        player.start();
        idleFor(1000);
        // After reset and a second prepare, the position starts from 0 again. Only one completion
        // and one ENDPLAY occur, and reset adds no status of its own.
        player.reset();
        prepareHls();
        player.start();
        idleFor(1000);
        assertEquals(1000, player.getCurrentPosition());
        idleFor(20000);
        assertEquals(1, completions[0]);
        assertEquals(Arrays.asList("PLAY", "PLAY", "ENDPLAY"), statuses);
    }

    @Test
    public void streamWithoutAudioStillPrepares() throws Exception {
        TrackRenderer[] renderers = new TrackRenderer[DivaExoplayer.RENDERER_COUNT];
        renderers[DivaExoplayer.TYPE_VIDEO] = new TrackRenderer(5000);
        // The replacement builder supplies only a 5000 ms video renderer, with no audio renderer
        // or chunk sources. Prepare still reports once, and the track list is empty.
        field("rendererBuilder").set(player, (DivaExoplayer.RendererBuilder) (p, callback) -> callback.onRenderers(null, null, renderers));
        int[] prepared = {0};
        player.setOnPreparedListener(p -> prepared[0]++);
        player.prepareAsync();
        assertEquals(1, prepared[0]);
        assertTrue(player.getTrackInfos().isEmpty());
    }

    @Test
    public void resumeOnlyAfterPause() throws Exception {
        prepareHls();
        player.start();
        player.start();
        player.pause();
        player.start();
        player.start();
        // Calling start while already playing reports PLAY again; RESUME appears only directly
        // after PAUSE.
        assertEquals(Arrays.asList("PLAY", "PLAY", "PAUSE", "RESUME", "PLAY", "PLAY"), statuses);
    }

    @Test
    public void volumeIsAveragedOnceBuilt() throws Exception {
        player.setVolume(0.2f, 0.8f);
        prepareHls();
        idleFor(0);
        TrackRenderer audio = (TrackRenderer) field("audioRenderer").get(player);
        // A volume set before the renderers exist is not applied, so message type 1 is absent.
        // After prepare, the average (0.2 + 0.8) / 2 = 0.5 goes through sendMessage, which posts
        // it; hence the idleFor(0).
        assertNull(audio.getMessage(1));
        player.setVolume(0.2f, 0.8f);
        idleFor(0);
        assertEquals(0.5f, (Float) audio.getMessage(1), 0f);
    }

    @Test
    public void unreadableStreamEndsInError() throws Exception {
        int[] what = {0};
        player.setOnErrorListener((p, w, e) -> {
            what[0] = w;
            return true;
        });
        prepare("stubs/streams/missing.mp4", "MP4");
        // A missing file gives the error listener what = 1, and the only status reported is ERROR.
        assertEquals(1, what[0]);
        assertEquals(Arrays.asList("ERROR"), statuses);
    }
}
