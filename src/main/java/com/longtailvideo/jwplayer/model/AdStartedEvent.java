package com.longtailvideo.jwplayer.model;

/**
 * Event built from an ad tag and a creative type.
 */
public class AdStartedEvent implements Event {

    /**
     * tag comes first, then creativeType, unlike AdSkippedEvent, which takes creativeType before
     * tag.
     */
    public AdStartedEvent(String tag,
                          String creativeType) { }
}
