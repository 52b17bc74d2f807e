package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ProgressEvent;

public interface TrackVisitor extends Visitor {

    /**
     * Called with an f1 event from package q.
     */
    void visit(ProgressEvent event);
}
