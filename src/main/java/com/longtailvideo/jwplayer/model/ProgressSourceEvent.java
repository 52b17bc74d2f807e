package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event built from a media item.
 */
public class ProgressSourceEvent implements Event {
    public ProgressSourceEvent(MediaItem type) { }
}
