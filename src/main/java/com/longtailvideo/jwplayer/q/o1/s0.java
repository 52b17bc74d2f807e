package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend u. Receives an o0; z0 instances arrive here and can be identified by a()
 * returning PROGRAM_DATE_TIME.
 */
public interface s0 {

    void a(com.longtailvideo.jwplayer.q.o0 metadata);
}
