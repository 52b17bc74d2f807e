package com.longtailvideo.jwplayer.model;

/**
 * Event built from an ad tag and a message.
 */
public class AdErrorEvent implements Event {

    /**
     * tag precedes message. Both are Strings, so a swapped call still compiles.
     */
    public AdErrorEvent(String tag, String message) {
    }
}
