package com.longtailvideo.jwplayer.q.o1;

public interface b1 extends u
{
    /**
     * Receives the y0 event carrying an int and a d_2 item.
     */
    void a(final com.longtailvideo.jwplayer.q.y0 event);
}
