// Stand-in for the maker's reactive library: pushes each value to the subscribers present at that moment.
package com.renrovo.reactive;

import java.util.ArrayList;
import java.util.List;

public class Subject<T> implements IObservable<T> {
    private final List<IObserver<T>> observers = new ArrayList<IObserver<T>>();

    public void onNext(T value) {
        for (IObserver<T> observer : new ArrayList<IObserver<T>>(this.observers)) {
            observer.onNext(value);
        }
    }

    @Override
    public IDisposable subscribe(IObserver<T> observer) {
        this.observers.add(observer);
        return () -> this.observers.remove(observer);
    }
}
