package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a d1 event.
 */
public interface x extends u {

    void a(com.longtailvideo.jwplayer.q.d1 event);
}
