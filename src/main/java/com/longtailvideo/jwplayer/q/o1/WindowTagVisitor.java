package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.DurationEvent;

public interface WindowTagVisitor extends Visitor {

    /**
     * Called with an a1 event.
     */
    void visit(DurationEvent event);
}
