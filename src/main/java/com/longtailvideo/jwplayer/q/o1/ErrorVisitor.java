package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdBreakEvent;

public interface ErrorVisitor extends Visitor {

    /**
     * Called with an m event from package q.
     */
    void visit(AdBreakEvent event);
}
