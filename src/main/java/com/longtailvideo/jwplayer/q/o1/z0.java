package com.longtailvideo.jwplayer.q.o1;

/**
 * Receives a bare float rather than an event object.
 */
public interface z0 extends u {

    void a(float value);
}
