// Stand-in for the maker's common library: filters a list.
package com.renrovo.common;

import com.renrovo.reactive.Predicate;

import java.util.ArrayList;
import java.util.List;

public class Iterables<T> {
    private final List<T> list;

    private Iterables(List<T> list) {
        this.list = list;
    }

    public static <T> Iterables<T> from(List<T> list) {
        return new Iterables<T>(list);
    }

    public Iterables<T> where(Predicate<T> predicate) {
        List<T> result = new ArrayList<T>();
        for (T item : this.list) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return new Iterables<T>(result);
    }

    public List<T> toList() {
        return this.list;
    }
}
