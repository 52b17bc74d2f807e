package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MutedEvent;

public interface MapTagVisitor extends Visitor {

    /**
     * Called with an l1 event from package q.
     */
    void visit(MutedEvent event);
}
