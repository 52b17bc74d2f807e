/*
 * Single-method callback that receives a BufferChangeEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.BufferChangeEvent;

public interface BufferChangeListener extends EventListener {

    void onBufferChange(BufferChangeEvent event);
}
