package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IndexedItem;

public interface IndexedItemVisitor extends Visitor
{
    /**
     * Receives the y0 event carrying an int and a d_2 item.
     */
    void visit(final IndexedItem event);
}
