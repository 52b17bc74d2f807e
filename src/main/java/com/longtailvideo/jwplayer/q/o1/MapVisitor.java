package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CountEvent;

public interface MapVisitor extends Visitor {

    /**
     * Called with a t event.
     */
    void visit(CountEvent event);
}
