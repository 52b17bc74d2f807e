package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from a media item.
 */
public class PauseEvent implements Event {
    public PauseEvent(PlayerState oldState) { }
}
