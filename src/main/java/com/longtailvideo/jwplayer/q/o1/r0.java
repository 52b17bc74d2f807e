package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an n0 event.
 */
public interface r0 extends u {

    void a(com.longtailvideo.jwplayer.q.n0 event);
}
