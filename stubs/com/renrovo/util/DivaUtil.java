// Stand-in for the player SDK's utilities: builds the user agent from the app's package and a version.
package com.renrovo.util;

import android.content.Context;
import android.os.Build;

public final class DivaUtil {
    public static String getUserAgent(Context context, String version) {
        return context.getPackageName() + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}
