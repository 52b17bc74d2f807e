package com.longtailvideo.jwplayer.q.o1;

public interface a_2 extends u {

    /**
     * Called with an a_2 event from package q, not the o1 interface of the same simple name.
     */
    void a(com.longtailvideo.jwplayer.q.a_2 event);
}
