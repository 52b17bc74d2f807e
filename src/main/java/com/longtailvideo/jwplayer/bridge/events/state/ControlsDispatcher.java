package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.FlagEvent;
import com.longtailvideo.jwplayer.model.ReadyEvent;
import com.longtailvideo.jwplayer.model.VisibilityEvent;
import com.longtailvideo.jwplayer.q.o1.DiscontinuityVisitor;
import com.longtailvideo.jwplayer.q.o1.GroupVisitor;
import com.longtailvideo.jwplayer.q.o1.PartVisitor;

import java.util.Set;

/**
 * Control events: each case expects a fixed data type and visitor type; a mismatch throws
 * ClassCastException.
 */
public final class ControlsDispatcher extends EventDispatcher<ControlsEvent> {

    @Override
    final void deliver(ControlsEvent event, Set<?> handlers, Event eventData) {
        switch (event) {
            case CONTROLBAR_VISIBILITY:
                // CONTROLBAR_VISIBILITY carries a VisibilityEvent for DiscontinuityVisitor.
                VisibilityEvent visibilityEvent = (VisibilityEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<DiscontinuityVisitor> discontinuityVisitors = (Set<DiscontinuityVisitor>) handlers;
                for (DiscontinuityVisitor e : discontinuityVisitors) {
                    e.visit(visibilityEvent);
                }

                break;
            case CONTROLS:
                // CONTROLS carries a FlagEvent for PartVisitor.
                FlagEvent flagEvent = (FlagEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<PartVisitor> partVisitors = (Set<PartVisitor>) handlers;
                for (PartVisitor e : partVisitors) {
                    e.visit(flagEvent);
                }
                break;
            case DISPLAY_CLICK:
                // DISPLAY_CLICK carries a ReadyEvent for GroupVisitor.
                ReadyEvent readyEvent = (ReadyEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<GroupVisitor> groupVisitors = (Set<GroupVisitor>) handlers;
                for (GroupVisitor e : groupVisitors) {
                    e.visit(readyEvent);
                }

                break;
        }
    }
}
