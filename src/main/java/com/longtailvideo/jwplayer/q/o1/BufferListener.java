package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.BufferingEvent;

/**
 * Receives BufferingEvent; as an EventListener it fits wherever that type is expected.
 */
public interface BufferListener extends EventListener {

    /**
     * Receives an event that carries no data.
     */
    void onBuffer(BufferingEvent event);
}
