package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event built from a media item.
 */
public class MediaEvent implements Event {

    public MediaEvent(MediaItem level) {
    }

}
