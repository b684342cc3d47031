/*
 * Adapts an ExoPlayer engine to the IMediaPlayer interface, turning engine events into the
 * external listener callbacks and PlayerInfo status events. setDataSource picks a RendererBuilder
 * by stream type. prepareAsync registers an internal Listener and starts the build, whose results
 * come back through InternalRendererBuilderCallback into onRenderers, which stores the renderers
 * and track names, prepares the engine and fires the prepared callback. Engine state changes pass
 * through maybeReportPlayerState to the Listener, which feeds subjectExoplayerState. Reactive
 * streams wait for the READY state and a known position before they start, seek or switch the
 * audio track by name. Positions shown to callers are relative to the stream start time held in
 * offset. setDataSource must come before prepareAsync, and setDisplay before start for video to be
 * shown.
 */
package renrovo.playback.exoplayer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.renrovo.diva.common.IProductLogger;
import com.renrovo.diva.common.LoggingLevel;
import com.renrovo.diva.reactive.CompositeDisposable;
import com.renrovo.diva.reactive.Func;
import com.renrovo.diva.reactive.IDisposable;
import com.renrovo.diva.reactive.IObservable;
import com.renrovo.diva.reactive.ISubject;
import com.renrovo.diva.reactive.Observable;
import com.renrovo.diva.reactive.Observables;
import com.renrovo.diva.reactive.Observer;
import com.renrovo.diva.reactive.ReplaySubject;
import com.renrovo.diva.reactive.Tuple;
import com.renrovo.playback.CapabilityVideoPlugin;
import com.renrovo.playback.PlayerInfo;
import com.renrovo.playback.TrackInfo;
import com.renrovo.playback.interfaces.IMediaPlayer;
import com.renrovo.playback.interfaces.IMediaPlayerLifecycleWatcher;
import com.renrovo.util.DivaUtil;
import com.google.android.exoplayer.Ac3PassthroughAudioTrackRenderer;
import com.google.android.exoplayer.AdaptiveStreamingSettings;
import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MultiTrackSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.VideoSurfaceView;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.MultiTrackChunkSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.metadata.MetadataTrackRenderer;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.util.PlayerControl;

import renrovo.player.exoplayer.DashRendererBuilder;
import renrovo.player.exoplayer.ExtractorRendererBuilder;
import renrovo.player.exoplayer.HlsRendererBuilder;
import renrovo.player.exoplayer.SmoothStreamingRendererBuilder;
import renrovo.player.exoplayer.SmoothStreamingTestMediaDrmCallback;
import renrovo.player.exoplayer.UnsupportedDrmException;
import renrovo.player.exoplayer.WidevineTestMediaDrmCallback;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Of the many engine callbacks implemented here, only onDownstreamFormatChanged,
 * onVideoSizeChanged, onPlayerStateChanged and onPlayerError act; the rest have empty bodies.
 */
public class DivaExoplayer implements IMediaPlayer,
        ExoPlayer.Listener,
        ChunkSampleSource.EventListener,
        HlsSampleSource.EventListener,
        MediaCodecVideoTrackRenderer.EventListener,
        StreamingDrmSessionManager.EventListener,
        MediaCodecAudioTrackRenderer.EventListener,
        Ac3PassthroughAudioTrackRenderer.EventListener,
        TextRenderer,
        DefaultBandwidthMeter.EventListener
{
    /**
     * Renderer slots are indexed by the TYPE_ constants 0 to 4. This count sizes selectedTracks
     * and the arrays that onRenderers normalizes, so a builder's renderer array must have this
     * many entries.
     */
    public static final int RENDERER_COUNT = 5;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_TIMED_METADATA = 3;
    public static final int TYPE_DEBUG = 4;
    /**
     * A selectedTracks value that makes pushTrackSelection disable the renderer of that type.
     */
    public static final int DISABLED_TRACK = -1;

    /**
     * These alias the engine's own state values, so the switch in prepareAsync and
     * getPlaybackState compare engine states with them directly.
     */
    public static final int STATE_IDLE = ExoPlayer.STATE_IDLE;
    public static final int STATE_PREPARING = ExoPlayer.STATE_PREPARING;
    public static final int STATE_BUFFERING = ExoPlayer.STATE_BUFFERING;
    public static final int STATE_READY = ExoPlayer.STATE_READY;
    public static final int STATE_ENDED = ExoPlayer.STATE_ENDED;

    /**
     * The build is IDLE until prepareAsync, BUILDING while the builder runs and BUILT after
     * onRenderers. Surface and track pushes do nothing unless the state is BUILT.
     */
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private final Context context;

    /**
     * Internal listeners, added by prepareAsync. Because the list is copy-on-write, the loops in
     * maybeReportPlayerState, onPlayerError and onRenderersError iterate over a snapshot.
     */
    private final CopyOnWriteArrayList<Listener> listeners;
    /**
     * The chosen track index for each renderer type. Java initializes every entry to 0, so the
     * first track of each type is selected until selectTrack changes it.
     */
    private final int[] selectedTracks;
    private ExoPlayer player;
    private PlayerControl playerControl;
    private final Handler mainHandler;

    private RendererBuilder rendererBuilder;
    private InternalRendererBuilderCallback builderCallback;
    private TrackRenderer videoRenderer;
    private TrackRenderer audioRenderer;

    /**
     * Keeps prepareAsync from starting a second build. Only reset clears it.
     */
    private boolean playerPrepared;
    /**
     * trackNames and multiTrackSources are set by onRenderers after null entries have been filled
     * in.
     */
    private String[][] trackNames;
    private MultiTrackSource[] multiTrackSources;

    /* API for Diva */
    private List<TrackInfo> trackInfos;
    /**
     * The last format reported for the video source. prepare() clears it.
     */
    private Format internalVideoFormat = null;
    private AdaptiveStreamingSettings adaptiveStreamingSettings;
    /**
     * Guards the renderer builder, the display fields and the external listener fields in their
     * setters and in some getters.
     */
    private Object propertiesLock = new Object();
    private ISubject<PlayerInfo> statusSubject;
    private List<IMediaPlayerLifecycleWatcher> watchers;
    private Surface surface;
    private IProductLogger logger;
    /**
     * Set by pause, so that the next startAt emits RESUME before PLAY.
     */
    private boolean paused;
    /**
     * The last pair passed to the Listeners. maybeReportPlayerState reports only when one of the
     * two differs from these.
     */
    private boolean lastReportedPlayWhenReady;
    private int lastReportedPlaybackState;
    private int rendererBuildingState;
    private VideoSurfaceView surfaceView;
    private IMediaPlayer.OnPreparedListener extPreparedListener;
    private IMediaPlayer.OnBufferingUpdateListener extBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener extSeekCompleteListener;
    private IMediaPlayer.OnErrorListener extErrorListener;
    private IMediaPlayer.OnVideoSizeChangedListener extVideoSizeChangedListener;
    private IMediaPlayer.OnInfoListener extInfoListener;
    private IMediaPlayer.OnCompletionListener extCompletionListener;
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Receives a value only when the engine is READY and playWhenReady is true. With a replay size
     * of 1, late subscribers still see the latest READY.
     */
    private ReplaySubject<Integer> subjectExoplayerState;
    /**
     * Audio track names requested through setCurrentAudioName.
     */
    private ReplaySubject<String> subjectSelectionAudioTrack;
    /**
     * Emits true once populateTrackInfo has filled trackInfos.
     */
    private ReplaySubject<Boolean> subjectTrackInfoReady;
    private Observable<Tuple.Pair<Integer, Integer>> observableVideoReady;
    private IObservable<Integer> observablePosition;
    private IDisposable subscriptionAudioTrack;

    /**
     * Stored in seconds and passed only to the HLS builder, so it must be set before setDataSource
     * to take effect.
     */
    private int applicativeLiveBackOff;
    private int audioTrackID;
    /**
     * The stream type given to setDataSource. onRenderers checks it for "MP4".
     */
    private String videoFormat = "";


    /**
     * Creates the engine and registers this object as its listener, then builds the reactive
     * pipelines. Nothing is built or prepared until setDataSource and prepareAsync are called.
     */
    public DivaExoplayer(Context context, IProductLogger logger, AdaptiveStreamingSettings adaptiveStreamingSettings) {
        this.logger = logger;
        this.context = context;
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player);
        // The no-argument Handler binds to the looper of the constructing thread, so the
        // constructor needs a thread that has a Looper.
        mainHandler = new Handler();
        listeners = new CopyOnWriteArrayList<Listener>();
        selectedTracks = new int[RENDERER_COUNT];
        lastReportedPlaybackState = STATE_IDLE;
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        // A replay size of 1 keeps only the newest value, so a subscriber that arrives later still
        // gets the most recent status.
        statusSubject = new ReplaySubject<>(1);
        watchers = new ArrayList<>();
        trackInfos = new ArrayList<>();
        subjectExoplayerState = new ReplaySubject<>(1);
        subjectSelectionAudioTrack = new ReplaySubject<>(1);
        subjectTrackInfoReady = new ReplaySubject<>(1);
        this.adaptiveStreamingSettings = adaptiveStreamingSettings;

        // Emits the engine position every 100 ms, starting at once. Subscribers use it to learn
        // when a position is available.
        observablePosition = Observables.interval(0, 100, TimeUnit.MILLISECONDS)
                .select(new Func<Long, Integer>() {
                    @Override
                    public Integer invoke(Long tick) {
                        Log.e("HLS","[observablePosition] current position: " + playerControl.getCurrentPosition());
                        return playerControl.getCurrentPosition();
                    }
                });

        // combineLatest emits only after both sides have a value: the READY state and the first
        // position that is 0 or more. It then pairs them as (state, position). Because the
        // position side takes 1, each later READY pairs with that same first position.
        observableVideoReady = Observables.from(subjectExoplayerState)
                .where(new Func<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer playbackState) {
                        return playbackState == STATE_READY;
                    }
                })
                .combineLatest(Observables.from(observablePosition).where(new Func<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer position) {
                        return position >= 0;
                    }
                }).take(1));

        // Fires once a name is requested, track info is ready and the video is ready, in any
        // order. After that, each new distinct name tries another selection. For example,
        // setCurrentAudioName("eng") called before prepare waits until after READY.
        subscriptionAudioTrack = Observables
                .from(Observables.asObservable(subjectSelectionAudioTrack).distinctUntilChanged())
                .combineLatest(Observables.asObservable(subjectTrackInfoReady).take(1))
                .combineLatest(observableVideoReady.take(1))
                .subscribe(new Observer<Tuple.Pair<Tuple.Pair<String, Boolean>, Tuple.Pair<Integer, Integer>>>() {
                    @Override
                    public void onNext(Tuple.Pair<Tuple.Pair<String, Boolean>, Tuple.Pair<Integer, Integer>> audioNameTrackInfoAndVideoReady) {
                        boolean found = false;
                        // Works on a copy taken under propertiesLock, so a concurrent
                        // populateTrackInfo cannot change the list during the loop.
                        List<TrackInfo> trackInfos = getTrackInfos();
                        if (trackInfos != null) {
                            for (TrackInfo i : trackInfos) {
                                if (i.type == TrackInfo.TrackType.Audio) {
                                    // The match ignores case, so a request for "ENG" selects a
                                    // track named "eng". The first audio track that matches wins.
                                    if (i != null && i.name != null && i.name.equalsIgnoreCase(audioNameTrackInfoAndVideoReady.getFirstValue().getFirstValue())) {
                                        selectTrack(TYPE_AUDIO, i.id);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            // When no track matches, including when there are no audio tracks at
                            // all, the current audio stays as it is and the failure is only
                            // logged.
                            if (!found) {
                                logger.deliverLog(LoggingLevel.STANDARD, "Error selecting the audio track with name: '" + audioNameTrackInfoAndVideoReady.getFirstValue().getFirstValue() + "'. The current audio is not changed", "error", "audiotrack");
                            }
                        }
                    }
                });
    }

    /**
     * Stores the index, then pushes it to the engine. Before the renderers are BUILT the push
     * returns early and only the stored index remains. A video selection re-sends the surface as
     * well, because whether video is enabled depends on the surface being valid.
     */
    public void selectTrack(int type, int index) {
        selectedTracks[type] = index;
        if (type == TYPE_VIDEO) {
            pushSurfaceAndVideoTrack(false);
        } else {
            pushTrackSelection(type, true);
        }
    }
    
    
    
    @Override
    public void setPlayerInfo(PlayerInfo codeEvent) {
        this.statusSubject.onNext(codeEvent);
    }

    @Override
    public IObservable<PlayerInfo> getStatusSubject() {
        synchronized (propertiesLock) {
            return statusSubject;
        }
    }

    @Override
    public void addLifecycleWatcher(IMediaPlayerLifecycleWatcher watcher) {
        this.watchers.add(watcher);
    }

    @Override
    public Object getPlaybackComponent() {
        synchronized (propertiesLock) {
            return player;
        }
    }

    @Override
    public boolean askCapabilityPlugin(CapabilityVideoPlugin capability) {
        boolean supported = false;

        switch (capability) {
            case supportDeferredStart: {
                supported = true;
                break;
            }
        }
        return supported;
    }

    @Override
    public long getCurrentPosition() {
        // Reports the position relative to the stream start. For example, an engine position of
        // 12000 with an offset of 5000 gives 7000. Until playReady has captured the offset it
        // returns 0.
        return offset ==-1 ? 0 : playerControl.getCurrentPosition() - offset;
    }

    @Override
    public void setApplicativeLiveBackOff(int secondsLiveBackOff) {
        this.applicativeLiveBackOff = secondsLiveBackOff;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public List<TrackInfo> getTrackInfos() {
        synchronized (propertiesLock) {
            // Returns a copy, so callers can iterate it while populateTrackInfo replaces the list.
            return new ArrayList<>(trackInfos);
        }
    }

    @Override
    public int getCurrentAudioTrackId() {
        return 0;
    }

    @Override
    public void setCurrentAudioName(String name) {
        // Because of distinctUntilChanged in the constructor, asking twice in a row for the same
        // name selects only once.
        subjectSelectionAudioTrack.onNext(name);
    }

    @Override
    public boolean isPlaying() {
        return playerControl.isPlaying();
    }

    @Override
    public void start() {
        // A position of 0 means playReady does not seek.
        startAt(0);
    }

    /**
     * Emits RESUME if the player was paused, then PLAY, and asks the engine to play. If the engine
     * already reports a positive position, playReady runs at once. Otherwise it runs once
     * observableVideoReady fires.
     */
    @Override
    public void startAt(final long position) {
        if(paused) {
            setPlayerInfo(new PlayerInfo("RESUME",""));
            paused = false;
        }
        setPlayerInfo(new PlayerInfo("PLAY",""));
        player.setPlayWhenReady(true);

        // A position above 0 shows that playback has already advanced, so there is no need to wait
        // for READY.
        if (playerControl.getCurrentPosition() > 0)	{
            playReady(position);
        } else {
            compositeSubscription.add(observableVideoReady.subscribe(new Observer<Tuple.Pair<Integer, Integer>>() {
                @Override
                public void onNext(Tuple.Pair<Integer, Integer> readyStateAndPosition) {
                    playReady(position);
                    // Disposing after the first call makes the wait one-shot, so a later READY
                    // does not run playReady again.
                    compositeSubscription.dispose();
                }
            }));
        }
    }

    @Override
    public void startHead() {
        // A nonzero position makes playReady seek, here to 1 ms after the stream start (offset +
        // 1).
        startAt(1);
    }

    @Override
    public void startTail() {

    }

    @Override
    public void stop() {
        // Stops the engine but leaves playerPrepared set, so a later prepareAsync does not build
        // again until reset.
        player.stop();
    }

    @Override
    public void pause() {

        setPlayerInfo(new PlayerInfo("PAUSE", ""));
        // The flag makes the next startAt announce RESUME.
        paused = true;
        playerControl.pause();
    }

    @Override
    public void prepare() throws IOException {
        // Only clears the stored video format; the build is started by prepareAsync.
        internalVideoFormat = null;
    }

    /**
     * rendererBuilder must already be set by setDataSource. The Listener added here turns engine
     * states into external buffering, completion and error callbacks.
     */
    @Override
    public void prepareAsync() {
        logger.deliverLog(LoggingLevel.DEBUG, "player prepare", "error", "diva_exoplayer");
        Listener listener = new Listener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                String text = "playWhenReady = " + playWhenReady + ", playbackState = ";
                switch (playbackState) {
                    // Buffering is reported as 0 percent. READY reports 100 percent and feeds
                    // subjectExoplayerState only while playWhenReady is true, so READY while
                    // paused does not unblock startAt or audio selection.
                    case STATE_BUFFERING:
                        callBuffering(0);
                        text += "buffering";
                        break;
                    case STATE_ENDED:
                        // ENDPLAY is published before the completion listener runs.
                        setPlayerInfo(new PlayerInfo("ENDPLAY", ""));
                        callCompletion();
                        text += "ended";
                        break;
                    case STATE_IDLE:
                        text += "idle";
                        break;
                    case STATE_PREPARING:
                        text += "preparing";
                        break;
                    case STATE_READY:
                        if(playWhenReady) {
                            callBuffering(100);
                            subjectExoplayerState.onNext(playbackState);
                        }
                        text += "ready";
                        break;
                    default:
                        text += "unknown";
                        break;
                }
                logger.deliverLog(LoggingLevel.DEBUG, text, "error", "diva_exoplayer");
            }

            @Override
            public void onError(Exception e) {
                // Every error is reported as MEDIA_ERROR_UNKNOWN with extra 0. The exception text
                // goes only to the log.
                setPlayerInfo(new PlayerInfo("ERROR","Stream error"));
                callError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                logger.deliverLog(LoggingLevel.STANDARD, "player failed: " + e.getMessage(), "error", "diva_exoplayer");
                if (e instanceof UnsupportedDrmException) {
                    logger.deliverLog(LoggingLevel.STANDARD, "player failed, unsupportedDrmException: " + e.getMessage(), "error", "diva_exoplayer");
                }
            }
        };
        listeners.add(listener);
        // Builds only once until reset clears playerPrepared.
        if (!playerPrepared) {
            if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
                // A finished earlier build has already prepared the engine, so it is stopped
                // before renderers are built again.
                player.stop();
            }
            if (builderCallback != null) {
                // Another builder callback for a previous attempt to prepare is still pending.
                builderCallback.cancel();
            }
            rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
            // While BUILDING, getPlaybackState returns PREPARING. This reports that state to every
            // registered Listener, including the one just added.
            maybeReportPlayerState();
            builderCallback = new InternalRendererBuilderCallback();
            // The result arrives in onRenderers or onRenderersError through builderCallback,
            // unless cancel was called first.
            rendererBuilder.buildRenderers(this, builderCallback);
            playerPrepared = true;
        }
    }

    @Override
    public void release() {
        // Cancels any pending build so late results are dropped, disposes both subscriptions and
        // releases the engine before notifying watchers. After this player is null, and only reset
        // creates a new engine.
        logger.deliverLog(LoggingLevel.DEBUG, "player release", "error", "diva_exoplayer");
        if (builderCallback != null) {
            builderCallback.cancel();
            builderCallback = null;
        }
        if (subscriptionAudioTrack != null) {
            subscriptionAudioTrack.dispose();
            subscriptionAudioTrack = null;
        }
        // If startAt has already disposed this container, the reference is kept as it is.
        if (compositeSubscription != null && ! compositeSubscription.isDisposed()) {
            compositeSubscription.dispose();
            compositeSubscription = null;
        }
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        if (player != null) {
            player.release();
            player = null;
        }

        // Watchers are told about destruction only after the engine has been released.
        for (IMediaPlayerLifecycleWatcher watcher : watchers) {
            watcher.onMediaPlayerDestroy(this);
        }
    }

    @Override
    public void reset() {
        release();
        // release() ends the engine, so a fresh one takes the next data source and prepareAsync.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player);
        compositeSubscription = new CompositeDisposable();
        // Clearing the list means the Listener from the next prepareAsync is the only one
        // registered.
        listeners.clear();
        playerPrepared = false;
        // Setting offset back to -1 makes the next playReady capture the start time of the new
        // stream.
        offset = -1;
        surface = null;
        surfaceView = null;
        pushSurfaceAndVideoTrack(true);
    }

    /**
     * The engine position of the stream start, in milliseconds. It stays -1 until playReady reads
     * getStreamStartTime. getCurrentPosition subtracts it and seekTo adds it.
     */
    private long offset = -1;

    @Override
    public void seekTo(final long msec) {
        Log.e("HLS","seekTo : " + msec + " with offset : " + offset + ", result: " + (offset +msec ));
        logger.deliverLog(LoggingLevel.DEBUG, "seek to position: " + msec + " applying offset: " + offset, "error", "diva_exoplayer");
        // SEEKSTART carries the relative position before the seek, and SEEKEND carries the
        // requested msec. The seek-complete callback fires right after the seek is requested on
        // the engine.
        setPlayerInfo(new PlayerInfo("SEEKSTART", String.valueOf(getCurrentPosition())));
        // Converts the caller's relative position back to a player position. For example, msec
        // 7000 with offset 5000 seeks to 12000; before the offset is known it counts as 0. The sum
        // is cast to int, so it must stay below Integer.MAX_VALUE milliseconds.
        player.seekTo((int)((offset == -1 ? 0 : offset) + msec));
        setPlayerInfo(new PlayerInfo("SEEKEND", String.valueOf((int)msec)));
        callSeekComplete();
    }


    @Override
    public void setDataSource(String path) throws IOException {

    }



    /**
     * Matches the type without regard to case. IIS selects Smooth Streaming, HLS selects the HLS
     * builder, MP4 selects an extractor builder with an Mp4Extractor, and DASH selects the DASH
     * builder. Any other type leaves the previous rendererBuilder unchanged.
     */
    @Override
    public void setDataSource(Context context, Uri uri, String type) throws IOException {

        // Stored before matching, so onRenderers can check for MP4 even when the type matched no
        // builder.
        videoFormat = type;

        if(type.equalsIgnoreCase("IIS")) {
            synchronized (propertiesLock) {
                this.rendererBuilder =  new SmoothStreamingRendererBuilder(
                                DivaUtil.getUserAgent(context, "1.3.0"),
                                uri.toString(), new SmoothStreamingTestMediaDrmCallback(), null);
            }
        }
        else if(type.equalsIgnoreCase("HLS")) { //HLS

            synchronized (propertiesLock) {
                // Only the HLS builder receives the live back-off, the adaptive settings and the
                // logger.
                this.rendererBuilder =  new HlsRendererBuilder(DivaUtil.getUserAgent(context, "1.3.0"),
                                            uri.toString(), null, applicativeLiveBackOff, adaptiveStreamingSettings, logger);
            }

        }
        else if(type.equalsIgnoreCase("MP4")) { //MP4

            synchronized (propertiesLock) {
                this.rendererBuilder =  new ExtractorRendererBuilder(DivaUtil.getUserAgent(context, "1.3.0"),
                                        uri,  null, new Mp4Extractor());
            }

        }
        else if(type.equalsIgnoreCase("DASH")) {

            synchronized (propertiesLock) {
                this.rendererBuilder =  new DashRendererBuilder(
                                        DivaUtil.getUserAgent(context, "1.3.0"),
                                        uri.toString(), new WidevineTestMediaDrmCallback(""), null, null);
            }

        }


    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
    }

    /**
     * Only the first view is taken, until reset clears surface and surfaceView. The view must be a
     * VideoSurfaceView because of the casts. Its current size goes into the adaptive settings, and
     * a view that has not been laid out yet reports 0 by 0.
     */
    @Override
    public void setDisplay(View view) throws IOException {
        synchronized (propertiesLock) {
            if (surfaceView == null && surface == null) {
                surfaceView = (VideoSurfaceView) view;
                surface = ((VideoSurfaceView) view).getHolder().getSurface();
                adaptiveStreamingSettings.renderingWidth = surfaceView.getWidth();
                adaptiveStreamingSettings.renderingHeight = surfaceView.getHeight();
            }
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    @Override
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        synchronized (propertiesLock) {
            this.extBufferingUpdateListener = listener;
        }
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        synchronized (propertiesLock) {
            this.extCompletionListener = listener;
        }
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        synchronized (propertiesLock) {
            this.extErrorListener = listener;
        }
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        synchronized (propertiesLock) {
            this.extInfoListener = listener;
        }

    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        synchronized (propertiesLock) {
            this.extPreparedListener = listener;
        }
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        synchronized (propertiesLock) {
            this.extSeekCompleteListener = listener;
        }

    }

    @Override
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        synchronized (propertiesLock) {
            this.extVideoSizeChangedListener = listener;
        }

    }

    @Override
    public void setVolume(float left, float right) {
        // The two channels are averaged, so 0.2 and 0.6 send 0.4. The call is ignored before the
        // renderers are built and after release.
        if (player != null && audioRenderer != null) {
            player.sendMessage(audioRenderer, 1, (left + right) / 2);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void onText(String text) { }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) { }

    @Override
    public void onDrmSessionManagerError(Exception e) { }

    @Override
    public void onDownstreamFormatChanged(int sourceId, Format format, int trigger, int mediaTimeMs) {
        // Only updates when the source id equals TYPE_VIDEO, so builders must use the renderer
        // type as the source id.
        if (sourceId == TYPE_VIDEO) {
            internalVideoFormat = format;
        }
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, int mediaStartTimeMs, int mediaEndTimeMs) { }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded) { }

    @Override
    public void onLoadCanceled(int sourceId, long bytesLoaded) { }

    @Override
    public void onLoadError(int sourceId, IOException e) { }

    @Override
    public void onUpstreamDiscarded(int sourceId, int mediaStartTimeMs, int mediaEndTimeMs) { }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) { }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) { }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) { }

    @Override
    public void onDroppedFrames(int count, long elapsed) { }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        if (surfaceView != null) {
            // The aspect ratio is width times the pixel ratio, divided by height. For example,
            // 1440x1080 with a pixel ratio of 4/3 gives 1920/1080, about 1.78. A height of 0 gives
            // 1. Without a surfaceView the external size callback is also skipped.
            surfaceView.setVideoWidthHeightRatio(
                    height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
            callSizeChanged(width, height);
        }
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Engine state changes go through maybeReportPlayerState, which also takes the renderer
        // build state into account.
        maybeReportPlayerState();
    }


    @Override
    public void onPlayWhenReadyCommitted() {

    }


    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Engine errors put the build state back to IDLE and reach every internal Listener. The
        // Listener reports them externally as MEDIA_ERROR_UNKNOWN.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(e);
        }
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
    }

    /**
     * A listener for internal playback events.
     */
    public interface Listener {
        /**
         * Invoked when the player state changed.
         *
         * @param playWhenReady Whether the playback will proceeded when ready.
         * @param playbackState One of the {@code STATE} constants.
         */
        void onStateChanged(boolean playWhenReady, int playbackState);

        /**
         * Invoked when an error occurs.
         *
         * @param error The error.
         */
        void onError(Exception error);
    }

    /**
     * A builder for {@link TrackRenderer} instances.
     */
    public interface RendererBuilder {
        /**
         * Builds renderers for playback.
         * @param player The player for which renderers are being built.
         * @param callback The callback to invoke once the renderers have been built.
         */
        void buildRenderers(DivaExoplayer player, RendererBuilderCallback callback);
    }

    /**
     * A callback to be notified when the {@link TrackRenderer}s have been built.
     */
    public interface RendererBuilderCallback {
        /**
         * Invoked with the results from a {@link RendererBuilder}.
         *
         * @param trackNames The names of the available tracks, indexed by renderer type and then
         *     by track index. May be null if there are no tracks of a given type.
         * @param multiTrackSources Sources capable of switching between multiple available tracks,
         *     indexed by renderer type. May be null if no multi-track sources are available.
         * @param renderers Renderers indexed by renderer type. A null value indicates the renderer
         *     is not supported.
         *
         */
        void onRenderers(String[][] trackNames, MultiTrackSource trackSources[],
                         TrackRenderer[] renderers);
        /**
         * Invoked if a {@link RendererBuilder} encounters an error.
         *
         * @param e Describes the error.
         */
        void onRenderersError(Exception e);
    }

    /**
     * Listener for ID3 metadata extracted from the stream.
     */
    public interface Id3MetadataListener {
        void onId3Metadata(Map<String, Object> metadata);
    }

    /**
     * Once cancel is called, results from a superseded or released build are dropped instead of
     * reaching the player.
     */
    private class InternalRendererBuilderCallback implements RendererBuilderCallback {
        private boolean canceled;

        public void cancel() {
            canceled = true;
        }

        @Override
        public void onRenderers(String[][] trackNames, MultiTrackSource[] multiTrackSources,
                                TrackRenderer[] renderers) {
            if (!canceled) {
                DivaExoplayer.this.onRenderers(trackNames, multiTrackSources, renderers);
            }
        }

        @Override
        public void onRenderersError(Exception e) {
            if (!canceled) {
                DivaExoplayer.this.onRenderersError(e);
            }
        }
    }

    /**
     * The Handler is bound to the thread that constructed the player, and is given to callers such
     * as renderer builders.
     */
    public Handler getMainHandler() {
        synchronized (propertiesLock) {
            return mainHandler;
        }
    }

    public Context getContext() {
        return context;
    }

    public Format getVideoFormat() {
        return internalVideoFormat;
    }

    /**
     * Needs a live engine, so it can only be called between construction or reset and release.
     */
    public Looper getPlaybackLooper() {
        return player.getPlaybackLooper();
    }

    /**
     * Clears the pending callback, fills in missing results, stores the renderers and track data,
     * marks the build BUILT and prepares the engine. Watchers are notified next, and the external
     * prepared listener last.
     */
    public void onRenderers(String[][] trackNames, MultiTrackSource[] multiTrackSources,
                            TrackRenderer[] renderers) {
        builderCallback = null;
        // Normalize the results.
        if (trackNames == null) {
            // Every entry starts null, so each type with a renderer gets default names in the loop
            // below.
            trackNames = new String[RENDERER_COUNT][];
        }

        if (multiTrackSources == null) {
            // An array of nulls makes pushTrackSelection use a plain enable or disable for every
            // type.
            multiTrackSources = new MultiTrackChunkSource[RENDERER_COUNT];
        }

        for (int i = 0; i < RENDERER_COUNT; i++) {
            if (renderers[i] == null) {
                // Convert a null renderer to a dummy renderer.
                renderers[i] = new DummyTrackRenderer();
            } else if (trackNames[i] == null) {
                // We have a renderer so we must have at least one track, but the names are missing.
                // Build some default names.
                trackNames[i] = new String[multiTrackSources[i] == null ? 1
                        : multiTrackSources[i].getTrackCount()];
            }
        }

        // Complete preparation.
        this.videoRenderer = renderers[TYPE_VIDEO];
        this.audioRenderer = renderers[TYPE_AUDIO];
        this.trackNames = trackNames;
        this.multiTrackSources = multiTrackSources;
        // Runs before the build is marked BUILT, and it signals subjectTrackInfoReady for the
        // audio-by-name pipeline.
        populateTrackInfo();
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;

        if(videoFormat.equalsIgnoreCase("MP4")) {
            // MP4 gets its surface and video track before the engine is prepared. The other types
            // get them later from playReady.
            pushSurfaceAndVideoTrack(false);
        }

        pushTrackSelection(TYPE_TEXT, true);
        // Prepared with the normalized array, so every slot holds a renderer, a dummy one where
        // the builder gave none.
        player.prepare(renderers);

        for (IMediaPlayerLifecycleWatcher watcher : watchers) {
            watcher.onMediaPlayerPrepared(this);
        }

        callPrepared();
    }



    public MetadataTrackRenderer.MetadataRenderer<Map<String, Object>> getId3MetadataRenderer() {
        return new MetadataTrackRenderer.MetadataRenderer<Map<String, Object>>() {
            @Override
            public void onMetadata(Map<String, Object> metadata) {
            }
        };
    }

    private void playReady(final long position) {
        // Sends the surface and applies the video selection first. It then captures the stream
        // start time once per data source and seeks if a position was requested.
        pushSurfaceAndVideoTrack(false);

        if(offset==-1) {
            offset = player.getStreamStartTime();
            Log.e("HLS","setOffset : " + offset + " seeking to: " + position);
        }

        // A requested position of 7000 with an offset of 5000 seeks the engine to 12000 through
        // seekTo.
        if (position != 0) {
            seekTo(position);
        }
    }




    /**
     * Exposes only audio tracks. Each id is the index into trackNames[TYPE_AUDIO], which
     * selectTrack(TYPE_AUDIO, id) expects. Names may be null when the builder gave none, and
     * there are no entries when it gave no audio renderer.
     */
    private void populateTrackInfo() {
        List<TrackInfo> infos = new ArrayList<>();

        for (int i = 0; trackNames[TYPE_AUDIO] != null && i < trackNames[TYPE_AUDIO].length; i++) {
            infos.add(new TrackInfo(i, TrackInfo.TrackType.Audio, trackNames[TYPE_AUDIO][i]));
        }

        trackInfos = infos;
        // Because the subject replays its last value, the audio pipeline sees this even if it
        // subscribes later.
        subjectTrackInfoReady.onNext(true);
    }

    private void maybeReportPlayerState() {
        // Does nothing after release has set player to null.
        if (player == null) {
            return;
        }

        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();

        // The check reports a change only once. For example, PREPARING from prepareAsync followed
        // by PREPARING from the engine is reported a single time.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            for (Listener listener : listeners) {
                listener.onStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }
    }

    /**
     * The STATE_ constants are ExoPlayer's own states, so they are compared directly with
     * ExoPlayer.getPlaybackState().
     */
    private int getPlaybackState() {
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            // While the builder is running the engine is still IDLE, but listeners are told
            // PREPARING.
            return STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT
                && playerState == STATE_IDLE) {
            // Renderers are built but the player has not started preparing them yet.
            return STATE_PREPARING;
        }
        return playerState;
    }

    private void onRenderersError(Exception e) {
        // The pending callback is cleared and the error reaches every Listener before the build
        // state goes back to IDLE.
        builderCallback = null;
        for (Listener listener : listeners) {
            listener.onError(e);
        }
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    /**
     * The blocking variant waits until the video renderer has received the surface. Video is
     * enabled only when the surface exists and is valid; otherwise the video renderer is disabled.
     */
    private void pushSurfaceAndVideoTrack(boolean blockForSurfacePush) {
        if (rendererBuildingState != RENDERER_BUILDING_STATE_BUILT) {
            return;
        }

        if (blockForSurfacePush) {
            player.blockingSendMessage(videoRenderer, 1, surface);
        } else {
            player.sendMessage(videoRenderer, 1, surface);
        }

        boolean playVideo = (surface != null) && surface.isValid();
        pushTrackSelection(TYPE_VIDEO, playVideo);
    }

    /**
     * DISABLED_TRACK always disables the renderer. Without a multi-track source the renderer is
     * simply enabled or disabled. With one, playback is paused and the renderer disabled while the
     * track switches, and then both are restored.
     */
    private void pushTrackSelection(int type, boolean allowRendererEnable) {
        if (rendererBuildingState != RENDERER_BUILDING_STATE_BUILT) {
            return;
        }

        int trackIndex = selectedTracks[type];
        if (trackIndex == DISABLED_TRACK) {
            player.setRendererEnabled(type, false);
        } else if (multiTrackSources[type] == null) {
            player.setRendererEnabled(type, allowRendererEnable);
        } else {
            boolean playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
            player.setRendererEnabled(type, false);
            multiTrackSources[type].selectTrack(player, trackIndex);
            player.setRendererEnabled(type, allowRendererEnable);
            player.setPlayWhenReady(playWhenReady);
        }
    }

    private  void callBuffering(int percent) {
        // Copying the field to a local means the null check and the call use the same listener,
        // even if a setter replaces it in between. The helpers below follow the same pattern.
        IMediaPlayer.OnBufferingUpdateListener c = this.extBufferingUpdateListener;
        if (c != null) {
            c.onBufferingUpdate(this, percent);
        }
    }

    private void callCompletion() {
        IMediaPlayer.OnCompletionListener c = this.extCompletionListener;
        if (c != null) {
            c.onCompletion(this);
        }
    }

    private void callError(int what, int extra) {
        IMediaPlayer.OnErrorListener c = this.extErrorListener;
        if (c != null) {
            c.onError(this, what, extra);
        }
    }

    private void callInfo(int what, int extra) {
        IMediaPlayer.OnInfoListener c = this.extInfoListener;
        if (c != null) {
            c.onInfo(this, what, extra);
        }
    }

    private void callPrepared() {
        final IMediaPlayer.OnPreparedListener c;
        // Unlike the other helpers, this one reads its listener under propertiesLock.
        synchronized (propertiesLock) {
            c = this.extPreparedListener;
        }
        if (c != null) {
            c.onPrepared(this);
        }
    }

    private void callSeekComplete() {
        IMediaPlayer.OnSeekCompleteListener c = this.extSeekCompleteListener;
        if (c != null) {
            c.onSeekComplete(this);
        }
    }

    private void callSizeChanged(int w, int h) {
        IMediaPlayer.OnVideoSizeChangedListener c = this.extVideoSizeChangedListener;
        if (c != null) {
            c.onVideoSizeChanged(this, w, h);
        }
    }
}
