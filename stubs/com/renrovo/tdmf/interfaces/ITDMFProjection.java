// Stand-in for the maker's TDMF data framework: turns an item into what the list shows.
package com.renrovo.tdmf.interfaces;

public interface ITDMFProjection<T> {
    Object project(T item);
}
