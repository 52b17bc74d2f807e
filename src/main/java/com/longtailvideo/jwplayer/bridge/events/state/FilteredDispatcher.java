/*
 * Puts an ad-break gate in front of dispatch. The constructor subscribes the object to
 * PLAYLIST_ITEM on the PlaylistState and to AD_BREAK_START and AD_BREAK_END on the AdDispatcher.
 * An ad break whose provider is IMA_DAI sets the daiActive flag, and either the end of the break
 * or a new playlist item clears it. While the flag is set, only whitelisted types reach
 * handleEvent, which subclasses implement to call their listeners.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.AdBreakStartEvent;
import com.longtailvideo.jwplayer.model.AdBreakEndEvent;
import com.longtailvideo.jwplayer.q.o1.AdBreakEndListener;
import com.longtailvideo.jwplayer.q.o1.AdBreakStartListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class FilteredDispatcher<T extends Enum<T> & EventType> extends EventDispatcher<T>
        implements AdBreakEndListener, AdBreakStartListener, PlaylistItemListener {

    /**
     * Starts false, so nothing is suppressed before the first ad break; only the three callbacks
     * change it.
     */
    private boolean daiActive;
    private List<T> allowedEvents;

    public FilteredDispatcher(PlaylistState playlistState, AdDispatcher adDispatcher, T[] allowedEvents) {
        this.allowedEvents = Arrays.asList(allowedEvents);

        playlistState.addListener(PlaylistEvent.PLAYLIST_ITEM, this);

        // Track ad breaks to suppress events while IMA DAI is active
        adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        // Re-enable dispatching of all events
        daiActive = false;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // Suppress events that are not whitelisted while the provider is IMA DAI
        this.daiActive = event.getProvider() == AdSource.IMA_DAI;
    }

    @Override
    public void onPlaylistItem(IndexedItem item) {
        // A new playlist item re-enables dispatching of all events
        daiActive = false;
    }

    @Override
    final void dispatchToListeners(T type, Set<EventListener> listeners, Event event) {
        boolean isTypeWhitelisted = allowedEvents.contains(type);

        // An event is delivered unless a DAI break is on and its type is not whitelisted. For
        // example, PlaybackState whitelists ERROR and WARNING, so during such a break PLAY is
        // dropped while ERROR still arrives.
        if (!(daiActive && !isTypeWhitelisted)) {
            handleEvent(type, listeners, event);
        }
    }

    abstract void handleEvent(T type, Set<EventListener> listeners, Event event);


}
