package com.longtailvideo.jwplayer.q.o1;

public interface b0 extends u {

    /**
     * Called with a t event.
     */
    void a(com.longtailvideo.jwplayer.q.t event);
}
