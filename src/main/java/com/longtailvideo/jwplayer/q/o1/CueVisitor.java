package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ProviderSelectEvent;

public interface CueVisitor extends Visitor {

    /**
     * Called with a c_2 event from package q.
     */
    void visit(ProviderSelectEvent event);
}
