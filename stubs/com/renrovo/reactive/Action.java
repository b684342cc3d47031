// Stand-in for the maker's reactive library: a callback taking one value.
package com.renrovo.reactive;

public interface Action<T> {
    void invoke(T value);
}
