package com.longtailvideo.jwplayer.q.o1;

public interface h1 extends u {

    /**
     * Called with a k1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.k1 event);
}
