// Stand-in for the player SDK's settings provider: returns the settings put in, else a default instance.
package com.renrovo.settings;

import java.util.HashMap;
import java.util.Map;

public class SettingsProvider implements ISettingsProvider {
    private final Map<Class<?>, Object> settings = new HashMap<>();

    public SettingsProvider put(Object settings) {
        this.settings.put(settings.getClass(), settings);
        return this;
    }

    @Override
    public <T> T pull(Class<T> type) {
        Object found = settings.get(type);
        if (found != null) {
            return type.cast(found);
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
