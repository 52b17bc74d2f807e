package com.longtailvideo.jwplayer.q.o1;

public interface m extends u {

    /**
     * Called with an m event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.m event);
}
