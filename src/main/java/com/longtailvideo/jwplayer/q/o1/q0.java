package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an m0 event.
 */
public interface q0 extends u {

    void a(com.longtailvideo.jwplayer.q.m0 event);
}
