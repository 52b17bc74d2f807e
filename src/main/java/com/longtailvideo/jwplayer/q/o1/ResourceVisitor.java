package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdScheduleEvent;

/**
 * Called with an r event from package q.
 */
public interface ResourceVisitor extends Visitor {

    void visit(AdScheduleEvent event);
}
