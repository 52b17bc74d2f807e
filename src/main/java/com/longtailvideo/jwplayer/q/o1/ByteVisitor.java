package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.WarningEvent;

/**
 * Called with an h1 event.
 */
public interface ByteVisitor extends Visitor {

    void visit(WarningEvent event);
}
