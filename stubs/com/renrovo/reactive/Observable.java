// Stand-in for the maker's reactive library: push-based operator chain, synchronous unless a scheduler is given.
package com.renrovo.reactive;

import java.util.ArrayList;
import java.util.List;

public class Observable<T> implements IObservable<T> {
    private final IObservable<T> source;

    Observable(IObservable<T> source) {
        this.source = source;
    }

    // Subscribes to the inner observable of each outer value and merges their values.
    public <R> Observable<R> flatten(Func<T, IObservable<R>> selector) {
        return new Observable<R>(observer -> {
            List<IDisposable> inner = new ArrayList<IDisposable>();
            IDisposable outer = subscribe(value -> inner.add(selector.invoke(value).subscribe(observer)));
            return () -> {
                outer.dispose();
                for (IDisposable subscription : new ArrayList<IDisposable>(inner)) {
                    subscription.dispose();
                }
            };
        });
    }

    public Observable<T> where(Func<T, Boolean> predicate) {
        return new Observable<T>(observer -> subscribe(value -> {
            if (predicate.invoke(value)) {
                observer.onNext(value);
            }
        }));
    }

    public <R> Observable<R> select(Func<T, R> selector) {
        return new Observable<R>(observer -> subscribe(value -> observer.onNext(selector.invoke(value))));
    }

    public Observable<T> observeOn(IScheduler scheduler) {
        return new Observable<T>(observer -> subscribe(value -> scheduler.schedule(() -> observer.onNext(value))));
    }

    @Override
    public IDisposable subscribe(IObserver<T> observer) {
        Subscription<T> subscription = new Subscription<T>(observer);
        subscription.upstream = this.source.subscribe(subscription);
        return subscription;
    }

    // Passes values on until disposed, so values already scheduled are dropped too.
    private static class Subscription<T> implements IObserver<T>, IDisposable {
        private final IObserver<T> observer;
        private IDisposable upstream;
        private boolean disposed;

        Subscription(IObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T value) {
            if (!this.disposed) {
                this.observer.onNext(value);
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.upstream.dispose();
        }
    }
}
