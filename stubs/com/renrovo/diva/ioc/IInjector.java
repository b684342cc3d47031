// Stand-in for the player SDK's injector interface: binds types to instances or classes, with the injection annotations.
package com.renrovo.diva.ioc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IInjector {
    <T> Binding<T> bind(Class<T> type);

    interface Binding<T> {
        Binding<T> to(T instance);

        Binding<T> to(Class<? extends T> type);

        void asSingleton();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Provides {}

    @Retention(RetentionPolicy.RUNTIME)
    @interface Inject {}

    @Retention(RetentionPolicy.RUNTIME)
    @interface InjectCompleted {}
}
