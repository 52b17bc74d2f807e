package com.longtailvideo.jwplayer.model;

/**
 * Event raised with the load time.
 */
public class FirstFrameEvent implements Event {

    /**
     * Accepts any double, including negative, NaN or infinite values.
     */
    public FirstFrameEvent(double loadTime) {
    }
}
