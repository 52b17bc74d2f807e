package com.longtailvideo.jwplayer.q.o1;

public interface k extends u {

    /**
     * Called with a k event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.k event);
}
