package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a u0 event.
 */
public interface y0 extends u {

    void a(com.longtailvideo.jwplayer.q.u0 event);
}
