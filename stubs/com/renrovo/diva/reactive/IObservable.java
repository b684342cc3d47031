// Stand-in for the player SDK's reactive library: a source that pushes values to its observers.
package com.renrovo.diva.reactive;

public interface IObservable<T> {
    IDisposable subscribe(Observer<T> observer);
}
