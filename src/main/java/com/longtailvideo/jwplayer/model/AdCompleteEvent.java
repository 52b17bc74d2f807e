package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * The AD_COMPLETE event as the parser names it; AdDispatcher delivers it to AdCompleteListener.
 */
public class AdCompleteEvent extends AdSourceEvent {

    /**
     * Argument order matches AdSourceEvent: source, then tag, then creativeType.
     */
    public AdCompleteEvent(AdSource source, String tag, String creativeType) {
        super(source, tag, creativeType);
    }
}
