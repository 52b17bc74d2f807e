package com.longtailvideo.jwplayer.q.o1;

public interface i1 extends u {

    /**
     * Called with an l1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.l1 event);
}
