package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PauseEvent;

public interface PlaylistItemVisitor extends Visitor {

    /**
     * Called with a j1 event.
     */
    void visit(PauseEvent event);
}
