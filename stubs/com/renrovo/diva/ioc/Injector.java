// Stand-in for the player SDK's injector: creates bound classes, fills their @Inject fields and calls @InjectCompleted.
package com.renrovo.diva.ioc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Injector implements IInjector {
    private final Map<Class<?>, Entry<?>> bindings = new HashMap<>();

    @Override
    public <T> Binding<T> bind(Class<T> type) {
        Entry<T> entry = new Entry<>();
        bindings.put(type, entry);
        return entry;
    }

    /** Null when the type is not bound. */
    public <T> T get(Class<T> type) {
        Entry<?> entry = bindings.get(type);
        return entry == null ? null : type.cast(entry.resolve());
    }

    private <T> T create(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(object, get(field.getType()));
                    }
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(InjectCompleted.class)) {
                    method.setAccessible(true);
                    method.invoke(object);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    private class Entry<T> implements Binding<T> {
        private T instance;
        private Class<? extends T> type;
        private boolean singleton;

        @Override
        public Binding<T> to(T instance) {
            this.instance = instance;
            return this;
        }

        @Override
        public Binding<T> to(Class<? extends T> type) {
            this.type = type;
            return this;
        }

        @Override
        public void asSingleton() {
            singleton = true;
        }

        T resolve() {
            if (instance != null) {
                return instance;
            }
            T created = create(type);
            if (singleton) {
                instance = created;
            }
            return created;
        }
    }
}
