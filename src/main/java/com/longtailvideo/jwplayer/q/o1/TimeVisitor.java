package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CaptionEvent;

public interface TimeVisitor extends Visitor {

    /**
     * Called with a j event from package q.
     */
    void visit(CaptionEvent event);
}
