package com.longtailvideo.jwplayer.q.o1;

public interface g0 extends u {

    /**
     * Called with an a0 event.
     */
    void a(com.longtailvideo.jwplayer.q.a0 event);
}
