package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IndexEvent;

/**
 * Called with a p0 event.
 */
public interface ItemTagVisitor extends Visitor {

    void visit(IndexEvent event);
}
