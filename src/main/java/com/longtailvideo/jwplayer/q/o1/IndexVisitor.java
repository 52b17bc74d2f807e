package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ProgressSourceEvent;

/**
 * Called with a t0 event.
 */
public interface IndexVisitor extends Visitor {

    void visit(ProgressSourceEvent event);
}
