package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TrackList;

public interface UnitVisitor extends Visitor {

    /**
     * Called with a u event from package q, not the marker interface u.
     */
    void visit(TrackList event);
}
