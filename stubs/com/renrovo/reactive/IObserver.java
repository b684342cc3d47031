// Stand-in for the maker's reactive library: the receiver of an observable's values.
package com.renrovo.reactive;

public interface IObserver<T> {
    void onNext(T value);
}
