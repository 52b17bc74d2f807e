package com.longtailvideo.jwplayer.q.o1;

public interface r extends u {

    void a(com.longtailvideo.jwplayer.q.s event);
}
