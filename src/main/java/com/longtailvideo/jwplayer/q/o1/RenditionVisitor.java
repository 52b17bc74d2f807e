package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ConfigEvent;

/**
 * Called with an r0 event.
 */
public interface RenditionVisitor extends Visitor {

    void visit(ConfigEvent event);
}
