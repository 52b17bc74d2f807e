package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ChapterList;

/**
 * Called with a q0 event.
 */
public interface ManifestVisitor extends Visitor {

    void visit(ChapterList event);
}
