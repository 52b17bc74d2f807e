package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an i1 event.
 */
public interface z extends u {

    void a(com.longtailvideo.jwplayer.q.i1 idleEvent);
}
