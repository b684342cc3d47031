// Stand-in for the player SDK's reactive library: a function from one value to another.
package com.renrovo.diva.reactive;

public interface Func<T, R> {
    R invoke(T value);
}
