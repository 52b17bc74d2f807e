package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend u. Callback taking a context, a d_2 entry and an int size.
 */
public interface l1 {

    void a(a_2 context, com.longtailvideo.jwplayer.playlist2.MediaEntry mediaEntry, int size);

    /**
     * Empty nested type used only as the context parameter of a().
     */
    public interface a_2 {

    }
}
