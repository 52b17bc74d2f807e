/*
 * Single-method callback that receives a ReadyEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ReadyEvent;

public interface ReadyListener extends EventListener {

    void onReady(ReadyEvent event);
}
