package com.longtailvideo.jwplayer.q.o1;

public interface d1 extends u {

    /**
     * Called with an a1 event.
     */
    void a(com.longtailvideo.jwplayer.q.a1 event);
}
