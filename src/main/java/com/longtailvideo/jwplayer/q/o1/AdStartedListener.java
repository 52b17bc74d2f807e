/*
 * Single-method callback that receives an AdStartedEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdStartedEvent;

public interface AdStartedListener extends EventListener {

    void onAdStarted(AdStartedEvent event);
}
