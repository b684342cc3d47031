// Stand-in for the media engine's player: a clock-driven state machine on the main looper, no decoding.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
        void onPlayWhenReadyCommitted();
        void onPlayerError(ExoPlaybackException error);
    }

    public static final class Factory {
        // Nothing is loaded or rendered, so the counts and buffer sizes are not used.
        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new ExoPlayer();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable readyTask = () -> update(STATE_READY, this.playWhenReady);
    private final Runnable endTask = () -> update(STATE_ENDED, this.playWhenReady);
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = -1;
    // The position at positionTime (elapsedRealtime); it follows the clock while ready and playing.
    private long positionMs;
    private long positionTime;

    private ExoPlayer() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    // The duration is the longest one the renderers report, -1 when none knows it.
    public void prepare(TrackRenderer... renderers) {
        durationMs = -1;
        for (TrackRenderer renderer : renderers) {
            durationMs = Math.max(durationMs, renderer.getDurationMs());
        }
        startBuffering();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        update(state, playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (state == STATE_READY && playWhenReady) {
            position += SystemClock.elapsedRealtime() - positionTime;
        }
        return durationMs < 0 ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    public long getStreamStartTime() {
        // Every stream here is on demand and starts at 0.
        return 0;
    }

    // Seeking after the end buffers again and plays on from the new position.
    public void seekTo(long positionMs) {
        moveTo(positionMs);
        if (state == STATE_ENDED) {
            startBuffering();
        } else {
            scheduleEnd();
        }
    }

    public void stop() {
        handler.removeCallbacks(readyTask);
        update(STATE_IDLE, playWhenReady);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        moveTo(getCurrentPosition());
        state = STATE_IDLE;
    }

    // Hands the message to the renderer on the main looper; a null renderer fails there, as on the engine's playback thread.
    public void sendMessage(TrackRenderer renderer, int messageType, Object message) {
        handler.post(() -> renderer.handleMessage(messageType, message));
    }

    public void blockingSendMessage(TrackRenderer renderer, int messageType, Object message) {
        if (renderer != null) {
            renderer.handleMessage(messageType, message);
        }
    }

    // Nothing renders, so there is nothing to switch on or off.
    public void setRendererEnabled(int rendererIndex, boolean enabled) {
    }

    public Looper getPlaybackLooper() {
        return handler.getLooper();
    }

    private void startBuffering() {
        update(STATE_BUFFERING, playWhenReady);
        handler.removeCallbacks(readyTask);
        handler.post(readyTask);
    }

    private void moveTo(long position) {
        positionMs = position;
        positionTime = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (state == STATE_READY && playWhenReady && durationMs >= 0) {
            handler.postDelayed(endTask, durationMs - positionMs);
        }
    }

    // Applies a change of state or playWhenReady and tells every listener at once.
    private void update(int newState, boolean newPlayWhenReady) {
        if (newState == state && newPlayWhenReady == playWhenReady) {
            return;
        }
        moveTo(getCurrentPosition());
        state = newState;
        playWhenReady = newPlayWhenReady;
        scheduleEnd();
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
