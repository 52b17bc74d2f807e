package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.FlagEvent;

public interface PartVisitor extends Visitor {

    /**
     * Called with a d0 event.
     */
    void visit(FlagEvent event);
}
