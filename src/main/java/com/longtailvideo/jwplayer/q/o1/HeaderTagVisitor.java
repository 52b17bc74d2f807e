package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdListHolder;

/**
 * Does not extend u, so it is outside the common listener type.
 */
public interface HeaderTagVisitor {

    void visit(AdListHolder event);
}
