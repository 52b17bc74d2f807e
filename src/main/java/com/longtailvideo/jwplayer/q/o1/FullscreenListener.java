/*
 * Single-method callback that receives a FullscreenEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.FullscreenEvent;

public interface FullscreenListener extends EventListener {

    void onFullscreen(FullscreenEvent event);
}
