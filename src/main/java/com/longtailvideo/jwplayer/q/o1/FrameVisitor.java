package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CueListEvent;

public interface FrameVisitor extends Visitor {

    /**
     * Called with an e_2 event from package q.
     */
    void visit(CueListEvent event);
}
