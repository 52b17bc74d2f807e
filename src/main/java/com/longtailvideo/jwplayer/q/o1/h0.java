package com.longtailvideo.jwplayer.q.o1;

public interface h0 extends u {

    /**
     * Called with a b0 event.
     */
    void a(com.longtailvideo.jwplayer.q.b0 event);
}
