package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event naming the ad source of the ad break that ended.
 */
public class AdBreakEndEvent implements Event {

    private final AdSource source;

    public AdBreakEndEvent(AdPosition position, AdSource source) {
        this.source = source;
    }

    /**
     * Returns the source exactly as passed to the constructor, null included.
     */
    public AdSource getSource() {
        return source;
    }
}
