package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.QualityChangeEvent;

public interface PlaylistTagVisitor extends Visitor {

    /**
     * Called with an m1 event from package q.
     */
    void visit(QualityChangeEvent event);
}
