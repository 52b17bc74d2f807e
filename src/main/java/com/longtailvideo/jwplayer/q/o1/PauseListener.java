/*
 * Single-method callback that receives a PauseEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PauseEvent;

public interface PauseListener extends EventListener {

    void onPause(PauseEvent event);
}
