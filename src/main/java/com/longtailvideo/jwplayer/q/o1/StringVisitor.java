package com.longtailvideo.jwplayer.q.o1;

/**
 * Does not extend u; receives a plain String.
 */
public interface StringVisitor {

    void visit(String event);
}
