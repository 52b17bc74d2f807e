package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.RangeEvent;

public interface KeyVisitor extends Visitor {

    /**
     * Called with a k1 event from package q.
     */
    void visit(RangeEvent event);
}
