/*
 * An event type that keeps the playing ad's duration and position as doubles; the source, creative
 * type, sequence and tag it receives are dropped.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event exposing the duration and position of the playing ad.
 */
public class AdTimeEvent implements Event {

    private final double duration;
    private final double position;

    /**
     * Duration comes before position in the arguments. Both are doubles, so swapping them still
     * compiles.
     */
    public AdTimeEvent(AdSource source, String creativeType, double duration, double position, int sequence,
                       String tag) {
        this.duration = duration;
        this.position = position;
    }

    public double getDuration() {
        return duration;
    }

    public double getPosition() {
        return position;
    }
}
