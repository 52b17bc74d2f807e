package com.longtailvideo.jwplayer.model;

/**
 * Event raised with a duration value.
 */
public class ReadyEvent implements Event {

    public ReadyEvent(double source) {
    }
}
