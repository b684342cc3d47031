// Stand-in for the media engine's track renderer: reports its stream's duration and keeps the messages sent to it.
package com.google.android.exoplayer;

import java.util.HashMap;
import java.util.Map;

public class TrackRenderer {

    private final long durationMs;
    private final Map<Integer, Object> messages = new HashMap<>();

    // durationMs is -1 when the duration is not known.
    public TrackRenderer(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    // Keeps the latest message of each type (1: the surface for video, the volume Float for audio).
    public void handleMessage(int messageType, Object message) {
        messages.put(messageType, message);
    }

    public Object getMessage(int messageType) {
        return messages.get(messageType);
    }
}
