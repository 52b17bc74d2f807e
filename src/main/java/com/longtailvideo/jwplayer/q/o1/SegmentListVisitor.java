package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimedMetadata;

/**
 * Does not extend u. Receives an o0; z0 instances arrive here and can be identified by a()
 * returning PROGRAM_DATE_TIME.
 */
public interface SegmentListVisitor {

    void visit(TimedMetadata metadata);
}
