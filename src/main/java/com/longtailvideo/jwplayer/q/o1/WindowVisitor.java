package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.BufferEvent;

public interface WindowVisitor extends Visitor {

    /**
     * Called with a w0 event.
     */
    void visit(BufferEvent event);
}
