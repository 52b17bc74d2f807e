/*
 * Event that returns, through getSource, the ad source passed to its constructor.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

public class AdSourceEvent implements Event {

    private final AdSource source;

    public AdSourceEvent(AdSource source, String tag, String creativeType) {
        this.source = source;
    }

    public AdSource getSource() {
        return source;
    }
}
