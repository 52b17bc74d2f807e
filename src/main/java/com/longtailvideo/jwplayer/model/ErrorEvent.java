package com.longtailvideo.jwplayer.model;

/**
 * Event exposing an error message.
 */
public class ErrorEvent implements Event {

    private final String message;

    public ErrorEvent(String message, Exception e) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
