package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IdleEvent;

/**
 * Called with an i1 event.
 */
public interface ProgressVisitor extends Visitor {

    void visit(IdleEvent idleEvent);
}
