package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a t0 event.
 */
public interface x0 extends u {

    void a(com.longtailvideo.jwplayer.q.t0 event);
}
