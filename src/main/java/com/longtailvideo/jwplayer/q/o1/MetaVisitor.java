package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimedEvent;

/**
 * Called with a d1 event.
 */
public interface MetaVisitor extends Visitor {

    void visit(TimedEvent event);
}
