package com.longtailvideo.jwplayer.q.o1;

public interface f_2 extends u {

    /**
     * Called with an f_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.f_2 event);
}
