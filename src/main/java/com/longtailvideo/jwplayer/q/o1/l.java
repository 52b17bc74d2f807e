package com.longtailvideo.jwplayer.q.o1;

public interface l extends u {

    /**
     * Called with an l event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.l event);
}
