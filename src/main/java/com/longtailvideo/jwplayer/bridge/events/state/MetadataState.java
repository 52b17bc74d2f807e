/*
 * Delivers META events to each MetaListener as a TrackMetadataEvent, behind the ad-break gate of
 * FilteredDispatcher.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.MetaEvent;
import com.longtailvideo.jwplayer.model.TrackMetadataEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.q.o1.MetaListener;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MetadataState extends FilteredDispatcher {

    public MetadataState(PlaylistState playlistState, AdDispatcher adDispatcher) {
        // The whitelist is empty, so every META event is dropped while an IMA DAI ad break is
        // active.
        super(playlistState, adDispatcher, new MetaEvent[]{});
    }

    @Override
    final void handleEvent(Enum type, Set listeners, Event event) {
        switch ((MetaEvent) type) {
            case META:
                for (MetaListener listener : (Set<MetaListener>) listeners) {
                    listener.onMeta((TrackMetadataEvent) event);
                }
                break;
        }
    }
}
