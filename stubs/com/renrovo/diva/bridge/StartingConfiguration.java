// Stand-in for the player SDK's start request: what to play and how to track it.
package com.renrovo.diva.bridge;

import java.io.Serializable;
import java.util.HashMap;

public class StartingConfiguration implements Serializable {
    private final String url;
    private final String videoID;
    private final boolean matchMode;
    private final String relativeDeeplink;
    private final String absoluteDeeplink;
    private final String c1;
    private final String c2;
    private final String c3;
    private final String c4;
    private final String c5;
    private final HashMap<String, Object> trackingParameters;

    public StartingConfiguration(String url, String videoID, boolean matchMode, String relativeDeeplink, String absoluteDeeplink,
                                 String c1, String c2, String c3, String c4, String c5, HashMap<String, Object> trackingParameters) {
        this.url = url;
        this.videoID = videoID;
        this.matchMode = matchMode;
        this.relativeDeeplink = relativeDeeplink;
        this.absoluteDeeplink = absoluteDeeplink;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c5 = c5;
        this.trackingParameters = trackingParameters;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoID() {
        return videoID;
    }

    public boolean isMatchMode() {
        return matchMode;
    }

    public String getRelativeDeeplink() {
        return relativeDeeplink;
    }

    public String getAbsoluteDeeplink() {
        return absoluteDeeplink;
    }

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    public String getC3() {
        return c3;
    }

    public String getC4() {
        return c4;
    }

    public String getC5() {
        return c5;
    }

    public HashMap<String, Object> getTrackingParameters() {
        return trackingParameters;
    }
}
