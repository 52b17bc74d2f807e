package com.longtailvideo.jwplayer.model;

/** An event with a url attached to it */
public class SetupErrorEvent implements Event {

    /**
     * The URL this event carries.
     */
    private final String url;

    public SetupErrorEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
