package com.longtailvideo.jwplayer.q.o1;

/**
 * Shares its simple name with the q.i0 type that the event classes implement; fully qualified
 * names keep them apart.
 */
public interface i0 extends u {

    /**
     * Called with a c0 event.
     */
    void a(com.longtailvideo.jwplayer.q.c0 event);
}
