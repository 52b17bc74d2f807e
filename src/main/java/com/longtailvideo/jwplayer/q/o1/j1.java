package com.longtailvideo.jwplayer.q.o1;

public interface j1 extends u {

    /**
     * Called with an m1 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.m1 event);
}
