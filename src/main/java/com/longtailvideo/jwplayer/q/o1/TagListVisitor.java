package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TrackEvent;

/**
 * Called with a c1 event.
 */
public interface TagListVisitor extends Visitor {

    void visit(TrackEvent event);
}
