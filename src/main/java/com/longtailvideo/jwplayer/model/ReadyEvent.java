package com.longtailvideo.jwplayer.model;

/**
 * Event raised with the setup time.
 */
public class ReadyEvent implements Event {

    public ReadyEvent(double setupTime) {
    }
}
