package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimeEvent;

public interface EventVisitor extends Visitor {

    /**
     * Called with an e1 event from package q.
     */
    void visit(TimeEvent event);
}
