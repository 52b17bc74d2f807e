package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CaptionsChangedEvent;

/**
 * Receives CaptionsChangedEvent; as an EventListener it fits wherever that type is expected.
 */
public interface CaptionsChangedListener extends EventListener {

    /**
     * Receives an event holding a single int.
     */
    void onCaptionsChanged(CaptionsChangedEvent event);
}
