package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.StopEvent;

/**
 * Called with a v event from package q.
 */
public interface ValueVisitor extends Visitor {

    void visit(StopEvent event);
}
