package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an h1 event.
 */
public interface y extends u {

    void a(com.longtailvideo.jwplayer.q.h1 event);
}
