package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TextEvent;

public interface PointerVisitor extends Visitor {

    /**
     * Called with an o event from package q.
     */
    void visit(TextEvent event);
}
