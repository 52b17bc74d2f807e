package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdTimeEvent;

/**
 * Called with a q event from package q.
 */
public interface OffsetVisitor extends Visitor {

    void visit(AdTimeEvent event);
}
