// Stand-in for the maker's reactive library: a test of one value.
package com.renrovo.reactive;

public interface Predicate<T> {
    Boolean invoke(T value);
}
