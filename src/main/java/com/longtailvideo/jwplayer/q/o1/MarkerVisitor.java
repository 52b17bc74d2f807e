package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.UrlEvent;

public interface MarkerVisitor extends Visitor {

    /**
     * Called with a g1 event from package q.
     */
    void visit(UrlEvent event);
}
