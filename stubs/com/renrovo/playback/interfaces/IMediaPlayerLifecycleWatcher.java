// Stand-in for the player SDK's lifecycle watcher: told when a player is prepared and destroyed.
package com.renrovo.playback.interfaces;

public interface IMediaPlayerLifecycleWatcher {
    void onMediaPlayerPrepared(IMediaPlayer player);

    void onMediaPlayerDestroy(IMediaPlayer player);
}
