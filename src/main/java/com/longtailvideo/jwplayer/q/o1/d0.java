package com.longtailvideo.jwplayer.q.o1;

public interface d0 extends u {

    /**
     * Called with an x event.
     */
    void a(com.longtailvideo.jwplayer.q.x event);
}
