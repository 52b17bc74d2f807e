package com.longtailvideo.jwplayer.q.o1;

public interface b_2 extends u {

    /**
     * Called with a b_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.b_2 event);
}
