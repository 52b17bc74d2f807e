package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.FullscreenEvent;

/**
 * Called with an m0 event.
 */
public interface ProgramTagVisitor extends Visitor {

    void visit(FullscreenEvent event);
}
