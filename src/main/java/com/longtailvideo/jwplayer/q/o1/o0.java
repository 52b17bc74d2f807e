package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend u, so it is outside the common listener type.
 */
public interface o0 {

    void a(com.longtailvideo.jwplayer.q.k0 event);
}
