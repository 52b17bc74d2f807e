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
import com.longtailvideo.jwplayer.captions.Segment;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.AdPauseEvent;
import com.longtailvideo.jwplayer.model.QualityLevelsEvent;
import com.longtailvideo.jwplayer.model.BufferingEvent;
import com.longtailvideo.jwplayer.model.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.model.EmptyEvent;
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
    public PlayerConfig config;
    public MediaItem d = MediaItem.IDLE;

    public boolean autoStart;
    public boolean s;
    public boolean g;

    public float t = 1;
    public int v;

    public int m_2;
    public int p;
    public int h;
    public int f;
    public double k_2;
    public double l;
    public double j_3;

    public List<MediaEntry> e;
    public List<AudioTrack> q_2;
    public List<Rendition> i;

    public List<Segment> n_2;

    public QualityChangeEvent u;

    public MediaEntry o;

    public DefaultPlayerModel(PlaybackState playbackState, AdDispatcher adState,
            AudioDispatcher audioState, BufferDispatcher bufferState, CaptionsDispatcher captionState,
            PlaylistState playerState, QualityState qualityState,
            SeekState seekState, VolumeState volumeState,
            ControlsDispatcher controlsState, ResizeState resizeState,
            PlayerConfig config) {
        this.config = config;
        autoStart = config.isControls();
        s = config.isMute();
        playbackState.addListener(StateEvent.BUFFER, this);

        captionState.addListener(CaptionsEvent.CAPTIONS_LIST, this);
        captionState.addListener(CaptionsEvent.CAPTIONS_CHANGED, this);
        resizeState.addListener(FullscreenEvent.FULLSCREEN, this);

        playbackState.addListener(StateEvent.IDLE, this);
        playbackState.addListener(StateEvent.PAUSE, this);
        playbackState.addListener(StateEvent.PLAY, this);
        playbackState.addListener(StateEvent.COMPLETE, this);

        playerState.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        playerState.addListener(PlaylistEvent.PLAYLIST, this);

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

    public final void c() {
        j_3 = 0;
        k_2 = 0;
        l = 0;
        v = 0;
    }

    private void d() {
        i = null;
        q_2 = null;
        u = null;
        n_2 = null;
        h = -1;
        p = -1;
        m_2 = -1;
    }

    @Override
    public final MediaItem getState() {
        return this.d;
    }

    @Override
    public final void onPlaybackRateChanged(float rate) {
        this.t = rate;
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        this.n_2 = event.getItems();
        this.m_2 = event.getCount();
    }

    @Override
    public final void onComplete(EmptyEvent event) {
        this.d = MediaItem.COMPLETE;
    }

    @Override
    public final void onControlBarVisibility(VisibilityEvent event) {
        event.getVisible();
    }

    @Override
    public final void onAdComplete(AdCompleteEvent event) {
        AdSource source = event.getSource();
        this.d = source == AdSource.IMA_DAI ? MediaItem.PLAYING : MediaItem.COMPLETE;
        k_2 = 0;
    }

    @Override
    public final void onAdPause(AdPauseEvent event) {
        this.d = MediaItem.PAUSED;

    }

    @Override
    public final void onTime(RangeEvent event) {
        this.j_3 = event.getEnd();
        this.l = event.getStart();

        event.getStart();
    }

    @Override
    public final void onAdPlay(AdPlayEvent event) {
        this.d = MediaItem.PLAYING;
    }

    @Override
    public final void onFullscreen(com.longtailvideo.jwplayer.model.FullscreenEvent event) {
        this.g = event.getFullscreen();
    }

    @Override
    public final void onVisualQuality(QualityChangeEvent quality) {
        this.u = quality;
    }

    @Override
    public final void onIdle(IdleEvent event) {
        this.d = MediaItem.IDLE;
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent event) {
        this.h = event.getIndex();
    }

    @Override
    public final void onLevels(QualityLevelsEvent event) {
        this.i = event.getChapters();
        this.h = event.getIndex();
    }

    @Override
    public final void onAdTime(AdTimeEvent event) {
        this.k_2 = event.getDuration();
        this.l = event.getPosition();
        event.getPosition();
    }

    @Override
    public final void onMute(MutedEvent event) {
        s = event.getLooping();
    }

    @Override
    public final void onPause(PauseEvent event) {
        this.d = MediaItem.PAUSED;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent event) {
        this.p = event.getCount();
    }

    @Override
    public final void onPlay(PlayEvent event) {
        this.d = MediaItem.PLAYING;
    }

    @Override
    public final void onAudioTracks(TrackList event) {
        this.q_2 = event.getTracks();
        this.p = event.getIndex();
    }

    @Override
    public final void onPlaylist(ItemList event) {
        this.e = event.getItems();
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        this.v = event.getIndex();
    }

    @Override
    public final void onPlaylistItem(IndexedItem event) {
        this.f = event.getIndex();
        this.o = event.getItem();
        d();
        c();
    }

    @Override
    public final void onBuffer(BufferingEvent event) {
        this.d = MediaItem.BUFFERING;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        this.m_2 = event.getSequence();
    }

    public final void reload() {
        d = MediaItem.IDLE;

        e = null;
        if (config.getPlaylist() == null && config.getFile() != null) {
            // No playlist configured: build one from the single configured item
            final MediaEntry item = new MediaEntry(config.getFile());
            item.setImage(config.getImage());
            e = new ArrayList<MediaEntry>() {{
                add(item);
            }};
        } else {
            e = config.getPlaylist();
        }
        o = null;
        f = 0;
        if (e != null && e.size() > f) {
            o = e.get(f);
        }

        autoStart = config.isControls();
        s = config.isMute();

        t = 1f;

        d();
        c();
    }

    @Override
    public final List<Segment> getCaptionsList() {
        return n_2;
    }

}
