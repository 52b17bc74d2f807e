/*
 * Single-method callback that receives a BeforePlayEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.BeforePlayEvent;

public interface BeforePlayListener extends EventListener {

    void onBeforePlay(BeforePlayEvent event);
}
