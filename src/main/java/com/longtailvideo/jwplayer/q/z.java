package com.longtailvideo.jwplayer.q;

/**
 * Immutable event holding a single int passed to the constructor.
 */
public class z implements i0 {

    private final int a;

    /**
     * Any int is accepted as is; no bounds are checked.
     */
    public z(int sequence) {
        this.a = sequence;
    }

    public int a() {
        return a;
    }
}
