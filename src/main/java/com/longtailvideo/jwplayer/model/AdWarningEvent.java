package com.longtailvideo.jwplayer.model;

/**
 * Event built from two strings and two ints.
 */
public class AdWarningEvent implements Event {

    public AdWarningEvent(String param,
                          String embeds,
                          int len,
                          int pos) { }
}
