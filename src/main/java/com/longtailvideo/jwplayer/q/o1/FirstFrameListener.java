/*
 * Single-method callback that receives a FirstFrameEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.FirstFrameEvent;

public interface FirstFrameListener extends EventListener {

    void onFirstFrame(FirstFrameEvent event);
}
