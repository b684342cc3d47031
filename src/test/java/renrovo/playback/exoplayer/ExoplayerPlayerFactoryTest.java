/*
 * Builds IMediaPlayerFactory through the Injector using ModuleExoplayer.PROVIDES, with a logger
 * and a settings provider bound. It then checks the players the factory creates and how
 * DivaCoreSettings strings become AdaptiveStreamingSettings. The parsed settings are read from the
 * factory's private field by reflection. Each malformed value is expected to log exactly once and
 * leave its numbers at zero or its flag false.
 */
package renrovo.playback.exoplayer;

import static org.junit.Assert.*;

import android.net.Uri;

import com.google.android.exoplayer.AdaptiveStreamingSettings;
import com.renrovo.diva.common.IProductLogger;
import com.renrovo.diva.ioc.Injector;
import com.renrovo.playback.interfaces.IMediaPlayerFactory;
import com.renrovo.settings.DivaCoreSettings;
import com.renrovo.settings.ISettingsProvider;
import com.renrovo.settings.SettingsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExoplayerPlayerFactoryTest {
    private final List<String> logs = new ArrayList<>();

    private IMediaPlayerFactory factory(DivaCoreSettings settings) {
        Injector injector = new Injector();
        // The logger keeps only the message text in logs, which the extension tests count.
        injector.bind(IProductLogger.class).to((IProductLogger) (l, m, t, g) -> logs.add(m)).asSingleton();
        injector.bind(ISettingsProvider.class).to(new SettingsProvider().put(settings)).asSingleton();
        ModuleExoplayer.PROVIDES(injector);
        return injector.get(IMediaPlayerFactory.class);
    }

    private AdaptiveStreamingSettings parsed(DivaCoreSettings settings) throws Exception {
        Field field = ExoplayerPlayerFactory.class.getDeclaredField("adaptiveStreamingSettings");
        field.setAccessible(true);
        return (AdaptiveStreamingSettings) field.get(factory(settings));
    }

    private DivaCoreSettings ext(String extension2, String extension3) {
        DivaCoreSettings s = new DivaCoreSettings();
        s.extension2 = extension2;
        s.extension3 = extension3;
        return s;
    }

    @Test
    public void factoryCreatesPlayersAndListsFormats() throws Exception {
        IMediaPlayerFactory factory = factory(new DivaCoreSettings());
        assertTrue(factory.create(RuntimeEnvironment.getApplication(), Uri.parse("/a.mp4")) instanceof DivaExoplayer);
        // The supported formats come back in this exact order.
        assertEquals(Arrays.asList("HLS", "IIS", "MP4", "DASH"), factory.getSupportVideoFormat());
    }

    @Test
    public void bitratesInKbpsAbsentMaxUncapped() throws Exception {
        DivaCoreSettings s = new DivaCoreSettings();
        s.maxBitrateKbps = "800";
        s.minBitrateKbps = "100";
        s.startingBitrateKbps = "300";
        AdaptiveStreamingSettings a = parsed(s);
        // Kbps values are multiplied by 1024: 800 → 819200, 100 → 102400, 300 → 307200. An unset
        // max becomes Long.MAX_VALUE.
        assertEquals(819200, a.maxBitrate);
        assertEquals(102400, a.minBitrate);
        assertEquals(307200, a.startingBitrate);
        assertEquals(Long.MAX_VALUE, parsed(new DivaCoreSettings()).maxBitrate);
    }

    @Test
    public void extension2NeedsThreeNumbers() throws Exception {
        // extension2 holds min, starting and max in that order, separated by commas, with spaces
        // allowed; for example 2000 * 1024 = 2048000.
        AdaptiveStreamingSettings a = parsed(ext("300, 800, 2000", null));
        assertEquals(307200, a.problematicDecoderMinBitrate);
        assertEquals(819200, a.problematicDecoderStartingBitrate);
        assertEquals(2048000, a.problematicDecoderMaxBitrate);
        assertTrue(logs.isEmpty());
        // "300,800," has an empty third value and "a,b,c" holds no numbers. Each must log once and
        // leave all three values at 0, which the test checks through their sum.
        for (String wrong : new String[]{"300,800,", "a,b,c"}) {
            // logs is shared across parsed calls, so it is cleared before each case.
            logs.clear();
            a = parsed(ext(wrong, null));
            assertEquals(1, logs.size());
            assertEquals(0, a.problematicDecoderMinBitrate + a.problematicDecoderStartingBitrate + a.problematicDecoderMaxBitrate);
        }
    }

    @Test
    public void extension3BooleanInAnyCase() throws Exception {
        // "TRUE" is read in any case, while "yes" is not a boolean: it yields false and one log
        // message.
        assertTrue(parsed(ext(null, "TRUE")).honourNoAdaptiveStreamingCapability);
        assertTrue(logs.isEmpty());
        assertFalse(parsed(ext(null, "yes")).honourNoAdaptiveStreamingCapability);
        assertEquals(1, logs.size());
    }
}
