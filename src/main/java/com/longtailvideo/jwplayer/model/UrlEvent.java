package com.longtailvideo.jwplayer.model;

/** An event with a url attached to it */
public class UrlEvent implements Event {

    /**
     * The URL this event carries.
     */
    private final String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
