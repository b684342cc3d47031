/*
 * Handles the settings entry keyed "OmnitureHeartbeat", which the parent matches
 * case-insensitively. It registers heartbeat settings built from that entry, together with the
 * heartbeat module, as singletons in the request's injector.
 */
package addons.executors;

import addons.AdditionalDataLoader;
import addons.TrackingData;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renrovo.core.interfaces.IModule;
import com.renrovo.diva.ioc.IInjector;
import com.renrovo.heartbeat.HeartbeatSettings;
import com.renrovo.heartbeat.ModuleHeartbeat;

import java.util.HashMap;

public class HeartbeatExecutor extends TrackingExecutor {

    private static final String HEARTBEAT = "OmnitureHeartbeat";
    private final Context context;

    public HeartbeatExecutor(Context context) {
        this.context = context;
    }

    @Override
    public String getHandledTracker() {
        return HEARTBEAT;
    }

    @Override
    void handleRequest(TrackingData inputRequest) {
        IInjector injector = inputRequest.getInjector();
        // The entry's value must be a HashMap or this cast throws ClassCastException, and its
        // String typing goes unchecked.
        HashMap<String, String> parameters = (HashMap<String, String>) inputRequest.getData();
        injector.bind(HeartbeatSettings.class).to(getSettingsFrom(parameters)).asSingleton();
        injector.bind(IModule.class).to(ModuleHeartbeat.class).asSingleton();
    }

    private HeartbeatSettings getSettingsFrom(@NonNull HashMap<String, String> parameters) {
        // A new loader is created for each request, so the raw JSON resource is read again every
        // time this runs.
        return new HeartbeatSettings(parameters, new AdditionalDataLoader(context).getAdditionalDataForConfiguration());
    }

}
