package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ItemLoadEvent;

public interface MediaVisitor extends Visitor {

    /**
     * Called with an h_2 event from package q.
     */
    void visit(ItemLoadEvent event);
}
