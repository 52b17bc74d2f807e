package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.StringEvent;

/**
 * Called with a b1 event.
 */
public interface BlockVisitor extends Visitor {

    void visit(StringEvent event);
}
