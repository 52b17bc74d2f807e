package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MediaEvent;

/**
 * Called with an n0 event.
 */
public interface KeyTagVisitor extends Visitor {

    void visit(MediaEvent event);
}
