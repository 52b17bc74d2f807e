package com.longtailvideo.jwplayer.q.o1;

public interface n extends u {

    /**
     * Called with an o event from package q.
     */
    void a(com.longtailvideo.jwplayer.q.o event);
}
