package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a v event from package q.
 */
public interface s extends u {

    void a(com.longtailvideo.jwplayer.q.v event);
}
