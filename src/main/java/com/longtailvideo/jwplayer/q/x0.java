package com.longtailvideo.jwplayer.q;

import java.util.List;

/**
 * Event carrying a list of d_2 items; the list is held by reference, so changes made by the caller
 * after construction show through a().
 */
public class x0 implements i0 {

    private List<com.longtailvideo.jwplayer.x.g.d_2> a;

    public x0(List<com.longtailvideo.jwplayer.x.g.d_2> items) {
        this.a = items;
    }

    /**
     * Returns the same list instance passed in, not a copy; may be null if null was passed.
     */
    public List<com.longtailvideo.jwplayer.x.g.d_2> a() {
        return a;
    }
}
