// Stand-in for the maker's reactive library: a function of one value.
package com.renrovo.reactive;

public interface Func<T, R> {
    R invoke(T value);
}
