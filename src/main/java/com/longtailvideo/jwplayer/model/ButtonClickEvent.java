package com.longtailvideo.jwplayer.model;

/**
 * Wraps the id of a clicked button.
 */
public class ButtonClickEvent {
    /**
     * Does not implement Event, unlike the event classes around it.
     */
    public ButtonClickEvent(String buttonId) { }
}
