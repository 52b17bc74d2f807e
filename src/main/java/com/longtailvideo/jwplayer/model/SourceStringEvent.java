package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event built from an ad source and two strings.
 */
public class SourceStringEvent implements Event {

    public SourceStringEvent(AdSource type, String duration, String position) {
    }
}
