// Stand-in for the heartbeat tracker's settings: the tracked parameters and the extra data.
package com.renrovo.heartbeat;

import java.util.HashMap;

public class HeartbeatSettings {
    private final HashMap<String, String> parameters;
    private final AdditionalData additionalData;

    public HeartbeatSettings(HashMap<String, String> parameters, AdditionalData additionalData) {
        this.parameters = parameters;
        this.additionalData = additionalData;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }
}
