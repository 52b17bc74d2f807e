package com.longtailvideo.jwplayer.q.o1;

/**
 * Unlike most listeners here, this does not extend u, so code working through u will not accept
 * it.
 */
public interface k0 {

    void a(com.longtailvideo.jwplayer.q.e0 event);
}
