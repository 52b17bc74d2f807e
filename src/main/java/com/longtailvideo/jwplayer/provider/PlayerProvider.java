/*
 * Adapts a native playback engine to the playerController's event model, and adds an optional IMA
 * DAI stream request before content loads. load records the item and then either releases and
 * reloads through playerManager or, with loadOnPlay, only reports the item loaded and defers
 * loading to the first play. playerManager hands the new engine back through attachPlayer, which
 * registers this object and a TrackMetadataHandler as engine listeners and builds a fresh
 * TrackSelector. Engine callbacks (state, timeline, errors, cues, video size) become state,
 * duration, seek-complete, quality, audio and caption events. The isLive and isDvr flags from the
 * timeline change how position, duration and seeks are computed.
 */
package com.longtailvideo.jwplayer.provider;

import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.text.Cue;
import com.longtailvideo.jwplayer.ads.AdBreakController;
import com.longtailvideo.jwplayer.ads.AdsPlaybackController;
import com.longtailvideo.jwplayer.ads.ima.ImaAdsController;
import com.longtailvideo.jwplayer.cast.CastSession;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.JsPlayerState;
import com.longtailvideo.jwplayer.m.PlayerState;
import com.longtailvideo.jwplayer.m.PlaybackTimeTicker;
import com.longtailvideo.jwplayer.m.PlayerModel;
import com.longtailvideo.jwplayer.bridge.events.MetaEventBridge;
import com.longtailvideo.jwplayer.bridge.events.QualityEventBridge;
import com.longtailvideo.jwplayer.freewheel.FwController;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.listeners.AnalyticsListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerInstanceHolder;
import com.longtailvideo.jwplayer.listeners.TextOutputListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.audio.AudioTrack;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.media.quality.RenditionFactory;
import com.longtailvideo.jwplayer.metadata.HlsDateRangeTracker;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.player.ExoPlayerEngine;
import com.longtailvideo.jwplayer.player.PlayerEngine;
import com.longtailvideo.jwplayer.player.PlayerManager;
import com.longtailvideo.jwplayer.player.TrackSelector;
import com.longtailvideo.jwplayer.util.DebugLog;
import com.longtailvideo.jwplayer.util.FormatChecks;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Media provider that plays content through a native {@link PlayerEngine}.
 */
public final class PlayerProvider extends AbstractMediaProvider implements PlayerEventListener, TextOutputListener, AnalyticsListener, TimelineListener, PlayerInstanceHolder {
    /**
     * Owns the engine lifecycle: load, release, attach and detach all go through it, and it later
     * delivers the engine to attachPlayer.
     */
    public final PlayerManager playerManager;
    private final PlayerModel playerModel;
    private final QualityEventBridge qualityEventBridge;
    private final PlaybackTimeTicker playbackTimeTicker;
    /**
     * Receives onError for reported engine errors, reset when a pending autostart is consumed or a
     * load does not autostart, and onReady whenever the engine is READY with playWhenReady.
     */
    private final PlaybackListener playerEvents;
    private final Handler handler;
    private final FullscreenHandler fullscreenHandler;
    private final CastSession castSession;
    /**
     * Set by attachPlayer and cleared by releasePlayer, so it is null between a load and the
     * engine's attach; most methods check it before use.
     */
    public PlayerEngine player;
    // Metadata
    private MetaEventBridge metaEventBridge;
    private MetadataDispatcher metadataDispatcher;
    private TrackMetadataHandler trackMetadataHandler;
    public boolean loaded;
    /**
     * Set from autostart on each load and cleared by the first play; while set, engine BUFFERING
     * is not reported. Guarded by the synchronized setter and getter.
     */
    private boolean playPending;
    /**
     * Start offset in milliseconds passed to playerManager.load; -1 means no requested start.
     */
    long startPosition = -1;
    float playbackRate = 1;
    private int pendingSubtitleTrack = -1;
    /**
     * Used as the position for live and DVR streams instead of the engine's position. After a seek
     * it holds a negative offset from the end; -1 after a live-edge seek or a release.
     */
    private long seekPosition = -1;
    /**
     * Starts true and, once true, stays true, because the READY branch only ORs playWhenReady into
     * it. It gates BUFFERING reports.
     */
    public boolean autoPlay = true;
    private boolean isDvr;
    private boolean isLive;
    /**
     * Only consulted for the DVR seek value -25000, where it chooses a jump to the live edge.
     */
    private boolean seekToLiveEnd = true;
    private long durationMs;
    private HlsDateRangeTracker dateRangeTracker;
    public FwController freewheelController;
    /**
     * True from a DAI stream request until its callback fires; while set, play returns at once and
     * load skips a new request.
     */
    public boolean streamRequested = false;
    /**
     * attachPlayer consumes this flag: it resets it to false and then calls play.
     */
    private boolean playOnAttach = false;
    public AdsPlaybackController adsController;
    public ImaAdsController imaAds = null;
    /**
     * Cleared by load and by the DAI stream callback, so the item-loaded event fires again for
     * each new load.
     */
    private boolean readyNotified;
    /**
     * Set by seek and cleared by notifySeekComplete when the engine reaches READY or ENDED, which
     * then reports the position once.
     */
    private boolean seekPending;
    /**
     * Replaced on each attachPlayer, so quality, audio and caption lists are built per engine.
     */
    private TrackSelector trackSelector;
    /**
     * Set when a seek happens while imaAds has a snapback position; later seeks are dropped until
     * the next load clears it.
     */
    boolean adSeekPending = false;
    // When set, load only reports the item loaded and the engine is built at the first play.
    boolean loadOnPlay;

    /**
     * Only stores collaborators; no engine exists until load reaches playerManager and
     * attachPlayer is called.
     */
    public PlayerProvider(Handler handler, PlayerManager playerManager, PlayerModel playerModel, QualityEventBridge qualityEventBridge, PlayerConfig config,
                          FullscreenHandler fullscreenHandler, PlaybackListener playerEvents, CastSession castSession, HlsDateRangeTracker dateRangeTracker, MetaEventBridge metaEventBridge,
                          MetadataDispatcher metadataDispatcher, Boolean seekToLiveEnd, PlaybackTimeTicker playbackTimeTicker) {
        super(config);
        this.playerModel = playerModel;
        this.handler = handler;
        this.playerManager = playerManager;
        this.qualityEventBridge = qualityEventBridge;
        this.fullscreenHandler = fullscreenHandler;
        this.playerEvents = playerEvents;
        this.castSession = castSession;
        this.dateRangeTracker = dateRangeTracker;
        this.metaEventBridge = metaEventBridge;
        this.metadataDispatcher = metadataDispatcher;
        // A null seekToLiveEnd falls back to true, so DVR seeks to -25000 go to the live edge by
        // default.
        if (seekToLiveEnd == null) {
            this.seekToLiveEnd = true;
        } else {
            this.seekToLiveEnd = seekToLiveEnd;
        }
        this.playbackTimeTicker = playbackTimeTicker;
    }

    /**
     * The provider is attached before the load so that the engine playerManager creates is handed
     * to this provider's attachPlayer.
     */
    private void loadMedia(boolean playWhenReady) {
        playerManager.attachProvider(this);

        playerManager.load(this.url, playWhenReady, startPosition, true, streamType, this.headers, this.playbackRate);
    }

    /**
     * Clears live, DVR, duration and seek state first so that getPosition and getDuration do not
     * keep old values. It then unhooks this provider's listeners from the old engine so its late
     * callbacks no longer reach this object.
     */
    private void releasePlayer(boolean resetPosition) {
        isDvr = false;
        isLive = false;
        durationMs = 0;
        seekPosition = -1;
        playerManager.release(resetPosition);
        playerManager.detachProvider(this);
        if (player != null) {
            player.getListeners().removeTimelineListener(this);
            player.getListeners().removeTextOutputListener(this);
            player.getListeners().removePlayerEventListener(this);
            player.getListeners().removePlayerEventListener(trackMetadataHandler);
            player.getListeners().removePlayerInstanceHolder(this);
            player.getListeners().setMetadataListener(null);
            player = null;
        }
        // A subtitle choice made before release is dropped, so the next engine starts without it.
        pendingSubtitleTrack = -1;
    }

    private synchronized void setPlayPending(boolean pending) {
        playPending = pending;
    }

    /**
     * Fires only once per seek; the position goes out in seconds, so 12345 ms is sent as 12.345.
     */
    private void notifySeekComplete() {
        if (seekPending) {
            seekPending = false;
            double position = getPosition() / 1000.0;
            playerController.sendDoubleEvent(getProviderId(), position);
        }
    }

    private void resetListener() {
        playerEvents.reset();
    }

    private void applyPendingSettings() {
        playerManager.updateConfig(config);
    }

    @Override
    public final synchronized long getPosition() {
        if (player != null) {
            return isDvr || isLive ? seekPosition : player.getPosition();
        } else {
            return 0;
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (player instanceof ExoPlayerEngine) {
            ExoPlayerEngine engine = (ExoPlayerEngine) player;
            List<Format> trackList = engine.getTracks(0);
            int current = engine.getSelectedTrack(0);
            Format videoFormat = engine.exoPlayer.getVideoFormat();
            for (int i = 0; i < trackList.size(); i++) {
                Format track = trackList.get(i);
                boolean notCurrentTrack = current != i;
                // This looks for a different video track index whose height, width and bitrate equal
                // those of the engine's current format. Only the first match is used, and it is reported as an
                // automatic quality change.
                if (track.height == videoFormat.height && track.width == videoFormat.width && track.bitrate == videoFormat.bitrate && notCurrentTrack) {
                    engine.playingVideoTrack = i;
                    Rendition actualRendition = this.trackSelector.findRendition(videoFormat);
                    if (actualRendition != null) {
                        this.trackSelector.onQualityChanged(true, actualRendition, QualityChangeEvent.SwitchReason.AUTO.name());
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void setConfig(PlayerConfig config) {
        super.setConfig(config);
        playerManager.updateConfig(config);
    }

    @Override
    public final void attachPlayer(PlayerEngine engine) {
        player = engine;
        if (engine instanceof ExoPlayerEngine) {
            this.dateRangeTracker.clearPendingEvents();
            this.dateRangeTracker.engine = ((ExoPlayerEngine) engine);
        }
        trackMetadataHandler = new TrackMetadataHandler(player, playerController, metaEventBridge, metadataDispatcher, getProviderId());
        player.getListeners().addTextOutputListener(this);
        player.getListeners().addPlayerInstanceHolder(this);
        player.getListeners().addAnalyticsListener(dateRangeTracker);
        player.getListeners().addPlayerEventListener(this);
        player.getListeners().setMetadataListener(trackMetadataHandler);
        player.getListeners().addPlayerEventListener(trackMetadataHandler);
        player.getListeners().addTimelineListener(this);
        trackSelector = new TrackSelector(player, playerController, getProviderId());
        if (this.qualityEventBridge != null) {
            this.qualityEventBridge.trackSelector = trackSelector;
        }
        if (pendingSubtitleTrack != -1) {
            trackSelector.selectTrack(2, pendingSubtitleTrack);
        }
        mute(this.config.isMute());
        // Posted rather than called directly, so the config update runs on the handler's thread
        // after attach returns.
        handler.post(this::applyPendingSettings);
        playerController.startTimers();
        if (playOnAttach) {
            playOnAttach = false;
            play();
        }
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Holds 1.0 for the null case; otherwise it becomes the engine's reported speed before it
        // is sent.
        float currentSpeed = 1.0F;
        // A null parameter set resets the engine speed to 1. Otherwise the new rate is stored and
        // reported to the playerController.
        if (playbackParameters == null) {
            this.setPlaybackRate(currentSpeed);
        } else {
            this.playbackRate = playbackParameters.speed;
            currentSpeed = this.playbackRate;
            if (playerController != null) {
                this.playerController.sendFloatEvent(this.getProviderId(), currentSpeed);
            }
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(0, window);
            durationMs = window.getDurationMs();
            this.playerController.setNumericState(this.getProviderId(), durationMs / 1000F);
            // The stream is treated as live when the manifest is an HLS media playlist without an
            // end tag, or a dynamic DASH manifest. Any other manifest makes it non-live.
            boolean manifestWantsLive = manifest instanceof HlsManifest && !(((HlsManifest) manifest).mediaPlaylist.hasEndTag);
            manifestWantsLive |= manifest instanceof DashManifest && (((DashManifest) manifest).dynamic);
            isLive = manifestWantsLive;
            // DVR means live with a window longer than 120000 ms: a live window of 180000 ms is
            // DVR, one of 60000 ms is live only.
            isDvr = isLive && (durationMs > 120000);
        }
    }

    @Override
    public final void onPlayerError(Exception error) {
        boolean shouldRestart = false;
        if (error instanceof ExoPlaybackException) {
            ExoPlaybackException exoError = (ExoPlaybackException) error;
            // The restart only happens for a source error with a BehindLiveWindowException in its
            // cause chain. Every other error is reported to the playerController and to playerEvents.
            if (exoError.type == ExoPlaybackException.TYPE_SOURCE) {
                Throwable child = exoError.getSourceException();
                for (; child != null; child = child.getCause()) {
                    if (child instanceof BehindLiveWindowException) {
                        shouldRestart = true;
                        break;
                    }
                }
            }
        }
        if (shouldRestart) {
            // A restart releases the engine, clears state with the position reset, and reloads the
            // same url with playback on, starting at startPosition.
            player.release();
            releasePlayer(true);
            loadMedia(true);
        } else {
            playerController.sendErrorEvent(getProviderId(), error);
            playerEvents.onError(error);
        }
    }

    @Override
    public final void onCues(List<Cue> cues) {
        if (DebugLog.logger != null) {
            StringBuilder cueText = new StringBuilder();
            for (int i = 0; cues.size() > i; i++) {
                Cue cue = cues.get(i);
                cueText.append(cue.text).append(" ");
            }
        }
        if (trackSelector != null) {
            boolean embeddedCaptionSelected = false;
            int index = trackSelector.engine.getSelectedTrack(2);
            if (index != -1) {
                Format caption = trackSelector.engine.getTracks(2).get(index);
                if (FormatChecks.isEmbeddedCaption(caption))
                    embeddedCaptionSelected = true;
            }
            if (embeddedCaptionSelected && !trackSelector.embeddedCaptionsHandled && cues != null && !cues.isEmpty()) {
                trackSelector.embeddedCaptionsHandled = true;
                trackSelector.selectedTracks[2] = -1;
                trackSelector.engine.setSelectedTrack(2, trackSelector.selectedTracks[2]);
                trackSelector.clearCaptions();
                trackSelector.buildCaptions(trackSelector.captionFilter, trackSelector.engine.getTracks(2),
                        trackSelector.currentCaptionIndex);
                trackSelector.publishCaptions(trackSelector.captionTracks, trackSelector.captionProviderId);
            }
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int engineState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (!playWhenReady) {
            playbackTimeTicker.stopTicking();
        }
        // No player is treated as STATE_IDLE. The ticker runs only while the engine wants to play
        // and reports STATE_READY. Any other active state pauses it, and STATE_IDLE and STATE_ENDED
        // leave it as stopped above.
        if (engineState != Player.STATE_IDLE && engineState != Player.STATE_ENDED) {
            if (player.getPlayWhenReady() && engineState == Player.STATE_READY) {
                playbackTimeTicker.tick();
            } else {
                playbackTimeTicker.stopTicking();
            }
        }
        if (playbackState == Player.STATE_READY) {
            notifySeekComplete();
            // A READY engine that is not meant to play, while the model shows paused or buffering,
            // is reported as PAUSED.
            if (((playerModel.getState() == PlayerState.PAUSED
                    || playerModel.getState() == PlayerState.BUFFERING) && !playWhenReady)) {
                this.playerController.sendStateEvent(this.getProviderId(), JsPlayerState.PAUSED);
            }
            // readyNotified makes the "itemLoaded" event (playerController.triggerEvent) and the
            // FreeWheel content-loaded call happen once per load. load resets the flag.
            if (!readyNotified) {
                readyNotified = true;
                this.playerController.triggerEvent(this.getProviderId());
                if (freewheelController != null) {
                    freewheelController.onContentLoaded();
                }
            }
            // Track lists are built the first time the engine is READY with playback on. Because
            // attachPlayer makes a new TrackSelector, this happens once per engine.
            if (playWhenReady) {
                playerEvents.onReady();
                trackSelector.engine = player;
                if (!trackSelector.initialized) {
                    List<Format> videoFormats = player.getTracks(0);
                    List<Format> audioFormats = player.getTracks(1);
                    List<Format> captions = player.getTracks(2);
                    // Nothing is built when there are neither video nor audio tracks, and
                    // initialized stays false so a later READY tries again.
                    if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                        Rendition initialRendition;
                        if (videoFormats.size() > 0) {
                            // An Auto entry is added only when there is more than one video
                            // format; a single format gives a single fixed level.
                            if (videoFormats.size() > 1) {
                                Rendition autoRendition = RenditionFactory.createAuto();
                                autoRendition.setIndex(0);
                                trackSelector.qualityLevels.add(autoRendition);
                            }
                            for (int i = 0; i < videoFormats.size(); i++) {
                                Format format = videoFormats.get(i);
                                Rendition level = RenditionFactory.create(format.width, format.height, format.bitrate);
                                level.setTrackIndex(i);
                                trackSelector.qualityLevels.add(level);
                            }
                            // Sorting and then reversing gives the reverse of the Rendition
                            // natural order. The loop then renumbers indexes so each level's index
                            // equals its list position.
                            Collections.sort(trackSelector.qualityLevels);
                            Collections.reverse(trackSelector.qualityLevels);
                            for (int i = 0; i < trackSelector.qualityLevels.size(); ++i) {
                                trackSelector.qualityLevels.get(i).setIndex(i);
                            }
                            trackSelector.selectedTracks[0] = trackSelector.engine.getSelectedTrack(0);
                            trackSelector.publishQualityLevels(trackSelector.qualityLevels);
                            // A negative engine selection means no video track is chosen, so no
                            // initial quality event is sent.
                            if (trackSelector.selectedTracks[0] >= 0) {
                                initialRendition = trackSelector.findRendition(videoFormats.get(trackSelector.selectedTracks[0]));
                                trackSelector.onQualityChanged(true, initialRendition, "initial choice");
                            }
                        } else {
                            // With audio but no video, an empty list is published and a 0 by 0
                            // rendition labelled "0" is reported as the initial choice.
                            trackSelector.publishQualityLevels(trackSelector.qualityLevels);
                            initialRendition = RenditionFactory.createLabeled(0, 0, 0, "0");
                            trackSelector.onQualityChanged(true, initialRendition, "initial choice");
                        }
                        trackSelector.selectedTracks[1] = trackSelector.engine.getSelectedTrack(1);
                        for (int i = 0; i < audioFormats.size(); i++) {
                            Format format = audioFormats.get(i);
                            AudioTrack audioTrack = new AudioTrack();
                            // Only the engine's selected audio index is marked default; each track
                            // is marked auto-selectable.
                            audioTrack.setDefault(i == trackSelector.selectedTracks[1]);
                            audioTrack.setLanguage(format.language);
                            // The "audio/" prefix is stripped from the sample MIME type, so
                            // "audio/x" becomes "x".
                            audioTrack.setCodec(format.sampleMimeType.replace("audio/", ""));
                            if (format.label != null) {
                                audioTrack.setName(format.label);
                            } else {
                                // The name falls back in this order: the label, the language
                                // name, then the id, then a fixed placeholder.
                                String label;
                                if (format.language != null) {
                                    label = TrackSelector.getLanguageName(format.language);
                                } else if (format.id != null) {
                                    label = format.id;
                                } else {
                                    label = "Unknown Audiotrack";
                                }
                                audioTrack.setName(label);
                            }
                            audioTrack.setAutoSelect(true);
                            trackSelector.audioTracks.add(audioTrack);
                        }
                        // The audio list is published with the selected index, and the engine
                        // refreshes its tracks before captions are rebuilt.
                        trackSelector.dispatcher.appendArray(trackSelector.audioProviderId, TrackSelector.toTrackList(trackSelector.audioTracks), trackSelector.selectedTracks[1]);
                        trackSelector.engine.refreshTracks();
                        trackSelector.clearCaptions();
                        int index = trackSelector.engine.getSelectedTrack(2);
                        // A caption the engine already selected is kept and the text renderer
                        // enabled only if the validator accepts it; otherwise both caption indexes
                        // become -1.
                        if (index != -1) {
                            Format caption = captions.get(index);
                            if (trackSelector.captionValidator.accepts(caption)) {
                                trackSelector.selectedTracks[2] = index;
                                trackSelector.currentCaptionIndex = index;
                                trackSelector.engine.enableTextRenderer();
                            } else {
                                trackSelector.currentCaptionIndex = -1;
                                trackSelector.selectedTracks[2] = -1;
                            }
                        }
                        trackSelector.buildCaptions(trackSelector.captionFilter, captions, trackSelector.currentCaptionIndex);

                        // When filtering leaves no caption tracks, nothing is published and the
                        // engine is set to defaultCaptionIndex instead.
                        if (trackSelector.captionTracks.size() > 0) {
                            trackSelector.publishCaptions(trackSelector.captionTracks, trackSelector.captionProviderId);
                        } else {
                            trackSelector.selectedTracks[2] = trackSelector.defaultCaptionIndex;
                            trackSelector.engine.setSelectedTrack(2, trackSelector.selectedTracks[2]);
                        }
                        trackSelector.initialized = true;
                    }
                }
                this.playerController.sendStateEvent(this.getProviderId(), JsPlayerState.PLAYING);
                playerController.setBackgroundTransparent();
                // Audio-only mode means no video tracks and at least one audio track.
                boolean videoIsEmpty = trackSelector.engine.getTracks(0).size() == 0;
                boolean containsAudio = !trackSelector.engine.getTracks(1).isEmpty();
                playerController.setAudioOnly(videoIsEmpty && containsAudio);
            }
            autoPlay = playWhenReady || autoPlay;
        } else if (playbackState == Player.STATE_BUFFERING && autoPlay && !isPlayPending()) {
            playerController.getPlayerApi().setBuffering(true);
            this.playerController.sendStateEvent(this.getProviderId(), JsPlayerState.BUFFERING);
        } else if (playbackState == Player.STATE_ENDED) {
            notifySeekComplete();
            // With ads, the ad controllers decide when the content is complete
            if (this.adsController == null && this.freewheelController == null) {
                this.playerController.sendStateEvent(this.getProviderId(), JsPlayerState.COMPLETE);
            } else {
                if (this.freewheelController != null) {
                    this.freewheelController.onBeforeComplete();
                } else {
                    // IMA is told the content is over before the break schedule is checked.
                    if (adsController.imaLoader != null) {
                        adsController.imaLoader.contentComplete();
                    }
                    // With an AdBreakController, content completes only when no breaks remain
                    // pending after it is notified.
                    if (adsController.adSchedule instanceof AdBreakController) {
                        adsController.adSchedule.notifyContentComplete();
                        if (adsController.adSchedule.hasPendingBreaks()) {
                            return;
                        }
                    } else if (adsController.adSchedule == null
                            || adsController.adSchedule.isFinished() && !adsController.adSchedule.hasPendingBreaks()) {
                        return;
                    }
                    adsController.completeContent();
                }
            }
        }

    }

    @Override
    public final synchronized long getDuration() {
        long duration = 0;
        if (player != null) {
            if (isLive && !isDvr) {
                duration = -1000;
            } else if (isDvr) {
                duration = player.getDuration() * -1;
            } else {
                // Duration for VOD stream
                duration = player.getDuration();
            }
        }
        return duration;
    }

    @Override
    public final synchronized long getCurrentPosition() {
        return player != null ? player.getPosition() : 0;
    }

    @Override
    public final RangeEvent getMediaInfo() {
        if (player == null) {
            return null;
        }
        double position = isLive || isDvr ? seekPosition : player.getPosition();
        double duration;
        if (isLive && !isDvr) {
            duration = -1000;
        } else if (isDvr) {
            duration = player.getDuration() * -1;
        } else {
            duration = player.getDuration();
        }
        return new RangeEvent(position / 1000, duration / 1000);
    }

    /**
     * Called by the DAI stream callback so that play is no longer blocked.
     */
    public final void clearStreamRequested() {
        this.streamRequested = false;
    }

    synchronized final boolean isPlayPending() {
        return playPending;
    }

    @Override
    public final void onRenderedFirstFrame() {
        playerController.getPlayerApi().setBuffering(false);
    }

    @Override
    public final int getBufferPercentage() {
        int bufferedPercentage = 0;
        if (player != null) {
            bufferedPercentage = player.getBufferedPercentage();
        }
        return bufferedPercentage;
    }

    @Override
    public final boolean isAudioFile() {
        List<Format> audioTracks = this.player.getTracks(1);
        List<Format> videoTracks = this.player.getTracks(0);
        List<Format> captions = this.player.getTracks(2);
        return !audioTracks.isEmpty() && videoTracks.isEmpty() && captions.isEmpty();
    }

    @Override
    public final void load(String id, String url, String mimeType, String itemJson, String headers, boolean isLive, float position, boolean autostart, float playbackRate) {
        super.load(id, url, mimeType, itemJson, headers, isLive, position, autostart, playbackRate);
        this.playbackRate = playbackRate;
        // The position is converted from seconds to milliseconds, so 12.5 becomes 12500; -1 stays
        // -1.
        this.startPosition = (position != -1) ? (int) (position * 1000) : -1;
        adSeekPending = false;

        if (this.imaAds != null && !streamRequested) {
            imaAds.reset();
            imaAds.clearAdBreaks();
            // The controller's default DAI settings apply unless the item JSON carries its own. A
            // parse failure keeps the default.
            DaiStreamRequest daiRequest = this.imaAds.daiSettings;
            try {
                MediaEntry mediaEntry = MediaEntry.parse(itemJson);
                if (mediaEntry.getImaDaiSettings() != null) {
                    daiRequest = mediaEntry.getImaDaiSettings();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Without an ads loader, or without an asset key or both VOD ids, no stream can be
            // requested, and the item plays as it would without DAI settings.
            if (daiRequest != null && imaAds.adsLoader != null && (daiRequest.getAssetKey() != null
                    || (daiRequest.getContentSourceId() != null && daiRequest.getVideoId() != null))) {
                imaAds.adsLoader.contentComplete();
                // The callback repeats load's resets because it starts a second load, this time of
                // the returned stream URL.
                ImaAdsController.StreamCallback streamCallback = new ImaAdsController.StreamCallback() {
                    @Override
                    public void onStreamUrl(String streamUrl) {
                        // The stitched stream (or the content, when the request failed) is loaded
                        // in place of the item, and play is no longer blocked.
                        PlayerProvider.this.url = streamUrl;
                        clearStreamRequested();
                        setPlayPending(autostart);
                        readyNotified = false;
                        seekPending = false;
                        releasePlayer(true);
                        loadMedia(autostart);
                    }
                };
                StreamRequest request = null;
                // Any previous stream manager is destroyed before a new request is made.
                if (imaAds.streamManager != null) {
                    imaAds.streamManager.destroy();
                    imaAds.streamManager = null;
                }
                AdsLoader adsLoader = imaAds.adsLoader;
                // The listeners are removed and then re-added, so each is registered once, however
                // many loads run.
                imaAds.adsLoader.removeAdErrorListener(imaAds);
                imaAds.adsLoader.removeAdsLoadedListener(imaAds);
                imaAds.adsLoader.addAdErrorListener(imaAds);
                imaAds.adsLoader.addAdsLoadedListener(imaAds);
                // An asset key takes priority and makes a live request. Otherwise a VOD request is
                // made, with DASH when the settings say so and HLS in every other case.
                if (daiRequest.getAssetKey() != null) {
                    request = imaAds.sdkFactory.createLiveStreamRequest(daiRequest.getAssetKey(), daiRequest.getApiKey());
                } else if (daiRequest.getContentSourceId() != null && daiRequest.getVideoId() != null) {
                    request = imaAds.sdkFactory.createVodStreamRequest(daiRequest.getContentSourceId(), daiRequest.getVideoId(), daiRequest.getApiKey());
                    request.setFormat(daiRequest.getStreamType() == DaiStreamRequest.StreamType.DASH
                            ? StreamRequest.StreamFormat.DASH : StreamRequest.StreamFormat.HLS);
                    if (daiRequest.getAdTagParameters() != null) {
                        request.setAdTagParameters(daiRequest.getAdTagParameters());
                    }
                }
                adsLoader.requestStream(request);
                // The original url is kept as contentUrl, and the callback is given to both the
                // controller and its stream player.
                imaAds.contentUrl = url;
                imaAds.streamCallback = streamCallback;
                imaAds.streamPlayer.callback = streamCallback;
                streamRequested = true;
                return;
            }
            // Without a usable DAI request, this clears the IMA state: the ad UI is detached, the
            // web view and controls are enabled again, the loader is detached, and the content
            // player is restored.
            imaAds.streamActive = false;
            imaAds.detachAdUi();
            imaAds.controller.setWebViewVisible(true);
            imaAds.controller.getPlayerApi().setControlsEnabled(true);
            if (imaAds.adsLoader != null) {
                imaAds.adsLoader.contentComplete();
                imaAds.adsLoader.removeAdErrorListener(imaAds);
                imaAds.adsLoader.removeAdsLoadedListener(imaAds);
            }
            imaAds.restoreContentPlayer();
            imaAds.controller.getPlayerApi().setAdMode(false);
            if (imaAds.resetListener != null) {
                imaAds.resetListener.onReset();
            }
        }
        streamRequested = false;
        setPlayPending(autostart);
        // When the item does not autostart, playerEvents is reset now; otherwise the reset waits
        // for the first play.
        if (!autostart) {
            resetListener();
        }
        playerController.setBackgroundTransparent();
        readyNotified = false;
        seekPending = false;
        if (!loadOnPlay) {
            releasePlayer(true);
            loadMedia(false);
        } else {
            // With loadOnPlay, the item is only reported as loaded; play later loads the media
            // because player is still null.
            playerController.triggerEvent(getProviderId());
        }
    }

    @Override
    public final void mute(boolean mute) {
        if (player != null) {
            player.setVolume(mute ? 0.0f : 1.0f);
        }
    }

    @Override
    public final void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void play() {
        if (streamRequested) {
            return;
        }
        if (isPlayPending()) {
            resetListener();
            setPlayPending(false);
        }
        if (freewheelController != null) {
            this.freewheelController.onContentPlay();
            return;
        }

        boolean castHandlingPlayPress;
        if (this.castSession != null) {
            castHandlingPlayPress = castSession.interceptPlay;
            this.castSession.interceptPlay = false;
        } else {
            castHandlingPlayPress = false;
        }

        boolean adsHandlingPlayPress;
        if (this.adsController != null) {
            adsHandlingPlayPress = this.adsController.adSchedule != null && !this.adsController.adSchedule.isContentAllowed();
            if (adsHandlingPlayPress && this.adsController.adPlayer != null) {
                this.adsController.adPlayer.playPendingAd();
            }
        } else {
            adsHandlingPlayPress = false;
        }

        if (!castHandlingPlayPress && !adsHandlingPlayPress) {
            if (this.player != null) {
                player.setPlayWhenReady(true);
            }
            // This path runs only after a loadOnPlay load, and it releases without resetting the
            // position.
            if (player == null && loadOnPlay) {
                releasePlayer(false);
                loadMedia(true);
            }
        }
    }

    @Override
    public final void seek(float position) {
        seekPending = true;
        long requestedSeek = (long) (position * 1000);
        long duration = getDuration();
        if (isDvr) {
            if (requestedSeek < 0 && requestedSeek != -25000) {
                duration = Math.abs(duration);
                requestedSeek += duration;
            }
        } else {
            if (requestedSeek >= 0) {
                requestedSeek = Math.min(requestedSeek, duration);
            } else {
                requestedSeek += duration;
            }
        }

        if (this.player != null && requestedSeek < Long.MAX_VALUE) {
            if (isDvr && requestedSeek == -25000 && seekToLiveEnd) {
                seekPosition = -1;
                this.player.seekToLiveEdge();
            } else {
                // Ignore seeks while an ad-triggered seek is still pending.
                if (adSeekPending) {
                    return;
                }
                // The sign is dropped before the engine seek, so a negative result ends up as its
                // absolute value.
                requestedSeek = Math.abs(requestedSeek);
                player.seekTo(requestedSeek);
                // While IMA has a snapback position, the seek is marked as ad-driven and playback
                // resumes, so later seeks are ignored until the next load.
                if (this.imaAds != null && (imaAds.snapbackPosition != -1)) {
                    adSeekPending = true;
                    imaAds.seekCallback = new ImaAdsController.SeekCallback() {
                    };
                    this.player.setPlayWhenReady(true);
                }
                // Stores the distance from the end as a negative value: a target of 240000 in a
                // 300000 window gives -60000. getPosition uses it only for live and DVR streams.
                seekPosition = (Math.abs(getDuration()) - requestedSeek) * -1;
            }
        }
    }

    @Override
    public final void setCurrentAudioTrack(int index) {
        // Group 1 is the audio track group, as in the lists built at READY.
        trackSelector.selectTrack(1, index);
    }

    @Override
    public final void setCurrentQuality(int index) {
        // Group 0 is the video group; the index is passed through to the TrackSelector unchanged.
        trackSelector.selectTrack(0, index);
    }

    @Override
    public final boolean setFullscreen(boolean fullscreen) {
        FullscreenController fullscreenController = fullscreenHandler.controller;
        if (fullscreenController != null) {
            if (fullscreen) {
                fullscreenController.enterFullscreen();
            } else {
                fullscreenController.exitFullscreen();
            }
        }
        return true;
    }

    @Override
    public final void setPlaybackRate(float rate) {
        if (player != null) {
            player.setPlaybackSpeed(rate);
        }
    }

    @Override
    public final void setSubtitlesTrack(int index) {
        // Before attach there is no TrackSelector, so only the stored index takes effect, when the
        // engine attaches.
        if (trackSelector != null) {
            this.trackSelector.selectTrack(2, index);
        }
        // The index is kept even when applied immediately, so it is reapplied on the next
        // attachPlayer. releasePlayer clears it.
        pendingSubtitleTrack = index;
    }

    @Override
    public final void stop() {
        // Stopping drops the engine, resets the position and detaches the provider, so a later
        // play needs a new load.
        releasePlayer(true);
    }

    /**
     * Receives the playback lifecycle callbacks described on the playerEvents field; onReady can
     * fire more than once per load.
     */
    public interface PlaybackListener {
        void onError(Exception exception);

        void reset();

        void onReady();
    }
}
