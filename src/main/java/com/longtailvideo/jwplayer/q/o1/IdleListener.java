/*
 * Single-method callback that receives an IdleEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IdleEvent;

public interface IdleListener extends EventListener {

    void onIdle(IdleEvent event);
}
