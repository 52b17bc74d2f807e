package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with an s0 event.
 */
public interface w0 extends u {

    void a(com.longtailvideo.jwplayer.q.s0 event);
}
