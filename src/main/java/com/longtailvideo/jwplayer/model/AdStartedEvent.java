package com.longtailvideo.jwplayer.model;

/**
 * Event built from a name and a value string.
 */
public class AdStartedEvent implements Event {

    public AdStartedEvent(String tracks,
                          String embedparams) { }
}
