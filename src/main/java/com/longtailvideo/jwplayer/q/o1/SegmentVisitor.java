package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IndexedItems;

public interface SegmentVisitor extends Visitor {

    /**
     * Called with an a0 event.
     */
    void visit(IndexedItems event);
}
