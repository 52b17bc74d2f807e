/*
 * Error event that has a message and always a null exception.
 */
package com.longtailvideo.jwplayer.model;

public class WarningEvent extends ErrorEvent {

    public WarningEvent(String message) {
        super(message, null);
    }

}
