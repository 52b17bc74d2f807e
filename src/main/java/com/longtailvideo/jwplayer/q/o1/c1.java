package com.longtailvideo.jwplayer.q.o1;

public interface c1 extends u {

    /**
     * Receives the x0 event, whose list is shared rather than copied.
     */
    void a(com.longtailvideo.jwplayer.q.x0 event);
}
