// Stand-in for the player SDK's reactive library: a subject replaying its last values to new subscribers.
package com.renrovo.diva.reactive;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReplaySubject<T> implements ISubject<T> {
    private final int size;
    private final LinkedList<T> values = new LinkedList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();

    public ReplaySubject(int size) {
        this.size = size;
    }

    @Override
    public void onNext(T value) {
        values.add(value);
        if (values.size() > size) {
            values.removeFirst();
        }
        for (Subscription subscription : new ArrayList<>(subscriptions)) {
            subscription.push(value);
        }
    }

    @Override
    public IDisposable subscribe(Observer<T> observer) {
        Subscription subscription = new Subscription(observer);
        subscriptions.add(subscription);
        for (T value : new ArrayList<>(values)) {
            subscription.push(value);
        }
        return subscription;
    }

    private class Subscription implements IDisposable {
        private final Observer<T> observer;
        private boolean disposed;

        Subscription(Observer<T> observer) {
            this.observer = observer;
        }

        void push(T value) {
            if (!disposed) {
                observer.onNext(value);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            subscriptions.remove(this);
        }
    }
}
