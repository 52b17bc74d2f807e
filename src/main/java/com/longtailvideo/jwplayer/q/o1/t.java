package com.longtailvideo.jwplayer.q.o1;

/**
 * Called with a w event from package q.
 */
public interface t extends u {

    void a(com.longtailvideo.jwplayer.q.w event);
}
