package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimedMetadata;

/**
 * Does not extend EventListener. Receives a TimedMetadata; ProgramDateTime instances arrive here
 * and can be identified by getType() returning PROGRAM_DATE_TIME.
 */
public interface TimedMetadataListener {

    void onTimedMetadata(TimedMetadata metadata);
}
