package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.audio.Chapter;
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
import com.longtailvideo.jwplayer.model.CaptionEvent;
import com.longtailvideo.jwplayer.model.ChapterList;
import com.longtailvideo.jwplayer.model.ConfigTag;
import com.longtailvideo.jwplayer.model.CountEvent;
import com.longtailvideo.jwplayer.model.EmptyEvent;
import com.longtailvideo.jwplayer.model.IndexEvent;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.IndexedItems;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.model.LoopingEvent;
import com.longtailvideo.jwplayer.model.MediaEvent;
import com.longtailvideo.jwplayer.model.MediaSelectEvent;
import com.longtailvideo.jwplayer.model.ProgressSourceEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.model.ResourceEvent;
import com.longtailvideo.jwplayer.model.SegmentIndexEvent;
import com.longtailvideo.jwplayer.model.SequenceTag;
import com.longtailvideo.jwplayer.model.SourceNameEvent;
import com.longtailvideo.jwplayer.model.TrackList;
import com.longtailvideo.jwplayer.model.VisibilityEvent;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.ByteRangeVisitor;
import com.longtailvideo.jwplayer.q.o1.ConfigVisitor;
import com.longtailvideo.jwplayer.q.o1.DiscontinuityVisitor;
import com.longtailvideo.jwplayer.q.o1.FloatVisitor;
import com.longtailvideo.jwplayer.q.o1.HeaderVisitor;
import com.longtailvideo.jwplayer.q.o1.IndexVisitor;
import com.longtailvideo.jwplayer.q.o1.IndexedItemVisitor;
import com.longtailvideo.jwplayer.q.o1.ItemListVisitor;
import com.longtailvideo.jwplayer.q.o1.ItemTagVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyTagVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyVisitor;
import com.longtailvideo.jwplayer.q.o1.ManifestVisitor;
import com.longtailvideo.jwplayer.q.o1.MapVisitor;
import com.longtailvideo.jwplayer.q.o1.OffsetVisitor;
import com.longtailvideo.jwplayer.q.o1.PlaylistTagVisitor;
import com.longtailvideo.jwplayer.q.o1.ProgramTagVisitor;
import com.longtailvideo.jwplayer.q.o1.SegmentVisitor;
import com.longtailvideo.jwplayer.q.o1.SequenceTagVisitor;
import com.longtailvideo.jwplayer.q.o1.SequenceVisitor;
import com.longtailvideo.jwplayer.q.o1.SessionVisitor;
import com.longtailvideo.jwplayer.q.o1.StartVisitor;
import com.longtailvideo.jwplayer.q.o1.TimeVisitor;
import com.longtailvideo.jwplayer.q.o1.UnitVisitor;
import com.longtailvideo.jwplayer.q.o1.UriVisitor;

import java.util.ArrayList;
import java.util.List;

public final class DefaultPlayerModel implements PlayerModel, HeaderVisitor, TimeVisitor, StartVisitor,
        OffsetVisitor, MapVisitor, UnitVisitor,
        SequenceVisitor, ConfigVisitor, SequenceTagVisitor,
        SegmentVisitor, ByteRangeVisitor, DiscontinuityVisitor, ProgramTagVisitor, KeyTagVisitor, ItemTagVisitor,
        ManifestVisitor, SessionVisitor, IndexVisitor, UriVisitor, FloatVisitor, IndexedItemVisitor, ItemListVisitor,
        KeyVisitor, PlaylistTagVisitor {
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
    public List<Chapter> q_2;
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
    public final void visit(float rate) {
        this.t = rate;
    }

    @Override
    public final void visit(IndexedItems event) {
        this.n_2 = event.getItems();
        this.m_2 = event.getCount();
    }

    @Override
    public final void visit(EmptyEvent event) {
        this.d = MediaItem.COMPLETE;
    }

    @Override
    public final void visit(VisibilityEvent event) {
        event.getVisible();
    }

    @Override
    public final void visit(SourceNameEvent event) {
        AdSource source = event.getSource();
        this.d = source == AdSource.IMA_DAI ? MediaItem.PLAYING : MediaItem.COMPLETE;
        k_2 = 0;
    }

    @Override
    public final void visit(CaptionEvent event) {
        this.d = MediaItem.PAUSED;

    }

    @Override
    public final void visit(RangeEvent event) {
        this.j_3 = event.getEnd();
        this.l = event.getStart();

        event.getStart();
    }

    @Override
    public final void visit(ResourceEvent event) {
        this.d = MediaItem.PLAYING;
    }

    @Override
    public final void visit(com.longtailvideo.jwplayer.model.FullscreenEvent event) {
        this.g = event.getFullscreen();
    }

    @Override
    public final void visit(QualityChangeEvent quality) {
        this.u = quality;
    }

    @Override
    public final void visit(MediaEvent event) {
        this.d = MediaItem.IDLE;
    }

    @Override
    public final void visit(IndexEvent event) {
        this.h = event.getIndex();
    }

    @Override
    public final void visit(ChapterList event) {
        this.i = event.getChapters();
        this.h = event.getIndex();
    }

    @Override
    public final void visit(AdTimeEvent event) {
        this.k_2 = event.getDuration();
        this.l = event.getPosition();
        event.getPosition();
    }

    @Override
    public final void visit(LoopingEvent event) {
        s = event.getLooping();
    }

    @Override
    public final void visit(ProgressSourceEvent event) {
        this.d = MediaItem.PAUSED;
    }

    @Override
    public final void visit(CountEvent event) {
        this.p = event.getCount();
    }

    @Override
    public final void visit(MediaSelectEvent event) {
        this.d = MediaItem.PLAYING;
    }

    @Override
    public final void visit(TrackList event) {
        this.q_2 = event.getTracks();
        this.p = event.getIndex();
    }

    @Override
    public final void visit(ItemList event) {
        this.e = event.getItems();
    }

    @Override
    public final void visit(SegmentIndexEvent event) {
        this.v = event.getIndex();
    }

    @Override
    public final void visit(IndexedItem event) {
        this.f = event.getIndex();
        this.o = event.getItem();
        d();
        c();
    }

    @Override
    public final void visit(ConfigTag event) {
        this.d = MediaItem.BUFFERING;
    }

    @Override
    public final void visit(SequenceTag event) {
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
