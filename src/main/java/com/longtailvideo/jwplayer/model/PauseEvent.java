package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event built from a media item.
 */
public class PauseEvent implements Event {
    public PauseEvent(MediaItem oldState) { }
}
