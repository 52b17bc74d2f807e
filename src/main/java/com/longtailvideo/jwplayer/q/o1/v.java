package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a b1 event.
 */
public interface v extends u {

    void a(com.longtailvideo.jwplayer.q.b1 event);
}
