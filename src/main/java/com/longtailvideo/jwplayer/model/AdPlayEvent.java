/*
 * An event type that keeps only the ad's creative type; the states and tag it receives are
 * dropped.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event exposing the creative type of the playing ad.
 */
public class AdPlayEvent implements Event {

    private final String creativeType;

    public AdPlayEvent(String creativeType,
                         PlayerState newState,
                         PlayerState oldState,
                         String tag) {
        this.creativeType = creativeType;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
