// Stand-in for the maker's reactive library: an observable that delivers values to its subscriber.
package com.renrovo.reactive;

public interface IObservable<T> {
    IDisposable subscribe(IObserver<T> observer);
}
