package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimeRangeEvent;

public interface ChunkVisitor extends Visitor {

    void visit(TimeRangeEvent event);
}
