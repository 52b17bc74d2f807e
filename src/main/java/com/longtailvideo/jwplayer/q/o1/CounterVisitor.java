package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.NameValueEvent;

/**
 * Called with a p event from package q.
 */
public interface CounterVisitor extends Visitor {

    void visit(NameValueEvent event);
}
