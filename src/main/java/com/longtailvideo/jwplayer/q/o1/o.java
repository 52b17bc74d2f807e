package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a p event from package q.
 */
public interface o extends u {

    void a(com.longtailvideo.jwplayer.q.p event);
}
