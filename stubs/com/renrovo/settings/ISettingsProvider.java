// Stand-in for the player SDK's settings interface: hands out a settings object by its class.
package com.renrovo.settings;

public interface ISettingsProvider {
    <T> T pull(Class<T> type);
}
