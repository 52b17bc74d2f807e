package com.longtailvideo.jwplayer.model;

/**
 * Event built from a name and a value string.
 */
public class NameValueEvent implements Event {

    public NameValueEvent(String tracks,
                          String embedparams) { }
}
