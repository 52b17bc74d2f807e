package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.model.ChapterList;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.q.o1.ItemTagVisitor;
import com.longtailvideo.jwplayer.q.o1.ManifestVisitor;
import com.longtailvideo.jwplayer.q.o1.PlaylistTagVisitor;

import java.util.Set;

/**
 * Unfiltered dispatcher for LevelsEvent types. addListener checks each listener against the
 * interface its type declares, which the set casts below rely on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class QualityState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // Return and break are interchangeable here because nothing follows the switch. Event
        // classes must match the casts.
        switch ((LevelsEvent) type) {
            case LEVELS:
                for (ManifestVisitor visitor : (Set<ManifestVisitor>) listeners) {
                    visitor.visit((ChapterList) event);
                }
                return;
            case LEVELS_CHANGED:
                for (ItemTagVisitor visitor : (Set<ItemTagVisitor>) listeners) {
                    visitor.visit((IndexEvent) event);
                }
                return;
            case VISUAL_QUALITY:
                for (PlaylistTagVisitor visitor : (Set<PlaylistTagVisitor>) listeners) {
                    visitor.visit((QualityChangeEvent) event);
                }
                break;
        }
    }
}
