package com.longtailvideo.jwplayer.q.o1;

public interface j0 extends u {

    /**
     * Called with a d0 event.
     */
    void a(com.longtailvideo.jwplayer.q.d0 event);
}
