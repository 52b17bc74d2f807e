package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SegmentIndexEvent;

public interface SequenceVisitor extends Visitor {

    /**
     * Called with an x event.
     */
    void visit(SegmentIndexEvent event);
}
