package com.longtailvideo.jwplayer.q.o1;

public interface g1 extends u {

    /**
     * Called with a g1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.g1 event);
}
