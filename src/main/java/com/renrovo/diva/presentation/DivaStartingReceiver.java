/*
 * Receives a starting configuration through the bridge's receiver callback and passes its values
 * directly to the player starter, so a launch happens only when that callback fires.
 */
package com.renrovo.diva.presentation;

import android.content.Context;

import com.renrovo.diva.bridge.Bridge;
import com.renrovo.diva.bridge.StartingConfiguration;

public class DivaStartingReceiver extends Bridge.DivaReceiver {
    @Override // com.renrovo.diva.bridge.Bridge.DivaReceiver
    public void onDivaDataReceived(Context context, StartingConfiguration divaStartingConfiguration) {
        // Two positions get an empty string and one a fixed key; every other argument is read from
        // the configuration in the order the starter's parameter list expects.
        Starter.startDivaPlayer(context, divaStartingConfiguration.getUrl(), "examplekey", divaStartingConfiguration.getVideoID(), divaStartingConfiguration.isMatchMode(), divaStartingConfiguration.getRelativeDeeplink(), divaStartingConfiguration.getAbsoluteDeeplink(), "", divaStartingConfiguration.getC1(), divaStartingConfiguration.getC2(), divaStartingConfiguration.getC3(), divaStartingConfiguration.getC4(), divaStartingConfiguration.getC5(), "", divaStartingConfiguration.getTrackingParameters());
    }
}
