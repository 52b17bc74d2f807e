package com.longtailvideo.jwplayer.model;

/**
 * Event built from two strings and two ints.
 */
public class TimeRangeEvent implements Event {

    public TimeRangeEvent(String param,
                          String embeds,
                          int len,
                          int pos) { }
}
