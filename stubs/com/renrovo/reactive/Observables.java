// Stand-in for the maker's reactive library: wraps sources in chainable observables and emits fixed values.
package com.renrovo.reactive;

public final class Observables {
    public static <T> Observable<T> from(IObservable<T> source) {
        return new Observable<T>(source);
    }

    // Emits each value synchronously on subscribe.
    @SafeVarargs
    public static <T> IObservable<T> just(T... values) {
        return observer -> {
            for (T value : values) {
                observer.onNext(value);
            }
            return () -> { };
        };
    }
}
