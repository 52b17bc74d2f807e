/*
 * Builds sixteen event bridges for one WebView through EventBinder. Each bridge gets a handler
 * name string, a category parser and a two-element array of dispatchers or state objects. Index 0
 * of every array is collected into the primary HandlerSet and index 1 into the secondary one. The
 * bridges themselves go into a single HandlerList, and HandlerBundle returns all three together.
 * The playback, metadata and seek states are constructed around the playlist and advertising
 * dispatchers, so those two must exist before those states are created.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.webkit.WebView;

import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.AudioDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.BufferDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.CaptionsDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.ControlsDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.GeneralState;
import com.longtailvideo.jwplayer.bridge.events.state.MetadataState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.QualityState;
import com.longtailvideo.jwplayer.bridge.events.state.RelatedState;
import com.longtailvideo.jwplayer.bridge.events.state.ResizeState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.state.SharingState;
import com.longtailvideo.jwplayer.bridge.events.state.ViewabilityState;
import com.longtailvideo.jwplayer.bridge.events.state.VolumeState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEvent;
import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.FullscreenEvent;
import com.longtailvideo.jwplayer.bridge.events.types.MuteEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SharingEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.bridge.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.bridge.events.types.ViewableEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires a web view to the player's event handlers.
 */
public final class WebEventHandlers {

  /**
   * Groups the handler bridges with the state sets of the primary and secondary web instance.
   */
  public static final class HandlerBundle {
    /**
     * In create, primary receives the index-0 objects of every pair and secondary receives the
     * index-1 objects. Both references are final and fixed at construction.
     */
    public final HandlerSet primary;
    public final HandlerSet secondary;

    /**
     * There is one HandlerList per bundle rather than one per set; both sets sit alongside the
     * same bridges.
     */
    public final HandlerList handlerList;

    /**
     * The argument order is list, primary, secondary. primary and secondary have the same type, so
     * swapping them still compiles.
     */
    public HandlerBundle(HandlerList handlerList, HandlerSet primary, HandlerSet secondary) {
      this.handlerList = handlerList;
      this.primary = primary;
      this.secondary = secondary;
    }
  }

  /**
   * Dispatchers and state objects that belong to one web instance.
   */
  public static final class HandlerSet {
    /**
     * The fields follow the same category order as the bridges in HandlerList: advertising first
     * and resize last.
     */
    public final
    AdDispatcher advertising;
    public final PlaylistState playlist;
    public final PlaybackState playback;
    public final AudioDispatcher audio;
    public final BufferDispatcher buffer;
    public final CaptionsDispatcher captions;
    public final ControlsDispatcher controls;
    public final MetadataState metadata;
    public final QualityState quality;
    public final RelatedState related;
    public final SharingState sharing;
    public final SeekState seek;
    public final ViewabilityState viewability;
    public final VolumeState volume;
    public final GeneralState general;
    public final ResizeState resize;

    /**
     * Every parameter has a distinct type, so the compiler rejects a misplaced argument. The
     * constructor only stores references and does no null checks.
     */
    public HandlerSet(AdDispatcher advertising, PlaylistState playlist,
        PlaybackState playback, AudioDispatcher audio,
        BufferDispatcher buffer, CaptionsDispatcher captions,
        ControlsDispatcher controls, MetadataState metadata,
        QualityState quality, RelatedState related,
        SharingState sharing, SeekState seek,
        ViewabilityState viewability, VolumeState volume,
        GeneralState general, ResizeState resize) {
      this.advertising = advertising;
      this.playlist = playlist;
      this.playback = playback;
      this.audio = audio;
      this.buffer = buffer;
      this.captions = captions;
      this.controls = controls;
      this.metadata = metadata;
      this.quality = quality;
      this.related = related;
      this.sharing = sharing;
      this.seek = seek;
      this.viewability = viewability;
      this.volume = volume;
      this.general = general;
      this.resize = resize;
    }
  }

  /**
   * Holds all event handler bridges in one place.
   */
  public static final class HandlerList {
    /**
     * These are typed references to the three bridges whose concrete classes callers use directly.
     * The same objects also appear in handlers.
     */
    public final QualityEventBridge quality;
    public final MetaEventBridge metadata;
    public final PlaybackEventBridge playback;

    /**
     * Holds all sixteen bridges as ScriptSource in constructor-parameter order, so code walking
     * the list sees the advertising bridge first and the resize bridge last.
     */
    public final List<ScriptSource> handlers;

    public HandlerList(
        EventBridge<AdEvent> adBridge,
        EventBridge<PlaylistEvent> playlistBridge,
        PlaybackEventBridge playbackBridge,
        EventBridge<AudioTrackEvent> audioBridge,
        EventBridge<BufferEvent> bufferBridge,
        EventBridge<CaptionsEvent> captionsBridge,
        ControlBarEventBridge controlBridge,
        MetaEventBridge metaBridge,
        QualityEventBridge qualityBridge,
        EventBridge<RelatedEvent> relatedBridge,
        EventBridge<SharingEvent> sharingBridge,
        EventBridge<SeekEvent> seekBridge,
        EventBridge<ViewableEvent> viewabilityBridge,
        EventBridge<MuteEvent> volumeBridge,
        EventBridge<SetupEvent> generalBridge,
        EventBridge<FullscreenEvent> resizeBridge
    ) {
      this.playback = playbackBridge;
      this.metadata = metaBridge;
      this.quality = qualityBridge;

      // The list is built as a plain ArrayList and assigned without wrapping, so it stays
      // modifiable through the public field.
      List<ScriptSource> mutableHandlers = new ArrayList<ScriptSource>();
      mutableHandlers.add(adBridge);
      mutableHandlers.add(playlistBridge);
      mutableHandlers.add(playbackBridge);
      mutableHandlers.add(audioBridge);
      mutableHandlers.add(bufferBridge);
      mutableHandlers.add(captionsBridge);
      mutableHandlers.add(controlBridge);
      mutableHandlers.add(metaBridge);
      mutableHandlers.add(qualityBridge);
      mutableHandlers.add(relatedBridge);
      mutableHandlers.add(sharingBridge);
      mutableHandlers.add(seekBridge);
      mutableHandlers.add(viewabilityBridge);
      mutableHandlers.add(volumeBridge);
      mutableHandlers.add(generalBridge);
      mutableHandlers.add(resizeBridge);

      handlers = mutableHandlers;
    }
  }

  /**
   * Creates bridges and hooks them up to the event dispatchers.
   */
  public static HandlerBundle create(WebView webView) {
    // Every category gets two objects. The first goes into the primary set and the second into the
    // secondary set, matching their positions in the array passed to EventBinder.
    AdDispatcher advertisingDispatcher1 = new AdDispatcher();
    AdDispatcher advertisingDispatcher2 = new AdDispatcher();
    EventBridge<AdEvent> adHandler = EventBinder.bind(webView,
        "AdvertisingEventHandler", new AdEventParser(), AdEvent.class,
        new AdDispatcher[]{advertisingDispatcher1, advertisingDispatcher2});

    // The playlist dispatchers are created this early because the playback, metadata and seek
    // states below take playlistDispatcher1 as a constructor argument.
    PlaylistState playlistDispatcher1 = new PlaylistState();
    PlaylistState playlistDispatcher2 = new PlaylistState();
    // Each parser shown casts its eventType to one enum; here PlaylistEventParser casts to
    // PlaylistEvent, and that enum's class is passed alongside it.
    EventBridge<PlaylistEvent> playlistHandler = EventBinder.bind(webView,
        "PlaylistEventHandler", new PlaylistEventParser(), PlaylistEvent.class,
        new PlaylistState[]{playlistDispatcher1, playlistDispatcher2});

    // Both playback states observe the primary playlist and advertising dispatchers.
    PlaybackState playbackState1 = new PlaybackState(playlistDispatcher1, advertisingDispatcher1);
    PlaybackState playbackState2 = new PlaybackState(playlistDispatcher1, advertisingDispatcher1);
    // Playback uses a bind overload with no enum class and a fresh ErrorTracker. It returns the
    // concrete PlaybackEventBridge that HandlerList keeps as a typed field.
    PlaybackEventBridge playbackHandler = EventBinder.bind(webView,
        "PlaybackEventHandler", new PlaybackEventParser(),
        new PlaybackState[]{playbackState1, playbackState2}, new ErrorTracker());

    // Audio, buffer and captions follow the plain pattern: two no-argument dispatchers and one
    // bind call with a name, parser, enum class and the pair.
    AudioDispatcher audioDispatcher1 = new AudioDispatcher();
    AudioDispatcher audioDispatcher2 = new AudioDispatcher();
    EventBridge<AudioTrackEvent> audioHandler = EventBinder.bind(webView,
        "AudioEventHandler", new AudioEventParser(), AudioTrackEvent.class,
        new AudioDispatcher[]{audioDispatcher1, audioDispatcher2});

    BufferDispatcher bufferDispatcher1 = new BufferDispatcher();
    BufferDispatcher bufferDispatcher2 = new BufferDispatcher();
    EventBridge<BufferEvent> bufferHandler = EventBinder.bind(webView,
        "BufferEventHandler", new BufferEventParser(), BufferEvent.class,
        new BufferDispatcher[]{bufferDispatcher1, bufferDispatcher2});

    CaptionsDispatcher captionsDispatcher1 = new CaptionsDispatcher();
    CaptionsDispatcher captionsDispatcher2 = new CaptionsDispatcher();
    EventBridge<CaptionsEvent> captionsHandler = EventBinder.bind(webView,
        "CaptionsEventHandler", new CaptionsEventParser(), CaptionsEvent.class,
        new CaptionsDispatcher[]{captionsDispatcher1, captionsDispatcher2});

    ControlsDispatcher controlsDispatcher1 = new ControlsDispatcher();
    ControlsDispatcher controlsDispatcher2 = new ControlsDispatcher();
    // Controls also use an overload without an enum class, and it returns a ControlBarEventBridge.
    ControlBarEventBridge controlBarHandler = EventBinder.bind(webView,
        "ControlsEventHandler", new ControlsEventParser(),
        new ControlsDispatcher[]{controlsDispatcher1, controlsDispatcher2});

    // Like the playback states, both metadata states take playlistDispatcher1 and
    // advertisingDispatcher1, not the index-1 pair.
    MetadataState metadataState1 = new MetadataState(playlistDispatcher1, advertisingDispatcher1);
    MetadataState metadataState2 = new MetadataState(playlistDispatcher1, advertisingDispatcher1);
    // bindMetadata and bindQuality return the concrete bridge types that HandlerList exposes as
    // its metadata and quality fields.
    MetaEventBridge metaHandler = EventBinder.bindMetadata(webView,
        "MetadataEventHandler", new MetadataEventParser(),
        new MetadataState[]{metadataState1, metadataState2});

    QualityState qualityState1 = new QualityState();
    QualityState qualityState2 = new QualityState();

    QualityEventBridge qualityHandler = EventBinder.bindQuality(webView,
        "QualityEventHandler", new QualityEventParser(),
        new QualityState[]{qualityState1, qualityState2});

    RelatedState relatedState1 = new RelatedState();
    RelatedState relatedState2 = new RelatedState();
    // Related and sharing are the only bindings given a trailing string argument: "related" and
    // "sharing" respectively.
    EventBridge<RelatedEvent> relatedHandler = EventBinder.bind(webView,
        "RelatedEventHandler", new RelatedEventParser(), RelatedEvent.class,
        new RelatedState[]{relatedState1, relatedState2},
        "related");

    SharingState sharingState1 = new SharingState();
    SharingState sharingState2 = new SharingState();
    EventBridge<SharingEvent> sharingHandler = EventBinder.bind(webView,
        "SharingEventHandler", new SharingEventParser(), SharingEvent.class,
        new SharingState[]{sharingState1, sharingState2},
        "sharing");

    // The seek states are wired the same way as playback and metadata: both hold the index-0
    // playlist and advertising dispatchers.
    SeekState seekState1 = new SeekState(playlistDispatcher1, advertisingDispatcher1);
    SeekState seekState2 = new SeekState(playlistDispatcher1, advertisingDispatcher1);
    EventBridge<SeekEvent> seekHandler = EventBinder.bind(webView, "SeekEventHandler",
        new SeekEventParser(), SeekEvent.class,
        new SeekState[]{seekState1, seekState2});

    // Viewability, volume, general and resize return to the plain pattern, using no-argument
    // states and a bind call with the enum class.
    ViewabilityState viewabilityState1 = new ViewabilityState();
    ViewabilityState viewabilityState2 = new ViewabilityState();
    EventBridge<ViewableEvent> viewabilityHandler =
        EventBinder.bind(webView, "ViewabilityEventHandler",
            new ViewabilityEventParser(), ViewableEvent.class,
            new ViewabilityState[]{viewabilityState1, viewabilityState2});

    VolumeState volumeState1 = new VolumeState();
    VolumeState volumeState2 = new VolumeState();

    EventBridge<MuteEvent> volumeHandler = EventBinder.bind(webView, "VolumeEventHandler",
        new VolumeEventParser(), MuteEvent.class,
        new VolumeState[]{volumeState1, volumeState2});

    GeneralState generalState1 = new GeneralState();
    GeneralState generalState2 = new GeneralState();

    EventBridge<SetupEvent> generalHandler = EventBinder.bind(webView, "GeneralEventHandler",
        new GeneralEventParser(), SetupEvent.class,
        new GeneralState[]{generalState1, generalState2});

    ResizeState resizeState1 = new ResizeState();
    ResizeState resizeState2 = new ResizeState();

    EventBridge<FullscreenEvent> resizeHandler = EventBinder.bind(webView, "ResizeEventHandler",
        new ResizeEventParser(), FullscreenEvent.class,
        new ResizeState[]{resizeState1, resizeState2});

    // The argument order must match the HandlerList constructor, and it also fixes the order of
    // HandlerList.handlers.
    HandlerList handlerList =
        new HandlerList(adHandler, playlistHandler, playbackHandler, audioHandler, bufferHandler,
            captionsHandler, controlBarHandler, metaHandler, qualityHandler, relatedHandler,
            sharingHandler, seekHandler, viewabilityHandler, volumeHandler, generalHandler,
            resizeHandler);

    // The primary set gathers every index-0 object, so its playback, metadata and seek states
    // observe the playlist and advertising dispatchers held in this same set.
    HandlerSet primarySet =
        new HandlerSet(advertisingDispatcher1, playlistDispatcher1, playbackState1,
            audioDispatcher1, bufferDispatcher1, captionsDispatcher1, controlsDispatcher1,
            metadataState1, qualityState1, relatedState1, sharingState1, seekState1,
            viewabilityState1, volumeState1, generalState1, resizeState1);

    // The secondary set gathers the index-1 objects. Its playback, metadata and seek states still
    // hold playlistDispatcher1 and advertisingDispatcher1 from the primary set, not this set's own
    // playlist and advertising entries.
    HandlerSet secondarySet =
        new HandlerSet(advertisingDispatcher2, playlistDispatcher2,
            playbackState2,
            audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2,
            metadataState2, qualityState2, relatedState2, sharingState2, seekState2,
            viewabilityState2, volumeState2, generalState2, resizeState2);

    // The arguments are passed as list, primary, secondary, which matches HandlerBundle's
    // constructor.
    return new HandlerBundle(handlerList, primarySet, secondarySet);
  }
}
