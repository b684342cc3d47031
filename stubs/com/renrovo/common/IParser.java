// Stand-in for the maker's common library: turns an extension's JSON text into a value.
package com.renrovo.common;

public interface IParser<T> {
    T parse(String data);
}
