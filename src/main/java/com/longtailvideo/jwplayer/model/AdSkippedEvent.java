package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event exposing the creative type of the skipped ad.
 */
public class AdSkippedEvent implements Event {

    private final String creativeType;

    /**
     * creativeType precedes tag, the reverse of AdStartedEvent's argument order.
     */
    public AdSkippedEvent(AdSource source, String creativeType, String tag) {
        this.creativeType = creativeType;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
