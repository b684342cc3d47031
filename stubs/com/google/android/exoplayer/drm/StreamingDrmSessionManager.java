// Stand-in for the media engine's DRM session manager: the error event a player can listen to.
package com.google.android.exoplayer.drm;

public class StreamingDrmSessionManager {

    public interface EventListener {
        void onDrmSessionManagerError(Exception e);
    }
}
