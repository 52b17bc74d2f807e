package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.EmptyEvent;

public interface ByteRangeVisitor extends Visitor {

    /**
     * Called with a b0 event.
     */
    void visit(EmptyEvent event);
}
