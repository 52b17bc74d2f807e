package com.longtailvideo.jwplayer.q.o1;

public interface d_2 extends u {

    /**
     * Called with a d_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.d_2 event);
}
