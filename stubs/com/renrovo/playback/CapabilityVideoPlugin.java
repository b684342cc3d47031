// Stand-in for the player SDK's player capabilities: what a player may be asked to support.
package com.renrovo.playback;

public enum CapabilityVideoPlugin {
    supportDeferredStart
}
