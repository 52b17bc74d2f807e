package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

/**
 * Event built from two strings and a list of media entries.
 */
public class TrackEvent implements Event {

    public TrackEvent(String tracks,
                      String property,
                      List<MediaEntry> params)
    {
    }
}
