package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event exposing an ad source.
 */
public class SourceNameEvent implements Event {

    private final AdSource source;

    public SourceNameEvent(AdSource type, String duration, String position) {
        // Only the first argument is kept.
        source = type;
    }

    public AdSource getSource() {
        return source;
    }
}
