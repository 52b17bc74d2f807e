package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a q event from package q.
 */
public interface p extends u {

    void a(com.longtailvideo.jwplayer.q.q event);
}
