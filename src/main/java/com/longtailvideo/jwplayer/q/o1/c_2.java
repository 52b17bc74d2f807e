package com.longtailvideo.jwplayer.q.o1;

public interface c_2 extends u {

    /**
     * Called with a c_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.c_2 event);
}
