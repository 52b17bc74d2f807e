package com.longtailvideo.jwplayer.q.o1;

public interface a0 extends u {

    /**
     * Called with a j1 event.
     */
    void a(com.longtailvideo.jwplayer.q.j1 event);
}
