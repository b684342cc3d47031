// Stand-in for the maker's reactive library: makes observers from actions.
package com.renrovo.reactive;

public final class Observers {
    public static <T> IObserver<T> fromAction(Action<T> action) {
        return value -> action.invoke(value);
    }
}
