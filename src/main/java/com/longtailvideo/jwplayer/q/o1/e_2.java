package com.longtailvideo.jwplayer.q.o1;

public interface e_2 extends u {

    /**
     * Called with an e_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.e_2 event);
}
