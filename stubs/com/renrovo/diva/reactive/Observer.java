// Stand-in for the player SDK's reactive library: receives the values of an observable.
package com.renrovo.diva.reactive;

public abstract class Observer<T> {
    public abstract void onNext(T value);
}
