package com.longtailvideo.jwplayer.q.o1;

public interface l0 extends u {

    /**
     * Called with a g0 event.
     */
    void a(com.longtailvideo.jwplayer.q.g0 event);
}
