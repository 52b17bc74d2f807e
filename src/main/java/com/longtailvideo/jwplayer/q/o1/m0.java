package com.longtailvideo.jwplayer.q.o1;

public interface m0 extends u {

    /**
     * Called with an h0 event.
     */
    void a(com.longtailvideo.jwplayer.q.h0 event);
}
