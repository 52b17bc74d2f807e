/*
 * Delivers quality-level events with no ad-break filtering. LEVELS sends a QualityLevelsEvent to
 * each LevelsListener, LEVELS_CHANGED sends a LevelsChangedEvent to each LevelsChangedListener,
 * and VISUAL_QUALITY sends a QualityChangeEvent to each VisualQualityListener.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.LevelsEvent;
import com.longtailvideo.jwplayer.model.QualityLevelsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.LevelsChangedEvent;
import com.longtailvideo.jwplayer.model.QualityChangeEvent;
import com.longtailvideo.jwplayer.q.o1.LevelsChangedListener;
import com.longtailvideo.jwplayer.q.o1.LevelsListener;
import com.longtailvideo.jwplayer.q.o1.VisualQualityListener;

import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class QualityState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // The event must be the model class its case expects or the cast throws
        // ClassCastException. The return statements and the final break end dispatch alike, and a
        // constant with no case does nothing.
        switch ((LevelsEvent) type) {
            case LEVELS:
                for (LevelsListener listener : (Set<LevelsListener>) listeners) {
                    listener.onLevels((QualityLevelsEvent) event);
                }
                return;
            case LEVELS_CHANGED:
                for (LevelsChangedListener listener : (Set<LevelsChangedListener>) listeners) {
                    listener.onLevelsChanged((LevelsChangedEvent) event);
                }
                return;
            case VISUAL_QUALITY:
                for (VisualQualityListener listener : (Set<VisualQualityListener>) listeners) {
                    listener.onVisualQuality((QualityChangeEvent) event);
                }
                break;
        }
    }
}
