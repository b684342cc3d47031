// Stand-in for the maker's reactive library: a subscription that can be ended.
package com.renrovo.reactive;

public interface IDisposable {
    void dispose();
}
