// Stand-in for the maker's reactive library: runs an action, e.g. on a thread or looper.
package com.renrovo.reactive;

public interface IScheduler {
    void schedule(Runnable action);
}
