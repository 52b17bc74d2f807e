package com.longtailvideo.jwplayer.q.o1;

public interface h_2 extends u {

    /**
     * Called with an h_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.h_2 event);
}
