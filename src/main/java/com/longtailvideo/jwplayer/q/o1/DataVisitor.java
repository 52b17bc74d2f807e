package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SourceStringEvent;

public interface DataVisitor extends Visitor {

    /**
     * Called with a d_2 event from package q.
     */
    void visit(SourceStringEvent event);
}
