package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event naming the ad provider of the ad break that starts.
 */
public class AdBreakStartEvent implements Event {

    private final AdSource provider;

    public AdBreakStartEvent(AdPosition position, AdSource provider) {
        this.provider = provider;
    }

    /**
     * Named getProvider, unlike getSource on AdBreakEndEvent, though both return an AdSource.
     */
    public AdSource getProvider() {
        return provider;
    }

}
