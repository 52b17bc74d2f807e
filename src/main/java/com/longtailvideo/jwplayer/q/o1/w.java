package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a c1 event.
 */
public interface w extends u {

    void a(com.longtailvideo.jwplayer.q.c1 event);
}
