package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ResourceEvent;

public interface StartVisitor extends Visitor {

    /**
     * Called with a k event from package q.
     */
    void visit(ResourceEvent event);
}
