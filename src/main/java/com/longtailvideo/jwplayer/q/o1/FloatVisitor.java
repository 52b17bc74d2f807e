package com.longtailvideo.jwplayer.q.o1;

/**
 * Receives a bare float rather than an event object.
 */
public interface FloatVisitor extends Visitor {

    void visit(float value);
}
