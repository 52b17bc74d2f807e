package com.longtailvideo.jwplayer.model;

/**
 * Event raised with a volume level.
 */
public class FirstFrameEvent implements Event {

    public FirstFrameEvent(double level) {
    }
}
