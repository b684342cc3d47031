// Stand-in for the player SDK's media player interface: the calls a player offers and its listeners.
package com.renrovo.playback.interfaces;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.renrovo.diva.reactive.IObservable;
import com.renrovo.playback.CapabilityVideoPlugin;
import com.renrovo.playback.PlayerInfo;
import com.renrovo.playback.TrackInfo;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public interface IMediaPlayer {
    void setPlayerInfo(PlayerInfo info);
    IObservable<PlayerInfo> getStatusSubject();
    void addLifecycleWatcher(IMediaPlayerLifecycleWatcher watcher);
    Object getPlaybackComponent();
    boolean askCapabilityPlugin(CapabilityVideoPlugin capability);
    long getCurrentPosition();
    void setApplicativeLiveBackOff(int secondsLiveBackOff);
    long getDuration();
    int getVideoHeight();
    int getVideoWidth();
    int getBitrate();
    List<TrackInfo> getTrackInfos();
    int getCurrentAudioTrackId();
    void setCurrentAudioName(String name);
    boolean isPlaying();
    void start();
    void startAt(long position);
    void startHead();
    void startTail();
    void stop();
    void pause();
    void prepare() throws IOException;
    void prepareAsync();
    void release();
    void reset();
    void seekTo(long msec);
    void setDataSource(String path) throws IOException;
    void setDataSource(Context context, Uri uri, String type) throws IOException;
    void setDataSource(FileDescriptor fd) throws IOException;
    void setDisplay(View view) throws IOException;
    void setScreenOnWhilePlaying(boolean screenOn);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnInfoListener(OnInfoListener listener);
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    void setVolume(float left, float right);
    void setWakeMode(Context context, int mode);
    void setVisible(boolean visible);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer player, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer player, int width, int height);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }
}
