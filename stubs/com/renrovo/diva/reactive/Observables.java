// Stand-in for the player SDK's reactive library: makes observables from sources, subjects and a main-looper timer.
package com.renrovo.diva.reactive;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class Observables {
    public static <T> Observable<T> from(IObservable<T> source) {
        return new Observable<>(source);
    }

    /** Hides the subject's onNext. */
    public static <T> Observable<T> asObservable(ISubject<T> subject) {
        return new Observable<>(subject);
    }

    /** Cold: each subscription runs its own timer on the main looper until disposed. */
    public static Observable<Long> interval(final long initialDelay, final long period, final TimeUnit unit) {
        return new Observable<Long>(observer -> {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable tick = new Runnable() {
                private long count;

                @Override
                public void run() {
                    // Queued before emitting, so a dispose inside onNext removes it.
                    handler.postDelayed(this, unit.toMillis(period));
                    observer.onNext(count++);
                }
            };
            handler.postDelayed(tick, unit.toMillis(initialDelay));
            return () -> handler.removeCallbacks(tick);
        });
    }
}
