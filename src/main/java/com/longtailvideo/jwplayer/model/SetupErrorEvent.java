package com.longtailvideo.jwplayer.model;

/** An event with an error message attached to it */
public class SetupErrorEvent implements Event {

    /**
     * The error message this event carries.
     */
    private final String message;

    public SetupErrorEvent(String message) {
        this.message = message;
    }

    /**
     * Returns the message as passed, so null is possible.
     */
    public String getMessage() {
        return message;
    }
}
