// Stand-in for the player SDK's reactive library: a subscription that can be ended.
package com.renrovo.diva.reactive;

public interface IDisposable {
    void dispose();
}
