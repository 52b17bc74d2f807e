package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.n1;

/**
 * Takes a model.n1 object rather than a type from package q.
 */
public interface k1 extends u {

    void a(n1 event);
}
