package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PairEvent;

public interface CaptionVisitor extends Visitor {

    /**
     * Called with a b_2 event from package q.
     */
    void visit(PairEvent event);
}
