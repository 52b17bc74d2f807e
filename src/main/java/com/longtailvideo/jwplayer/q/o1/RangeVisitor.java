package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.LoadEvent;

public interface RangeVisitor extends Visitor {

    /**
     * Called with an l event from package q.
     */
    void visit(LoadEvent event);
}
