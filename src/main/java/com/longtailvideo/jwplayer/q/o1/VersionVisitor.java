package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PlaylistItemEvent;

public interface VersionVisitor extends Visitor {

    /**
     * Called with an i_2 event from package q.
     */
    void visit(PlaylistItemEvent event);
}
