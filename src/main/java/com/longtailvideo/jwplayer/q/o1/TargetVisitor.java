package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.VolumeEvent;

/**
 * Called with an l0 event.
 */
public interface TargetVisitor extends Visitor {

    void visit(VolumeEvent event);
}
