package com.longtailvideo.jwplayer.q.o1;

public interface j extends u {

    /**
     * Called with a j event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.j event);
}
