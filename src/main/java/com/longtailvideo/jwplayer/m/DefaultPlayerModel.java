/*
 * Mirrors the web player's state on the native side. The constructor subscribes this one object to
 * the playback, caption, playlist, quality, audio, volume, controls, buffer, resize and ad
 * dispatchers. Each callback copies the event's values into public fields that other code reads.
 * Moving to a new playlist item clears track data and progress, and reload rebuilds the playlist
 * and settings from the config. The state field follows the last playback or ad event received.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.audio.AudioTrack;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.AudioDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.BufferDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.CaptionsDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.ControlsDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.QualityState;
import com.longtailvideo.jwplayer.bridge.events.state.ResizeState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.state.VolumeState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEvent;
import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.FullscreenEvent;
import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.MuteEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.captions.Track;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.AdPauseEvent;
import com.longtailvideo.jwplayer.model.QualityLevelsEvent;
import com.longtailvideo.jwplayer.model.BufferingEvent;
import com.longtailvideo.jwplayer.model.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.model.CompleteEvent;
import com.longtailvideo.jwplayer.model.LevelsChangedEvent;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.CaptionsListEvent;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.model.MutedEvent;
import com.longtailvideo.jwplayer.model.IdleEvent;
import com.longtailvideo.jwplayer.model.PlayEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.model.AdPlayEvent;
import com.longtailvideo.jwplayer.model.BufferChangeEvent;
import com.longtailvideo.jwplayer.model.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.model.AdCompleteEvent;
import com.longtailvideo.jwplayer.model.TrackList;
import com.longtailvideo.jwplayer.model.VisibilityEvent;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.CompleteListener;
import com.longtailvideo.jwplayer.q.o1.BufferListener;
import com.longtailvideo.jwplayer.q.o1.ControlBarVisibilityListener;
import com.longtailvideo.jwplayer.q.o1.PlaybackRateChangedListener;
import com.longtailvideo.jwplayer.q.o1.AdCompleteListener;
import com.longtailvideo.jwplayer.q.o1.PauseListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistListener;
import com.longtailvideo.jwplayer.q.o1.LevelsChangedListener;
import com.longtailvideo.jwplayer.q.o1.IdleListener;
import com.longtailvideo.jwplayer.q.o1.TimeListener;
import com.longtailvideo.jwplayer.q.o1.LevelsListener;
import com.longtailvideo.jwplayer.q.o1.AudioTrackChangedListener;
import com.longtailvideo.jwplayer.q.o1.AdTimeListener;
import com.longtailvideo.jwplayer.q.o1.VisualQualityListener;
import com.longtailvideo.jwplayer.q.o1.FullscreenListener;
import com.longtailvideo.jwplayer.q.o1.CaptionsListListener;
import com.longtailvideo.jwplayer.q.o1.CaptionsChangedListener;
import com.longtailvideo.jwplayer.q.o1.BufferChangeListener;
import com.longtailvideo.jwplayer.q.o1.MuteListener;
import com.longtailvideo.jwplayer.q.o1.AdPlayListener;
import com.longtailvideo.jwplayer.q.o1.AdPauseListener;
import com.longtailvideo.jwplayer.q.o1.AudioTracksListener;
import com.longtailvideo.jwplayer.q.o1.PlayListener;

import java.util.ArrayList;
import java.util.List;

public final class DefaultPlayerModel implements PlayerModel, AdCompleteListener, AdPauseListener, AdPlayListener,
        AdTimeListener, AudioTrackChangedListener, AudioTracksListener,
        BufferChangeListener, BufferListener, CaptionsChangedListener,
        CaptionsListListener, CompleteListener, ControlBarVisibilityListener, FullscreenListener, IdleListener, LevelsChangedListener,
        LevelsListener, MuteListener, PauseListener, PlayListener, PlaybackRateChangedListener, PlaylistItemListener, PlaylistListener,
        TimeListener, VisualQualityListener {
    /**
     * Source for reload and for the initial controls and mute values.
     */
    public PlayerConfig config;
    /**
     * Starts IDLE. Within this class it is set only by the state and ad callbacks and by reload.
     */
    public PlayerState state = PlayerState.IDLE;

    /**
     * controls and mute begin from the config and return to it on reload. mute also follows mute
     * events, while controls changes only on reload.
     */
    public boolean controls;
    public boolean mute;
    /**
     * Set only by fullscreen events from the resize dispatcher; reload leaves it as it is.
     */
    public boolean fullscreen;

    /**
     * 1 means normal speed; rate events change it and reload puts it back to 1.
     */
    public float playbackRate = 1;
    public int bufferPercent;

    /**
     * Indexes into captionsList, audioTracks and qualityLevels. They are 0 until the first
     * clearTracks, which sets each to -1 while the matching list becomes null.
     */
    public int currentCaptionsIndex;
    public int currentAudioTrackIndex;
    public int currentQualityIndex;
    public int playlistIndex;
    /**
     * adDuration holds the running ad's length and duration the content's. position is shared by
     * both, so during an ad it holds the ad position.
     */
    public double adDuration;
    public double position;
    public double duration;

    /**
     * Replaced by playlist events and by reload; it can be null.
     */
    public List<MediaEntry> playlist;
    public List<AudioTrack> audioTracks;
    public List<Rendition> qualityLevels;

    public List<Track> captionsList;

    /**
     * The last visual quality event as received; cleared along with the tracks.
     */
    public QualityChangeEvent visualQuality;

    /**
     * The item at playlistIndex, set by playlist-item events or by reload.
     */
    public MediaEntry playlistItem;

    public DefaultPlayerModel(PlaybackState playbackState, AdDispatcher adState,
            AudioDispatcher audioState, BufferDispatcher bufferState, CaptionsDispatcher captionState,
            PlaylistState playlistState, QualityState qualityState,
            SeekState seekState, VolumeState volumeState,
            ControlsDispatcher controlsState, ResizeState resizeState,
            PlayerConfig config) {
        this.config = config;
        // Initial controls and mute come from the config before any event arrives.
        controls = config.isControls();
        mute = config.isMute();
        // The same object is registered for every event type, so each kind of event lands in its
        // matching callback below.
        playbackState.addListener(StateEvent.BUFFER, this);

        captionState.addListener(CaptionsEvent.CAPTIONS_LIST, this);
        captionState.addListener(CaptionsEvent.CAPTIONS_CHANGED, this);
        resizeState.addListener(FullscreenEvent.FULLSCREEN, this);

        playbackState.addListener(StateEvent.IDLE, this);
        playbackState.addListener(StateEvent.PAUSE, this);
        playbackState.addListener(StateEvent.PLAY, this);
        playbackState.addListener(StateEvent.COMPLETE, this);

        playlistState.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistState.addListener(PlaylistEvent.PLAYLIST, this);

        seekState.addListener(SeekEvent.TIME, this);
        qualityState.addListener(LevelsEvent.LEVELS, this);
        qualityState.addListener(LevelsEvent.VISUAL_QUALITY, this);
        audioState.addListener(AudioTrackEvent.AUDIO_TRACKS, this);
        audioState.addListener(AudioTrackEvent.AUDIO_TRACK_CHANGED, this);
        volumeState.addListener(MuteEvent.MUTE, this);
        playbackState.addListener(StateEvent.PLAYBACK_RATE_CHANGED, this);
        controlsState.addListener(ControlsEvent.CONTROLBAR_VISIBILITY, this);
        bufferState.addListener(BufferEvent.BUFFER_CHANGE, this);
        qualityState.addListener(LevelsEvent.LEVELS_CHANGED, this);
        adState.addListener(AdEvent.AD_PLAY, this);
        adState.addListener(AdEvent.AD_PAUSE, this);
        adState.addListener(AdEvent.AD_COMPLETE, this);
        adState.addListener(AdEvent.AD_TIME, this);
    }

    /**
     * Zeroes all timing fields. It runs when the item changes and on reload, and is public for
     * other callers.
     */
    public final void resetProgress() {
        duration = 0;
        adDuration = 0;
        position = 0;
        bufferPercent = 0;
    }

    /**
     * Drops all track lists and selections so no data from the previous item is left over.
     */
    private void clearTracks() {
        qualityLevels = null;
        audioTracks = null;
        visualQuality = null;
        captionsList = null;
        currentQualityIndex = -1;
        currentAudioTrackIndex = -1;
        currentCaptionsIndex = -1;
    }

    @Override
    public final PlayerState getState() {
        return this.state;
    }

    @Override
    public final void onPlaybackRateChanged(float rate) {
        this.playbackRate = rate;
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        this.captionsList = event.getTracks();
        this.currentCaptionsIndex = event.getIndex();
    }

    @Override
    public final void onComplete(CompleteEvent event) {
        this.state = PlayerState.COMPLETE;
    }

    @Override
    public final void onControlBarVisibility(VisibilityEvent event) {
        event.getVisible();
    }

    @Override
    public final void onAdComplete(AdCompleteEvent event) {
        AdSource source = event.getSource();
        // For IMA_DAI the state goes back to PLAYING after the ad; any other source ends in
        // COMPLETE. For example, an IMA ad completing gives COMPLETE.
        this.state = source == AdSource.IMA_DAI ? PlayerState.PLAYING : PlayerState.COMPLETE;
        // adDuration returns to 0 so no ad length lingers after the ad.
        adDuration = 0;
    }

    @Override
    public final void onAdPause(AdPauseEvent event) {
        // An ad pause and a content pause both show as PAUSED; the state alone does not tell them
        // apart.
        this.state = PlayerState.PAUSED;

    }

    @Override
    public final void onTime(RangeEvent event) {
        // Content time events overwrite position, the same field that ad time events write.
        this.duration = event.getDuration();
        this.position = event.getPosition();

        event.getPosition();
    }

    @Override
    public final void onAdPlay(AdPlayEvent event) {
        this.state = PlayerState.PLAYING;
    }

    @Override
    public final void onFullscreen(com.longtailvideo.jwplayer.model.FullscreenEvent event) {
        this.fullscreen = event.getFullscreen();
    }

    @Override
    public final void onVisualQuality(QualityChangeEvent quality) {
        this.visualQuality = quality;
    }

    @Override
    public final void onIdle(IdleEvent event) {
        this.state = PlayerState.IDLE;
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent event) {
        this.currentQualityIndex = event.getIndex();
    }

    @Override
    public final void onLevels(QualityLevelsEvent event) {
        // The list and current index arrive together; onLevelsChanged later moves only the index.
        this.qualityLevels = event.getLevels();
        this.currentQualityIndex = event.getIndex();
    }

    @Override
    public final void onAdTime(AdTimeEvent event) {
        // The content duration is left untouched here, while position takes the ad's value.
        this.adDuration = event.getDuration();
        this.position = event.getPosition();
        event.getPosition();
    }

    @Override
    public final void onMute(MutedEvent event) {
        mute = event.getMuted();
    }

    @Override
    public final void onPause(PauseEvent event) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent event) {
        this.currentAudioTrackIndex = event.getIndex();
    }

    @Override
    public final void onPlay(PlayEvent event) {
        this.state = PlayerState.PLAYING;
    }

    @Override
    public final void onAudioTracks(TrackList event) {
        // As with quality levels, the list and index are set together; onAudioTrackChanged later
        // moves only the index.
        this.audioTracks = event.getTracks();
        this.currentAudioTrackIndex = event.getIndex();
    }

    @Override
    public final void onPlaylist(ItemList event) {
        // A new playlist does not touch playlistIndex or playlistItem; those follow the
        // playlist-item event.
        this.playlist = event.getItems();
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        this.bufferPercent = event.getBufferPercent();
    }

    @Override
    public final void onPlaylistItem(IndexedItem event) {
        this.playlistIndex = event.getIndex();
        this.playlistItem = event.getItem();
        // Clearing tracks and progress after storing the new item removes the old item's lists and
        // times until the new item's own events arrive.
        clearTracks();
        resetProgress();
    }

    @Override
    public final void onBuffer(BufferingEvent event) {
        // Buffering counts as its own state, apart from PLAYING.
        this.state = PlayerState.BUFFERING;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        this.currentCaptionsIndex = event.getIndex();
    }

    public final void reload() {
        // Returns the model to the config's starting point: state IDLE, playlist from the config,
        // first item selected, settings reread, and tracks and progress cleared.
        state = PlayerState.IDLE;

        playlist = null;
        // A configured playlist takes precedence over a single file. When neither is set, the else
        // branch leaves the playlist null.
        if (config.getPlaylist() == null && config.getFile() != null) {
            // No playlist configured: build one from the single configured item
            final MediaEntry item = new MediaEntry(config.getFile());
            // Only the file and image carry into the one-item playlist.
            item.setImage(config.getImage());
            playlist = new ArrayList<MediaEntry>() {{
                add(item);
            }};
        } else {
            playlist = config.getPlaylist();
        }
        playlistItem = null;
        playlistIndex = 0;
        // The size check leaves playlistItem null for a null or empty playlist. For example, an
        // empty list of size 0 fails the test 0 > 0.
        if (playlist != null && playlist.size() > playlistIndex) {
            playlistItem = playlist.get(playlistIndex);
        }

        controls = config.isControls();
        mute = config.isMute();

        // Speed goes back to normal whatever rate was last reported.
        playbackRate = 1f;

        clearTracks();
        resetProgress();
    }

    @Override
    public final List<Track> getCaptionsList() {
        // Returns the stored list itself. It is null before any caption list event and after
        // clearTracks.
        return captionsList;
    }

}
