// Stand-in for the player SDK's reactive library: disposes a group of subscriptions together.
package com.renrovo.diva.reactive;

import java.util.ArrayList;
import java.util.List;

public class CompositeDisposable implements IDisposable {
    private final List<IDisposable> disposables = new ArrayList<>();
    private boolean disposed;

    /** Once disposed, anything added is disposed at once. */
    public void add(IDisposable disposable) {
        if (disposed) {
            disposable.dispose();
        } else {
            disposables.add(disposable);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        for (IDisposable disposable : new ArrayList<>(disposables)) {
            disposable.dispose();
        }
        disposables.clear();
    }

    public boolean isDisposed() {
        return disposed;
    }
}
