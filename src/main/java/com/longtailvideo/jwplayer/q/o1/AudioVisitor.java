package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SourceSelectEvent;

public interface AudioVisitor extends Visitor {

    /**
     * Called with an a_2 event from package q, not the o1 interface of the same simple name.
     */
    void visit(SourceSelectEvent event);
}
