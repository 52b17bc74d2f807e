package com.longtailvideo.jwplayer.q.o1;

public interface g_2 extends u {

    /**
     * Called with a g_2 event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.g_2 event);
}
