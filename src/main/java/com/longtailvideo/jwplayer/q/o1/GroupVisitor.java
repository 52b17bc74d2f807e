package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ReadyEvent;

public interface GroupVisitor extends Visitor {

    /**
     * Called with a g0 event.
     */
    void visit(ReadyEvent event);
}
