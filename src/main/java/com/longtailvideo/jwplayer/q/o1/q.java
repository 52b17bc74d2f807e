package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an r event from package q.
 */
public interface q extends u {

    void a(com.longtailvideo.jwplayer.q.r event);
}
