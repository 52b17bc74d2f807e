package com.longtailvideo.jwplayer.q.o1;

public interface c0 extends u {

    /**
     * Called with a u event from package q, not the marker interface u.
     */
    void a(com.longtailvideo.jwplayer.q.u event);
}
