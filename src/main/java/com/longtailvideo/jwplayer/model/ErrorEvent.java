/*
 * Event holding a message and an exception, either possibly null; WarningEvent builds one with a
 * null exception.
 */
package com.longtailvideo.jwplayer.model;

public class ErrorEvent implements Event {

    private final String message;
    private final Exception exception;

    public ErrorEvent(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
