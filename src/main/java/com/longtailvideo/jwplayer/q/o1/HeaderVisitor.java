package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SourceNameEvent;

public interface HeaderVisitor extends Visitor {

    /**
     * Called with an f_2 event from package q.
     */
    void visit(SourceNameEvent event);
}
