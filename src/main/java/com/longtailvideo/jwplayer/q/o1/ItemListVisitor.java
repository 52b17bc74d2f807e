package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ItemList;

public interface ItemListVisitor extends Visitor {

    /**
     * Receives the x0 event, whose list is shared rather than copied.
     */
    void visit(ItemList event);
}
