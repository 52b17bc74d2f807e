package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ConfigTag;

public interface ConfigVisitor extends Visitor {

    /**
     * Receives the y event, which carries no data.
     */
    void visit(ConfigTag event);
}
