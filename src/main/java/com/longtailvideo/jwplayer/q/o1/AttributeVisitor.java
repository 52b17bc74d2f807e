package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CompleteEvent;

/**
 * Called with a w event from package q.
 */
public interface AttributeVisitor extends Visitor {

    void visit(CompleteEvent event);
}
