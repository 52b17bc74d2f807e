package com.longtailvideo.jwplayer.q.o1;

public interface a1 extends u {

    /**
     * Called with a w0 event.
     */
    void a(com.longtailvideo.jwplayer.q.w0 event);
}
