/*
 * Single-method callback handed a SeekingEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SeekingEvent;

public interface SeekListener extends EventListener {

    void onSeek(SeekingEvent event);
}
