package com.longtailvideo.jwplayer.model;

/**
 * Wraps the id of a clicked button.
 */
public class MessageHolder {
    public MessageHolder(String buttonId) { }
}
