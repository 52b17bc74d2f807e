package com.longtailvideo.jwplayer.model;

/**
 * Event exposing an error message.
 */
public class ErrorEvent implements Event {

    private final String message;
    private final Exception exception;

    public ErrorEvent(String message, Exception e) {
        this.message = message;
        this.exception = e;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
