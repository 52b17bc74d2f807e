/*
 * Single-method callback that receives an AdBreakStartEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdBreakStartEvent;

public interface AdBreakStartListener extends EventListener {

    void onAdBreakStart(AdBreakStartEvent event);
}
