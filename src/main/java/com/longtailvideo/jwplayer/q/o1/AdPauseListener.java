/*
 * Single-method callback that receives an AdPauseEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdPauseEvent;

public interface AdPauseListener extends EventListener {

    void onAdPause(AdPauseEvent event);
}
