package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a p0 event.
 */
public interface t0 extends u {

    void a(com.longtailvideo.jwplayer.q.p0 event);
}
