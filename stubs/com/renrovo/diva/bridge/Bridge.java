// Stand-in for the player SDK's start bridge: the start broadcast's names and the receiver that unpacks it.
package com.renrovo.diva.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class Bridge {
    public static final String ACTION_START = "com.renrovo.diva.bridge.START";
    public static final String EXTRA_CONFIGURATION = "com.renrovo.diva.bridge.CONFIGURATION";

    public abstract static class DivaReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDivaDataReceived(context, (StartingConfiguration) intent.getSerializableExtra(EXTRA_CONFIGURATION));
        }

        public abstract void onDivaDataReceived(Context context, StartingConfiguration configuration);
    }
}
