package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an r0 event.
 */
public interface v0 extends u {

    void a(com.longtailvideo.jwplayer.q.r0 event);
}
