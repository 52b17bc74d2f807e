/*
 * Single-method callback handed a MutedEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.MutedEvent;

public interface MuteListener extends EventListener {

    void onMute(MutedEvent event);
}
