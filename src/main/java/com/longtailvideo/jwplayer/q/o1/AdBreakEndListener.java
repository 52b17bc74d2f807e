/*
 * Single-method callback that receives an AdBreakEndEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdBreakEndEvent;

public interface AdBreakEndListener extends EventListener {

    void onAdBreakEnd(AdBreakEndEvent event);
}
