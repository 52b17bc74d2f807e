package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event built from a selected media item.
 */
public class MediaSelectEvent implements Event {

    public MediaSelectEvent(MediaItem level) {
    }

}
