package com.longtailvideo.jwplayer.q.o1;

public interface f1 extends u {

    /**
     * Called with an f1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.f1 event);
}
