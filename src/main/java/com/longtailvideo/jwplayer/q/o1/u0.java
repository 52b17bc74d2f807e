package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a q0 event.
 */
public interface u0 extends u {

    void a(com.longtailvideo.jwplayer.q.q0 event);
}
