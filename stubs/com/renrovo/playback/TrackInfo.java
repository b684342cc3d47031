// Stand-in for the player SDK's track description: id, type and name of one track.
package com.renrovo.playback;

public class TrackInfo {
    public enum TrackType { Audio, Video, Text }

    public final int id;
    public final TrackType type;
    public final String name;

    public TrackInfo(int id, TrackType type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }
}
