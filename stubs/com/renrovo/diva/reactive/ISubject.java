// Stand-in for the player SDK's reactive library: an observable that values are pushed into.
package com.renrovo.diva.reactive;

public interface ISubject<T> extends IObservable<T> {
    void onNext(T value);
}
