package com.longtailvideo.jwplayer.q.o1;

public interface i_2 extends u {

    /**
     * Called with an i_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.i_2 event);
}
