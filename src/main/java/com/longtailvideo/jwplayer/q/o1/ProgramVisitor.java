package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MessageHolder;

/**
 * Unlike most listeners here, this does not extend u, so code working through u will not accept
 * it.
 */
public interface ProgramVisitor {

    void visit(MessageHolder event);
}
