package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MessageEvent;

public interface StreamVisitor extends Visitor {

    /**
     * Called with a g_2 event from package q.
     */
    void visit(MessageEvent event);
}
