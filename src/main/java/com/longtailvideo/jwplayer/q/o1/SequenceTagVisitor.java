package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SequenceTag;

public interface SequenceTagVisitor extends Visitor {

    /**
     * Receives the z event holding a single int.
     */
    void visit(SequenceTag event);
}
