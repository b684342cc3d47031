// Stand-in for the player SDK's core settings: the video section's values, as text.
package com.renrovo.settings;

public class DivaCoreSettings {
    public String maxBitrateKbps;
    public String minBitrateKbps;
    public String startingBitrateKbps;
    public String extension1;
    public String extension2;
    public String extension3;
    public boolean allowStreamsLargerThanView;
}
