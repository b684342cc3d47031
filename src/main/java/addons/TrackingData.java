/*
 * Immutable carrier passed down the executor chain: the settings key that picks an executor, its
 * untyped settings value, and the injector the handling executor binds into.
 */
package addons;

import com.renrovo.diva.ioc.IInjector;

public class TrackingData {

    private final String key;
    private final Object data;
    private final IInjector injector;

    public TrackingData(String key, Object data, IInjector injector) {
        this.key = key;
        this.data = data;
        this.injector = injector;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }

    public IInjector getInjector() {
        return injector;
    }
}
