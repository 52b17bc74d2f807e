package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MediaSelectEvent;

/**
 * Called with a u0 event.
 */
public interface UriVisitor extends Visitor {

    void visit(MediaSelectEvent event);
}
