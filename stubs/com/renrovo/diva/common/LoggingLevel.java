// Stand-in for the player SDK's log levels: standard and debug.
package com.renrovo.diva.common;

public enum LoggingLevel {
    STANDARD, DEBUG
}
