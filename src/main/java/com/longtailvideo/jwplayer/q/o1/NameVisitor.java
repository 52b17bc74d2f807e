package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SimpleErrorEvent;

/**
 * Takes a model.n1 object rather than a type from package q.
 */
public interface NameVisitor extends Visitor {

    void visit(SimpleErrorEvent event);
}
