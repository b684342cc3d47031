// Stand-in for the player SDK's logger interface: receives the player's log lines.
package com.renrovo.diva.common;

public interface IProductLogger {
    void deliverLog(LoggingLevel level, String message, String type, String tag);
}
