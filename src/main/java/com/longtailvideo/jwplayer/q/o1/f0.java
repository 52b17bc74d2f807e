package com.longtailvideo.jwplayer.q.o1;

public interface f0 extends u {

    /**
     * Receives the z event holding a single int.
     */
    void a(com.longtailvideo.jwplayer.q.z event);
}
