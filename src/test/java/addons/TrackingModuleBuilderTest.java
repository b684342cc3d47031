/*
 * Robolectric tests of TrackingModuleBuilder. A parameter map goes into buildModules, and the test
 * reads back what got bound in a fresh Injector. The first test checks the heartbeat bindings
 * produced by the feed-driven parameters. The second checks case-insensitive key matching, that
 * other keys bind nothing, and that AdditionalDataLoader fails for a bad resource id.
 */
package addons;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;

import addons.mocks.AdditionalFeedDrivenParameters;

import com.renrovo.core.interfaces.IModule;
import com.renrovo.diva.ioc.Injector;
import com.renrovo.heartbeat.AdditionalData;
import com.renrovo.heartbeat.HeartbeatSettings;
import com.renrovo.heartbeat.ModuleHeartbeat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import renrovo.diva.android.presentation.R;

@RunWith(RobolectricTestRunner.class)
public class TrackingModuleBuilderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Wraps a single key and value in a map, runs the builder on a new Injector and returns that
     * injector for lookups.
     */
    private Injector build(String key, Object data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, data);
        Injector injector = new Injector();
        new TrackingModuleBuilder(injector, ctx).buildModules(map);
        return injector;
    }

    @Test
    public void feedParametersBindHeartbeat() {
        // Uses entry 1 of the mock feed parameters; the assertions below require it to yield
        // heartbeat settings.
        HashMap<String, Object> params = new AdditionalFeedDrivenParameters().getAdditionalData()[1];
        Injector injector = new Injector();
        new TrackingModuleBuilder(injector, ctx).buildModules(params);
        HeartbeatSettings settings = injector.get(HeartbeatSettings.class);
        // assertSame requires the settings to hold the very parameter object from the map, not a
        // copy.
        assertSame(params.get("OmnitureHeartbeat"), settings.getParameters());
        AdditionalData data = settings.getAdditionalData();
        assertTrue(data.getJsonConfig().contains("trackingServer"));
        // The server and channel come from string resources, so the expected values are read
        // through the same Context.
        assertEquals(ctx.getString(R.string.heartbeat_server), data.getServer());
        assertEquals(ctx.getString(R.string.heartbeat_channel), data.getChannel());
        // Binding the heartbeat settings also binds ModuleHeartbeat as the IModule.
        assertTrue(injector.get(IModule.class) instanceof ModuleHeartbeat);
    }

    @Test
    public void keyMatchesInAnyCaseOthersBindNothingUnknownStringThrows() {
        // The lowercase key still binds settings, which shows the key is compared ignoring case.
        assertNotNull(build("omnitureheartbeat", new HashMap<String, String>()).get(HeartbeatSettings.class));
        // A key the builder does not handle binds neither settings nor a module; get returns null
        // for both.
        Injector other = build("Comscore", new HashMap<String, String>());
        assertNull(other.get(HeartbeatSettings.class));
        assertNull(other.get(IModule.class));
        // Swapping the second string id makes the constructor throw Resources.NotFoundException,
        // so resources are read while constructing.
        assertThrows(Resources.NotFoundException.class, () -> new AdditionalDataLoader(ctx, R.raw.omniture_heartbeat,
                0x7f0fffff, R.string.heartbeat_channel, R.string.heartbeat_ovp, R.string.heartbeat_sdk,
                R.string.heartbeat_publisher, R.string.heartbeat_userIdentifier));
    }
}
