// Stand-in for the player SDK's reactive library: an observable with the operators the player chains.
package com.renrovo.diva.reactive;

import java.util.Objects;

public class Observable<T> implements IObservable<T> {
    private final IObservable<T> source;

    public Observable(IObservable<T> source) {
        this.source = source;
    }

    @Override
    public IDisposable subscribe(Observer<T> observer) {
        return source.subscribe(observer);
    }

    public Observable<T> where(final Func<T, Boolean> predicate) {
        return new Observable<T>(observer -> subscribe(new Observer<T>() {
            @Override
            public void onNext(T value) {
                if (predicate.invoke(value)) {
                    observer.onNext(value);
                }
            }
        }));
    }

    public <R> Observable<R> select(final Func<T, R> selector) {
        return new Observable<R>(observer -> subscribe(new Observer<T>() {
            @Override
            public void onNext(T value) {
                observer.onNext(selector.invoke(value));
            }
        }));
    }

    public Observable<T> distinctUntilChanged() {
        return new Observable<T>(observer -> subscribe(new Observer<T>() {
            private boolean hasLast;
            private T last;

            @Override
            public void onNext(T value) {
                if (!hasLast || !Objects.equals(last, value)) {
                    hasLast = true;
                    last = value;
                    observer.onNext(value);
                }
            }
        }));
    }

    public Observable<T> take(final int count) {
        return new Observable<T>(observer -> new Take(observer, count));
    }

    /** Emits once both sides have a value, then on every later value of either side. */
    public <U> Observable<Tuple.Pair<T, U>> combineLatest(final IObservable<U> other) {
        return new Observable<Tuple.Pair<T, U>>(observer -> new CombineLatest<U>(observer, other));
    }

    private class Take implements IDisposable {
        private int left;
        private boolean done;
        private IDisposable upstream;

        Take(final Observer<T> observer, int count) {
            left = count;
            upstream = subscribe(new Observer<T>() {
                @Override
                public void onNext(T value) {
                    if (done) {
                        return;
                    }
                    done = --left == 0;
                    observer.onNext(value);
                    if (done && upstream != null) {
                        upstream.dispose();
                    }
                }
            });
            // The last value may have arrived while subscribing, before upstream was known.
            if (done) {
                upstream.dispose();
            }
        }

        @Override
        public void dispose() {
            done = true;
            upstream.dispose();
        }
    }

    private class CombineLatest<U> implements IDisposable {
        private final Observer<Tuple.Pair<T, U>> observer;
        private T first;
        private U second;
        private boolean hasFirst;
        private boolean hasSecond;
        private final IDisposable firstSubscription;
        private final IDisposable secondSubscription;

        CombineLatest(Observer<Tuple.Pair<T, U>> observer, IObservable<U> other) {
            this.observer = observer;
            firstSubscription = subscribe(new Observer<T>() {
                @Override
                public void onNext(T value) {
                    first = value;
                    hasFirst = true;
                    emit();
                }
            });
            secondSubscription = other.subscribe(new Observer<U>() {
                @Override
                public void onNext(U value) {
                    second = value;
                    hasSecond = true;
                    emit();
                }
            });
        }

        private void emit() {
            if (hasFirst && hasSecond) {
                observer.onNext(new Tuple.Pair<>(first, second));
            }
        }

        @Override
        public void dispose() {
            firstSubscription.dispose();
            secondSubscription.dispose();
        }
    }
}
