package com.longtailvideo.jwplayer.q.o1;

public interface e1 extends u {

    /**
     * Called with an e1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.e1 event);
}
