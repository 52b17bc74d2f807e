package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.LoopingEvent;

/**
 * Called with an s0 event.
 */
public interface SessionVisitor extends Visitor {

    void visit(LoopingEvent event);
}
