package com.longtailvideo.jwplayer.model;

/**
 * Event built from a message and a value.
 */
public class MessageEvent implements Event {

    public MessageEvent(String message, String value) {
    }
}
