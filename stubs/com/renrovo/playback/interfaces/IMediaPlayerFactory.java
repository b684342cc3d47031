// Stand-in for the player SDK's player factory: creates players and lists the formats they play.
package com.renrovo.playback.interfaces;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

public interface IMediaPlayerFactory {
    IMediaPlayer create(Context context, Uri uri) throws IOException;

    IMediaPlayer create(Context context, String path) throws IOException;

    List<String> getSupportVideoFormat();
}
