package com.longtailvideo.jwplayer.q.o1;

public interface e0 extends u {

    /**
     * Receives the y event, which carries no data.
     */
    void a(com.longtailvideo.jwplayer.q.y event);
}
