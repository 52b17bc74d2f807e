package com.longtailvideo.jwplayer.model;

/**
 * Wraps a message string.
 */
public class MessageHolder {
    public MessageHolder(String message) { }
}
