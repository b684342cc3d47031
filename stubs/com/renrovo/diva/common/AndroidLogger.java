// Stand-in for the player SDK's Android logger: writes the player's log lines to android.util.Log.
package com.renrovo.diva.common;

import android.util.Log;

public class AndroidLogger implements IProductLogger {
    @Override
    public void deliverLog(LoggingLevel level, String message, String type, String tag) {
        String text = type + ": " + message;
        if (level == LoggingLevel.DEBUG) {
            Log.d(tag, text);
        } else if ("error".equals(type)) {
            Log.w(tag, text);
        } else {
            Log.i(tag, text);
        }
    }
}
