package com.longtailvideo.jwplayer.q;

/**
 * Immutable event pairing an int with a d_2 item; both fields are final and set once.
 */
public class y0 implements i0 {

    private final int a;
    private final com.longtailvideo.jwplayer.x.g.d_2 b;

    /**
     * The index is stored as given with no range check, so negative or out-of-range values pass
     * through unchanged.
     */
    public y0(final int index, com.longtailvideo.jwplayer.x.g.d_2 item) {
        this.a = index;
        this.b = item;
    }

    public int a() {
        return a;
    }

    public com.longtailvideo.jwplayer.x.g.d_2 b() {
        return b;
    }

}
