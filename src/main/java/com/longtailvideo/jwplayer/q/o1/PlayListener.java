/*
 * Single-method callback that receives a PlayEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.PlayEvent;

public interface PlayListener extends EventListener {

    void onPlay(PlayEvent event);
}
