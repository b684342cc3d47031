/*
 * Routes every entry of a settings map through a two-link executor chain. The heartbeat executor
 * handles the key it recognises, and every other key falls through to the null executor, which
 * only logs it.
 */
package addons;

import addons.executors.BaseExecutor;
import addons.executors.HeartbeatExecutor;
import addons.executors.NullExecutor;
import addons.executors.TrackingExecutor;

import android.content.Context;

import com.renrovo.diva.ioc.IInjector;

import java.util.HashMap;

public class TrackingModuleBuilder {
    private final IInjector injector;
    private final BaseExecutor<Object> nullExecutor = new NullExecutor();
    private final TrackingExecutor executors;

    public TrackingModuleBuilder(IInjector injector, Context context) {
        this.injector = injector;
        executors = new HeartbeatExecutor(context);
        // Ends the chain so that unmatched keys are logged instead of being dropped without a
        // trace.
        executors.setNext(nullExecutor);
    }

    public void buildModules(HashMap<String, Object> modulesSetting) {
        for (String key : modulesSetting.keySet()) {
            executors.execute(new TrackingData(key, modulesSetting.get(key), injector));
        }
    }
}
