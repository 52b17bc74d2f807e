package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event exposing an ad source.
 */
public class SourceNameEvent implements Event {

    private final AdSource source;

    public SourceNameEvent(AdSource source, String tag, String creativeType) {
        this.source = source;
    }

    public AdSource getSource() {
        return source;
    }
}
