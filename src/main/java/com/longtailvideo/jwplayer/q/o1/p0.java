package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an l0 event.
 */
public interface p0 extends u {

    void a(com.longtailvideo.jwplayer.q.l0 event);
}
