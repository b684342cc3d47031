/*
 * Looks up a string setting by key, with a caller-supplied default.
 */
package com.renrovo.pocket.interfaces;

public interface ISettingsManager {
    String getValue(String key, String defaultValue);
}
