package com.longtailvideo.jwplayer.model;

/**
 * Error event with no exception attached.
 */
public class SimpleErrorEvent extends ErrorEvent {

    public SimpleErrorEvent(String message) {
        super(message, null);
    }

}
