/*
 * An event type with no state; its constructor arguments are not stored.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

public class AdClickEvent implements Event {

    public AdClickEvent(AdSource source, String tag, String creativeType) {
    }
}
