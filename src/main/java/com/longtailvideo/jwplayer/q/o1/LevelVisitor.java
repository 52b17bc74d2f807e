package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ErrorEvent;

public interface LevelVisitor extends Visitor {

    /**
     * Called with an h0 event.
     */
    void visit(ErrorEvent event);
}
