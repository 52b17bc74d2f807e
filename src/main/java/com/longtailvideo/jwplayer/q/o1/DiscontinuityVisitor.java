package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.VisibilityEvent;

public interface DiscontinuityVisitor extends Visitor {

    /**
     * Called with a c0 event.
     */
    void visit(VisibilityEvent event);
}
