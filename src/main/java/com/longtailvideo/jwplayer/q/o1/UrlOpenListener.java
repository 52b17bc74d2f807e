package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend EventListener; receives a plain String.
 */
public interface UrlOpenListener {

    void onUrlOpen(String url);
}
